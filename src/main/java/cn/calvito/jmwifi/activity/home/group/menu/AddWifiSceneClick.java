/*
 * Starts the scene-creation screen for a wifi scene. It is capped at ten scenes and needs at least
 * one wifi-capable light.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.Intent;
import android.view.View;

import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.add_scene.AddSceneActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.jmwifi.utils.LightListUtils;
import cn.calvito.publicble.R;

import java.util.ArrayList;

/**
 * Click handler for the "add wifi scene" button; count is the current wifi scene count, capped
 * at ten.
 */
class AddWifiSceneClick implements View.OnClickListener {
    final AddItemDialog dialog;
    /**
     * Wifi scene count read once at dialog construction.
     */
    final int count;

    AddWifiSceneClick(AddItemDialog addItemDialog, int count) {
        this.dialog = addItemDialog;
        this.count = count;
    }

    @Override
    public void onClick(View view) {
        // With 10 scenes the toast shows and the dialog remains open.
        if (this.count >= 10) {
            ToastUtil.showToast(R.string.too_much_scene_to_add);
        } else if (LightListUtils.getWifiAbleLightList(new ArrayList()).size() == 0) {
            ToastUtil.error(R.string.hint_no_device_to_add);
            this.dialog.dismiss();
        } else {
            Intent intent = new Intent(this.dialog.getContext(), AddSceneActivity.class);
            // The key is "isWifi", spelled differently from the group handler's "IS_WIFI";
            // AddSceneActivity must read this exact key.
            intent.putExtra("isWifi", true);
            ((MainActivity) this.dialog.activityContext).startActivityForResult(intent, 1000);
            this.dialog.dismiss();
        }
    }
}
