/*
 * Converts between byte arrays and hex strings at two characters per byte, so
 * hexStringToBytes(bytesToHexString(b)) returns the same bytes.
 */
package lib.self.utils;

/**
 * Hex codec for binary data (for example AES output).
 */
public class BaseDataUtil {

    /**
     * Two lower-case hex characters per byte; null or empty input gives "".
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null || src.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            // Shifting then masking avoids sign extension: byte -91 (0xA5) gives digits 10 and 5,
            // written "a5".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * Accepts upper- or lower-case hex; null or empty input gives an empty array.
     *
     * @throws IllegalArgumentException for an odd length or a non-hex character
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return new byte[0];
        }
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + hex.length());
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit gives -1 for a character that is not a hex digit, which is caught
            // below; e.g. "A5" gives 10 and 5.
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex: " + hex);
            }
            // (10 << 4) | 5 = 165, which the cast stores as byte -91.
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
