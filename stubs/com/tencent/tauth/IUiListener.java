// Plain stand-in for com.tencent.tauth.IUiListener (QQ connect SDK, a sign-in and share service not rebuilt
// here): the answer to a login, share or user-info call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
