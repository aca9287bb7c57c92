/*
 * Extension-panel button that starts the red-packet sending screen. onClick reads the conversation
 * type and target id from the RongExtension and maps the type to group or private. It passes both
 * to HongBaoActivity as the extras id and type with request code 30, then notifies the
 * ChatInterfaceListener.
 */
package calvano.zjc.com.client_android_calvano.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.ui.activity.HongBaoActivity;

/**
 * 扩展面板的插件类，用于发红包,点击事件通过ChatInterfaceListener回调
 */

public class HongBaoPlugin implements IPluginModule {
    Conversation.ConversationType conversationType;
    String targetId;
    /**
     * Kept between clicks. For a conversation that is neither group nor private it is not
     * reassigned, so the previous value, or null, is sent.
     */
    private String type;
    /**
     * Must be set through setListener before any click, because onClick calls it without a null
     * check.
     */
    private ChatInterfaceListener listener;

    public HongBaoPlugin() {

    }

    public void setListener(ChatInterfaceListener listener) {
        this.listener = listener;
    }

    /**
     * 扩展栏事件区图标
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        //图片
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_hongbao_selector);
    }

    /**
     * 扩展栏事件区标题
     */
    @Override
    public String obtainTitle(Context context) {
        //标题
        return context.getString(R.string.rc_plugin_hongbao);
    }

    /**
     * 点击事件区 item 监听事件
     *
     * @param currentFragment 当前会话页面 fragment
     * @param extension       扩展栏控制对象
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        if (conversationType== Conversation.ConversationType.GROUP){
            //群

            type = "group";
        }else if (conversationType == Conversation.ConversationType.PRIVATE){
            //单聊

            type = "private";
        }
        Intent intent = new Intent(currentFragment.getActivity(), HongBaoActivity.class);
        intent.putExtra("id",targetId);
        intent.putExtra("type",type);
        // Passing this routes the result for request code 30 to onActivityResult, which ignores
        // it.
        extension.startActivityForPluginResult(intent, 30, this);
        listener.hongbao();

    }

    /**
     * Fragment或者Activity 回传的结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
