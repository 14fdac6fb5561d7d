/*
 * Empty final model type that declares no fields or methods.
 */
package org.fennora.justexpenses.app.model;

public final class BackupMetadata {
}
