/*
 * Runs four queries against one light off the calling thread, pausing 150 ms after the first two;
 * an interrupt during a pause skips the queries not yet sent.
 */
package cn.calvito.blemodeule;

import cn.calvito.blemodeule.bean.BLELight;

class DeviceInfoQueryThread extends Thread {
    final BleMeshSdk sdk;
    final BLELight light;

    DeviceInfoQueryThread(BleMeshSdk sdk, BLELight light) {
		this.sdk = sdk;
		this.light = light;
	}

	@Override
	public void run() {
		try {
			light.queryDeviceInfo();
			Thread.sleep(150L);
			light.queryGroup();
			Thread.sleep(150L);
			light.queryScene();
			light.getVersion();

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
