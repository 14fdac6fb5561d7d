/*
 * Holds fallback values that AppPreferences passes to SharedPreferences getters when a key has
 * never been written. It also holds fixed links, a support address and sample numbers that helpers
 * such as AppUtils read. All fields are static, so they are used without creating an instance.
 */
package org.fennora.justexpenses.app.storage.shared;

import android.util.Base64;

import java.time.LocalTime;

public final class AppDefaultPresets {

    public static final int categoryFilterDefault = 2;

    public static final int themeDefault = 2;

    public static final String defaultCurrency = "";

    /**
     * AppUtils.formatMoney puts the currency sign before the amount only for 0 and after it for
     * any other value, so this default places the sign after the amount.
     */
    public static final int currencyPositionDefault = 1;

    /**
     * AppPreferences stores this as milliseconds since midnight: 19:00 is 68,400 seconds, which is
     * saved as 68,400,000.
     */
    public static final LocalTime reminderTimeDefault = LocalTime.of(19, 0);

    public static final double defaultAmount = 1000.0;

    /**
     * Sample amount of the number format example, with digits after the point so the decimal
     * places show.
     */
    public static final double doubleWithSomeDigitsAfterPoint = 1234.56;

    public static String reminderMessageDefault = "";

    public static final boolean hapticEnabledDefault = true;

    public static final int defaultCount = 10;

    public static final String appLink = "https://links.devteam.example/just_expenses";

    /**
     * Decoded once, when the class is first loaded, from a Base64 literal with default flags.
     */
    public static final String decodedValue = new String(Base64.decode("aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU=", 0));

    public static final String privacyPolicyUrl = "https://docs.example/privacypolicy/";

    public static final String termsUrl = "https://devteam.example/just_expenses/termsandconditions/";

    public static final String supportEmail = "devteam+android@mail.example";

    public static final class Companion {}
}
