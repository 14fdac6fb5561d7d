/*
 * Robolectric end-to-end tests of the report export and Drive backup, run from the program's
 * launch. setUp installs a synchronous WorkManager, starts a local Drive server backed by a cache
 * folder and stores a Food and a Salary category. The helpers reach the onboarding activity's
 * billing client by reflection, add a paid purchase and launch again until the preferences report
 * premium. The tests then work through the settings rows: a CSV report for this month, signing in
 * and scheduling periodic backups, manual uploads with pruning and failure handling, and restoring
 * a chosen backup.
 */
package com.android.billingclient.api;

import static org.fennora.justexpenses.AppTestSupport.*;
import static org.fennora.justexpenses.features.settings.export_import.DataTransferTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Configuration;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.ImportData;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.settings.export_import.data_parser.JEBackupZipBAKParser;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupFragment;
import org.fennora.justexpenses.features.settings.google_backup.DriveRestoreFragment;
import org.fennora.justexpenses.features.settings.google_backup.RestorePreviewBottomSheet;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.DriveStandInServer;

/**
 * Report export and Drive backup (premium features) from the program's start. They live in the billing package
 * only to reach the stand-in store's package-private paid list: the program starts, the store
 * reports a paid purchase, and the program's next start (the purchase refresh) makes the user
 * premium.
 */
@RunWith(RobolectricTestRunner.class)
public class DataPremiumTest {
    private MainActivity activity;
    private DriveStandInServer drive;
    /**
     * Category ids read back in setUp; add takes them as the transaction's category.
     */
    private int food, salary;

