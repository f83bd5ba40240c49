package cn.calvito.jmwifi.activity.add_scene;

import cn.calvito.jmwifi.Host;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import cn.calvito.base.bean.SceneInfo;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.add_groups.Steps;
import cn.calvito.jmwifi.activity.home.MainActivity;
import cn.calvito.publicble.R;

import static org.robolectric.Shadows.shadowOf;

/** Scene steps: the Scenes page's rows, and a scene made there with its lights at one brightness. */
final class SceneSteps {

    static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.relv_scene);
    }

    /** Saves the editor and hands its result back to the home screen, which then asks the lights for their scenes. */
    static void save(MainActivity main, AddSceneActivity editor) throws InterruptedException {
        editor.findViewById(R.id.tv_add_group).performClick();
        Host.settle(3);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Host.settle(3);
    }

    /** Scenes page, add row, name; a tap on each light's row ticks it and opens its control dialog, where its brightness is set; save. */
    static SceneInfo create(MainActivity main, String name, int progress, int... addresses) throws InterruptedException {
        Steps.tab(main, 2);
        RecyclerView scenes = list(main);
        Steps.row(scenes, scenes.getAdapter().getItemCount() - 1).findViewById(R.id.llayout_item_device).performClick();
        AddSceneActivity editor = Steps.next(main, AddSceneActivity.class);
        ((EditText) editor.findViewById(R.id.et_add_group_name)).setText(name);
        for (int address : addresses) {
            Steps.tick((ListView) editor.findViewById(R.id.lv_add_group), address);
            android.app.Dialog dialog = Steps.dialog();
            Steps.release((SeekBar) dialog.findViewById(R.id.sb_bright_1), progress);
            Host.settle(1);
            dialog.dismiss();
        }
        save(main, editor);
        for (int i = 0; i < DataManager.getInstance().getScenes().size(); i++) {
            if (name.equals(DataManager.getInstance().getScenes().valueAt(i).getName())) {
                return DataManager.getInstance().getScenes().valueAt(i);
            }
        }
        return null;
    }

    /** Runs the scene from its row's icon on the Scenes page, then opens the Groups page, which asks every light for its state. */
    static void run(MainActivity main, SceneInfo scene) throws InterruptedException {
        Steps.tab(main, 2);
        RecyclerView scenes = list(main);
        for (int i = 0; i < scenes.getAdapter().getItemCount() - 1; i++) {
            if (DataManager.getInstance().getScenes().valueAt(i) == scene) {
                Steps.row(scenes, i).findViewById(R.id.iv_icon).performClick();
            }
        }
        Host.settle(2);
        Steps.tab(main, 1);
        Host.settle(2);
    }
}
