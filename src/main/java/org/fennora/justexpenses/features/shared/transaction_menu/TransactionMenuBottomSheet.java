/*
 * Bottom sheet menu for a single transaction, offering duplicate, edit, split and delete rows.
 * onCreateView builds the binding. onViewCreated then gets the view model, observes its updates to
 * show the category chip and amount, wires the four rows, and starts loading the transaction whose
 * id newInstance stored. Rows read the loaded value at tap time; the three editing rows hand it to
 * ManageTransactionBottomSheet with a matching InputMode and close this sheet, while delete goes
 * through the view model. The binding lives between onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.shared.transaction_menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.chip.Chip;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.BSTransactionMenuBinding;
import org.fennora.justexpenses.features.shared.manage_transaction.InputMode;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet;

import timber.log.Timber;

import unnamed.ViewFinder;

public final class TransactionMenuBottomSheet extends BaseDaggerBottomSheet {
    /**
     * Used only to format the amount; it is not assigned in this class.
     */
    public AppPreferences preferences;
    public BSTransactionMenuBinding binding;
    public TransactionMenuViewModel viewModel;
    /**
     * Read from the arguments at the end of onViewCreated and forwarded to the manage sheet; a
     * null value falls back to this class's name.
     */
    public String inputSource;

    public static final class Companion {
        public static TransactionMenuBottomSheet newInstance(String inputSource, int transactionId) {
            Bundle args = new Bundle();
            TransactionMenuBottomSheet bottomSheet = new TransactionMenuBottomSheet();
            args.putInt("arg_transaction_id", transactionId);
            args.putString("arg_input_source", inputSource);
            bottomSheet.setArguments(args);
            return bottomSheet;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The updates observer is registered against the view lifecycle owner, so it is removed
        // with the view rather than outliving this cleared binding.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider.Factory factory = getViewModelProvider();
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // Uses the fragment's own store, so the view model survives view recreation for as long as
        // the fragment itself stays.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(TransactionMenuViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the one ViewModelProvider.get(Class) builds, so this returns the same
        // instance a plain get of this class would.
        viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), TransactionMenuViewModel.class);
        // Runs on the main thread whenever updates changes; the value is expected to be non-null
        // and to carry both a category and a transaction.
        getViewModel().updates.observe(getViewLifecycleOwner(), new ActionObserver(input -> {
                TransactionMenuBottomSheet sheet = this;
                TransactionAndCategory listOfTransaction = (TransactionAndCategory) input;
                Chip chip = sheet.binding.categoryChip;
                Category category = listOfTransaction.category;
                // The category's icon index selects an entry of AppConstants.iconResIds, and its
                // color string is parsed with a fallback color.
                chip.setChipIconResource(AppConstants.iconResIds[category.getIconIndex()]);
                sheet.binding.categoryChip.setChipBackgroundColor(ColorStateList.valueOf(AppUtils.parseColorOrDefault(category.getColor())));
                sheet.binding.categoryChip.setText(category.getName());
                Transaction transaction = listOfTransaction.transaction;
                BSTransactionMenuBinding amountBinding = sheet.binding;
                // Only a positive amount is shown; 0.0 or a negative amount leaves the text blank.
                if (transaction.getAmount() > 0.0) {
                    TextView amountText = amountBinding.amountText;
                    AppPreferences preferences = sheet.preferences;
                    amountText.setText(AppUtils.formatMoney(transaction.getAmount(), preferences));
                } else {
                    amountBinding.amountText.setText("");
                }
                return Unit.INSTANCE;
        }));
        // The numeric code tells the shared listener which row was tapped: 0 duplicate, 1 edit, 2
        // split, 3 delete.
        // Each needs the transaction to have loaded; delete asks for confirmation first.
        binding.duplicateLayout.setOnClickListener(v -> openManageTransaction(InputMode.DUPLICATE, getViewModel().updates.getValue()));
        binding.editLayout.setOnClickListener(v -> openManageTransaction(InputMode.UPDATE, getViewModel().updates.getValue()));
        binding.splitLayout.setOnClickListener(v -> openManageTransaction(InputMode.SPLIT, getViewModel().updates.getValue()));
        // The delete callback is passed to the activity helper d; when it runs, it deletes through
        // the view model and then closes this sheet.
        binding.deleteLayout.setOnClickListener(v -> ActivityExtensionsKt.d(requireActivity(), () -> {
            getViewModel().deleteTransaction();
            dismiss();
            return Unit.INSTANCE;
        }));
        Bundle args = getArguments();
        if (args != null) {
            int transactionId = args.getInt("arg_transaction_id");
            TransactionMenuViewModel model = getViewModel();
            // The lookup runs on the background scheduler. Success is posted to the view model, and
            // errors are logged. Without arguments nothing is loaded.
            Single<TransactionAndCategory> single = model.repository.getTransactionById(transactionId).subscribeOn(Schedulers.io());
            // postValue is needed because the result arrives on an io thread, where setValue is
            // not allowed; the observer itself then runs on the main thread.
            Consumer<TransactionAndCategory> onLoaded = model.updates::postValue;
            Disposable observer = single.subscribe(onLoaded, Timber::e);
            // The subscription is kept in the view model's disposables, not tied to this view's
            // lifecycle.
            model.disposables.add(observer);
        }
        Bundle args1 = getArguments();
        inputSource = args1 != null ? args1.getString("arg_input_source") : null;
    }

    /**
     * Throws an UninitializedPropertyAccessException when called before onViewCreated has assigned
     * viewModel.
     */
    public final TransactionMenuViewModel getViewModel() {
        TransactionMenuViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            // not reached, the call above always throws
            throw null;
        }
        return model;
    }

    /**
     * A null data means the transaction has not loaded yet, so nothing opens. Otherwise the manage
     * sheet gets the mode, the source, and the category and transaction ids. It is shown on the
     * parent fragment manager so it does not hang off this sheet, which is dismissed right after.
     */
    public final void openManageTransaction(InputMode inputMode, TransactionAndCategory data) {
        if (data == null) {
            return;
        }
        String source = inputSource == null ? "TransactionMenuBottomSheet" : inputSource;

        ManageTransactionBottomSheet.Companion.newInstance(inputMode,
                source,
                data.category.getId(),
                data.transaction.getId()
        ).show(getParentFragmentManager(), "ManageTransactionBottomSheet");
        dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ten views are looked up in order, and i tracks the current id so a missing view is named
        // in the exception. Several of them, such as the row icons, are only checked for presence
        // and are not passed to the binding.
        View root = LayoutInflater.from(getContext())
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
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
