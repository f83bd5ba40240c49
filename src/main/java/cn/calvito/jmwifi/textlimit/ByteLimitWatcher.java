/*
 * Watches an EditText, saving the text before each edit while it fits in 15 bytes and restoring it
 * when an edit goes over. Bytes come from String.getBytes() in the platform default charset, which
 * is UTF-8 on Android.
 */
package cn.calvito.jmwifi.textlimit;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the text of an EditText within 15 bytes by restoring the last accepted text.
 */
public class ByteLimitWatcher implements TextWatcher {
    private EditText editText;
    private int lastLength = 0;
    // last text that was within the byte limit
    private String lastText;

    public ByteLimitWatcher(@NonNull EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // In UTF-8, five Chinese characters make 15 bytes and are kept; a sixth makes 18 bytes and
        // is rolled back to the five.
        if (charSequence.toString().getBytes().length <= 15) {
            lastText = charSequence.toString();
            lastLength = lastText.length();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int len = charSequence.toString().getBytes().length;
        if (len > 15) {
            // Detaching while setText runs stops this watcher from reacting to its own restore;
            // the cursor then goes to the end.
            editText.removeTextChangedListener(this);
            editText.setText(lastText);
            editText.setSelection(lastText.length());
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Same check and restore, run on the final Editable.
        if (editable.toString().getBytes().length > 15) {
            editText.removeTextChangedListener(this);
            editText.setText(lastText);
            editText.setSelection(lastText.length());
            editText.addTextChangedListener(this);
        }
    }
}
