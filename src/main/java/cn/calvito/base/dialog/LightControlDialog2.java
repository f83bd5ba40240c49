/*
 * Shows a full-screen dialog holding a pager of control pages for one device. A
 * SingleColorDialogPager always sits at index 0, and unless hideMode is set a ModePager sits at
 * index 1 with its own tab. Tab clicks switch the page, recolor the tabs and resize the pager.
 * Mode clicks reach the DeviceController set by setModeSelector, while onToggle pushes a reported
 * mode into the device and both pages. The constructor's setupPages uses the views and pages list
 * that initView assigns, so initView has to run first.
 */
package cn.calvito.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.base.R;
import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.control.DeviceController;
import cn.calvito.base.dialog2.ModePager;
import cn.calvito.base.dialog2.SingleColorDialogPager;
import cn.calvito.base.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class LightControlDialog2 extends BaseDialog implements View.OnClickListener, ModePager.OnModeClickListener {

    /**
     * Set to -1 until onToggle reports a mode, so onModeClick sends the first click unless a mode
     * id is -1.
     */
    private int currentMode = -1;
    private TextView lightTab;
    private TextView modeTab;
    private MyViewPager pager;
    private SingleColorDialogPager lightPage;
    private ModePager modePage;
    private DeviceController modeSelector;
    private View divider;
    private final Context context;
    private List<DevicePanel> pages;
    private final boolean hideModeTabs;
    private boolean modeFlag;


    public LightControlDialog2(Context context, BaseDevice dev, boolean hideMode) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.device = dev;
        hideModeTabs = hideMode;

        // Needs pages, pager, modeTab and divider, which only initView assigns.
        setupPages();
        updatePagerHeight(false);
    }

    private void setupPages() {
        // The context must be an Activity for these casts to succeed.
        lightPage = new SingleColorDialogPager((Activity) context, device);
        pages.add(lightPage);

        if (!hideModeTabs) {
            modePage = new ModePager((Activity) context, device);
            pages.add(modePage);
            modePage.setOnModeClickListener(this);
        }

        PageAdapter adapter = new PageAdapter(pages);
        pager.setAdapter(adapter);

        // With modes hidden, the mode tab and its divider are removed and the mode tab never gets
        // a click listener, so onClick cannot reach pager index 1.
        if (hideModeTabs) {
            modeTab.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            this.modeTab.setOnClickListener(this);
        }
    }

    public void setModeSelector(DeviceController controller) {
        this.modeSelector = controller;
        this.lightPage.setController(controller);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_dialog_light) {
            lightTab.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            modeTab.setTextColor(getContext().getResources().getColor(R.color.txt999));
            pager.setCurrentItem(0);
            updatePagerHeight(false);
        } else if (id == R.id.tv_dialog_mode) {
            lightTab.setTextColor(getContext().getResources().getColor(R.color.txt999));
            modeTab.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            pager.setCurrentItem(1);
            updatePagerHeight(true);
        }
    }

    @Override
    public void onToggle(boolean flag, int mode) {
        // The mode is copied into the dialog's device and each page's device, then highlighted in
        // the mode page when that page exists.
        currentMode = mode;
        this.device.setMode(mode);
        if (modePage != null) this.modePage.device.setMode(mode);
        this.lightPage.device.setMode(mode);
        modeFlag = flag;
        if (modePage != null) {
            modePage.selectModeById(mode);
        }
    }

    @Override
    public void setDevices(boolean multiple, List<BaseDevice> listDevices) {
        this.multiple = multiple;
        this.lightPage.setDevices(listDevices);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_singal_color_bg;
    }

    @Override
    public void initView(View view) {
        // The window fills the screen so rlayout_all covers the area around the panel and catches
        // outside taps.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowParams);
        pages = new ArrayList();
        lightTab = view.findViewById(R.id.tv_dialog_light);
        modeTab = view.findViewById(R.id.tv_dialog_mode);
        pager = view.findViewById(R.id.vp_dialog_control);
        divider = view.findViewById(R.id.v_dir);

        lightTab.setOnClickListener(this);
        view.findViewById(R.id.rlayout_all).setOnClickListener(new LightDialogDismissListener(this));//点击外部空白处关闭
        view.findViewById(R.id.llayout_control_all).setOnClickListener(new LightDialogBlankClickListener(this));//阻止点击事件外发，防止点击dialog后关闭dialog
    }


    /**
     * The pager height comes from the page about to show: the mode page's content height when
     * hideColor is true, otherwise the light page's pager height.
     */
    private void updatePagerHeight(boolean hideColor) {
        if (hideColor) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    this.modePage.getContentHeight());
            this.pager.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    this.lightPage.getPagerHeight());
            this.pager.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onModeClick(LightMode mode) {
        // A click on the mode already reported by onToggle sends nothing.
        if (currentMode == mode.getModeId()) {
            return;
        }
        if (this.modeSelector != null) {
            // Sends the id of the mode page's selectedMode cut to its low byte, so an id of 200
            // would go out as -56.
            this.modeSelector.sendCommand(this.modePage.selectedMode.getModeId().byteValue(),
                    7, 50);
        }
    }
}
