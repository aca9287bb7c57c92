/*
 * Live-room chat message carrying a type code, an optional pushed product and the sender's user
 * info. encode writes these as a UTF-8 JSON object, and the byte[] constructor reads that object
 * back. The Parcel constructor and writeToParcel carry the same fields in a fixed order. The
 * fields have no setters, so the obtain factories are how a message to send gets built.
 */
package calvano.zjc.com.client_android_calvano.ui.provider;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import calvano.zjc.com.client_android_calvano.response.ProdoctLiveBean;
import calvano.zjc.com.client_android_calvano.utils.LogUtil;

/**
 * 直播间聊天室的自定义消息model
 * type：0 点赞，1 进入直播间，2 退出直播间，3 推送商品（带liveBean），4 结束直播
 */
@MessageTag(value = "SL:live", flag = MessageTag.NONE)
public class CustomLiveMessage extends MessageContent implements Parcelable {
    private int type;//消息类型
    private ProdoctLiveBean liveBean;//推送的商品

    public int getType() {
        return type;
    }

    public ProdoctLiveBean getLiveBean() {
        return liveBean;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        // A JSONException is only logged, so encode still returns whatever keys were put before
        // the failure.
        try {
            jsonObj.put("type", type);
            // The product goes out as a nested object in the bean's own field names.
            if (liveBean != null) {
                jsonObj.put("liveBean", new JSONObject(new Gson().toJson(liveBean)));
            }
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
     * Builds a message with no product, so encode writes no liveBean key.
     */
    public static CustomLiveMessage obtain(int type) {
        CustomLiveMessage message = new CustomLiveMessage();
        message.type = type;
        return message;
    }

    public static CustomLiveMessage obtain(int type, ProdoctLiveBean liveBean) {
        CustomLiveMessage message = obtain(type);
        message.liveBean = liveBean;
        return message;
    }

    public CustomLiveMessage() {

    }

    public CustomLiveMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing type reads as 0, which is the like code.
            type = jsonObj.optInt("type");
            // The nested product is turned back into text and parsed by Gson, matching the Gson
            // output that encode nests.
            if (jsonObj.has("liveBean"))
                liveBean = new Gson().fromJson(jsonObj.getJSONObject("liveBean").toString(), ProdoctLiveBean.class);

            // A payload with no user key leaves the user info unset.
            if (jsonObj.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            LogUtil.i("JSONException", e.getMessage());
        }
    }

    public static final Creator<CustomLiveMessage> CREATOR = new Creator<CustomLiveMessage>() {
        @Override
        public CustomLiveMessage createFromParcel(Parcel source) {
            return new CustomLiveMessage(source);
        }

        @Override
        public CustomLiveMessage[] newArray(int size) {
            return new CustomLiveMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes; the product travels as its JSON text.
     */
    public CustomLiveMessage(Parcel in) {
        // A null product was written as a null string, so bean is null and liveBean stays null.
        type = in.readInt();
        String bean = ParcelUtils.readFromParcel(in);
        if (bean != null) {
            liveBean = new Gson().fromJson(bean, ProdoctLiveBean.class);
        }
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        // The product is flattened to JSON text here because the Parcel constructor reads it back
        // with Gson. Reorder these writes only together with those reads.
        ParcelUtils.writeToParcel(parcel, liveBean == null ? null : new Gson().toJson(liveBean));
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }
}
