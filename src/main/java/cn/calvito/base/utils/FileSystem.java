/*
 * Keeps objects as Java-serialized files in the app's files directory.
 */
package cn.calvito.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import cn.calvito.base.MyApplication;

public class FileSystem {

    /**
     * Every name resolves under the application's files directory, so MyApplication.onCreate must
     * have run first.
     */
    private static File getFile(String fileName) {
        return new File(MyApplication.getInstance().getFilesDir(), fileName);
    }

    public static boolean exists(String fileName) {
        return getFile(fileName).exists();
    }

    /**
     * Returns null when the file cannot be read.
     */
    public static Object readAsObject(String fileName) {
        // A missing file, a class mismatch or corrupt data all return null. A stored null
        // therefore looks the same as a failed read.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(getFile(fileName)))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeAsObject(String fileName, Object object) {
        // Replaces any existing file. The object graph must be Serializable, otherwise the call
        // returns false.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile(fileName)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deletObject(String fileName) {
        // Returns false when the file did not exist or could not be removed.
        return getFile(fileName).delete();
    }
}
