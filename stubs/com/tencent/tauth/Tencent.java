// Plain stand-in for com.tencent.tauth.Tencent (QQ connect SDK, a sign-in and share service not rebuilt
// here). login answers at once, on the main thread, for one fixed test user (TEST_OPENID, with
// TEST_ACCESS_TOKEN valid for TEST_EXPIRES_IN seconds), in the JSON shape that QQ's login answer has;
// shareToQQ and shareToQzone answer onComplete. Nothing leaves the device. A test may set
// cancelNextLogin: the next login then answers onCancel, as when the user backs out of QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String TEST_OPENID = "9F2C4A6E8B0D1F3A5C7E9B1D3F5A7C9E";
    public static final String TEST_ACCESS_TOKEN = "7E1B3D5F7A9C1E3B5D7F9A1C3E5B7D9F";
    public static final String TEST_EXPIRES_IN = "7776000";
    public static boolean cancelNextLogin;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final QQToken token;

    private Tencent() {
        token = new QQToken();
    }

    /** Each screen's instance starts signed out: no session is kept between them. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        if (cancelNextLogin) {
            cancelNextLogin = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", TEST_OPENID);
            answer.put("access_token", TEST_ACCESS_TOKEN);
            answer.put("expires_in", TEST_EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        complete(listener, answer);
    }

    public void logout(Context context) {
        token.clear();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        complete(listener, new JSONObject());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        complete(listener, new JSONObject());
    }

    /** Answers are given without a QQ activity, so no activity result is QQ's. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void complete(final IUiListener listener, final Object response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
