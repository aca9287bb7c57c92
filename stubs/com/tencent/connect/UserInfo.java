// Plain stand-in for com.tencent.connect.UserInfo (QQ connect SDK, not rebuilt here): getUserInfo answers,
// on the main thread, the profile of the fixed test user whose session the token holds, with the
// get_user_info fields that the app reads; without a valid session it answers onError.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public static final String TEST_NICKNAME = "QQ测试用户";

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.isSessionValid()) {
                    listener.onError(new UiError(100030, "no valid session", null));
                    return;
                }
                JSONObject answer = new JSONObject();
                try {
                    answer.put("ret", 0);
                    answer.put("nickname", TEST_NICKNAME);
                    // The test user has no picture: the avatar address is empty.
                    answer.put("figureurl_qq_2", "");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onComplete(answer);
            }
        });
    }
}
