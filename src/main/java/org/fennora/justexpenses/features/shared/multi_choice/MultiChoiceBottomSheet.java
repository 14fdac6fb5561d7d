/*
 * Shows a bottom sheet of checkboxes, one per string argument, with a select-all box, and reports
 * the confirmed selection. newInstance packs the arguments, onCreateView inflates and binds the
 * layout, and onViewCreated builds the boxes and wires the listeners. Each box's view ID is its
 * index, so the checked indexes can be read back from the boxes. On confirm those indexes and the
 * caller's ID go to a view model scoped to the activity, so the result outlives the sheet.
 */
package org.fennora.justexpenses.features.shared.multi_choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.MultiChoice;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.databinding.BSMultiChoiceBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.du2;

public final class MultiChoiceBottomSheet extends BaseDaggerBottomSheet {

    /**
     * Set in onCreateView and cleared in onDestroy; every view access goes through it.
     */
    public BSMultiChoiceBinding binding;

    public MultiChoiceViewModel viewModel;

    /**
     * Holds the choice checkboxes in argument order; position in this list equals the box's ID.
     */
    public final ArrayList checkBoxes;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle args = this.getArguments();
        if (args != null) {
            int title = args.getInt("arg_title");
            // arg_title holds a string resource ID, passed straight to setText.
            binding.titleText.setText(title);
        }

        args = this.getArguments();
        if (args != null) {
            int actionText = args.getInt("arg_action_str_res");
            binding.chip.setText(actionText);
        }

        // This button dismisses without posting anything, so the caller gets no event.
        binding.actionButton.setOnClickListener(v -> dismiss());
        // Confirm posts the arg_id and the checked indexes to the activity-scoped view model.
        binding.chip.setOnClickListener(v -> {
            this.viewModel.choiceEvents.setValue(new Event<>(new MultiChoice(this.getArguments() != null ? this.getArguments().getInt("arg_id") : -1, this.getCheckedIndexes())));
            dismissAllowingStateLoss();
        });
        args = this.getArguments();
        ArrayList<Integer> initialIndexes;
        if (args != null) {
            initialIndexes = args.getIntegerArrayList("arg_initial_indexes");
        } else {
            initialIndexes = null;
        }

        ArrayList<String> choices = null;
        args = this.getArguments();
        if (args != null) {
            choices = args.getStringArrayList("arg_choice_array");
        }

        if (choices != null) {
            int size = choices.size();

            for (int index = 0; index < size; index++) {
                // Rows are inflated without a parent; layout params are set by hand below before
                // adding.
                View v = LayoutInflater.from(this.requireContext()).inflate(2131558507, null, false);
                View checkBox = v.findViewById(2131361959);
                MaterialCheckBox cb = (MaterialCheckBox) checkBox;
                cb.setText(choices.get(index));
                if (index + 1 == choices.size()) {
                    // Only the last row hides this child view (8 is GONE).
                    v.findViewById(2131362694).setVisibility(8);
                }

                // Full width, height wrapping the row.
                v.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                // The ID doubles as the choice index: getCheckedIndexes returns these IDs.
                cb.setId(index);
                // A null initialIndexes list leaves every box unchecked.
                cb.setChecked(initialIndexes != null ? initialIndexes.contains(index) : false);
                // Attached after setChecked, so the initial state fires no update per box; one
                // update runs after the loop.
                cb.setOnCheckedChangeListener((button, isChecked) -> this.updateSelectAllState());
                this.checkBoxes.add(cb);
                binding.choiceContainer.addView(v);
            }

            // Runs before the select-all listener is attached, so setting its state here cannot
            // trigger the loop that checks every box.
            this.updateSelectAllState();
        }

