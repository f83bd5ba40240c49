package cn.calvito.base;

/**
 * Layouts of the base dialogs and dialog pages. Each field copies the R.layout id of the same name.
 */
public final class LayoutRes {
    public static final int dialog_edit_mode = R.layout.dialog_edit_mode;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int dialog_loading_with_nothing = R.layout.dialog_loading_with_nothing;
    public static final int dialog_mode_select = R.layout.dialog_mode_select;
    public static final int dialog_singal_color_bg = R.layout.dialog_singal_color_bg;
    public static final int item_dialog_gv_mode = R.layout.item_dialog_gv_mode;
    public static final int item_gv_mode = R.layout.item_gv_mode;
    public static final int pager_dialog_mode = R.layout.pager_dialog_mode;
    public static final int pager_dialog_rgb = R.layout.pager_dialog_rgb;
    public static final int pager_dialog_singal_color = R.layout.pager_dialog_singal_color;
}
