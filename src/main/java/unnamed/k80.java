package unnamed;

import dagger.internal.DoubleCheck;

/**
 * dagger.internal.DoubleCheck under the name the generated component code uses: a wraps a provider
 * so that it creates its instance once.
 */
public final class k80 {
    public static ek1 a(javax.inject.Provider provider) {
        javax.inject.Provider scoped = DoubleCheck.provider(provider);
        return scoped::get;
    }
}
