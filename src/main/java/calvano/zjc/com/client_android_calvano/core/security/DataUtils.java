/*
 * Builds the signed JSON request body that the client sends, and optionally wraps it with
 * GzipUtils.compressWithRSA. Keys are put in case-insensitive order by the private sort, non-blank
 * values are joined as key=value pairs with "&", and the joined string is hashed with SHA-256 into
 * hex and then passed through MD5Utils.md5 to form "sign". getEncryption chains buildRequestParam
 * into compressWithRSA, while buildBackRequestParam builds an unsigned variant carrying a "type"
 * field. Errors are printed and swallowed, so callers get partial JSON or null instead of
 * exceptions.
 */
package calvano.zjc.com.client_android_calvano.core.security;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import calvano.zjc.com.client_android_calvano.utils.LogUtil;
import calvano.zjc.com.client_android_calvano.utils.U;

public class DataUtils {
    /**
     * 将业务请求参数根据字典序生成签名 并生成JSON串
     *
     * @param reqDataMap 业务参数
     * @param token      token
     * @return JSON串
     */
    public static String buildRequestParam(Map<String, String> reqDataMap, String token) {
        // A null map is replaced so the timestamp below always has somewhere to go; a non-null map
        // is the caller's own, so "time" is written into it and stays there after the call.
        if (reqDataMap == null) {
            reqDataMap = new HashMap<String, String>();
        }
        reqDataMap.put("time", String.valueOf(System.currentTimeMillis()));
        JSONObject jsonParam = new JSONObject();
        try {

            //当reqDataMap是空时，sign与reqData是空字符串
            if (!U.isEmpty(reqDataMap)) {
                // The sign covers every non-blank entry, "time" included, so the server sees a
                // different sign on each call; e.g. {a=1, time=T} is joined as "a=1&time=T",
                // hashed to SHA-256 hex, then put through MD5Utils.md5.
                jsonParam.put("sign", MD5Utils.md5(signWithMaptoSHA(reqDataMap)));
                jsonParam.put("reqData", reqDataMap);

            } else {
                jsonParam.put("sign", "");
                jsonParam.put("reqData", "");
            }
            if (!TextUtils.isEmpty(token))
                jsonParam.put("token", token);
            // token 不写入日志
            JSONObject logParam = new JSONObject(jsonParam.toString());
            logParam.remove("token");
            LogUtil.v("shao_request", logParam.toString());
        } catch (Exception ex) {
            // Failures are only printed, and the returned string holds whatever fields were put
            // before the exception.
            ex.printStackTrace();
        }
        return jsonParam.toString();
    }


    /**
     * 将传输的业务参数进行字典序排序处理
     *
     * @param reqDataMap 传入的业务参数
     * @return 返回一个排序好的数据
     */
    public static List<String> sortParamsFromMap(Map<String, String> reqDataMap) {
        // Only the keys are returned; callers look the values up in the map themselves.
        List<String> list = new ArrayList<String>(reqDataMap.keySet());
        sort(list);
        return list;
    }


