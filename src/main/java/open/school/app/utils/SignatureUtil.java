/*
 * Builds an encrypted request signature. aesSignature draws a random salt, signs the salt,
 * timestamp and url with getSignature, puts all four values into a JSON object and encrypts that
 * JSON text with AesCbcUtil under the given key.
 */
package open.school.app.utils;

import lib.self.util.encrypt.AesCbcUtil;
import lib.self.util.encrypt.MD5Utils;

import org.json.JSONObject;

/**
 * 签名工具类
 * <p>
 * 客户端加密
 * 签名到密文内，即客户端加密使用
 * 客户端使用生成密钥工具根据接口签名的算法生成
 */
public class SignatureUtil {
    private static final String TAG = "SignatureUtil";
    private static final String KUrl = "Url";  // KUrl key
    private static final String KSignature = "Signature"; // 签名 key
    private static final String KSalt = "Salt";  // 随机数 key
    private static final String KUnixTimestamp = "UnixTimestamp"; // 时间戳 key

    /*
     * body:   {"Url":"POST:/api/v1/user/login","Signature":"5CF1C0426F54BB96FFA81AB7DCF34BEC","Salt":9001,"UnixTimestamp":"1480950319"}
     * 客户端加密程序时 会在JSON对象中自动添加 \ 转义符号 请去除
     */

    /**
     * 获取签名
     *
     * @param salt          随机数
     * @param unixTimestamp 时间戳
     * @param url           KUrl
     * @return 签名串
     */
    public static String getSignature(int salt, String unixTimestamp, String url) {
        String tempStr = "SIGNATURE_SECRET_PLACEHOLDER";

        String str;
        // salt % 3 picks the concatenation order. For example, salt 1000 gives 1000 % 3 = 1, so
        // the string is the timestamp, url, tempStr and then 1000.
        switch (salt % 3) {
            case 0:
                str = salt + unixTimestamp + url + tempStr;
                break;
            case 1:
                str = unixTimestamp + url + tempStr + salt;
                break;
            default:
                str = url + tempStr + salt + unixTimestamp;
                break;
        }
        return MD5Utils.getMD5UpCase(str);
    }

    /**
     * 加密算法
     *
     * @param encypStr      加密密钥
     * @param unixTimestamp 时间戳
     * @param url           路径
     * @return 密文
     */
    public static String aesSignature(String encypStr, String unixTimestamp, String url) throws Exception {
        int salt = getSaltNumber();

        JSONObject obj = new JSONObject();
        obj.put(KSalt, salt);
        obj.put(KUnixTimestamp, unixTimestamp);
        obj.put(KUrl, url);
        // Android's JSONObject writes '/' as '\/'. Removing every backslash before encrypting
        // restores the url's slashes, and it also drops any other backslash in the values.
        obj.put(KSignature, getSignature(salt, unixTimestamp, url));
        // 加密
        return AesCbcUtil.getEncrypt(obj.toString().replaceAll("\\\\", ""), encypStr);
    }

    /**
     * 获取随机数
     *
     * @return 随机数
     */
    public static int getSaltNumber() {
        // Math.random() * 9000 lies in [0, 9000), and truncating it gives 0 to 8999, so the salt
        // is always between 1000 and 9999.
        return (int) (Math.random() * 9000) + 1000;
    }
}
