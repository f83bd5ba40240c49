/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner 2.0.x), which no
 * registry serves; written from the app's calls. One banner page: createView makes its view once,
 * UpdateUI shows the data of the given real position in it.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
