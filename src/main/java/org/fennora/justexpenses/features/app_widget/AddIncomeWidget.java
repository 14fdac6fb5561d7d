/*
 * Refreshes each placed add-income home-screen widget so that a tap opens OnboardingActivity with
 * a "shortcut_id" extra of "enter_income". The while loop walks the widget ids one by one. For
 * each id it builds an intent and a PendingIntent, then installs a RemoteViews from w_add_income
 * whose widget view fires that PendingIntent.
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

public final class AddIncomeWidget extends AppWidgetProvider {

    public static final class Companion {}

    @Override
    public void onUpdate(
            Context context,
            AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {

        int length = appWidgetIds.length;
        int i = 0;

        while (i < length) {
            int appWidgetId = appWidgetIds[i];

            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setComponent(new ComponentName(context, OnboardingActivity.class));
            intent.putExtra("shortcut_id", "enter_income");
            intent.setFlags(335544320);

            String widgetUri = "customscheme://widget/" + appWidgetId + "/" + System.currentTimeMillis();
            intent.setData(Uri.parse(widgetUri));

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 182763, intent, 335544320);

            RemoteViews remoteViews = new RemoteViews(
                    context.getPackageName(), R.layout.w_add_income);

            remoteViews.setOnClickPendingIntent(R.id.widget, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            ++i;
        }
    }
}
