/*
 * Gzips a string and encrypts the compressed bytes with one shared RSATool, then turns each '/' in
 * the encrypted text into '*'. The reverse path turns '*' back into '/', decrypts, and gunzips the
 * result. The static block loads both keys into that tool when the class is first used, so every
 * call shares the same key state.
 */
package calvano.zjc.com.client_android_calvano.core.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip操作
 */
public class GzipUtils {
    private static final String B_PRKEY = "YOUR_RSA_PRIVATE_KEY";
    private static final String C_PBKEY = "MIICkzANBgkqhkiG9w0BAQEFAAOCAoAAMIICewKCAnIAwQVqhmHyCWwkWBeoeuuv+uwNG/sJfXh5fAqvqyI+5c+cvdKRPQ0EWaJQDNdlSXuly4PKeB5WZ8zgK9K2/GrZ9lDnjoTgvejiIZ0g2E3RlBcfRBSDcMf+A7kwnn3LG53OuGjpK3kWw0h6N0JKDdT4pIzuqlwBBYK9vt3DPNgITfF4bMfG2BQsV9fTOaYuF2/2/yrAvX3wdyVgmIuW3h2QE+BHlHLoVuyZX7Z9PCE8tXj4FhYvWSuUYWedA+BMEHUctUp75E35QRd+eaZwDxKz0B3bKWO2stPaH4EZEMRkGKf4h63hFTF+dmoIoD+0P2wxFCb43tfIe19eGC9sJli1qUeLuwVHLKynO/EyUKLxLXdxVv55E6c2QsGuxvyJSQUFvbF3TDTM7LO0f+77hM0pmCBLEzHcp84neUtMmM8EqcKFMtfkeEGw4OssmUd7RwZe1e8pr/Yaxz7PDO+RlDmUzJceS3gHay5kDVYw4ydHTnHeJGbAo8QitMOGZEVjifIzDz6wkA9HGgllfKdbH6UhFl8dqZMKoxiBfKAOU1nRETYmSDjne8O4sIA2RreF1z+yL5kJ4gfeVsQvlW/g8hb9cP9cAYkasFPZwMFSUCRpr6ftq+8ybgYqgVHBfay24AzVJqKIKxaJZQ3uk5kgTQRlVywGCmE6h16FsGeL4tZnBUAHuTcFrSjHlJpOpiQ5DSZwE5Uccc8hYEfnCgVX8oP4HY9GFBeiXwtxV1kqtmkalNH5sjBGoZql1BBFEYEa8Rfzk9/eV8kqDa9Rq8VmDmvW1d+mYFqK5lve9DNPohNZ02Tq54NqibBToHdc1MOCh+DrhQIDAQAB";
    /**
     * One instance serves both encryption and decryption, so both directions depend on the keys
     * set in the static block.
     */
    private static final RSATool rsaTool = new RSATool();

    static {
        rsaTool.initKeyWithString(C_PBKEY, B_PRKEY);
    }

    /**
     * Gzip 和 RSA 加密压缩
     *
     * @param str 加密字符串
     * @return 返回加密结果
     * @throws Exception 发生异常
     */
    public static String compressWithRSA(String str) throws Exception {
        // Null or empty input is returned as is, without compression or encryption, so "" maps to
        // "".
        if (str == null || str.length() <= 0)
            return str;
        // 创建一个新的 byte 数组输出流
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 使用默认缓冲区大小创建新的输出流
        GZIPOutputStream gos = new GZIPOutputStream(bos);
        // 写入输出流
        gos.write(str.getBytes());
        // finish() writes the gzip trailer into bos; without it, the bytes read below would be
        // incomplete and unCompress would fail on them.
        gos.finish();
        bos.flush();
        bos.close();
        gos.close();
        // 返回加密后的数据
        return rsaTool.encrypt(bos.toByteArray()).replaceAll("/", "\\*");
    }

    /**
     * Gzip 和 RSA 解密压缩
     *
     * @param str 解密字符串
     * @return 返回解密结果
     * @throws Exception 发生异常
     */
    public static String unCompressWithRSA(String str) throws Exception {
        String strTemp;
        // Same short-circuit as compressWithRSA, so decrypt is never called with empty text.
        if (str == null || str.length() <= 0)
            return str;
        // 进行 RSA 解密
        byte[] bDecrypt = rsaTool.decrypt(str.replace("*", "/"));
        // 返回解密后的对象
        strTemp = unCompress(bDecrypt);
        return strTemp;
    }

    /**
     * 解压
     *
     * @param bySource 压缩数据
     * @return 返回解压结果
     * @throws Exception 发生异常
     */
    public static String unCompress(byte[] bySource) throws Exception {
        int len;
        // 新的 byte 数组输出流
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 创建 GZIP 解压的输入流对象
        GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(bySource));
        byte[] buf = new byte[2048];
        // 读取解压后的数据，每次最多 2048 字节
        while ((len = gis.read(buf)) > 0) {
            bos.write(buf, 0, len);
        }
        // 关闭 GZIP 解压的输入流对象
        gis.close();
        // Flushing and closing a ByteArrayOutputStream have no effect, so its bytes stay readable
        // below. They are decoded with the platform default charset, as getBytes() was when
        // compressing.
        bos.flush();
        bos.close();
        // 将未压缩的字节转换成字符串。
        return new String(bos.toByteArray());
    }
}
