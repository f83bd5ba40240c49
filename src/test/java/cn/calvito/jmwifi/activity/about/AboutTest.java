/*
 * Reaches About from home the way a user would, through the foot bar and the server page. It
 * builds AboutActivity from the Intent home started and checks the version line, the date line and
 * the hidden policy link. PolicyActivity is built on its own with a default Intent and must have
 * loaded the bundled policy page into its WebView.
 */
package cn.calvito.jmwifi.activity.about;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.jmwifi.Host;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.jmwifi.activity.policy.PolicyActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /** Job 1: home -> Server -> About shows version and date; this build is not the jmwifi flavour, so the policy link
     *  is hidden; PolicyActivity (by its Intent) loads the policy page. */
    @Test
    public void aboutShowsVersionAndPolicyPageLoads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.pass(5);
        ((android.view.ViewGroup) main.findViewById(R.id.main_foot_bar)).getChildAt(3).performClick();
        // The server page was opened by tapping index 3, the fourth child of the foot bar; this
        // tap then asks for About.
        main.findViewById(R.id.tv_server_about).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        // The version name follows the app_version label after a single space.
        assertEquals(about.getString(R.string.app_version) + " 1.0", ((TextView) about.findViewById(R.id.about_ver_txt)).getText().toString());
        assertEquals("08272019#0957", ((TextView) about.findViewById(R.id.about_ver_data_txt)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.tv_login_user_policy).getVisibility());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.wv_policy);
        assertEquals("file:///android_asset/policy.html", shadowOf(web).getLastLoadedUrl());
    }
}
