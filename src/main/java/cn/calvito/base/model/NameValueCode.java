/*
 * Public key, value and integer code in one mutable object; the empty constructor allows filling
 * fields later.
 */
package cn.calvito.base.model;

public class NameValueCode {
    public String key;
    public Object value;
    public int code;

    public NameValueCode() {
    }

    public NameValueCode(String key, Object value, int code) {
        this.key = key;
        this.value = value;
        this.code = code;
    }
}
