/*
 * Passes every posted mesh command with its opcode, address, parameters, tag and retry count to
 * the strategy's callback and returns the callback's answer; the start and stop hooks do nothing.
 */
package cn.calvito.blemodeule;

import com.telink.bluetooth.light.AdvanceStrategy;

/**
 * 命令采样策略
 */
public class CommandSamplingStrategy extends AdvanceStrategy {

    @Override
    public boolean postCommand(byte opcode, int address, byte[] para, int retryCnt, Object tag, boolean noResponse, boolean immediate) {
        AdvanceStrategy.Callback callback = this.mCallback;
        if (callback != null) {
            return callback.onCommandSampled(opcode, address, para, tag, retryCnt);
        } else {
            // With no callback set, posting returns false.
            return false;
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
