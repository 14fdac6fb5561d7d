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

import org.fennora.justexpenses.app.misc.BaseActivity;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.features.settings.export_import.ExportType;

import unnamed.AlertParams;
import unnamed.RangePickerBuilder;
import unnamed.ArgumentChecks;
import unnamed.ValueProvider;
import unnamed.TimePickerDialog;
import unnamed.ClickCallback;
import unnamed.FileProviderConfig;
import unnamed.IntentUtils;
import unnamed.DialogClickListener;
import unnamed.HostActivity;
import unnamed.StringUtils;
import unnamed.Closeables;
import unnamed.DateRangeCallback;
import unnamed.TimeModel;
import unnamed.DateRangeListener;
import unnamed.DialogBuilder;
import unnamed.PickerConstraints;
import unnamed.TimePickerListener;
import unnamed.DateRangePickerDialog;
import unnamed.Checks;
import unnamed.Range;

public final class ActivityExtensionsKt {
    /**
     * Clears the export folder and returns the target file for this export type; the file itself
     * is not created here.
     */
    public static final File a(HostActivity app, ExportType type) {
        File exportDir = new File(app.getFilesDir(), "export");
        // The result of mkdir is ignored, so an existing folder is reused.
        exportDir.mkdir();

        // listFiles gives null if the folder is missing or unreadable, and then nothing is
        // deleted.
        File[] exportDirContent = exportDir.listFiles();
        if (exportDirContent != null) {
            // Deleting first leaves at most one export file behind. A subfolder that still has
            // files in it fails to delete and stays.
            for (File file : exportDirContent) {
                file.delete();
            }
        }
        String fileName = AppUtils.getExportFileName(type);
        return new File(exportDir, fileName);
    }

