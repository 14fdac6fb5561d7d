/*
 * Singleton supplier that builds one StoreValue at construction and wraps it in a LazyHolder; get
 * returns that holder's value cast to StoreValue.
 */
package unnamed;

public final class LazyStore implements LazySupplier {
    public static final LazyStore INSTANCE = new LazyStore();
    public final LazyHolder lazyValue;

    public LazyStore() {
        StoreValue value = new StoreValue();
        this.lazyValue = new LazyHolder(value);
    }

    @Override
    public final Object get() {
        return (StoreValue) this.lazyValue.value;
    }
}
