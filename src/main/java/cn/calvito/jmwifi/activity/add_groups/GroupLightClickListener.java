/*
 * Opens one control dialog for the whole group. It clones the first member into a temporary
 * device, gives it the group's mesh address, the group's on/off state and the first member's
 * colour, brightness, white/warm values and mode settings, and hands the dialog the full member
 * list so changes apply to every light. Groups whose members share light type and mesh prefix get
 * the device's own control dialog with a trimmed mode list; mixed groups get a LightControlDialog2
 * instead. The dialog is stored in the activity's controlDialog, replacing any one already open.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.dialog.LightControlDialog2;

import java.util.ArrayList;

class GroupLightClickListener implements View.OnClickListener {
    final GroupActivity activity;

    GroupLightClickListener(GroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.controlDialog != null && activity.controlDialog.isShowing()) {
            activity.controlDialog.dismiss();
        }
        GroupActivity.GroupCheckResult checkResult = activity.checkUniform();
        // A group mixing light types or mesh prefixes gets no dialog at all when the package name
        // contains "jmwifi"; other packages go on to the generic dialog below.
        if (!checkResult.sameType || !checkResult.sameMeshPrefix) {
            if (activity.getPackageName().contains("jmwifi")) {
                return;
            }
        }
        // An empty or missing member list leaves nothing to clone, so the tap does nothing.
        if (activity.group.getmLight() == null || activity.group.getmLight().size() == 0) {
            return;
        }
        BaseDevice tempDevice = (BaseDevice) activity.group.getmLight().get(0).clone();
        BaseDevice sourceDevice = activity.group.getmLight().get(0);
        if (tempDevice == null) {
            return;
        }
        // The group address is 32768 plus the group id, so for group id 5 the dialog targets mesh
        // address 32773.
        tempDevice.meshAddress = 32768 + activity.group.getGroupId();
        tempDevice.modeNum = sourceDevice.modeNum;
        tempDevice.isW = sourceDevice.isW;
        tempDevice.isY = sourceDevice.isY;
        tempDevice.isRGB = sourceDevice.isRGB;
        tempDevice.setOpen(activity.group.isOpen());
        tempDevice.setBrightnessInt(sourceDevice.getBrightnessInt());
        tempDevice.setR(sourceDevice.getR());
        tempDevice.setG(sourceDevice.getG());
        tempDevice.setB(sourceDevice.getB());
        tempDevice.setCCT_Y(sourceDevice.getCCT_Y());
        tempDevice.setCCT_W(sourceDevice.getCCT_W());
        if (checkResult.sameType && checkResult.sameMeshPrefix) {
            // Only the first modeNum entries of the mode list are kept; if the list is shorter
            // than modeNum the dialog gets an empty mode list rather than a partial one. For
            // example, modeNum 3 with five stored modes keeps the first three.
            if (sourceDevice.getModeList().size() >= sourceDevice.modeNum) {
                tempDevice.setModeList(sourceDevice.getModeList().subList(0, sourceDevice.modeNum));
            } else {
                tempDevice.setModeList(new ArrayList<>());
            }
            activity.controlDialog = tempDevice.showControlDialog(activity, false, false);
            activity.controlDialog.setDevices(true, activity.group.getmLight());
            if (!activity.controlDialog.isShowing()) {
                activity.controlDialog.show();
            }
        } else {
            // Mixed groups use the generic dialog, with its mode selector taken from the cloned
            // device's control adapter.
            LightControlDialog2 dialog2 = new LightControlDialog2(activity, tempDevice, true);
            dialog2.setModeSelector(tempDevice.getDialogControlAdapter());
            activity.controlDialog = dialog2;
            activity.controlDialog.setDevices(true, activity.group.getmLight());
            if (!activity.controlDialog.isShowing()) {
                activity.controlDialog.show();
            }
        }
    }
}
