/*
 * Chat message that shares the fruit guessing game; its only content is the sender's user info.
 * encode writes that as the user key of a UTF-8 JSON object, which may be empty, and the byte[]
 * constructor reads it back. The Parcel pair moves the same single value.
 */
package calvano.zjc.com.client_android_calvano.ui.provider;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import calvano.zjc.com.client_android_calvano.utils.LogUtil;

/**
 * 分享水果竞猜的IM消息model，只带发送者信息
 */
@MessageTag(value = "SL:shuiguo", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomShuiGuoJingCaiMessage extends MessageContent implements Parcelable {

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // With no user info set, the payload is an empty JSON object, still sent as valid
            // bytes.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            LogUtil.i("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a fresh, empty message. encode sends only a user that has been set on it.
     */
    public static CustomShuiGuoJingCaiMessage obtain() {
        return new CustomShuiGuoJingCaiMessage();
    }

    public CustomShuiGuoJingCaiMessage() {

    }

    public CustomShuiGuoJingCaiMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Without a user key the message decodes with no user info and no error.
            if (jsonObj.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            LogUtil.i("JSONException", e.getMessage());
        }
    }

    public static final Creator<CustomShuiGuoJingCaiMessage> CREATOR = new Creator<CustomShuiGuoJingCaiMessage>() {
        @Override
        public CustomShuiGuoJingCaiMessage createFromParcel(Parcel source) {
            return new CustomShuiGuoJingCaiMessage(source);
        }

        @Override
        public CustomShuiGuoJingCaiMessage[] newArray(int size) {
            return new CustomShuiGuoJingCaiMessage[size];
        }
    };

    /**
     * Reads the one value that writeToParcel writes. Adding a field means adding it to both, in
     * the same order.
     */
    public CustomShuiGuoJingCaiMessage(Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }
}
