/*
 * Row holder for list adapters. Each new holder inflates a row, stores itself as the row's tag,
 * and caches child views by id, so findViewById runs once per id per row.
 */
package cn.calvito.base.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private SparseArray<View> views;
    private int position;
    private View itemView;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        views = new SparseArray<View>();
        this.position = position;
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        itemView.setTag(this);
    }
    /**
     * 获取到ViewHolder
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        // A recycled row returns the holder from its tag with only its position updated;
        // convertView must come from this class or the cast fails.
        if (convertView == null) {
            //创建新holder并绑定到Cell上
            return new ViewHolder(context, parent, layoutId, position);
        }
        //已存在直接获取
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.position =position;
        return holder;
    }
    public TextView getTextView(int viewId) {
        // A lookup for an id missing from the row caches null, which counts as not cached, so the
        // row is searched again next time.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (TextView) view;
    }

    /**
     * The generic cast is unchecked, so a wrong target type fails where the result is used.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
    public View getItemView() {
        return itemView;
    }
    public ImageView getImageView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (ImageView) view;
    }
}
