/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.app.utils;

public final class TopLevelUtilsKt {}
