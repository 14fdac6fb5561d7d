/*
 * Parses a cookie's expires attribute into a Date and stores it on the cookie. It tries the
 * configured date patterns in order and keeps the first that parses, throwing
 * MalformedCookieException for a null value or when no pattern matches. Each pattern's
 * SimpleDateFormat is cached per thread in a softly referenced map and reused across calls on that
 * thread.
 */
package unnamed;

import j$.util.DesugarTimeZone;

import java.lang.ref.SoftReference;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ExpiresAttributeHandler extends BaseAttributeHandler implements CookieAttributeHandler {
   /** Valid date patterns */
   private final String[] datePatterns;

   public ExpiresAttributeHandler(String[] datePatterns) {
      // The array is cloned, so later changes to the caller's array don't alter the patterns
      // tried.
      this.datePatterns = (String[]) datePatterns.clone();
   }

   @Override
   public final String getAttributeName() {
      return "expires";
   }

   @Override
   public final void parse(SetCookie cookie, String value) throws MalformedCookieException {
      if (value == null) {
         throw new MalformedCookieException(Messages.format("Missing value for 'expires' attribute"));
      } else {
         String[] patterns = DateDefaults.PATTERNS;
         if (this.datePatterns != null) {
            patterns = this.datePatterns;
         }

         Date defaultDate = DateDefaults.DATE;
         // Values wrapped in single quotes are parsed without them
         String text = value.length() > 1 && value.startsWith("'") && value.endsWith("'") ? value.substring(1, value.length() - 1) : value;
         Date expiry = null;
         for (String pattern : patterns) {
            // Formats are cached per thread, keyed by pattern
            ThreadLocal formatsHolder = DateFormatCache.formats;
            SoftReference reference = (SoftReference) formatsHolder.get();
            Map formats = null;
            if (reference != null) {
               formats = (Map) reference.get();
            }
            // If the soft reference was never set or has been cleared, a fresh map is installed,
            // and this thread's formats are rebuilt on demand.
            if (formats == null) {
               formats = new HashMap();
               formatsHolder.set(new SoftReference(formats));
            }
            SimpleDateFormat format = (SimpleDateFormat) formats.get(pattern);
            if (format == null) {
               format = new SimpleDateFormat(pattern, Locale.US);
               // US locale and GMT make month and day names and the resulting instant independent
               // of device settings.
               format.setTimeZone(DesugarTimeZone.getTimeZone("GMT"));
               formats.put(pattern, format);
            }
            // Reset on every use, so a two-digit year always resolves within the window starting
            // at DateDefaults.DATE.
            format.set2DigitYearStart(defaultDate);
            ParsePosition position = new ParsePosition(0);
            Date parsed = format.parse(text, position);
            // A pattern matches once it consumes at least one character, and text after the parsed
            // part is ignored. For example, a valid date followed by extra characters still yields
            // that date.
            if (position.getIndex() != 0) {
               expiry = parsed;
               break;
            }
         }
         // The error message carries the raw value, including any surrounding quotes.
         if (expiry == null) {
            throw new MalformedCookieException(Messages.format("Invalid 'expires' attribute: ".concat(value)));
         } else {
            cookie.expiryDate = expiry;
         }
      }
   }
}
