/*
 * Backs the scene list by binding each SceneInfo in a SparseArray, in key order, to a swipe row.
 * One add row is appended while the count stays below a cap. Row taps, icon taps and the swipe
 * buttons go to small listener classes that reach back into this adapter's listener field and
 * selectedSceneId. getItemCount reloads the array from DataManager whenever the sizes differ, so
 * the row count follows DataManager's scene store.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.publicble.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class SceneAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Keyed by save id when filled by loadScenes; rows are read with valueAt, so display order
     * follows ascending key.
     */
    private SparseArray<SceneInfo> scenes;
    /**
     * Id of the scene last run, with WiFi scenes offset by 64; -1 matches no row until one is set.
     */
    int selectedSceneId = -1;
    /**
     * Set from ScenePage.initView; AddSceneClickListener, SceneEditClickListener and
     * SceneSwipeDeleteListener skip their call while it is null.
     */
    SceneActionListener listener;

    public SceneAdapter(Context context, SparseArray<SceneInfo> scenes) {
        this.context = context;
        // A null array is replaced by an empty one so that size and valueAt calls stay valid.
        if (scenes != null) {
            this.scenes = scenes;
        } else {
            this.scenes = new SparseArray<>();
        }
        loadScenes();
    }

    /**
     * 非WiFi场景超过16个时只保留前16个,再加入全部WiFi场景
     */
    private void loadScenes() {
        List<SceneInfo> sceneInfoList = DataManager.getInstance().getScenesByWifi(false);
        // Example: with 20 non-WiFi scenes, the array is rebuilt from the first 16 plus every WiFi
        // scene; with 16 or fewer it is left as passed in.
        if (sceneInfoList.size() > 16) {
            scenes.clear();
            for (int i = 0; i < 16; i++) {
                scenes.put(sceneInfoList.get(i).getSaveId(), sceneInfoList.get(i));
            }
            for (SceneInfo sceneInfo : DataManager.getInstance().getScenesByWifi(true)) {
                scenes.put(sceneInfo.getSaveId(), sceneInfo);
            }
        }
    }

    final void closeAllScenes() {
        // Clears the open flag on every held scene; SceneRunClickListener calls this before
        // loading another scene.
        for (int index = 0; index < scenes.size(); index++) {
            scenes.valueAt(index).setOpen(false);
        }
    }

    public void setSelectedScene(int sceneId) {
        // Redraws all rows so the icon highlight moves to the new id.
        this.selectedSceneId = sceneId;
        notifyDataSetChanged();
    }

    public interface SceneActionListener {
        void onItemClick(SceneInfo sceneInfo);

        void onAddClick();

        void onDeleteClick(SceneInfo sceneInfo);

        void onRenameClick(int index);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the scene count are scene rows; the one just past them is the add row,
        // which exists only while getItemCount leaves room for it.
        if (position < scenes.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void removeScene(SceneInfo info) {
        // Removes the entry keyed by the scene id and redraws.
        scenes.remove(info.getSceneId());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SceneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_secen_nor, parent, false));
            case 1:
                return new AddViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add, parent, false));
        }
        // Only reached for a type other than the 0 and 1 that getItemViewType produces.
        return null;
    }

    public void setListener(SceneActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // On a size mismatch with DataManager's store, its array is swapped in, so additions and
        // removals made elsewhere show on the next layout.
        if (scenes.size() != DataManager.getInstance().getScenes().size()) {
            scenes = DataManager.getInstance().getScenes().getDatas();
        }
        // 最多显示的条目数(含添加项)
        int maxCount = context.getPackageName().contains("jmwifi") ? 26 : 16;
        // Example with the 16 cap: 10 scenes give 11 rows, the last being the add row, and 16 or
        // more give 16 rows with no add row. Under the 26 cap, 30 scenes give 26 rows.
        return scenes.size() >= maxCount ? maxCount : (scenes.size() + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;
                // The row position equals the index in the array's key order, which
                // getItemViewType keeps below its size.
                SceneInfo sceneInfo = scenes.valueAt(position);
                sceneViewHolder.nameText.setText(sceneInfo.getName());
                // && binds before ||: a non-WiFi scene is selected when its id equals
                // selectedSceneId, and a WiFi scene when its id + 64 does, e.g. WiFi id 3 against
                // 67. Icon index 0 is the selected image, 1 the normal one.
                if (!sceneInfo.isWifi() && sceneInfo.getSceneId() == selectedSceneId || sceneInfo.isWifi() && (sceneInfo.getSceneId() + 64) == selectedSceneId) {
                    sceneViewHolder.iconView.setImageResource(sceneInfo.getIconRedId()[0]);
                } else {
                    sceneViewHolder.iconView.setImageResource(sceneInfo.getIconRedId()[1]);
                }
                // Tapping the row body edits the scene; tapping its icon runs it.
                sceneViewHolder.itemLayout.setOnClickListener(new SceneEditClickListener(this, sceneInfo));
                sceneViewHolder.iconView.setOnClickListener(new SceneRunClickListener(this, sceneInfo));
                // The WiFi or Bluetooth badge only shows when the package name contains "jmwifi"
                // or "meko".
                if (context.getPackageName().contains("jmwifi") || context.getPackageName().contains("meko")) {
                    sceneViewHolder.typeIcon.setVisibility(View.VISIBLE);
                    if (sceneInfo.isWifi()) {
                        sceneViewHolder.typeIcon.setImageResource(R.drawable.btn_wifilight_group_64px);
                    } else {
                        sceneViewHolder.typeIcon.setImageResource(R.drawable.btn_bluetooth_group_64px);
                    }
                } else {
                    sceneViewHolder.typeIcon.setVisibility(View.GONE);
                }
                // The delete button asks to delete, and the rename button starts rename.
                sceneViewHolder.deleteButton.setOnClickListener(new SceneSwipeDeleteListener(this, sceneViewHolder, sceneInfo));
                sceneViewHolder.renameButton.setOnClickListener(new SceneSwipeRenameListener(this, sceneViewHolder, holder));
                break;
            case 1:
                AddViewHolder addViewHolder = (AddViewHolder) holder;
                addViewHolder.titleText.setText(R.string.add_scene);
                // The add row reports through AddSceneClickListener.
                addViewHolder.itemLayout.setOnClickListener(new AddSceneClickListener(this));
                break;
        }
    }

    /**
     * One scene row, including the swipe layout that SceneSwipeDeleteListener closes before asking
     * to delete.
     */
    class SceneViewHolder extends RecyclerView.ViewHolder {
        SwipeMenuLayout swipeLayout;
        LinearLayout itemLayout;
        TextView nameText;
        ImageView typeIcon;
        ImageView iconView;
        Button deleteButton;
        Button renameButton;

        public SceneViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipellayout_item);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.llayout_item_device);
            nameText = (TextView) itemView.findViewById(R.id.tv_secen_name);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_scene_type_icon);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            renameButton = (Button) itemView.findViewById(R.id.btnReName);
            deleteButton = (Button) itemView.findViewById(R.id.btnDelete);
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView titleText;

        public AddViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_group_name);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.llayout_item_device);
        }
    }
}
