/*
 * Turns a message string into an ErrorInfo by searching it for known error keys. getError creates
 * the static key-to-text map on first use, then, for a non-empty message, takes the text of a key
 * found in it; with no match, a message containing errorCode becomes an unknown-error text
 * followed by the message, and any other message counts as success with text OK.
 */
package cn.calvito.base.utils;

import cn.calvito.base.MyApplication;
import cn.calvito.base.StringResourceIds;
import cn.calvito.base.bean.ErrorInfo;

import java.util.HashMap;

public class ErrorUtils {
    public static HashMap<String, String> errorHashMap;

    public static ErrorInfo getError(String msg) {
        ErrorInfo errorBean = new ErrorInfo();
        errorBean.setOk(false);
        boolean hasErrorCode = false;
        if (errorHashMap == null) {
            initError();
        }
        // Null or empty input returns a failed result with an empty message.
        if (msg == null || msg.length() == 0) {
            errorBean.setOk(false);
            errorBean.setMsg("");
            return errorBean;
        }
        for (HashMap.Entry<String, String> entry : errorHashMap.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            // Every key found in the message overwrites the text, so with several matches the last
            // one in HashMap iteration order wins.
            if (msg.contains(mapKey)) {
                errorBean.setMsg(mapValue);
                hasErrorCode = true;
            }
        }
        if (!hasErrorCode) {
            if (msg.contains("errorCode")) {
                errorBean.setMsg(MyApplication.getInstance().getString(StringResourceIds.unknown_error)+msg);
            } else {
                errorBean.setOk(true);
                errorBean.setMsg("OK");
            }
        }
        return errorBean;
    }

    /**
     * Requires errorHashMap to exist, which the first getError call ensures; returns the first
     * matching key's text in iteration order, or unkown.
     */
    public static String getErrorByErrorCode(String code) {
        for (HashMap.Entry<String, String> entry : errorHashMap.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            if (code.contains(mapKey)) {
                return mapValue;
            }
        }
        return "unkown";
    }

    private static void initError() {
        errorHashMap = new HashMap<>();
    }
}
