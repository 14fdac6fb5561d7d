/*
 * Mutable value holder for a report export: the transactions to write, how to deliver them, the
 * file kind and the target Uri. It overrides toString, hashCode and equals over these four fields.
 */
package org.fennora.justexpenses.features.settings.export_import;

import android.net.Uri;

import java.util.List;

import unnamed.qb0;
import unnamed.ss0;

public final class ReportOptions {
    /**
     * Defaults give an empty-looking starting state: SAVE delivery, CSV type and no Uri.
     */
    public List data = qb0.l;
    public TransferMethod reportMethod = TransferMethod.SAVE;
    public ExportType exportType = ExportType.CSV;
    public Uri fileUri = null;

    @Override
    public String toString() {
        return "ReportOptions(" +
                "data=" + data +
                ", reportMethod=" + reportMethod +
                ", exportType=" + exportType +
                ", fileUri=" + fileUri +
                ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the multiplier 31; for example, hashes 1,
        // 2, 3 and a null Uri give ((1*31+2)*31+3)*31+0 = 30876.
        int result = data.hashCode() * 31 + reportMethod.hashCode();
        result = result * 31 + exportType.hashCode();
        Uri uri = fileUri;
        return result * 31 + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {

        // Identity is checked first; an object of another type is never equal, and the fields are
        // compared in the same order as the hash.
        if (this == obj) return true;
        if (obj instanceof ReportOptions) {
            ReportOptions other = (ReportOptions) obj;
            if (!ss0.a(data, other.data)) return false;
            if (reportMethod != other.reportMethod) return false;
            if (exportType != other.exportType) return false;
            return ss0.a(fileUri, other.fileUri);
        } else {
            return false;
        }
    }
}
