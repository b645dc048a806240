/*
 * Hashes a string's UTF-8 bytes with MessageDigest MD5 and hex-encodes the 16-byte digest; a null
 * string is hashed as empty.
 */
package lib.self.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex characters.
     */
    public static String getMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking after the shift keeps sign extension out: byte 0xA5 (-91) shifts to -6,
                // and & 0xF leaves 10, giving 'a', then 5 gives '5'.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on every Java platform, so this is not
            // expected in practice.
            throw new IllegalStateException(e);
        }
    }

    public static String getMD5UpCase(String str) {
        return getMD5(str).toUpperCase();
    }
}
