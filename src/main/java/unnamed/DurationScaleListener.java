/*
 * Forwards each change of the animator duration scale to the owner by writing the new value into
 * owner.b.g.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimatorHolder owner;

    public DurationScaleListener(AnimatorHolder animatorHolder) {
        this.owner = animatorHolder;
    }

    @Override
    public final void onChanged(float value) {
        AnimatorHolder animatorHolder = this.owner;
        animatorHolder.b.g = value;
    }
}
