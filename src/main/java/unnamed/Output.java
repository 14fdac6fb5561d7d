package unnamed;

/**
 * The AndroidInjector (r5) of a fragment or bottom sheet subcomponent.
 */
public interface Output extends r5 {
}
