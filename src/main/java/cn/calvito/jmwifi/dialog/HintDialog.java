/*
 * Shows a title, a message, and confirm and cancel buttons from a layout, passing confirm clicks
 * to an optional ConfirmListener. initView looks up the views and wires the buttons to
 * ConfirmClickListener and CancelClickListener, which both dismiss the dialog.
 */
package cn.calvito.jmwifi.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.publicble.R;

public class HintDialog extends BaseDialog {
    private TextView titleView;
    private TextView contentView;
    private Button okButton;
    private Button cancelButton;
    /**
     * Package-private so ConfirmClickListener can read it; when it is null, confirm only
     * dismisses.
     */
    ConfirmListener confirmListener;

    public HintDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * The view fields stay null until initView runs, so this method, setTitle and setContent must
     * be called after it.
     */
    public void hideCancelButton() {
        this.cancelButton.setVisibility(View.GONE);
    }

    /**
     * Writes the text into the layout's own title view rather than the window title.
     */
    @Override
    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hint_two_btn;
    }

    @Override
    public void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_hint_title);
        contentView = (TextView) view.findViewById(R.id.tv_hint_content);
        okButton = (Button) view.findViewById(R.id.btn_hint_ok);
        cancelButton = (Button) view.findViewById(R.id.btn_hint_cancel);
        okButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    public void setContent(@StringRes int tipId) {
        contentView.setText(tipId);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
