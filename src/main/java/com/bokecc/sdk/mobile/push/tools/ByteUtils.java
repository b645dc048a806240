/*
 * Writes integers into a byte array in big-endian order; for example, writeInt of 0x12345678
 * stores 12 34 56 78 starting at offset.
 */
package com.bokecc.sdk.mobile.push.tools;

public class ByteUtils {

    public static void writeInt(byte[] buf, int offset, int value) {
        buf[offset] = (byte) ((value >> 24) & 0xFF);
        buf[offset + 1] = (byte) ((value >> 16) & 0xFF);
        buf[offset + 2] = (byte) ((value >> 8) & 0xFF);
        buf[offset + 3] = (byte) ((value) & 0xFF);
    }

    public static void writeShort(byte[] buf, int offset, int value) {
        // Only the low 16 bits are kept, high byte first.
        buf[offset] = (byte) ((value >> 8) & 0xFF);
        buf[offset + 1] = (byte) ((value) & 0xFF);
    }

}
