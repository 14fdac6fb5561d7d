/*
 * Declares an interface whose only member is an empty nested Companion class.
 */
package org.fennora.justexpenses.app.utils;

public interface DateFormatTypes {
    final class Companion {}
}
