/*
 * Shows the app's about screen. initView appends the installed version name to the version label
 * and hides the jmwifi-only section and policy link when MyApplication reports otherwise; in the
 * jmwifi case it wires the policy link to OpenPolicyListener instead.
 */
package cn.calvito.jmwifi.activity.about;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.publicble.R;

public class AboutActivity extends BaseDetailActivity {

    /**
     * 获取版本名
     */
    private String getVersionName() {
        // Looks up this app's own package. If the lookup throws NameNotFoundException, the
        // exception is swallowed and the empty string is returned, so the label then just ends
        // with a space.
        PackageManager packageManager = getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    @Override
    protected void initView() {
        TextView versionText = findViewById(R.id.about_ver_txt);
        // Appends rather than replaces, so the layout's label text stays as a prefix followed by
        // one space and the version name.
        versionText.setText(versionText.getText().toString() + " " + getVersionName());
        boolean isJmwifi = MyApplication.getInstance().isJmwifi();
        if (!isJmwifi) {
            findViewById(R.id.llayout_jmwifi_about).setVisibility(View.GONE);
            findViewById(R.id.tv_login_user_policy).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_login_user_policy).setOnClickListener(new OpenPolicyListener(this));
        }

        TextView versionDateText = findViewById(R.id.about_ver_data_txt);
        versionDateText.setText("08272019#0957");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {
        toolBar.setTitle(getString(R.string.about_txt));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }


}
