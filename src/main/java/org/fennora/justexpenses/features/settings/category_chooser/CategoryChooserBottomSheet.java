/*
 * Shows a bottom sheet with a grid for choosing a category icon or color. Companion.newInstance
 * packs the chooser type, color and icon index into arguments. onCreateView builds the binding,
 * and onViewCreated reads the arguments back to set the title and chooserType and to attach a
 * CategoryChooseAdapter. The adapter gets two ChooserCallback objects tied to this sheet. The done
 * button just dismisses. The chip forwards selectedColor or selectedIconIndex to the
 * NavigationCache handlers before dismissing.
 */
package org.fennora.justexpenses.features.settings.category_chooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.databinding.BSCategoryChooserBinding;

import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.helper.navigation.NavigationCache;

import unnamed.ChooserCallback;
import unnamed.ViewBinds;

public final class CategoryChooserBottomSheet extends BaseDaggerBottomSheet {

    public BSCategoryChooserBinding binding;
    public CategoryChooserType chooserType;

    /**
     * Starts empty; the chip handler forwards a color only when this is non-empty.
     */
    public String selectedColor = "";
    /**
     * -1 marks "no icon picked"; the chip handler skips forwarding in that case.
     */
    public int selectedIconIndex = -1;

    public CategoryChooserBottomSheet() {

        super();
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(view);
        super.onViewCreated(view, savedInstanceState);

        final Bundle args = this.getArguments();

        // Without arguments no adapter is attached and chooserType stays null, so the chip handler
        // falls into its color branch.
        if (args != null) {
            // A missing key reads as false, so the sheet then opens in color mode.
            final boolean isIconChooser = args.getBoolean("arg_chooser_type_icon");

            if (isIconChooser) {
                Objects.requireNonNull(binding);
                binding.titleText.setText(2131951777);
                chooserType = CategoryChooserType.ICON;
            } else {
                Objects.requireNonNull(binding);
                binding.titleText.setText(2131951699);
                chooserType = CategoryChooserType.COLOR;
            }

            // The color argument is required; a missing value throws here, while a missing icon
            // index reads as 0.
            final String color = Objects.requireNonNull(args.getString("arg_color"));
            final int iconIndex = args.getInt("arg_icon_index");

            Objects.requireNonNull(binding);
            final RecyclerView categoriesList = this.binding.categoriesList;
            CategoryChooserType type = this.chooserType;

            // Both branches above assign chooserType, so this guard cannot fire on this path.
            if (type == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chooserType");
                throw null;
            }

            // The second constructor argument (0 or 1) distinguishes the picked callback from the
            // dismissed one, though both are bound to this sheet.
            final ChooserCallback onPicked = new ChooserCallback(this, 0);
            final ChooserCallback onDismissed = new ChooserCallback(this, 1);

            categoriesList.setAdapter(new CategoryChooseAdapter(type, color, iconIndex, onPicked, onDismissed));
        }

        Objects.requireNonNull(this.binding);
        this.binding.doneButton.setOnClickListener(v -> dismiss());

        Objects.requireNonNull(binding);
        // The chip forwards the value that matches the chooser type, if one was picked, and
        // closes the sheet either way.
        binding.showHiddenChip.setOnClickListener(v -> {
            if (chooserType == CategoryChooserType.ICON) {
                if (selectedIconIndex != -1) NavigationCache.onIconClicked.invoke(selectedIconIndex);
            } else if (!selectedColor.isEmpty()) {
                NavigationCache.onColorClicked.invoke(selectedColor);
            }
            dismiss();
        });
    }

    @NotNull
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(inflater);

        // Inflated without a parent, so the container passed in is not used for layout parameters.
        final View view = LayoutInflater.from(this.requireContext()).inflate(2131558435, null, false);

        int id = R.id.chip;
        final Chip chip = (Chip) ViewBinds.findChildViewById(view, id);

        if (chip != null) {
            id = R.id.done_button;
            final Button doneButton = (Button) ViewBinds.findChildViewById(view, id);

            if (doneButton != null) {
                final LinearLayoutCompat root = (LinearLayoutCompat) view;
                id = R.id.categories_list;
                final RecyclerView categoriesList = (RecyclerView) ViewBinds.findChildViewById(view, id);

                if (categoriesList != null) {
                    id = R.id.title_text;
                    final AppCompatTextView titleText = (AppCompatTextView) ViewBinds.findChildViewById(view, id);

                    if (titleText != null) {
                        binding = new BSCategoryChooserBinding(
                                root, chip, doneButton, categoriesList, titleText);

                        return (LinearLayoutCompat) view;
                    }
                }
            }
        }

        // id holds the first view that failed lookup, so the message names that resource.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id))
        );
    }

    public static final class Companion {

        /**
         * Stores the type as a boolean (true only for ICON), which onViewCreated turns back into
         * the enum; pass a non-null color, since onViewCreated requires it.
         */
        @NotNull
        public static CategoryChooserBottomSheet newInstance(final CategoryChooserType chooserType,
                                                             final String color,
                                                             final int iconIndex) {

            final CategoryChooserBottomSheet sheet = new CategoryChooserBottomSheet();
            final Bundle args = new Bundle();
            args.putInt("arg_icon_index", iconIndex);
            args.putBoolean("arg_chooser_type_icon", chooserType == CategoryChooserType.ICON);
            args.putString("arg_color", color);
            sheet.setArguments(args);

            return sheet;
        }
    }
}
