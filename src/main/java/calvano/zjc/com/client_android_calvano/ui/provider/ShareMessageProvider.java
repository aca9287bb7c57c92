/*
 * Draws and handles taps on CustomShareMessage bubbles in the Rong IM chat list. newView inflates
 * item_share_message and caches two mirrored sets of child views in a ViewHolder stored as the
 * view's tag. bindView reads that tag back, so it depends on a view built by newView. It shows the
 * sent-side set (unsuffixed names) or the received-side set (suffix 1) according to message
 * direction, and fills it according to content.getType(). onItemClick uses the same type, plus the
 * sales mode id, to pick which detail activity to start; getContentSummary gives one fixed preview
 * text.
 */
package calvano.zjc.com.client_android_calvano.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;

/**
 * Routes CustomShareMessage content to this provider; with centerInHorizontal false the bubble
 * keeps to its sender's side instead of being centred.
 */
@ProviderTag(messageContent = CustomShareMessage.class, showProgress = true, centerInHorizontal = false)
public class ShareMessageProvider extends IContainerItemProvider.MessageProvider<CustomShareMessage> {

    /**
     * Used for Glide loads, string and drawable lookups, and every startActivity call in
     * onItemClick.
     */
    private Context context;

    public ShareMessageProvider(Context context){
        this.context = context;
    }

    /**
     * Every inflated item holds both sets: unsuffixed views for messages this user sent, suffix-1
     * views for received ones. Only visibility decides which set shows.
     */
    class ViewHolder {
        RelativeLayout my_msg_layout1;
        RelativeLayout my_msg_layout;
        ImageView image;
        ImageView icon_view;
        TextView oldprice_view;
        TextView title_view;
        TextView price_view;


        ImageView image1;
        ImageView icon_view1;
        TextView oldprice_view1;
        TextView title_view1;
        TextView price_view1;
    }

