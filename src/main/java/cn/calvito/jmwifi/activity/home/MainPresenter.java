/*
 * Supplies MainActivity's foot bar items.
 */
package cn.calvito.jmwifi.activity.home;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.presenter.BasePresenter;
import cn.calvito.jmwifi.bean.FoorItem;
import cn.calvito.publicble.R;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {
    private List<FoorItem> tabItems;

    /**
     * The list is built once and cached. Its order is device, group, an optional voice item, scene
     * and server. The second argument is the pager index; voice uses -1, so selecting it opens a
     * screen instead of switching the pager. With voice enabled the scene item is at list index 3
     * while its page is 2.
     */
    public List<FoorItem> getTabItems() {
        if (tabItems == null) {
            tabItems = new ArrayList<>();
            tabItems.add(new FoorItem(R.string.foot_device, 0, R.drawable.ic_tab_dv_b, R.drawable.ic_tab_dv_a, true));
            tabItems.add(new FoorItem(R.string.foot_group, 1, R.drawable.ic_tab_gr_b, R.drawable.ic_tab_gr_a, false));
            if (MyApplication.getInstance().isVoiceEnabled()) {
                FoorItem foorItem = new FoorItem(R.string.voice_txt, -1, R.drawable.ic_voice_256px, R.drawable.ic_voice_256px, false);
                foorItem.setShowText(false);
                foorItem.setHeightDp(60);
                tabItems.add(foorItem);
            }
            tabItems.add(new FoorItem(R.string.foot_scene, 2, R.drawable.ic_tab_scene_b, R.drawable.ic_tab_scene_a, true));
            tabItems.add(new FoorItem(R.string.server_txt, 3, R.drawable.ic_tab_service_b, R.drawable.ic_tab_service_a, false));
        }
        return tabItems;
    }
}
