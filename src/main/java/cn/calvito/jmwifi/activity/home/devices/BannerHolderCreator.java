/*
 * Builds banner page holders for ConvenientBanner, returning a new BannerImageHolder on every
 * createHolder call.
 */
package cn.calvito.jmwifi.activity.home.devices;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator<DevicesFragment.BannerImageHolder> {
    final DevicesFragment owner;

    BannerHolderCreator(DevicesFragment owner) {
        this.owner = owner;
    }

    @Override
    public DevicesFragment.BannerImageHolder createHolder() {
        return new DevicesFragment.BannerImageHolder();
    }
}
