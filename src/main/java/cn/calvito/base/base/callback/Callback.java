/*
 * Empty marker interface; it declares no methods for implementers.
 */
package cn.calvito.base.base.callback;

public interface Callback {
}
