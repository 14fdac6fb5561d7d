/*
 * Static helpers for the UI that launch email, share, browser and store intents. They also format
 * numbers, money, file sizes and export file names from the settings in AppPreferences, and turn
 * palette entries into hex colour strings. formatMoney and formatCurrency both take their digit
 * limits from getRangeForFilter applied to the stored decimal-places setting. formatMoney also
 * adds the stored currency sign on the side the currency position picks.
 */
package org.fennora.justexpenses.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.features.settings.export_import.ExportType;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import kotlin.NoWhenBranchMatchedException;

import timber.log.Timber;

public final class AppUtils {

    public static void sendEmail(Context context, String subject) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppDefaultPresets.supportEmail});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // The chooser is built before the null check, so with a null context nothing is launched
        // and no error is raised.
        Intent chooser = Intent.createChooser(emailIntent, null);

        if (context != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * Shares the app's store link as plain text through the system chooser.
     */
    public static void shareApp(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppDefaultPresets.appLink);
        context.startActivity(Intent.createChooser(shareIntent, null));
    }

    public static String formatNumber(Double value, int minFractionDigits, int maxFractionDigits) {
        // NumberFormat.getInstance follows the default locale for grouping and the decimal mark
        // and rounds half-even. For example, 1234.56 with both limits at 0 gives "1,235" in an
        // English locale.
        NumberFormat formatter = NumberFormat.getInstance();

        formatter.setMinimumFractionDigits(minFractionDigits);

        formatter.setMaximumFractionDigits(maxFractionDigits);

        return formatter.format(value);
    }

    public static String formatCurrency(Double value, AppPreferences preferences) {
        Pair<Integer, Integer> decimalPlaces = getRangeForFilter(preferences.getDecimalPlaces());

        Integer minimumFractionDigits = decimalPlaces.first;

        Integer maximumFractionDigits = decimalPlaces.second;

        NumberFormat formatter = NumberFormat.getInstance();

        formatter.setMinimumFractionDigits(minimumFractionDigits);

        formatter.setMaximumFractionDigits(maximumFractionDigits);

        return formatter.format(value);
    }

    public static Pair<Long, Long> getCurrentMonthRange() {
        // Only the day of month is changed, so both bounds keep the current time of day instead of
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        Calendar start = calendar;

        Calendar end = Calendar.getInstance();

        end.set(Calendar.DAY_OF_MONTH, 1);

        // Moving to the first, adding a month and stepping back a day lands on the last day for
        // any month length: in a 31-day month, it ends on day 31.
        end.add(Calendar.MONTH, 1);

        end.add(Calendar.DAY_OF_MONTH, -1);

        return new Pair<>(start.getTimeInMillis(), end.getTimeInMillis());
    }

    /**
     * Returns start/end digits
     */
    public static Pair<Integer, Integer> getRangeForFilter(int decimalPlaces) {
        int start = 0;
        int end;

        // -1 gives (0, 0), 1 gives (1, 1) and 2 gives (2, 2). 0 and every other value give (0, 2),
        // so 12.5 shows as "12.5" and 12.0 as "12".
        if (decimalPlaces == -1) {
            end = 0;

        } else if (decimalPlaces == 1) {
            start = 1;
            end = 1;

        } else if (decimalPlaces == 2) {
            start = 2;
            end = 2;

        } else {
            end = 2;
        }

        return new Pair<>(start, end);
    }

    /**
     * Returns an empty string on success, otherwise the simple name of the thrown exception
     */
    public static String openUrl(Context context, String url) {
        String message;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));

        try {
            // A null context skips launching but still returns an empty string, the same result as
            // success.
            if (context != null) {
                context.startActivity(browserIntent);
            }

            message = "";

        } catch (Exception e) {
            // For instance, when no app can open the URL, the result is
            // "ActivityNotFoundException".
            message = e.getClass().getSimpleName();
        }

        return message;
    }

    public static void openPlayStore(FragmentActivity activityRef) {
        try {
            // The market scheme needs a store app; when none handles it, the https page is opened
            // instead, and a failure there is not caught.
            activityRef.startActivity(createViewIntent("market://details"));
        } catch (ActivityNotFoundException unused) {
            activityRef.startActivity(createViewIntent("https://play.google.com/store/apps/details"));
        }
    }

    public static Intent createViewIntent(String baseUrl) {
        // Appends the fixed package id as the id query parameter after whichever base the caller
        // passes.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("%s?id=%s", baseUrl, "org.devteam.justexpenses")));
        // no history, multiple task, new document
        intent.addFlags(1208483840);
        return intent;
    }

    public static String getPaletteColor(int position) {
        int[] paletteColors = AppConstants.categoryColors;

        // The modulo wraps the index, so a position one past the palette length maps to the second
        // colour.
        return toHexColor(paletteColors[position % paletteColors.length]);
    }

    public static String toHexColor(int value) {
        // Integer.toHexString drops leading zeros, so 0x0000FF00 becomes "#ff00". Color.parseColor
        // rejects that string, and the first palette colour is used instead.
        String result = "#" + Integer.toHexString(value);

        try {
            Color.parseColor(result);

        } catch (Exception e) {
            Timber.e(e);

            result = "#" + Integer.toHexString(AppConstants.categoryColors[0]);
        }

        return result;
    }

    public static String getExportFileName(ExportType exportType) {
        // The name depends on the enum's declaration order: ordinal 0 gives a .bak snapshot, 1 a
        // CSV report and 2 a PDF report, and any other ordinal throws.
        int i = exportType.ordinal();

        String format;

        if (i == 0) {
            format = "je_snapshot_%s.bak";

        } else if (i == 1) {
            format = "je_report_%s.csv";

        } else {
            if (i != 2) {
                throw new NoWhenBranchMatchedException();
            }

            format = "je_report_%s.pdf";

        }

        // The timestamp uses the "filename" pattern yyyyMMdd_HHmmss in local time, so names sort
        // by creation time.
        return String.format(format, Arrays.copyOf(new Object[]{DateFormatUtils.Companion.formatDate("filename", System.currentTimeMillis())}, 1));
    }

    public static String formatFileSize(long bytes) {
        String value;

        // Zero and negative sizes show an em dash. Integer division truncates, so 1536 bytes gives
        // "1 KB" and 1,572,864 bytes gives "1 MB".
        if (bytes <= 0) {
            value = "\u2014";

        } else if (bytes < 1024) {
            value = bytes + " B";

        } else if (bytes < 1024 * 1024) {
            value = (bytes / 1024) + " KB";

        } else {
            value = ((bytes / 1024) / 1024) + " MB";
        }

        return value;
    }

    public static int parseColorOrDefault(String hexColor) {
        try {
            return Color.parseColor(hexColor);

        } catch (Exception e) {
            Timber.e(e);

            // Falls back to the first palette colour.
            return Color.parseColor(AppUtils.getPaletteColor(0));
        }
    }

    public static String formatMoney(double amount, AppPreferences prefs) {
        String sign = "";

        // The sign is removed first so the minus lands before the currency sign. With currency "$"
        // and stored decimal places 0, -12.5 gives "-$12.5" at position 0 and "-12.5$" at any
        // other position.
        if (amount < 0) {
            sign = "-";
            amount = Math.abs(amount);
        }

        Pair<Integer, Integer> decimalPlaces = getRangeForFilter(prefs.getDecimalPlaces());

        Integer minimumFractionDigits = decimalPlaces.first;

        Integer maximumFractionDigits = decimalPlaces.second;

        String currency = prefs.getCurrency();

        String formatted;

        if (prefs.getCurrencyPosition() == 0) {
            formatted = sign + currency + AppUtils.formatNumber(amount, minimumFractionDigits, maximumFractionDigits);

        } else {
            formatted = sign + AppUtils.formatNumber(amount, minimumFractionDigits, maximumFractionDigits) + currency;
        }

        return formatted;
    }

// Mappings

    public static final class WhenMappings {

        static {
            int[] mapping = new int[ExportType.values().length];

            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
