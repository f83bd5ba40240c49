/*
 * Handles a tap in the track list by storing the tapped position as the activity's pageIndex and
 * having the activity refresh its music page, then redraws the list so the highlight moves.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final MusicListDialog owner;

    ListItemClickListener(MusicListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.activity.pageIndex = position;
        owner.activity.refreshMusicPage();

        owner.adapter.notifyDataSetChanged();
    }
}
