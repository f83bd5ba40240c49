/*
 * Helpers for driving lights. One checks that Bluetooth is on and prompts the user to enable it if
 * not. One builds a BLELight for a mesh address with its saved or default name. One reduces a set
 * of selected light addresses to the fewest send targets. getTargetAddresses reads DataManager's
 * device and group data to choose between the broadcast address, group addresses and individual
 * addresses.
 */
package cn.calvito.blemodeule.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.publicble.R;
import cn.calvito.blemodeule.bean.BLELight;

import com.telink.bluetooth.LeBluetooth;

import java.util.ArrayList;
import java.util.List;

public class LightUtils {

    /**
     * 检查蓝牙是否启用
     */
    public static boolean checkBluetoothEnabled(Context context) {
        // When Bluetooth is off, this returns false at once; the dialog only offers to enable it,
        // so callers must check again after the user responds.
        if (!LeBluetooth.getInstance().isEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.hint_no_open_blue_and_connect);
            builder.setPositiveButton(R.string.open_txt, new EnableBluetoothListener()).setNegativeButton(R.string.canlce_txt, null);
            builder.show();
            return false;
        }
        return true;
    }

    /**
     * 创建灯
     */
    public static BLELight createLight(int lightType, int meshAddress) {
        BLELight bleLight = LightFactory.create(lightType);
        // Any entry for this address in selectedDevices marks the light as new.
        Object isNew = DataManager.getInstance().selectedDevices.get(meshAddress);
        if (isNew != null) {
            bleLight.isNew = true;
        }
        bleLight.meshAddress = meshAddress;
        // The saved name is read under "light:<meshAddress>". For a type outside 1–5 with no saved
        // name, the name stays unset.
        String lightName = (String) ShareUtils.getInstance().getValue("light:" + meshAddress, "String");
        bleLight.setLightType(lightType);
        if (lightName == null || lightName.equals(ShareUtils.UNKONW)) {
            switch (lightType) {
                case 1:
                    bleLight.setName(MyApplication.getInstance().getString(R.string.singleLight));
                    break;
                case 2:
                    bleLight.setName(MyApplication.getInstance().getString(R.string.wyLight));
                    break;
                case 3:
                    bleLight.setName(MyApplication.getInstance().getString(R.string.RgbLight));
                    break;
                case 4:
                    bleLight.setName(MyApplication.getInstance().getString(R.string.RgbWLight));
                    break;
                case 5:
                    bleLight.setName(MyApplication.getInstance().getString(R.string.RgbWyLight));
                    break;
                default:
                    break;
            }
        } else {
            bleLight.setName(lightName);
        }
        return bleLight;
    }


    /**
     * 根据灯mesh地址，生成发送的目标地址
     *
     * @param meshAddress 要控制的灯地址
     * @return 发送的地址：ff组，组地址，单个灯
     */
    public static List<Integer> getTargetAddresses(List<Integer> meshAddress) {
        List<Integer> targetAddresses = new ArrayList<>();
        // A null or empty selection yields an empty target list.
        if (meshAddress == null || meshAddress.size() == 0) {
            return targetAddresses;
        }

        // 生成要控制的地址
        boolean allSelect;
        List<Integer> executeDeviceList = new ArrayList<>();
        // When the selection has as many entries as DataManager has devices of type 2, only the
        // broadcast address 0xFFFF is sent. Just the counts are compared, not the addresses.
        if (meshAddress.size() == DataManager.getInstance().getDevicesByType(2).size()) {
            targetAddresses.add(0xFFFF);
        } else {
            // A single light is addressed directly, without group matching.
            if (meshAddress.size() == 1) {
                executeDeviceList.add(meshAddress.get(0));
            } else {
                List<Integer> addresses = new ArrayList<>();
                List<Integer> individualAddresses = new ArrayList<>();
                for (int i = 0; i < meshAddress.size(); i++) {
                    addresses.add(meshAddress.get(i));
                    individualAddresses.add(meshAddress.get(i));
                }
                List<Groups> groupList = new ArrayList<>();
                for (int i = 0; i < DataManager.getInstance().getGroups().size(); i++) {
                    Groups groups = DataManager.getInstance().getGroups().valueAt(i);
                    groupList.add(groups);
                }
                for (int i = 0; i < groupList.size(); i++) {
                    // Groups with fewer than two lights are skipped, so one light is never
                    // replaced by its group address.
                    if (groupList.get(i).getmLight() != null && groupList.get(i).getmLight().size() > 1) {
                        allSelect = true;
                        for (int j = 0; j < groupList.get(i).getmLight().size(); j++) {
                            if (!addresses.contains(groupList.get(i).getmLight().get(j).meshAddress)) {
                                allSelect = false;
                                break;
                            }
                        }
                        // A group whose members are all selected is sent as groupId + 0x8000, and
                        // its members leave the individual list. For example, selection {1,2,3}
                        // with group 5 = {1,2} yields [0x8005, 3]: group addresses first, then
                        // individuals.
                        if (allSelect) {
                            executeDeviceList.add(groupList.get(i).getGroupId() + 0x8000);
                            for (int x = 0; x < groupList.get(i).getmLight().size(); x++) {
                                // The cast to Integer makes remove delete by value, not by index.
                                individualAddresses.remove(((Integer) groupList.get(i).getmLight().get(x).meshAddress));
                            }
                        }
                    }
                }
                executeDeviceList.addAll(individualAddresses);
            }
            targetAddresses.addAll(executeDeviceList);
        }

        return targetAddresses;
    }
}
