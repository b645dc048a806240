/*
 * Plain JVM tests for two helpers. RequestParams.addCommonParams writes fixed service, client and
 * version entries into a caller's map and leaves other keys alone. ByteUtils writes integers
 * big-endian into a byte array at an offset.
 */
package com.bokecc.sdk.mobile.push.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PushToolsTest {

    @Test
    public void commonParamsOverwriteServiceClientAndVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("client", "9");
        params.put("roomid", "r");
        RequestParams.addCommonParams(params);
        assertEquals("1", params.get("service"));
        assertEquals("2", params.get("client"));
        assertEquals("2.3.0", params.get("version"));
        assertEquals("r", params.get("roomid"));
        // A null map must be accepted; the test passes only if this call returns normally.
        RequestParams.addCommonParams(null);
    }

    @Test
    public void bytesAreWrittenBigEndian() {
        byte[] buf = new byte[7];
        ByteUtils.writeInt(buf, 1, 0x01020304);
        // writeShort keeps only the low 16 bits, so 0x12345 lands as bytes 0x23, 0x45 and the 0x1
        // above them is dropped.
        ByteUtils.writeShort(buf, 5, 0x12345);
        // Byte 0 stays zero because writeInt starts at offset 1 and fills bytes 1 to 4 with 1, 2,
        // 3, 4, most significant first.
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 0x23, 0x45}, buf);
    }
}
