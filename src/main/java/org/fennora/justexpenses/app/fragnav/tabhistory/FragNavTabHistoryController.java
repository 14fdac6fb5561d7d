/*
 * Marker interface for tab history controllers, holding an empty nested class and a pop strategy
 * annotation that is kept only in source.
 */
package org.fennora.justexpenses.app.fragnav.tabhistory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface FragNavTabHistoryController {

    final class Companion {

    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PopStrategy {
    }
}
