/*
 * TextWatcher that passes the full text to a callback after each change and ignores the before and
 * during events.
 */
package org.fennora.justexpenses.app.extensions;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.ClickCallback;

public final class ExtensionsKt$afterTextChanged$1 implements TextWatcher {
    public final ClickCallback callback;

    public ExtensionsKt$afterTextChanged$1(ClickCallback callback) {
        this.callback = callback;
    }

    @Override 
    public final void afterTextChanged(Editable editable) {
        // String.valueOf on a null Editable gives the text "null", not null.
        this.callback.invoke(String.valueOf(editable));
    }

    @Override 
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override 
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
