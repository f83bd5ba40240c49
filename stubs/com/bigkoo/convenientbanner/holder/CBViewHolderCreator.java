/*
 * Stand-in for com.bigkoo.convenientbanner.holder.CBViewHolderCreator (ConvenientBanner 2.0.x),
 * which no registry serves; written from the app's calls. Makes a fresh holder for each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
