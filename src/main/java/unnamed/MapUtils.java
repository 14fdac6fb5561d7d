/*
 * Static helpers for maps: a strict lookup, a capacity calculation, and builders that turn arrays
 * or lists of objects with l and m fields into maps keyed by l.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils extends wl1 {
    public static Object getOrFail(Map map, Object key) {
        map.getClass();
        Object valueOf = map.get(key);
        // A null from get is returned only when the key is present, so a key mapped to null is
        // told apart from a missing one.
        if (valueOf != null || map.containsKey(key)) {
            return valueOf;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }

    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        // Sized so the count fits under the 0.75 load factor: 3 gives (int)(3 / 0.75 + 1) = 5, and
        // 12 gives 17; from 2^30 up the result is Integer.MAX_VALUE.
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(yf1... pairs) {
        if (pairs.length <= 0) {
            return rb0.l;
        }
        // LinkedHashMap keeps argument order; a repeated key keeps its first position but takes
        // the last value.
        Map linkedHashMap = new LinkedHashMap(mapCapacity(pairs.length));
        for (yf1 pair : pairs) {
            linkedHashMap.put(pair.l, pair.m);
        }
        return linkedHashMap;
    }

    public static Map toMap(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return rb0.l;
        }
        if (size != 1) {
            Map linkedHashMap = new LinkedHashMap(mapCapacity(arrayList.size()));
            for (yf1 pair : (ArrayList<yf1>) arrayList) {
                linkedHashMap.put(pair.l, pair.m);
            }
            return linkedHashMap;
        }
        yf1 pair2 = (yf1) arrayList.get(0);
        pair2.getClass();
        // A single element yields an immutable singleton map.
        Map singletonMap = Collections.singletonMap(pair2.l, pair2.m);
        singletonMap.getClass();
        return singletonMap;
    }
}
