/*
 * Click handler for the EditTextPwdView eye icon: each click flips isShow and applies it through
 * setPwdVisibility.
 */
package cn.calvito.base.view;

import android.view.View;

class PasswordToggleListener implements View.OnClickListener{


    final EditTextPwdView pwdView;

    PasswordToggleListener(EditTextPwdView pwdView){
       this.pwdView = pwdView;
    }
    @Override
    public void onClick(View view) {
        pwdView.isShow = !pwdView.isShow;
        pwdView.setPwdVisibility(pwdView.isShow);
    }
}
