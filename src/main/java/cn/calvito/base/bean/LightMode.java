/*
 * Holds one light mode: its name, id, color count, color mode, speed, icon id, capability flags
 * and a list of six ColorBean entries with ids 0 to 5. ColorBean.parse fills one color's
 * brightness, RGB and CCT channels from a byte array. Both LightMode and ColorBean decide equality
 * and hashing only by their id (modeId and colorId), so the id must be set before either object is
 * compared or put in a hash-based collection.
 */
package cn.calvito.base.bean;

import cn.calvito.base.DrawableIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 灯光模式的数据类
 */
public class LightMode implements Serializable {
    /**
     * 模式显示的名称
     */
    private String name;
    /**
     * Set only through setModeId(byte), which stores the unsigned value 0 to 255; it is the only
     * input to equals and hashCode.
     */
    private Integer modeId;
    private int colorSum = 0;
    private int colorMode;
    private int modeSpeed;
    private boolean isCanChangeBright = true;
    private boolean isCanchangeSpeed = true;
    private boolean enable = true;
    /**
     * icon资源id
     */
    private int iconResId = DrawableIds.ic_diy_mode_4_256px;
    /**
     * 是否可以改变速度及亮度
     */
    protected boolean isCanChangeSpeedAndBright = true;

    /**
     * Field initializers run before this body, so ColorBeanList already exists although it is
     * declared at the end of the class. Each new mode gets six colors with colorId 0 to 5 and all
     * channels at 0.
     */
    public LightMode() {
        ColorBeanList.add(new ColorBean(0));
        ColorBeanList.add(new ColorBean(1));
        ColorBeanList.add(new ColorBean(2));
        ColorBeanList.add(new ColorBean(3));
        ColorBeanList.add(new ColorBean(4));
        ColorBeanList.add(new ColorBean(5));
    }

    /**
     * Compares hash codes only, so two modes with the same modeId are equal whatever their name,
     * speed or colors.
     */
    @Override
    public boolean equals(Object obj) {
        return hashCode() == obj.hashCode();
    }

    public int getColorMode() {
        return this.colorMode;
    }

    public int getColorSum() {
        return this.colorSum;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public Integer getModeId() {
        return this.modeId;
    }

    public int getModeSpeed() {
        return this.modeSpeed;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Unboxes modeId, so setModeId must have been called first; for an Integer the hash is the
     * value itself.
     */
    @Override
    public int hashCode() {
        return this.modeId.hashCode();
    }

    public boolean isCanChangeBright() {
        return this.isCanChangeBright;
    }

    public boolean isCanChangeSpeedAndBright() {
        return this.isCanChangeSpeedAndBright;
    }

    public boolean isCanchangeSpeed() {
        return this.isCanchangeSpeed;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setCanChangeBright(boolean canChangeBright) {
        this.isCanChangeBright = canChangeBright;
    }

    public void setCanchangeSpeed(boolean canchangeSpeed) {
        this.isCanchangeSpeed = canchangeSpeed;
    }

    public void setColorMode(int mode) {
        this.colorMode = mode;
    }

    public void setColorSum(int colorSum) {
        this.colorSum = colorSum;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Masking with 0xFF turns the signed byte into 0 to 255: for example (byte) 0xFF gives 255
     * instead of -1, and (byte) 0x80 gives 128.
     */
    public void setModeId(byte modeId) {
        this.modeId = modeId & 0xFF;
    }

    public void setModeSpeed(int modeSpeed) {
        this.modeSpeed = modeSpeed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return "LightMode{name='" + this.name + '\'' + ", modeId=" + this.modeId + ", colorSum=" + this.colorSum + ", colorMode=" + this.colorMode + ", modeSpeed=" + this.modeSpeed + ", iconResId=" + this.iconResId + ", isCanChangeSpeedAndBright=" + this.isCanChangeSpeedAndBright + ", ColorBeanList=" + this.ColorBeanList.toString() + '}';
    }

    /**
     * 颜色的数据类
     */
    public class ColorBean implements Serializable {
        /**
         * Fixed by the constructor and used as the only key for this color's equals and hashCode.
         */
        public Integer colorId;
        public int brightness;
        public int cct_Y;
        public int cct_W;
        public int color_B;
        public int color_G;
        public int color_R;

        public ColorBean(int colorId) {
            this.colorId = colorId;
        }

        /**
         * Like LightMode, equality is by colorId alone; channel values do not take part.
         */
        @Override
        public boolean equals(Object obj) {
            return hashCode() == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return this.colorId.hashCode();
        }

        /**
         * Reads indexes 3 to 8, so the array needs at least 9 bytes; indexes 0 to 2 and colorId
         * are left alone. Each byte is masked to 0 to 255, so (byte) 0xC8 at index 4 gives color_R
         * 200.
         */
        public void parse(byte[] result) {
            this.brightness = result[3] & 0xFF;
            this.color_R = result[4] & 0xFF;
            this.color_G = result[5] & 0xFF;
            this.color_B = result[6] & 0xFF;
            this.cct_Y = result[7] & 0xFF;
            this.cct_W = result[8] & 0xFF;
        }

        public String toString() {
            return "\nColorBean{colorId=" + this.colorId + ", brightness=" + this.brightness + ", color_R=" + this.color_R + ", color_G=" + this.color_G + ", color_B=" + this.color_B + ", cct_Y=" + this.cct_Y + ", cct_W=" + this.cct_W + '}';
        }
    }

    /**
     * ColorBean is an inner class, so every entry holds a reference to this LightMode, and
     * serializing an entry also serializes its enclosing mode.
     */
    public List<ColorBean> ColorBeanList = new ArrayList<>();

}
