/*
 * Refreshes each placed add-expense home-screen widget so that tapping it opens OnboardingActivity
 * with a "shortcut_id" extra of "enter_expense". onUpdate loops over the widget ids it is given.
 * For each id it builds an intent and a PendingIntent, then pushes a RemoteViews from
 * w_add_expense that uses that PendingIntent as the click action of its widget view.
 */
package org.fennora.justexpenses.features.app_widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.features.onboarding.OnboardingActivity;

public final class AddExpenseWidget extends AppWidgetProvider {

    public static final class Companion {}

    @Override
    public void onUpdate(
            Context context,
            AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {

        int length = appWidgetIds.length;

        for (int i = 0; i < length; i++) {
            int appWidgetId = appWidgetIds[i];

            Intent intent = new Intent("android.intent.action.VIEW");

            intent.setComponent(new ComponentName(context, OnboardingActivity.class));
            intent.putExtra("shortcut_id", "enter_expense");
            intent.setFlags(335544320);

            String data = "customscheme://widget/" + appWidgetId + "/" + System.currentTimeMillis();
            intent.setData(Uri.parse(data));

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 127654, intent, 335544320);

            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(), R.layout.w_add_expense);

            remoteViews.setOnClickPendingIntent(R.id.widget, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
