/*
 * Base for a named group of devices that keeps its own BaseDevice list in step with the
 * DataManager store, either by writing state into both copies or by swapping entries for the
 * stored objects. Identity combines getSaveId with groupId, and the icon pair comes from the name
 * through IconUtils.
 */
package cn.calvito.base.bean;

import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.IconUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class Groups extends LeBaseInfo implements Serializable {

    protected Integer groupId = -1;
    protected List<BaseDevice> mLight = new ArrayList<>();
    //图标 id
    protected int[] iconRedId;

    protected boolean isOpen;
    protected boolean isWifi;

    public Groups() {
    }

    /**
     * indexOf uses BaseDevice.equals, which compares address-derived hash codes, so a device whose
     * address is already in the group replaces that entry instead of being added twice.
     */
    public void addDevice(BaseDevice baseDevice) {
        int index = mLight.indexOf(baseDevice);
        if (index != -1)
            mLight.set(index, baseDevice);
        else mLight.add(baseDevice);
    }

    public void changeDeviceOpenStateOnAllList(boolean isOpen) {
        for (int i = 0; i < mLight.size(); i++) {
            BaseDevice device = mLight.get(i);
            // Devices missing from the store are skipped; for the rest both the group's object and
            // the stored one are updated, since they may be separate instances.
            BaseDevice storedDevice = DataManager.getInstance().getDevices().get(device.meshAddress);
            if (storedDevice != null) {
                device.setOpen(isOpen);
                storedDevice.setOpen(isOpen);
            }
        }
    }

    public abstract void cloesGroup();

    /**
     * The three control hooks do nothing here; subclasses may override them.
     */
    public void controlBright(int bright) {
    }

    public void controlRGB(int rgb) {
    }

    public void controlcct(int cct) {
    }

    public abstract void deleteGroup();

    public abstract int getSaveId();

    public abstract void openGroup();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Groups && groupId.equals(((Groups) obj).groupId) && getSaveId() == ((Groups) obj).getSaveId();
    }

    /**
     * 获取灯组中的灯集合的ID集合
     *
     * @return mesh地址 List
     */
    public List<Integer> getDevicesAddress() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mLight.size(); i++) {
            list.add((mLight.get(i)).meshAddress);
        }
        return list;
    }

    public int getGroupId() {
        return groupId;
    }

    public int[] getIconRedId() {
        // The first read fills the icon from an empty name, so this never returns null.
        if (iconRedId == null)
            iconRedId = IconUtils.getGroupIcon("");
        return iconRedId;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<BaseDevice> getmLight() {
        return mLight;
    }

    /**
     * Sum of the two ids: save id 3 with groupId 5 gives 8; groupId starts at -1.
     */
    @Override
    public int hashCode() {
        return getSaveId() + groupId.hashCode();
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isWifi() {
        return isWifi;
    }

    /**
     * 将组内每个设备的开关状态设为 !isOpen 后发送开关命令
     *
     * @param isOpen 当前的开关状态
     */
    public void openWifi(boolean isOpen) {
        for (BaseDevice device : mLight) {
            device.setOpen(!isOpen);
            device.turnOnOff();
        }
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIconRedId(int[] iconRedId) {
        this.iconRedId = iconRedId;
    }

    /**
     * Renaming always recomputes iconRedId from the new name and replaces any icon set through
     * setIconRedId.
     */
    @Override
    public void setName(String groupName) {
        name = groupName;
        if (iconRedId == null) {
            iconRedId = new int[2];
        }
        iconRedId = IconUtils.getGroupIcon(groupName);
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }

    public void setmLight(List<BaseDevice> mLight) {
        this.mLight = mLight;
    }

    /**
     * 遍历所有的设备，然后找到device,反射状态
     */
    public void updateData() {
        if (mLight != null) {
            for (int i = 0; i < mLight.size(); i++) {
                // Afterwards, entries found in the store are the same objects as the store's, so
                // later state changes there show in the group; entries not found keep their old
                // objects.
                BaseDevice device = DataManager.getInstance().getDevices().get(mLight.get(i).meshAddress);
                // 更新list中的设备 对象
                if (device != null)
                    mLight.set(i, device);
            }
        }
    }

}
