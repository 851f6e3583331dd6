/*
 * Static helper that renders a byte array as hex text. An empty array gives an empty string.
 */
package com.hikvision.auto.router.utils;

public class ParseUtil {

    /**
     * Two upper-case hex digits a byte, e.g. {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        for (byte b : buf) {
            // Masking keeps a negative byte positive, so (byte) 0x80 becomes 128 and prints as 80
            // instead of being sign-extended.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
