/*
 * Compares a device's reported clock with the phone clock and, on a mismatch, queues a time-set
 * command with opcode 0xe4 through CommandQueue. verifyTime decodes the device bytes and calls
 * syncTime when they differ. syncTime encodes the current phone time into seven bytes.
 */
package cn.calvito.blemodeule.utils;

import cn.calvito.blemodeule.TelinkLightService;

import com.telink.bluetooth.TelinkLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static void verifyTime(int meshAddress, byte[] datas) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String dateString = formatter.format(date);
        TelinkLog.e("时间：当前" + dateString);
        String[] times = dateString.split("-");
        int phoneYear = Integer.valueOf(times[0]);
        // The year is little-endian in bytes 0–1, e.g. datas[0] = 0x02 and datas[1] = 0x01 give
        // 1*256 + 2 = 258.
        int deviceYear = (datas[1] & 0xFF) * 256 + (datas[0] & 0xFF);
        TelinkLog.e(deviceYear + "");
        int mt = datas[2] & 0xFF;
        int d = datas[3] & 0xFF;
        int h = datas[4] & 0xFF;
        int m = datas[5] & 0xFF;
        int s = datas[6] & 0xFF;
        // Year, month, day, hour and minute must match exactly; seconds may differ by at most 1.
        if (phoneYear == deviceYear &&
                (Integer.valueOf(times[1]) == mt) && (Integer.valueOf(times[2]) == d)
                && (Integer.valueOf(times[3]) == h)
                && (Integer.valueOf(times[4]) == m)
                && Math.abs(Integer.valueOf(times[5]) - s) < 2) {//误差小于两秒
            return;
        }
        TelinkLog.e("时间不对：" + deviceYear + "-" + mt + "-" + d + "-" + h + "-" + m + "-" + s + "\n" + dateString);
        syncTime(meshAddress);
    }

    public static void syncTime(int meshAddress) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String dateString = formatter.format(date);
        TelinkLog.e("时间!!!! " + dateString);
        String[] times = dateString.split("-");
        // The formatted string splits into six parts, giving 7 bytes: year low, year high, month,
        // day, hour, minute, second.
        byte[] timeBytes = new byte[times.length + 1];//第一个字节和第二个字节写年份，其它为时分秒
        String year = Integer.toHexString(Integer.valueOf(times[0]));
        // Padding a three-digit hex year to four keeps substring(2,4) as the low byte; e.g. 0x123
        // becomes "0123", giving 0x23 then 0x01.
        if (year.length() < 4) {
            year = "0" + year;
        }
        timeBytes[0] = (byte) Integer.valueOf(year.substring(2, 4), 16).intValue();
        timeBytes[1] = (byte) Integer.valueOf(year.substring(0, 2), 16).intValue();
        for (int i = 2; i < timeBytes.length; i++) {
            timeBytes[i] = (byte) Integer.valueOf(times[i - 1]).intValue();
        }
        // Nothing is queued while the light service is not running.
        if (TelinkLightService.getInstance() != null) {
            CommandQueue.getInstance().addCmd((byte) 0xe4, meshAddress, timeBytes);
        }
    }
}
