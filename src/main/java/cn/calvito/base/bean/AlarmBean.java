/*
 * One alarm entry keyed by timeId: parse copies raw bytes for month, week mask, time and linked
 * mode from a frame, and getTimeStr and getWeekStr turn them into display text using MyApplication
 * resources.
 */
package cn.calvito.base.bean;

import cn.calvito.base.R;
import cn.calvito.base.MyApplication;
import cn.calvito.base.StringResourceIds;

import java.io.Serializable;

public class AlarmBean implements Serializable {
    private byte alarm_ev_t;
    private byte alarm_month;
    private byte alarm_week;
    private byte time_hour;
    private byte time_min;
    private byte time_sce;
    private int link_mode_id;
    private byte link_mode_speed;
    private Integer timeId;

    public AlarmBean(Integer timeId) {
        this.timeId = timeId;
    }

    /**
     * Compares hash codes only, and hashCode comes from timeId, so alarms with the same timeId
     * match in list lookups whatever their other fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        return this.hashCode() == obj.hashCode();
    }

    public byte getAlarm_ev_t() {
        return alarm_ev_t;
    }

    public byte getAlarm_month() {
        return alarm_month;
    }

    public byte getAlarm_week() {
        return alarm_week;
    }

    public int getLink_mode_id() {
        return link_mode_id;
    }

    public byte getLink_mode_speed() {
        return link_mode_speed;
    }

    public Integer getTimeId() {
        return timeId;
    }

    /**
     * Masks each byte with 0xff so it reads as 0..255, then pads to two digits: hour 9 and minute
     * 5 give "09:05".
     */
    public String getTimeStr() {
        int hour = time_hour & 0xff;
        int min = time_min & 0xff;
        String strHour = hour < 10 ? "0" + hour : hour + "";
        String strMin = min < 10 ? "0" + min : min + "";
        return strHour + ":" + strMin;
    }

    public byte getTime_hour() {
        return time_hour;
    }

    public byte getTime_min() {
        return time_min;
    }

    public byte getTime_sce() {
        return time_sce;
    }

    /**
     * Bit i of alarm_week picks weekStr[i], each with a leading space, so the array needs seven
     * entries: 0x05 yields " " + weekStr[0] + " " + weekStr[2], 0 yields an empty string, and bit
     * 7 is ignored.
     */
    public String getWeekStr() {
        String[] weekStr = MyApplication.getInstance().getResources().getStringArray(R.array.weekShortStrArray);
        String weekText = "";
        // All seven low bits set, as in 0x7F or 0xFF, return the every_day text alone, also with a
        // leading space.
        if ((alarm_week & 0x7F) == 0x7F) {
            return " " + MyApplication.getInstance().getResources().getString(StringResourceIds.every_day);
        }
        int dayBit;
        for (int i = 0; i < 7; i++) {
            dayBit = (int) Math.pow(2, i);
            if (dayBit == (alarm_week & dayBit)) {
                weekText = weekText + " " + weekStr[i];
            }
        }
        return weekText;
    }

    /**
     * timeId must be non-null here and in equals, which calls this.
     */
    @Override
    public int hashCode() {
        return timeId.hashCode();
    }

    /**
     * Reads fixed offsets 2 to 9, so the array needs at least 10 entries; bytes 0 and 1 are not
     * read.
     */
    public void parse(byte[] bytes) {
        alarm_ev_t = bytes[2];
        alarm_month = bytes[3];
        alarm_week = bytes[4];
        time_hour = bytes[5];
        time_min = bytes[6];
        time_sce = bytes[7];
        // The byte widens with sign extension: 0xF0 becomes -16.
        link_mode_id = bytes[8];
        link_mode_speed = bytes[9];
    }

    public void setAlarm_ev_t(byte alarm_ev_t) {
        this.alarm_ev_t = alarm_ev_t;
    }

    public void setAlarm_month(byte alarm_month) {
        this.alarm_month = alarm_month;
    }

    public void setAlarm_week(byte alarm_week) {
        this.alarm_week = alarm_week;
    }

    public void setLink_mode_id(int link_mode_id) {
        this.link_mode_id = link_mode_id;
    }

    public void setLink_mode_speed(byte link_mode_speed) {
        this.link_mode_speed = link_mode_speed;
    }

    public void setTimeId(Integer timeId) {
        this.timeId = timeId;
    }

    public void setTime_hour(byte time_hour) {
        this.time_hour = time_hour;
    }

    public void setTime_min(byte time_min) {
        this.time_min = time_min;
    }

    public void setTime_sce(byte time_sce) {
        this.time_sce = time_sce;
    }
}
