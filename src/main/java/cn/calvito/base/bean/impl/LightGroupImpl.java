/*
 * Declares group calls: query groups, and add or delete one by integer id.
 */
package cn.calvito.base.bean.impl;

public interface LightGroupImpl {
    void queryGroup();

    void addGroup(int groupId);

    void deleteGroup(int groupId);

}
