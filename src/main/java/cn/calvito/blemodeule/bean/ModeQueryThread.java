/*
 * Sends four custom-mode queries to the light, indices 0 to 3, one second apart, stopping early if
 * the thread is interrupted.
 */
package cn.calvito.blemodeule.bean;

/**
 * 自定义模式查询
 */
class ModeQueryThread extends Thread {
    final BLELight light;

    ModeQueryThread(BLELight light) {
        this.light = light;
    }

    public void run() {
        try {
            for (int i = 0; i < 4; i++) {
                light.queryMode(4, i, 0xff);
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
