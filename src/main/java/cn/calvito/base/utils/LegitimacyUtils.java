/*
 * Validation helpers for user input. Some compare a name against the devices, groups or scenes
 * held by the DataManager singleton, and others check an email's shape or a code's length. The
 * account and password checks return an ErrorInfo whose flag starts false and whose message comes
 * from string resources.
 */
package cn.calvito.base.utils;

import android.text.TextUtils;

import cn.calvito.base.MyApplication;
import cn.calvito.base.StringResourceIds;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.ErrorInfo;
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LegitimacyUtils {
    /**
     * Returns true when any stored device has exactly this name. The comparison is case-sensitive,
     * null devices are skipped, and a null name is never a repeat.
     */
    public static boolean checkDeviceNameIsRepeat(String deviceName) {
        if (deviceName == null) {
            return false;
        }
        for (int i = 0; i < DataManager.getInstance().getDevices().size(); i++) {
            BaseDevice baseDevice = DataManager.getInstance().getDevices().valueAt(i);
            if (baseDevice != null && baseDevice.getName().equals(deviceName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkEmail(String email) {
        if (email == null)
            return false;
        // Optional whitespace around the address is allowed. The local part is word characters
        // followed by dot- or hyphen-led segments, and the domain is alphanumeric parts joined by
        // '-' or '.', ending in a letter-only suffix. For example, " a.b@x-y.com " matches, while
        // "a@b" fails because it lacks the dotted suffix.
        Pattern p = Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
        Matcher matcher = p.matcher(email);
        return matcher.matches();
    }

    public static boolean checkGroupNameIsRepeat(String groupName) {
        if (groupName == null) {
            return false;
        }
        for (int i = 0; i < DataManager.getInstance().getGroups().size(); i++) {
            if (DataManager.getInstance().getGroups().valueAt(i).getName().equals(groupName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts 3 to 11 characters inclusive. "ab" gets the too-short message, a 12-character
     * account gets the too-long one, and null or empty input gets the input prompt; only the
     * in-range case sets ok.
     */
    public static ErrorInfo checkLockAccount(String account) {
        ErrorInfo info = new ErrorInfo();
        info.setOk(false);
        if (!TextUtils.isEmpty(account)) {
            if (account.length() < 3) {
                info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_account_too_short_3));
            } else if (account.length() > 11) {
                info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_account_too_long_11));
            } else {
                info.setOk(true);
            }
        } else {
            info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_input_account_txt));
        }
        return info;
    }

    /**
     * Same shape as checkLockAccount with a range of 3 to 6 characters, so "1234567" is too long.
     */
    public static ErrorInfo checkLockPassWord(String pass) {
        ErrorInfo info = new ErrorInfo();
        info.setOk(false);
        if (!TextUtils.isEmpty(pass)) {
            if (pass.length() < 3) {
                info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_pwd_too_short_3));
            } else if (pass.length() > 6) {
                info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_pwd_too_long_6));
            } else {
                info.setOk(true);
            }
        } else {
            info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_input_pwd));
        }
        return info;
    }

    /**
     * Password rule of 6 to 16 characters inclusive; null or empty input yields the input prompt.
     */
    public static ErrorInfo checkPassWord(String pass) {
        ErrorInfo info = new ErrorInfo();
        info.setOk(false);
        if (!TextUtils.isEmpty(pass)) {
            if (pass.length() < 6) {
                info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_pwd_too_short));
            } else if (pass.length() > 16) {
                info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_pwd_too_long));
            } else {
                info.setOk(true);
            }
        } else {
            info.setMsg(MyApplication.getInstance().getResString(StringResourceIds.hint_input_pwd));
        }
        return info;
    }

    public static boolean checkSceneNameIsRepeat(String sceneName) {
        if (sceneName == null) {
            return false;
        }
        for (int i = 0; i < DataManager.getInstance().getScenes().size(); i++) {
            SceneInfo sceneInfo = DataManager.getInstance().getScenes().valueAt(i);
            if (sceneInfo != null && sceneInfo.getName().equals(sceneName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a string of exactly six characters; the content is not checked.
     */
    public static boolean checkVerify(String verify) {
        if (verify == null)
            return false;
        return !TextUtils.isEmpty(verify) && verify.length() == 6;
    }

    public static boolean checkName(String name) {
        return false;
    }
}
