/*
 * Flattens a back-stack record into int arrays, string lists and scalars so it can be written to
 * and rebuilt from a Parcel. The record constructor packs each operation into opData plus parallel
 * lists of tags and state ordinals. writeToParcel and the Parcel constructor then move the same
 * fields in one fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
    public static final Creator<BackStackState> CREATOR = new ParcelCreator(4);
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbShortTitle;
    public final int breadCrumbShortTitleResId;
    public final int breadCrumbTitleRes;
    public final CharSequence breadCrumbTitle;
    /**
     * Holds one tag per operation in opData order, with null where the operation has no fragment.
     */
    public final ArrayList fragmentTags;
    public final String name;
    public final int[] newStates;
    /**
     * oldStates and newStates hold enum ordinals, one per operation, so they travel as plain int
     * arrays.
     */
    public final int[] oldStates;
    /**
     * Stores six ints per operation: command, removed flag (1 or 0), then enter, exit, pop-enter
     * and pop-exit animations. Operation k starts at index 6k.
     */
    public final int[] opData;
    public final boolean reorderingAllowed;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final int transition;

    public BackStackState(BackStackRecord backStackRecord) {
        int size = backStackRecord.a.size();
        this.opData = new int[size * 6];
        // The record's g flag must be set, otherwise checkState is called and construction stops
        // with an exception.
        if (!backStackRecord.g) {
            Checks.checkState("Not on back stack");
            throw null;
        }
        this.fragmentTags = new ArrayList(size);
        this.oldStates = new int[size];
        this.newStates = new int[size];
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            BackStackOp backStackOp = (BackStackOp) backStackRecord.a.get(i2);
            // The index advances by six per pass. For the second operation, cmd lands in
            // opData[6], removed in [7] and the four animation values in [8] through [11].
            int i3 = i + 1;
            this.opData[i] = backStackOp.cmd;
            ArrayList arrayList = this.fragmentTags;
            Fragment fragment = backStackOp.fragment;
            arrayList.add(fragment != null ? fragment.p : null);
            int[] iArr = this.opData;
            int i4 = i3 + 1;
            iArr[i3] = backStackOp.removed ? 1 : 0;
            iArr[i4] = backStackOp.enterAnim;
            iArr[i4 + 1] = backStackOp.exitAnim;
            iArr[i4 + 2] = backStackOp.popEnterAnim;
            iArr[i4 + 3] = backStackOp.popExitAnim;
            i = i4 + 4;
            this.oldStates[i2] = backStackOp.oldState.ordinal();
            this.newStates[i2] = backStackOp.newState.ordinal();
        }
        this.transition = backStackRecord.f;
        this.name = backStackRecord.h;
        this.breadCrumbTitleRes = backStackRecord.r;
        this.breadCrumbShortTitleRes = backStackRecord.i;
        this.breadCrumbTitle = backStackRecord.j;
        this.breadCrumbShortTitleResId = backStackRecord.k;
        this.breadCrumbShortTitle = backStackRecord.l;
        this.sharedElementSourceNames = backStackRecord.m;
        this.sharedElementTargetNames = backStackRecord.n;
        this.reorderingAllowed = backStackRecord.o;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A change to one order must be
     * mirrored in the other, or every later field is misread.
     */
    public BackStackState(Parcel parcel) {
        this.opData = parcel.createIntArray();
        this.fragmentTags = parcel.createStringArrayList();
        this.oldStates = parcel.createIntArray();
        this.newStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.breadCrumbTitleRes = parcel.readInt();
        this.breadCrumbShortTitleRes = parcel.readInt();
        // Char sequences go through TextUtils on both sides, so styled text survives the round
        // trip.
        Creator<CharSequence> creator = TextUtils.CHAR_SEQUENCE_CREATOR;
        this.breadCrumbTitle = (CharSequence) creator.createFromParcel(parcel);
        this.breadCrumbShortTitleResId = parcel.readInt();
        this.breadCrumbShortTitle = (CharSequence) creator.createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        // The boolean is stored as an int and any nonzero value reads back as true, matching the 1
        // or 0 that is written.
        this.reorderingAllowed = parcel.readInt() != 0;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeIntArray(this.opData);
        parcel.writeStringList(this.fragmentTags);
        parcel.writeIntArray(this.oldStates);
        parcel.writeIntArray(this.newStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
        parcel.writeInt(this.breadCrumbTitleRes);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        TextUtils.writeToParcel(this.breadCrumbTitle, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitleResId);
        TextUtils.writeToParcel(this.breadCrumbShortTitle, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }
}
