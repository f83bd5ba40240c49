/*
 * Runs the home screen, a view pager with device, group, scene and server pages that the bottom
 * foot bar switches between. onCreate builds the toolbar, foot bar and pages, then registers a
 * Bluetooth state receiver and subscribes to EventNotifier. Data-change events become message 400,
 * which MainHandler handles by refreshing every page on the main thread. needRefresh links the
 * lifecycle steps: onStop sets it, MainHandler drops messages while it is set, and onResume clears
 * it and refreshes once.
 */
package cn.calvito.jmwifi.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.BaseActivity;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.data.DataType;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValue;
import cn.calvito.base.model.NameValueCode;
import cn.calvito.base.model.NameValueHolder;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.base.view.MyViewPager;
import cn.calvito.blemodeule.BleMeshSdk;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.addble.AddBleLightActivity;
import cn.calvito.blemodeule.utils.LightUtils;
import cn.calvito.jmwifi.activity.add_groups.GroupActivity;
import cn.calvito.jmwifi.activity.debug.DebugActivity;
import cn.calvito.jmwifi.activity.home.banner.BannerPagerAdapter;
import cn.calvito.jmwifi.activity.home.devices.DevicesFragment;
import cn.calvito.jmwifi.activity.home.group.menu.GroupsPage;
import cn.calvito.jmwifi.activity.home.pager.scene.ScenePage;
import cn.calvito.jmwifi.activity.home.server.ServerPager;
import cn.calvito.jmwifi.bean.FoorItem;
import cn.calvito.jmwifi.view.MyFoorBar;
import cn.calvito.publicble.R;

