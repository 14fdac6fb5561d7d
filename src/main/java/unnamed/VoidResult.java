package unnamed;

import kotlin.Unit;

/**
 * The value DataFilterCallback returns: kotlin.Unit.
 */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
