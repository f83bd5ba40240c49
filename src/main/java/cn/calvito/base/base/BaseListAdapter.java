/*
 * Adapter base backed by a List the caller owns. getView reuses rows through ViewHolder.get, then
 * calls bindView and bindViewWithPosition for the item, so subclasses only supply the binding.
 */
package cn.calvito.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    /**
     * Shared with the caller, not copied; after changing it, notifyDataSetChanged is needed so the
     * list redraws.
     */
    protected List<T> items;

    public List<T> getItems(){
        return items;
    }
    protected LayoutInflater inflater;
    protected int layoutResId;

    public BaseListAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
        inflater = LayoutInflater.from(context);
    }

    public abstract void bindView(ViewHolder holder, T item);

    public void bindViewWithPosition(ViewHolder holder, T item, int position) {
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null instead of throwing; negative positions still
        // throw from List.get.
        if(position >= items.size()){
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView,
                parent, layoutResId, position);
        bindView(holder, getItem(position));
        bindViewWithPosition(holder, getItem(position), position);
        return holder.getItemView();
    }


}
