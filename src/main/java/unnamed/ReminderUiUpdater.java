/*
 * Applies daily-reminder updates in both directions. The kind chosen at construction decides
 * whether input is pushed into the bound views (the save button's enabled state, the switch, the
 * time text, the message text) or written back into DailyReminderViewModel. The two write-back
 * branches, saved time and message, call updateHasChanges after storing, so change tracking sees
 * the new value.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;

import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.databinding.BSDailyReminderBinding;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderBottomSheet;
import org.fennora.justexpenses.features.settings.reminder.DailyReminderViewModel;

public final class ReminderUiUpdater implements ClickCallback {
    public final int kind;

    public final DailyReminderBottomSheet sheet;

    public ReminderUiUpdater(DailyReminderBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object input) {
        la2 unit = la2.a;
        DailyReminderBottomSheet sheet = this.sheet;
        switch (this.kind) {
            case 0: {
                Boolean enabled = (Boolean) input;
                BSDailyReminderBinding binding = sheet.binding;
                View saveButton = binding.saveButton;
                saveButton.setEnabled(enabled);
                return unit;
            }
            case 1: {
                long currentMsg = (Long) input;
                DailyReminderViewModel viewModel = sheet.getViewModel();
                // Converts the epoch milliseconds to a wall-clock time in the device's default
                // zone and drops the date, so the same instant gives different LocalTime values in
                // different zones.
                LocalTime localTime1 = Instant.ofEpochMilli(currentMsg).atZone(ZoneId.systemDefault()).toLocalTime();
                viewModel.savedTime.update(localTime1);
                viewModel.updateHasChanges();
                return unit;
            }
            case 2: {
                Boolean currentMsg2 = (Boolean) input;
                sheet.binding.reminderSwitch.setChecked(currentMsg2);
                return unit;
            }
            case 3: {
                LocalTime localTime = (LocalTime) input;
                TextView timeText = sheet.binding.timeText;
                // The LocalTime is turned into a Date through toDate and passed to formatDate as
                // milliseconds, with "time" as the first argument.
                timeText.setText(DateFormatUtils.Companion.formatDate("time", DateExtensionsKt.toDate(localTime).getTime()));
                return unit;
            }
            case 4: {
                String messageEditText = (String) input;
                sheet.binding.messageText.setText(messageEditText);
                return unit;
            }
            default: {
                String s = (String) input;
                DailyReminderViewModel viewModel2 = sheet.getViewModel();
                // Stores the typed text on the model before the changes are recomputed.
                viewModel2.message = s;
                viewModel2.updateHasChanges();
                return unit;
            }
        }
    }
}
