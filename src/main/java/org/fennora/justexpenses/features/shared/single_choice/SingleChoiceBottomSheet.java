/*
 * Bottom sheet that shows a title and a single-choice list of radio buttons built at runtime,
 * either from a string array passed in directly or from a string-array resource. The static
 * factories put the request code, title resource, item source and initial index into the
 * arguments. onCreateView inflates the layout and builds the binding, and onViewCreated then reads
 * those arguments to set the title, add one radio button per item and check the initial one. The
 * binding is shared by these callbacks and cleared in onDestroy.
 */
package org.fennora.justexpenses.features.shared.single_choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.databinding.BSSingleChoiceBinding;

import unnamed.SingleChoiceClickListener;
import unnamed.ViewFinder;

public final class SingleChoiceBottomSheet extends BaseDaggerBottomSheet {
    /**
     * Set in onCreateView and read in onViewCreated, so it is non-null only between view creation
     * and onDestroy.
     */
    public BSSingleChoiceBinding binding;
    public OnItemChosenListener listener;

    public static final class Companion {
        /**
         * Items come from the string-array resource choiceArray; no arg_choice_items is stored, so
         * onViewCreated falls back to that resource.
         */
        public static SingleChoiceBottomSheet newInstance(int requestCode,
                                                          int title,
                                                          int choiceArray,
                                                          int initialSelectedItemIndex) {

            SingleChoiceBottomSheet singleChoiceBottomSheet = new SingleChoiceBottomSheet();
            Bundle args = new Bundle();
            args.putInt("arg_id", requestCode);
            args.putInt("arg_title", title);
            args.putInt("arg_choice_array", choiceArray);
            args.putInt("arg_initial_index", initialSelectedItemIndex);
            singleChoiceBottomSheet.setArguments(args);
            return singleChoiceBottomSheet;
        }

        /**
         * Items are given directly; onViewCreated reads arg_choice_items first, so the resource
         * path is skipped for sheets made here.
         */
        public static SingleChoiceBottomSheet newInstanceWithItems(int requestCode,
                                                                   int title,
                                                                   String[] choiceItems,
                                                                   int initialSelectedItemIndex) {
            SingleChoiceBottomSheet singleChoiceBottomSheet = new SingleChoiceBottomSheet();
            Bundle args = new Bundle();
            args.putInt("arg_id", requestCode);
            args.putInt("arg_title", title);
            args.putStringArray("arg_choice_items", choiceItems);
            args.putInt("arg_initial_index", initialSelectedItemIndex);
            singleChoiceBottomSheet.setArguments(args);
            return singleChoiceBottomSheet;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            int title = args.getInt("arg_title");
            binding.titleText.setText(title);
        }
        // The cancel button and every radio button use the same listener class, told apart by the
        // second argument: 0 here, 1 for the items.
        binding.cancelButton.setOnClickListener(new SingleChoiceClickListener(this, 0));
        Bundle args2 = getArguments();
        String[] choiceItems = null;
        if (args2 != null) choiceItems = args2.getStringArray("arg_choice_items");
        // Fallback order is explicit items first, then the resource array; with no arguments at
        // all the list stays null and the method returns, leaving a sheet with no title or items
        // but with cancel wired.
        if (choiceItems == null) {
            Bundle args3 = getArguments();
            if (args3 != null) {
                int arrayId = args3.getInt("arg_choice_array");
                choiceItems = getResources().getStringArray(arrayId);
            }

            if (choiceItems == null) return;
        }

        for (int choiceItemIndex = 0, length = choiceItems.length;
             choiceItemIndex < length; choiceItemIndex++) {
            // Inflated without a parent, so the row's own layout params are dropped; they are set
            // explicitly below so each row fills the group's width.
            View radioButtonView = LayoutInflater.from(requireContext()).inflate(R.layout.radio_button, null, false);
            RadioButton radioButton = radioButtonView.findViewById(R.id.single_choice_radio_button_);
            radioButton.setText(choiceItems[choiceItemIndex]);
            // Only the last row hides its divider: with three items, index 2 gives 2 + 1 == 3.
            boolean isLastItem = choiceItemIndex + 1 == choiceItems.length;
            if (isLastItem) {
                radioButtonView.findViewById(R.id.single_choice_radio_divider_)
                        .setVisibility(View.GONE);
            }
            radioButtonView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // the item index doubles as the button id
            radioButton.setId(choiceItemIndex);
            radioButton.setOnClickListener(new SingleChoiceClickListener(this, 1));
            binding.choiceGroup.addView(radioButtonView);
        }

        // Because ids equal indices, checking selectedItemIndex selects that row, so an index of 1
        // checks the second item; both factories always store this key.
        Bundle initialArgs = getArguments();
        if (initialArgs != null) {
            int selectedItemIndex = initialArgs.getInt("arg_initial_index");
            binding.choiceGroup.check(selectedItemIndex);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required view is looked up in turn, and i keeps the id being checked so a failed
        // lookup names that id's resource in the exception. The divider chip must exist but is not
        // kept in the binding.
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.b_s_single_choice, null, false);
        int i = R.id.divider_panel;
        Chip chip = (Chip) ViewFinder.findChildView(root, i);
        if (chip != null) {
            i = R.id.cancel_button_;
            Button button = (Button) ViewFinder.findChildView(root, i);
            if (button != null) {
                i = R.id.choice_group_;
                RadioGroup choiceGroup = (RadioGroup) ViewFinder.findChildView(root, i);
                if (choiceGroup != null) {
                    i = R.id.title_text;
                    AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildView(root, i);
                    if (titleText != null) {
                        binding = new BSSingleChoiceBinding((LinearLayout) root, button, choiceGroup, titleText);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the view references once the fragment is destroyed.
        binding = null;
    }

    /**
     * Receives the request code together with an int describing the chosen item.
     */
    public interface OnItemChosenListener {
        void onItemChosen(int requestCode, int resourceId);
    }
}
