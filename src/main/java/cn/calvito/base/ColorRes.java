package cn.calvito.base;

/**
 * Colour resource ids used by the base dialogs. Each field copies the R.color id of the same name.
 */
public final class ColorRes {
    public static final int bg_grey_f3 = R.color.bg_grey_f3;
    public static final int circleImageView_shape_color = R.color.circleImageView_shape_color;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int device_color_bright_1 = R.color.device_color_bright_1;
    public static final int device_color_bright_2 = R.color.device_color_bright_2;
    public static final int device_color_bright_3 = R.color.device_color_bright_3;
    public static final int device_color_bright_4 = R.color.device_color_bright_4;
    public static final int device_color_bright_5 = R.color.device_color_bright_5;
    public static final int device_color_bright_6 = R.color.device_color_bright_6;
    public static final int txt999 = R.color.txt999;
}
