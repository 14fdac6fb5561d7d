package org.fennora.justexpenses.features.shared.manage_transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import javax.inject.Inject;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt$afterTextChanged$1;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.review.AppsReviewManager;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.view.NumericKeyboard;
import org.fennora.justexpenses.databinding.BSManageTransactionBinding;

import unnamed.Checks;
import unnamed.ClickListener;
import unnamed.DisposableBag;
import unnamed.ErrorConsumer;
import unnamed.ErrorHandler;
import unnamed.Helper;
import unnamed.Intrinsics;
import unnamed.LongClickListener;
import unnamed.ModelAction;
import unnamed.ModelClasses;
import unnamed.ModelFactory;
import unnamed.ModelKey;
import unnamed.ModelProvider;
import unnamed.ResultObserver;
import unnamed.SheetCallback;
import unnamed.SingleOp;
import unnamed.SuccessConsumer;
import unnamed.UnusedHelper;
import unnamed.ViewUtils;

public final class ManageTransactionBottomSheet extends BaseDaggerBottomSheet {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public BSManageTransactionBinding binding;

    public String inputSource;
    /**
     * Currency-formatted zero, rebuilt each time the view is created.
     */
    public String zeroAmountText;

    public ManageTransactionViewModel viewModel;
    @Inject
    public AppPreferences appPreferences;
    @Inject
    public AppsReviewManager appsReviewManager;
    @Inject
    public Navigation navigation;
    public Helper helper;
    public UnusedHelper unusedHelper;


    public static final class Companion {

        /**
         * Add mode loads no stored transaction, so the expense id is 0.
         */
        public static ManageTransactionBottomSheet newAdd(String inputSource, int categoryId) {
            return newInstance(InputMode.ADD, inputSource, categoryId, 0);
        }

