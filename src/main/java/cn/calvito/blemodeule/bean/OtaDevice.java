/*
 * Serializable record of the device under OTA and its mesh credentials.
 */
package cn.calvito.blemodeule.bean;

import java.io.Serializable;

public class OtaDevice implements Serializable {
    private static final long serialVersionUID = 2L;
    public String mac;
    public String meshName;
    public String meshPwd;
}
