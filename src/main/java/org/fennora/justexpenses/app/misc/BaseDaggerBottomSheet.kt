/*
 * Base for bottom sheets that get viewModelProvider and androidInjector through @Inject fields,
 * and that log a screen view under the concrete subclass name. The sheet opens fully expanded and
 * cannot be dragged. Its root view is padded for window insets. Messages go through the hosting
 * BaseActivity, and an optional listener runs after dismissal. Subclasses choose whether the
 * keyboard inset is included by overriding shouldHandleInsets.
 */
package org.fennora.justexpenses.app.misc

import P.E0_2
import P.b0_2
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.X_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.b_2
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger
import q3.e_2
import q3.g_2
import r3.a_2

open class BaseDaggerBottomSheet : b_2(), g_2 {

    /**
     * lateinit, so reading it before injection has set it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelProvider: X_2.c_2

    @Inject
    lateinit var androidInjector: e_2

    private var dismissListener: (() -> Unit)? = null

    override fun U0() {
        super.U0()
        // this::class resolves to the runtime subclass, so each sheet is logged under its own
        // name.
        FirebaseAnalyticsLogger.logScreenView(this::class.java.simpleName)
    }

    override fun X1(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun w0(context: Context) {
        a_2.b(this)
        super.w0(context)
    }

    override fun Y0(view: View, bundle: Bundle?) {
        // The lambda forwards each view and inset pair to applyWindowInsets, and is set before the
        // superclass step runs.
        b0_2.D0(view) { v, insets: E0_2 -> applyWindowInsets(v, insets) }
        super.Y0(view, bundle)
    }

    override fun Z1(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass ever returns a dialog of another
        // type.
        val dialog = super.Z1(savedInstanceState) as BottomSheetDialog
        val bottomSheetBehavior = dialog.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Not being draggable, the sheet can't be swiped down to collapse or dismiss.
        bottomSheetBehavior.isDraggable = false

        val window = dialog.window
        // The window pans instead of resizing when the keyboard shows; window can be null, hence
        // the safe call.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        return dialog
    }

    // Pads the bottom of the sheet by the system bar insets, and by the keyboard too when asked for
    private fun applyWindowInsets(view: View, insets: E0_2): E0_2 {
        var insetTypeMask = E0_2.o_2.e()
        if (shouldHandleInsets()) {
            insetTypeMask = insetTypeMask or E0_2.o_2.b()
        }
        val systemBarsIns = insets.getInsets(insetTypeMask)
        // Left, top and right padding are forced to 0, replacing any padding set by the layout.
        view.setPadding(0, 0, 0, systemBarsIns.d)
        // Returned unconsumed so child views still receive the same insets.
        return insets
    }

    /**
     * Subclasses return true to add the second inset type to the mask in applyWindowInsets.
     */
    open fun shouldHandleInsets(): Boolean {
        return false
    }

    override fun e(): q3.b_2 {
        return androidInjector
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, and only when a listener is set.
        if (dismissListener != null) {
            dismissListener!!.invoke()
        }
    }

    fun setDismissListener(dismissListener: (() -> Unit)?) {
        // Replaces any earlier listener; passing null clears it.
        this.dismissListener = dismissListener
    }

    fun showMessage(resId: Int, targetView: View? = null) {
        // Dropped silently while detached; otherwise the host is assumed to be a BaseActivity, and
        // any other host throws ClassCastException.
        if (activity != null) {
            if (targetView == null) {
                (activity as BaseActivity).showMessageRes(resId)
            } else {
                (activity as BaseActivity).showMessageRes(resId, targetView)
            }
        }
    }

    fun showMessage(message: String, targetView: View? = null) {
        if (activity != null) {
            if (targetView == null) {
                (activity as BaseActivity).showMessage(message)
            } else {
                (activity as BaseActivity).showMessage(message, targetView)
            }
        }
    }
}
