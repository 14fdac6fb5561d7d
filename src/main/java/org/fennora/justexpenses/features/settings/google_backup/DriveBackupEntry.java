/*
 * Immutable record of one Drive backup file: its id, its creation time in epoch milliseconds and
 * its size in bytes, 0 when Drive omits either, as listBackups builds it.
 */
package org.fennora.justexpenses.features.settings.google_backup;

public final class DriveBackupEntry {
    public final String id;
    public final long createdTime;
    public final long sizeBytes;

    /**
     * Argument order is time, size, id, which differs from the field order; id must be non-null
     * for equals and hashCode.
     */
    public DriveBackupEntry(long createdTime, long sizeBytes, String id) {
        this.createdTime = createdTime;
        this.sizeBytes = sizeBytes;
        this.id = id;
    }

    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof DriveBackupEntry)) {
            return false;
        }
        DriveBackupEntry driveBackupEntry = (DriveBackupEntry) that;
        return this.id.equals(driveBackupEntry.id) && this.createdTime == driveBackupEntry.createdTime && this.sizeBytes == driveBackupEntry.sizeBytes;
    }

    public final int hashCode() {
        return (((this.id.hashCode() * 31) + Long.hashCode(this.createdTime)) * 31) + Long.hashCode(this.sizeBytes);
    }

    public final String toString() {
        String str = this.id;
        long j = this.createdTime;
        long j2 = this.sizeBytes;
        return "DriveBackupEntry(id=" + str + ", createdTime=" + j + ", sizeBytes=" + j2 + ")";
    }
}
