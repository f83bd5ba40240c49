/*
 * Dialog asking for one line of text, with a title and hint set by the caller. initView binds the
 * views, limits the input through ByteLimitWatcher and hands the OK button to
 * ConfirmClickListener. That listener reads inputView and confirmListener through package access.
 * The setters below use the bound views, so initView must have run first.
 */
package cn.calvito.jmwifi.input;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.jmwifi.textlimit.ByteLimitWatcher;
import cn.calvito.publicble.R;

/**
 * @Desc 输入弹框
 */

public class InputDialog extends BaseDialog {
    private TextView titleView;
    EditText inputView;
    private Button okButton;
    /**
     * May stay null; a valid confirm click then does nothing.
     */
    OnInputConfirmListener confirmListener;

    public InputDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setConfirmListener(OnInputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnInputConfirmListener {
        void onConfirm(String input);
    }

    @Override
    public void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_input_title);
        inputView = (EditText) view.findViewById(R.id.et_input_content);
        okButton = findViewById(R.id.btn_input_ok);
        inputView.addTextChangedListener(new ByteLimitWatcher(inputView));
        okButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * @param error 错误信息
     */
    public void showError(String error) {
        // An empty string returns without change; null is passed on, which clears any error shown.
        if (error != null && error.equals("")) return;
        inputView.setError(error);
        inputView.requestFocus();
    }

    public void setTitleHintContent(String title, String hint, String content) {
        titleView.setText(title);
        inputView.setHint(hint);
        LogUtils.e("崩溃：" + content);
        // Null or empty content leaves the existing text; otherwise the text is set and the cursor
        // moved to its end.
        if(content!=null&&content.length()>0) {
            inputView.setText(content);
            inputView.setSelection(content.length());
        }
    }

    public void setTitleHintContentRes(@StringRes int title, @StringRes int hint,@StringRes int content) {
        titleView.setText(title);
        inputView.setHint(hint);
        // Here content is a string resource id; the cursor is again placed after the text.
        inputView.setText(content);
        inputView.setSelection(inputView.getText().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }
}
