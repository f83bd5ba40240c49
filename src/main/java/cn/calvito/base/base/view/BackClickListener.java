/*
 * Click listener that finishes the given activity; BaseDetailActivity uses it as the default
 * toolbar back action.
 */
package cn.calvito.base.base.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseDetailActivity activity;

    BackClickListener(BaseDetailActivity baseDetailActivity) {
        super();
        activity = baseDetailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
