/*
 * Parcelable base whose describeContents always returns 0, reporting no special contents.
 */
package unnamed;

import android.os.Parcelable;

public abstract class NoContentsParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
