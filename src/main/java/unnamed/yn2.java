/*
 * Base for read-only collections: the listed mutators throw UnsupportedOperationException.
 * Subclasses supply size(), iteration and d(), which fills an array from index 0. They may also
 * expose a backing array through a(), b() and c() so toArray can copy one range directly. Streams,
 * spliterators, forEach, removeIf and toArray(IntFunction) go through the j$ helper classes and
 * wrappers.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import java.util.Collection;
import java.util.Collection$_CC;
import java.util.Spliterator;
import java.util.Spliterator$Wrapper;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;

/* Unmodifiable collection: every mutating method throws. */
public abstract class yn2 extends AbstractCollection implements Serializable, Collection {
    /**
     * Shared empty array used by toArray(). An empty collection gets this same array back, since
     * no copy is made when size is zero.
     */
    public static final Object[] l = new Object[0];

    /* Backing array, or null when there is none. */
    public Object[] a() {
        // Returning null makes toArray allocate a new array and fill it through d() instead of
        // copying a range.
        return null;
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    /* Start offset in the backing array. */
    public int b() {
        // Only called after a() returned a non-null array, so subclasses without a backing array
        // never reach this throw.
        throw new UnsupportedOperationException();
    }

    /* End offset in the backing array. */
    public int c() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /* Copies the elements into the given array. */
    public abstract int d(Object[] dst);

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public java.util.stream.Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Spliterators.spliterator takes its exact size from size() and adds SIZED and SUBSIZED to the
     * given flags.
     */
    @Override
    public final Spliterator spliterator_2() {
        // IMMUTABLE | NONNULL | ORDERED
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public java.util.Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public java.util.stream.Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final Object[] toArray() {
        // With the empty array, any non-empty collection takes the allocating path and returns a
        // new Object array.
        return toArray(l);
    }

    @Override
    public Object[] toArray(IntFunction generator) {
        return Collection$_CC.$default$toArray(this, generator);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // A null array fails here before size() or d() run.
        Objects.requireNonNull(other);
        int size = size();
        int otherSize = other.length;
        // Example: with size 5, an array of length 3 leads to a new array; length 5 is filled in
        // place; length 8 gets null at index 5 after the five elements.
        if (otherSize < size) {
            Object[] internalArray = a();
            if (internalArray != null) {
                // Copies positions b() up to but not including c(), keeping the runtime type of
                // the caller's array, so a String[] argument yields a String[].
                return Arrays.copyOfRange(internalArray, b(), c(), other.getClass());
            }
            if (otherSize != 0) {
                // Shrinking to length 0 first keeps the caller's old elements out of the new array
                // while keeping its component type; the next copy pads it to size with nulls.
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (otherSize > size) {
            other[size] = null;
        }
        // The int that d() returns is not used; the array is filled from index 0.
        d(other);
        return other;
    }
}
