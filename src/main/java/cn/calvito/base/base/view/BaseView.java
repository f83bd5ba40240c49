/*
 * Empty marker interface that bounds the view type WeakViewRef can hold.
 */
package cn.calvito.base.base.view;

public interface BaseView {
}
