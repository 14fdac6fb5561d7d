package unnamed;

public abstract class NoContentsParcelable implements Parcelable2 {
    @Override
    public final int describeContents() {
        return 0;
    }
}
