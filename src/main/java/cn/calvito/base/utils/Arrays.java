package cn.calvito.base.utils;

import com.telink.util.Strings;

import java.io.UnsupportedEncodingException;
import java.util.Formatter;

public final class Arrays {
    
    private Arrays() {

    }

    /**
     * 字节数组转16进制字符串.
     * 
     * @param bytes 需要转换的byte数组
     * @param delimiter 16进制字符串的分隔符
     * @return 转换后的Hex字符串
     */
    public static String bytesToHexString(byte[] bytes, String delimiter) {
        // Null and empty input both give an empty string.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();

        // 使用formatter构造输出字符串
        Formatter formatter = new Formatter(stringBuilder);

        // 生成第一个数据，因为第一个数据不需要分隔符
        formatter.format("%02X", bytes[0]);

        // For开始为第二个数据
        for (int i = 1; i < bytes.length; i++) {
            // 添加分割符
            if (!Strings.isEmpty(delimiter)) {
                stringBuilder.append(delimiter);
            }
            // 添加数据
            formatter.format("%02X", bytes[i]);
        }
        formatter.flush();
        formatter.close();
        // 返回数据
        return stringBuilder.toString();
    }

    /**
     * 字节数组转字符串.
     * 
     * @see Object#toString()
     */
    public static String bytesToString(byte[] bytes) {
        // Mirrors the style of the standard array toString, for example "[1, -2]".
        if (bytes == null) {
            return "null";
        }
        if (bytes.length == 0) {
            return "[]";
        }
        StringBuilder b = new StringBuilder(bytes.length * 6);
        b.append('[');
        b.append(bytes[0]);

        for (int i = 1; i < bytes.length; i++) {
            b.append(", ");
            b.append(bytes[i]);
        }
        b.append(']');
        return b.toString();
    }

    /**
     * 比较两个byte数组是否相等.
     * 
     * @param first 第一个数组
     * @param second 第二个数组
     * @return true如果相等，否则返回false
     */
    public static boolean equals(byte[] first, byte[] second) {
        // Two nulls count as equal; null against non-null does not.
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if (first[i] != second[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将16进制字符串转换成byte数组.
     * 
     * @param hex 16进制字符串
     * @return 转换后的byte数组
     */
    public static byte[] hexToBytes(String hex) {
        // An odd trailing character is ignored, so "ABC" yields one byte. A null string throws,
        // and non-hex text throws NumberFormatException.
        int m = 0, n = 0;
        int byteLen = hex.length() / 2; // 每两个字符描述一个字节
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            m = i * 2 + 1;
            n = m + 1;
            int intVal = Integer.parseInt(hex.substring(i * 2, n), 16);
            // Values 128 to 255 wrap to negative bytes, so "FF" gives -1.
            ret[i] = Byte.valueOf((byte) intVal);
        }
        return ret;
    }

    /**
     * Returns a new byte[] with the same prims in the reverse order.
     *
     * @param original
     *            primitive original array
     * @return a new byte[] with the same prims in the reverse order
     */
    public static byte[] reverse(final byte[] original) {
        if (original == null) {
            return null;
        }
        byte[] result = new byte[original.length];
        for (int i = 0, j = result.length - 1; j >= 0; i++, j--) {
            result[j] = original[i];
        }
        return result;
    }
    
    /**
     * Reverses, in place, the prims of the specified byte[] between the two
     * specified positions (inclusive).
     *
     * @param a byte array.
     * @param prims1
     *            start index of the range
     * @param prims2
     *            end index of the range
     * @return self
     */
    public static byte[] reverse(byte[] a, int prims1, int prims2) {
        // Swaps inward from both ends with both indices inclusive; an empty or inverted range
        // leaves the array unchanged.
        for (;prims1 < prims2; prims1++, prims2--) {
            byte temp = a[prims2];
            a[prims2] = a[prims1];
            a[prims1] = temp;
        }
        return a;
    }

    public static String bytesToString(byte[] byteStr, String encoding) throws UnsupportedEncodingException {
        return new String(byteStr, encoding);
    }
    
}
