/*
 * Home-screen widget provider whose button opens OnboardingActivity with a shortcut_id extra of
 * enter_income. The system passes the ids of every placed widget to onUpdate, which hands each one
 * to updateAddIncomeWidget. That method builds a fresh launch intent, wraps it in an immutable
 * PendingIntent, attaches it to widget_button in the add_income_widget layout and pushes the views
 * to AppWidgetManager. The companion method keeps no state, so one widget can be refreshed by
 * calling it directly.
 */
package org.fennora.justexpenses.features.app_widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import org.fennora.justexpenses.R
import org.fennora.justexpenses.features.onboarding.OnboardingActivity

/**
 * Implementation of App Widget functionality.
 */
class AddIncomeWidget : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAddIncomeWidget(
                context, appWidgetManager, appWidgetId
            )
        }
    }

    companion object {
        fun updateAddIncomeWidget(
            context: Context, appWidgetManager: AppWidgetManager,
            appWidgetId: Int
        ) {
            val time = System.currentTimeMillis()
            val uri = "customscheme://widget/${appWidgetId}/${time}"
            val launchIntent = Intent(Intent.ACTION_VIEW).apply {
                component = ComponentName(context, OnboardingActivity::class.java)
                // add the data onto the item
                putExtra("shortcut_id", "enter_income")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                data = Uri.parse(uri)
                return@apply
            }
            // FLAG_CANCEL_CURRENT drops any matching pending intent before this one is made. The
            // request code is fixed and differs from the expense widget's.
            val pendingIntent = PendingIntent.getActivity(
                context, 182763, launchIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Construct the RemoteViews object
            val views =
                RemoteViews(context.packageName, R.layout.add_income_widget)
            views.setOnClickPendingIntent(R.id.widget_button, pendingIntent)
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
