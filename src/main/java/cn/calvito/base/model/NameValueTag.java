/*
 * Key and value pair that must be given at construction.
 */
package cn.calvito.base.model;

public class NameValueTag {
    public String key;
    public Object value;

    public NameValueTag(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
