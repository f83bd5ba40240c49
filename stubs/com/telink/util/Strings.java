// Stand-in for the Telink light SDK, written from the app's calls (not the vendor code).
package com.telink.util;

import java.nio.charset.Charset;

public final class Strings {

    private Strings() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    /** The UTF-8 bytes of str, cut or zero-padded to length. */
    public static byte[] stringToBytes(String str, int length) {
        byte[] result = new byte[length];
        if (str != null) {
            byte[] src = str.getBytes(Charset.forName("UTF-8"));
            System.arraycopy(src, 0, result, 0, Math.min(src.length, length));
        }
        return result;
    }
}
