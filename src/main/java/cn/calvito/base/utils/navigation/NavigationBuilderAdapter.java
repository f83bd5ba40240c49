/*
 * Base of the toolbar builders. createAndBind inflates getLayoutId and puts it as the first child
 * of the given root; the setters return this so calls can be chained.
 */
package cn.calvito.base.utils.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class NavigationBuilderAdapter {
    private final Context context;
    private View contentView;

    public NavigationBuilderAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public View getContentView() {
        return contentView;
    }

    public NavigationBuilderAdapter setTitle(String title) {
        return this;
    }

    public NavigationBuilderAdapter setTitle(int titleId) {
        return this;
    }

    public void createAndBind(ViewGroup parent) {
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        parent.addView(contentView, 0);
    }

    /**
     * Shows the image view with the given drawable and click listener.
     */
    public NavigationBuilderAdapter setImageViewStyle(int viewId, int drawable, View.OnClickListener listener) {
        ImageView imageView = contentView.findViewById(viewId);
        imageView.setImageResource(drawable);
        imageView.setOnClickListener(listener);
        imageView.setVisibility(View.VISIBLE);
        return this;
    }
}
