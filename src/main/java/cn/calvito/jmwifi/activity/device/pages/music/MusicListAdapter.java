/*
 * Feeds a list of Mp3Info tracks to a ListView, one row per track showing its 1-based number,
 * title and artist. Rows are reused through a ViewHolder stored in each row's tag. Unless the
 * adapter is built in ordinary mode, the row whose position equals the activity's pageIndex is
 * highlighted with the primary color and a PlayingAnimationBar in place of the number. That bar
 * animates only while the activity's music mode is on.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calvito.jmwifi.activity.device.DeviceInfoActivity;
import cn.calvito.jmwifi.bean.Mp3Info;
import cn.calvito.jmwifi.view.PlayingAnimationBar;
import cn.calvito.publicble.R;

import java.util.List;

public class MusicListAdapter extends BaseAdapter {
    /**
     * 当前mp3播放列表
     */
    private List<Mp3Info> items;

    private LayoutInflater inflater;

    private DeviceInfoActivity activity;

    /**
     * 普通模式 不标记当前播放的歌曲
     */
    private boolean isOrdinaryModel;

    public MusicListAdapter(Context context, List<Mp3Info> items, boolean isOrdinaryModel) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.isOrdinaryModel = isOrdinaryModel;
        // The context must be a DeviceInfoActivity, because it is cast here and its pageIndex is
        // read on every getView.
        activity = (DeviceInfoActivity) context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are just positions, so they change whenever items shift in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.music_list_item_copy, null);
            holder = new ViewHolder();
            holder.strIndex = (TextView) convertView
                    .findViewById(R.id.music_list_index);
            holder.strName = (TextView) convertView
                    .findViewById(R.id.music_list_musicName);
            holder.strAuthor = (TextView) convertView
                    .findViewById(R.id.music_list_author);
            holder.mPlayingAnimationBar = convertView.findViewById(R.id.music_item_log);
            // The holder is kept in the tag so that recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Mp3Info mp3Info = items.get(position);
        // Shows a 1-based number, so position 0 shows "1".
        holder.strIndex.setText((position + 1) + "");
        holder.strName.setText(mp3Info.getTitle());
        holder.strAuthor.setText(mp3Info.getArtist());
        // In ordinary mode no row is marked as playing, and the method returns before touching
        // visibility or background.
        if (isOrdinaryModel) {
            return convertView;
        }

        if (position == activity.pageIndex) {
            holder.strIndex.setVisibility(View.GONE);
            holder.mPlayingAnimationBar.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(parent.getContext()
                    .getResources().getColor(
                            R.color.colorPrimary));
            if (activity.isMusicModeOn()) {
                holder.mPlayingAnimationBar.setPlayAnimation(true);
            } else {
                holder.mPlayingAnimationBar.setPlayAnimation(false);
            }
        } else {
            // Both branches set visibility and background, so a recycled row that was highlighted
            // before is reset here.
            holder.strIndex.setVisibility(View.VISIBLE);
            holder.mPlayingAnimationBar.setVisibility(View.GONE);
            convertView.setBackgroundColor(0xFFFFFFFF);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView strIndex;
        private TextView strName;
        private TextView strAuthor;
        private PlayingAnimationBar mPlayingAnimationBar;
    }
}
