/*
 * An empty final class with no fields, methods or conversions.
 */
package org.fennora.justexpenses.app.storage.db.converter;

public final class Converters {
}
