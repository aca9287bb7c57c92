/*
 * Wraps the WeChat SDK in one process-wide instance. getInstance creates and registers the API
 * once, and getShareContentWebpag packs a page into ShareContent. shareByWebchat turns that
 * content into a webpage message with an optional square thumbnail and sends it to the chat or
 * Moments scene. If WeChat is not installed, the user sees a toast and nothing is sent.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares web pages to WeChat through its SDK: shareType 0 sends to a chat, 1 to Moments.
 */
public class WechatShareManager {
    /**
     * The WeChat app id that InvitingFriendsActivity registers too.
     */
    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Thumbnail edge in pixels; the drawable is stretched to this square whatever its aspect
     * ratio.
     */
    private static final int THUMB_SIZE = 150;
    private static WechatShareManager mInstance;
    private final Context mContext;
    private final IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        // The instance outlives any screen, so it keeps the application context rather than the
        // caller's.
        mContext = context.getApplicationContext();
        mWXApi = WXAPIFactory.createWXAPI(mContext, WEIXIN_APP_ID, true);
        mWXApi.registerApp(WEIXIN_APP_ID);
    }

    public static synchronized WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            // Only the first caller's context is used; later calls get the same instance whatever
            // context they pass.
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }

    /**
     * A web page to share: its title, description, address and the drawable shown as thumbnail.
     */
    public ShareContent getShareContentWebpag(String title, String content, String url, int pictureResource) {
        return new ShareContent(title, content, url, pictureResource);
    }

    public void shareByWebchat(ShareContent shareContent, int shareType) {
        if (!mWXApi.isWXAppInstalled()) {
            ToastUitl.showShort("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.title;
        msg.description = shareContent.content;
        // A drawable that is no bitmap (such as a vector) decodes to null: the share goes without
        // a thumbnail.
        Bitmap picture = BitmapFactory.decodeResource(mContext.getResources(), shareContent.pictureResource);
        if (picture != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(picture, THUMB_SIZE, THUMB_SIZE, true);
            // The scaled copy is recycled once its PNG bytes are taken.
            msg.thumbData = Util.bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any shareType other than 1, not only 0, goes to a chat.
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }

    /**
     * Only getShareContentWebpag builds this outside the package, since the constructor is
     * package-private; shareByWebchat reads the fields directly.
     */
    public static class ShareContent {
        private final String title;
        private final String content;
        private final String url;
        private final int pictureResource;

        ShareContent(String title, String content, String url, int pictureResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }
    }
}
