/*
 * Validates the dialog's name on confirm. Empty text shows a toast, and text over 15 bytes marks
 * the field with an error. Anything else goes to the dialog's confirm listener.
 */
package cn.calvito.jmwifi.input;

import android.text.TextUtils;
import android.view.View;

import cn.calvito.base.utils.ToastUtil;
import cn.calvito.publicble.R;

class ConfirmClickListener implements View.OnClickListener {
    final InputDialog dialog;
    ConfirmClickListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public void onClick(View view) {
        String input = dialog.inputView.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.error(R.string.hint_input_name2);
            return;
        }
        // Bytes use the default charset. In UTF-8, five CJK characters are 15 bytes and pass,
        // while six are 18 bytes and fail.
        if (input.getBytes().length > 15) {
            dialog.inputView.setError(dialog.getContext().getString(R.string.hint_more_than_5));
            dialog.inputView.requestFocus();
        } else if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm(input);
        }
    }
}
