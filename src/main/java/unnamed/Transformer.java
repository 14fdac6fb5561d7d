package unnamed;

/**
 * Maps one input object to an Output; accepted inputs depend on implementations.
 * It is the AndroidInjector.Factory (q5) of a fragment or bottom sheet subcomponent.
 */
public interface Transformer extends q5 {
}
