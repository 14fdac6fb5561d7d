/*
 * Base for activity lifecycle callbacks that lets subclasses react only to resume and pause. Every
 * callback here has an empty body. The create, start, stop, save-state and destroy hooks are
 * final, so a subclass cannot override them. Resume and pause are not final, so they are the only
 * hooks a subclass can fill in.
 */
package org.fennora.justexpenses.app.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class CustomActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }
}
