package unnamed;

/**
 * Adds no members of its own beyond those of ek1.
 */
public interface EventSource extends ek1 {
}
