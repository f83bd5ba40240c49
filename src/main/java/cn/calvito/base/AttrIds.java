package cn.calvito.base;

/**
 * Theme colour ids. colorPrimary is the colour resource that the app theme's colorPrimary
 * attribute is set to, so it can be passed wherever a colour id is expected (ThemeUtils.initTheme).
 */
public final class AttrIds {
    public static final int colorPrimary = R.color.colorPrimary;
}
