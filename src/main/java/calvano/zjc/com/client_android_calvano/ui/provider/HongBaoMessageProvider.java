/*
 * Renders and handles clicks on SL:hongbao red-packet messages in a Rong IM conversation. newView
 * inflates the item layout and stores a ViewHolder as the view tag. bindView reuses that holder to
 * pick the background by message direction and show the title, and getContentSummary supplies the
 * conversation-list preview. onItemClick opens a red-packet page chosen by direction and chat
 * type, passing the message fields as intent extras, then marks the message read and listened and
 * saves that status through RongIM.
 */
package calvano.zjc.com.client_android_calvano.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.activity.HongBaoDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.HongBaoDialogActivity;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * 处理红包消息
 */
@ProviderTag(centerInHorizontal = false, messageContent = CustomizeHongBaoMessage.class, showProgress = true)
public class HongBaoMessageProvider extends IContainerItemProvider.MessageProvider<CustomizeHongBaoMessage> {

    /**
     * Kept from construction and used to start activities. Because it may not be an Activity, each
     * intent below adds FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    DialogUtil dialogUtil;
public HongBaoMessageProvider (Context context){
    this.context =context;
    dialogUtil = new DialogUtil();
}
    class ViewHolder {
        TextView message;
        TextView text2;
        ImageView image;
    }

    @Override
    public void bindView(View view, int position, CustomizeHongBaoMessage content, UIMessage message) {
        // The tag is the ViewHolder stored by newView, so any view passed here must come from
        // newView.
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
            viewHolder.image.setBackgroundResource(R.mipmap.hongbaoitem);
            // Debug toast showing the current read flag of the sent message.
            ToastUitl.showShortDebug(message.getReceivedStatus().isRead()+"");
        } else {
            viewHolder.image.setBackgroundResource(R.mipmap.duifanghongbao);
        }
        viewHolder.message.setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(CustomizeHongBaoMessage data) {
        // Fixed preview text, the same for every red packet whatever its content.
        return new SpannableString("红包消息,注意查收");
    }

    @Override
    public void onItemClick(View view, int position, CustomizeHongBaoMessage content, UIMessage message) {


        // Sent messages branch on chat type: only the exact value group opens the dialog, and any
        // other value, such as private, opens the detail page. Received messages always open the
        // grab dialog.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的

            //判断是群 单聊 的  点击打开   不同的页面
            if (content.getIsGroup().equals("group")) {
                //群
                Intent i = new Intent(context, HongBaoDialogActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("title", content.getContent());//红包标题
                i.putExtra("userID",content.getUid());
                i.putExtra("targetId", content.getTargetId());//目标ID
                i.putExtra("hong", content.getRedIdStr());//红包ID
                i.putExtra("type", content.getTypePay());//红包类型
                i.putExtra("isGroup", content.getIsGroup());//是否是群组   个人
                i.putExtra("timeStamp",message.getSentTime());//发送时间


                context.startActivity(i);
            } else {
                //个人

                Intent i = new Intent(context, HongBaoDetailActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The private detail page takes the packet id under hongbaoID and gets no userID
                // or timeStamp, unlike the dialog extras built for group and received packets,
                // which use hong.
                i.putExtra("targetId", content.getTargetId());//目标ID
                i.putExtra("my", "my");//自己点击自己的红包  红包详情页面区分 判断
                i.putExtra("hongbaoID", content.getRedIdStr());//红包ID
                i.putExtra("type", content.getTypePay());//红包类型
                i.putExtra("title", content.getContent());//红包标题
                i.putExtra("isGroup", content.getIsGroup());//是否是群组   个人


                context.startActivity(i);
            }

        } else {

                // The received path sends the same extras as the sent group path, whatever the
                // chat type.
                ToastUitl.showShortDebug("收到红包");
            //收方抢红包
            Intent i = new Intent(context, HongBaoDialogActivity.class);

            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("title", content.getContent());//红包标题
            i.putExtra("userID",content.getUid());
            i.putExtra("targetId", content.getTargetId());//目标ID
            i.putExtra("hong", content.getRedIdStr());//红包ID
            i.putExtra("type", content.getTypePay());//红包类型
            i.putExtra("isGroup", content.getIsGroup());//是否是群组   个人
            i.putExtra("timeStamp",message.getSentTime());


            context.startActivity(i);


        }

        // This runs for every click, sent or received, after the page has started. The local
        // status is marked read and listened before it is saved through the SDK.
        message.getReceivedStatus().setRead();
        message.getReceivedStatus().setListened();
        // Saves the status under the message id. On success it reapplies the flags to the same
        // UIMessage and shows a debug toast. On error it only shows a toast, and the local flags
        // set above stay in place.
        RongIM.getInstance().setMessageReceivedStatus(message.getMessageId(), message.getReceivedStatus(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ToastUitl.showShortDebug("领取成功");
               message.getReceivedStatus().setRead();
                message.getReceivedStatus().setListened();
                message.setReceivedStatus(message.getReceivedStatus());


            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                ToastUitl.showShortDebug("领取失败");
            }
        });

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with a null root. The holder keeps the text1 and image views so that bindView
        // avoids repeating the lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hongbao_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.text1);
        holder.image = (ImageView) view.findViewById(R.id.image);
        view.setTag(holder);
        return view;
    }



}
