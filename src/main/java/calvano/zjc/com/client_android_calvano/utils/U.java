/*
 * Static helpers used across the app: dp-to-pixel conversion, an emptiness test that also treats
 * placeholder strings and negative numbers as empty, null-safe string conversion, two-decimal
 * formatting, phone dialling, JPEG compression to a temporary file, and reads of stored token,
 * location and service phone values. getText, getS and getN all build on isEmpty, so changing
 * isEmpty changes their output.
 */
package calvano.zjc.com.client_android_calvano.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import calvano.zjc.com.client_android_calvano.application.App;

/**
 * 通用工具类
 */
public class U {
    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 10.3 dp at density 2.0 gives 20.6
     * + 0.5 = 21.1, so 21 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * null、空串、"null"、空集合/数组/Map 以及负数都视为空
     */
    public static boolean isEmpty(Object obj) {

        // Starts true so that each branch with an empty body reports empty; only the String branch
        // and the final else assign the result. Zero counts as non-empty, and so does a string of
        // spaces.
        boolean isEmpty = true;

        if (obj == null) {


        } else if (obj instanceof String) {

            isEmpty = StringUtils.isEmpty((String) obj) || (((String) obj).equals("null")) || (((String) obj).equals("NULL"));

        } else if ((obj instanceof Collection) && ((Collection) obj).isEmpty()) {

        } else if (obj.getClass().isArray() && (Array.getLength(obj) == 0)) {

        } else if ((obj instanceof Map && ((Map) obj).isEmpty())) {

        } else if ((obj instanceof Double && ((Double) obj < 0))) {

        } else if ((obj instanceof Integer && ((Integer) obj < 0))) {

        } else if (obj instanceof Long && ((Long) obj < 0)) {

        } else if (obj instanceof Float && ((Float) obj < 0)) {

        } else {

            isEmpty = false;
        }

        return isEmpty;

    }

    /**
     * 将null转换成“”
     */
    public static String getText(String str) {
        return isEmpty(str) ? "" : str;
    }

    public static String getS(Object obj) {
        return isEmpty(obj) ? "" : obj.toString();
    }

    /**
     * Negative numbers count as empty, so getN(-5) returns "0", just as getN(null) does.
     */
    public static String getN(Object number) {
        return isEmpty(number) ? "0" : number.toString();
    }

    /**
     * Rounds half-up to two places, then trims a ".00" ending. For example, 3.14159 gives "3.14"
     * and 3.1 gives "3.10". 5.0 gives "5.00", which loses its zeros and then its point to become
     * "5".
     */
    public static String get2BitsDoubleValue(double doubleNumber) {

        double doubleValue = new BigDecimal(doubleNumber).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Locale.US fixes the decimal separator to '.', which the indexOf check below relies on.
        DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        String result = df.format(doubleValue);
        if (result != null && result.substring(result.indexOf("."), result.length()).equals(".00")) {
            result = result.replaceAll("0+?$", "");//去掉多余的0
            result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return result;
    }

    /**
     * Throws NumberFormatException for text that is not a number.
     */
    public static String get2BitsDoubleValue(String number) {
        return get2BitsDoubleValue(Double.parseDouble(number));
    }

    /**
     * 电话
     */
    public static void Call(Context mContext, String number) {
        // ACTION_CALL dials straight away, so the app needs the CALL_PHONE permission. An empty or
        // null number shows a failure toast instead.
        if (!TextUtils.isEmpty(number)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "拨号失败", Toast.LENGTH_SHORT).show();
        }

    }

    /*
     * 电话
     */
    public static void Call(Context mContext) {
        if (!TextUtils.isEmpty(getServicePhone())) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + getServicePhone()));
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "拨号失败", Toast.LENGTH_SHORT).show();
        }

    }

    /*
     * 图片压缩
     */
    public static File compressImage(Bitmap image) {

        // Starts at JPEG quality 100 and lowers it by 10 while length/1024 exceeds 100, that is
        // from 101 KiB up. It stops at quality 0 even if the output is still that large.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100 && options > 0) { // 循环判断如果压缩后图片是否大于100Kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            long length = baos.toByteArray().length;
        }

        // Uses the same external-storage path on every call, so each call overwrites the file.
        // Write errors are only printed, and the File is returned anyway.
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Each of these getters reads a stored value by key with "" as the default and converts it
     * with String.valueOf.
     */
    public static String getToken() {
        return String.valueOf(SPUtil.get(App.getAppContext(), "token", ""));
    }

    public static String getLat() {
        return String.valueOf(SPUtil.get(App.getAppContext(), "mCurrentLat", ""));
    }

    public static String getLon() {
        return String.valueOf(SPUtil.get(App.getAppContext(), "mCurrentLon", ""));
    }

    /**
     * An empty stored value falls back to the same default number as a missing one.
     */
    public static String getServicePhone() {
        String phone = String.valueOf(SPUtil.get(App.getAppContext(), "servicePhone", "4001234567"));
        if (phone == null || phone.isEmpty()) {
            phone = "4001234567";
        }
        return phone;
    }

}
