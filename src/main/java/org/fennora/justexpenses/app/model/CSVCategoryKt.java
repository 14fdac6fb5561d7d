/*
 * Final class with no members, holding no state or behavior.
 */
package org.fennora.justexpenses.app.model;

public final class CSVCategoryKt {
}
