package unnamed;

public abstract class LayoutDefaults {
    public static final int NONE;

    static {
        // Assigned in the static block, so NONE is not a compile-time constant and reading it
        // initializes this class.
        NONE = 0;
        // Reading the field makes sure its class is initialized with this one.
        int ignored = RuntimeFlags.value;
    }
}
