/*
 * Base activity that pairs each screen with a presenter. onCreate applies the theme, inflates
 * getLayoutResId, creates the presenter and attaches the activity as its view. Only then does it
 * call initViews, so initViews can use both the content view and the presenter. onDestroy detaches
 * the presenter.
 */
package cn.calvito.base.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import cn.calvito.base.R;
import cn.calvito.base.base.presenter.BasePresenter;
import cn.calvito.base.base.view.BaseView;
import cn.calvito.base.utils.ThemeUtils;

/**
 * @desc Activity封装
 */

public abstract class BaseActivity<V extends BaseView ,
        T extends BasePresenter<V>> extends AppCompatActivity {
    public T presenter;
    private View contentView;

    @Override
    public void finish() {
        super.finish();
    }

    public abstract T createPresenter();

    public abstract @LayoutRes
    int getLayoutResId();

    public View getContentView() {
        return contentView;
    }

    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before inflation so the layout picks it up.
        initTheme();
        contentView = LayoutInflater.from(this).inflate(getLayoutResId(),null);
        setContentView(contentView);
        presenter = createPresenter();
        // Subclasses must implement V, since the activity itself is passed as the presenter's
        // view.
        presenter.attachView((V)this);
        initViews();
    }

    public void initTheme() {
        ThemeUtils.initTheme(this,R.color.colorPrimary);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
