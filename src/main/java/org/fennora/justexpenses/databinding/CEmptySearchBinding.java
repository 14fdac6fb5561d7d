/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.databinding;

public final class CEmptySearchBinding {
}
