/*
 * Declares an empty abstract class with no members, so it carries no state or behaviour.
 */
package org.fennora.justexpenses.features.settings.export_import.data_parser;

public abstract class DataParserModule {
}
