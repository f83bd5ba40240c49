package cn.calvito.blemodeule;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the mesh tests: time that also moves the app's command thread, and the commands sent. */
public final class MeshHost {

    /** Lets fake time pass in 50 ms steps; after each, the background loopers (CommandQueue's) run what is due. */
    public static void settle(int seconds) {
        for (int i = 0; i < seconds * 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
        }
    }

    /** The commands the mesh service sends out from now on ("F0 to 1"), as its log listener reports them. */
    public static List<String> sentCommands() {
        List<String> sent = new CopyOnWriteArrayList<>();
        TelinkLightService.getInstance().setLogListener(line -> {
            if (line.startsWith("send ")) {
                sent.add(line.substring(5, line.indexOf(':')));
            }
        });
        return sent;
    }
}
