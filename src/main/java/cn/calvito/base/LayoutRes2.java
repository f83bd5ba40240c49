package cn.calvito.base;

/**
 * Layouts of the second set of base dialogs and of EditTextPwdView. Each field copies the R.layout id of the same name.
 */
public final class LayoutRes2 {
    public static final int dialog_singal_color_bg = R.layout.dialog_singal_color_bg;
    public static final int dialog_week_select = R.layout.dialog_week_select;
    public static final int view_password_editexit = R.layout.view_password_editexit;
}