    /**
     * 将传输的业务参数进行字典序排序处理
     *
     * @param jsonObject 传入的业务参数
     * @return 返回排序好的key列表
     */
    public static List<String> sortParamsFromJsonObject(JSONObject jsonObject) {
        List<String> list = new ArrayList<String>();
        // Keys are copied out of the iterator first because the sort needs a List.
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            list.add(it.next());
        }
        sort(list);
        return list;
    }

    /**
     * 将业务请求参数进行字典序拼装并用SHA加密
     *
     * @param reqDataMap 业务参数
     * @return SHA-256 十六进制串，参数为null时返回null
     */
    public static String signWithMaptoSHA(Map<String, String> reqDataMap) {
        String sign = null;
        if (reqDataMap == null) {
            return null;
        }
        String paramsStr = "";
        try {
            // If joining fails, paramsStr stays empty and the hash of the empty string is returned
            // instead of null.
            paramsStr = jointParamsFromMap(reqDataMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sign = encryptSHA(paramsStr);
        return sign;
    }

    /**
     * 拼装的参数
     *
     * @param paramsMap 业务参数
     * @return 返回一个字符串，该字符串是根据排序好的参数拼接
     * @throws Exception
     */
    public static String jointParamsFromMap(Map<String, String> paramsMap)
            throws Exception {
        List<String> keyList = sortParamsFromMap(paramsMap);
        StringBuilder paramsSb = new StringBuilder();
        String temp;
        for (int i = 0; i < keyList.size(); i++) {
            temp = paramsMap.get(keyList.get(i));
            // Null or whitespace-only values are left out of the signed string entirely, key
            // included.
            if (temp == null || temp.trim().length() <= 0) {
                continue;
            }
            // A separator is added after every included pair except the one at the last index, so
            // skipped keys at the end can leave a trailing "&".
            if (i == (keyList.size() - 1)) {
                paramsSb.append(keyList.get(i)).append("=").append(temp);
            } else {
                paramsSb.append(keyList.get(i)).append("=").append(temp).append("&");
            }
        }
        String paramsStr = paramsSb.toString();
        // E.g. {a=1, b=2, c=" "} yields "a=1&b=2&" because c is skipped, and the trailing "&" is
        // cut here to give "a=1&b=2".
        if (paramsStr.endsWith("&")) {
            paramsStr = paramsStr.substring(0, paramsStr.length() - 1);
        }
        return paramsStr;
    }

    /**
     * SHA加密
     *
     * @param str 原文
     * @return 返回一串用SHA加密的字符串
     */
    public static String encryptSHA(String str) {
        String newstr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A null str throws inside this try, so the method returns null rather than failing.
            md.update(str.getBytes("UTF-8"));
            byte[] byteBuffer = md.digest();

            StringBuffer strHexString = new StringBuffer();
            for (int i = 0; i < byteBuffer.length; i++) {
                // Masking with 0xff turns the signed byte into 0–255, and a one-digit result is
                // left-padded, e.g. byte 0x0A gives "a" and is written "0a", so the 32-byte digest
                // always becomes 64 hex characters.
                String hex = Integer.toHexString(0xff & byteBuffer[i]);
                if (hex.length() == 1) {
                    strHexString.append('0');
                }
                strHexString.append(hex);
            }
            newstr = strHexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newstr;
    }

    /**
     * 自定义的字符串排序规则
     *
     * @param list 这里的List的参数是根据map的key来获取的
     */
    private static void sort(List<String> list) {
        Collections.sort(list, new Comparator<String>() {

            @Override
            public int compare(String o1, String o2) {
                int ret = 0;
                // The two lowercased keys are sorted as a pair, and o1 is placed first when it
                // matches the smaller one ignoring case; e.g. o1="b", o2="A" gives str={"a","b"},
                // o1 doesn't match "a", "a" and "b" differ, so 1 is returned and "A" comes first.
                String[] str = {o1.toLowerCase(), o2.toLowerCase()};
                Arrays.sort(str);
                if (o1.equalsIgnoreCase(str[0])) {
                    ret = -1;
                } else if (str[0].equalsIgnoreCase(str[1])) {
                    ret = 0;
                } else {
                    ret = 1;
                }
                return ret;
            }
        });
    }

    public static void main(String[] args) throws Exception {
        // Prints what GzipUtils.unCompressWithRSA returns for a fixed encoded string.
        String encryStr = "AdyDa6mT0UZ747RfGzZbaxqgr1hjFflLPimUsX6wI+mL0Pa3L3z04usOl75pbw0IQc1IqwdFl6l/PE2WDY9gJhjHyI4YjuQRQ25flYdlHoi01xD//Dby9/A9qU/4haS5KmjGiyBB2gA4IkSV+rQaUPSV/x6bE14Pm+8if+p+vv59cfMAH4/bRTVJwlp0NGtIXX3bUaQ67Rlqj0duLSpVQ3ZcDPuTv0RuPJdzcZe2cHndaBibRGqskx7K+YFg4IXBsJ7tjyvRiQZsE4etATZLbAlzDTZWILMsJbhUKpdg15eUj4/uCInDglN11a5HRsaEKJfhv6RtfPklbe9a09Z3U0jU9Ot3d0k75u3J5nQsl2vykZ4sYzG2DFdebA2UwXmWHYpUnP4ZNlRwp7/Bby5gRoDlZhTWlpyqHKpEtSN+mLudyabSdMZqnhQsu5izTSYWw3MR33g8cj5DbF+v79TtCBQEONGW5v34Q0zfroGMM44m5uK6eN60ULmeeIx9rUtdWobGyXhgTTTmSBEUqCPJBzosZKU5oWaZYJ4UacKksBNoFTrMAx9Onz6G7/Sh/rtIStVRhLysTWugynkBCctThbaGsAVt+SVH3zZwWcLmPX8MAS7aTe3SB9VPTd4a9kqVjC6jp6cuELwlrEy3qdQ4IeaAl1LlH9s11+c1SzpYYfI=";
        System.out.println(GzipUtils.unCompressWithRSA(encryStr));
    }


    /**
     * 根据参数与token 返回一个加密好的字符串
     *
     * @param map   :请求参数
     * @param token :token
     * @return :返回的加密好的字符串，失败时为null
     */
    public static String getEncryption(Map<String, String> map, String token) {
        // The map is changed by buildRequestParam, which adds "time", before it is compressed.
        String param = DataUtils.buildRequestParam(map, token);
        String compress = null;
        try {
            // Null is returned if compressWithRSA throws, and the failure is only printed.
            compress = GzipUtils.compressWithRSA(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compress;
    }

    /**
     * 生成包含reqData、token与type的JSON串（不签名）
     *
     * @param reqDataMap 业务参数
     * @param token      token
     * @param type       类型
     * @return JSON串
     */
    public static String buildBackRequestParam(Map<String, String> reqDataMap, String token, String type) {
        JSONObject jsonParam = new JSONObject();
        try {
            // Unlike buildRequestParam, no "time" or "sign" is added here, and the map is placed
            // under "reqData" as given.
            jsonParam.put("reqData", reqDataMap);
            if (!TextUtils.isEmpty(token))
                jsonParam.put("token", token);
            jsonParam.put("type", type);
            // token 不写入日志
            JSONObject logParam = new JSONObject(jsonParam.toString());
            logParam.remove("token");
            LogUtil.v("shao_request", logParam.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonParam.toString();
    }
}
