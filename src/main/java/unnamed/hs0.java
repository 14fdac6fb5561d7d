package unnamed;

/**
 * dagger.internal.InstanceFactory under the name the generated component code uses: a provider
 * that always returns the instance a.
 */
public final class hs0<T> implements td0<T> {
    public final T a;

    public hs0(T a) {
        this.a = a;
    }

    @Override
    public T get() {
        return a;
    }
}
