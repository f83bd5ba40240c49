/*
 * A ViewPager whose swiping stays off until setScanScroll(true); while off, both touch handlers
 * return false so touches pass to the pages or the parent. setCurrentItem(int, boolean) always
 * jumps without animation.
 */
package cn.calvito.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

	public MyViewPager(Context context) {
		super(context);
	}
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	 private boolean isScrollable=false;//设置是否可以左右滑动

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(!isScrollable){
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, false);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(!isScrollable){
			return false;
		}
		return super.onTouchEvent(ev);
	}
	public void setScanScroll(boolean scrollable){
		this.isScrollable=scrollable;
	}

}
