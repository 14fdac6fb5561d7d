package unnamed;

import dagger.android.AndroidInjector;

/**
 * dagger-android's AndroidInjector.Factory under the name the generated component code uses: a
 * creates the injector for one instance.
 */
public interface q5 extends AndroidInjector.Factory {
    r5 a(Object instance);

    @Override
    default AndroidInjector create(Object instance) {
        return a(instance);
    }
}
