/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.features.settings.google_backup;

public final class AutoBackupFragment_MembersInjector {
}
