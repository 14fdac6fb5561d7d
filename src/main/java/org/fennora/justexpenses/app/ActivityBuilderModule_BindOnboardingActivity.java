/*
 * Declares an activity-scoped subcomponent interface extending r5, with a nested Factory extending
 * q5; neither adds members.
 */
package org.fennora.justexpenses.app;

import org.fennora.justexpenses.app.misc.ActivityScope;

import unnamed.q5;
import unnamed.r5;

public abstract class ActivityBuilderModule_BindOnboardingActivity {

    @ActivityScope
    public interface OnboardingActivitySubcomponent extends r5 {

        interface Factory extends q5 { }
    }
}
