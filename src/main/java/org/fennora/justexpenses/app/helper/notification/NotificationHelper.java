/*
 * Posts one notification that opens MainActivity when tapped. On API 26 and later it first
 * registers the channel "channel_id" with a name and description from string resources, and
 * registering an existing channel id again does no harm. The intent extra and the notification id
 * are both 0, so each call replaces the notification shown before.
 */
package org.fennora.justexpenses.app.helper.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.fennora.justexpenses.features.main.MainActivity;

public final class NotificationHelper {

    public static final class Companion {

        public static void showNotification(Context context, String title, String message) {
            PendingIntent getActivity;
            // NotificationChannel exists only from API 26, and on older versions
            // NotificationCompat ignores the builder's channel id.
            if (Build.VERSION.SDK_INT >= 26) {
                String obj = context.getString(2131951694);
                String str = context.getString(2131951693);
                NotificationChannel notificationChannel = new NotificationChannel("channel_id", obj, 3);
                notificationChannel.setDescription(str);
                // The system service for "notification" is cast to NotificationManager to register
                // the channel.
                Object systemService = context.getSystemService("notification");
                ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
            }

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("arg_notif_id", 0);
            // FLAG_UPDATE_CURRENT puts the new extras into an existing matching PendingIntent, and
            // FLAG_IMMUTABLE stops other apps from filling in the intent.
            getActivity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id");
            builder.setSmallIcon(2131231091);
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setPriority(0);

            builder.setContentIntent(getActivity);

            NotificationManagerCompat compat = NotificationManagerCompat.from(context);

            Notification notification = builder.build();
            // The fixed id 0 replaces any earlier notification from this method instead of adding
            // a second one.
            compat.notify(0, notification);
        }
    }
}