        // Select-all checks or unchecks every box.
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            // Each setChecked fires that box's own listener, so the select-all state is recomputed
            // once per box.
            for (Object box : this.checkBoxes) {
                ((MaterialCheckBox) box).setChecked(isChecked);
            }
        });
        FragmentActivity activity = this.requireActivity();
        ViewModelProvider.Factory factory = this.getViewModelProvider();
        ViewModelStore store = activity.getViewModelStore();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(MultiChoiceViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key uses the same default prefix as ViewModelProvider.get(Class), so the
            // activity and this sheet get the same instance.
            this.viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MultiChoiceViewModel.class);
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Filters the boxes in list order and maps each to its ID. With four boxes and boxes 1 and 3
     * checked, this returns [1, 3].
     */
    public final ArrayList getCheckedIndexes() {
        ArrayList<MaterialCheckBox> checked = new ArrayList<>();
        for (Object item : this.checkBoxes) {
            if (((MaterialCheckBox) item).isChecked()) {
                checked.add((MaterialCheckBox) item);
            }
        }

        ArrayList<Integer> indexes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checked, 10));
        for (MaterialCheckBox cb : checked) {
            indexes.add(Integer.valueOf(cb.getId()));
        }

        return new ArrayList<>(indexes);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without a parent; the root must be a LinearLayout.
        View root = LayoutInflater.from(this.getContext()).inflate(2131558440, null, false);
        int missingId = 2131361942;
        // du2.p is called for each required ID in turn. missingId is updated before each call, so
        // a null result names that view in the exception.
        Chip chip = (Chip) du2.p(root, 2131361942);
        if (chip != null) {
            missingId = 2131361950;
            MaterialCheckBox checkBox = (MaterialCheckBox) du2.p(root, 2131361950);
            if (checkBox != null) {
                missingId = 2131362191;
                Button button = (Button) du2.p(root, 2131362191);
                if (button != null) {
                    missingId = 2131362257;
                    LinearLayoutCompat container = (LinearLayoutCompat) du2.p(root, 2131362257);
                    if (container != null) {
                        missingId = 2131362270;
                        ConstraintLayout layout = (ConstraintLayout) du2.p(root, 2131362270);
                        if (layout != null) {
                            missingId = 2131362665;
                            TextView text = (TextView) du2.p(root, 2131362665);
                            if (text != null) {
                                missingId = 2131362678;
                                AppCompatTextView title = (AppCompatTextView) du2.p(root, 2131362678);
                                if (title != null) {
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    this.binding = BSMultiChoiceBinding.bind(rootLayout);
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropped here; any later view access through binding would fail.
        this.binding = null;
    }

    public final void updateSelectAllState() {
        ArrayList boxes = this.checkBoxes;
        // With fewer than five boxes, the value passed to visibilityOf is always false and the
        // select-all box state is left unchanged.
        if (boxes.size() < 5L) {
            binding.contentLayout.setVisibility(ExtensionsKt.visibilityOf(boxes.size() > 5L));
            return;
        }

        ArrayList checkedIndexes = this.getCheckedIndexes();
        MaterialCheckBox cb = binding.checkBox;
        int checkedItems = checkedIndexes.size();
        // 0 = unchecked, 1 = checked, 2 = indeterminate
        int state;
        // The empty and partial cases share one label; only the all-checked case uses the other.
        // For example, six boxes with two checked give state 2.
        if (checkedItems == 0) {
            binding.labelText.setText(2131951989);
            state = 0;
        } else if (checkedItems == boxes.size()) {
            binding.labelText.setText(2131951731);
            state = 1;
        } else {
            binding.labelText.setText(2131951989);
            state = 2;
        }

        cb.setCheckedState(state);
    }

    public static final class Companion {
        public static MultiChoiceBottomSheet newInstance(int id, int title, List choices, ArrayList initialIndexes) {
            MultiChoiceBottomSheet fragment = new MultiChoiceBottomSheet();
            Bundle args = new Bundle();
            args.putInt("arg_id", id);
            args.putInt("arg_title", title);
            // The confirm label is a fixed resource; callers cannot change it.
            args.putInt("arg_action_str_res", 2131951732);
            // The choices are copied into a new ArrayList as the Bundle requires; initialIndexes
            // is stored as given and may be null.
            args.putStringArrayList("arg_choice_array", new ArrayList<>(choices));
            args.putIntegerArrayList("arg_initial_indexes", initialIndexes);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public MultiChoiceBottomSheet() {
        this.checkBoxes = new ArrayList();
    }
}
