/*
 * A loading dialog with no message text: it gives BaseDialog its own layout id and binds no views,
 * so initView does nothing.
 */
package cn.calvito.base.dialog;

import android.content.Context;
import android.view.View;

import cn.calvito.base.R;
import cn.calvito.base.base.BaseDialog;

public class BlankLoadingDialog extends BaseDialog {

    public BlankLoadingDialog(Context context) {
        // Uses the CustomDialog style; the other constructor accepts any theme.
        super(context, R.style.CustomDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading_with_nothing;
    }

    public BlankLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initView(View view) {

    }
}
