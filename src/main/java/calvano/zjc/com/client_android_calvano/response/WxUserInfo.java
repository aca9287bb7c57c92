/*
 * Holds three user profile values. Only the image address can be replaced afterwards, through
 * setHeadimgurl.
 */
package calvano.zjc.com.client_android_calvano.response;

public class WxUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    /**
     * Takes any string, including null, without checks.
     */
    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
