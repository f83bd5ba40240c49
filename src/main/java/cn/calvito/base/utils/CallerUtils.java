/*
 * Helpers that keep PhoneCaller records in step with devices: each looks up a caller through
 * PhoneCaller.getCallerByDevice, then renames and saves it, deletes it, or collects it.
 */
package cn.calvito.base.utils;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.PhoneCaller;
import cn.calvito.base.data.DataManager;

import java.util.ArrayList;

public class CallerUtils {
    /**
     * Returns true only when a caller exists for the device and has been renamed to the device's
     * current name and saved.
     */
    public static boolean changeCallerDeviceName(BaseDevice device) {
        PhoneCaller phoneCaller = PhoneCaller.getCallerByDevice(device);
        if (phoneCaller != null) {
            phoneCaller.setDeviceName(device.getName());
            phoneCaller.save();
            return true;
        }
        return false;
    }
    public static void deleteCallerByDevice(BaseDevice device){
        PhoneCaller phoneCaller = PhoneCaller.getCallerByDevice(device);
        if (phoneCaller != null) {
            phoneCaller.delete();

        }
    }

    public static ArrayList<PhoneCaller> readCallersFormShare(){
        ArrayList<PhoneCaller> phoneCallerArrayList=new ArrayList<>();
        // Walks the shared device store in index order and keeps only devices that have a caller,
        // so the result holds one entry per matching device.
        for(int j=0;j< DataManager.getInstance().getDevices().size();j++) {
            PhoneCaller phoneCaller = PhoneCaller.getCallerByDevice(DataManager.getInstance()
                    .getDevices().valueAt(j));
            if(phoneCaller!=null){
                phoneCallerArrayList.add(phoneCaller);
            }
        }
        return phoneCallerArrayList;
    }

}
