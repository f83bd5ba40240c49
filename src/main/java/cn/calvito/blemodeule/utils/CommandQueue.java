/*
 * Spaces outgoing mesh commands at least 250 ms apart. A lazily created singleton owns a dedicated
 * HandlerThread and a CmdSendHandler on its looper. addCmd appends to the shared list and, only
 * when the list was empty, posts the first drain message, delayed by whatever remains of the
 * interval since lastSendTime. sendImmediately skips the queue: it discards pending commands and
 * messages, then sends directly. The list and lastSendTime are shared with the handler, which
 * locks the same object.
 */
package cn.calvito.blemodeule.utils;

import android.os.Handler;
import android.os.HandlerThread;

import cn.calvito.blemodeule.TelinkLightService;

import com.telink.bluetooth.TelinkLog;
import com.telink.util.Arrays;

import java.util.ArrayList;
import java.util.List;

public class CommandQueue {
    private static CommandQueue instance;
    /**
     * Gap in milliseconds; CmdSendHandler uses the same 250 as a literal when it reschedules.
     */
    private final int interval = 250;
    private final Handler handler;
    final List<CommandItem> commands = new ArrayList<>();
    /**
     * Written by the handler after each queued send and not by sendImmediately. Starting at 0 lets
     * the first addCmd post without delay.
     */
    long lastSendTime = 0L;

    private CommandQueue() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();

        //在这里创建handler会在hanlerThread里执行
        handler = new CmdSendHandler(this, handlerThread.getLooper());
    }

    public static CommandQueue getInstance() {
        // The first call creates and starts the background thread; the check is not synchronised.
        if (instance == null) instance = new CommandQueue();
        return instance;
    }

    public synchronized void addCmd(byte opcode, int address, byte[] params) {
        TelinkLog.e("lixp BleCmdControlUtils Add Cmd:" + opcode + "_" + address + "_" + Arrays.bytesToHexString(params, ","));

        if (handler != null) {
            long nowTime = System.currentTimeMillis();
            long useTime = nowTime - lastSendTime;
            // Example: last send at 1000 ms and now 1100 ms gives useTime 100, so the first
            // message is delayed 150 ms and fires at 1250.
            if (useTime > interval) {
                if (commands.size() == 0) {
                    commands.add(new CommandItem(opcode, address, params));
                    handler.sendEmptyMessage(0); // means start the thread
                } else {
                    // A non-empty list means a drain chain is already scheduled, so appending is
                    // enough.
                    commands.add(new CommandItem(opcode, address, params));
                }
            } else {
                if (commands.size() == 0) {
                    commands.add(new CommandItem(opcode, address, params));
                    handler.sendEmptyMessageDelayed(0, interval - useTime);
                } else {
                    commands.add(new CommandItem(opcode, address, params));
                }
            }
        }
    }

    public synchronized void sendImmediately(byte opcode, int address, byte[] params) {
        // Clearing first keeps queued commands from following the immediate one.
        commands.clear();
        if (handler != null) {
            handler.removeMessages(0);
        }
        if (TelinkLightService.getInstance() != null) {
            TelinkLog.e("lixp BleCmdControlUtils cmd send:" + Integer.toHexString(opcode) + "_" + address + "_" + Arrays.bytesToHexString(params, ","));
            TelinkLightService.getInstance().sendCommandNoResponse(opcode, address, params, true);
        }
    }


    public synchronized void clearCmds() {
        commands.clear();
    }

    class CommandItem {
        byte opcode;
        int address;
        byte[] params;

        public CommandItem(byte opcode, int address, byte[] params) {
            this.opcode = opcode;
            this.address = address;
            this.params = params;
        }
    }
}
