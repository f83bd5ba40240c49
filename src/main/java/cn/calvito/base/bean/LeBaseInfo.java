/*
 * Named item: the common base of devices, groups and scenes.
 */
package cn.calvito.base.bean;

import java.io.Serializable;

public class LeBaseInfo implements Serializable {
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
