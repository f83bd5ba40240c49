/*
 * Checks the local sign-in screen's input rules by filling its account field and number-only
 * password field and tapping the finish button. Each wrong pair must put the right error on the
 * right field, start nothing and keep the screen open. The pair at the allowed edges opens
 * MainActivity and closes the screen. A second test checks that the eye switches the password
 * field to visible text.
 */
package cn.calvito.jmwifi.activity;

import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.calvito.base.view.EditTextPwdView;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalAccountTest {

    /** Job 3: each wrong account (3-11 characters) or password (3-6 digits) is refused with its message; a right pair
     *  goes on to MainActivity. */
    @Test
    public void wrongEntriesRefusedRightOneOpensHome() {
        LocalAccountActivity screen = Robolectric.buildActivity(LocalAccountActivity.class).setup().get();
        EditText account = screen.findViewById(R.id.autotext_login_pwd);
        EditText pwd = ((EditTextPwdView) screen.findViewById(R.id.et_sign_pwd)).getEditText();
        assertEquals(InputType.TYPE_CLASS_NUMBER, pwd.getInputType());

        // Each row holds account text, password text, the expected message id and the field that
        // must carry it; e.g. "abcdefghijk" is 11 characters and passes, so the 7-digit password
        // is what fails.
        Object[][] wrong = {
                {"", "123", R.string.hint_input_account_txt, account}, {"ab", "123", R.string.hint_account_too_short_3, account},
                {"abcdefghijkl", "123", R.string.hint_account_too_long_11, account}, {"abc", "", R.string.hint_input_pwd, pwd},
                {"abc", "12", R.string.hint_pwd_too_short_3, pwd}, {"abcdefghijk", "1234567", R.string.hint_pwd_too_long_6, pwd}};
        for (Object[] entry : wrong) {
            // Errors are cleared first, so one left from the row before cannot satisfy the check.
            account.setError(null);
            pwd.setError(null);
            account.setText((String) entry[0]);
            pwd.setText((String) entry[1]);
            screen.findViewById(R.id.btn_reset_finish).performClick();
            // String.valueOf turns a missing error into "null", so the assertion fails rather than
            // throwing.
            assertEquals(screen.getString((Integer) entry[2]), String.valueOf(((EditText) entry[3]).getError()));
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());
        }

        // Three characters and six digits: both at the allowed edge.
        account.setText("abc");
        pwd.setText("123456");
        screen.findViewById(R.id.btn_reset_finish).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** The eye shows the password and keeps the field a text field. */
    @Test
    public void eyeShowsPasswordInATextField() {
        LocalAccountActivity screen = Robolectric.buildActivity(LocalAccountActivity.class).setup().get();
        EditText pwd = ((EditTextPwdView) screen.findViewById(R.id.et_sign_pwd)).getEditText();
        screen.findViewById(R.id.iv_password_show).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
    }
}
