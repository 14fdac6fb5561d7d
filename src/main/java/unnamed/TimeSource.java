/*
 * Abstract millisecond clock, with a shared ClockImpl instance exposed as SYSTEM.
 */
package unnamed;

public abstract class TimeSource {
    public static final ClockImpl SYSTEM = new ClockImpl();

    public abstract long nowMillis();
}
