/*
 * Child view lookup under five names. Each static method passes its root view and id directly to
 * ViewBindings.findChildViewById and returns its result, so for the same arguments all five return
 * the same view, or the same absent result.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup that inlined view-binding code calls: ViewBindings.findChildViewById.
 */
public final class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Same lookup as findChildViewById; the caller's target type T is inferred without a check, so
     * a wrong assignment fails with ClassCastException at the call site.
     */
    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
