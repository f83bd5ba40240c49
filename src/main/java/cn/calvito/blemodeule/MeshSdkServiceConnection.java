/*
 * Forwards Android service bind and unbind events to the BleMeshSdk singleton, so the SDK learns
 * when its service binder arrives or is lost.
 */
package cn.calvito.blemodeule;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class MeshSdkServiceConnection implements ServiceConnection {

    final BleMeshSdk sdk;

    MeshSdkServiceConnection(BleMeshSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder rawBinder) {
        // The raw binder is passed on unchanged.
        BleMeshSdk.getInstance().onServiceConnected(className, rawBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName classname) {
        BleMeshSdk.getInstance().onServiceDisconnected(classname);
    }

}
