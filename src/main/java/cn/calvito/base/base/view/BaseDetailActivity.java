/*
 * Template activity: onCreate applies the colorPrimary theme, inflates the subclass layout, binds
 * a toolbar into that root and only then sets it as content. After that it calls initView,
 * initListener and initData in that order, so views exist before listeners and data use them.
 */
package cn.calvito.base.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import cn.calvito.base.R;
import cn.calvito.base.DrawableIds;
import cn.calvito.base.base.ToolbarNavigationBuilder;
import cn.calvito.base.utils.ThemeUtils;

public abstract class BaseDetailActivity extends AppCompatActivity {

    protected ToolbarNavigationBuilder toolBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.initTheme(this, R.color.colorPrimary);
        View rootView = View.inflate(this, getLayoutResId(), null);
        initToolBar(rootView);
        setContentView(rootView);
        initView();
        initListener();
        initData();
    }

    protected abstract void initData();

    protected abstract void initView();

    public abstract int getLayoutResId();

    public abstract void initListener();

    /**
     * Default toolbar shows a white back icon on iv_left that finishes this activity; subclasses
     * can override to change it.
     */
    public void initToolBar(View rootView) {
        toolBar = new ToolbarNavigationBuilder(this);
        toolBar.createAndBind(((ViewGroup) rootView));
        // 默认返回
        toolBar.setImageViewStyle(R.id.iv_left, DrawableIds.ic_back_white, new BackClickListener(this));
    }
}
