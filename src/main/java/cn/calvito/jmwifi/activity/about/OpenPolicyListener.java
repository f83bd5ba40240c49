/*
 * Click handler that opens PolicyActivity from the AboutActivity it was built with; AboutActivity
 * attaches it to the policy link only in the jmwifi case.
 */
package cn.calvito.jmwifi.activity.about;

import android.content.Intent;
import android.view.View;

import cn.calvito.jmwifi.activity.policy.PolicyActivity;

class OpenPolicyListener implements View.OnClickListener {
    final AboutActivity activity;

    OpenPolicyListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }
}
