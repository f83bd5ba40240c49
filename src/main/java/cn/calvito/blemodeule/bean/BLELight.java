/*
 * Bluetooth mesh light model. Each control method updates the cached state fields from the base
 * class (brightness, R, G, B, CCT, mode, open flag) and packs a small byte payload. It routes that
 * payload through sendCmd, which queues it on CommandQueue, or sends it immediately in music mode.
 * Device replies come back through parse and parseTypeAndState, which rewrite the same fields.
 * Alarm and mode lists are kept locally, and observers are notified with a code: 1 after state
 * changes, 2 after alarm list changes, 3 after mode list changes.
 */
package cn.calvito.blemodeule.bean;

import android.content.Context;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.bean.AlarmBean;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.BleDeviceObserver;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.MycolorBean;
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.bean.TimeBean;
import cn.calvito.base.control.DeviceController;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.CallerUtils;
import cn.calvito.base.utils.LogUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.blemodeule.DrawableIds;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.blemodeule.group.LightGroupController;
import cn.calvito.blemodeule.utils.CommandQueue;
import cn.calvito.blemodeule.utils.MeshAddressManager;
import cn.calvito.blemodeule.utils.TimeUtils;

import com.telink.bluetooth.TelinkLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class BLELight extends BaseDevice {

    /**
     * Sets base-class fields: a command interval of 80, type 2 and the two icons used for this
     * light.
     */
    public BLELight() {
        CMD_TIME_INTERVAL = 80;
        type = 2;
        iconResIdList = new int[]{DrawableIds.btn_bluetooth_a,
                DrawableIds.btn_bluetooth_b};
    }

    @Override
    public void addAlarmCmd(TimeBean bean) {
        // Ten-byte payload: operation type, alarm id, alarm type, a zero, weekday bits, hour,
        // minute, a zero, linked mode id and mode speed, sent with the same opcode as deleteAlarm
        // and changeAlarmState.
        byte[] data = new byte[ 3 + 7];
        int i = 0;
        data[i++] = (byte) bean.getOperationType();
        data[i++]=bean.getTimeId().byteValue();
        data[i++] = (byte) bean.getType();
        data[i++] = 0x00;
        // Only the low seven bits survive, so a weekflag of 0xFF goes out as 0x7F.
        data[i++] = (byte) (bean.getWeekflag() & 0x7F); // week days
        data[i++] = (byte) bean.getHour(); // hour
        data[i++] = (byte) bean.getMin(); // min
        data[i++] = 0;
        data[i++] = bean.getLink_mode_id();
        data[i++] = (byte) bean.getLink_mode_speed(); // speed for mode
        sendCmd((byte) -27, meshAddress, data);
    }

    @Override
    public void addAlarmToList(AlarmBean alarmBean) {
        // Lookup relies on AlarmBean equality; a match is replaced in place through
        // setAlarmToList, otherwise the alarm is appended and observers get code 2.
        int i = alarmBeanList.indexOf(alarmBean);
        if (i != -1) {
            setAlarmToList(i, alarmBean);
        } else {
            alarmBeanList.add(alarmBean);
            notifyObservers(this, 2);
        }
    }

    public void addDateWatch(BleDeviceObserver dateWatchObservable) {
        addObserver(dateWatchObservable);
    }

    @Override
    public void addGroup(int groupId) {
        // addGroup sends 1 as the first byte where deleteGroup sends 0; the byte cast keeps only
        // the low eight bits of groupId, so 257 goes out as 1.
        byte[] setGrp = {0x01, (byte) groupId, (byte) 0x80};
        sendCmd((byte) -41, meshAddress, setGrp);
    }

    @Override
    public void addLightModeToList(LightMode lightMode) {
        // Same replace-or-append rule as addAlarmToList, but only an append notifies observers,
        // since setLightModeToList does not notify.
        int i = getModeList().indexOf(lightMode);
        if (i != -1) {
            setLightModeToList(i, lightMode);
        } else {
            modeList.add(lightMode);
            notifyObservers(this, 3);
        }
    }

    @Override
    public void addMode(HashMap<Integer, MycolorBean> list) {
       // The work is handed to a new ModeApplyThread, so the caller returns at once.
       new ModeApplyThread(this,list).start();
    }

    @Override
    public void addOrEditScene(int id, String name) {
        // Shares its opcode with deleteScene, with first byte 1 here and 0 there; the name is not
        // sent.
        sendCmd((byte) -18, meshAddress,new byte[]{1, (byte) id});
    }

    @Override
    public void changeAlarmState(int id, boolean open) {
        // Nothing is changed or sent when no alarm with this id is in the local list.
        int i = alarmBeanList.indexOf(new AlarmBean(id));
        if (i != -1) {
            AlarmBean alarmBean = alarmBeanList.get(i);
            // Bit 7 of alarm_ev_t follows the open argument: the low seven bits are kept and 0x80
            // is added when opening, so 0x05 becomes 0x85 on open and stays 0x05 on close.
            int close = 0x7f & alarmBean.getAlarm_ev_t();
            alarmBean.setAlarm_ev_t((byte) (open ? (close + 0x80) : close));
            // First byte is 3 to open and 4 to close, followed by the alarm id.
            byte[] data = new byte[]{(byte) (open ? 3 : 4), (byte) id};
            sendCmd((byte) -27, meshAddress,data);
        }
    }

    /**
     * change light attribute
     *
     * @param data command
     */
    @Override
    public void changeLightAttribute(byte[] data) {
        // Every attribute change resets mode to 0xff and marks the light open before the command
        // is sent and observers get code 1.
        mode = 0xff;
        isOpen = true;
        sendCmd((byte) -15, meshAddress,data);

        notifyObservers(this, 1);
    }

    @Override
    public void changeLightBright(int bt) {
        // Clamped to at least 1, so 0 or a negative value sends 1; there is no upper clamp, and
        // the byte cast keeps only the low eight bits.
        if (bt < 1) {
            bt = 1;
        }
        brightnessInt = bt;
        // Brightness first with zero colour and CCT bytes; byte 6 mirrors isMusicMode and the last
        // byte is 1, where the colour and white commands send 0.
        byte[] command = {(byte) bt, 0x00, 0x00, 0x00, 0x00, 00, (byte) (isMusicMode ? 1 : 0), 1};
        changeLightAttribute(command);
    }

    @Override
    public void changeLightWY(int wy) {
        // Maps a temperature between 2700 and 6500 onto two 0–255 channels: at 4600 both are full;
        // above it W stays full and Y falls to 0 at 6500, e.g. 5500 gives Y = 1000 * 255 / 1900 =
        // 134; below it Y stays full and W falls to 0 at 2700, e.g. 3600 gives W = 120.
        if (wy == 4600) {
            CCT_Y = 0xff;
            CCT_W = 0xff;
        } else if (wy > 4600) {
            CCT_W = 0xff;
            CCT_Y = (int) ((6500 - wy) * 255f / 1900);
        } else {
            CCT_W = (int) ((wy - 2700) * 255f / 1900);
            CCT_Y = 0xff;
        }

        changeLightWY(CCT_Y, CCT_W);
    }

    @Override
    public void changeRGB(int rgb) {
        // Clears the flag that loadMode and parse set for lightType 4, and zeroes both CCT
        // channels so only colour is sent.
        isOpen = true;
        setShouldFixFwBug(false);
        if (mode != 0xff) {
            mode = (byte) 0xff;
        }
        CCT_Y = CCT_W = 0;
        // The top byte of rgb scales each channel and is not the brightness sent; e.g. 0x80FF8000
        // gives scale 128/255 ≈ 0.502, so R = 128, G = 64, B = 0, while byte 0 of the command
        // stays brightnessInt.
        int bt = rgb >> 24 & 0xff;
        int r = rgb >> 16 & 0xff;
        int g = rgb >> 8 & 0xff;
        int b = rgb & 0xff;
        LogUtils.e(bt + " " + r + " " + g + " " + b);
        float scale = bt / 255f;
        R = (int) (r * scale);
        G = (int) (g * scale);
        B = (int) (b * scale);
        byte[] command = {(byte) brightnessInt, (byte) R, (byte) G, (byte) B, 0x00, 0x00, (byte) (isMusicMode ? 1 : 0), 0};
        changeLightAttribute(command);
    }

    @Override
    public void changeRgbInMusicMode(int bt, int rgb) {
        // Unlike changeRGB, brightness comes from bt and the alpha-scaled channels are not stored
        // in R, G and B. CCT is left untouched and byte 6 is forced to 1. The command skips the
        // queue and no observers are notified.
        isOpen = true;
        setShouldFixFwBug(false);
        if (mode != 0xff) {
            mode = (byte) 0xff;
        }
        int a = rgb >> 24 & 0xff;
        int r = rgb >> 16 & 0xff;
        int g = rgb >> 8 & 0xff;
        int b = rgb & 0xff;
        LogUtils.e(a + " " + r + " " + g + " " + b);
        byte[] command = {(byte) bt, (byte) (r * (a / 255f)), (byte) (g * (a / 255f)), (byte) (b * (a / 255f)), 0x00, 0x00, (byte) (isMusicMode ? 1 : 0), 0};
        command[6] = 1;
        CommandQueue.getInstance().sendImmediately((byte) -15, meshAddress,command);
    }

    @Override
    public void deleteAlarm(int id) {
        // Equality is by id; an unknown id sends nothing and does not notify.
        AlarmBean alarmBean = new AlarmBean(id);
        if (alarmBeanList.contains(alarmBean)) {
            alarmBeanList.remove(alarmBean);
            byte[] data = new byte[]{1, (byte) id};
            sendCmd((byte) -27, meshAddress,data);
            notifyObservers(this, 2);
        }
    }

    public void deleteDataWatch(BleDeviceObserver dateWatchObservable) {
        deleteObserver(dateWatchObservable);
    }

    @Override
    public void deleteDevice() {
        // The delete command is queued first, then local state is cleared: selection, the four
        // DIYNAME keys, the saved name, group and scene membership, mesh address, device entry,
        // caller entries and the two temp keys.
        sendCmd((byte) -29,this.meshAddress,new byte[]{1});
        DataManager.getInstance().selectedDevices.delete(meshAddress);
        for (int i = 0; i < 4; i++) {
            String key = "DIYNAME:" + meshAddress + ":" + i;
            ShareUtils.getInstance().removeData(key);
        }
        ShareUtils.getInstance().removeData("light:" + meshAddress);
        // size() is re-read each pass; when a group ends up empty it is deleted and i is
        // decremented so index i is checked again. Groups that were already empty are deleted even
        // if this light was never in them.
        for (int i = 0; i < DataManager.getInstance().getGroups().size(); i++) {
            Groups group = DataManager.getInstance().getGroups().valueAt(i);
            if (group.getmLight().contains(this)) {
                group.getmLight().remove(this);
            }

            if (group.getmLight().size() == 0) {
                DataManager.getInstance().getGroups().del(group.getGroupId());
                i--;
            }
        }
        // Same removal and index handling as for groups, applied to scene light lists.
        for (int i = 0; i < DataManager.getInstance().getScenes().size(); i++) {
            SceneInfo scene = DataManager.getInstance().getScenes().valueAt(i);
            if (scene.getSceneLightList().contains(this)) {
                scene.getSceneLightList().remove(this);
            }

            if (scene.getSceneLightList().size() == 0) {
                DataManager.getInstance().getScenes().del(scene.getSceneId());
                i--;
            }
        }
        // The mesh address is released in MeshAddressManager before the device entry is dropped
        // from DataManager.
        MeshAddressManager.getInstance().removeMeshAddress(meshAddress);
        DataManager.getInstance().getDevices().del(meshAddress);
        CallerUtils.deleteCallerByDevice(this);
        ShareUtils.getInstance().removeData("mode_temp"+meshAddress);
        ShareUtils.getInstance().removeData("bright_temp"+meshAddress);

    }

    @Override
    public void deleteGroup(int groupId) {
        // Same opcode and layout as addGroup, with a first byte of 0.
        byte[] data = new byte[]{(byte) 0, (byte) groupId, (byte) 0x80};
        sendCmd((byte) -41, meshAddress,data);

    }

    @Override
    public void deleteMode(int id) {

        // The delete command is sent with the id and 0xff even when the mode is not in the local
        // list; only a successful local removal notifies observers with code 3.
        sendCmd((byte) -13, meshAddress, new byte[]{(byte) id, (byte) 0xff});
        LightMode mode = new LightMode();
        mode.setModeId((byte) id);
        if (getModeList().contains(mode)) {
            if (getModeList().remove(mode)) {
                TelinkLog.e("模式：删除成功");
                notifyObservers(this, 3);
            } else {
                TelinkLog.e("");
            }
        }
    }

    @Override
    public void deleteScene(int id) {
        sendCmd((byte) -18, meshAddress,new byte[]{0, (byte) id});
    }

    @Override
    public int getAlarmId() {
        // Returns the lowest alarm id from 1 to 16 not in the list, or 0 when all sixteen are
        // taken; e.g. with ids 1, 2 and 4 stored it returns 3.
        for (int i = 1; i < 17; i++) {
            AlarmBean alarmBean = new AlarmBean(i);
            if (!getAlarmBeanList().contains(alarmBean)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Mode ids run 0 to 3; the first id not in the mode list is returned, or -1 when all four are
     * used.
     */
    @Override
    public int getAvailableModeId() {
        // 可用模式id
        for (int i = 0; i < 4; i++) {
            LightMode lightMode = new LightMode();
            lightMode.setModeId((byte) i);
            if (!getModeList().contains(lightMode)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public BaseDialog showControlDialog(Context context, boolean showBrightnessTab) {
        // Returns null, as does the other overload, so callers get no dialog from this class.
        return null;
    }

    @Override
    public BaseDialog showControlDialog(Context context,boolean showPresetMode, boolean hideRgbCtl) {
        return null;
    }

    @Override
    public DeviceController getDialogControlAdapter() {
        // A new LightGroupController wrapping this light is created on each call.
        return new LightGroupController(this);
    }


    @Override
    public void getLigthTime(int meshAdress) {
    }

    @Override
    public void getVersion() {
        TelinkLog.e("");
        // Same opcode and empty payload as queryDeviceInfo.
        sendCmd((byte) -22, meshAddress,new byte[]{});
    }

    @Override
    public void loadMode(int mode, int speed, int bright) {
        // The argument is reduced to 0–255 first, so a negative byte such as (byte) 0x98 still
        // matches 0x98.
        mode = mode & 0xff;
        TelinkLog.e("" + mode);
        // For lightType 4 on mode 0x98, sub-type 2 up to version 3 and sub-type 3 up to version 4
        // get shouldFixFwBug set. It is set both on the device stored in DataManager and on this
        // instance, which may be a clone used for group control.
        if(lightType==4 && mode==0x98){
            if((getDeviceSubType()==2&&getVersionInt()<=3)||(getDeviceSubType()==3&&(getVersionInt()<=4))){
                TelinkLog.e("devtest 有问题的版本");
                BaseDevice light = DataManager.getInstance().getDevices().get(meshAddress);
                if(light!=null){
                    light.setShouldFixFwBug(true);
                }
                setShouldFixFwBug(true);
            }
        }
        isOpen = true;
        this.mode = mode;
        // speed and bright go out as-is in the three-byte payload; only mode and speedIndex are
        // cached.
        this.speedIndex = speed & 0xff;
        byte[] mdata = new byte[]{(byte) mode, (byte) speed, (byte) bright};
        sendCmd((byte) -14, meshAddress,mdata);
    }

    @Override
    public void loadSceneById(int id) {
        sendCmd((byte) -17, meshAddress,new byte[]{(byte) id});
    }
    @Override
    public void parse(byte[] result) {
        // Replies of eight bytes or fewer are ignored; bytes are state/type, brightness, R, G, B,
        // CCT Y, CCT W, mode and speed.
        if (result.length > 8) {
            byte stateType = result[0];
            parseTypeAndState(stateType);
            int brightness = result[1] & 0xff;
            // With low-brightness filtering on, readings of 4 or less keep the previous
            // brightnessInt, so a reply of 3 does not overwrite it.
            if(MyApplication.getInstance().isFilterLowBrightness()){
                if(brightness>4){
                    brightnessInt=brightness;
                }
            }else {
                brightnessInt = brightness;
            }
            R = result[2] & 0xff;
            G = result[3] & 0xff;
            B = result[4] & 0xff;
            CCT_Y = result[5] & 0xff;
            CCT_W = result[6] & 0xff;
            mode = result[7] & 0xff;
            // Sets shouldFixFwBug for a lightType 4 device reporting mode 0x98; other modes do not
            // clear it here.
            if ((mode & 0xff) == 0x98 && lightType == 4) {
                setShouldFixFwBug(true);
            }
            speedIndex = result[8];
        }
    }

    @Override
    public void parseTypeAndState(byte stateType) {
        // Low nibble 0 means open and the high nibble becomes lightType; e.g. 0x40 gives open with
        // type 4 and 0x41 closed with type 4. The overridden setOpen also notifies observers with
        // code 1.
        setOpen((stateType & 0x0F) == 0);
        lightType = (stateType & 0xF0) >> 4;
    }

    @Override
    public void querAllMode() {
        // No query thread is started while the light service has no instance.
        if (TelinkLightService.getInstance() != null) {
            new ModeQueryThread(this).start();
        }
    }

    @Override
    public void queryAlarm() {
        sendCmd((byte) -26, meshAddress,new byte[]{});
    }

    @Override
    public void queryDeviceInfo() {
        TelinkLog.e("" + Integer.toHexString(meshAddress) + "");
        sendCmd((byte) -22, meshAddress,new byte[]{});

    }

    @Override
    public void queryGroup() {
        sendCmd((byte) -35, meshAddress,new byte[]{});
    }

    @Override
    public void queryMode(int modeId, int speed, int flag) {
        // Four-byte payload: mode id, 0, speed, flag.
        sendCmd((byte) -64, meshAddress,new byte[]{(byte) modeId, 0x00, (byte) speed, (byte) flag});
    }

    @Override
    public void queryScene() {
        TelinkLog.e("开始查询情景");
        sendCmd((byte) -64, meshAddress,new byte[]{});
    }

    @Override
    public void queryTime() {
        sendCmd((byte) -24, meshAddress,new byte[]{});
    }

    @Override
    public void renameDevice(String name) {
        // Saved under the same "light:" key that deleteDevice removes; observers get code 1 before
        // the caller entries are renamed.
        ShareUtils.getInstance().setValue("light:" + meshAddress, name);
        this.name = name;
        notifyObservers(this, 1);
        if (CallerUtils.changeCallerDeviceName(this)) {
            TelinkLog.e("同步修改来电名字成功");
        } else {
            TelinkLog.e("同步修改来电名字失败");
        }
    }

    @Override
    public void saveOrEditMode(HashMap<Integer, MycolorBean> list) {
        // Like addMode, the work runs on a new thread, here a ModeSendThread.
        new ModeSendThread(this, list).start();
    }
    /**
     * Shorthand that targets this light's own mesh address.
     */
    public void sendCmd(byte cmd, byte[] data){
        sendCmd(cmd,meshAddress,data);
    }
    /**
     * Commands are dropped while the light service has no instance. In music mode they bypass the
     * queue through sendImmediately; otherwise they are appended to CommandQueue. The meshAddress
     * parameter lets a clone target a group address.
     */
    public void sendCmd(byte cmd, int meshAddress, byte[] data) {
        if (TelinkLightService.getInstance() != null) {
            if (isMusicMode) {
                TelinkLog.e("");
                CommandQueue.getInstance().sendImmediately(cmd, meshAddress, data);
            } else {
                CommandQueue.getInstance().addCmd(cmd, meshAddress, data);
            }
        }
    }

    @Override
    public void setAlarmToList(int i, AlarmBean alarmBean) {
        // Indexes at or past the end are ignored; a replacement notifies observers with code 2.
        if (i < alarmBeanList.size()) {
            alarmBeanList.set(i, alarmBean);
            notifyObservers(this, 2);
        }
    }

    @Override
    public void setLightModeToList(int i, LightMode lightMode) {
        // Same bound check as setAlarmToList, but observers are not notified.
        if (i < modeList.size()) {
            modeList.set(i, lightMode);
        }

    }

    @Override
    public void setLightTime() {
        // Encodes local time as seven bytes: the year in two bytes, low byte first, then month,
        // day, hour, minute and second, one byte each.
        Date day = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String dateString = df.format(day);
        TelinkLog.e(dateString + "");
        String[] times = dateString.split("-");
        byte[] time = new byte[times.length + 1];
        // The year is written in hex and padded to four digits, so the two substrings give the
        // high and low bytes.
        String yearStr = Integer.toHexString(Integer.valueOf(times[0]));
        if (yearStr.length() < 4) {
            yearStr = "0" + yearStr;
        }
        time[0] = (byte) (Integer.valueOf(yearStr.substring(2, 4), 16) & 0xff);
        time[1] = (byte) (Integer.valueOf(yearStr.substring(0, 2), 16) & 0xff);
        for (int i = 2; i < time.length; i++) {
            time[i] = (byte) (Integer.valueOf(times[i - 1]) & 0xff);
        }
        sendCmd((byte) -28, meshAddress,time);
    }

    /**
     * 设置开关
     */
    @Override
    public void setOpen(boolean open) {
        super.setOpen(open);
        notifyObservers(this, 1);
    }

    @Override
    public void setTime() {
        // Delegates to TimeUtils.syncTime for this address, unlike setLightTime, which builds its
        // payload here.
        TimeUtils.syncTime(meshAddress);
    }

    @Override
    public String toString() {
        return "" + super.toString();
    }

    @Override
    public void turnOnOff() {
        // Both branches send the same empty-payload opcode; observers are notified before isOpen
        // is flipped, so they see the previous state.
        if (isOpen()) {
            byte[] data = {};
            sendCmd((byte) -16, meshAddress,data);
            notifyObservers(this, 1);
        } else {
            // 直接发送亮度指令
            if (brightnessInt < 1) {
                // A closed light with no brightness is switched on with brightness 1 instead. The
                // early return keeps the flip below from undoing the isOpen = true that
                // changeLightAttribute sets.
                brightnessInt = 1;
                changeLightBright(brightnessInt);
                return;
            } else {
                byte[] data = {};
                sendCmd((byte) -16, meshAddress,data);
                notifyObservers(this, 1);
            }
        }
        isOpen = !isOpen;
    }

    @Override
    public void changeLightWY(int cctY, int cctW) {
        // Colour channels are cleared and a zero brightness is raised to 3, so a non-zero
        // brightness is always sent with white.
        CCT_Y = cctY;
        CCT_W = cctW;
        R = 0;
        G = 0;
        B = 0;//全白

        if (brightnessInt == 0) {
            brightnessInt = 3;
        }
        TelinkLog.e(CCT_W + "_" + CCT_Y);
        // For lightType 4 sending W 255 with Y 0, a stored device of sub-type 2 or 3 with
        // shouldFixFwBug set first gets changeRGB(0xFF010101) at the current brightness, ahead of
        // the white command.
        if(lightType == 4 && (cctW==255&&cctY==0) ) {
            BaseDevice light = DataManager.getInstance().getDevices().get(meshAddress);
            if(light!=null && (light.getDeviceSubType()==2||light.getDeviceSubType()==3) && light.isShouldFixFwBug()){
                TelinkLog.e("");
                light.setBrightnessInt(brightnessInt);
                light.changeRGB(0xFF010101);
            }
        }
        // Both branches send the same eight-byte command (brightness, zero RGB, Y, W); the first
        // also resets mode to 0xff beforehand.
        if(mode!=0xff){//变白的时候，模式要重置下
            mode = (byte) 0xff;
            byte[] command = {(byte) brightnessInt, 0, 0, 0, (byte) cctY, (byte) cctW, 0, 0};
            changeLightAttribute(command);
        }else {
            byte[] command = {(byte) brightnessInt, 0, 0, 0, (byte) cctY, (byte) cctW, 0, 0};
            changeLightAttribute(command);
        }
    }

    @Override
    public void addScene(int id, String name) {
    }
}
