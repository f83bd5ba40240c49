/*
 * Shows a bottom-anchored dialog that lists the tracks through a MusicListAdapter, with the track
 * count in its title. show builds the dialog, binds its views and fills the list in that order,
 * then sizes the window to the maximum width and 450 dp high. The dialog field is shared state:
 * DialogDismissListener sets it to null on dismiss. refresh redraws the list only while a dialog
 * is showing.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.calvito.base.utils.DensityUtils;
import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.bean.Mp3Info;
import cn.calvito.publicble.R;

import java.util.List;

public class MusicListDialog implements View.OnClickListener {

    private ListView listView;
    private TextView titleView;
    private TextView closeView;

    MusicListAdapter adapter;
    public Dialog dialog;
    DeviceInfoActivity activity;
    private List<Mp3Info> tracks;

    public MusicListDialog(Context context, List<Mp3Info> tracks) {
        activity = (DeviceInfoActivity) context;
        this.tracks = tracks;
    }

    private void populateList() {
        titleView.setText(activity.getString(R.string.music_list_txt) + "（" + tracks.size() + ")");
        // Passing false selects the highlighting mode, so the row at pageIndex is marked as
        // playing.
        adapter = new MusicListAdapter(activity, tracks, false);
        listView.setAdapter(adapter);
        // Guards the scroll against a pageIndex past the end; for example, pageIndex 5 with 3
        // tracks skips setSelection.
        if (activity.pageIndex < tracks.size()) {
            listView.setSelection(activity.pageIndex);
        }
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dimiss) {
            dialog.dismiss();
        }
    }

    private void bindViews(View view) {
        listView = view.findViewById(R.id.lv_music_list);
        titleView = view.findViewById(R.id.tv_music_size);
        // The title also gets this listener, but onClick only dismisses for the close view's id.
        titleView.setOnClickListener(this);
        closeView = view.findViewById(R.id.tv_dimiss);
        closeView.setOnClickListener(this);
    }


    public void show() {
        View view = View.inflate(activity, R.layout.dialog_music_list2, null);
        dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(view);
        // bindViews must run before populateList, because populateList uses the views that
        // bindViews assigns.
        bindViews(view);
        populateList();
        Window dialogWindow = dialog.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        float maxWigthPx = DensityUtils.getMaxWigthPx(activity);
        lp.width = (int) (maxWigthPx);//宽度
        lp.height = DensityUtils.dp2px(activity, 450f);//高度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    public void refresh() {
        if (dialog != null && dialog.isShowing()) {
            adapter.notifyDataSetChanged();
        }
    }
}
