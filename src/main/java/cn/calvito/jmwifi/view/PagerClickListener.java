package cn.calvito.jmwifi.view;

import android.view.View;

class PagerClickListener implements View.OnClickListener {
    final ItemOfHelpPager view;

    PagerClickListener(ItemOfHelpPager helpToLampPageItem) {
        view = helpToLampPageItem;
    }

    @Override
    public void onClick(View v) {
        // Passes the current expanded value back unchanged; any toggling is up to setExpanded.
        view.setExpanded(view.expanded);
    }
}
