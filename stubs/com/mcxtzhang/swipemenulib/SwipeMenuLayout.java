/*
 * Stand-in for com.mcxtzhang.swipemenulib.SwipeMenuLayout (SwipeDelMenuLayout), which no registry
 * serves; written from the app's calls. A list row: the first child is the row content, the
 * following children are side buttons laid out to its right. Swiping the row to the left reveals
 * the buttons; a release past half their width keeps them open, otherwise the row closes again.
 * Only one row is open at a time, and a tap on the content of an open row closes it.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout openLayout;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, which reads its swipeEnable, ios and leftSwipe XML attributes when it is
     * built, this stub only passes attrs on to ViewGroup. Swiping therefore starts enabled, and
     * the menu always sits to the right of the content.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /**
     * Closes the menu at once, without animation.
     */
    public void quickClose() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        if (openLayout == this) {
            openLayout = null;
        }
    }

    /**
     * Closes the menu with a short slide.
     */
    public void smoothClose() {
        if (openLayout == this) {
            openLayout = null;
        }
        smoothScrollTo(0);
    }

    private void smoothExpand() {
        if (openLayout != null && openLayout != this) {
            openLayout.quickClose();
        }
        openLayout = this;
        smoothScrollTo(menuWidth);
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        // The side buttons take the row's height.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), menuHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + childWidth, getMeasuredHeight());
            left += childWidth;
            if (i > 0) {
                menuWidth += childWidth;
            }
        }
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return swipeEnable && menuWidth > 0 && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        if (openLayout != null && openLayout != this) {
            openLayout.quickClose();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (openLayout != null && openLayout != this) {
                    openLayout.smoothClose();
                }
                // A touch on the content of an open row is kept from the content: it closes the row.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag(ev)) {
                    startDrag(ev);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isHorizontalDrag(ev)) {
                    startDrag(ev);
                }
                if (dragging) {
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Unlike the library, which also opens or closes a row on a fast fling, this stub
                // decides on the scroll position at release alone. For example, with menuWidth
                // 200, a drag released at scroll 101 opens the row, and one released at 100 closes
                // it.
                if (dragging && getScrollX() > menuWidth / 2) {
                    smoothExpand();
                } else if (getScrollX() > 0) {
                    smoothClose();
                }
                dragging = false;
                return true;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openLayout == this) {
            quickClose();
        }
        super.onDetachedFromWindow();
    }
}
