/*
 * Routes mesh broadcast intents to BleMeshSdk. Each of the eight action strings maps to one sdk
 * handler that gets the whole intent, and any other action is ignored.
 */
package cn.calvito.blemodeule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MeshActionReceiver extends BroadcastReceiver {
	final BleMeshSdk sdk;

	MeshActionReceiver(BleMeshSdk sdk) {
		this.sdk = sdk;
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The switch compares the action with String.equals, so the text must match the sender's
		// action exactly.
		switch (action) {
			case "com.telink.bluetooth.light.ACTION_STATUS_CHANGED":
				this.sdk.onStatusChanged(intent);
				break;
			case "com.telink.bluetooth.light.ACTION_UPDATE_MESH_COMPLETED":
				this.sdk.onUpdateMeshCompleted(intent);
				break;
			case "com.telink.bluetooth.light.ACTION_OFFLINE":
				this.sdk.onMeshOffline(intent);
				break;
			case "com.telink.bluetooth.light.ACTION_ERROR":
				this.sdk.onError(intent);
				break;
			case "com.telink.bluetooth.light.ACTION_LE_SCAN":
				this.sdk.onLeScan(intent);
				break;
			case "com.telink.bluetooth.light.ACTION_LE_SCAN_TIMEOUT":
				this.sdk.onLeScanTimeout(intent);
				break;
			case "com.telink.bluetooth.light.ACTION_SCAN_COMPLETED":
				this.sdk.onLeScanCompleted(intent);
				break;
			case "com.telink.bluetooth.light.ACTION_NOTIFICATION":
				this.sdk.onNotify(intent);
				break;

		}

	}
}
