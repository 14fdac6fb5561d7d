/*
 * Exercises the settings tab from app launch: theme choice and its restore after restart, number
 * format, the daily reminder through WorkManager, rescheduling at boot, the haptic switch, the
 * feedback, privacy and language intents, sharing, and the about screen. openSettings starts
 * MainActivity with two categories, selects the settings tab and keeps the activity controller in
 * the main field for later steps. The reminder tests poll WorkManager for the unique work named
 * ReminderWorker and check that its initial delay lands on the next 20:30. Chooser helpers unwrap
 * the intent the app started, and each read consumes the next started activity, so the order of
 * clicks and reads matters.
 */
package org.fennora.justexpenses.features.settings;

import static org.fennora.justexpenses.AppTestSupport.app;
import static org.fennora.justexpenses.AppTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.List;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.settings.about.AboutFragment;
import org.fennora.justexpenses.features.settings.number_format.NumberFormatBottomSheet;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderBottomSheet;
import org.fennora.justexpenses.features.settings.share_app.ShareAppFragment;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

/** The settings tab (tab 3) from the program's start: every row except the premium ones. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Assigned by openSettings; a test that calls openSettings twice replaces the first
     * controller.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // the worker asks WorkManager about its own work while it runs: real executors, as on a device
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
    }

    @After
    public void tearDown() {
        AppTestSupport.tearDown();
    }

    private SettingsFragment openSettings() throws Exception {
        // Storing categories first gives the app real data to start with rather than onboarding.
        main = AppTestSupport.startMainWithCategories("Food", "Travel");
        main.get().selectTab(3);
        idle();
        return (SettingsFragment) main.get().fragNavController.currentFragment();
    }

    private static void click(SettingsFragment settings, int id) {
        // Idles after the click so sheets, popups and started activities exist before the caller
        // looks them up.
        settings.requireView().findViewById(id).performClick();
        idle();
    }

    private static void pickFromPopup(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is invoked directly with the item at that index, just as a user tap
        // would invoke it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
        idle();
    }

    /** The intent inside the last chooser the program started. */
    private static Intent chosenIntent() {
        // Robolectric returns started activities in order and removes each one it returns, so this
        // reads the chooser from the most recent click if nothing else was read in between.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Waits (up to 5 s) for the reminder's unique work to be enqueued as another request than {@code previous}. */
    private static WorkInfo reminderWork(WorkInfo previous) throws Exception {
        // 500 rounds with a 10 ms sleep each wait about five seconds in all.
        for (int i = 0; i < 500; i++) {
            for (WorkInfo info : WorkManager.getInstance(app()).getWorkInfosForUniqueWork("ReminderWorker").get())
                if (info.getState() == WorkInfo.State.ENQUEUED && (previous == null || !info.getId().equals(previous.getId()))) return info;
            idle(); // WorkManager starts the worker through the main thread
            Thread.sleep(10);
        }
        throw new AssertionError("no reminder work enqueued");
    }

    /** The work waits until the next 20:30 (a minute's slack for the time the test takes). */
    private static void assertDueAtNext2030(WorkInfo work) {
        ZonedDateTime now = ZonedDateTime.now();
        // For example, at 21:00 today's 20:30 has already passed, so the target moves to tomorrow
        // and the delay is 23.5 hours; at 19:00 the delay is 1.5 hours.
        ZonedDateTime next = now.with(LocalTime.of(20, 30));
        if (next.isBefore(now)) next = next.plusDays(1);
        // The delta of 60000 ms is the minute of slack.
        assertEquals(Duration.between(now, next).toMillis(), work.getInitialDelayMillis(), 60_000);
    }

    @Test
    public void themeChoiceSetsNightModeAndSurvivesRestart() throws Exception {
        SettingsFragment settings = openSettings();
        click(settings, R.id.theme_picker);
        SingleChoiceBottomSheet sheet = (SingleChoiceBottomSheet) settings.getChildFragmentManager().findFragmentByTag("SingleChoiceBottomSheet");
        // The child with id 1 is the option that the later check reads back as Dark.
        sheet.binding.choiceGroup.findViewById(1).performClick();
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // a restart: a new process starts in the system's mode, and App.onCreate applies the stored theme
        main.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Running onCreate again on the same application object plays the part of the new process
        // applying the stored theme.
        app().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        settings = openSettings();
        // The reopened screen shows the restored choice by its label.
        assertEquals("Dark", settings.getBinding().tvCurrentTheme.getText().toString());
    }

    @Test
    public void numberFormatEuroAfterWithTwoDecimalsShowsAmountsThatWay() throws Exception {
        SettingsFragment settings = openSettings();
        click(settings, R.id.number_format);
        NumberFormatBottomSheet sheet = (NumberFormatBottomSheet) settings.getChildFragmentManager().findFragmentByTag("NumberFormatBottomSheet");
        // The text typed into the amount field is used as the currency symbol.
        sheet.binding.etAmount.setText("EUR");
        sheet.binding.containerSeparatorPreview.performClick();
        pickFromPopup(1); // after the amount
        sheet.binding.containerFormatPreview.performClick();
        pickFromPopup(3); // two decimals
        // The preview shows the sample amount with the symbol placed after it and two decimals.
        assertEquals("1,234.56EUR", sheet.binding.tvThousand.getText().toString());
        // The chip applies the format, and the settings row then formats its default amount the
        // same way.
        sheet.binding.chipSeparator.performClick();
        idle();
        assertEquals("1,000.00EUR", settings.getBinding().tvDefaultAmount.getText().toString());
    }

    @Test
    public void reminderAt2030EnqueuesWorkThatNotifiesAndReschedules() throws Exception {
        // Notification permission is granted up front so the worker can post its notification.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingsFragment settings = openSettings();
        click(settings, R.id.reminder);
        DailyReminderBottomSheet sheet = (DailyReminderBottomSheet) settings.getChildFragmentManager().findFragmentByTag("DailyReminderBottomSheet");
        // The toggle turns the reminder on, and tapping the label opens a time picker in the
        // activity's fragment manager.
        sheet.binding.toggle.performClick();
        sheet.binding.label.performClick();
        idle();
        MaterialTimePicker picker = (MaterialTimePicker) main.get().getSupportFragmentManager().findFragmentByTag("MaterialTimePicker");
        picker.setHour(20);
        picker.setMinute(30);
        picker.requireView().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        idle();
        // The chip saves the time and enqueues the reminder work.
        sheet.binding.chip.performClick();
        idle();
        WorkInfo first = reminderWork(null);
        assertDueAtNext2030(first);

        main.pause(); // the app is away when the reminder is due
        // The test driver marks the delay as met, so the worker runs now instead of at 20:30.
        WorkManagerTestInitHelper.getTestDriver(app()).setInitialDelayMet(first.getId());
        // The run must enqueue a fresh request, and the helper waits for it.
        WorkInfo next = reminderWork(first);
        List<Notification> posted = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is posted, and its tap opens MainActivity.
        assertEquals(1, posted.size());
        assertEquals("Daily reminder", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertDueAtNext2030(next);
    }

    @Test
    public void bootReschedulesTheEnabledReminder() throws Exception {
        // Stored directly without the UI, so only the boot broadcast can be what schedules the
        // work.
        app().appPreferences.setReminderEnabled(true);
        app().appPreferences.setReminderTime(LocalTime.of(20, 30));
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertDueAtNext2030(reminderWork(null));
    }

    @Test
    public void hapticToggleIsStoredAndFeedbackPrivacyAndLanguageOpenTheirIntents() throws Exception {
        SettingsFragment settings = openSettings();
        // Haptic feedback starts enabled, so one click turns it off.
        assertTrue(((android.widget.Checkable) settings.requireView().findViewById(R.id.s_haptic)).isChecked());
        click(settings, R.id.s_haptic);
        assertFalse(app().appPreferences.isHapticEnabled());

        click(settings, R.id.feedback);
        // Feedback opens a chooser around a mailto intent addressed to the support address.
        Intent mail = chosenIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{AppDefaultPresets.supportEmail}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        click(settings, R.id.privacy_policy);
        // The privacy policy starts a plain view intent with no chooser, so the started intent is
        // read directly.
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppDefaultPresets.privacyPolicyUrl, link.getDataString());

        click(settings, R.id.app_language);
        Intent language = shadowOf(app()).getNextStartedActivity();
        // Language opens the system's per-app locale page for this package.
        assertEquals(android.provider.Settings.ACTION_APP_LOCALE_SETTINGS, language.getAction());
        assertEquals("package:" + app().getPackageName(), language.getDataString());
    }

    @Test
    public void shareScreenSharesTheAppLink() throws Exception {
        SettingsFragment settings = openSettings();
        click(settings, R.id.invite);
        ShareAppFragment share = (ShareAppFragment) main.get().fragNavController.currentFragment();
        share.requireView().findViewById(R.id.id_7f0a0085).performClick();
        Intent sent = chosenIntent();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(AppDefaultPresets.appLink, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsVersionWithYearAndMailsOnTap() throws Exception {
        SettingsFragment settings = openSettings();
        click(settings, R.id.about);
        AboutFragment about = (AboutFragment) main.get().fragNavController.currentFragment();
        String version = about.binding.versionText.getText().toString();
        // The test passes in any year, because the expected year comes from the current date.
        assertTrue(version, version.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        about.binding.versionText.performClick();
        // Tapping the version text opens a mail chooser.
        assertEquals(Intent.ACTION_SENDTO, chosenIntent().getAction());
    }
}