    @Before
    public void setUp() throws Exception {
        // A synchronous executor runs and records work at once, so the WorkInfo checks see the
        // state straight after a choice; it must be installed before the app first uses
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // The tests read this server's dir to see uploaded backups and set failUploads on it; it
        // is stopped in tearDown.
        drive = DriveStandInServer.start(new File(app().getCacheDir(), "drive"));
        storeCategories(category("Food", 0, CategoryType.EXPENSE), category("Salary", 1, CategoryType.INCOME));
        for (Category c : app().categoryRepo.getAllCategories().blockingGet()) {
            // Any category that is not Food is taken as Salary, which holds with the two
            // categories stored here.
            if (c.getName().equals("Food")) food = c.getId(); else salary = c.getId();
        }
        app().appPreferences.preferenceManager.saveLong("pref_paywall_last_shown", System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        drive.stop();
        org.fennora.justexpenses.AppTestSupport.tearDown();
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, and a missing
     * name throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The store (the app's own BillingClient) reports a paid purchase; the program starts again. */
    private MainActivity payAndRestart(Activity onboarding) throws Exception {
        // billingQueryRunner is read with getField, so it must be public; the next two levels are
        // read through field.
        Object runner = onboarding.getClass().getField("billingQueryRunner").get(onboarding);
        BillingClient store = (BillingClient) field(field(runner, "billingClient"), "billingClient");
        // The purchase must be in the paid list before the second launch, because the premium
        // check happens during that start.
        store.paid.add(new Purchase("{\"productIds\":[\"premium\"],\"purchaseState\":1,\"purchaseToken\":\"t\"}", ""));
        launch();
        // Blocks until the preferences report premium, and only then follows to MainActivity.
        waitFor(() -> app().appPreferences.isPremiumUser());
        return (MainActivity) follow().get();
    }

    private void startPaid() throws Exception {
        Activity onboarding = launch().get();
        // getNextStartedActivity removes the first start's activity intent from the queue of
        // started activities.
        shadowOf(app()).getNextStartedActivity(); // that start's MainActivity is not used
        activity = payAndRestart(onboarding);
    }

    /**
     * For example, day(0, 2, 12) gives the 2nd of this month at 12:15; seconds and milliseconds
     * keep the current time's values.
     */
    private static Date day(int monthsBack, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsBack);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 15);
        return c.getTime();
    }

    private static void add(int category, double amount, Date date, String note) {
        app().transactionRepo.insertTransaction(new Transaction(0, category, amount, date, note)).blockingAwait();
    }

    private Fragment openSettingsRow(int rowId) {
        // Selects the bottom navigation item with this id, clicks rowId in the current fragment's
        // view, and returns whatever fragment is shown after the click.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.id_7f0a0234);
        idle();
        activity.fragNavController.currentFragment().requireView().findViewById(rowId).performClick();
        idle();
        return activity.fragNavController.currentFragment();
    }

    private static void choose(FragmentManager fm, int index) {
        ((SingleChoiceBottomSheet) fm.findFragmentByTag("SingleChoiceBottomSheet")).binding.choiceGroup.findViewById(index).performClick();
        idle();
    }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog, the dialog is not showing or it has no message
        // view; a caller comparing with equals therefore never matches null.
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Opens the backup screen and signs in through its sign-in button and the snackbar's action. */
    private View signedInBackupScreen() {
        View screen = openSettingsRow(R.id.backup).requireView();
        screen.findViewById(R.id.btn_create_location).performClick();
        idle();
        // The sign-in button shows a snackbar, and its action is found in the window's decor view,
        // where the snackbar is attached.
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        return screen;
    }

    /** Taps "backup now" and waits until the run has finished and its progress sheet has gone. */
    private void backupNow(View screen) throws InterruptedException {
        // Taken before the click; waiting for both an enabled frequency button and no progress
        // sheet keeps a following run from starting while this one is still going.
        FragmentManager fm = activity.fragNavController.currentFragment().getChildFragmentManager();
        screen.findViewById(R.id.backup_now_button).performClick();
        idle();
        waitFor(() -> screen.findViewById(R.id.btn_set_frequency).isEnabled() && fm.findFragmentByTag("BackupProgressBottomSheet") == null);
    }

    @Test
    public void reportForAMonthIsPremiumAndWritesTheMonthsTransactionsAsCsv() throws Exception {
        // Lunch falls on the 2nd at 12:15 and pay on the 1st at 9:15 of this month; the 7 from
        // last month is outside the range chosen below.
        Date lunch = day(0, 2, 12), pay = day(0, 1, 9);
        add(food, 12.5, lunch, "lunch");
        add(salary, 100, pay, "pay");
        add(food, 7, day(1, 3, 10), "last month");
        // The onboarding activity is kept so that payAndRestart can reach its billing client
        // later.
        Activity onboarding = launch().get();
        activity = (MainActivity) follow().get();
        // not premium: the report row leads to the paywall
        openSettingsRow(R.id.report);
        assertTrue(activity.fragNavController.currentDialogFragment instanceof SubscriptionBottomSheet);

        activity = payAndRestart(onboarding);
        DataFilterFragment filter = (DataFilterFragment) openSettingsRow(R.id.report);
        filter.binding.cardView4.performClick();
        idle();
        choose(filter.getParentFragmentManager(), 1); // date range: this month
        filter.binding.materialButton2.performClick(); // save CSV
        idle();
        File csv = new File(app().getFilesDir(), "chosen.csv");
        // The save asks for a target through an activity result; the test answers with a file URI
        // for chosen.csv.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        waitFor(() -> csv.length() > 0);

        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT);
        // Rows come newest first, lunch on the 2nd before pay on the 1st; expenses are written
        // negative, income positive, with the date as yyyy-MM-dd and the time in the locale's
        // short form.
        List<String> expected = Arrays.asList("\"Category\",\"Amount\",\"Date\",\"Time\",\"Note\"",
                "\"Food\",\"-12.5\",\"" + iso.format(lunch) + "\",\"" + time.format(lunch) + "\",\"lunch\"",
                "\"Salary\",\"100.0\",\"" + iso.format(pay) + "\",\"" + time.format(pay) + "\",\"pay\"");
        assertEquals(expected, Files.readAllLines(csv.toPath()));
        File[] exported = new File(app().getFilesDir(), "export").listFiles();
        // A copy with the same lines goes to files/export under a name with 8 and 6 digits;
        // exported[0] is taken to be that file.
        assertTrue(exported[0].getName().matches("je_report_\\d{8}_\\d{6}\\.csv"));
        assertEquals(expected, Files.readAllLines(exported[0].toPath()));
    }

