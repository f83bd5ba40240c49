/*
 * Declares the view callback through which DeviceInfoPresenter hands over tab titles and pages,
 * aligned by index.
 */
package cn.calvito.jmwifi.activity.device;

import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.base.view.BaseView;

import java.util.List;

public interface DeviceInfoView extends BaseView {
    /**
     * 显示添加的页面
     */
    public void showPages(List<String> pageTags, List<DevicePanel> pages);
}
