/*
 * Mutable pair of a string key and any value, both public.
 */
package cn.calvito.base.model;

public class NameValue {
    public String key;
    public Object value;

    public NameValue() {
    }

    public NameValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
