/*
 * Holds one color by id as a ten-byte parameter array whose index 4 starts at 50, plus an edit
 * flag; toString prints the bytes as comma-separated hex.
 */
package cn.calvito.base.bean;

import cn.calvito.base.utils.Arrays;

/**
 * 我的颜色的数据类
 */
public class MycolorBean {
    public byte[] params = new byte[10];
    public int colorId;
    public boolean isEdit = false;

    public MycolorBean(int colorId) {
        this.colorId = colorId;
        this.params[4] = 50;
    }

    public String toString() {
        return "MycolorBean{isEdit=" + this.isEdit + ", colorId=" + this.colorId + ", params=" + Arrays.bytesToHexString(this.params, ",") + '}';
    }
}
