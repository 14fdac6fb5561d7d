/*
 * Keeps entries in insertion order behind a mutable flag. Every mutator calls checkMutable first,
 * which goes to StateReporter.fail once the flag is false, and put and putAll reject null keys and
 * values. equals and hashCode both compare byte arrays by content, through Arrays.equals and
 * hashOf, so maps holding arrays with equal contents compare and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that rejects changes once it is no longer mutable and compares byte array values by content. */
public final class MutableBytesMap extends LinkedHashMap {

  /**
   * The constructor builds EMPTY as mutable and the static block below freezes it, so this shared
   * map refuses every change.
   */
  public static final MutableBytesMap EMPTY = new MutableBytesMap();
  public boolean mutable;

  static {
    EMPTY.mutable = false;
  }

  public MutableBytesMap() {
    mutable = true;
  }

  /**
   * Leaves mutable at its default false, so a map built by this constructor rejects any later put,
   * putAll, remove or clear.
   */
  public MutableBytesMap(Map map) {
    super(map);
  }

  @Override
  public final void putAll(final Map map) {
    checkMutable();
    // Every entry is checked before super.putAll, so a null anywhere throws before any entry is
    // inserted.
    for (Object key : map.keySet()) {
      // rejects null keys and values
      key.getClass();
      map.get(key).getClass();
    }
    super.putAll(map);
  }



  public final void checkMutable() {
    if (!mutable) {
      StateReporter.fail();
    }
  }

  @Override
  public final Object put( Object any, Object obj) {
    checkMutable();
    // rejects null keys and values
    any.getClass();
    obj.getClass();
    return super.put(any, obj);
  }

  @Override
  public final Object remove( Object o) {
    checkMutable();
    return super.remove(o);
  }

  @Override
  public final void clear() {
    checkMutable();
    super.clear();
  }


  @Override
  public final Set entrySet() {
    return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
  }

    public static int hashOf(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            int length = bytes.length;
            int hashCode = ByteUtils.partialHash(length, bytes, 0, length);
            // Zero is mapped to 1, so a byte-array hash is never 0.
            return hashCode != 0 ? hashCode : 1;
        }

        // A value that is an s53 goes to StateReporter.fail instead of being hashed.
        if (!(value instanceof s53)) {
            return value.hashCode();
        }

        StateReporter.fail();
        return 0;
    }

   @Override
   public final boolean equals(Object other) {
        if (other instanceof Map) {
             Map map = (Map) other;
            if (this == map) {
                return true;
            } else if (this.size() != map.size()) {
                return false;
            } else {
                  Set set = this.entrySet();
                Iterator iterator = set.iterator();
                while (true) {
                    if (iterator.hasNext()) {

                        Map.Entry entry = (Map.Entry)iterator.next();
                        // containsKey is tested before get, so a key missing from the other map
                        // fails even though get would return null.
                        if (!map.containsKey(entry.getKey())) {
                            return false;
                        }
                        Object value = entry.getValue();
                        Object object = map.get(entry.getKey());
                        // Contents are compared only when both sides are byte arrays; an array
                        // compared with a non-array falls through to equals and fails.
                        if (value instanceof byte[] && object instanceof byte[]) {
                            if (!Arrays.equals((byte[])value, (byte[])object)) {
                                return false;
                            }
                            continue;
                        }
                        if (!value.equals(object)) {
                            return false;
                        }
                        continue;
                    }
                    break;
                }

                 return true;
            }
        } else {
            boolean v1 = false;
            return v1;
        }
    }

  @Override
  public final int hashCode() {
        int hashCode = 0;
        for (Map.Entry entry : (Set<Map.Entry>)this.entrySet()) {
            int i2 = MutableBytesMap.hashOf(entry.getKey());

            // Summing key hash XOR value hash keeps the usual Map hashCode form while hashing
            // arrays by content, so equal maps get equal hashes.
            hashCode += i2 ^ MutableBytesMap.hashOf(entry.getValue());
        }

        return hashCode;
    }

}
