package unnamed;

/**
 * Maps one input object to an Output; accepted inputs depend on implementations.
 */
public interface Transformer {
    Output transform(Object input);
}
