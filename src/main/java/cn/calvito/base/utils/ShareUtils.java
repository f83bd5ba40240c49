/*
 * Single access point to the app's SharedPreferences. A missing String key reads as UNKONW, a
 * missing Integer as 0 and a missing Boolean as false.
 */
package cn.calvito.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calvito.base.MyApplication;

public class ShareUtils {
    /**
     * Default for a missing String key. A stored value equal to this reads the same as a missing
     * one, which MyApplication.getLoginEmail relies on.
     */
    public static final String UNKONW = "unKown";

    private static ShareUtils instance;

    private final SharedPreferences sp;

    private ShareUtils(Context context) {
        // All values live in one private preferences file named share_data.
        sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * Created lazily under the class lock, so the first call needs MyApplication's instance to be
     * set.
     */
    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils(MyApplication.getInstance());
        }
        return instance;
    }

    public boolean contain(String key) {
        return sp.contains(key);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public String getString(String key) {
        return sp.getString(key, UNKONW);
    }

    /**
     * @param type "String", "Integer" or "Boolean"
     */
    public Object getValue(String key, String type) {
        // The type name is matched exactly and is case-sensitive; any other name returns null.
        switch (type) {
            case "String":
                return sp.getString(key, UNKONW);
            case "Integer":
                return sp.getInt(key, 0);
            case "Boolean":
                return sp.getBoolean(key, false);
            default:
                return null;
        }
    }

    /**
     * Stores a String, Integer or Boolean.
     */
    public void setValue(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Integer and Boolean are tested first and anything else is cast to String. A Long, for
        // example, would throw ClassCastException.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, but reads through sp see the new value at once.
        editor.apply();
    }

    public void removeData(String key) {
        sp.edit().remove(key).apply();
    }
}
