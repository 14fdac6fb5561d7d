package unnamed;

public abstract class StatusConstants {
    /**
     * Both constants carry the value 2 and differ only by name.
     */
    public static final StatusValue NONE = new StatusValue("NONE", 2);
    public static final StatusValue PENDING = new StatusValue("PENDING", 2);
}
