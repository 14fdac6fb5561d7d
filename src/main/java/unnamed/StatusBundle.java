/*
 * Parcelable that holds two ints and a Bundle and writes them as numbered fields 1 to 3 inside one
 * framed object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusBundle extends NoContentsParcelable {
    public static final Parcelable.Creator<StatusBundle> CREATOR = new ParcelCreator(26);
    public final int statusCode;
    public final int resultCode;
    public final Bundle extras;

    public StatusBundle(int i, int i2, Bundle bundle) {
        this.statusCode = i;
        this.resultCode = i2;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the frame's start position, which finishObject needs in order to
        // close the frame after all three fields are written. The order of header and value calls
        // here is the layout a reader sees.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeBundle(parcel, 3, this.extras);
        ParcelWriter.finishObject(parcel, start);
    }
}
