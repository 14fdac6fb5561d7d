/*
 * Supplier whose get returns the SingletonValue held in a LazyHolder, which is created with the
 * supplier; instance is the shared supplier.
 */
package unnamed;

public final class SingletonSupplier implements LazySupplier {
    public final LazyHolder lazyValue;

    public SingletonSupplier() {
        SingletonValue instance = new SingletonValue();
        this.lazyValue = new LazyHolder(instance);
    }

    @Override
    public final Object get() {
        return (SingletonValue) this.lazyValue.value;
    }

    public static final SingletonSupplier instance = new SingletonSupplier();
}
