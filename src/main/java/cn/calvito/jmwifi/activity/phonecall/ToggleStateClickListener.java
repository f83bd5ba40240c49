/*
 * Click handler for a caller row's enable checkbox: it flips and saves the caller's state, plays
 * the button sound, and then rebinds the row so that the checkbox shows the stored state.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.PhoneCaller;

class ToggleStateClickListener implements View.OnClickListener {
    PhoneCaller caller;
    CallerAdapter adapter;
    int position;
    ToggleStateClickListener(CallerAdapter adapter, PhoneCaller caller, int position){
        this.adapter = adapter;
        this.caller = caller;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Acts on the caller object bound to this row, so the change reaches that caller even if
        // positions have shifted since binding.
        caller.changeAndSaveCallerState();
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        // Uses the position from bind time; a removal rebinds the rows below it.
        adapter.notifyItemChanged(position);
    }
}
