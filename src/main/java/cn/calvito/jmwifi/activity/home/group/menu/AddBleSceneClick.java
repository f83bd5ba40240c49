/*
 * Starts the scene-creation screen for a bluetooth scene from AddItemDialog. It checks the same
 * sixteen cap, the bluetooth listener and the presence of a bluetooth device, in that order. The
 * result returns to MainActivity under request code 1000.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.Intent;
import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.jmwifi.activity.add_scene.AddSceneActivity;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

/**
 * Click handler for the "add bluetooth scene" button; count is the current bluetooth scene
 * count, capped at sixteen.
 */
class AddBleSceneClick implements View.OnClickListener {
    /**
     * Its activityContext must be a MainActivity, because the launch casts it.
     */
    final AddItemDialog dialog;
    /**
     * Scene count read once when the dialog was built.
     */
    final int count;

    AddBleSceneClick(AddItemDialog addItemDialog, int count) {
        this.dialog = addItemDialog;
        this.count = count;
    }

    @Override
    public void onClick(View view) {
        // With 16 scenes the toast appears and the dialog remains open.
        if (this.count >= 16) {
            ToastUtil.showToast(R.string.too_much_scene_to_add);
        } else if (DataManager.getInstance().connectListener(BaseDevice.TYPE_BLE, this.dialog.activityContext)) {
            // Without any TYPE_BLE device the error toast is shown and the dialog closed.
            if (this.dialog.hasDevices()) {
                // No wifi extra is set here; the wifi handler adds one.
                Intent intent = new Intent(this.dialog.getContext(), AddSceneActivity.class);
                ((MainActivity) this.dialog.activityContext).startActivityForResult(intent, 1000);
                this.dialog.dismiss();
                return;
            }
            ToastUtil.error(R.string.hint_no_device_to_add);
            this.dialog.dismiss();
        }
    }
}
