/*
 * Loading dialog with a single message view; the theme comes from the caller, and setMessage fills
 * the text from a string resource.
 */
package cn.calvito.base.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import cn.calvito.base.R;
import cn.calvito.base.base.BaseDialog;

public class LoadingDialog extends BaseDialog {

    private TextView messageView;


    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initView(View view) {
        messageView = view.findViewById(R.id.tv_dialog_loading);
    }

    /**
     * messageView is bound in initView, so this only works after that has run.
     */
    public void setMessage(@StringRes int message) {

        messageView.setText(getContext().getString(message));
    }
}
