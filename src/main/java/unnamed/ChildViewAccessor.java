package unnamed;

import android.view.View;

/**
 * Access to the child views of a container.
 */
public interface ChildViewAccessor {

    /**
     * getViewCount and getCount are separate methods, so do not assume they return the same total.
     */
    int getViewCount();

    int getPosition(View view);

    View getViewAt(int index);

    int indexOfView(View view);

    int getCount();
}
