/*
 * Tags which kind of data a DataBean store holds: devices, groups or scenes.
 */
package cn.calvito.base.data;

public enum DataType {
    DEVICES(0),
    GROUPS(1),
    SCENE(2);
    private int type;

    DataType(int type) {
        this.type = type;
    }
}
