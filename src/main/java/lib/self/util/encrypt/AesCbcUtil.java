/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding and returns it as hex, and decrypts
 * such hex back to a string. Both directions build the key from the bytes of dataKey and the IV
 * from the bytes of dataKey reversed, so the same dataKey must be passed to both.
 */
package lib.self.util.encrypt;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lib.self.utils.BaseDataUtil;
import lib.self.utils.TextUtil;

public class AesCbcUtil {
    private static final String TAG = AesCbcUtil.class.getSimpleName();
    public static final String KAES = "AES";
    // 校验算法/加密模式/填充方式
    private static final String KRules = "AES/CBC/PKCS5Padding";
    // 加密编码格式
    public static final String KEncodingFormat = "utf-8";
    public static final String KASCII = "ASCII";


    //加密(String)
    public static String getEncrypt(String data, String dataKey) throws Exception {
        Cipher cipher = Cipher.getInstance(KRules);
        byte[] raw = dataKey.getBytes();
        SecretKeySpec spec = new SecretKeySpec(raw, KAES);
        // 取逆序作为向量,与解密顺序严格相对应
        String reversalByStr = TextUtil.getReversString(dataKey);
        // CBC needs a 16-byte IV, so init only accepts a dataKey whose bytes number 16, which also
        // makes the key AES-128.
        IvParameterSpec ivSpec = new IvParameterSpec(reversalByStr.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, spec, ivSpec);// 初始化为加密模式的密码器
        byte[] encrypted = cipher.doFinal(data.getBytes(KEncodingFormat));
        // Padding rounds up to whole 16-byte blocks, so 5 input bytes give 16 cipher bytes and a
        // 32-character hex string.
        return BaseDataUtil.bytesToHexString(encrypted);
    }

    //解密(String)
    public static String getDecrypt(String data, String dataKey) throws Exception {
        byte[] b = dataKey.getBytes(KASCII);
        SecretKeySpec spec = new SecretKeySpec(b, KAES);
        Cipher cipher = Cipher.getInstance(KRules);
        // 取逆序作为向量,与加密顺序严格相对应
        String reversalByStr = TextUtil.getReversString(dataKey);
        IvParameterSpec ivSpec = new IvParameterSpec(reversalByStr.getBytes());
        // 初始化密码器为解密模式
        cipher.init(Cipher.DECRYPT_MODE, spec, ivSpec);
        byte[] output = cipher.doFinal(BaseDataUtil.hexStringToBytes(data));
        return new String(output, KEncodingFormat);
    }
}
