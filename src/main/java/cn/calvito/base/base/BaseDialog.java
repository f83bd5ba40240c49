/*
 * Base dialog that inflates getLayoutId and calls initView from its constructor. It also keeps the
 * mesh addresses chosen through setDevices, together with a multiple-device flag.
 */
package cn.calvito.base.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import cn.calvito.base.bean.BaseDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc Dialog封装
 */

public abstract class BaseDialog extends Dialog {

    private Context context;
    protected boolean multiple = false;

    protected BaseDevice device;//单设备

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // Runs during construction, before subclass field initializers, so initView must not rely
        // on fields the subclass initializes itself.
        initContent(context);
    }
    private void initContent(Context context){
        this.context = context;
        View contentView = View.inflate(context,getLayoutId(),null);
        setContentView(contentView);
        initView(contentView);
    }
    @Override
    public void dismiss() {
        // show and dismiss ignore calls that would not change visibility, so repeating them does
        // nothing.
        if (isShowing()) super.dismiss();
    }

    @Override
    public void show() {
        if (!isShowing())  super.show();
    }
    @LayoutRes
    public abstract int getLayoutId();
    public abstract void initView(View contentView);

    public void onToggle(boolean isChecked,int mode){

    }

    protected List<Integer> selectedAddresses;

    protected List<Integer> cachedAddresses = new ArrayList<>();
    /**
     * Replaces any earlier selection rather than adding to it; the list must not be null.
     */
    public void setDevices(boolean multiple,List<BaseDevice> list) {
        if (selectedAddresses != null) {
            selectedAddresses.clear();
        } else {
            this.selectedAddresses = new ArrayList<>();
        }
        this.multiple = multiple;
        for (int i = 0; i < list.size(); i++) {
            int meshAddress = list.get(i).meshAddress;
            this.selectedAddresses.add(meshAddress);
        }
    }

}
