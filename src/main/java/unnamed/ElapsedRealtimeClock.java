/*
 * Clock that reports time since boot in nanoseconds, including deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends ClockSource {
    public final int precisionMode;

    public ElapsedRealtimeClock(int precisionMode) {
        super();
        this.precisionMode = precisionMode;
    }

    @Override
    public final long elapsedNanos() {
        // Mode 0 reads the nanosecond clock; any other mode scales the millisecond clock, so 1500
        // ms becomes 1,500,000,000 ns at millisecond resolution.
        switch (precisionMode) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return SystemClock.elapsedRealtime() * 1000000;
        }
    }
}
