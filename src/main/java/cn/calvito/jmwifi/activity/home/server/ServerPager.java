/*
 * Server tab panel that wires the account, share, help, about and remind rows of its layout to one
 * click listener, which opens the reminder or about screen or shows a toast. Clicks only reach
 * onClick after initView has registered this panel as the listener on each row.
 */
package cn.calvito.jmwifi.activity.home.server;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.calvito.base.base.DevicePanel;
import cn.calvito.jmwifi.activity.about.AboutActivity;
import cn.calvito.jmwifi.activity.phonecall.CallRemainActivity;
import cn.calvito.publicble.R;

public class ServerPager extends DevicePanel implements View.OnClickListener {
    private TextView shareView;
    private TextView accountView;

    public ServerPager(Activity activity) {
        super(activity);
    }

    @Override
    public void initView(View view) {
        accountView = view.findViewById(R.id.tv_server_account);
        shareView = view.findViewById(R.id.tv_server_share);
        accountView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        accountView.setText(R.string.change_account_txt);
        // The account row gets a listener and text but is then hidden, so it receives no clicks
        // while GONE.
        accountView.setVisibility(View.GONE);
        // The help entry is hidden and about is shown; the share, about and remind rows react
        // here.
        view.findViewById(R.id.tv_server_help).setVisibility(View.GONE);
        view.findViewById(R.id.tv_server_about).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_server_about).setOnClickListener(this);
        view.findViewById(R.id.tv_server_remind).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id without a case, such as the account row,
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_server_remind:
                activity.startActivity(new Intent(activity, CallRemainActivity.class));
                break;
            case R.id.tv_server_share:
                // The share row only shows a toast message and opens no screen.
                showToast("分享账号");
                break;
            case R.id.tv_server_about:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_server;
    }
}
