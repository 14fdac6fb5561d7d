package unnamed;

import java.util.Map;

/**
 * Provider of the view model map built by n41.
 */
public final class o41 implements javax.inject.Provider<Map<Object, Object>> {
    private final Map<Object, Object> map;

    public o41(Map<Object, Object> map) {
        this.map = map;
    }

    @Override
    public Map<Object, Object> get() {
        return map;
    }
}
