/*
 * Bottom-sheet style choice dialog with edit, delete and cancel buttons. The edit and delete
 * buttons call the matching ModeEditListener method. Every click dismisses the dialog, with or
 * without a listener.
 */
package cn.calvito.base.dialog;

import android.content.Context;
import android.view.View;

import cn.calvito.base.R;
import cn.calvito.base.base.BaseDialog;

public class ModeEditDialog extends BaseDialog implements View.OnClickListener {


    private ModeEditListener listener;

    public ModeEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(ModeEditListener l) {
        this.listener = l;
    }

    /**
     * The listener runs first and the dialog is dismissed after it, so a listener that reopens or
     * replaces this dialog sees it still showing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_edit) {
            if (listener != null) {
                listener.onEdit();
            }
        } else if (id == R.id.btn_delete) {
            if (listener != null) {
                listener.onDelete();
            }
        }
        // 取消按钮只关闭对话框
        this.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_mode;
    }

    @Override
    public void initView(View view) {

        // Looks the buttons up through the dialog rather than the passed view.
        findViewById(R.id.btn_edit).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.btn_canlce).setOnClickListener(this);

    }


    /**
     * Set with setListener; calls are skipped when none is set.
     */
    public interface ModeEditListener {
        void onEdit();

        void onDelete();
    }
}
