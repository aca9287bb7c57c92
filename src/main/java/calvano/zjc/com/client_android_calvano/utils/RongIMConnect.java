/*
 * Connects to the Rong IM server with a token, but only when running in the app's main process,
 * whose name matches the package name. The connect callbacks only log the outcome, so callers get
 * no result back. disconnect picks between the SDK's logout and disconnect.
 */
package calvano.zjc.com.client_android_calvano.utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import calvano.zjc.com.client_android_calvano.application.App;

public class RongIMConnect {
    public static void connect(String token) {

        // Other processes of the same app skip the call, so no connection is attempted from them.
        if (App.getInstance().getApplicationInfo().packageName.equals(App.getCurProcessName(App.getInstance().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    LogUtil.i("tonken融云失效","失败");
                }

                /**
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(String userid) {
                    LogUtil.i("tonken融云成功","成功");
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtil.i("tonken融云失败是的撒多",errorCode.getMessage());
                }
            });
        }
    }

    /**
     * 断开融云连接
     *
     * @param b true 时 logout，否则 disconnect
     */
    public static void disconnect(boolean b) {
        if (b)
            RongIM.getInstance().logout();
        else
            RongIM.getInstance().disconnect();
    }


}
