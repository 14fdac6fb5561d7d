/*
 * Empty companion type for DailyReminderBottomSheet with no members.
 */
package org.fennora.justexpenses.features.settings.reminder;

public final class DailyReminderBottomSheet_MembersInjector {
}