    @Test
    public void signingInShowsTheAccountAndTheFrequencySchedulesOrCancelsPeriodicWork() throws Exception {
        startPaid();
        View screen = signedInBackupScreen();
        // The account text must show the account that the local server signs in.
        assertEquals("standin.user@example.com", ((TextView) screen.findViewById(R.id.account_text)).getText().toString());

        AutoBackupFragment backup = (AutoBackupFragment) activity.fragNavController.currentFragment();
        screen.findViewById(R.id.btn_set_frequency).performClick();
        idle();
        choose(backup.getChildFragmentManager(), 2); // every 7 days
        // The periodic backup is unique work: a 7-day interval with a connected-network
        // constraint, and the frequency text shows the same count.
        WorkInfo work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork("auto_backup_drive").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        assertEquals(TimeUnit.DAYS.toMillis(7), work.getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(NetworkType.CONNECTED, work.getConstraints().getRequiredNetworkType());
        assertEquals(activity.getString(R.string.on_every_x_days, 7), ((TextView) screen.findViewById(R.id.tv_frequency)).getText().toString());

        screen.findViewById(R.id.btn_set_frequency).performClick();
        idle();
        choose(backup.getChildFragmentManager(), 0); // off
        // Choosing off cancels the same unique work rather than removing it, so its state reads
        // CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app()).getWorkInfosForUniqueWork("auto_backup_drive").get().get(0).getState());
    }

    @Test
    public void manualBackupUploadsTheDataKeepsTheThreeNewestAndShowsLastTimeAndSizeFailureShowsDialog() throws Exception {
        add(food, 12.5, new Date(), "lunch");
        add(salary, 100, new Date(), "pay");
        startPaid();
        View screen = signedInBackupScreen();
        // Four runs with three kept means the oldest upload was deleted by the app.
        for (int i = 0; i < 4; i++) backupNow(screen);

        File[] kept = drive.dir.listFiles();
        assertEquals(3, kept.length);
        // Sorted by path, kept[2] is taken as the newest upload.
        Arrays.sort(kept);
        File newest = kept[2];
        ImportData uploaded = new JEBackupZipBAKParser().parse(Files.readAllBytes(newest.toPath()));
        assertEquals(2, uploaded.getTransactions().size());
        assertEquals(2, uploaded.getCategories().size());
        // The stored size and the screen's size text both equal the newest file's length.
        assertEquals(newest.length(), app().appPreferences.preferenceManager.preferences.getLong("pref_drive_backup_last_size", 0));
        assertEquals(AppUtils.formatFileSize(newest.length()), ((TextView) screen.findViewById(R.id.backup_size_text)).getText().toString());
        long last = app().appPreferences.preferenceManager.preferences.getLong("pref_drive_backup_last_ts", 0);
        // The stored time must lie within the last minute, and the screen shows it formatted with
        // the backup_date pattern.
        assertTrue(System.currentTimeMillis() - last < 60_000);
        assertEquals(DateFormatUtils.Companion.formatDate("backup_date", last), ((TextView) screen.findViewById(R.id.last_backup_text)).getText().toString());

        // a failed upload shows the failure dialog and keeps the backups
        drive.failUploads = true;
        screen.findViewById(R.id.backup_now_button).performClick();
        idle();
        waitFor(() -> activity.getString(R.string.max_retries_reached_dialog_message).equals(dialogMessage()));
        assertEquals(3, drive.dir.listFiles().length);
    }

    @Test
    public void restoreScreenListsTheUploadedBackupsAndRestoresThePickedOne() throws Exception {
        add(food, 12.5, new Date(), "lunch");
        startPaid();
        View screen = signedInBackupScreen();
        backupNow(screen);
        // Snapshot after the first backup: just lunch 12.5.
        List<String> first = new ArrayList<>();
        for (Transaction t : app().transactionRepo.getAllTransactions().blockingGet()) first.add(t.getNote() + " " + t.getAmount());
        add(salary, 100, new Date(), "pay");
        add(food, 3, new Date(), "tea");
        backupNow(screen);
        // Added after both backups, so restoring either one must remove it.
        add(food, 9, new Date(), "after");

        DriveRestoreFragment restore = (DriveRestoreFragment) openSettingsRow(R.id.restore);
        restore.requireView().findViewById(R.id.drive_restore_button).performClick();
        FragmentManager fm = restore.getParentFragmentManager();
        waitFor(() -> fm.findFragmentByTag("SingleChoiceBottomSheet") != null);
        // One option for each of the two backups.
        assertEquals(2, ((SingleChoiceBottomSheet) fm.findFragmentByTag("SingleChoiceBottomSheet")).binding.choiceGroup.getChildCount());
        choose(fm, 1); // the older one
        waitFor(() -> fm.findFragmentByTag("RestorePreviewBottomSheet") != null
                && ((RestorePreviewBottomSheet) fm.findFragmentByTag("RestorePreviewBottomSheet")).binding.previewContent.getVisibility() == View.VISIBLE);
        RestorePreviewBottomSheet preview = (RestorePreviewBottomSheet) fm.findFragmentByTag("RestorePreviewBottomSheet");
        // The older backup holds one transaction and both categories.
        assertEquals("1", preview.binding.tvPreviewTransactionsCount.getText().toString());
        assertEquals("2", preview.binding.tvPreviewCategoriesCount.getText().toString());

        preview.binding.previewViewTopLevel.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !(activity.fragNavController.currentFragment() instanceof DriveRestoreFragment));
        List<String> restored = new ArrayList<>();
        for (Transaction t : app().transactionRepo.getAllTransactions().blockingGet()) restored.add(t.getNote() + " " + t.getAmount());
        assertEquals(first, restored);
    }
}
