/*
 * Abstract base for a scene: its id, open flag, raw params, the devices it contains and icon ids
 * chosen from its name through IconUtils. Subclasses supply getSaveId, loadScene and deleteScene.
 * getSaveId joins sceneId in equals and hashCode, so two scenes with the same sceneId but
 * different save ids are different. The name field comes from LeBaseInfo.
 */
package cn.calvito.base.bean;

import cn.calvito.base.utils.IconUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 场景的数据
 * 可被继承，实现不同的 操作
 */
public abstract class SceneInfo extends LeBaseInfo implements Serializable {
    public static final int MAX_SCENE_ID = 17;
    public static final int MIN_SCENE_ID = 1;
    protected byte[] params;
    /**
     * 场景id
     */
    protected Integer sceneId;
    /**
     * 场景是否开启
     */
    protected boolean isOpen;
    /**
     * 此场景包含的设备
     */
    protected List<BaseDevice> sceneLightList = new ArrayList();
    protected boolean isWifi = false;
    /**
     * icon 资源id
     */
    protected int[] iconRedId = IconUtils.getSceneiconResId("");


    /**
     * 删除场景，需要子类对其实现
     */
    public abstract void deleteScene();

    /**
     * 获取用于保存的id，参与 hashCode 的计算
     */
    public abstract int getSaveId();

    /**
     * 加载场景，需要子类对其实现
     */
    public abstract void loadScene();

    /**
     * Skips a device that is already in the list according to BaseDevice.equals, so this path adds
     * no duplicates.
     */
    public void addLight(BaseDevice baseDevice) {
        if (!this.sceneLightList.contains(baseDevice)) {
            this.sceneLightList.add(baseDevice);
        }
    }

    /**
     * sceneId must be non-null on this object, because it is dereferenced before the comparison.
     */
    @Override
    public boolean equals(Object obj) {
        // Scenes count as equal when both sceneId and getSaveId match.
        return obj instanceof SceneInfo && sceneId.equals(((SceneInfo) obj).sceneId) && getSaveId() == ((SceneInfo) obj).getSaveId();
    }

    public int[] getIconRedId() {
        return this.iconRedId;
    }

    public String getName() {
        return this.name;
    }

    public byte[] getParams() {
        return this.params;
    }

    public Integer getSceneId() {
        return this.sceneId;
    }

    public List<BaseDevice> getSceneLightList() {
        return this.sceneLightList;
    }

    /**
     * Agrees with equals because equal scenes share both parts. For example, sceneId 3 and save id
     * 10 give 3 + 10 = 13.
     */
    @Override
    public int hashCode() {
        return (this.sceneId.hashCode() + getSaveId());
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public boolean isWifi() {
        return this.isWifi;
    }

    public void setIconRedId(int[] iconRedId) {
        this.iconRedId = iconRedId;
    }

    /**
     * Changing the name also picks the icon again, so setIconRedId after setName overrides it, but
     * setName after setIconRedId does not keep the custom icon.
     */
    public void setName(String name) {
        this.name = name;
        setIconRedId(IconUtils.getSceneiconResId(name));
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setParams(byte[] params) {
        this.params = params;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Keeps the given list itself, so later addLight calls change the caller's list.
     */
    public void setSceneLightList(List<BaseDevice> sceneLightList) {
        this.sceneLightList = sceneLightList;
    }

    public void setWifi(boolean wifi) {
        this.isWifi = wifi;
    }
}
