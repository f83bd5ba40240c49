/*
 * Sets the stored mesh network name and password, either back to the MeshDefaults values or to a
 * pair derived from an email address. Both paths end in saveMeshInfo, which takes the SDK's
 * current Mesh (or a new one when there is none), writes the name and password, persists it with
 * saveOrUpdate and sets it back on the SDK.
 */
package cn.calvito.blemodeule.utils;

import cn.calvito.blemodeule.BleMeshSdk;
import cn.calvito.blemodeule.bean.Mesh;
import cn.calvito.blemodeule.meshconfig.MeshDefaults;

import com.telink.util.Arrays;

public class AccountUtils {

    public static void backToGudieAccount() {
        saveMeshInfo(MeshDefaults.defaultMeshName, MeshDefaults.defaultPassword);
    }


    /**
     * 传入邮箱 会生成对应的mesh名和密码 规则：邮箱字节转成十进制拼接后切成两半，分别作为名称与密码  有可能为“”
     */
    public static void email2Mesh(String email) throws Exception {
        // Each email byte, encoded with the platform default charset, becomes one comma-separated
        // hex element, which the loop parses back to its decimal value.
        String hex = Arrays.bytesToHexString(email.getBytes(), ",");
        String[] strings = hex.split(",");
        StringBuffer stringBuffer = new StringBuffer();
        String nameStr, password;
        for (int i = 0; i < strings.length; i++) {
            stringBuffer.append(Integer.valueOf(strings[i], 16));
        }
        String digits = stringBuffer.toString();
        int length = digits.length();
        // For "ab" the digits "9798" give half = 2, name "97" and password "98". An odd length leaves
        // the extra digit with the password.
        int half = length / 2;

        //限制长度为12
        if (half > 6) {
            nameStr = digits.substring(0, 6);
            password = digits.substring(half, half + 6);

        } else {
            nameStr = digits.substring(0, half);
            password = digits.substring(half, digits.length());
        }
        saveMeshInfo(nameStr, password);
    }

    public static void saveMeshInfo(String name, String password) {
        Mesh mesh = BleMeshSdk.getInstance().getMesh();
        if (mesh == null) {
            mesh = new Mesh();
        }
        mesh.name = name;
        mesh.password = password;
        mesh.saveOrUpdate();
        BleMeshSdk.getInstance().setMesh(mesh);
    }
}
