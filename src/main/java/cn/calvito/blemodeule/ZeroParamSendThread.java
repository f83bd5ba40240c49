/*
 * Background sender with the same loop as EmptyParamSendThread: opcode 0xf0 with the given payload
 * is queued for each address in list order, with a 100 ms sleep after each one.
 */
package cn.calvito.blemodeule;

import cn.calvito.blemodeule.utils.CommandQueue;

import java.util.Iterator;
import java.util.List;

class ZeroParamSendThread extends Thread {
    final BleDeviceControl owner;
    final List addresses;
    final byte[] payload;

    ZeroParamSendThread(BleDeviceControl owner, List addresses, byte[] payload) {
		this.owner = owner;
		this.addresses = addresses;
		this.payload = payload;
	}

	public void run() {
		try {
			// An interrupt during a sleep leaves the loop, so addresses after that point are never
			// queued.
			for (Iterator iterator = addresses.iterator(); iterator.hasNext();
				 Thread.sleep(100L)) {
				int address = ((Integer) iterator.next()).intValue();
				CommandQueue.getInstance().addCmd((byte) 0xf0, address, payload);
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
