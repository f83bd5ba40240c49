package cn.calvito.base;

/**
 * Style resource ids. Each field copies the R.style id of the same name.
 */
public final class Styles {
    public static final int CustomDialog = R.style.CustomDialog;
}
