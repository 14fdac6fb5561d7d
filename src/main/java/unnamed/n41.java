package unnamed;

import java.util.LinkedHashMap;

/**
 * Builder of the view model map (class -> provider): b adds one entry to a.
 */
public final class n41 {
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>();

    public n41(int expectedSize) {
    }

    public void b(Object key, Object value) {
        a.put(key, value);
    }
}
