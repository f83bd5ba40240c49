package cn.calvito.blemodeule;

import cn.calvito.blemodeule.utils.CommandQueue;

import java.util.Iterator;
import java.util.List;

class ZeroParamSendThread extends Thread {
    final BleDeviceControl owner;
    final List addresses;
    final byte[] payload;

    ZeroParamSendThread(BleDeviceControl brightness, List list, byte[] command) {
		this.owner = brightness;
		this.addresses = list;
		this.payload = command;
	}

	public void run() {
		try {
			for (Iterator iterator = addresses.iterator(); iterator.hasNext();
				 Thread.sleep(100L)) {
				int i = ((Integer) iterator.next()).intValue();
				CommandQueue.getInstance().addCmd((byte) 0xf0, i, payload);
			}

		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
	}
}
