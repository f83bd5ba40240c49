/*
 * Colour-picker measure callback that makes LightControlDialog's light page resync its colour
 * picker once measuring completes.
 */
package cn.calvito.base.dialog;

import cn.calvito.base.view.ColorPickerView;

class MeasureAdapter implements ColorPickerView.OnMeasureListener {
    MeasureAdapter(LightControlDialog dialog) {
        this.dialog = dialog;
    }

    final LightControlDialog dialog;

    @Override
    public void measureComplete() {
        dialog.lightPage.syncColorPicker();
    }
}
