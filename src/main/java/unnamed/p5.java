package unnamed;

import dagger.android.AndroidInjector;

/**
 * dagger-android's AndroidInjector.Builder under the names the generated component code uses:
 * c seeds the instance, b builds, a does both (create).
 */
public abstract class p5 extends AndroidInjector.Builder {
    public abstract r5 b();

    public abstract void c(Object instance);

    @Override
    public final AndroidInjector build() {
        return b();
    }

    @Override
    public final void seedInstance(Object instance) {
        c(instance);
    }

    public final r5 a(Object instance) {
        return (r5) create(instance);
    }
}
