/*
 * Runs the account screen against a local AccountServer that knows one token. The stored account,
 * password and token are set before the screen is built. Renames go to the server, whose names map
 * the test polls with real sleeps, while toasts need the main looper idled. The test then checks
 * the set-time box, the Help and About links and the confirmed sign-out. Sign-out must clear the
 * login, password and token and return the account.
 */
package cn.calvito.jmwifi.activity.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import accountserver.AccountServer;
import cn.calvito.base.MyApplication;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.jmwifi.activity.about.AboutActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by all tests of the class; started once before them and stopped after.
     */
    private static AccountServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AccountServer(0, "token-1");
        // The server's url is published under this property before any activity is built.
        System.setProperty("jmwifi.serverurl", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Job 2: the account screen shows the masked account, renames through the server (an empty or too long name is
     *  refused, an unknown token gets the error toast), keeps the set-time box, opens Help and About, and signs out after asking. */
    @Test
    public void accountRenameSetTimeHelpAboutAndSignOut() throws Exception {
        ShareUtils.getInstance().setValue("USER_ACCOUNT", "alice@example.com");
        ShareUtils.getInstance().setValue("USER_PASSWORD", "secret");
        MyApplication.getInstance().setUserToken("token-1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, open).setup().get();
        // The local part keeps its first three characters and the rest becomes "***": "alice"
        // gives "ali***".
        assertEquals("ali***@example.com", ((TextView) account.findViewById(R.id.tv_account_name_content)).getText().toString());

        rename(account, "Alice");
        // The rename completes asynchronously, so the test waits up to 400 × 50 ms, 20 seconds of
        // real time, for the server to hold the new name.
        for (int i = 0; i < 400 && !"Alice".equals(server.names.get("token-1")); i++) {
            Thread.sleep(50);
        }
        assertEquals("Alice", server.names.get("token-1"));
        rename(account, "");
        // An empty name is refused with a toast; idling the main looper lets it show.
        ShadowLooper.idleMainLooper();
        assertEquals(account.getString(R.string.hint_input_name2), ShadowToast.getTextOfLatestToast());
        // A 16-character name is refused and the dialog's field is left empty.
        assertEquals("", rename(account, "ABCDEFGHIJKLMNOP").getText().toString());
        // A short real wait gives any stray request time to land before the server's name is
        // checked again.
        Thread.sleep(200);
        assertEquals("Alice", server.names.get("token-1"));
        MyApplication.getInstance().setUserToken("token-unknown");
        rename(account, "Bob");
        // An unknown token is answered with HTTP 401, which the toast reports after the edit_fail
        // text.
        String prefix = account.getString(R.string.edit_fail) + ":HTTP 401";
        // This poll also idles the main looper, because the toast only shows once the main looper
        // runs.
        for (int i = 0; i < 400 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(prefix); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(prefix));
        MyApplication.getInstance().setUserToken("token-1");

        ((CheckBox) account.findViewById(R.id.cb_should_set_time)).performClick();
        // A second instance reads the box unchecked, so the click's state is stored rather than
        // held by the first activity.
        AccountActivity again = Robolectric.buildActivity(AccountActivity.class, open).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.cb_should_set_time)).isChecked());

        again.findViewById(R.id.tv_account_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.findViewById(R.id.tv_account_help).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals(help.getString(R.string.help_url2), shadowOf((WebView) help.findViewById(R.id.wv_help)).getLastLoadedUrl());

        again.findViewById(R.id.btn_account_sign_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("alice@example.com", shadowOf(again).getResultIntent().getStringExtra("USER_ACCOUNT"));
        assertFalse(MyApplication.getInstance().isLoggedIn());
        assertEquals(ShareUtils.UNKONW, ShareUtils.getInstance().getString("USER_PASSWORD"));
        assertEquals("", MyApplication.getInstance().getUserToken());
    }

    /**
     * Opens the name dialog, types the name and taps OK, then returns the dialog's field so
     * callers can check what it holds afterwards.
     */
    private static EditText rename(AccountActivity account, String name) {
        account.findViewById(R.id.tv_account_name).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_input_content);
        input.setText(name);
        dialog.findViewById(R.id.btn_input_ok).performClick();
        return input;
    }
}
