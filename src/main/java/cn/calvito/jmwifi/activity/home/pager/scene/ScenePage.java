/*
 * Shows scenes in a pull-to-refresh list backed by SceneAdapter and handles its callbacks. A row
 * tap or the add row starts AddSceneActivity with request code 1000. Delete asks for confirmation
 * through DeleteSceneListener, and rename opens an InputDialog whose onConfirm checks and saves
 * the new name. Redraws go through SceneHandler's message 1, sent by onStart and after a deletion,
 * and pull-to-refresh, run by ScenePtrHandler, is allowed only after setRefreshing(true).
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.base.utils.IconUtils;
import cn.calvito.base.utils.LegitimacyUtils;
import cn.calvito.base.utils.ShareUtils;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.add_scene.AddSceneActivity;
import cn.calvito.jmwifi.input.InputDialog;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ScenePage extends DevicePanel implements SceneAdapter.SceneActionListener, View.OnClickListener, InputDialog.OnInputConfirmListener {
    /**
     * Position in DataManager's scene array chosen in onRenameClick; onConfirm reads the same
     * position.
     */
    private int selectedIndex;
    /**
     * Package-visible so ScenePtrHandler can test whether it can be pulled down.
     */
    RecyclerView sceneList;
    /**
     * Package-visible so SceneHandler and DeleteSceneListener can update it.
     */
    SceneAdapter sceneAdapter;
    private InputDialog renameDialog;
    /**
     * Completed by RefreshRunnable.
     */
    PtrClassicFrameLayout ptrLayout;
    /**
     * Read by ScenePtrHandler to allow or refuse a pull.
     */
    boolean refreshing;
    @SuppressLint("HandlerLeak")
    Handler handler = new SceneHandler(this);

    public ScenePage(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        // The redraw and title update run through the handler rather than here.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_scene;
    }

    @Override
    public void initView(View view) {
        ptrLayout = (PtrClassicFrameLayout) view.findViewById(R.id.fragment_scene_ptrllout);
        sceneList = (RecyclerView) view.findViewById(R.id.relv_scene);
        sceneList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives DataManager's scene array, which its constructor may rebuild as 16
        // non-WiFi scenes plus the WiFi ones.
        sceneAdapter = new SceneAdapter(activity, DataManager.getInstance().getScenes().getDatas());
        sceneList.setAdapter(sceneAdapter);
        sceneList.setItemAnimator(new DefaultItemAnimator());
        sceneAdapter.setListener(this);
        ptrLayout.setPtrHandler(new ScenePtrHandler(this));
        ptrLayout.setLastUpdateTimeRelateObject(this);
    }

    @Override
    public void onDeleteClick(SceneInfo sceneInfo) {
        //显示删除窗口
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.hint_title);
        builder.setMessage(R.string.config_delete_scene);
        // Cancel only dismisses; OK runs DeleteSceneListener with the captured scene.
        builder.setNegativeButton(activity.getString(R.string.canlce_txt), new CancelDialogListener(this));
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new DeleteSceneListener(this, sceneInfo));
        builder.show();
    }

    public void setSelectedScene(int sceneId) {
        sceneAdapter.setSelectedScene(sceneId);
    }

    @Override
    public void onItemClick(SceneInfo sceneInfo) {
        Intent intent = new Intent(activity, AddSceneActivity.class);
        // Request code 1000 with the scene id under "SceneInfoId"; onAddClick uses the same code
        // without this extra.
        intent.putExtra("SceneInfoId", sceneInfo.getSceneId());
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void onAddClick() {
        // Adding is refused with an error toast when LightListUtils.hasBleLight() is false.
        if (!LightListUtils.hasBleLight()) {
            ToastUtil.error(R.string.hint_no_device_to_add);
            return;
        }
        Intent intent = new Intent(activity, AddSceneActivity.class);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void onRenameClick(int index) {
        // index is a position into DataManager's scene array (valueAt), not a scene id, and must
        // be below that array's size.
        this.selectedIndex = index;
        InputDialog dialog = new InputDialog(activity);
        DialogUtils.initBaseDialog(dialog);
        renameDialog = dialog;
        renameDialog.setTitleHintContent(activity.getString(R.string.rename_txt), activity.getString(R.string.hint_input_name2), DataManager.getInstance().getScenes().valueAt(selectedIndex).getName());
        renameDialog.setConfirmListener(this);
        renameDialog.show();
    }

    @Override
    public void onConfirm(String name) {
        // Same checks as group rename: a true checkName shows a format error in the dialog, and a
        // repeated scene name shows a toast; both keep the dialog open.
        if (LegitimacyUtils.checkName(name)) {
            renameDialog.showError(activity.getString(R.string.input_group_name_error_format));
            return;
        }
        if (LegitimacyUtils.checkSceneNameIsRepeat(name)) {
            ToastUtil.error(activity.getString(R.string.input_group_name_already_existing));
            return;
        }
        // Persists under "scene:" plus the scene id, the key DeleteSceneListener removes, then
        // updates the in-memory name and the icon derived from it.
        ShareUtils.getInstance().setValue("scene:" + DataManager.getInstance().getScenes().valueAt(selectedIndex).getSceneId(), name);
        DataManager.getInstance().getScenes().valueAt(selectedIndex).setName(name);
        DataManager.getInstance().getScenes().valueAt(selectedIndex).setIconRedId(IconUtils.getSceneiconResId(name));
        sceneAdapter.notifyDataSetChanged();
        renameDialog.dismiss();
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /**
     * True while the list is scrolled away from its top, so a downward drag scrolls it instead of
     * pulling to refresh.
     */
    public boolean canScrollUp() {
        return sceneList.canScrollVertically(-1);
    }
}
