/*
 * Base fragment that inflates its layout once and returns the same view on later onCreateView
 * calls, running initView and initData only the first time. A new presenter is created and
 * attached on every onCreateView, and onDestroy detaches only the last one.
 */
package cn.calvito.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.calvito.base.base.presenter.BasePresenter;
import cn.calvito.base.base.view.BaseView;

public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>>
        extends Fragment {

    private View contentView;
    public T presenter;

    public abstract int getLayoutResId();

    public abstract void initView(View view);

    public void initData() {
    }

    public abstract T createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutResId(), container, false);
            initView(contentView);
            initData();
        }
        // A reused view may still sit in an old container, and adding a view that already has a
        // parent throws, so it is removed first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        presenter = createPresenter();
        presenter.attachView((V) this);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