    @Override
    public void bindView(View view, int position, CustomShareMessage content, UIMessage message) {
        // The cast assumes the tag that newView set; a view inflated elsewhere would have no
        // holder here.
        ViewHolder holder = (ViewHolder)view.getTag();
        int type = content.getType();
        switch (type){
            // 1、商品分享
            case 1:
                // Each branch sets both layouts' visibility because a reused view may last have
                // shown the other direction.
                if (message.getMessageDirection() == Message.MessageDirection.SEND){

                    holder.my_msg_layout.setVisibility(View.VISIBLE);
                    holder.my_msg_layout1.setVisibility(View.GONE);
                    holder.image.setBackgroundResource(R.mipmap.zijifenxiang);

                    Glide.with(context).load(content.getProductImage()).into(holder.icon_view);
                    holder.title_view.setText(content.getProductName());
                    String sales_mode_id = content.getSealModelId();
                    // Mode "3" prices are shown with a 豆 suffix, others with a ¥ prefix. For
                    // example, price 120 shows "120 豆" with mode "3" and "¥ 120" with mode "1" or
                    // null. The null check comes first so equals is never called on null.
                    if (sales_mode_id != null && sales_mode_id.equals("3")) {
                        holder.price_view.setText(content.getPrice()+ " 豆");
                    }else{
                        holder.price_view.setText("¥ "+content.getPrice());
                    }
                    // An old price of 0 means there is none to show, so the text is cleared while
                    // the view stays in place.
                    if (content.getOldPrice()!= 0) {
                        if (sales_mode_id != null && sales_mode_id.equals("3")) {
                            holder.oldprice_view.setText(content.getOldPrice() + " 豆");
                        }else{
                            holder.oldprice_view.setText("¥ "+content.getOldPrice());
                        }
                        // setFlags replaces every paint flag with strike-through alone, which
                        // drops anti-aliasing, so the next line turns it back on.
                        holder.oldprice_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.oldprice_view.getPaint().setAntiAlias(true);
                    } else {
                        holder.oldprice_view.setText("");
                    }
                }else{
                    // Mirrors the sent branch on the suffix-1 views; the bubble background
                    // duifangfenxiang is set at the end here rather than first.
                    holder.my_msg_layout1.setVisibility(View.VISIBLE);
                    holder.my_msg_layout.setVisibility(View.GONE);

                    Glide.with(context).load(content.getProductImage()).into(holder.icon_view1);
                    holder.title_view1.setText(content.getProductName());
                    String sales_mode_id = content.getSealModelId();
                    if (sales_mode_id != null &&  sales_mode_id.equals("3")) {
                        holder.price_view1.setText(content.getPrice() + " 豆");
                    }else{
                        holder.price_view1.setText("¥ "+content.getPrice());
                    }
                    if (content.getOldPrice()!= 0) {
                        if (sales_mode_id != null && sales_mode_id.equals("3")) {
                            holder.oldprice_view1.setText(content.getOldPrice() + " 豆");
                        }else{
                            holder.oldprice_view1.setText("¥ "+content.getOldPrice());
                        }
                        holder.oldprice_view1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.oldprice_view1.getPaint().setAntiAlias(true);
                    } else {
                        holder.oldprice_view1.setText("");
                    }
                    holder.image1.setBackgroundResource(R.mipmap.duifangfenxiang);

                }

                break;

            // 3、分享赏金
            case 3:
                // Type 3 takes its image and price from the message, but its title and subtitle
                // come from fixed string resources.
                if (message.getMessageDirection() == Message.MessageDirection.SEND){
                    holder.my_msg_layout.setVisibility(View.VISIBLE);
                    holder.my_msg_layout1.setVisibility(View.GONE);
                    holder.image.setBackgroundResource(R.mipmap.zijifenxiang);

                    Glide.with(context).load(content.getProductImage()).into(holder.icon_view);
                    holder.title_view.setText(R.string.fenxiangjiangli_shangpin_title);
                    holder.price_view.setText("¥ "+content.getPrice());
                    // Clears only the strike-through bit and keeps the other flags. A reused view
                    // last bound as type 1 would otherwise still draw a line through this
                    // subtitle.
                    holder.oldprice_view.getPaint().setFlags(holder.oldprice_view.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.oldprice_view.setText(R.string.fenxiangjiangli_shangpin_conetnt);
                }else{
                    holder.my_msg_layout1.setVisibility(View.VISIBLE);
                    holder.my_msg_layout.setVisibility(View.GONE);
                    Glide.with(context).load(content.getProductImage()).into(holder.icon_view1);
                    holder.title_view1.setText(R.string.fenxiangjiangli_shangpin_title);
                    holder.price_view1.setText("¥ "+content.getPrice());
                    holder.oldprice_view1.getPaint().setFlags(holder.oldprice_view1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.oldprice_view1.setText(R.string.fenxiangjiangli_shangpin_conetnt);
                    holder.image1.setBackgroundResource(R.mipmap.duifangfenxiang);
                }

                break;

            // 4、分享红包
            case 4:
                if (message.getMessageDirection() == Message.MessageDirection.SEND){
                    holder.my_msg_layout.setVisibility(View.VISIBLE);
                    holder.my_msg_layout1.setVisibility(View.GONE);
                    holder.image.setBackgroundResource(R.mipmap.zijifenxiang);
                    // Type 4 shows the fixed drawable fenxiangjiangli in place of a loaded image;
                    // only the price comes from the message.
                    holder.icon_view.setImageDrawable(context.getResources().getDrawable(R.mipmap.fenxiangjiangli));
                    holder.title_view.setText(R.string.fenxiang_hongbao_title);
                    holder.price_view.setText("¥ "+content.getPrice());
                    holder.oldprice_view.getPaint().setFlags(holder.oldprice_view.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.oldprice_view.setText(R.string.fenxiang_hognbao_conetnt);
                }else{
                    holder.my_msg_layout1.setVisibility(View.VISIBLE);
                    holder.my_msg_layout.setVisibility(View.GONE);
                    holder.icon_view1.setImageDrawable(context.getResources().getDrawable(R.mipmap.fenxiangjiangli));
                    holder.title_view1.setText(R.string.fenxiang_hongbao_title);
                    holder.price_view1.setText("¥ "+content.getPrice());
                    holder.oldprice_view1.getPaint().setFlags(holder.oldprice_view1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.oldprice_view1.setText(R.string.fenxiang_hognbao_conetnt);
                    holder.image1.setBackgroundResource(R.mipmap.duifangfenxiang);
                }

                break;
        }

    }

    @Override
    public Spannable getContentSummary(CustomShareMessage data) {
        // The same preview text is returned for every share type, whatever the data.
        return new SpannableString(context.getString(R.string.fenxiang_title));
    }

    @Override
    public void onItemClick(View view, int position, CustomShareMessage content, UIMessage message) {
        String sales_mode_id = content.getSealModelId(); // 销售模式:1-拼团,2-预售,3-豆
        String productId = content.getProductId();
        String activityId = content.getActivityId();
        int type = content.getType();
        // Only types 1 and 3 start an activity; a tap on any other type does nothing.
        switch (type){
            // 商品分享
            case 1:
                // For type 1 the sales mode picks the screen, and every choice gets the same
                // productId and activityId extras. FLAG_ACTIVITY_NEW_TASK lets startActivity work
                // even when the stored context is not an Activity.
                if (sales_mode_id != null && sales_mode_id.equals("1")) {
                    Intent intent = new Intent(context, CrowdorderDetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("activityId", activityId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("2")) {
                    Intent intent = new Intent(context, PresellDetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("activityId", activityId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (sales_mode_id != null && sales_mode_id.equals("3")) {
                    Intent intent = new Intent(context, BeanDetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("activityId", activityId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // A null or unrecognised mode falls back to DetailActivity and passes type
                    // "1"; the type 3 branch below also opens DetailActivity but passes "3".
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("activityId", activityId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
                break;
            // 分享奖励
            case 3:
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("activityId", activityId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "3");
                context.startActivity(intent);
                break;
        }

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the layout_* attributes on the XML root are not
        // applied against group.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_message,null);
        ViewHolder holder = new ViewHolder();
        holder.my_msg_layout1 = (RelativeLayout)view.findViewById(R.id.my_msg_layout1);
        holder.my_msg_layout = (RelativeLayout)view.findViewById(R.id.my_msg_layout);
        holder.image = (ImageView) view.findViewById(R.id.image);
        holder.icon_view = (ImageView) view.findViewById(R.id.icon_view);
        holder.oldprice_view = (TextView) view.findViewById(R.id.old_price_view);
        holder.title_view = (TextView) view.findViewById(R.id.title_view);
        holder.price_view = (TextView) view.findViewById(R.id.price_view);

        holder.image1 = (ImageView) view.findViewById(R.id.image1);
        holder.icon_view1 = (ImageView) view.findViewById(R.id.icon_view1);
        holder.oldprice_view1 = (TextView) view.findViewById(R.id.old_price_view1);
        holder.title_view1 = (TextView) view.findViewById(R.id.title_view1);
        holder.price_view1 = (TextView) view.findViewById(R.id.price_view1);
        view.setTag(holder);
        return view;
    }
}
