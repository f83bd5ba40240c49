/*
 * Asks the device for each colour of the edited mode with 150 ms gaps. It then retries missing
 * slots for up to six rounds with 200 ms gaps, stopping early once colorMap holds every colour.
 * Finally it hands dialog dismissal to the UI thread.
 */
package cn.calvito.jmwifi.activity.device.pages;

class QueryModesThread extends Thread {
    final AddModeActivity activity;

    @Override
    public void run() {
        try {
            for (int i = 0; i < activity.editMode.getColorSum(); i++) {
                activity.device.queryMode(10, activity.editMode.getModeId(), i);
                sleep(150L);
            }

            for (int times = 0; times < 6; times++) {
                for (int i = 0; i < activity.editMode.getColorSum(); i++) {
                    if (!activity.colorMap.containsKey(i)) {
                        activity.device.queryMode(10, activity.editMode.getModeId(), i);

                        sleep(200L);
                    }
                }
                // Replies fill colorMap through update() and loadMode, so this size check is how
                // the thread detects that every slot has arrived.
                if (activity.colorMap.size() == activity.editMode.getColorSum()) {
                    break;
                }
            }

            activity.runOnUiThread(new DismissDialogTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    QueryModesThread(AddModeActivity addModeActivity) {
        super();
        activity = addModeActivity;
    }
}
