/*
 * Keeps a list row's root view with its icon and title, looked up once when the holder is built so
 * later binding needs no further lookups.
 */
package org.fennora.justexpenses.features.shared.categories_chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CategoryDialogViewHolder {
    public final View itemView;
    public final ImageView icon;
    public final TextView title;

    public CategoryDialogViewHolder(View itemView) {
        this.itemView = itemView;

        // findViewById returns null if the row layout lacks either ID.
        icon = (ImageView) itemView.findViewById(2131362190);
        title = (TextView) itemView.findViewById(2131362614);
    }
}
