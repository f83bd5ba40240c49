/*
 * Plain holder pairing a success flag with a message; isOk starts false and msg null.
 */
package cn.calvito.base.bean;

public class ErrorInfo {
    private boolean isOk;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isOk() {
        return isOk;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOk(boolean ok) {
        isOk = ok;
    }
}
