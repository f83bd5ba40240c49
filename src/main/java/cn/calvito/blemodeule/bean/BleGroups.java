/*
 * Bluetooth group that addresses its members through the group mesh address 0x8000 + groupId. Open
 * and close queue the same empty-payload opcode and update the open state of the member lights.
 * Brightness, colour and CCT are driven through a clone of the first member whose address is
 * changed to the group address.
 */
package cn.calvito.blemodeule.bean;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.blemodeule.utils.CommandQueue;

public class BleGroups extends Groups {

    public BleGroups() {
        isWifi=false;
    }

    @Override
    public void cloesGroup() {
        CommandQueue.getInstance().addCmd((byte) -16, groupId+0x8000, new byte[]{});
        changeDeviceOpenStateOnAllList(false);
        isOpen = false;
    }

    @Override
    public void controlBright(int bightness) {
       // Nothing is sent for an empty group; only the clone gets the group address and the cached
       // state changes, so the real first member keeps its own.
       if(getmLight().size()>0){
           BaseDevice light = (BaseDevice) getmLight().get(0).clone();
           light.meshAddress =0x8000+groupId;
           light.changeLightBright(bightness);
       }
    }

    @Override
    public void controlRGB(int rgb) {
        if(getmLight().size()>0){
            BaseDevice light = (BaseDevice) getmLight().get(0).clone();
            light.meshAddress = 0x8000+groupId;
            light.changeRGB(rgb);
        }
    }

    @Override
    public void controlcct(int cct) {
        if(getmLight().size()>0){
            BaseDevice light = (BaseDevice) getmLight().get(0).clone();
            light.meshAddress = 0x8000+groupId;
            light.changeLightWY(cct);
        }
    }

    @Override
    public void deleteGroup() {
        byte[] setGrp = {0x00, (byte) getGroupId(), (byte) 0x80};
        // Removal goes to 0xFFFF with first byte 0 and the group id, the layout
        // BLELight.deleteGroup sends to one light.
        CommandQueue.getInstance().addCmd((byte) -41, 0xFFFF,setGrp);
        DataManager.getInstance().getGroups().del(groupId);
    }

    @Override
    public int getSaveId() {
        return getGroupId();
    }

    @Override
    public void openGroup() {
        CommandQueue.getInstance().addCmd((byte) -16, groupId+0x8000, new byte[]{});
        changeDeviceOpenStateOnAllList(true);
        isOpen = true;
    }

}
