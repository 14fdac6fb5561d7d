package unnamed;

/**
 * Builder of an injector factory map (ao1): g adds one entry, c returns the map.
 */
public final class r8 {
    private final ao1 map = new ao1();

    public r8(int expectedSize) {
    }

    public void g(Object key, Object value) {
        map.put(key, value);
    }

    public ao1 c(boolean unused) {
        return map;
    }
}
