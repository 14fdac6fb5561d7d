/*
 * Gives a Set the standard equality and hash behaviour and a lazily built list view. asList builds
 * the list once through createAsList and caches it in a transient field.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class SetBase extends CollectionBase implements Set {
    public transient ListBase asListCache;

    @Override
    public ListBase asList() {
        ListBase cachedList = this.asListCache;
        if (cachedList != null) {
            return cachedList;
        }
        ListBase createdList = createAsList();
        this.asListCache = createdList;
        return createdList;
    }

    @Override // java.util.Set
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Equal sizes plus containment of every element of the other set mean the two sets
                // are equal.
                if (size() == set.size()) {
                    if (containsAll(set)) {
                        return true;
                    }
                }
                return false;
            } catch (ClassCastException | NullPointerException ignored) {
                return false;
            }
        }
        return false;
    }

    public ListBase createAsList() {
        Object[] array = toArray(CollectionBase.EMPTY_ARRAY);
        ListIteratorBase emptyIterator = ListBase.EMPTY_ITERATOR;
        return ListBase.fromArray(array.length, array);
    }

    @Override // java.util.Set
    public final int hashCode() {
        Iterator iterator = iterator();
        int hashCode = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Summing element hashes, with null as 0, gives the same value for equal sets
            // regardless of iteration order.
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }
}
