/*
 * Posts a notification that opens MainActivity when tapped, and can cancel it again.
 * showNotification first makes sure the channel exists (API 26 and up), then builds an intent
 * carrying the notification id under argNotifIdKey. It wraps that intent in a PendingIntent and
 * posts the notification on the channel named by channelIdKey. cancelNotification removes only id
 * 0, the default id of showNotification, so notifications posted under other ids stay.
 */
package org.fennora.justexpenses.app.helper.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.fennora.justexpenses.R
import org.fennora.justexpenses.features.main.MainActivity

class NotificationHelper {

    companion object {

        val argNotifIdKey = "arg_notif_id"
        /**
         * Used as the channel id both when the channel is created and when notifications are
         * built, so both sides must agree for notifications to show on API 26 and up.
         */
        val channelIdKey = "channel_id"

        /**
         * Runs on every post; re-creating a channel with an existing id only updates its name and
         * description, and the importance set here stays as first registered.
         */
        private fun createChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.notification_channel_name)
                val description = context.getString(R.string.notification_channel_description)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel(channelIdKey, name, importance)
                mChannel.description = description
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }
        }

        /**
         * Only id 0 is cancelled, which matches showNotification's default id.
         */
        fun cancelNotification(context: Context) {
            NotificationManagerCompat.from(context).cancel(0)
        }

        fun showNotification(
            context: Context,
            title: String,
            content: String,
            notificationId: Int = 0
        ) {
            createChannel(context)
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(
                argNotifIdKey,
                notificationId
            )
            // Request code 0 and the same target mean every notification shares one PendingIntent,
            // and FLAG_UPDATE_CURRENT overwrites its extras. For example, posting id 1 then id 2
            // makes a tap on the first notification deliver 2.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            // PRIORITY_DEFAULT only affects devices below API 26; on newer ones the channel
            // importance decides.
            val mBuilder = NotificationCompat.Builder(context, channelIdKey)
                .setSmallIcon(R.drawable.ic_e_outline_24)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
            val notificationManager = NotificationManagerCompat.from(context)
            // Posting with an id that is already showing replaces that notification.
            notificationManager.notify(notificationId, mBuilder.build())
        }
    }
}
