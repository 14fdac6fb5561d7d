/*
 * Immutable list backed by the first length slots of the array it is given; the constructor stores
 * that array as it is. get bounds-checks against length rather than the array size and rejects
 * null slots. copyIntoArray copies those slots into a target starting at index 0. EMPTY is a
 * shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends ImmutableListBase {
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * length may be smaller than elements.length. With length 2 over a four-slot array, only slots
     * 0 and 1 belong to the list.
     */
    public ImmutableObjectArray(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // An index at or beyond length is rejected even when the array has more slots.
        Identity.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        // A null stored in a listed slot makes get throw NullPointerException.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // unnamed.ImmutableListBase
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override // unnamed.ImmutableListBase
    public final boolean isPartialView() {
        return false;
    }

    @Override // unnamed.ImmutableListBase
    public final Object[] getInternalArray() {
        return this.elements;
    }

    @Override // unnamed.ImmutableListBase
    public final int getOffset() {
        return 0;
    }

    @Override // unnamed.ImmutableListBase
    public final int getLength() {
        return this.length;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.length;
    }
}
