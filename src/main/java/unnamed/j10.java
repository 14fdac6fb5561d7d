package unnamed;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * dagger-android's DaggerApplication under the name the app uses: a returns the application's
 * injector (applicationInjector).
 */
public abstract class j10 extends DaggerApplication {
    public abstract r5 a();

    @Override
    protected final AndroidInjector applicationInjector() {
        return a();
    }
}
