/*
 * Forwards animation calls to a view's animate() through a weak reference, so the helper does not
 * keep the view alive. Every call does nothing once the view has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorHelper {
    public final WeakReference viewRef;

    public ViewPropertyAnimatorHelper(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Cancels whatever the view's property animator is currently running.
            view.animate().cancel();
        }
    }

    public final void setAlpha(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().alpha(f);
        }
    }

    public final void setDuration(long j) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    public final void setTranslationY(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }

    public final void setListener(AnimatorCallback animatorCallback) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // A null callback clears the listener; otherwise the callback is wrapped together with
            // the view.
            if (animatorCallback != null) {
                view.animate().setListener(new AnimatorListenerWrapper(animatorCallback, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }
}
