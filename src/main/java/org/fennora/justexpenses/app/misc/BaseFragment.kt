/*
 * Base for layout-backed fragments that receive injected viewModelProvider and androidInjector
 * fields and log a screen view under the concrete subclass name. Messages are shown and dismissed
 * through the hosting BaseActivity, and any shown message is cleared when the fragment stops.
 */
package org.fennora.justexpenses.app.misc

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.X_2
import javax.inject.Inject
import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger
import q3.b_2
import q3.e_2
import q3.g_2
import r3.a_2

abstract class BaseFragment(@LayoutRes layoutId: Int) : BaseLoggerFragment(layoutId),
    g_2 {

    /**
     * lateinit, so reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelProvider: X_2.c_2

    @Inject
    lateinit var androidInjector: e_2

    override fun e(): b_2 {
        return androidInjector
    }

    override fun w0(context: Context) {
        a_2.b(this)
        super.w0(context)
    }

    override fun U0() {
        super.U0()
        FirebaseAnalyticsLogger.logScreenView(this::class.java.simpleName)
    }

    override fun onStop() {
        super.onStop()
        // Clears the message so it does not stay on screen after this fragment leaves the
        // foreground.
        dismissMessage()
    }

    fun dismissMessage() {
        if (activity != null) (activity as BaseActivity).dismissMessage()
    }

    fun showMessage(resId: Int, targetView: View? = null) {
        // Does nothing while detached; a host that is not a BaseActivity throws
        // ClassCastException.
        if (activity != null) {
            if (targetView == null)
                (activity as BaseActivity).showMessageRes(resId)
            else
                (activity as BaseActivity).showMessageRes(resId, targetView)
        }
    }

    fun showMessage(message: String, targetView: View? = null) {
        if (activity != null) {
            if (targetView == null)
                (activity as BaseActivity).showMessage(message)
            else
                (activity as BaseActivity).showMessage(message, targetView)
        }
    }
}
