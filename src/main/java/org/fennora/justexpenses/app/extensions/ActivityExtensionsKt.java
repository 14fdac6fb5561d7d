/*
 * Static helpers an activity uses to prepare and share an export file, read a content URI's
 * display name, and show Material dialogs and date and time pickers. The export path runs through
 * prepareExportFile, which empties the app's private export folder and returns a fresh file
 * location, and then shareFile, which wraps that file in a FileProvider URI and opens a share
 * chooser. Each dialog helper builds and shows a new dialog and passes button presses to the
 * callback it receives, and no state is kept between calls. The pickers call back only when the
 * user presses the positive button.
 */
package org.fennora.justexpenses.app.extensions;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import org.fennora.justexpenses.app.misc.BaseActivity;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.features.settings.export_import.ExportType;

import unnamed.ClickCallback;
import unnamed.ValueProvider;

public final class ActivityExtensionsKt {
    public static final File prepareExportFile(FragmentActivity app, ExportType type) {
        // The folder is in internal storage. The result of mkdir is ignored; it returns false both
        // when the folder already exists and when creation fails.
        File exportDir = new File(app.getFilesDir(), "export");
        exportDir.mkdir();

        // listFiles returns null when the folder cannot be read or is not a directory, hence the
        // check. Each direct child is deleted so only the new export remains, but a non-empty
        // subfolder would fail to delete and stay.
        File[] exportDirContent = exportDir.listFiles();
        if (exportDirContent != null) {
            for (File file : exportDirContent) {
                file.delete();
            }
        }
        // The returned File only names the target and nothing is created here, so the caller must
        // write it before sharing it.
        String fileName = AppUtils.getExportFileName(type);
        return new File(exportDir, fileName);
    }

