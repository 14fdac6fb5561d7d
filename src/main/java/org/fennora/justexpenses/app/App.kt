/*
 * Sets up the application process: Dagger builds the graph from applicationInjector, and onCreate,
 * once super.onCreate has injected appPreferences, stores the singleton, fills presets, applies
 * the saved theme, tracks foreground state and installs an error handler. The theme goes from
 * appPreferences through setTheme into AppCompatDelegate and is written back. isInBackground is
 * shared state flipped by activity pause and resume.
 */
package org.fennora.justexpenses.app

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.CustomActivityLifecycle
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets
import org.fennora.justexpenses.app.storage.shared.AppPreferences

class App : DaggerApplication() {
    companion object {
        lateinit var sInstance: App

        /**
         * Starts true, so the app counts as backgrounded until the first activity resumes.
         */
        var isInBackground = true
    }

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun applicationInjector(): AndroidInjector<out App> {
        return DaggerAppComponent.builder().create(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        i0.a_2.l(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Must follow super.onCreate, where DaggerApplication injects appPreferences, which
        // applyTheme reads.
        sInstance = this
        setupDefaultPresets()
        hideNotifications()
        applyTheme()
        setupLifecycleChanges()
        setupRxErrors()
    }

    /**
     * The argument is a stored theme choice, not a style resource: 1 gives night mode, 2 gives day
     * mode, and anything else, e.g. 0, follows the system. The value is saved before the mode is
     * applied.
     */
    override fun setTheme(theme: Int) {

        val mode = when (theme) {
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            2 -> AppCompatDelegate.MODE_NIGHT_NO
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        appPreferences.theme = theme

        AppCompatDelegate.setDefaultNightMode(mode)
    }

    private fun setupRxErrors() {
        val handler: (Throwable?) -> Unit = { t -> handleError(t) }
        N3.a_2.v { t -> handler(t) }
    }

    private fun handleError(t: Throwable?) {
        // logging caught errors
        var errorNotReported = true

        if (t is x3.f_2) {
            errorNotReported = false
            Y4.a_2.a.c(t)
        }

        // using default exception handler for uncaught errors
        val currentThread = Thread.currentThread()
        val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
        // Errors of type x3.f_2 go only to Y4.a_2.a.c. Other errors reach the thread's handler,
        // and a null error or a missing handler drops the error.
        errorNotReported = errorNotReported and (t != null) and (uncaughtExceptionHandler != null)

        if (errorNotReported) uncaughtExceptionHandler!!.uncaughtException(currentThread, t!!)
    }

    private fun setupLifecycleChanges() {
        registerActivityLifecycleCallbacks(object : CustomActivityLifecycle() {
            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)
                isInBackground = true
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                isInBackground = false
            }
        })
    }

    private fun setupDefaultPresets() {
        AppDefaultPresets.reminderMessage = getString(R.string.reminder_message)
    }

    private fun applyTheme() {
        setTheme(appPreferences.theme)
    }

    private fun hideNotifications() {}
}
