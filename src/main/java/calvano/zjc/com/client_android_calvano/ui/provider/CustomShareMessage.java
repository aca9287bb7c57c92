/*
 * Chat message that shares a product, a reward product or a red packet. It carries prices, the
 * product id and image, activity and sale-mode ids, a type code and the sender. The three obtain
 * overloads build on each other: each calls the shorter one and adds its own fields, so a red
 * packet carries only price and type. encode and the byte[] constructor turn the fields into a
 * UTF-8 JSON object and back, while writeToParcel and the Parcel constructor move them in one
 * fixed order.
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
 * 分享到聊天的IM消息model
 * type：1 商品分享，3 分享奖励商品，4 分享红包
 */
@MessageTag(value = "SL:share", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomShareMessage extends MessageContent implements Parcelable {
    private double price;//价格
    private double oldPrice;//原价
    private String productName;//商品名称
    private String productId;//商品id
    private String productImage;//商品图片
    private String activityId;//商品活动id
    private String sealModelId;//销售模式id
    private int type;//分享类型

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getSealModelId() {
        return sealModelId;
    }

    public int getType() {
        return type;
    }

    @Override
    public byte[] encode() {
        // Null strings are left out of the payload, and decoding leaves them null.
        JSONObject jsonObj = new JSONObject();

        // A JSONException is only logged, and encode returns the keys put so far.
        try {
            jsonObj.put("price", price);
            jsonObj.put("oldPrice", oldPrice);
            jsonObj.put("productName", productName);
            jsonObj.put("productId", productId);
            jsonObj.put("productImage", productImage);
            jsonObj.put("activityId", activityId);
            jsonObj.put("sealModelId", sealModelId);
            jsonObj.put("type", type);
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
     * 分享红包
     */
    public static CustomShareMessage obtain(double price, int type) {
        // Every other field stays at its default: the strings are null and oldPrice is 0.
        CustomShareMessage message = new CustomShareMessage();
        message.price = price;
        message.type = type;
        return message;
    }

    /**
     * 分享奖励商品
     */
    public static CustomShareMessage obtain(double price, String productId, String productImage, String activityId, int type) {
        // Reuses the red-packet builder for price and type, then adds the reward product's id,
        // image and activity id. Name, old price and sale mode stay unset.
        CustomShareMessage message = obtain(price, type);
        message.productId = productId;
        message.productImage = productImage;
        message.activityId = activityId;
        return message;
    }

    /**
     * 商品分享
     */
    public static CustomShareMessage obtain(double price, double oldPrice, String productName, String productId,
                                            String productImage, String activityId, String sealModelId, int type) {
        // Chains to the reward builder, so a product share sets all eight fields, the first five
        // through the shorter overloads.
        CustomShareMessage message = obtain(price, productId, productImage, activityId, type);
        message.oldPrice = oldPrice;
        message.productName = productName;
        message.sealModelId = sealModelId;
        return message;
    }

    public CustomShareMessage() {

    }

    /**
     * The payload is decoded as UTF-8, the charset encode writes with.
     */
    public CustomShareMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Missing prices read as 0, so a red packet decodes with oldPrice 0, the same as it
            // was sent.
            price = jsonObj.optDouble("price", 0);
            oldPrice = jsonObj.optDouble("oldPrice", 0);
            // The has checks keep absent keys null rather than the empty string that optString
            // would return.
            if (jsonObj.has("productName"))
                productName = jsonObj.optString("productName");
            if (jsonObj.has("productId"))
                productId = jsonObj.optString("productId");
            if (jsonObj.has("productImage"))
                productImage = jsonObj.optString("productImage");
            if (jsonObj.has("activityId"))
                activityId = jsonObj.optString("activityId");
            if (jsonObj.has("sealModelId"))
                sealModelId = jsonObj.optString("sealModelId");
            // A missing type reads as 0, which none of the documented types use.
            type = jsonObj.optInt("type");

            // The sender's info is restored only when the payload has a user key.
            if (jsonObj.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            LogUtil.i("JSONException", e.getMessage());
        }
    }

    public static final Creator<CustomShareMessage> CREATOR = new Creator<CustomShareMessage>() {
        @Override
        public CustomShareMessage createFromParcel(Parcel source) {
            return new CustomShareMessage(source);
        }

        @Override
        public CustomShareMessage[] newArray(int size) {
            return new CustomShareMessage[size];
        }
    };

    /**
     * Reads in the order writeToParcel writes.
     */
    public CustomShareMessage(Parcel in) {
        // Two doubles come first, then five nullable strings, the type and the user, exactly as
        // writeToParcel writes them. Changing the order here shifts every later field.
        price = in.readDouble();
        oldPrice = in.readDouble();
        productName = ParcelUtils.readFromParcel(in);
        productId = ParcelUtils.readFromParcel(in);
        productImage = ParcelUtils.readFromParcel(in);
        activityId = ParcelUtils.readFromParcel(in);
        sealModelId = ParcelUtils.readFromParcel(in);
        type = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this order in step with the Parcel constructor, which reads the fields back by
        // position, with no names.
        parcel.writeDouble(price);
        parcel.writeDouble(oldPrice);
        ParcelUtils.writeToParcel(parcel, productName);
        ParcelUtils.writeToParcel(parcel, productId);
        ParcelUtils.writeToParcel(parcel, productImage);
        ParcelUtils.writeToParcel(parcel, activityId);
        ParcelUtils.writeToParcel(parcel, sealModelId);
        parcel.writeInt(type);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }
}
