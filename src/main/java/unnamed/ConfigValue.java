/*
 * Value object holding two long timings and a Set of flags; equals, hashCode and toString are all
 * derived from these three fields, so instances with equal fields compare equal and hash alike.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ConfigValue)) {
            return false;
        } else {
            ConfigValue other = (ConfigValue) obj;
            // The flags are compared with Set.equals, so two distinct sets with the same elements
            // count as equal.
            if (this.delta == other.delta && this.maxAllowedDelay == other.maxAllowedDelay && this.flags.equals(other.flags)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        long bits = this.delta;
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does; e.g. delta 1 gives 1.
        int deltaHash = (int) (bits ^ bits >>> 32);
        bits = this.maxAllowedDelay;
        // Each field hash is mixed in by XOR, then multiplied by 1000003, so field order affects
        // the result; e.g. with both longs 0 the result is (1000003 * 1000003) * 1000003 XOR
        // flags.hashCode(), in int arithmetic.
        return ((deltaHash ^ 1000003) * 1000003 ^ (int) (bits ^ bits >>> 32)) * 1000003 ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        Set flags = this.flags;
        StringBuilder builder = new StringBuilder("ConfigValue{delta=");
        builder.append(delta);
        builder.append(", maxAllowedDelay=");
        builder.append(maxAllowedDelay);
        builder.append(", flags=");
        builder.append(flags);
        builder.append("}");
        return builder.toString();
    }
}
