/*
 * Dialog with rename, delete and cancel buttons for a group. getLayoutId names its layout,
 * initView wires all three buttons to onClick, and onClick forwards rename and delete to the
 * OnEditActionListener set by the caller before closing the dialog.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.content.Context;
import android.view.View;

import cn.calvito.base.base.BaseDialog;
import cn.calvito.publicble.R;

public class EditGroupDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Optional; with none set, rename and delete just close the dialog.
     */
    private OnEditActionListener listener;

    public EditGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(OnEditActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_canlce:
                dismiss();
                break;
            case R.id.btn_rename:
                if (null != listener) {
                    listener.onRename();
                }
                break;
            case R.id.btn_delete:
                if (null != listener) {
                    listener.onDelete();
                }
                break;
        }
        // Every button click ends here, so the dialog closes after the listener has run; cancel
        // reaches dismiss twice.
        dismiss();
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.btn_rename).setOnClickListener(this);
        view.findViewById(R.id.btn_delete).setOnClickListener(this);
        view.findViewById(R.id.btn_canlce).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit_group;
    }

    /**
     * Callback for the two actions; neither method gets an argument, so the receiver must already
     * know which group is being edited.
     */
    public interface OnEditActionListener {
        void onRename();

        void onDelete();
    }
}
