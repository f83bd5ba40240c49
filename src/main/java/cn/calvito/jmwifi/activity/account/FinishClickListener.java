/*
 * Toolbar back-icon handler for AccountActivity, set up in initTitleBar, that simply finishes the
 * activity.
 */
package cn.calvito.jmwifi.activity.account;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final AccountActivity activity;

    FinishClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
