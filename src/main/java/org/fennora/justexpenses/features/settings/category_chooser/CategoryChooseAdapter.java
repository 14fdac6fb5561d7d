/*
 * Backs a grid that lets the user pick either a category icon or a category color, chosen by
 * chooserType. The constructor copies AppConstants.categoryColors into a list sorted by hue.
 * onCreateViewHolder builds one single-image item per cell, and IconChooseViewHolder.bind draws it
 * from the shared selection state (selectedColor, selectedIconIndex). In icon mode the selected
 * icon is tinted with the selected color. In color mode the swatch matching selectedColor shows
 * the selected icon. Each cell's click goes to a CategoryClickListener given both the adapter and
 * the holder; the adapter also keeps the onPicked and onDismissed callbacks.
 */
package org.fennora.justexpenses.features.settings.category_chooser;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.LiCategoryChooserBinding;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import unnamed.CategoryClickListener;
import unnamed.ChooserCallback;
import unnamed.ViewBinds;

public final class CategoryChooseAdapter extends RecyclerView.Adapter {

    /**
     * Overwritten on every onCreateViewHolder call, so it only refers to the most recently created
     * item; each holder keeps its own binding.
     */
    public LiCategoryChooserBinding itemBinding;

    public final ChooserCallback onPicked;
    public final ChooserCallback onDismissed;

    public final CategoryChooserType chooserType;
    public final ArrayList<Integer> colors;

    /**
     * Selection state read on every bind; selectedColor is compared as a hex string and
     * selectedIconIndex as a position in AppConstants.iconResIds.
     */
    public String selectedColor;
    public int selectedIconIndex;

    public CategoryChooseAdapter(@NotNull final CategoryChooserType chooserType,
                                 @NotNull final String selectedColor,
                                 final int selectedIconIndex,
                                 @NotNull final ChooserCallback onPicked,
                                 @NotNull final ChooserCallback onDismissed) {

        super();

        this.chooserType = Objects.requireNonNull(chooserType);
        this.onPicked = onPicked;
        this.onDismissed = onDismissed;

        this.selectedColor = selectedColor;
        this.selectedIconIndex = selectedIconIndex;

        // The values are boxed into a separate list so it can be sorted without reordering the
        // shared constant array.
        final int[] categoryColors = AppConstants.categoryColors;
        //noinspection Java8ArraysApi
        final ArrayList<Integer> arrayColors = new ArrayList<>(categoryColors.length);

        for (int color : categoryColors) {
            arrayColors.add(color);
        }

        colors = arrayColors;

        // Hue runs from 0 to 360 in Color.colorToHSV, so for example red (0), green (120) and blue
        // (240) end up in that order regardless of their order in the constant array.
        if (colors.size() > 1) {
            // order the colors by hue
            CollectionsKt.sortWith(colors, new Comparator<Integer>() {
                @Override
                public int compare(final Integer color1, final Integer color2) {

                    final float[] hsv1 = new float[3];
                    Color.colorToHSV(color1, hsv1);

                    final float[] hsv2 = new float[3];
                    Color.colorToHSV(color2, hsv2);

                    return ComparisonsKt.compareValues(hsv1[0], hsv2[0]);
                }
            });
        }
    }

    @Override
    public final int getItemCount() {

        // Icon mode always shows 140 cells, which index AppConstants.iconResIds directly, so that
        // array needs at least 140 entries; color mode shows one cell per category color, matching
        // the size of the colors list.
        return (chooserType == CategoryChooserType.ICON ? 140 : AppConstants.categoryColors.length);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_category_chooser, parent, false);
        // The item layout must contain the image view with this id; otherwise an exception naming
        // the missing resource is thrown below.
        final ImageView iconImage = (ImageView) ViewBinds.findChildViewById(view, 2131362189);

        if (iconImage != null) {
            itemBinding = new LiCategoryChooserBinding((FrameLayout) view, iconImage);

            return new IconChooseViewHolder(Objects.requireNonNull(itemBinding));
        }

        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(2131362189))
        );
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates IconChooseViewHolder.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((IconChooseViewHolder) holder).bind(position);
    }

    public final class IconChooseViewHolder extends RecyclerView.ViewHolder {

        public final LiCategoryChooserBinding binding;

        public IconChooseViewHolder(LiCategoryChooserBinding binding) {

            super(binding.getRoot());
            this.binding = Objects.requireNonNull(binding);
        }

        public final void bind(final int position) {

            final CategoryChooseAdapter adapter = CategoryChooseAdapter.this;

            if (adapter.chooserType == CategoryChooserType.ICON) {
                binding.iconImage.setImageResource(AppConstants.iconResIds[position]);

                // 0 is a fully transparent ARGB color, so unselected icons get no visible
                // background tint.
                int bgColor = 0;

                if (position == adapter.selectedIconIndex) {
                    bgColor = AppUtils.parseColorOrDefault(adapter.selectedColor);
                }

                // The selected icon is drawn white over the selected color; every other icon uses
                // a fixed color resource on a transparent background.
                final int fgColor = (position == adapter.selectedIconIndex ?
                        itemView.getContext().getColor(android.R.color.white) : itemView.getContext().getColor(2131099714));
                binding.iconImage.setColorFilter(fgColor, PorterDuff.Mode.SRC_IN);

                // BlendModeColorFilter exists only from API 29 (Q); older devices get the same
                // SRC_IN tint through the deprecated PorterDuff overload.
                if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                    binding.iconImage.getBackground().setColorFilter(new BlendModeColorFilter(bgColor, BlendMode.SRC_IN));
                } else {
                    //noinspection deprecation
                    binding.iconImage.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
                }
            } else {
                // Positions index the hue-sorted list, so cell order follows hue and not the order
                // of AppConstants.categoryColors.
                final int bgColor = colors.get(position);

                if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                    binding.iconImage.getBackground().setColorFilter(new BlendModeColorFilter(bgColor, BlendMode.SRC_IN));
                } else {
                    //noinspection deprecation
                    binding.iconImage.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
                }

                // The match depends on AppUtils.toHexColor producing the same string form as
                // selectedColor; when it matches, selectedIconIndex must be a valid index into
                // iconResIds.
                if (AppUtils.toHexColor(bgColor).equals(adapter.selectedColor)) {
                    binding.iconImage.setImageResource(AppConstants.iconResIds[adapter.selectedIconIndex]);
                } else {
                    // Clearing the image is needed because recycled views may still show the icon
                    // from a previously selected swatch.
                    binding.iconImage.setImageResource(0);
                }
            }

            // The listener is reattached on every bind, so it always refers to this holder and its
            // current position.
            binding.getRoot().setOnClickListener(new CategoryClickListener(1, adapter, this));
        }

        public static final int initialValue = 0;
    }
}
