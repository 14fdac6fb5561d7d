/*
 * Kinds of export file: BAK backup, CSV report, PDF.
 */
package org.fennora.justexpenses.features.settings.export_import;

public enum ExportType {
    BAK, CSV, PDF
}
