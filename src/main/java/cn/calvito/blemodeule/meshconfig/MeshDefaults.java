/*
 * Static mutable mesh names and passwords shared across the module; MeshAddressUpdater reads
 * oldMeshName and oldPassword as the credentials a device is updated from.
 */
package cn.calvito.blemodeule.meshconfig;

public class MeshDefaults {
    /**
     * 默认的mesh名称
     */
    public static String oldMeshName = "telink_mesh1";
    public static String oldPassword = "123";
    public static String newMeshName = "telink_mesh1";
    public static String newPassword = "123";
    public static String defaultMeshName = "telink_mesh1";
    public static String defaultPassword = "123";

    public static boolean updateFlag;
}
