/*
 * Account settings screen showing the masked login name, a time-sync preference checkbox, links to
 * help and about, and a sign-out button that doubles as a login button when no user is logged in.
 * Signing out, whether directly or through the confirmation dialog, ends in logout, which clears
 * session state and returns the stored credentials to the caller as the activity result. Text
 * confirmed in InputDialog goes to AccountPresenter.editAccount.
 */
package cn.calvito.jmwifi.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.BaseActivity;
import cn.calvito.base.base.ToolbarNavigationBuilder;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.about.AboutActivity;
import cn.calvito.jmwifi.bean.UserInfo;
import cn.calvito.jmwifi.input.InputDialog;
import cn.calvito.publicble.R;

public class AccountActivity extends BaseActivity<AccountView, AccountPresenter> implements AccountView, View.OnClickListener, InputDialog.OnInputConfirmListener, CompoundButton.OnCheckedChangeListener {
    private TextView accountNameView;
    private TextView meshView;
    private ToolbarNavigationBuilder titleBar;
    private Button signOutButton;
    private CheckBox setTimeCheckBox;
    /**
     * Kept in a field so LogoutConfirmListener can dismiss it before calling logout.
     */
    AlertDialog logoutDialog;
    private InputDialog nameDialog;

    /**
     * Reads the saved account and password before removing them from ShareUtils; reversing that
     * order would lose them. Each is put on the result intent only when it differs from the
     * ShareUtils.UNKONW sentinel, so the caller gets just what was stored. User id and token end
     * up as empty strings rather than null.
     */
    final void logout() {
        MyApplication.getInstance().setUserId(null);
        DataManager.getInstance().clearAll();
        Intent intent = new Intent();
        String account = ShareUtils.getInstance().getString("USER_ACCOUNT");
        if (!account.equals(ShareUtils.UNKONW)) {
            intent.putExtra("USER_ACCOUNT", account);
        }
        String password = ShareUtils.getInstance().getString("USER_PASSWORD");
        if (!password.equals(ShareUtils.UNKONW)) {
            intent.putExtra("USER_PASSWORD", password);
        }
        ShareUtils.getInstance().removeData("USER_IS_AUTO_LOGIN");
        ShareUtils.getInstance().removeData("USER_ACCOUNT");
        ShareUtils.getInstance().removeData("USER_PASSWORD");
        MyApplication.getInstance().setUserId("");
        MyApplication.getInstance().setUserToken("");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initViews() {
        accountNameView = findViewById(R.id.tv_account_name_content);
        meshView = findViewById(R.id.tv_account_mesh);
        signOutButton = findViewById(R.id.btn_account_sign_out);
        findViewById(R.id.tv_account_name).setOnClickListener(this);
        findViewById(R.id.tv_account_change_pwd).setOnClickListener(this);
        findViewById(R.id.tv_account_help).setOnClickListener(this);
        findViewById(R.id.tv_account_about).setOnClickListener(this);
        setTimeCheckBox = findViewById(R.id.cb_should_set_time);
        accountNameView.setOnClickListener(this);
        meshView.setOnClickListener(this);
        signOutButton.setOnClickListener(this);
        // The preference is stored inverted relative to the checkbox: a stored true leaves the box
        // unchecked, and onCheckedChanged saves the negation of the checked state, so checking the
        // box stores false. When the stored value is false, the box keeps its layout default.
        boolean shouldSetTime = (boolean) ShareUtils.getInstance().getValue("should_set_time", "Boolean");
        if (shouldSetTime) {
            setTimeCheckBox.setChecked(!shouldSetTime);
        }
        // Attached after the initial setChecked so that the programmatic change does not write
        // back to the preference.
        setTimeCheckBox.setOnCheckedChangeListener(this);
        if (!MyApplication.getInstance().isLoggedIn()) {
            signOutButton.setText(R.string.login_txt);
            signOutButton.setBackgroundResource(R.drawable.shape_btn_bule_bg);
        }

        // The name is shown only with a non-null, non-empty token, using a UserInfo that carries
        // just the saved login name.
        if (!(MyApplication.getInstance().getUserToken() == null || MyApplication.getInstance().getUserToken().equals(""))) {
            UserInfo userInfo = new UserInfo();
            userInfo.setLoginname((String) ShareUtils.getInstance().getValue("USER_ACCOUNT", "String"));
            showAccountName(userInfo);
        }
    }

    public void initTitleBar() {
        titleBar = new ToolbarNavigationBuilder(this);
        titleBar.createAndBind((ViewGroup) getContentView());
        titleBar.setImageViewStyle(R.id.iv_left, R.drawable.ic_back_white, new FinishClickListener(this));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ShareUtils.getInstance().setValue("should_set_time", !isChecked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_account_sign_out:
                // When not logged in, the button reads as login and logout runs at once without a
                // dialog, finishing with the result.
                if (!MyApplication.getInstance().isLoggedIn()) {
                    logout();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.hint_title);
                builder.setMessage(R.string.config_log_out);
                builder.setNegativeButton(getString(R.string.canlce_txt), new DismissDialogListener(this));
                builder.setPositiveButton(getString(R.string.dialog_ok), new LogoutConfirmListener(this));
                logoutDialog = builder.show();
                return;
            case R.id.tv_account_about:
                startActivity(new Intent(this, AboutActivity.class));
                return;
            case R.id.tv_account_change_pwd:
                if (!MyApplication.getInstance().isLoggedIn()) {
                    ToastUtil.error(R.string.no_login_yet);
                    return;
                }
                return;
            case R.id.tv_account_help:
                startActivity(new Intent(this, HelpActivity.class));
                return;
            case R.id.tv_account_name:
                nameDialog = new InputDialog(this);
                nameDialog.setTitleHintContentRes(R.string.rename_txt, R.string.hint_input_name2, R.string.empty);
                nameDialog.setConfirmListener(this);
                nameDialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setTitle, since titleBar stays null until initTitleBar builds it.
        initTitleBar();
        titleBar.setTitle(R.string.manger_account);
    }

    @Override
    public void onConfirm(String name) {
        nameDialog.dismiss();
        presenter.editAccount(name);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    public void showAccountName(UserInfo userInfo) {
        if (userInfo.getName() == null || userInfo.getName().equals("")) {
            String name = userInfo.getLoginname();
            int index = name.indexOf("@");
            String showName = "";
            // 邮箱账号只显示前三位和域名部分
            if (index > 3) {
                showName = name.substring(0, 3) + "***" + name.substring(index, name.length());
            } else {
                showName = name;
            }
            accountNameView.setText(showName);
            return;
        }
        accountNameView.setText(userInfo.getName());
    }
}
