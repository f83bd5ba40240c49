/*
 * Checks the local account and then the password with LegitimacyUtils. When both pass, it opens
 * MainActivity and closes the account screen.
 */
package cn.calvito.jmwifi.activity;

import android.content.Intent;
import android.view.View;

import cn.calvito.base.bean.ErrorInfo;
import cn.calvito.base.utils.LegitimacyUtils;
import cn.calvito.jmwifi.activity.home.MainActivity;

class LoginClickListener implements View.OnClickListener {
    final LocalAccountActivity activity;
    LoginClickListener(LocalAccountActivity localAccountActivity) {
        this.activity = localAccountActivity;
    }

    @Override
    public void onClick(View view) {
        String account = activity.accountInput.getText().toString().trim();
        String pwd = activity.passwordInput.getText();
        ErrorInfo lockAccountError = LegitimacyUtils.checkLockAccount(account);
        // The first failing check shows its message on its own field and stops, so the password is
        // not checked until the account is valid.
        if (!lockAccountError.isOk()) {
            activity.accountInput.setError(lockAccountError.getMsg());
            activity.accountInput.requestFocus();
            return;
        }
        ErrorInfo passwordError = LegitimacyUtils.checkLockPassWord(pwd);
        if (!passwordError.isOk()) {
            activity.passwordInput.setError(passwordError.getMsg());
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes this screen, so pressing back from MainActivity does not return to it.
        activity.finish();
    }
}