    /**
     * Returns the display name the content resolver reports for the URI. It returns "" if the
     * cursor is null, has no rows, lacks the column, or holds null.
     */
    public static final String b(HostActivity app, Uri uri) throws IOException {
        Cursor query = app.getApplicationContext().getContentResolver().query(uri, null, null, null, null);
        String displayName = null;
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_display_name");
                    displayName = columnIndex != -1 ? query.getString(columnIndex) : null;
                }
            } catch (Throwable th) {
                // The cursor is closed before the error goes on to the caller, so it never stays
                // open on failure.
                try {
                    throw th;
                } finally {
                    Closeables.closeFinally(query, th);
                }
            }
            query.close();
        }
        if (displayName == null) {
            return "";
        }
        return displayName;
    }

    // Resolves a content URI for the file and shows a share chooser for it
    public static final void c(HostActivity app, File file) {
        // The authority must match the FileProvider declared for the app, or no root resolves.
        FileProviderConfig config = FileProvider.c(0, app, "org.fennora.justexpenses");
        String canonicalPath;
        try {
            // Comparing the canonical path means symlinks and ".." segments cannot place the file
            // under a root it is not really in.
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            ArgumentChecks.fail(file, "Failed to resolve canonical path for ");
            // This return runs only if ArgumentChecks.fail comes back without throwing.
            return;
        }
        // Pick the longest configured root that contains the file
        Map.Entry bestRoot = null;
        for (Map.Entry root : (Set<Map.Entry>) config.roots.entrySet()) {
            String rootPath = ((File) root.getValue()).getPath();
            // Appending "/" keeps a root such as "/data/export" from matching "/data/exports/x".
            if (FileProvider.a(canonicalPath).startsWith(FileProvider.a(rootPath).concat("/"))
                    && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
                bestRoot = root;
            }
        }
        if (bestRoot != null) {
            String rootPath = ((File) bestRoot.getValue()).getPath();
            // Strips the root and its separator. For example, root "/f/export" and file
            // "/f/export/a.csv" give "a.csv".
            String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                    : canonicalPath.substring(rootPath.length() + 1);
            // The root key and the path are encoded separately, and "/" is kept so the path
            // segments survive.
            String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relativePath, "/");
            Uri uri = new Uri.Builder().scheme("content").authority(config.authority).encodedPath(encodedPath).build();
            Intent intent = new Intent().setAction("android.intent.action.SEND");
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", app.getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", app.getPackageName());
            intent.addFlags(524288);
            Context context = app;
            Activity activity;
            // This walks the ContextWrapper chain until it finds an Activity. If the chain ends
            // first, no calling-activity extras are added.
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
            // There is always exactly one URI, so the SEND branch with a single stream is the one
            // that runs.
            ArrayList streams = new ArrayList<>();
            streams.add(uri);
            intent.setType("*/*");
            if (streams.size() > 1) {
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
                // The stream is also copied to ClipData so that receivers get the URI grant flags.
                IntentUtils.migrateExtraStreamToClipData(intent, streams);
            } else {
                intent.setAction("android.intent.action.SEND");
                if (!streams.isEmpty()) {
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) streams.get(0));
                    IntentUtils.migrateExtraStreamToClipData(intent, streams);
                } else {
                    intent.removeExtra("android.intent.extra.STREAM");
                    intent.setClipData(null);
                    intent.setFlags(intent.getFlags() & ~1);
                }
            }
            Intent chooser = Intent.createChooser(intent, null, null);
            PackageManager packageManager = app.getPackageManager();
            // Every package that resolves the chooser intent gets read access to the URI before
            // the chooser starts.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(chooser, 65536);
            for (ResolveInfo info : resolveInfos) {
                app.grantUriPermission(info.activityInfo.packageName, uri, 1);
            }
            app.startActivity(chooser);
            return;
        }
        // This is reached only when no configured root contains the file.
        Checks.throwIllegalArgument(StringUtils.concat("Failed to find configured root that contains ", canonicalPath));
    }

    /**
     * Shows a confirmation with OK and Cancel. Only OK runs clickAction.
     */
    public static final void d(HostActivity hostActivity, ValueProvider clickAction) {
        DialogBuilder dialogBuilder = new DialogBuilder(hostActivity);
        dialogBuilder.setTitle(2131951692);
        AlertParams alertParams = (AlertParams) dialogBuilder.params;
        alertParams.message = alertParams.context.getText(2131951784);
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickListener(1, clickAction));
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.create().show();
    }

    public static final void e(HostActivity hostActivity, String alertMessage, ValueProvider positiveButtonClickAction, int resourceId) {
        DialogBuilder dialogBuilder = new DialogBuilder(hostActivity);
        // resourceId must be a format string that takes alertMessage as its argument.
        String string = hostActivity.getString(resourceId, alertMessage);
        ((AlertParams) dialogBuilder.params).message = string;
        DialogClickListener dialogClickListener = new DialogClickListener(2, positiveButtonClickAction);
        dialogBuilder.setPositiveButton(android.R.string.ok, dialogClickListener);
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.create().show();
    }

    /**
     * Opens a date range picker. A null range leaves the picker with no preselection.
     */
    public static final void f(BaseActivity app, Range range, ClickCallback result) {
        PickerConstraints constraints = new PickerConstraints();
        RangePickerBuilder builder = new RangePickerBuilder(constraints);
        if (range != null) {
            Object start = range.first;
            // Both ends must be Number values, or the cast fails. Each one is moved to the UTC day
            // the picker expects.
            Long startMillsUtc = DateExtensionsKt.a(((Number) start).longValue());
            Object end = range.second;
            Long endMillsUtc = DateExtensionsKt.a(((Number) end).longValue());
            builder.selection = new Range(startMillsUtc, endMillsUtc);
        }
        DateRangePickerDialog dialog = builder.build();
        DateRangeCallback callback = new DateRangeCallback(result, 0);
        DateRangeListener listener = new DateRangeListener(callback, 0);
        dialog.listeners.add(listener);
        dialog.show(app.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Shows an information dialog with only an OK button, which has no action.
     */
    public static final void g(HostActivity hostActivity, int titleRes, int messageRes) {
        DialogBuilder dialogBuilder = new DialogBuilder(hostActivity);
        dialogBuilder.setTitle(titleRes);
        AlertParams alertParams = (AlertParams) dialogBuilder.params;
        alertParams.message = alertParams.context.getText(messageRes);
        dialogBuilder.setPositiveButton(android.R.string.ok, null);
        dialogBuilder.create().show();
    }

    /**
     * Shows the given text under a fixed title, with only an OK button.
     */
    public static final void h(HostActivity hostActivity, String message) {
        DialogBuilder dialogBuilder = new DialogBuilder(hostActivity);
        dialogBuilder.setTitle(2131951840);
        ((AlertParams) dialogBuilder.params).message = message;
        dialogBuilder.setPositiveButton(android.R.string.ok, null);
        dialogBuilder.create().show();
    }

    public static void i(Activity activity, int messageRes, ValueProvider valueProvider, int mask) {
        // Bit 4 of mask chooses the platform OK label. Otherwise a different positive label is
        // used.
        int positiveTextRes = (mask & 4) != 0 ? android.R.string.ok : 2131951913;
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.setTitle(2131951692);
        AlertParams alertParams = (AlertParams) dialogBuilder.params;
        alertParams.message = alertParams.context.getText(messageRes);
        DialogClickListener dialogClickListener = new DialogClickListener(0, valueProvider);
        dialogBuilder.setPositiveButton(positiveTextRes, dialogClickListener);
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        dialogBuilder.create().show();
    }

    /**
     * Opens a time picker set to the hour and minute of date. The clock follows the system
     * 12/24-hour setting.
     */
    public static final void j(BaseActivity app, Date date, ClickCallback result) {
        boolean isSystem24Hour = DateFormat.is24HourFormat(app.getApplicationContext());

        TimeModel timeModel = new TimeModel(isSystem24Hour ? 1 : 0);
        timeModel.setMinute(0);
        timeModel.period = 0;
        timeModel.hour = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int hour = cal.get(11);
        // The period is 1 for hours 12 to 23, so 13:05 is shown as 1:05 PM in 12-hour mode.
        timeModel.period = hour >= 12 ? 1 : 0;
        timeModel.hour = hour;
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        timeModel.setMinute(cal2.get(12));

        TimePickerDialog timePickerDialog = new TimePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
        bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
        bundle.putInt("TIME_PICKER_TITLE_RES", 0);
        bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
        bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
        bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
        timePickerDialog.setArguments(bundle);
        // The listener keeps the original date so the picked time can be applied to that day.
        TimePickerListener timePickerListener = new TimePickerListener(result, date, timePickerDialog, 0);
        timePickerDialog.listeners.add(timePickerListener);
        timePickerDialog.show(app.getSupportFragmentManager(), TimePickerDialog.class.getSimpleName());
    }
}
