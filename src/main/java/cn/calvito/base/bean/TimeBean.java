/*
 * Holds one timer: its id, hour and minute, week flag, open state, type, operation type, and a
 * linked mode id and speed. Equality and hashing use timeId alone, so timeId must be set before
 * timers are compared or hashed.
 */
package cn.calvito.base.bean;

import java.io.Serializable;

/**
 * 定时器的数据类
 */
public class TimeBean implements Serializable {
    private boolean isOpen;
    /**
     * Kept as a signed byte and returned unchanged, so ids above 127 read back as negative unless
     * masked with 0xFF; for example, 0xC8 reads as -56.
     */
    private byte link_mode_id;
    private int link_mode_speed;
    private int weekflag;
    private int hour;
    private int min;
    /**
     * Starts at -1 and stays there until setType is called.
     */
    private int type = -1;
    private int operationType;
    private Integer timeId;

    /**
     * Equal hash codes mean equal timers, so two timers with the same timeId match even if their
     * times differ.
     */
    @Override
    public boolean equals(Object other) {
        return hashCode() == other.hashCode();
    }

    public int getHour() {
        return this.hour;
    }

    public byte getLink_mode_id() {
        return this.link_mode_id;
    }

    public int getLink_mode_speed() {
        return this.link_mode_speed;
    }

    public int getMin() {
        return this.min;
    }

    public int getOperationType() {
        return this.operationType;
    }

    public Integer getTimeId() {
        return this.timeId;
    }

    public int getType() {
        return this.type;
    }

    public int getWeekflag() {
        return this.weekflag;
    }

    /**
     * Unboxes timeId, so a timer whose id was never set cannot be hashed.
     */
    @Override
    public int hashCode() {
        return this.timeId.hashCode();
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setLink_mode_id(byte link_mode_id) {
        this.link_mode_id = link_mode_id;
    }

    public void setLink_mode_speed(int link_mode_speed) {
        this.link_mode_speed = link_mode_speed;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setTimeId(Integer timeId) {
        this.timeId = timeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeekflag(int weekflag) {
        this.weekflag = weekflag;
    }

    @Override
    public String toString() {
        return "TimeBean{timeId=" + timeId + ", operationType=" + operationType + ", type=" + type + ", weekflag="
                + weekflag + ", isOpen=" + isOpen + ", hour=" + hour + ", min=" + min + ", link_mode_id=" + link_mode_id
                + ", link_mode_speed=" + link_mode_speed + '}';
    }
}
