/*
 * Encrypts a string that mixes Chinese text and digits with AesCbcUtil under a 16-character key.
 * It checks that the output is lowercase hex only and that decryption returns the input.
 */
package lib.self.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lib.self.util.encrypt.AesCbcUtil;

/**
 * AesCbcUtil writes its cipher text as hex (BaseDataUtil) with the reversed key as IV
 * (TextUtil.getReversString); decrypting must give the text back.
 */
public class BaseDataUtilTest {

    @Test
    public void aesRoundTripThroughHex() throws Exception {
        String key = "0123456789abcdef";
        String hex = AesCbcUtil.getEncrypt("手机号13800000000", key);
        // The pattern allows only lowercase hex digits, so uppercase or empty output would fail.
        assertTrue(hex.matches("[0-9a-f]+"));
        assertEquals("手机号13800000000", AesCbcUtil.getDecrypt(hex, key));
    }
}