import com.telink.bluetooth.TelinkLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView, MyFoorBar.OnChangedListener, View.OnClickListener, Observer {
    private static final String TAG = MainActivity.class.getSimpleName();
    private BroadcastReceiver bluetoothReceiver = new BluetoothStateReceiver(this);
    MyFoorBar footBar;
    MyViewPager viewPager;

    Dialog loadingDialog;
    List<DevicePanel> pages;
    DevicesFragment deviceTab;
    private GroupsPage groupTab;
    private ScenePage sceneTab;
    private ServerPager serverTab;
    private TopToolbar toolbar;
    private long lastBackPressTime;

    boolean tabsReady = false;
    /**
     * These throttle flags are cleared when the scene or group tab stops or starts data listeners.
     * ResetSceneTabTask or ResetGroupTabTask sets them back 2000 ms later, so repeated taps inside
     * that window do not repeat the call.
     */
    boolean sceneTabReady = true;
    boolean groupTabReady = true;
    /**
     * Holds true from onStop until the next onResume; meanwhile MainHandler ignores all messages
     * and onResume makes up for them with one refreshTabs call.
     */
    boolean needRefresh;

    @SuppressLint("HandlerLeak")
    private Handler handler = new MainHandler(this);
    private boolean firstResume = true;


    private boolean receiverRegistered;

    private int downX, downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://按下时先还原所有页面的下拉状态
                deviceTab.setRefreshEnabled(false);
                groupTab.setRefreshing(false);
                sceneTab.setRefreshing(false);
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                deviceTab.setRefreshEnabled(!deviceTab.canScrollUp() && ev.getRawY() - downY > 200);
                groupTab.setRefreshing(!groupTab.canScrollUp() && ev.getRawY() - downY > 200);
                sceneTab.setRefreshing(!sceneTab.canScrollUp() && ev.getRawY() - downY > 200);
                break;
            case MotionEvent.ACTION_UP:
                deviceTab.setRefreshEnabled(false);
                groupTab.setRefreshing(false);
                sceneTab.setRefreshing(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private int selectedIndex = -1;


    /**
     * Data loading starts last, after the observer is added, so that events from the load reach
     * this activity; onCreate calls this only after initPages, so the pages exist.
     */
    private void registerListeners() {
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, filter);

        // 监听发现设备新增和数据更改
        EventNotifier.getInstance().addObserver(this);
        MyApplication.getInstance().loadData();
    }

    /**
     * The null checks let this run before initPages; the device page refreshes both its list and
     * its state.
     */
    final void refreshTabs() {
        if (deviceTab != null) {
            deviceTab.refreshDeviceList();
            deviceTab.onStart();
        }
        if (groupTab != null) {
            groupTab.onStart();
        }
        if (sceneTab != null) {
            sceneTab.onStart();
        }
    }

    /**
     * Holds the code of a DEVICE_ADD event of type GROUPS; a request-500 result opens
     * GroupActivity only when its GROUPID matches.
     */
    private int pendingGroupId = -1;

    @Override
    public void finish() {
        unregisterReceiver(bluetoothReceiver);
        handler.removeCallbacksAndMessages(null);
        deviceTab.release();
        groupTab.release();
        sceneTab.release();
        super.finish();

    }

    @Override
    public void initViews() {
        footBar = findViewById(R.id.main_foot_bar);
        viewPager = findViewById(R.id.main_vp);
    }

    public void reloadData() {
        MyApplication.getInstance().loadData();
    }

    public void initFootBar() {
        footBar.setItems(presenter.getTabItems());
        footBar.setOnChangedListener(this);
    }

    public void initToolbar() {
        toolbar = new TopToolbar(this);
        toolbar.createAndBind((ViewGroup) getContentView());
        toolbar.setImageViewStyle(R.id.iv_right, R.drawable.ic_add_white, this);
        toolbar.getContentView().findViewById(R.id.iv_left).setOnClickListener(this);
        setDefaultTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        TelinkLog.e("[MainActivity onActivityResult]" + requestCode);
        switch (requestCode) {
            case 123:
                DataManager.getInstance().refreshAll();
                handler.postDelayed(new ReloadTask(this), 200);
                break;
            case 400:
                break;
            case 500:
                if (resultCode == Activity.RESULT_OK) {
                    int groupId = data.getIntExtra("GROUPID", -1);
                    if (groupId != -1) {
                        if (pendingGroupId == groupId) {
                            Intent intent = new Intent(this, GroupActivity.class);
                            intent.putExtra("groupId", pendingGroupId);
                            startActivity(intent);
                        }
                        DataManager.getInstance().startListeners();
                    }
                }
                break;
            case 600:
                if (resultCode == Activity.RESULT_OK) {
                    DataManager.getInstance().clearAll();
                    reloadData();
                }
                break;
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    int currenId = data.getIntExtra("setSceneCurrenId", -1);
                    if (currenId != -1) {
                        sceneTab.setSelectedScene(currenId);
                        DataManager.getInstance().stopListeners();
                    }
                }
                break;
            case 900:
                TelinkLog.e("[MainActivity onActivityResult] 定位成功");
                startService(new Intent(this, TelinkLightService.class));
                BleMeshSdk.getInstance().startLogin();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // Opens the add-light screen only when LightUtils reports Bluetooth enabled; its
                // result comes back as request 123.
                if (LightUtils.checkBluetoothEnabled(MainActivity.this)) {
                    startActivityForResult(new Intent(MainActivity.this, AddBleLightActivity.class), 123);//添加蓝牙灯的activity
                }
                break;
            case R.id.iv_left:
                final Intent intent = new Intent(MainActivity.this, DebugActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");

        // The toolbar and pages are built before registerListeners because tab selections and
        // observer callbacks use those fields.
        initToolbar();
        initFootBar();
        initPages();

        loadingDialog = DialogUtils.getLoadingWithNothingDialog(this);
        if (!receiverRegistered)
            registerListeners();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        EventNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            long pressTimeInterval = System.currentTimeMillis() - lastBackPressTime;
            if (pressTimeInterval < 2000) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return true;
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.warn(R.string.press_again_to_exit_app);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses the device page while the screen is hidden; onResume resumes it again.
        super.onPause();
        if (deviceTab != null)
            deviceTab.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adds this activity as an observer again on every resume, then catches up with one
        // refresh if messages were skipped after onStop.
        EventNotifier.getInstance().addObserver(this);
        if (needRefresh) {
            needRefresh = false;
            refreshTabs();
        }
        if (deviceTab != null)
            deviceTab.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        needRefresh = true;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * The order in which pages are added fixes pager indexes 0 to 3, and those indexes must match
     * the page positions given to the FoorItem entries in MainPresenter.
     */
    public void initPages() {
        this.pages = new ArrayList<>();
        deviceTab = new DevicesFragment(this);
        pages.add(deviceTab);
        groupTab = new GroupsPage(this);
        pages.add(groupTab);
        sceneTab = new ScenePage(this);
        pages.add(sceneTab);
        serverTab = new ServerPager(this);
        pages.add(serverTab);
        viewPager.setAdapter(new BannerPagerAdapter(pages));
        viewPager.addOnPageChangeListener(new PageSelectedListener(this));
    }

    public void setDefaultTitle() {
        toolbar.setTitle(getString(R.string.foot_device));
    }

    /**
     * The group and scene pages show their count against 16, capped at 16. Example: 5 groups gives
     * "<name>(5/16)" and 20 groups gives "<name>(16/16)".
     */
    public void updateTitle() {
        if (viewPager.getCurrentItem() == 0) {
            toolbar.setTitle(getString(R.string.foot_device));
        } else if (viewPager.getCurrentItem() == 1) {
            if (DataManager.getInstance().getGroups().size() >= 16) {
                toolbar.setTitle(presenter.getTabItems().get(1).getTabName() + "(16/16)");
            } else {
                toolbar.setTitle(presenter.getTabItems().get(1).getTabName() + "(" + DataManager.getInstance().getGroups().size() + "/16)");
            }
        } else if (viewPager.getCurrentItem() == 2) {
            if (DataManager.getInstance().getScenes().size() >= 16) {
                toolbar.setTitle(presenter.getTabItems().get(2).getTabName() + "(16/16)");
            } else {
                toolbar.setTitle(presenter.getTabItems().get(2).getTabName() + "(" + DataManager.getInstance().getScenes().size() + "/16)");
            }
        } else if (viewPager.getCurrentItem() == 3) {
            toolbar.setTitle(getString(R.string.server_txt));
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof NameValue) {
            NameValue nv = (NameValue) arg;
            if (!nv.key.equals("Add_wifi_success") && nv.key.equals("UPDATE_GROUP_PAGER")) {
                //群组页面 更新
                groupTab.onStart();
            }
        } else if (arg instanceof NameValueCode) {
            //添加 删除 修改Data
            NameValueCode nvc = (NameValueCode) arg;
            if (nvc.key.equals("DEVICE_ADD")) {
                handler.sendEmptyMessage(400);

                DataType type = (DataType) nvc.value;
                if (type == DataType.GROUPS) {
                    pendingGroupId = nvc.code;
                }
            } else if (nvc.key.equals("DEVICE_UPDATE")) {
                handler.sendEmptyMessage(400);
            } else if (nvc.key.equals("DEVICE_DEL")) {
                handler.sendEmptyMessage(400);
            }
        } else if (arg instanceof NameValueHolder) {
            NameValueHolder nvh = (NameValueHolder) arg;
            if (nvh.key.equals("logining")) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                    // The dialog closes itself after 5000 ms if logining_success never arrives;
                    // the isShowing check prevents a second show and timer.
                    handler.postDelayed(new DismissDialogTask(this), 5000);
                }
            } else if (nvh.key.equals("logining_success")) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onTabSelected(FoorItem tab) {
        int tabNameResId = tab.getTabNameResId();
        if (tab.getPagePos() >= 0) {
            viewPager.setCurrentItem(tab.getPagePos());
            toolbar.setRightButtonVisible(tab.getPagePos() == 0);
            updateTitle();

        }
        switch (tabNameResId) {
            case R.string.server_txt:
                toolbar.setTitle(tab.getTabName());
                if (deviceTab != null) {
                    deviceTab.onPause();
                }
                break;
            case R.string.foot_device:
                setDefaultTitle();
                if (deviceTab != null)
                    deviceTab.onResume();
                break;
            case R.string.foot_scene:
                if (sceneTabReady && DataManager.getInstance().getScenes().size() <= 16) {
                    sceneTabReady = false;
                    DataManager.getInstance().stopListeners();
                    handler.postDelayed(new ResetSceneTabTask(this), 2000);
                }
                toolbar.setTitle(tab.getTabName() +
                        "(" + Math.min(DataManager.getInstance().getScenes().size(), 16) + "/16)");
                if (deviceTab != null) {
                    deviceTab.onPause();
                }
                break;
            case R.string.foot_group:
                if (groupTabReady && DataManager.getInstance().getGroups().size() <= 16) {
                    groupTabReady = false;
                    DataManager.getInstance().startListeners();
                    handler.postDelayed(new ResetGroupTabTask(this), 2000);
                }
                toolbar.setTitle(tab.getTabName() +
                        "(" + Math.min(DataManager.getInstance().getGroups().size(), 16) + "/16)");
                if (deviceTab != null) {
                    deviceTab.onPause();
                }
                break;
            case R.string.voice_txt:
                try {
                    // The speech screen is looked up by class name at run time; if loading or
                    // starting it fails, the exception is only printed.
                    Class cl = Class.forName("cn.calvito.speechbase.activity.SpeechActivity");
                    Intent intent = new Intent(MainActivity.this, cl);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            default:
                break;
        }


    }
}
