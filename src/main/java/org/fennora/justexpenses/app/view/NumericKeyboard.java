/*
 * Provides a keypad view that inflates its layout and forwards every tap to a replaceable
 * callback. The digit keys are labelled with numbers formatted by AppUtils and the dot key with
 * the locale's decimal separator. Each id in idList is wired to the KeyCode constant at the same
 * index, so the order of idList has to match the order of KeyCode's constants. Taps give haptic
 * feedback only after setup(true).
 */
package org.fennora.justexpenses.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormatSymbols;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.utils.AppUtils;

import unnamed.ClickCallback;

public final class NumericKeyboard extends FrameLayout {


    public NumericKeyboard(Context context) {
        // Delegates to the three-argument constructor with no attributes and style 0, so all setup
        // happens in one place.
        this(context, null, 0);
    }

    public NumericKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumericKeyboard(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);

        // Inflating has to come first, because the findViewById lookups below return views from
        // this layout.
        inflate(getContext(), R.layout.view_numeric_keyboard, this);

        ((AppCompatTextView) this.findViewById(R.id.btnKey0)).
                setText(AppUtils.formatNumber(Double.valueOf((double)0), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey1)).
                setText(AppUtils.formatNumber(Double.valueOf((double)1), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey2)).
                setText(AppUtils.formatNumber(Double.valueOf((double)2), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey3)).
                setText(AppUtils.formatNumber(Double.valueOf((double)3), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey4)).
                setText(AppUtils.formatNumber(Double.valueOf((double)4), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey5)).
                setText(AppUtils.formatNumber(Double.valueOf((double)5), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey6)).
                setText(AppUtils.formatNumber(Double.valueOf((double)6), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey7)).
                setText(AppUtils.formatNumber(Double.valueOf((double)7), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey8)).
                setText(AppUtils.formatNumber(Double.valueOf((double)8), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKey9)).
                setText(AppUtils.formatNumber(Double.valueOf((double)9), 0, 0));
        ((AppCompatTextView) this.findViewById(R.id.btnKeyDot)).setText(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));


        // Field initializers run before this body, so idList is already populated here. Calling
        // setIdList later does not rewire listeners.
        // Each key reports the KeyCode at its index in idList, with a haptic tap when enabled.
        for (int i = 0; i < idList.length; i++) {
            // Pairs position i of idList with the i-th KeyCode constant; an idList longer than
            // KeyCode's constant list throws an ArrayIndexOutOfBoundsException here.
            KeyCode key = KeyCode.values()[i];
            // key is captured per iteration, so each listener sends its own constant, while
            // enabled and keyPressed are read at tap time, so later setup or setKeyPressed calls
            // take effect without rewiring.
            findViewById(idList[i]).setOnClickListener(v -> {
                if (enabled) {
                    // FLAG_IGNORE_GLOBAL_SETTING makes the view vibrate even when the system
                    // touch-feedback setting is off.
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                // Runs on every tap, whether haptics are on or off.
                keyPressed.invoke(key);
            });
        }


    }


    /**
     * Only switches haptic feedback; key presses are delivered either way.
     */
    public final void setup(boolean _enabled) {
        enabled = _enabled;
    }

    public final ClickCallback getKeyPressed() {
        return keyPressed;
    }

    public final void setKeyPressed(final ClickCallback keyPressed) {
        this.keyPressed = keyPressed;
    }

    public final int[] getIdList() {
        return idList;
    }

    public final void setIdList( final int[] idList) {
        this.idList = idList;
    }

    public static final int defaultKey;
    public boolean enabled;
    /**
     * Starts as a no-op that returns null, so taps before setKeyPressed are ignored and need no
     * null check.
     */
    public ClickCallback keyPressed = key -> null;
    /**
     * Order matters here: index i maps to KeyCode constant i, with digits 0 to 9 first, then the
     * dot key, then four more view ids written as literal numbers.
     */
    public int[] idList = new int[]{
            R.id.btnKey0,
            R.id.btnKey1,
            R.id.btnKey2,
            R.id.btnKey3,
            R.id.btnKey4,
            R.id.btnKey5,
            R.id.btnKey6,
            R.id.btnKey7,
            R.id.btnKey8,
            R.id.btnKey9,
            R.id.btnKeyDot,
            2131362234,
            2131362236,
            2131362237,
            2131362232
    };

    static {
            defaultKey = 0;
    }
}
