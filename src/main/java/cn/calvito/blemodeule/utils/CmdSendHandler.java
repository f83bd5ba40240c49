/*
 * Drains CommandQueue on the background looper that CommandQueue creates. Each message with what 0
 * sends the head command through TelinkLightService without waiting for a reply, then records
 * lastSendTime and removes the command. It posts the next drain 250 ms later while commands
 * remain. The first message of a chain comes from CommandQueue.addCmd, which uses lastSendTime to
 * keep the same gap.
 */
package cn.calvito.blemodeule.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.calvito.blemodeule.TelinkLightService;

import com.telink.bluetooth.TelinkLog;
import com.telink.util.Arrays;

class CmdSendHandler extends Handler {
    final CommandQueue queue;

    CmdSendHandler(CommandQueue queue, Looper looper) {
        super(looper);
        this.queue = queue;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            synchronized (queue) {
                if (queue.commands.size() > 0) {
                    // The head is read and removed under the queue's lock, which addCmd,
                    // sendImmediately and clearCmds also take.
                    CommandQueue.CommandItem item = queue.commands.get(0);
                    if (TelinkLightService.getInstance() != null) {
                        // If the service is absent, the head is still removed below, so that
                        // command is dropped rather than retried.
                        TelinkLightService.getInstance().sendCommandNoResponse(item.opcode, item.address, item.params);
                        TelinkLog.e("lixp BleCmdControlUtils cmd send:" + Integer.toHexString(item.opcode) + "_" + item.address + "_" + Arrays.bytesToHexString(item.params, ","));
                    }
                    TelinkLog.e("发送指令 ======================================" + "还有：" + queue.commands.size());
                    queue.lastSendTime = System.currentTimeMillis();
                    if (queue.commands.size() >= 1) {
                        // The command is removed only after sending.
                        queue.commands.remove(0);
                    }
                    if (queue.commands.size() > 0) {
                        // Only one drain message is pending while the queue is non-empty. When it
                        // empties, nothing is posted and the next addCmd starts a new chain.
                        sendEmptyMessageDelayed(0, 250);
                    }
                } else {
                    // An empty queue cancels any stray drain messages.
                    removeMessages(0);
                }
            }
        }
    }
}
