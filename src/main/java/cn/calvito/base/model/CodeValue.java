/*
 * Mutable pair of an integer code and any value.
 */
package cn.calvito.base.model;

public class CodeValue {
    public int code;
    public Object value;

    public CodeValue() {
    }

    public CodeValue(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
