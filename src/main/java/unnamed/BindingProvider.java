/*
 * Interface with a single getter that hands out a ScreenBinding.
 */
package unnamed;

public interface BindingProvider {
    public abstract ScreenBinding getBinding();
}
