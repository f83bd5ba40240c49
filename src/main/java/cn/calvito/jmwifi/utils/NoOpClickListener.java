/*
 * Click listener with an empty body, so clicks have no effect.
 */
package cn.calvito.jmwifi.utils;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