    /**
     * Returns the display-name column of the first row. It returns an empty string when the query
     * gives no cursor, no rows, no such column or a null value, so callers never get null.
     */
    public static final String getDisplayName(Context app, Uri uri) {
        Cursor query = app.getApplicationContext().getContentResolver().query(uri, null, null, null, null);
        String displayName = null;
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_display_name");
                    displayName = columnIndex != -1 ? query.getString(columnIndex) : null;
                }
            } finally {
                // The cursor is closed before any error goes on to the caller, so it never stays
                // open on failure.
                query.close();
            }
        }
        if (displayName == null) {
            return "";
        }
        return displayName;
    }

    // Resolves a content URI for the file and shows a share chooser for it
    public static final void shareFile(FragmentActivity app, File file) {
        // The authority must match the FileProvider declared for the app, or no root resolves and
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(app, "org.fennora.justexpenses", file);
        {
            // The share intent starts from SEND. The calling package and activity are each written
            // under two keys, an androidx one and a support-library one, so receivers that read
            // either key find them.
            Intent intent = new Intent().setAction("android.intent.action.SEND");
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", app.getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", app.getPackageName());
            intent.addFlags(524288);
            Context context = app;
            Activity activity;
            // Walks the wrapper chain until it reaches an Activity or a context that is not a
            // ContextWrapper. A FragmentActivity is both, so with the parameter as typed the first
            // pass stops on app.
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    activity = null;
                    break;
                }
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (activity != null) {
                ComponentName componentName = activity.getComponentName();
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            }
            // Only one URI is added, so the single-stream SEND branch below is the one that runs.
            // The URI goes into EXTRA_STREAM and into ClipData, and the read-grant flag on the
            // intent lets the chosen receiver open it.
            ArrayList streams = new ArrayList<>();
            streams.add(uri);
            // Any MIME type is accepted, so share targets are not filtered by the file's type.
            intent.setType("*/*");
            if (streams.size() > 1) {
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
            } else {
                intent.setAction("android.intent.action.SEND");
                if (!streams.isEmpty()) {
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) streams.get(0));
                    intent.setClipData(android.content.ClipData.newRawUri(null, uri));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.removeExtra("android.intent.extra.STREAM");
                    intent.setClipData(null);
                    intent.setFlags(intent.getFlags() & ~1);
                }
            }
            // A null title and a null IntentSender give the system's default chooser, with no
            // callback on selection.
            Intent chooser = Intent.createChooser(intent, null, null);
            PackageManager packageManager = app.getPackageManager();
            // Each package the query returns is also granted access to the URI directly, in
            // addition to the flag carried on the intent.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(chooser, 65536);
            for (ResolveInfo info : resolveInfos) {
                app.grantUriPermission(info.activityInfo.packageName, uri, 1);
            }
            app.startActivity(chooser);
        }
    }

    /**
     * Shows a confirmation with a fixed title and message. OK calls clickAction.get() and drops
     * its value; Cancel only dismisses.
     */
    public static final void d(FragmentActivity hostActivity, ValueProvider clickAction) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(hostActivity);
        dialogBuilder.setTitle(2131951692);
        dialogBuilder.setMessage(2131951784);
        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> clickAction.get());
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.create().show();
    }

    /**
     * alertMessage fills the format placeholder in the resource string, and if the string has no
     * placeholder the argument is ignored. This dialog has no title.
     */
    public static final void showConfirmDialogWithMessageArg(Activity hostActivity, String alertMessage, ValueProvider positiveButtonClickAction, int resourceId) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(hostActivity);
        String string = hostActivity.getString(resourceId, alertMessage);
        dialogBuilder.setMessage(string);
        dialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> positiveButtonClickAction.get());
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.create().show();
    }

    /**
     * Preselects range when one is given; otherwise the picker opens with no selection. If a
     * non-null range has a null start or end, unboxing it for DateExtensionsKt.a throws
     * NullPointerException.
     */
    public static final void showDateRangePicker(FragmentActivity app, androidx.core.util.Pair<Long, Long> range, ClickCallback result) {
        MaterialDatePicker.Builder<androidx.core.util.Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
        if (range != null) {
            // Each end is moved to the UTC day the picker expects.
            Long startMillsUtc = DateExtensionsKt.a(range.first);
            Long endMillsUtc = DateExtensionsKt.a(range.second);
            builder.setSelection(new androidx.core.util.Pair<>(startMillsUtc, endMillsUtc));
        }
        MaterialDatePicker<androidx.core.util.Pair<Long, Long>> dialog = builder.build();
        // result receives the picker's selection Pair unchanged, in the picker's UTC-based millis,
        // and only when the positive button is pressed.
        dialog.addOnPositiveButtonClickListener(result::invoke);
        // The class's simple name is used as the fragment tag.
        dialog.show(app.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Informational dialog in which OK only dismisses, with no callback.
     */
    public static final void showMessageDialog(Activity hostActivity, int titleRes, int messageRes) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(hostActivity);
        dialogBuilder.setTitle(titleRes);
        dialogBuilder.setMessage(messageRes);
        dialogBuilder.setPositiveButton(android.R.string.ok, null);
        dialogBuilder.create().show();
    }

    /**
     * Works like showMessageDialog, but with a fixed title resource and a literal message string.
     */
    public static final void showTextDialog(Activity hostActivity, String message) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(hostActivity);
        dialogBuilder.setTitle(2131951840);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(android.R.string.ok, null);
        dialogBuilder.create().show();
    }

    public static void showConfirmDialogWithButton(Activity activity, int messageRes, ValueProvider valueProvider, int mask) {
        // Only bit 4 of mask is read. When it is set, the positive button uses the platform OK
        // label; otherwise it uses a fixed string resource. For example, mask 5 gives 5 & 4 = 4
        // and the OK label, while mask 3 gives 0 and the resource label.
        int positiveTextRes = (mask & 4) != 0 ? android.R.string.ok : 2131951913;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        dialogBuilder.setTitle(2131951692);
        dialogBuilder.setMessage(messageRes);
        dialogBuilder.setPositiveButton(positiveTextRes, (dialog, which) -> valueProvider.get());
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.create().show();
    }

    public static final void showTimePicker(BaseActivity app, Date date, ClickCallback result) {
        // The clock follows the system 12/24-hour setting. The picker opens on the hour and minute
        // of date in the default time zone.
        boolean isSystem24Hour = DateFormat.is24HourFormat(app.getApplicationContext());

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        MaterialTimePicker timePickerDialog = new MaterialTimePicker.Builder()
                .setTimeFormat(isSystem24Hour ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H)
                .setHour(cal.get(Calendar.HOUR_OF_DAY))
                .setMinute(cal.get(Calendar.MINUTE))
                .build();
        // On confirm, a fresh copy of date gets the picked hour and minute while its day, seconds
        // and milliseconds stay. So 09:15:30 changed to 14:05 becomes 14:05:30 on the same day,
        // and date itself is left unmodified.
        timePickerDialog.addOnPositiveButtonClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.setTime(date);
            picked.set(Calendar.HOUR_OF_DAY, timePickerDialog.getHour());
            picked.set(Calendar.MINUTE, timePickerDialog.getMinute());
            result.invoke(picked.getTime());
        });
        timePickerDialog.show(app.getSupportFragmentManager(), MaterialTimePicker.class.getSimpleName());
    }
}
