/*
 * Defines a custom red-packet chat message for the Rong IM SDK, registered under the type name
 * SL:hongbao and flagged as persisted and counted. Its six string fields travel two ways: encode
 * and the byte[] constructor turn them into and out of UTF-8 JSON for sending, while writeToParcel
 * and the Parcel constructor, used through CREATOR, copy them across Android parcels. Both paths
 * also carry the sender UserInfo held by MessageContent. obtain builds an outgoing message without
 * user info.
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
 * 发红包后的IM消息model
 */
@MessageTag(value = "SL:hongbao", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeHongBaoMessage extends MessageContent implements Parcelable{
    private String isGroup;//群聊：group  私聊：private
    private String content;//红包标题
    private String redIdStr;//红包id
    private String typePay;//红包类型
    private String targetIds;//目标id
    private String uid;//用户id



    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * This getter and setter use the singular name but read and write the targetIds field, whose
     * name is also the JSON key.
     */
    public String getTargetId() {
        return targetIds;
    }

    public void setTargetId(String targetId) {
        this.targetIds = targetId;
    }

    public String getRedIdStr() {
        return redIdStr;
    }

    public void setRedIdStr(String redIdStr) {
        this.redIdStr = redIdStr;
    }

    public String getTypePay() {
        return typePay;
    }

    public void setTypePay(String typePay) {
        this.typePay = typePay;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        // A null field is dropped by put, so the JSON omits that key and the decoder later leaves
        // the field null.
        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("isGroup",getIsGroup());
            jsonObj.put("content",getContent());
            jsonObj.put("redIdStr",getRedIdStr());
            jsonObj.put("typePay",getTypePay());
            jsonObj.put("targetIds",getTargetId());
            jsonObj.put("uid",getUid());
            // The user key is written only when user info exists, so a message without it decodes
            // with no UserInfo.
            if(this.getJSONUserInfo() != null){
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }


        } catch (JSONException e) {
            // A failed put is only logged, and the keys already added are still encoded below.
            LogUtil.i("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding is unsupported, in which case the caller gets null
        // instead of bytes.
        return null;
    }
    /**
     * Copies the arguments straight into the fields, with redId filling redIdStr. No user info is
     * set, so encode omits the user key unless setUserInfo is called afterwards.
     */
    public static CustomizeHongBaoMessage obtain(String isGroup ,String content,String redId ,String typePay,String targetIds,String uid) {
        CustomizeHongBaoMessage customizeHongBaoMessage = new CustomizeHongBaoMessage();

        customizeHongBaoMessage.isGroup = isGroup;
        customizeHongBaoMessage.content = content;
        customizeHongBaoMessage.redIdStr = redId;
        customizeHongBaoMessage.typePay = typePay;
        customizeHongBaoMessage.targetIds = targetIds;
        customizeHongBaoMessage.uid = uid;
        return customizeHongBaoMessage;
    }
    public CustomizeHongBaoMessage(){

    }

    /**
     * Inverse of encode: each field is set only when its key is present, so a missing key leaves
     * the field null. optString converts non-string values to text.
     */
    public CustomizeHongBaoMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("isGroup"))
                isGroup = jsonObj.optString("isGroup");
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("redIdStr"))
                redIdStr = jsonObj.optString("redIdStr");
            if (jsonObj.has("typePay"))
                typePay = jsonObj.optString("typePay");
            if (jsonObj.has("targetIds"))
                targetIds = jsonObj.optString("targetIds");
            if (jsonObj.has("uid"))
                uid = jsonObj.optString("uid");

            // getJSONObject throws if user is not an object; the catch below logs it and keeps the
            // fields already read.
            if (jsonObj.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

        } catch (JSONException e) {
            LogUtil.i("JSONException", e.getMessage());
        }

    }



    /**
     * Lets Android rebuild the message from a parcel through the Parcel constructor.
     */
    public static final Creator<CustomizeHongBaoMessage> CREATOR = new Creator<CustomizeHongBaoMessage>() {
        @Override

    public CustomizeHongBaoMessage createFromParcel(Parcel source) {
            return new CustomizeHongBaoMessage(source);
        }
        @Override

    public CustomizeHongBaoMessage[] newArray(int size) {
            return new CustomizeHongBaoMessage[size];
        }
    };


    /**
     * Reads in exactly the order writeToParcel writes. Adding or reordering a field in one method
     * without the other shifts every later value.
     */
    public CustomizeHongBaoMessage(Parcel in) {
        setIsGroup(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setRedIdStr(ParcelUtils.readFromParcel(in));
        setTypePay(ParcelUtils.readFromParcel(in));
        setTargetId(ParcelUtils.readFromParcel(in));
        setUid(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }
    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, getIsGroup());
        ParcelUtils.writeToParcel(parcel, getContent());
        ParcelUtils.writeToParcel(parcel, getRedIdStr());
        ParcelUtils.writeToParcel(parcel, getTypePay());
        ParcelUtils.writeToParcel(parcel, getTargetId());
        ParcelUtils.writeToParcel(parcel, getUid());
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }
}
