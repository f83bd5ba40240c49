/*
 * Extends NavigationBuilderAdapter with layout toolbar_top_layout as the home screen toolbar. It
 * writes titles into its own tv_my_title view and fades the right-hand add button in and out.
 */
package cn.calvito.jmwifi.activity.home;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvito.base.utils.navigation.NavigationBuilderAdapter;
import cn.calvito.publicble.R;

public class TopToolbar extends NavigationBuilderAdapter {
    private ImageView rightButton;
    private boolean rightButtonVisible = true;
    /**
     * Both fades last 500 ms and keep their final alpha, so a hidden button stays invisible after
     * the animation ends.
     */
    private final AlphaAnimation hideAnimation = new AlphaAnimation(1, 0);
    private final AlphaAnimation showAnimation = new AlphaAnimation(0, 1);

    public TopToolbar(Context context) {
        super(context);
        this.hideAnimation.setFillAfter(true);
        this.showAnimation.setFillAfter(true);
        this.hideAnimation.setDuration(500L);
        this.showAnimation.setDuration(500L);
    }

    /**
     * iv_right is looked up lazily, so the content view must already be created.
     * rightButtonVisible remembers the last state, so an animation runs only on a real change. A
     * hidden button keeps its place in the layout but is made unclickable.
     */
    public void setRightButtonVisible(boolean visible) {
        if (this.rightButton == null) {
            this.rightButton = getContentView().findViewById(R.id.iv_right);
        }
        if (visible) {
            if (!this.rightButtonVisible) {
                this.rightButtonVisible = true;
                this.rightButton.setClickable(true);
                this.rightButton.startAnimation(this.showAnimation);
            }
        } else if (this.rightButtonVisible) {
            this.rightButtonVisible = false;
            this.rightButton.setClickable(false);
            this.rightButton.startAnimation(this.hideAnimation);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.toolbar_top_layout;
    }

    @Override
    public NavigationBuilderAdapter setTitle(String title) {
        // Writes the title into tv_my_title and also hands it to the base class.
        TextView titleView = getContentView().findViewById(R.id.tv_my_title);
        titleView.setText(title);
        super.setTitle(title);
        return this;
    }

    @Override
    public NavigationBuilderAdapter setTitle(@StringRes int title) {
        TextView titleView = getContentView().findViewById(R.id.tv_my_title);
        titleView.setText(title);
        super.setTitle(title);
        return this;
    }
}
