/*
 * Declares indexed, size and tag access to a list of locales, plus its delegate.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList2 {
      String getLanguageTags();

      Locale get(int index);

      int size();

      boolean isEmpty();

      Object getDelegate();

}
