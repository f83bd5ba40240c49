/*
 * Shows the home device list as a DevicePanel. The list has an optional banner header, a
 * pull-to-refresh frame and an all-devices switch. initView creates the Handler, the header, the
 * adapter and the refresh handler; onStart posts a list refresh, and release cancels pending work
 * and clears the Handler. The fragment is also the adapter's DeviceActionListener: it opens device
 * details, confirms deletes and shows the rename dialog. The small listener and runnable classes
 * call back into its package-private fields.
 */
package cn.calvito.jmwifi.activity.home.devices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.input.InputDialog;
import cn.calvito.jmwifi.view.MyListView;
import cn.calvito.publicble.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表页面
 */
public class DevicesFragment extends DevicePanel implements DeviceListAdapter.DeviceActionListener {
    /**
     * Read by PtrRefreshHandler to decide whether a pull may start.
     */
    MyListView listView;
    DeviceListAdapter adapter;
    /**
     * Created in initView and set to null in release; onStart skips its refresh while this is
     * null.
     */
    Handler handler;
    InputDialog inputDialog;
    private BaseDialog loadingDialog;
    /**
     * When false, PtrRefreshHandler refuses every pull-to-refresh.
     */
    boolean refreshEnabled = true;
    private PtrClassicFrameLayout ptrLayout;
    private ImageView allIcon;
    private LinearLayout allDeviceLayout;
    private View headerView;
    private ConvenientBanner banner;
    /**
     * Drawable resource ids, one per banner page.
     */
    private List<Integer> bannerImages;

    public DevicesFragment(final Activity activity) {
        super(activity);
    }

