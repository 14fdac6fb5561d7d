package org.fennora.justexpenses.features.shared.transaction_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.BSTransactionMenuBinding;
import org.fennora.justexpenses.features.shared.manage_transaction.InputMode;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet;

import unnamed.ActionDispatcher;
import unnamed.ArgumentChecks;
import unnamed.CallbackObserver;
import unnamed.Checks;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.ConsumerAdapter;
import unnamed.ErrorCallback;
import unnamed.Errors;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.SingleOp;
import unnamed.TransactionMenuClickListener;
import unnamed.ViewFinder;
import unnamed.WorkSchedulers;

/**
 * Menu of duplicate, edit, split and delete actions for a single transaction, which is loaded by
 * the id in its arguments.
 */
public final class TransactionMenuBottomSheet extends BaseDaggerBottomSheet {
    public AppPreferences preferences;
    public BSTransactionMenuBinding binding;
    public TransactionMenuViewModel viewModel;
    public String inputSource;

    public static final class Companion {
        /**
         * inputSource may be null; openManageTransaction then falls back to this class's name.
         */
        public static TransactionMenuBottomSheet newInstance(String inputSource, int transactionId) {
            Bundle args = new Bundle();
            TransactionMenuBottomSheet bottomSheet = new TransactionMenuBottomSheet();
            args.putInt("arg_transaction_id", transactionId);
            args.putString("arg_input_source", inputSource);
            bottomSheet.Q(args);
            return bottomSheet;
        }
    }

    @Override
    public final void A() {
        super.A();
        // The binding is cleared here, so it is valid only from y until this call.
        binding = null;
    }

    @Override
    public final void I(View view, Bundle savedInstanceState) {
        super.I(view, savedInstanceState);
        // The key uses the same "DefaultKey:" prefix that ViewModelProvider builds for a class.
        // Lookups of this class in the same store therefore get the same instance.
        ModelFactory factory = a0();
        ModelStore store = h();
        ModelExtras extras = g();
        ModelProvider provider = new ModelProvider(store, factory, extras);
        ClassRef modelClass = ClassRefs.of(TransactionMenuViewModel.class);
        String canonicalName = modelClass.qualifiedName();
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        if (canonicalName == null) {
            ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (TransactionMenuViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        getViewModel().updates.observe(o(), new ActionObserver(new ActionDispatcher(19, this)));
        // The numeric code tells the shared listener which row was tapped: 0 duplicate, 1 edit, 2
        // split, 3 delete.
        binding.duplicateLayout.setOnClickListener(new TransactionMenuClickListener(this, 0));
        binding.editLayout.setOnClickListener(new TransactionMenuClickListener(this, 1));
        binding.splitLayout.setOnClickListener(new TransactionMenuClickListener(this, 2));
        binding.deleteLayout.setOnClickListener(new TransactionMenuClickListener(this, 3));
        Bundle args = q;
        if (args != null) {
            int transactionId = args.getInt("arg_transaction_id");
            TransactionMenuViewModel model = getViewModel();
            // The lookup runs on the background scheduler. Success goes to the view model through
            // dispatcher 20, and errors go to ErrorCallback. Without arguments nothing is loaded.
            SingleOp single = model.repository.getTransactionById(transactionId).subscribeOn(WorkSchedulers.background);
            ActionDispatcher onLoaded = new ActionDispatcher(20, model);
            ConsumerAdapter onSuccess = new ConsumerAdapter(16, onLoaded);
            ErrorCallback errorCallback = new ErrorCallback(18);
            ConsumerAdapter onError = new ConsumerAdapter(17, errorCallback);
            CallbackObserver observer = new CallbackObserver(onSuccess, onError);
            single.subscribe(observer);
            // The subscription is registered with the view model's disposables, so its lifetime
            // follows the view model rather than this view.
            model.disposables.add(observer);
        }
        Bundle args1 = q;
        // The result is null when there are no arguments or the key was never set.
        inputSource = args1 != null ? args1.getString("arg_input_source") : null;
    }

    public final TransactionMenuViewModel getViewModel() {
        TransactionMenuViewModel model = viewModel;
        if (model == null) {
            Checks.throwUninitialized("viewModel");
            // not reached, the call above always throws
            throw null;
        }
        return model;
    }

    public final void openManageTransaction(TransactionAndCategory data) {
        // Falls back to this class's name as the source when none was passed.
        String source = inputSource == null ? "TransactionMenuBottomSheet" : inputSource;

        ManageTransactionBottomSheet.Companion.newInstance(InputMode.UPDATE,
                source,
                data.category.id,
                data.transaction.id
        ).X(l(), "ManageTransactionBottomSheet");
    }

    /**
     * This follows the same manual binding pattern: i tracks the id being checked, so the error
     * message names the first view that is missing.
     */
    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(i())
                .inflate(R.layout.b_s_transaction_menu, null, false);
        int i = R.id.menu_divider_panel;
        Chip chip = (Chip) ViewFinder.findChildView(root, i);
        if (chip != null) {
            i = R.id.duplicate_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(root, i);
            if (constraintLayout != null) {
                i = R.id.duplicate_ic;
                ImageView imageView = (ImageView) ViewFinder.findChildView(root, i);
                if (imageView != null) {
                    i = R.id.edit_ic;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildView(root, i);
                    if (imageView2 != null) {
                        i = R.id.split_ic;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildView(root, i);
                        if (imageView3 != null) {
                            i = R.id.delete_layout;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildView(root, i);
                            if (constraintLayout2 != null) {
                                i = R.id.split_layout;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildView(root, i);
                                if (constraintLayout3 != null) {
                                    i = R.id.edit_layout;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildView(root, i);
                                    if (constraintLayout4 != null) {
                                        i = R.id.duplicate_title;
                                        TextView textView = (TextView) ViewFinder.findChildView(root, i);
                                        if (textView != null) {
                                            i = R.id.edit_title;
                                            TextView textView2 = (TextView) ViewFinder.findChildView(root, i);
                                            if (textView2 != null) {
                                                binding = new BSTransactionMenuBinding((LinearLayoutCompat) root, chip, constraintLayout,
                                                        constraintLayout2, constraintLayout3,
                                                        constraintLayout4, textView2);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        return null;
    }
}
