package org.fennora.justexpenses.features.settings.export_import;

import static org.fennora.justexpenses.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.settings.google_backup.DriveRestoreFragment;
import org.fennora.justexpenses.features.settings.google_backup.RestorePreviewBottomSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the program's start: local backup through the backup screen's save button, local
 * import through the restore screen's "restore from a file" button.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTransferTest {
    private MainActivity activity;

    @Before public void setUp() { WorkManagerTestInitHelper.initializeTestWorkManager(app()); }
    @After public void tearDown() { org.fennora.justexpenses.AppTestSupport.tearDown(); }

    /** Io work runs on its own threads (Room refuses the main thread): idles until the condition holds (5 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens a settings row (R.id.backup, R.id.restore) from the settings tab; returns the screen shown. */
    private Fragment openSettingsRow(int rowId) {
        activity.binding.bottomNavigation.setSelectedItemId(R.id.id_7f0a0234);
        idle();
        activity.fragNavController.currentFragment().requireView().findViewById(rowId).performClick();
        idle();
        return activity.fragNavController.currentFragment();
    }

    /** Answers the document picker / creator the screen just opened with the given file. */
    private void answerPicker(File file) {
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Picks the file on the restore screen; returns the preview sheet (or null when none shows). */
    private RestorePreviewBottomSheet importFile(File file) throws InterruptedException {
        Fragment restore = openSettingsRow(R.id.restore);
        restore.requireView().findViewById(R.id.local_restore_button).performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        answerPicker(file);
        FragmentManager fm = restore.getParentFragmentManager();
        waitFor(() -> fm.findFragmentByTag("RestorePreviewBottomSheet") != null || ShadowDialog.getLatestDialog() != before);
        return (RestorePreviewBottomSheet) fm.findFragmentByTag("RestorePreviewBottomSheet");
    }

    /** Confirms the preview, then waits until the restore has gone back from the restore screen. */
    private void confirm(RestorePreviewBottomSheet sheet) throws InterruptedException {
        sheet.binding.previewViewTopLevel.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !(activity.fragNavController.currentFragment() instanceof DriveRestoreFragment));
    }

    private static List<String> stored() {
        List<String> out = new ArrayList<>();
        for (Category c : app().categoryRepo.getAllCategories().blockingGet()) out.add(c.getName() + " " + c.getType());
        for (Transaction t : app().transactionRepo.getAllTransactions().blockingGet()) {
            out.add(t.getCategoryId() + " " + t.getAmount() + " " + t.getDate().getTime() + " " + t.getNote());
        }
        out.sort(null);
        return out;
    }

    @Test
    public void backupIsReadBackByImportAndRestoresTheDataCsvImportsJunkIsRefused() throws Exception {
        storeCategories(category("Food", 0, CategoryType.EXPENSE), category("Salary", 1, CategoryType.INCOME));
        List<Category> cats = app().categoryRepo.getAllCategories().blockingGet();
        app().transactionRepo.insertTransaction(new Transaction(0, cats.get(0).getId(), 12.5, new Date(1714563000000L), "lunch")).blockingAwait();
        app().transactionRepo.insertTransaction(new Transaction(0, cats.get(0).getId(), 3.25, new Date(1714735800000L), "coffee")).blockingAwait();
        app().transactionRepo.insertTransaction(new Transaction(0, cats.get(1).getId(), 1000, new Date(1714649400000L), "may")).blockingAwait();
        app().appPreferences.preferenceManager.saveLong("pref_paywall_last_shown", System.currentTimeMillis());
        launch();
        activity = (MainActivity) follow().get();
        List<String> entered = stored();

        // The backup screen's save button writes the backup to the chosen file
        File bak = new File(app().getFilesDir(), "my.bak");
        openSettingsRow(R.id.backup).requireView().findViewById(R.id.btn_find_location).performClick();
        answerPicker(bak);
        waitFor(() -> app().appPreferences.getLatestBackupDate().getTime() > 0 && bak.length() > 0);

        // the data changes afterwards
        app().transactionRepo.insertTransaction(new Transaction(0, cats.get(1).getId(), 5, new Date(), "later")).blockingAwait();
        app().categoryRepo.insertCategory(category("Taxi", 2, CategoryType.EXPENSE)).blockingAwait();

        // The import reads it back, previews the counts and, confirmed, restores the data
        RestorePreviewBottomSheet sheet = importFile(bak);
        assertEquals("3", sheet.binding.tvPreviewTransactionsCount.getText().toString());
        assertEquals("2", sheet.binding.tvPreviewCategoriesCount.getText().toString());
        confirm(sheet);
        assertEquals(entered, stored());

        // a CSV in the report's format imports too (the minus sign makes an expense), keeping a PM
        // time as the report writes it
        Calendar evening = Calendar.getInstance();
        evening.set(Calendar.HOUR_OF_DAY, 23);
        evening.set(Calendar.MINUTE, 40);
        String pm = DateFormat.getTimeInstance(DateFormat.SHORT).format(evening.getTime());
        File csv = new File(app().getFilesDir(), "report.csv");
        Files.write(csv.toPath(), ("\"Category\",\"Amount\",\"Date\",\"Time\",\"Note\"\n\"Food\",\"-1.5\",\"2024-05-01\",\"" + pm + "\",\"x\"\n"
                + "\"Pay\",\"10.0\",\"2024-05-02\",\"11:30\",\"y\"\n\"Pay\",\"20.0\",\"2024-05-03\",\"11:30\",\"z\"\n").getBytes("UTF-8"));
        sheet = importFile(csv);
        assertEquals("3", sheet.binding.tvPreviewTransactionsCount.getText().toString());
        assertEquals("2", sheet.binding.tvPreviewCategoriesCount.getText().toString());
        confirm(sheet);
        assertEquals(3, app().transactionRepo.getAllTransactions().blockingGet().size());
        assertEquals("[Food EXPENSE, Pay INCOME]", stored().subList(3, 5).toString());
        for (Transaction t : app().transactionRepo.getAllTransactions().blockingGet()) {
            if (t.getNote().equals("x")) {
                Calendar time = Calendar.getInstance();
                time.setTime(t.getDate());
                assertEquals("23:40", time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE));
            }
        }

        // a file that is neither is refused with the program's message
        File junk = new File(app().getFilesDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[] {1, 2, 3, 0, 5});
        assertNull(importFile(junk));
        assertEquals(activity.getString(R.string.backup_restore_error_not_jebackup),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
