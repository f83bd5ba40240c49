/*
 * Wraps a password EditText and an eye icon from a layout, with a click on the icon switching
 * between hidden and shown text. Every constructor reaches initView, which inflates the layout
 * into this view and attaches a PasswordToggleListener that flips isShow and calls
 * setPwdVisibility. The public methods forward to the inner EditText.
 */
package cn.calvito.base.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.calvito.base.DrawableIds;
import cn.calvito.base.R;

public class EditTextPwdView extends LinearLayout {
    private EditText editText;
    private ImageView iv_password_show;
    private LinearLayout mRootView;

    public EditTextPwdView(Context context) {
        this(context, null);
    }

    public EditTextPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public EditTextPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children here and returns this
        // view itself.
        mRootView = (LinearLayout) View.inflate(getContext(), R.layout.view_password_editexit, this);
        editText = mRootView.findViewById(R.id.et_pwd);
        iv_password_show = mRootView.findViewById(R.id.iv_password_show);
        iv_password_show.setOnClickListener(new PasswordToggleListener(this));

    }

    /**
     * Starts false, meaning hidden text; PasswordToggleListener flips it on each click.
     */
    boolean isShow = false;

    final void setPwdVisibility(boolean toShow) {
        if (toShow) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Each branch puts the cursor back at the end after switching the input type.
            editText.setSelection(editText.getText().length());
            iv_password_show.setImageResource(DrawableIds.ic_pwd_open);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
            iv_password_show.setImageResource(DrawableIds.ic_pwd_cloes);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        // Leading and trailing whitespace is removed, so a password of only spaces comes back
        // empty.
        return editText.getText().toString().trim();
    }

    public void setError(String msg) {
        editText.setError(msg);
        editText.requestFocus();
    }

    public void setSelection(int position) {
        editText.setSelection(position);
    }

    public void setText(String string) {
        // A null string is ignored and keeps the current text; otherwise the cursor goes to the
        // end.
        if (string != null) {
            editText.setText(string);
            editText.setSelection(string.length());
        }

    }
}
