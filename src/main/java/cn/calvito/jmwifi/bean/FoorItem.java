/*
 * Holds the state of one bottom tab: label, page position, normal and pressed drawables,
 * selection, text visibility and height. The constructor looks up the label string once from its
 * resource through the application instance, so that instance must already exist.
 */
package cn.calvito.jmwifi.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import cn.calvito.base.MyApplication;

public class FoorItem {
    private boolean isSelect = false;// 是否已经选中
    private boolean isShowText = true;// 是否展示文字
    private String tabName;
    private int tabNameResId;
    private int pagePos;// 所在的界面
    private int heightDp = 46;
    @DrawableRes
    private int normalId;
    @DrawableRes
    private int pressId;

    /**
     * isShowText keeps its default of true and heightDp its default of 46, since neither is a
     * constructor argument.
     */
    public FoorItem(@StringRes int tabRes, int pagePos, @DrawableRes int normalId, @DrawableRes int pressId, boolean isSelect) {
        this.tabNameResId = tabRes;
        this.tabName = MyApplication.getInstance().getString(tabRes);
        this.normalId = normalId;
        this.pressId = pressId;
        this.pagePos = pagePos;
        this.isSelect = isSelect;
    }

    public int getHeightDp() {
        return heightDp;
    }

    public int getNormalId() {
        return normalId;
    }

    public int getPagePos() {
        return pagePos;
    }

    public int getPressId() {
        return pressId;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabNameResId() {
        return tabNameResId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowText() {
        return isShowText;
    }

    public void setHeightDp(int heightDp) {
        this.heightDp = heightDp;
    }

    public void setNormalId(int normalId) {
        this.normalId = normalId;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public void setPressId(int pressId) {
        this.pressId = pressId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowText(boolean showText) {
        isShowText = showText;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Only the id changes here; tabName keeps the string resolved in the constructor, so call
     * setTabName too when switching labels.
     */
    public void setTabNameResId(int tabNameResId) {
        this.tabNameResId = tabNameResId;
    }

    @Override
    public String toString() {
        // Leaves out heightDp and isShowText.
        return "FoorItem{" +
                "isSelect=" + isSelect +
                ", tabName='" + tabName + '\'' +
                ", tabNameResId=" + tabNameResId +
                ", pagePos=" + pagePos +
                ", normalId=" + normalId +
                ", pressId=" + pressId +
                '}';
    }
}
