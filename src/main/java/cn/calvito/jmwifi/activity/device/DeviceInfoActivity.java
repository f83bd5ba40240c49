/*
 * Shows the control screen for one lighting device. The "meshAddress" intent extra picks a
 * BaseDevice from DataManager, and the presenter builds the panels that showPages wires into the
 * view pager and tab bar. Setup posts delayed mode, time and alarm queries on mHandler; for type 2
 * devices it also checks the firmware version through OtaVersionListener. Replies arrive in update
 * via EventNotifier and are forwarded to the time, mode and first pages, or they close the screen.
 * finish undoes every registration, and slot 3 of pages is treated as the music slot throughout.
 */
package cn.calvito.jmwifi.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.BaseActivity;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.base.ToolbarNavigationBuilder;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.TimeBean;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.data.DataType;
import cn.calvito.base.model.CodeValue;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValue;
import cn.calvito.base.model.NameValueCode;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.base.view.MyViewPager;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.jmwifi.activity.device.pages.LightRgbPage;
import cn.calvito.jmwifi.activity.device.pages.music.MusicDevicePage;
import cn.calvito.jmwifi.activity.device.pages.music.MusicMicPage;
import cn.calvito.jmwifi.utils.GuideUtil;
import cn.calvito.publicble.R;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class DeviceInfoActivity extends BaseActivity<DeviceInfoView, DeviceInfoPresenter> implements DeviceInfoView, Observer {
    MyViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Null until showPages receives the panels; every later lookup indexes this list, and slot 0
     * and slot 3 have fixed meanings.
     */
    List<DevicePanel> pages;
    public int pageIndex;
    BaseDevice device;
    ImageView bgImage;
    AlphaAnimation fadeOutAnim;
    AlphaAnimation fadeInAnim;
    /**
     * Power state the background was last drawn for; ChangeBgAlphaTask compares against it, so the
     * fade runs only when the state flips.
     */
    boolean deviceOn;
    /**
     * Set by HardwareInfoCallback; finish dismisses it if it is still showing.
     */
    AlertDialog infoDialog;
    private ToolbarNavigationBuilder titleBar;
    /**
     * Read from the "isGotoMic" extra; for an RGB device it schedules SelectMusicTabTask 500 ms
     * after setup, and finish clears it.
     */
    boolean gotoMic;
    /**
     * Set by OtaCheckTask; onStop dismisses it when the screen leaves the foreground.
     */
    MaterialDialog updateDialog;
    /**
     * The same literal 1 that OtaConfirmListener passes when it opens the firmware update screen;
     * RESULT_OK coming back closes this screen with RESULT_OK.
     */
    private final int otaRequestCode = 1;
    private int deviceType;
    /**
     * Both icon arrays are indexed by tab position and have four entries, so tabs 0 to 3 are the
     * only positions createTabView and TabSelectedListener can draw.
     */
    int[] tabIconsNormal = new int[]{R.drawable.btn_light, R.drawable.btn_model, R.drawable.btn_time, R.drawable.btn_music};
    /**
     * tabIconsSelected[i] is the highlighted counterpart of tabIconsNormal[i].
     */
    int[] tabIconsSelected = new int[]{R.drawable.btn_light_b, R.drawable.btn_model_b, R.drawable.btn_time_b, R.drawable.btn_music_b};

    @Override
    protected void initViews() {
        //判定当前是否为jmwifi 版本
        if ("com.example.publicble".toLowerCase().contains("jmwifi")) {
            // The fourth tab gets the microphone icons when the package literal contains "jmwifi";
            // otherwise it keeps the music icons the field initializers set.
            tabIconsNormal = new int[]{R.drawable.btn_light, R.drawable.btn_model, R.drawable.btn_time, R.drawable.ic_mic_b_108px};
            tabIconsSelected = new int[]{R.drawable.btn_light_b, R.drawable.btn_model_b, R.drawable.btn_time_b, R.drawable.ic_mic_108px};
        } else {
            tabIconsNormal = new int[]{R.drawable.btn_light, R.drawable.btn_model, R.drawable.btn_time, R.drawable.btn_music};
            tabIconsSelected = new int[]{R.drawable.btn_light_b, R.drawable.btn_model_b, R.drawable.btn_time_b, R.drawable.btn_music_b};
        }
        viewPager = (MyViewPager) findViewById(R.id.vp_device);
        tabLayout = (TabLayout) findViewById(R.id.tab_device);
        bgImage = (ImageView) findViewById(R.id.iv_device_bg);

        // Two 800 ms linear fades; setFillAfter keeps the background at the final alpha. fadeOut
        // (1 to 0) plays when the light turns on and fadeIn (0 to 1) when it turns off.
        fadeOutAnim = new AlphaAnimation(1f, 0f);
        fadeOutAnim.setDuration(800);
        fadeOutAnim.setFillAfter(true);
        fadeOutAnim.setRepeatCount(0);
        fadeOutAnim.setRepeatMode(Animation.RESTART);
        fadeOutAnim.setInterpolator(new LinearInterpolator());
        fadeInAnim = new AlphaAnimation(0f, 1f);
        fadeInAnim.setDuration(800);
        fadeInAnim.setFillAfter(true);
        fadeInAnim.setRepeatCount(0);
        fadeInAnim.setInterpolator(new LinearInterpolator());
        fadeInAnim.setRepeatMode(Animation.RESTART);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_device_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // init uses presenter, getContentView and mHandler, so it runs only after super.onCreate
        // has set up the activity.
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // initViewByDevice must run first because it assigns device, which initTitleBar and the
        // alpha check below read.
        initViewByDevice();//初始化当前设备，检查设备升级，查询所需要的状态
        initTitleBar();
        // A light that is already on starts with a transparent background, the same end state
        // fadeOutAnim leaves.
        if (device != null && device.isOpen()) {
            bgImage.setAlpha(0f);
        }
    }


    public void initTitleBar() {
        titleBar = new ToolbarNavigationBuilder(this);
        ViewGroup rootView = (ViewGroup) getContentView();
        titleBar.createAndBind(rootView);

        titleBar.setImageViewStyle(R.id.iv_left, R.drawable.ic_back_white,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In music mode the first back tap only leaves music mode; a second tap
                        // closes the screen.
                        if (isMusicModeOn()) {//音乐模式的时候，返回键可以退出音乐模式
                            exitMusicMode();
                        } else {
                            finish();
                        }

                    }
                });
        // The info button appears only for type 1 devices reached over LAN; tapping it requests
        // hardware info, which is shown in infoDialog.
        if (device != null && device.getType() == BaseDevice.TYPE_WIFI && device.isLan) {
            titleBar.setImageViewStyle(R.id.iv_right, R.drawable.ic_action_info, new HardwareInfoClickListener(this));
        }
        if (device != null && device.getName() != null)
            titleBar.setTitle(device.getName());


    }


    /**
     * The music flag lives on the detail page of a MusicDevicePage in slot 3. With a page count
     * other than four, or another page type there, the result is false.
     */
    public boolean isMusicModeOn() {
        if (pages.size() == 4 && pages.get(3) instanceof MusicDevicePage) {
            return ((MusicDevicePage) pages.get(3)).getDetailPage().playing;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The firmware update finished, so this screen hands RESULT_OK back and closes.
            case otaRequestCode:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            // Request 100 returns the id of an added mode in "addModeId"; -1 means none was sent.
            case 100:
                if (resultCode == RESULT_OK) {
                    int addModeId = data.getIntExtra("addModeId", -1);
                    if (addModeId != -1) {

                        if (presenter.getModePage() != null) {
                            presenter.getModePage().selectMode(addModeId, true);
                        }
                        // Only packages whose name contains "jmwifi" send queryMode(0, id, 0) at
                        // once. All packages get queryMode(10, id, 0) 150 ms later through
                        // QueryModeTask.
                        if (this.getPackageName().contains("jmwifi")) {
                            device.queryMode(0, addModeId, 0);
                        }
                        // Posting on mHandler means finish cancels this query if the screen closes
                        // first.
                        mHandler.postDelayed(new QueryModeTask(this, addModeId), 150);
                    }
                }
                //修改模式信息
                break;
            // Request 300 returns a TimeBean under "data". AddAlarmThread sends it off the main
            // thread because it sleeps 150 ms between the add and the query.
            case 300:
                if (resultCode == RESULT_OK) {
                    TimeBean timeBean = (TimeBean) data.getSerializableExtra("data");
                    if (timeBean != null) {
                        new AddAlarmThread(this, timeBean).start();
                    }
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The guide layout depends on two flags. Example: first page LightRgbPage with isY gives
        // rgbwy, LightRgbPage without isY gives rgbw, another first page with isY gives wy, and
        // otherwise w.
        GuideUtil.getInstance().initLayoutGuide(this, pages.get(0) instanceof LightRgbPage ? device
                .isY ? R.layout.activity_guide_rgbwy_view : R.layout.activity_guide_rgbw_view : device
                .isY ? R.layout.activity_guide_wy_view : R.layout.activity_guide_w_view);
        // Only the visible page restarts music work: a MusicDevicePage gets onStart and a
        // MusicMicPage resumes recording. After that, every page gets onResume.
        int item = viewPager.getCurrentItem();
        if (pages.get(item) instanceof MusicDevicePage) {
            pages.get(item).onStart();
        } else if (pages.get(item) instanceof MusicMicPage) {
            ((MusicMicPage) pages.get(item)).startRecord();
        }
        for (DevicePanel page : pages) {
            page.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The firmware prompt is dismissed when the screen leaves the foreground.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    private void initViewByDevice() {
        // The observer is registered before any query is posted, so replies to those queries reach
        // update.
        EventNotifier.getInstance().addObserver(this);
        int meshAddress = getIntent().getIntExtra("meshAddress", -1);
        gotoMic = getIntent().getBooleanExtra("isGotoMic", false);
        // A missing extra gives -1; any negative address, or an address with no device in
        // DataManager, closes the screen at once.
        if (meshAddress >= 0) {
            LogUtils.e("DeviceInfoActivity:initViewByDevice");
            BaseDevice device = DataManager.getInstance().getDevices().get(meshAddress);
            if (device != null) {
                this.device = device;
                deviceType = device.getType();
                // Type 2 devices get a device info query. If the device is the mesh node currently
                // connected, they also get a version request and an OtaVersionListener that offers
                // a firmware update.
                if (deviceType == BaseDevice.TYPE_BLE) {
                    //进行固件升级检查
                    device.queryDeviceInfo();
                    // Only the low 8 bits are compared; for example, addresses 0x0105 and 0x0205
                    // both reduce to 0x05 and count as the connected device.
                    if ((MyApplication.connectedMeshAddress & 0xff) == (device.meshAddress & 0xff)) {
                        device.getVersion();
                        TelinkLightService.getInstance().setDataListener(new OtaVersionListener(this, device));
                    }
                }

                // Custom-mode devices stagger their queries: all modes at 100 ms, time at 1400 ms,
                // alarms at 1800 ms. Other devices query alarms at 500 ms and use QueryTimeTask2
                // at 1400 ms.
                if (device.isSupportCustomMode) {
                    //自定义模式才需要查询
                    mHandler.postDelayed(new QueryAllModesTask(this), 100);
                    mHandler.postDelayed(new QueryTimeTask(this), 1400);
                    // The alarm query is skipped only when the alarm count is nonzero and the list
                    // already holds that many. For example, sum 3 with 3 beans skips, while sum 3
                    // with 2 beans, or sum 0, queries.
                    if (device.getAlarmSum() != 0 && device.getAlarmSum() == device.getAlarmBeanList().size()) {
                        LogUtils.e("DeviceInfoActivity:闹钟个数够了,无需获取时间");
                    } else {
                        //请求获取闹钟数据
                        mHandler.postDelayed(new QueryAlarmTask(this), 1800);

                    }
                } else {
                    mHandler.postDelayed(new QueryTimeTask2(this), 1400);
                    if (device.getAlarmSum() != 0 && device.getAlarmSum() == device.getAlarmBeanList().size()) {
                        LogUtils.e("DeviceInfoActivity:闹钟个数够了,无需获取时间");
                    } else {
                        //请求获取闹钟数据
                        mHandler.postDelayed(new QueryAlarmTask2(this), 500);

                    }
                }
                // Seeding deviceOn from the current state means the first DEVICE_UPDATE animates
                // only if the power state has changed.
                deviceOn = device.isOpen();
                presenter.loadPages(device, this, true);
            } else {
                finish();
            }
        } else {
            finish();
        }
        // this.device is still null after a finish above, so this check also covers the
        // closed-screen paths.
        if (this.device != null && this.device.isRGB && gotoMic) {
            mHandler.postDelayed(new SelectMusicTabTask(this), 500);
        }
    }

    public void exitMusicMode() {
        // The device flag is cleared before the detail page stops music mode; nothing happens
        // unless slot 3 holds a MusicDevicePage.
        if (pages.size() == 4 && pages.get(3) instanceof MusicDevicePage) {
            device.isMusicMode = false;
            ((MusicDevicePage) pages.get(3)).getDetailPage().leaveMusicModeAndPause();
        }
    }

    public void refreshMusicPage() {
        if (pages.size() == 4 && pages.get(3) instanceof MusicDevicePage) {
            ((MusicDevicePage) pages.get(3)).getDetailPage().playWithPermission();
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o instanceof CodeValue) {
            //收到了码和数据
            CodeValue codeValue = (CodeValue) o;
            if (presenter.getTimePage() != null) {
                // The raw reply bytes go to the time page together with their code; nothing
                // happens while there is no time page.
                presenter.getTimePage().handleDeviceData(codeValue.code, (byte[]) codeValue.value);
            }
        } else if (o instanceof NameValueCode) {
            NameValueCode valueCode = (NameValueCode) o;

            if (valueCode.key.equals("TIME_CHANGE")) {
                if (presenter.getTimePage() != null) {
                    presenter.getTimePage().refreshAlarms();
                }
            } else if (valueCode.key.equals("DEVICE_DEL")) {//当前的设备被删除
                //判断是否为当前的灯
                if (valueCode.value == DataType.DEVICES && valueCode.code == device.meshAddress) {
                    runOnUiThread(new DisconnectFinishTask(this));
                }
            } else if (valueCode.key.equals("DEVICE_MODE_UPDATE")) {
                //判断是否为当前的灯
                if (valueCode.value == DataType.DEVICES && valueCode.code == device.meshAddress) {
                    LogUtils.e("更新modePage");
                    if (presenter.getModePage() != null) {
                        presenter.getModePage().refreshModes();
                    }
                }
            } else if (valueCode.key.equals("DEVICE_UPDATE")) {//添加的时候 或者有改动的地方
                // Re-reads the device from DataManager by mesh address and gives that object to
                // every page, so pages stop using a replaced instance. Then page 0 restarts, the
                // background fades to the new on/off state, and the modes refresh.
                if (valueCode.value == DataType.DEVICES) {
                    if (pages != null) {
                        BaseDevice device = DataManager.getInstance().getDevices().get(this.device.meshAddress);
                        if (device != null && pages.size() > 0 && pages.get(0) != null) {
                            for (DevicePanel devicePanelPage : this.pages) {
                                devicePanelPage.device = device;
                            }
                            pages.get(0).onStart();
                            changeBgAlpha(device.isOpen());
                        }
                        if (presenter.getModePage() != null) {
                            presenter.getModePage().refreshModes();
                        }
                    }
                }
            }
        } else if (o instanceof NameValue) {
            NameValue valueCode = (NameValue) o;
            // Losing wifi closes the screen only for type 1 devices.
            if (valueCode.key.equals("wifi_disable")) {
                if (device != null && device.getType() == BaseDevice.TYPE_WIFI) {
                    finish();
                }
            }
        }

    }

    @Override
    public void finish() {
        gotoMic = false;
        // Teardown mirrors setup: it clears the listener OtaVersionListener installed, the info
        // dialog, the hardware info callback and the EventNotifier observer.
        if (TelinkLightService.getInstance() != null) {
            TelinkLightService.getInstance().setDataListener(null);
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        if (device != null) {
            device.setOnGetHardwareInfoLintener(null);
        }
        EventNotifier.getInstance().deleteObserver(this);
        if (pages != null) {
            for (DevicePanel page : pages) {
                // The music service is stopped and the page's receiver unregistered before
                // page.release, so no playback outlives the page.
                if (page instanceof MusicDevicePage) {
                    MusicDevicePage musicPage = (MusicDevicePage) page;
                    musicPage.getDetailPage().unbindAndStopService();
                    musicPage.getDetailPage().unregisterHomeReceiver();
                }
                page.release();
            }
        }
        if (mHandler != null) {
            // Removing every pending post stops the delayed queries and the tab switch from
            // running after the screen closes. Nulling the handler makes a second finish skip this
            // step.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroy without finish (a rotation, or the system reclaiming the screen) drops the
        // observer and the data listener here, so the singletons do not keep this screen.
        if (!isFinishing()) {
            EventNotifier.getInstance().deleteObserver(this);
            if (TelinkLightService.getInstance() != null) {
                TelinkLightService.getInstance().setDataListener(null);
            }
        }
    }

    public void changeBgAlpha(boolean open) {
        // Posted to the UI thread because update may be called from whatever thread notifies
        // EventNotifier.
        this.runOnUiThread(new ChangeBgAlphaTask(this, open));
    }

    /**
     * Each page supplies its own rootView, so the adapter only attaches and detaches existing
     * views and never inflates anything.
     */
    class DevicePagerAdapter extends PagerAdapter {
        private List<DevicePanel> pages;
        private List<String> titles;

        public DevicePagerAdapter(List<DevicePanel> pages, List<String> titles) {
            this.pages = pages;
            this.titles = titles;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned key is the view itself, which is why isViewFromObject can compare by
            // identity.
            container.addView(pages.get(position).rootView);
            return pages.get(position).rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position).rootView);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public DeviceInfoPresenter createPresenter() {
        return new DeviceInfoPresenter();
    }


    @Override
    public void showPages(List<String> titles, List<DevicePanel> pages) {
        this.pages = pages;
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //  添加tab，设置标题
        for (String title : titles) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            tab.setText(title);
            this.tabLayout.addTab(tab);
        }
        DevicePagerAdapter devicePagerAdapter = new DevicePagerAdapter(pages, titles);
        viewPager.setAdapter(devicePagerAdapter);
        tabLayout.setTabsFromPagerAdapter(devicePagerAdapter);
        this.tabLayout.setSelected(true);
        //  设置自定义的tabview
        setTabViews(titles);
        // A limit of 3 on each side keeps all of up to four pages attached, so their state
        // survives tab switches.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // Page changes drive the page lifecycle and music shutdown, while tab taps move the pager.
        // Together they keep both widgets on the same index.
        viewPager.addOnPageChangeListener(new PageChangeListener(this, pages));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this, titles));
    }


    /**
     * Field initializers run during construction, so this handler exists before onCreate posts its
     * delayed queries and is bound to the thread that constructs the activity.
     */
    private Handler mHandler = new Handler();

    private void setTabViews(List<String> titles) {
        for (int i = 0, length = tabLayout.getTabCount(); i < length; i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            tab.setCustomView(createTabView(i, titles.get(i)));
        }
    }

    /**
     * position indexes the four-entry icon arrays. Tab 0 starts highlighted to match
     * setCurrentItem(0) in showPages.
     */
    public View createTabView(int position, String title) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab_device, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_item);
        ImageView img = (ImageView) v.findViewById(R.id.iv_tab_icon);
        tv.setText(title);
        if (position == 0) {
            img.setImageResource(tabIconsSelected[position]);
            tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            img.setImageResource(tabIconsNormal[position]);
            tv.setTextColor(getResources().getColor(R.color.txt999));
        }
        return v;
    }
}
