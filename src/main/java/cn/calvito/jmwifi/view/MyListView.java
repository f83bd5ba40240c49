package cn.calvito.jmwifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The device list of the home screen (pager_devices); the pull-to-refresh handler reads its first
 * visible position.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
