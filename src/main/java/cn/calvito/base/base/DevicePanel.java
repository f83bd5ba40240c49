/*
 * Base for device control panels. Both constructors inflate getLayoutId and call initView and
 * initData before returning, so these run before subclass field initializers and the subclass
 * constructor body.
 */
package cn.calvito.base.base;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.ToastUtil;

/**
 * @desc 设备面板基类
 */

public abstract class DevicePanel {

    public Activity activity;

    public View rootView;
    public BaseDevice device ;
    /**
     * 是否暂停
     */
    protected boolean active = false;
    public DevicePanel(Activity activity){
        this.activity = activity;
        rootView = View.inflate(activity,getLayoutId(),null);
        initView(rootView);
        initData();
    }

    public DevicePanel(Activity activity, BaseDevice device){
        this.device = device;
        this.activity = activity;
        rootView = View.inflate(activity,getLayoutId(),null);
        initView(rootView);
        initData();
    }

    public abstract void initView(View view);

    protected abstract @LayoutRes int getLayoutId();

    public void initData() {
    }

    public void showToast( String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Drops the activity and device references, so methods that read them would hit null
     * afterwards.
     */
    public void release() {
        this.activity = null ;
        this.device = null ;
    }

    public void onStop() {
    }

    public void onStart() {
    }
    /**
     * active becomes false on resume and true on pause, so true means paused, matching the field's
     * note.
     */
    public void onResume(){
        this.active = false ;
    }

    public void onPause(){
        this.active = true ;
    }
}
