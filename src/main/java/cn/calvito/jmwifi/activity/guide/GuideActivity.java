/*
 * Shows a three-page, non-looping colour banner with a close button that fades in as the user
 * reaches the last page. Scroll callbacks set the button's alpha from the page offset, and
 * selecting the last page makes it fully opaque. BannerHolderCreator supplies one BannerHolder per
 * page, and each displays its page's colour.
 */
package cn.calvito.jmwifi.activity.guide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.calvito.publicble.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener,ViewPager.OnPageChangeListener {

    private ConvenientBanner banner;
    private Button guideButton;
    private List<ColorDrawable> colors;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_guide) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        banner = (ConvenientBanner) findViewById(R.id.vp_guide);
        guideButton = (Button) findViewById(R.id.btn_guide);
        // The button starts invisible; its alpha is raised only by the page callbacks below.
        // Setting the listener makes it clickable, so clickable is cleared after it until the
        // last page is selected.
        guideButton.setAlpha(0);
        guideButton.setOnClickListener(this);
        guideButton.setClickable(false);
        colors = new ArrayList<>();
        colors.add(new ColorDrawable(Color.parseColor("#ff0000")));
        colors.add(new ColorDrawable(Color.parseColor("#00ff00")));
        colors.add(new ColorDrawable(Color.parseColor("#0000ff")));

        banner.setPages(new BannerHolderCreator(this), colors)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        banner.setCanLoop(false);
        banner.setOnPageChangeListener(this);
    }

    /**
     * 当ViewPager滑到最后一页时，改变 Button 的透明度使得看起来有渐变效果
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With three pages, position 1 is second to last, and its offset moves from 0 to 1 as the
        // last page slides in, so alpha follows the swipe, fading in forward and out when going
        // back.
        if (position == colors.size() - 2) {
            guideButton.setAlpha(positionOffset);
        } else if (position == colors.size() - 1) {
            // On the last page a zero offset is skipped so a settled scroll does not hide the
            // button again.
            if (positionOffset != 0){
                guideButton.setAlpha(positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        guideButton.setClickable(position == colors.size()-1);
        if (position == colors.size()-1) {
            guideButton.setAlpha(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * createView must run before UpdateUI, since UpdateUI draws into the ImageView that createView
     * stores.
     */
    static class BannerHolder implements Holder<ColorDrawable> {
        private ImageView mImageView;

        @Override
        public void UpdateUI(Context context, int position, ColorDrawable data) {
            mImageView.setImageDrawable(data);
        }

        @Override
        public View createView(Context context) {
            mImageView = new ImageView(context);
            // FIT_XY stretches the colour drawable to fill the whole page.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return mImageView;
        }
    }
}
