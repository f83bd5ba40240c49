package cn.calvito.jmwifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.base.utils.DensityUtils;
import cn.calvito.jmwifi.bean.FoorItem;
import cn.calvito.publicble.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's foot bar: one equal-width cell per FoorItem, in list order, each an icon over
 * its name (the name only when isShowText) and heightDp tall, aligned on the bottom edge. The
 * selected item shows its pressId icon and a colorPrimary name, the others their normalId icon and
 * a grey name. Tapping an item with a page (pagePos >= 0) makes it the only selected one; an item
 * without a page (pagePos -1) stays unselected. The listener hears every tap that is not on the
 * item already selected.
 */
public class MyFoorBar extends LinearLayout {
    private List<FoorItem> items = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private OnChangedListener onChangedListener;

    public interface OnChangedListener {
        void onTabSelected(FoorItem tab);
    }

    public MyFoorBar(Context context) {
        this(context, null);
    }

    public MyFoorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    /**
     * Builds one cell per item. Only the first item marked selected stays selected.
     */
    public void setItems(List<FoorItem> items) {
        this.items = items;
        boolean selectedFound = false;
        for (FoorItem item : items) {
            if (item.isSelect() && !selectedFound) {
                selectedFound = true;
            } else {
                item.setSelect(false);
            }
        }
        removeAllViews();
        itemViews.clear();
        for (FoorItem item : items) {
            View itemView = createItemView(item);
            itemViews.add(itemView);
            addView(itemView);
        }
        refreshItems();
    }

    private View createItemView(final FoorItem item) {
        LinearLayout itemView = new LinearLayout(getContext());
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(getContext(), 2);
        itemView.setPadding(0, padding, 0, padding);
        itemView.setLayoutParams(new LayoutParams(0, DensityUtils.dp2px(getContext(), item.getHeightDp()), 1));
        ImageView iconView = new ImageView(getContext());
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        itemView.addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView nameView = new TextView(getContext());
        nameView.setText(item.getTabName());
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameView.setGravity(Gravity.CENTER);
        nameView.setVisibility(item.isShowText() ? VISIBLE : GONE);
        itemView.addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(item);
            }
        });
        return itemView;
    }

    private void selectItem(FoorItem item) {
        if (item.isSelect()) {
            return;
        }
        if (item.getPagePos() >= 0) {
            for (FoorItem other : items) {
                other.setSelect(other == item);
            }
            refreshItems();
        }
        if (onChangedListener != null) {
            onChangedListener.onTabSelected(item);
        }
    }

    private void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            FoorItem item = items.get(i);
            LinearLayout itemView = (LinearLayout) itemViews.get(i);
            ((ImageView) itemView.getChildAt(0)).setImageResource(item.isSelect() ? item.getPressId() : item.getNormalId());
            ((TextView) itemView.getChildAt(1)).setTextColor(getResources().getColor(item.isSelect() ? R.color.colorPrimary : R.color.txt999));
        }
    }
}
