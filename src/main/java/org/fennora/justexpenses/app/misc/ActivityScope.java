/*
 * Runtime-retained marker annotation with no members and no behavior of its own.
 */
package org.fennora.justexpenses.app.misc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
