/*
 * Plain mutable holder that groups a view, a name, transition data, a window id, a callback and an
 * animator, with no behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionInfo {
    public View view;
    public String name;
    public TransitionData transition;
    public WindowId windowId;
    public TransitionCallback listener;
    public Animator animator;
}
