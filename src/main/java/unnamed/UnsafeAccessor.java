/*
 * A privileged action that finds the sun.misc.Unsafe singleton by reflection: it makes each
 * declared field of Unsafe accessible, reads it statically and returns the first value that is an
 * Unsafe, otherwise throwing NoSuchFieldError.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        for (final Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            final Object o = field.get(null);
            if (Unsafe.class.isInstance(o)) {
                return Unsafe.class.cast(o);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
