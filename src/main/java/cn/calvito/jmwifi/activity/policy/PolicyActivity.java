/*
 * Shows the policy page inside a WebView, taking its URL from a string resource. initView creates
 * the loading dialog, enables JavaScript and multiple windows, attaches LoadingWebViewClient and
 * BackButtonListener, and starts the load. The webView and loadingDialog fields are
 * package-visible so those two helpers can reach them.
 */
package cn.calvito.jmwifi.activity.policy;

import android.app.Dialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.calvito.base.dialog.BlankLoadingDialog;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.publicble.R;

public class PolicyActivity extends BaseDetailActivity {

    WebView webView;
    BlankLoadingDialog loadingDialog;

    @Override
    public void finish() {
        // If a page is still loading, the dialog is dismissed here so it does not stay open over
        // the closing activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String url = getString(R.string.policy_url);
        // Created before loadUrl because LoadingWebViewClient shows and dismisses this dialog as
        // soon as loading starts.
        loadingDialog = (BlankLoadingDialog) DialogUtils.getLoadingWithNothingDialog(this);
        webView = (WebView) findViewById(R.id.wv_policy);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new LoadingWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        toolBar.setImageViewStyle(R.id.iv_left, R.drawable.ic_back_white, new BackButtonListener(this));
    }

    @Override
    public void initListener() {
        toolBar.setTitle(R.string.txt_policy);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_policy;
    }

}
