/*
 * Screen for entering a local-network account and a numeric password. onCreate applies the theme,
 * binds the views and gives the finish button a LoginClickListener. That listener reads
 * accountInput and passwordInput through package access, validates them and moves on to
 * MainActivity.
 */
package cn.calvito.jmwifi.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.calvito.base.utils.ThemeUtils;
import cn.calvito.base.view.EditTextPwdView;
import cn.calvito.publicble.R;

/**
 * 配置局域网账号
 */

public class LocalAccountActivity extends AppCompatActivity {
    private TextView titleView;
    EditText accountInput;
    EditTextPwdView passwordInput;
    private Button finishButton;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.initTheme(this, R.color.colorPrimaryDark);
        setContentView(R.layout.activity_login_local);
        titleView = (TextView) findViewById(R.id.tv_login_bar_center);
        accountInput = (EditText) findViewById(R.id.autotext_login_pwd);
        // 密码只允许数字输入
        passwordInput = (EditTextPwdView) findViewById(R.id.et_sign_pwd);
        passwordInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        finishButton = (Button) findViewById(R.id.btn_reset_finish);
        titleView.setText(R.string.set_local_account);
        // The listener keeps this activity so it can show field errors and finish it after a valid
        // entry.
        finishButton.setOnClickListener(new LoginClickListener(this));
    }
}
