/*
 * Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (2.0.x), which no registry serves;
 * written from the app's calls. A ViewPager whose pages come from a holder creator, with a row of
 * indicator dots over its bottom edge. With looping on, paging runs on past either end; turning
 * moves to the next page every given number of milliseconds and pauses while a finger is down.
 * The page-change listener is told real positions (0 to data count - 1).
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    /**
     * How many times the pages repeat while looping.
     */
    private static final int LOOP_COUNT = 300;

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> holderCreator;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && getPageCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < getPageCount() ? next : 0);
                postDelayed(turnTask, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicatorLayout, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null && !datas.isEmpty()) {
                    onPageChangeListener.onPageScrolled(position % datas.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (datas.isEmpty()) {
                    return;
                }
                showIndicator(position % datas.size());
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position % datas.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        setupPages();
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /**
     * Takes the drawable of an unselected dot and of the selected dot, in that order.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorIds) {
        this.indicatorIds = pageIndicatorIds;
        indicatorLayout.removeAllViews();
        indicators.clear();
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            indicators.add(dot);
            indicatorLayout.addView(dot);
        }
        if (!datas.isEmpty()) {
            showIndicator(viewPager.getCurrentItem() % datas.size());
        }
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            params.addRule(CENTER_HORIZONTAL);
        }
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        setupPages();
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public ConvenientBanner startTurning(long turningTime) {
        this.turningTime = turningTime;
        turning = true;
        removeCallbacks(turnTask);
        postDelayed(turnTask, turningTime);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isLooping() {
        return canLoop && datas.size() > 1;
    }

    private int getPageCount() {
        return isLooping() ? datas.size() * LOOP_COUNT : datas.size();
    }

    /**
     * Sets a new adapter and keeps the real page; while looping it starts in the middle copy so
     * paging can go either way.
     */
    private void setupPages() {
        if (holderCreator == null) {
            return;
        }
        int realPosition = datas.isEmpty() ? 0 : viewPager.getCurrentItem() % datas.size();
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(isLooping() ? datas.size() * (LOOP_COUNT / 2) + realPosition : realPosition, false);
        if (!datas.isEmpty()) {
            showIndicator(realPosition);
        }
    }

    private void showIndicator(int realPosition) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == realPosition ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = position % datas.size();
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), realPosition, datas.get(realPosition));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
