/*
 * Presents the entries of the jr0 map as a fixed-size collection. Membership is checked against
 * the map, while iteration and copying into arrays go through the list returned by a(). The size
 * is the value fixed at construction.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySet extends kr0 {
    public final transient Object[] entries;
    public final transient jr0 map;
    public final transient int size;

    public @Override final pa2 g_3() {
        return a().listIterator(0);
    }

    public ImmutableEntrySet(jr0 map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    public @Override final int b(Object[] array) {
        return a().b(array);
    }

    public @Override final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for the
            // same key, so an entry with a null value never matches.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    public @Override final boolean f() {
        return true;
    }

    @Override
    public final hr0 k() {
        return new wn1(this);
    }

    public @Override final int size() {
        return this.size;
    }
}