        /**
         * The mode is stored as its ordinal, and onViewCreated maps it back through
         * InputMode.values(), so reordering InputMode changes how existing arguments are read.
         */
        public static ManageTransactionBottomSheet newInstance(InputMode inputMode,
                                                               String inputSource,
                                                               int categoryId,
                                                               int expenseId) {
            Bundle args = new Bundle();
            ManageTransactionBottomSheet fragment = new ManageTransactionBottomSheet();
            args.putInt("arg_input_mode", inputMode.ordinal());
            args.putString("arg_input_source", inputSource);
            args.putInt("arg_category_id", categoryId);
            args.putInt("arg_expense_id", expenseId);
            fragment.setArguments(args);
            return fragment;
        }
    }


    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned root is what the sheet shows.
        View view = LayoutInflater.from(getContext()).inflate(2131558439, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported
        int missingId = 2131361936;
        // Each lookup runs only after the previous one succeeded, so on failure missingId holds
        // the first view that is absent.
        Chip chipCategory = (Chip) ViewUtils.findChildViewById(view, 2131361936);
        if (chipCategory != null) {
            missingId = 2131361937;
            Chip chipDate = (Chip) ViewUtils.findChildViewById(view, 2131361937);
            if (chipDate != null) {
                missingId = 2131361941;
                Chip chipNote = (Chip) ViewUtils.findChildViewById(view, 2131361941);
                if (chipNote != null) {
                    missingId = 2131361943;
                    Chip chipType = (Chip) ViewUtils.findChildViewById(view, 2131361943);
                    if (chipType != null) {
                        missingId = 2131362158;
                        HorizontalScrollView scrollChips = (HorizontalScrollView) ViewUtils.findChildViewById(view, 2131362158);
                        if (scrollChips != null) {
                            missingId = 2131362159;
                            // This layout is checked for presence but not kept in the binding.
                            if ((ConstraintLayout) ViewUtils.findChildViewById(view, 2131362159) != null) {
                                missingId = 2131362233;
                                ImageView imageDelete = (ImageView) ViewUtils.findChildViewById(view, 2131362233);
                                if (imageDelete != null) {
                                    missingId = 2131362370;
                                    NumericKeyboard numericKeyboard = (NumericKeyboard) ViewUtils.findChildViewById(view, 2131362370);
                                    if (numericKeyboard != null) {
                                        missingId = 2131362635;
                                        AppCompatTextView textAmount = (AppCompatTextView) ViewUtils.findChildViewById(view, 2131362635);
                                        if (textAmount != null) {
                                            missingId = 2131362641;
                                            TextView textExpression = (TextView) ViewUtils.findChildViewById(view, 2131362641);
                                            if (textExpression != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new BSManageTransactionBinding(root,
                                                        chipCategory, chipDate, chipNote, chipType, scrollChips,
                                                        imageDelete, numericKeyboard, textAmount, textExpression);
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
        // Reached only when a lookup failed.
        ErrorConsumer.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onViewCreated(@NonNull View view,
                                    @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppPreferences appPreferences = getAppPreferences();
        // Currency position 0 puts the symbol before the number; any other value puts it after,
        // the same rule the view model uses for the running amount.
        zeroAmountText = appPreferences.getCurrencyPosition() == 0
                ? appPreferences.getCurrency().concat(AppUtils.formatNumber(0.0, 0, 0))
                : AppUtils.formatNumber(0.0, 0, 0).concat(appPreferences.getCurrency());

        AppsReviewManager reviewManager = appsReviewManager;
        if (reviewManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appsReviewManager");
            throw null;
        }
        reviewManager.requestReview();

        ModelFactory viewModelFactory = getViewModelFactory();
        ModelProvider vmProvider = new ModelProvider(
                getViewModelStore(),
                viewModelFactory,
                getDefaultViewModelCreationExtras());
        // Same key form as ViewModelProvider's default key, so this returns the instance already
        // stored for this class in the sheet's store, if there is one.
        ModelKey modelKey = ModelClasses.keyOf(ManageTransactionViewModel.class);
        String canonicalName = modelKey.getKey();
        // Classes without a canonical name (local or anonymous) cannot be keyed and end in
        // Checks.fail.
        if (canonicalName != null) {
            viewModel = (ManageTransactionViewModel) vmProvider.get(modelKey,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));

            // Without arguments the view model keeps its defaults: ADD mode, current date and
            // empty note.
            Bundle arguments = getArguments();
            if (arguments != null) {
                int categoryId = arguments.getInt("arg_category_id");
                int expenseId = arguments.getInt("arg_expense_id");
                int mode = arguments.getInt("arg_input_mode");
                inputSource = arguments.getString("arg_input_source");
                // An ordinal outside InputMode throws ArrayIndexOutOfBoundsException.
                InputMode inputMode = InputMode.values()[mode];
                ManageTransactionViewModel model = getViewModel();
                DisposableBag disposables = model.disposables;
                // Set before the load starts, so the proceed icon below follows the requested
                // mode.
                model.inputMode = inputMode;
                // A new entry starts from its category; update and duplicate start from the stored transaction
                int ordinal = inputMode.ordinal();
                if (ordinal != 0) {
                    TransactionRepo transactionRepo = model.transactionRepo;
                    // Ordinal 1 is UPDATE; any later ordinal is treated as DUPLICATE.
                    if (ordinal != 1) {
                        SingleOp transaction = transactionRepo.getTransaction(expenseId);
                        ResultObserver observer = new ResultObserver(
                                new SuccessConsumer(27, new ModelAction(model, 2)),
                                new ErrorConsumer(new ErrorHandler(9), 9));
                        transaction.subscribe(observer);
                        // The observer goes into the view model's disposables, so the request is
                        // tied to the view model rather than to this view.
                        disposables.add(observer);
                    } else {
                        SingleOp transaction = transactionRepo.getTransaction(expenseId);
                        ResultObserver observer = new ResultObserver(
                                new SuccessConsumer(26, new ModelAction(model, 1)),
                                new ErrorConsumer(new ErrorHandler(9), 11));
                        transaction.subscribe(observer);
                        disposables.add(observer);
                    }
                } else {
                    SingleOp category = model.categoryRepo.getCategory(categoryId);
                    ResultObserver observer = new ResultObserver(
                            new SuccessConsumer(25, new ModelAction(model, 0)),
                            new ErrorConsumer(new ErrorHandler(9), 10));
                    category.subscribe(observer);
                    disposables.add(observer);
                }
            }

            // Observers follow the view lifecycle and detach when the view is destroyed; the view
            // model outlives the view and is observed again after recreation.
            getViewModel().displayValue
                    .observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 9)));
            getViewModel().viewEvent
                    .observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 1)));
            getViewModel().viewState
                    .observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 2)));
            getViewModel().resultEvent
                    .observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 3)));
            AppsReviewManager manager = appsReviewManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appsReviewManager");
                throw null;
            }
            manager.getReviewSubject()
                    .observe(getViewLifecycleOwner(), new ObserverWrapper(new SheetCallback(this, 4)));

            BSManageTransactionBinding binding = this.binding;
            binding.numericKeyboard.setup(getAppPreferences().isHapticEnabled());
            binding.numericKeyboard.setKeyPressed(new SheetCallback(this, 0));
            binding.chipDate.setOnClickListener(new ClickListener(this, 0));
            binding.chipType.setOnClickListener(new ClickListener(this, 1));
            binding.chipNote.setOnClickListener(new ClickListener(this, 2));
            binding.chipCategory.setOnClickListener(new ClickListener(this, 3));
            // The proceed button is looked up from the keyboard's root view because the binding
            // holds no reference to it.
            final FloatingActionButton fabProceed = this.binding.numericKeyboard.getRootView()
                    .findViewById(R.id.buttonProceed);
            int nextIcon;
            // ADD takes the default branch.
            switch (getViewModel().inputMode) {
                case UPDATE -> nextIcon = R.drawable.ic_done_all;
                case DUPLICATE -> nextIcon = R.drawable.ic_content_copy;
                default -> nextIcon = 2131231048;
            }
            fabProceed.setImageResource(nextIcon);
            fabProceed.setOnClickListener(new ClickListener(this, 4));
            binding.imageDelete.setOnClickListener(new ClickListener(this, 5));
            binding.imageDelete.setOnLongClickListener(new LongClickListener(this));
            binding.textAmount.addTextChangedListener(new ExtensionsKt$afterTextChanged$1(new SheetCallback(this, 8)));
        } else {
            Checks.fail("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Throws if injection has not run yet.
     */
    public final AppPreferences getAppPreferences() {
        AppPreferences preferences = appPreferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        return preferences;
    }

    /**
     * Throws if called before onViewCreated assigns viewModel.
     */
    public final ManageTransactionViewModel getViewModel() {
        ManageTransactionViewModel model = viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return model;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; binding stays null until the next onCreateView.
        this.binding = null;
    }
}
