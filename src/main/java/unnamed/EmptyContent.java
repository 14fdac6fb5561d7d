/*
 * Shared singleton ContentBase that adds no state or behaviour.
 */
package unnamed;

public final class EmptyContent extends ContentBase {
    public static final EmptyContent INSTANCE = new EmptyContent();
}
