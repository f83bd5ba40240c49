/*
 * Mutable pair of a string key and any value, both public.
 */
package cn.calvito.base.model;

public class NameValueHolder {
    public String key;
    public Object value;

    public NameValueHolder() {
    }

    public NameValueHolder(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
