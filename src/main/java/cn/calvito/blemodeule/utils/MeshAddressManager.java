/*
 * Keeps an in-memory registry of used mesh addresses, each with a MAC and a timestamp. It is
 * mirrored in ShareUtils under "MeshAddressList:<address>" with the value "mac#timestamp".
 * loadFromShare rebuilds the list for addresses 1–254, addMeshAddress records or refreshes entries
 * and removeMeshAddress deletes from both the list and storage. The two availability methods pick
 * from 1–254 the addresses not in the list. Items are equal by mesh address alone, so lookups use
 * throwaway items that carry only an address.
 */
package cn.calvito.blemodeule.utils;

import cn.calvito.base.utils.ShareUtils;

import com.telink.bluetooth.TelinkLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 管理灯地址的类
 */

public class MeshAddressManager {
    private static MeshAddressManager instance;
    private List<MeshAddressItem> meshAddresses = new ArrayList<>();

    private MeshAddressManager() {
    }

    /**
     * Lazy singleton; the check is not synchronised.
     */
    public static MeshAddressManager getInstance() {
        if (instance == null) {
            instance = new MeshAddressManager();
        }
        return instance;
    }

    /**
     * 添加一个灯的地址
     *
     * @param meshAddress 灯地址
     * @param mac         蓝牙地址
     * @param timeStamp   时间戳
     */
    public void addMeshAddress(int meshAddress, String mac, long timeStamp) {
        // Colons are stripped, so "AA:BB" is stored and compared as "AABB".
        mac = mac.replaceAll(":", "");
        MeshAddressItem meshAddressItem = new MeshAddressItem();
        meshAddressItem.setMeshAddress(meshAddress);
        int pos = meshAddresses.indexOf(meshAddressItem);
        if (pos == -1) {
            // A MAC of "?" is only logged here and stored as is.
            if (mac.equals("?"))
                TelinkLog.e("[MeshAddressManger addMeshAddress]该灯mac未知,是其他手机添加:" + meshAddress);
            meshAddressItem.setMac(mac);
            meshAddressItem.setTimestamp(timeStamp);
            ShareUtils.getInstance().setValue(meshAddressItem.getShareKey(), meshAddressItem.toShareValue());
            meshAddresses.add(meshAddressItem);
        } else {
            meshAddressItem = meshAddresses.get(pos);
            // A stored "?" is replaced by the caller's MAC and saved, so the comparison below then
            // sees equal MACs.
            if (meshAddressItem.getMac().equals("?")) {
                meshAddressItem.setMac(mac);
                ShareUtils.getInstance().setValue(meshAddressItem.getShareKey(), meshAddressItem.toShareValue());
            }
            // A different MAC for the same address is only logged with the stored timestamp; the
            // stored item is left unchanged.
            if (!mac.equals(meshAddressItem.mac)) {
                TelinkLog.e("发现有重复的灯1:" + mac + "_" + meshAddressItem.mac);
                long oldTimeStamp = meshAddressItem.getTimestamp();
                Date d = new Date(oldTimeStamp);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String targetTime = sdf.format(d);
                TelinkLog.e("发现有重复的灯2:" + targetTime);
            } else {
                // With the same MAC, the timestamp is refreshed and saved only once it is more
                // than 120000 ms (two minutes) old, which limits storage writes.
                if (System.currentTimeMillis() - meshAddressItem.getTimestamp() > 120000) {
                    meshAddressItem.setTimestamp(System.currentTimeMillis());
                    ShareUtils.getInstance().setValue(meshAddressItem.getShareKey(), meshAddressItem.toShareValue());
                }
            }
            TelinkLog.e("[MeshAddressManger addMeshAddress]该灯已经缓存过了:" + meshAddress + "_" + meshAddressItem.toShareValue());
        }
    }

    /**
     * 获取可用的Mesh地址，
     *
     * @return 可用的地址
     */
    public List<Integer> getAvailableAddresses() {
        List<Integer> addresses = new ArrayList<>();
        // Only 1–254 are offered; 0 and 255 never are.
        for (int i = 1; i < 255; i++) {
            MeshAddressItem meshAddressItem = new MeshAddressItem();
            meshAddressItem.setMeshAddress(i);
            if (!meshAddresses.contains(meshAddressItem)) {
                addresses.add(i);
            }
        }
        return addresses;
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter the registry.
     */
    public List<MeshAddressItem> getMeshAddressList() {
        return meshAddresses;
    }

    public void loadFromShare() {
        for (int i = 1; i < 255; i++) {
            String key = "MeshAddressList:" + i;
            if (ShareUtils.getInstance().contain(key)) {
                String value = ShareUtils.getInstance().getString(key);
                if (!value.equals(ShareUtils.UNKONW)) {
                    MeshAddressItem meshAddressItem = new MeshAddressItem();
                    meshAddressItem.setMeshAddress(i);
                    String[] values = value.split("#");
                    // A value that does not split into exactly two parts on '#' still yields an
                    // item, with an empty MAC and timestamp 0.
                    if (values.length == 2) {
                        meshAddressItem.setMac(values[0]);
                        meshAddressItem.setTimestamp(Long.parseLong(values[1]));
                    }
                    meshAddresses.add(meshAddressItem);
                }
            }
        }
    }

    public int getAvailableMeshAddress() {
        List<Integer> available = getAvailableAddresses();
        if (available.size() == 0) {
            TelinkLog.e("[MeshAddressManger getAvailableMeshAddress]可用的灯地址: -1 ");
            return -1;
        }
        // The address is picked at random among the free ones; -1 above means none is left.
        int index = (int) (Math.random() * available.size());
        TelinkLog.e("[MeshAddressManger getAvailableMeshAddress]可用的灯地址:" + available.get(index));
        return available.get(index);
    }

    public void removeMeshAddress(int meshAddress) {
        MeshAddressItem meshAddressItem = new MeshAddressItem();
        meshAddressItem.setMeshAddress(meshAddress);
        ShareUtils.getInstance().removeData(meshAddressItem.getShareKey());
        // Removal matches by address alone, through equals.
        meshAddresses.remove(meshAddressItem);
    }

    /**
     * 内部类
     */
    public class MeshAddressItem {
        private String mac = "";
        private Integer meshAddress;
        private long timestamp;

        public String getMac() {
            return mac;
        }

        public Integer getMeshAddress() {
            return meshAddress;
        }

        public String getShareKey() {
            return "MeshAddressList:" + meshAddress;
        }

        public String toShareValue() {
            // For example, MAC "AABB" with timestamp 123 is stored as "AABB#123".
            return mac + "#" + timestamp;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality compares hash codes, which are the mesh address, so items with the same
            // address and different MACs are equal.
            return this.hashCode() == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return meshAddress.hashCode();
        }

        public void setMeshAddress(Integer meshAddress) {
            this.meshAddress = meshAddress;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }
}
