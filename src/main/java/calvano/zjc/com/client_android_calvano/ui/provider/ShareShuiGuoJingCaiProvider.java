/*
 * Shows a fixed card for a shared CustomShuiGuoJingCaiMessage and opens a web page when it is
 * tapped. newView caches the two direction layouts in a ViewHolder tag, and bindView only switches
 * which one is visible, never reading the content. A tap opens WebActvitiy with a URL built at
 * that moment from App.getToken() and App.getUserId_2().
 */
package calvano.zjc.com.client_android_calvano.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;

/**
 * Description:分享水果竞猜消息的展示
 */

@ProviderTag(messageContent = CustomShuiGuoJingCaiMessage.class, showProgress = true, centerInHorizontal = false)
public class ShareShuiGuoJingCaiProvider extends IContainerItemProvider.MessageProvider<CustomShuiGuoJingCaiMessage> {

    private Context context;
    public ShareShuiGuoJingCaiProvider(Context context){
        this.context = context;
    }

    class ViewHolder {
        RelativeLayout my_msg_layout1;
        RelativeLayout my_msg_layout;
    }

    @Override
    public void bindView(View view, int position, CustomShuiGuoJingCaiMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder)view.getTag();
        // Both visibilities are set on each bind because a reused view may last have shown the
        // other direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND){
            holder.my_msg_layout.setVisibility(View.VISIBLE);
            holder.my_msg_layout1.setVisibility(View.GONE);
        }else{
            holder.my_msg_layout1.setVisibility(View.VISIBLE);
            holder.my_msg_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(CustomShuiGuoJingCaiMessage data) {
        return new SpannableString("[分享水果竞猜链接]");
    }

    @Override
    public void onItemClick(View view, int position, CustomShuiGuoJingCaiMessage content, UIMessage message) {
        Intent i = new Intent(context, WebActvitiy.class);
        // The token and user id are read at tap time, so the link reflects the current login, not
        // the sender's message.
        i.putExtra("url","https://game.example/?token="+ App.getToken()+"&user_id="+App.getUserId_2());
        i.putExtra("title","水果競猜");
        // Lets startActivity run from the stored context even if it is not an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // With a null parent, the layout_* attributes on the root of item_share_shuiguo_message
        // are not applied against group.
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_shuiguo_message,null);
        ViewHolder holder = new ViewHolder();
        holder.my_msg_layout1 = (RelativeLayout)view.findViewById(R.id.my_msg_layout1);
        holder.my_msg_layout = (RelativeLayout)view.findViewById(R.id.my_msg_layout);
        view.setTag(holder);
        return view;
    }
}
