/*
 * Click listener that calls setExpanded on its ItemOfHelpPager, passing that item's current
 * expanded value.
 */
package cn.calvito.jmwifi.view;

import android.view.View;

class PagerClickListener implements View.OnClickListener {
    final ItemOfHelpPager view;

    PagerClickListener(ItemOfHelpPager item) {
        view = item;
    }

    @Override
    public void onClick(View v) {
        view.setExpanded(view.expanded);
    }
}
