/*
 * Declares the alarm operations for a light: keeping a local alarm list, querying, adding,
 * toggling and deleting alarms by id, and querying or setting the time.
 */
package cn.calvito.base.bean.impl;

import cn.calvito.base.bean.AlarmBean;
import cn.calvito.base.bean.TimeBean;

public interface LightAlarmImpl {
    int getAlarmId();

    void addAlarmToList(AlarmBean alarmBean);

    void setAlarmToList(int pos, AlarmBean alarmBean);

    void queryAlarm();

    void addAlarmCmd(TimeBean timeBean);

    void changeAlarmState(int id, boolean open);

    void deleteAlarm(int id);

    void queryTime();

    void setTime();
}
