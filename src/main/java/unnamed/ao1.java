package unnamed;

import java.util.LinkedHashMap;

/**
 * The map of injector factories (class -> provider) handed to dagger-android's
 * DispatchingAndroidInjector.
 */
public final class ao1 extends LinkedHashMap<Object, Object> {
    /**
     * Builds the map from size pairs of alternating keys and values.
     */
    public static ao1 a(int size, Object[] keysAndValues, Object unused) {
        ao1 map = new ao1();
        for (int i = 0; i < 2 * size; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
