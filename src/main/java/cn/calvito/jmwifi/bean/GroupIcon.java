/*
 * Pairs a display name with an array of icon resource ids. The name is passed either as a string
 * or as a string resource resolved through the application instance.
 */
package cn.calvito.jmwifi.bean;

import android.support.annotation.StringRes;

import cn.calvito.base.MyApplication;

public class GroupIcon {
    private String name;
    private int[] icon;

    /**
     * Stores the array reference as given, so later changes to the caller's array show here.
     */
    public GroupIcon(String name, int[] icon) {
        this.name = name;
        this.icon = icon;
    }

    public int[] getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setIcon(int[] icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GroupIcon(@StringRes int nameRes, int[] icon) {
        this.name = MyApplication.getInstance().getString(nameRes);
        this.icon = icon;
    }
}
