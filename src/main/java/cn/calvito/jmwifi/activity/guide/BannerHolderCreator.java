/*
 * Supplies GuideActivity's banner with a fresh BannerHolder for each page; the stored activity is
 * kept but not used when creating holders.
 */
package cn.calvito.jmwifi.activity.guide;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator<GuideActivity.BannerHolder> {

    final GuideActivity activity;

    BannerHolderCreator(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public GuideActivity.BannerHolder createHolder() {
        return new GuideActivity.BannerHolder();
    }
}