    /**
     * 检查是否有设备打开
     */
    final boolean isAnyDeviceOpen() {
        // Only devices of type TYPE_BLE are checked; the first open one ends the loop.
        for (BaseDevice device : DataManager.getInstance().getDevicesByType(BaseDevice.TYPE_BLE)) {
            if (device.isOpen()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        // Before initView or after release there is no Handler, so no refresh is queued.
        if (handler == null) {
            return;
        }
        // Posted, not run directly, so the refresh happens on a later pass of the Handler's queue.
        handler.post(new NotifyDevicesRunnable(this));
    }

    @Override
    public void onAdapterAttached() {

    }

    @Override
    public void release() {
        // Drops pending loading-dismiss and refresh-complete callbacks before the Handler is
        // discarded.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_devices;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * 刷新设备
     */
    public void refreshDeviceList() {
        if (adapter != null) {
            // A copy, so sorting and removal inside the adapter do not change DataManager's
            // collection.
            List<BaseDevice> devices = new ArrayList<>(DataManager.getInstance().getUniqueDevices());
            adapter.setDevices(devices);
            LogUtils.e("notifyDevicesChange:" + devices.size());
            if (adapter.getCount() > 0) {
                if (allIcon != null) {
                    // btn_bluetooth_a is shown while any BLE device is on, btn_bluetooth_b
                    // otherwise.
                    allIcon.setImageResource(isAnyDeviceOpen() ? R.drawable.btn_bluetooth_a : R.drawable.btn_bluetooth_b);
                }
                setupAllDeviceButton(headerView);
            }
        }
    }

    public void onRefreshComplete() {
            // Run by DelayedRefreshRunnable 3000 ms after a pull starts.
            ptrLayout.refreshComplete();
    }

    private void setupAllDeviceButton(View headerView) {
        // The header views are looked up once and cached; the layout is made visible only the
        // first time. The click listener is replaced on every call.
        if (MyApplication.getInstance().isShowAllDeviceSwitch()) {
            if(allDeviceLayout== null) {
                allDeviceLayout = headerView.findViewById(R.id.llayout_all_device);
                allDeviceLayout.setVisibility(View.VISIBLE);
            }
            if (allIcon == null) {
                allIcon = headerView.findViewById(R.id.iv_all_icon);
            }
            allIcon.setOnClickListener(new AllDeviceToggleListener(this));
        }
    }

    @Override
    public void initView(View rootView) {
        // Created first, because onStart, openDeviceInfo and the refresh handler all post to it.
        handler = new Handler();
        //下拉刷新
        ptrLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.fragment_devcies_ptrllout);
        //轮播图
        headerView = View.inflate(activity, R.layout.head_device, null);
        // With the banner hidden, a static background image takes its place.
        if (MyApplication.getInstance().isHideBanner()) {
            headerView.findViewById(R.id.iv_pager_devices_bg).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.vp_pager_devices).setVisibility(View.GONE);
        } else {
            banner = headerView.findViewById(R.id.vp_pager_devices);
            bannerImages = new ArrayList<>();
            bannerImages.add(R.drawable.ic_bar_480px);
            // The middle image is added only when the package name lacks "jmwifi", giving three
            // pages instead of two.
            if (!activity.getPackageName().contains("jmwifi")) {
                bannerImages.add(R.drawable.ic_bar_480px_2);
            }
            bannerImages.add(R.drawable.ic_bar_480px_3);
            banner.setPages(new BannerHolderCreator(this), bannerImages).
                    setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            banner.setCanLoop(true);
            // Turns to the next page every 3000 ms and loops back to the first.
            banner.startTurning(3000);
        }

        listView = (MyListView) rootView.findViewById(R.id.lv_new_device);
        // The header is added before setAdapter, the order that older ListView versions require
        // for headers.
        listView.addHeaderView(headerView);
        List<BaseDevice> uniqueDevices = new ArrayList<>(DataManager.getInstance().getUniqueDevices());
        adapter = new DeviceListAdapter(activity, uniqueDevices);
        listView.setAdapter(adapter);

        // Registers the fragment as the adapter's action listener; the onAdapterAttached callback
        // that follows does nothing here.
        adapter.setActionListener(this);

        //下拉刷新
        ptrLayout.setPtrHandler(new PtrRefreshHandler(this));
        ptrLayout.setLastUpdateTimeRelateObject(this);
        // Created once here and reused by openDeviceInfo and dismissLoading.
        loadingDialog = DialogUtils.getLoadingWithNothingDialog(activity);
    }

    @Override
    public void showRenameDialog(int pos, BaseDevice baseDevice) {
        // A new dialog each time, kept in a field so RenameDeviceCallback can dismiss it after a
        // valid name.
        inputDialog = new InputDialog(activity);
        inputDialog.setTitleHintContentRes(R.string.input_name, R.string.hint_input_name_and_hint, R.string.empty);
        inputDialog.setConfirmListener(new RenameDeviceCallback(this, baseDevice));
        inputDialog.show();
    }

    public void refreshDevices(int pos) {
        if (adapter != null) {
            List<BaseDevice> devices = new ArrayList<>();
            devices.addAll(DataManager.getInstance().getUniqueDevices());
            // Same list reload as refreshDeviceList, without updating the all-devices icon.
            adapter.setDevices(devices);
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * True while the list is scrolled away from its top, so a downward drag scrolls it instead of
     * pulling to refresh.
     */
    public boolean canScrollUp() {
        return listView.canScrollVertically(-1);
    }

    @Override
    public void openDeviceInfo(int position, BaseDevice baseDevice) {
        // The loading dialog covers the start of the new screen and is dismissed 1000 ms later by
        // DismissLoadingRunnable.
        loadingDialog.show();
        handler.postDelayed(new DismissLoadingRunnable(this), 1000);
        // Detaches all observers from the device before leaving this screen.
        baseDevice.deleteObservers();
        Intent intent = new Intent(activity, DeviceInfoActivity.class);
        intent.putExtra("meshAddress", baseDevice.meshAddress);
        // The details screen receives only the mesh address and returns with request code 600.
        activity.startActivityForResult(intent, 600);
    }

    @Override
    public void confirmDelete(BaseDevice baseDevice) {
        if (baseDevice == null) {
            return;
        }
        // BLE devices need confirmation in a dialog; any other type is deleted and removed from
        // the list at once.
        if (baseDevice.getType() == BaseDevice.TYPE_BLE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.hint_title);
            // The stronger main-device warning is used only in local mode, for the device at the
            // connected mesh address.
            if (MyApplication.connectedMeshAddress != -1 && baseDevice.meshAddress == MyApplication.connectedMeshAddress && !MyApplication.getInstance().isRemoteMode()) {
                builder.setMessage(R.string.config_delete_main_device);
            } else {
                builder.setMessage(R.string.config_delete_device);
            }
            builder.setNegativeButton(activity.getString(R.string.canlce_txt), new DialogCancelListener(this));
            builder.setPositiveButton(activity.getString(R.string.dialog_ok), new DeleteDeviceListener(this, baseDevice));
            builder.show();
        } else {
            baseDevice.deleteDevice();
            adapter.removeDevice(baseDevice);
        }
    }

    /**
     * A banner page that shows one image; createView builds the ImageView and UpdateUI sets its
     * drawable from the page's resource id.
     */
    static class BannerImageHolder implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, final int position, Integer data) {
            imageView.setImageResource(data);
        }

        @Override
        public View createView(Context context) {
            // 你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches each banner image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
    }


}
