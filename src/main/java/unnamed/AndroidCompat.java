/*
 * Static wrappers that forward notification, menu item, receiver registration, scroll-factor,
 * colour-mode, file-move and instant-app calls to the Android framework or java.nio. Most methods
 * make one framework call with their arguments unchanged, so each works only on API levels where
 * that call exists. The only shared state is the instant-app cache, held in two static fields and
 * guarded by the class lock in isInstantApp.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public abstract class AndroidCompat {

    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Icon createAdaptiveIcon(Bitmap icon) {
        return Icon.createWithAdaptiveBitmap(icon);
    }

    /**
     * Copies colour-mode bits from newConfig into result where they differ from oldConfig,
     * checking the wide-gamut bits (mask 3) and the HDR bits (mask 0xc) separately. For example,
     * old 0x5 and new 0x6 differ only in the gamut part, so result gets 0x2 ORed in and the HDR
     * part is left alone. Because the method only ORs, bits already set in result stay set.
     */
    public static void mergeColorMode(Configuration oldConfig, Configuration newConfig, Configuration result) {
        // Colour gamut bits
        int oldMode = oldConfig.colorMode & 3;
        int newMode = newConfig.colorMode & 3;

        if (oldMode != newMode) {
            result.colorMode = result.colorMode | newMode;
        }

        // HDR bits
        oldMode = oldConfig.colorMode & 0xc;
        newMode = newConfig.colorMode & 0xc;

        if (oldMode != newMode) {
            result.colorMode = result.colorMode | newMode;
        }
    }

    public static float getHorizontalScrollFactor(ViewConfiguration conf) {
        return conf.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration conf) {
        return conf.getScaledVerticalScrollFactor();
    }

    /**
     * Cached answer from isInstantApp, valid only for the application context stored in
     * appContext; null means no answer has been computed yet.
     */
    public static Boolean instantAppCache;
    public static Context appContext;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // A cache hit needs both fields set and the same application context object, compared by
        // identity, so a different context forces a new check.
        if (appContext != null && instantAppCache != null && appContext == applicationContext) {
            return instantAppCache;
        }
        // Cleared before the lookup, so if the lookup throws, the next call recomputes rather than
        // reusing the old answer.
        instantAppCache = null;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Below API 26 the app counts as an instant app exactly when the instant-apps runtime
            // class loads through its class loader.
            ClassLoader appLoader = context.getClassLoader();
            try {
                appLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = true;
            } catch (ClassNotFoundException e) {
                instantAppCache = false;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }

    /**
     * Replaces any existing destination and returns false on IOException instead of throwing;
     * unchecked exceptions still propagate.
     */
    public static boolean moveFile(File source, File destination) {
        try {
            Files.move(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static Intent registerReceiverWithoutFlags(Context context, android.content.BroadcastReceiver receiver, IntentFilter filter) {
        // Passes no permission, no handler, so onReceive runs on the main thread, and flags 0;
        // returns the matching sticky intent, or null.
        return context.registerReceiver(receiver, filter, null, null, 0);
    }

    public static Intent registerReceiverExported(Context context, android.content.BroadcastReceiver receiver, IntentFilter filter) {
        // Same registration but with RECEIVER_EXPORTED, so broadcasts from other apps can reach
        // the receiver.
        return context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
    }

    public static void setAlphabeticShortcut(MenuItem receiver, char alphaChar, int alphaModifiers) {
        receiver.setAlphabeticShortcut(alphaChar, alphaModifiers);
    }

    public static void disableBadgeIcon(Notification.Builder receiver) {
        receiver.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void setContentDescription(MenuItem receiver, CharSequence contentDescription) {
        receiver.setContentDescription(contentDescription);
    }

    public static void disableGroupAlert(Notification.Builder receiver) {
        // Sets GROUP_ALERT_ALL, so both the group summary and its children may alert.
        receiver.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static void setIconTintList(MenuItem receiver, ColorStateList tint) {
        receiver.setIconTintList(tint);
    }

    public static void setIconTintMode(MenuItem receiver, PorterDuff.Mode tintMode) {
        receiver.setIconTintMode(tintMode);
    }

    public static void setNumericShortcut(MenuItem receiver, char numericChar, int numericModifiers) {
        receiver.setNumericShortcut(numericChar, numericModifiers);
    }

    public static void clearSettingsText(Notification.Builder receiver) {
        receiver.setSettingsText(null);
    }

    public static void clearShortcutId(Notification.Builder receiver) {
        receiver.setShortcutId(null);
    }

    public static void clearTimeout(Notification.Builder receiver) {
        receiver.setTimeoutAfter(0);
    }

    public static void setTooltipText(MenuItem receiver, CharSequence tooltipText) {
        receiver.setTooltipText(tooltipText);

    }

    public static void startForegroundServiceCompat(Context receiver, Intent service) {
        receiver.startForegroundService(service);
    }
}
