/*
 * Factory helpers that create app dialogs with the CustomDialog style and size their windows. Each
 * get method builds a new dialog, stores it in the shared static field, sets width, height and
 * sometimes gravity through the window's layout params, and returns it for the caller to show.
 * clearDialog cancels whichever dialog was stored last; the initBaseDialog variants only resize a
 * dialog passed in and leave the static field alone.
 */
package cn.calvito.base.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.WindowManager;

import cn.calvito.base.R;
import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.dialog.BlankLoadingDialog;
import cn.calvito.base.dialog.LoadingDialog;
import cn.calvito.base.dialog.ModeEditDialog;
import cn.calvito.base.dialog.ModeSelectDialog;
import cn.calvito.base.dialog.WeekSelectDialog;

public class DialogUtils {
    /**
     * Holds only the most recently created dialog; each getter overwrites it without cancelling
     * the previous one, so clearDialog reaches only the newest.
     */
    private static BaseDialog dialog = null;

    public static void clearDialog() {
        if (dialog != null) {
            dialog.cancel();
            // Clearing the reference makes a repeat call do nothing instead of cancelling the same
            // dialog again.
            dialog = null;
        }
    }

    public static BaseDialog getLoadingDialog(Context context, @StringRes int stringResId) {
        dialog = new LoadingDialog(context, R.style.CustomDialog);
        ((LoadingDialog) dialog).setMessage(stringResId);
        // Params are read, changed and written back through setAttributes so the window picks up
        // the new size.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Fixed 300 by 100 dp, converted to pixels for the screen density.
        params.width = DensityUtils.dp2px(context, 300);
        params.height = DensityUtils.dp2px(context, 100);
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public static BaseDialog getSelectModeDialog(Context context) {
        dialog = new ModeSelectDialog(context, R.style.CustomDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public static BaseDialog getSelectWeekDialog(Context context) {
        dialog = new WeekSelectDialog(context, R.style.CustomDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public static BaseDialog getEditModeDialog(Context context) {
        dialog = new ModeEditDialog(context, R.style.CustomDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Anchored to the bottom and spanning the full screen width, with height following the
        // content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public static BaseDialog initBaseDialog(BaseDialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Same as the single-argument form but with the caller's gravity instead of centering.
     */
    public static BaseDialog initBaseDialog(BaseDialog dialog, int gravity) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = gravity;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    public static BaseDialog getLoadingWithNothingDialog(Context context) {
        dialog = new BlankLoadingDialog(context, R.style.CustomDialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }
}
