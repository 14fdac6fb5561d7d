/*
 * Holds extras in a LinkedHashMap that each instance creates for itself. equals, hashCode and
 * toString all defer to that map, so two instances of any CreationExtras subclasses with equal
 * entries compare equal and share a hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;

public abstract class CreationExtras
{
    public final LinkedHashMap extras;


    public CreationExtras() {
        super();
        this.extras = new LinkedHashMap();
    }


    @Override
    public final boolean equals(Object other)
    {
        if (!(other instanceof CreationExtras)) {
            return false;
        }
        else {
            CreationExtras extras = (CreationExtras) other;
            return Intrinsics.areEqual(this.extras, extras.extras);
        }
    }

    @Override
    public final int hashCode()
    {
        return extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + extras + ')';
    }
}
