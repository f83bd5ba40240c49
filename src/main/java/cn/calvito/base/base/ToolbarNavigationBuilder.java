/*
 * Navigation builder using toolbar_base_layout; its title setters write into tv_title and then
 * call the parent setter.
 */
package cn.calvito.base.base;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.TextView;

import cn.calvito.base.R;
import cn.calvito.base.utils.navigation.NavigationBuilderAdapter;

/**
 * @desc 自定义标题布局
 */

public class ToolbarNavigationBuilder extends NavigationBuilderAdapter {
    public ToolbarNavigationBuilder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.toolbar_base_layout ;
    }

    @Override
    public NavigationBuilderAdapter setTitle(String title) {
        // Requires the content view to exist already; the parent setter still runs, and this
        // builder is returned for chaining.
        TextView tv = getContentView().findViewById(R.id.tv_title) ;
        tv.setText(title);
        super.setTitle(title);
        return this;
    }

    @Override
    public NavigationBuilderAdapter setTitle(@StringRes int titleId) {
        TextView tv = getContentView().findViewById(R.id.tv_title) ;
        tv.setText(titleId);
        super.setTitle(titleId);
        return this;
    }
}
