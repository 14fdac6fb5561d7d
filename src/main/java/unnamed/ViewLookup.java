package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup that inlined view-binding code calls: ViewBindings.findChildViewById.
 */
public final class ViewLookup {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
