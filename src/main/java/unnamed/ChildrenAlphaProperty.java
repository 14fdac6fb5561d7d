/*
 * Animatable Property that sets one alpha on all children of a ViewGroup and keeps the last value
 * in a view tag.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(final Class type, final String name) {
        super(type, name);
    }

    @Override
    public Object get(final Object view) {
        // If no tag has been set yet, get reports 1.0, fully opaque.
        final Float n = (Float)((ViewGroup)view).getTag(2131362330);
        if (n != null) {
            return n;
        }
        return 1.0f;
    }

    @Override
    public void set(final Object view, final Object o) {
        final ViewGroup viewGroup = (ViewGroup)view;
        final float alpha = (Float)o;
        viewGroup.setTag(2131362330, o);
        // Only the children present now are updated; children added later keep their own alpha.
        for (int childCount = viewGroup.getChildCount(), i = 0; i < childCount; ++i) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
