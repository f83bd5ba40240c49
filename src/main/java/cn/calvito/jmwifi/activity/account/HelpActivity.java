/*
 * Help screen showing a web page in a WebView, with a blank loading dialog while pages load. The
 * URL comes from an INPUT_URL extra or a help string resource. HelpWebViewClient shows and
 * dismisses the dialog around each load, and both the hardware back key and the toolbar back icon
 * step back through page history before closing.
 */
package cn.calvito.jmwifi.activity.account;

import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.calvito.base.MyApplication;
import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.dialog.BlankLoadingDialog;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.publicble.R;

public class HelpActivity extends BaseDetailActivity {
    WebView webView;
    BlankLoadingDialog loadingDialog;

    /**
     * Dismisses a still-showing loading dialog before finishing so its window is not left attached
     * to a closing activity.
     */
    @Override
    public void finish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.wv_help);
        loadingDialog = (BlankLoadingDialog) DialogUtils.getLoadingWithNothingDialog(this);
    }

    @Override
    protected void initData() {
        // A non-null INPUT_URL extra wins; otherwise help_url2 is used, replaced by help_url when
        // MyApplication reports jmwifi.
        String inputUrl = getIntent().getStringExtra("INPUT_URL");
        String url;
        if (inputUrl != null) {
            url = inputUrl;
        } else {
            url = getString(R.string.help_url2);
            boolean isJmwifi = MyApplication.getInstance().isJmwifi();
            if (isJmwifi) {
                url = getString(R.string.help_url);
            }
        }
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new HelpWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        // Replaces the toolbar's default back handler so it navigates page history first.
        toolBar.setImageViewStyle(R.id.iv_left, R.drawable.ic_back_white, new HelpBackClickListener(this));
    }

    @Override
    public void initListener() {
        toolBar.setTitle(getString(R.string.help_txt));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with history available is consumed by returning true; everything else
        // goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        webView.goBack();
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_help;
    }
}
