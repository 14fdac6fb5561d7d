package unnamed;

import dagger.android.AndroidInjector;

/**
 * dagger-android's AndroidInjector under the name the generated component code uses: e injects.
 */
public interface r5 extends AndroidInjector {
    void e(Object instance);

    @Override
    default void inject(Object instance) {
        e(instance);
    }
}
