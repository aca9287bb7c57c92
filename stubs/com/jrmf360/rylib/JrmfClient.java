// Stands in for com.jrmf360.rylib.JrmfClient (the JRMF red-packet wallet for RongCloud): the wallet
// is an outside payment service the stand-in cannot open; intentWallet only tells the user so
// with a Toast. Nothing is paid, read or stored.
package com.jrmf360.rylib;

import android.app.Activity;
import android.widget.Toast;

public class JrmfClient {
    public static void intentWallet(Activity activity) {
        Toast.makeText(activity, "钱包服务暂不可用", Toast.LENGTH_SHORT).show();
    }
}
