/*
 * Static helpers that move locale lists between Configuration objects, the process-wide default
 * LocaleList and AppLocales, always converting through a comma-joined language-tag string.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleUtils {
    /**
     * Compares the locale lists of the first two configurations; only when they differ does the
     * third receive the second's list and its primary locale field, so equal lists leave the third
     * untouched.
     */
    public static void copyLocalesIfChanged(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        if (!locales.equals(locales2)) {
            configuration3.setLocales(locales2);
            configuration3.locale = configuration2.locale;
        }
    }

    public static AppLocales getAppLocales(Configuration configuration) {
        return AppLocales.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    /**
     * The AppLocales value is turned into tags and rebuilt as a LocaleList, e.g. "en-US,fr"
     * becomes a two-entry list with en-US first.
     */
    public static void setDefaultLocales(AppLocales appLocales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(appLocales.impl.toLanguageTags()));
    }

    public static void setConfigLocales(Configuration configuration, AppLocales appLocales) {
        configuration.setLocales(LocaleList.forLanguageTags(appLocales.impl.toLanguageTags()));
    }
}
