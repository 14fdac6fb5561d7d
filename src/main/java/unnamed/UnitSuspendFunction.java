/*
 * Ignores its argument and continuation and always returns the unit value la2.a.
 */
package unnamed;

public final class UnitSuspendFunction implements uf0 {
    public static final UnitSuspendFunction INSTANCE = new UnitSuspendFunction();

    @Override // unnamed.uf0
    public final Object k(Object obj, sy continuation) {
        return la2.a;
    }
}
