/*
 * Shows one page of a shared list of gateway entries as grid cells: the page index and page size
 * choose a slice of listData, and every position is offset into that slice. getView inflates a
 * cell or reuses one through a ViewHolder kept in the view's tag. It returns the cell unbound
 * while the parent grid is measuring, and otherwise sets the title and image and attaches a click
 * listener. The click switches on the entry's title text to start a screen, show a dialog, or send
 * a user with no token to the login screen first.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AgentActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DouZhuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.GetTheBeansActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.LiveListActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.RenQiPinTuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.ShareAwardActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.YuShouActivity;
import calvano.zjc.com.client_android_calvano.ui.view.CommonDialog;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridViewNew;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;

public class MyGridViewAdapter extends BaseAdapter{
    /**
     * The full list shared by every page; this adapter reads only the indices from
     * mIndex*mPagerSize up to the end of its page.
     */
    private List<HomeFragmentResult.DataBean.GatewaysBean> listData;
    private Context context;
    private LayoutInflater inflater;
    private int mIndex;//页码
    private int mPagerSize;//每页大小

    public MyGridViewAdapter(Context context, List<HomeFragmentResult.DataBean.GatewaysBean> listData,int mIndex,int mPagerSize) {
        this.context = context;
        this.listData = listData;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A full page when the list runs past this page's end, otherwise only the remainder. For
        // example, with 10 items and page size 8, page 0 gives 10 > 8, so 8, and page 1 gives 10 >
        // 16 false, so 10 - 8 = 2. With exactly 16 items, page 1 gives 16 - 8 = 8.
        return listData.size()>(mIndex+1)*mPagerSize?mPagerSize:listData.size()-mIndex*mPagerSize;
    }

    @Override
    public Object getItem(int position) {
        // Maps the page-local position to the list index, so page 1 with size 8 at position 3
        // reads index 11.
        return listData.get(mIndex * mPagerSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the same global index, so it stays unique across pages.
        return mIndex * mPagerSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh cell is inflated and given a holder; a recycled cell already carries its
        // holder in the tag.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_gridview,parent,false);
            holder = new ViewHolder();
            holder.proName = (TextView) convertView.findViewById(R.id.proName);
            holder.imgUrl = (ImageView) convertView.findViewById(R.id.imgUrl);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        //测量时也会调用该方法，此时不设置数据
        if(((MyGridViewNew)parent).isOnMeasure){
            return convertView;
        }
        // The global list index, final so the click listener below can capture it.
        final int pos = position + mIndex*mPagerSize;
        HomeFragmentResult.DataBean.GatewaysBean bean = listData.get(pos);
        holder.proName.setText(bean.getTitle());
        // Scales the image to fit the cell, caches the source image on disk, and shows the
        // placeholder until loading finishes.
        Glide.with(context).load(bean.getImageUrl()).fitCenter().diskCacheStrategy( DiskCacheStrategy.SOURCE).placeholder(R.mipmap.zhanweitu).into(holder.imgUrl);
        // Each bind sets a new listener, which replaces the one a recycled cell had for its
        // earlier entry.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title is read again from listData at click time, so the branch follows
                // whatever entry sits at pos then. A title that matches no case does nothing.
                String title =  listData.get(pos).getTitle();
                switch (title){
                    case "优惠购物":
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not
                        // an activity. The login intents in this switch are started without it.
                        Intent intent = new Intent(context, DouZhuanActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                        //  "助力购物"
                      case "助力购物":
                        // Three of the titles only show this same CommonDialog instead of opening
                        // a screen.
                        CommonDialog confirmDialog =
 new CommonDialog(context);
                        confirmDialog.show();
                        break;
                        //  "云易购物"
                      case "云易购物":
                        Intent intent2 = new Intent(context, YuShouActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        break;
                        //  "精彩直播"
                      case "精彩直播":
                          // A user counts as logged in only when App.getToken() is neither null
                          // nor empty; otherwise the login screen opens instead of the target.
                          if(App.getToken()!=null &&!App.getToken().equals("")){
                              Intent intentnew2 = new Intent(context, LiveListActivity.class);
                              intentnew2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              context.startActivity(intentnew2);
                          }else{
                              Intent intent1 = new Intent(context, NewLoginActivity.class);
                              context.startActivity(intent1);
                          }
                        break;
                        //  "广告赠送"
                      case "广告赠送":
                        CommonDialog confirmDialog6 =
                                new CommonDialog(context);
                        confirmDialog6.show();
                        break;
                        //  "签到赚豆"
                      case "签到赚豆":
                          if(App.getToken()!=null &&!App.getToken().equals("")){
                              Intent intent5 = new Intent(context, GetTheBeansActivity.class);
                              intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              context.startActivity(intent5);
                          }else{
                              Intent intent1 = new Intent(context, NewLoginActivity.class);
                              context.startActivity(intent1);
                          }

                        break;
                        //  "水果竞猜"
                      case "水果竞猜":
                          // This entry is gated on the token like the others, because the token is
                          // sent in the page address.
                          if(App.getToken()!=null &&!App.getToken().equals("")){
                              Intent intent4 = new Intent(context, WebActvitiy.class);
                              intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              // The token and the user id are appended as query parameters, and
                              // WebActvitiy receives the address and a title through the "url" and
                              // "title" extras.
                              String url =  "https://hw.test.game.example/?token="+ App.getToken() +"&user_id="+App.getUserId_2();
                              intent4.putExtra("url",url);
                              intent4.putExtra("title","水果競猜");
                              context.startActivity(intent4);
                          }else{
                              Intent intent1 = new Intent(context, NewLoginActivity.class);
                              context.startActivity(intent1);
                          }


                        break;
                        //"代理入驻"
                      case "代理入驻":
                        // This entry and the next two open their screens without checking the
                        // token.
                        Intent intent5 = new Intent(context, AgentActivity.class);
                        intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent5);
                        break;
                        //  "人气拼团"
                      case "人气拼团":
                        Intent intent6 = new Intent(context, RenQiPinTuanActivity.class);
                        intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent6);

                        break;
                        //  "分享奖励"
                      case "分享奖励":
                        Intent intent7 = new Intent(context, ShareAwardActivity.class);
                        intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent7);
                        break;
                        //  "限时秒杀"
                      case "限时秒杀":
                        CommonDialog confirmDialog1 =
                                new CommonDialog(context);
                        confirmDialog1.show();
                        break;
                        //  "搜了宝"
                      case "搜了宝":
                        Intent intents = new Intent(context, WebActvitiy.class);
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                          // Opens a fixed address in WebActvitiy with no token check, using the
                          // same extras as the gated web entry.
                          intents.putExtra("url","http://app.shop.example");
                        intents.putExtra("title","搜了宝");
                        context.startActivity(intents);
                        break;
                }
            }
        });

        return convertView;
    }
    class  ViewHolder{
        private ImageView imvHot;
        private TextView proName;
        private ImageView imgUrl;
    }
}
