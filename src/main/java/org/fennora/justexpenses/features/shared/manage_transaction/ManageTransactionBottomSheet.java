/*
 * A bottom sheet where the user types an amount on a numeric keypad, picks a category, date, time
 * and note, and saves the transaction. Companion.newInstance stores the mode ordinal, source,
 * category id and expense id as arguments. onViewCreated reads them back and starts one load on
 * the view model: the category for ADD, or the stored transaction for the other modes. It then
 * observes the view model's LiveData to draw the amount, category chip and expression row, and to
 * react to result codes. Keys, chips and the delete icon all forward to the view model. Saving can
 * also launch a review flow and always logs an analytics event. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.shared.manage_transaction;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt$afterTextChanged$1;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.helper.review.AppsReviewManager;
import org.fennora.justexpenses.app.misc.BaseActivity;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.view.KeyCode;
import org.fennora.justexpenses.app.view.NumericKeyboard;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.databinding.BSManageTransactionBinding;
import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger;
import org.fennora.justexpenses.features.shared.categories_chooser.CategoryDialogViewHolder;
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.Expression;

import timber.log.Timber;

import unnamed.ViewUtils;

public final class ManageTransactionBottomSheet extends BaseDaggerBottomSheet {

    /**
     * Built in onCreateView and set to null in onDestroyView, so view code may only touch it
     * between those two calls.
     */
    public BSManageTransactionBinding binding;

    /**
     * Where the sheet was opened from, read from the arguments and sent as the source of the save
     * analytics event; when it is null, that event logs it as unknown.
     */
    public String inputSource;
    /**
     * The amount text shown for zero, with the currency placed the same way as in the view model's
     * display; the text watcher compares against it to decide whether the delete icon shows.
     */
    public String zeroAmountText;

    /**
     * Assigned in onViewCreated and read through getViewModel, which throws while it is unset.
     */
    public ManageTransactionViewModel viewModel;
    @Inject
    public AppPreferences appPreferences;
    @Inject
    public AppsReviewManager appsReviewManager;
    @Inject
    public Navigation navigation;
    /**
     * Both are set only by prepareReview; reviewInfo stays null until a review request succeeds,
     * and onSaveClick touches reviewManager only when reviewInfo is set.
     */
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;


    /**
     * Builds the sheet with the arguments that onViewCreated reads back under the same keys.
     */
    public static final class Companion {

        /**
         * ADD never reads the expense id, so 0 is passed.
         */
        public static ManageTransactionBottomSheet newAdd(String inputSource, int categoryId) {
            return newInstance(InputMode.ADD, inputSource, categoryId, 0);
        }

        /**
         * expenseId is read only in modes other than ADD, and categoryId only in ADD.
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
        // Inflated with no parent, so the root's layout parameters from the layout file are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(2131558439, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported
        int missingId = 2131361936;
        // The required children are looked up one after another; the first lookup that returns
        // null ends the chain, and the exception below names that view's resource.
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
                            // This layout is only checked for presence; it is not passed to the
                            // binding.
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
        // Reached only when a lookup returned null; missingId then holds the id of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(@NonNull View view,
                                    @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppPreferences appPreferences = getAppPreferences();
        // Zero is formatted with no fraction digits; the currency goes in front when the position
        // setting is 0 and behind otherwise.
        zeroAmountText = appPreferences.getCurrencyPosition() == 0
                ? appPreferences.getCurrency().concat(AppUtils.formatNumber(0.0, 0, 0))
                : AppUtils.formatNumber(0.0, 0, 0).concat(appPreferences.getCurrency());

        // The uninitialized-property checks throw if injection has not run before the view is
        // created.
        AppsReviewManager reviewManager = appsReviewManager;
        if (reviewManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appsReviewManager");
            throw null;
        }
        reviewManager.requestReview();

        // The key has the same form ViewModelProvider uses for a class by default, so the same
        // instance comes back from this fragment's store when the view is recreated.
        ViewModelProvider.Factory viewModelFactory = getViewModelProvider();
        ViewModelProvider vmProvider = new ViewModelProvider(
                getViewModelStore(),
                viewModelFactory,
                getDefaultViewModelCreationExtras());
        String canonicalName = ManageTransactionViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            viewModel = vmProvider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), ManageTransactionViewModel.class);

            Bundle arguments = getArguments();
            if (arguments != null) {
                int categoryId = arguments.getInt("arg_category_id");
                int expenseId = arguments.getInt("arg_expense_id");
                // mode is an InputMode ordinal; values()[mode] throws for a number outside the
                // enum.
                int mode = arguments.getInt("arg_input_mode");
                inputSource = arguments.getString("arg_input_source");
                InputMode inputMode = InputMode.values()[mode];
                ManageTransactionViewModel model = getViewModel();
                CompositeDisposable disposables = model.disposables;
                // The mode is set even when the load below is skipped, so a retained view model
                // still takes the current mode.
                model.inputMode = inputMode;
                // A new entry starts from its category; update and duplicate start from the stored transaction
                int ordinal = inputMode.ordinal();
                if (disposables.size() > 0) {
                    // A retained view model has already started its load; its entered values stay.
                } else if (ordinal != 0) {
                    TransactionRepo transactionRepo = model.transactionRepo;
                    // DUPLICATE and SPLIT (ordinals 2 and 3) both load a copy through
                    // loadNestedTransaction; UPDATE (1) edits the stored row.
                    if (ordinal != 1) {
                        Single<TransactionAndCategory> transaction = transactionRepo.getTransactionById(expenseId);
                        Disposable observer = transaction.subscribe(model::loadNestedTransaction, Timber::e);
                        disposables.add(observer);
                    } else {
                        Single<TransactionAndCategory> transaction = transactionRepo.getTransactionById(expenseId);
                        Disposable observer = transaction.subscribe(model::loadTransactionForEdit, Timber::e);
                        disposables.add(observer);
                    }
                } else {
                    // ADD loads only the category; prepareNewTransaction then builds a fresh
                    // transaction around it.
                    Single<Category> category = model.categoryRepo.getCategoryById(categoryId);
                    Disposable observer = category.subscribe(model::prepareNewTransaction, Timber::e);
                    disposables.add(observer);
                }
            }

            // Every observer uses the view lifecycle owner, so it stops before onDestroyView
            // clears the binding and is attached again for the next view.
            getViewModel().displayValue
                    .observe(getViewLifecycleOwner(), text -> binding.textAmount.setText(text));
            // viewEvent carries the selected category for the chip; viewState carries the
            // expression text and whether its chip row shows.
            getViewModel().viewEvent
                    .observe(getViewLifecycleOwner(), this::showCategory);
            getViewModel().viewState
                    .observe(getViewLifecycleOwner(), this::showDetails);
            getViewModel().resultEvent
                    .observe(getViewLifecycleOwner(), this::handleEvent);
            // The review subject drives prepareReview, which fetches review info before the save
            // tap.
            AppsReviewManager manager = appsReviewManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appsReviewManager");
                throw null;
            }
            manager.getReviewSubject()
                    .observe(getViewLifecycleOwner(), this::prepareReview);

            BSManageTransactionBinding binding = this.binding;
            // Keypad haptics follow the preference as it stands when the view is created.
            binding.numericKeyboard.setup(getAppPreferences().isHapticEnabled());
            binding.numericKeyboard.setKeyPressed(key -> handleKeyPress((KeyCode) key));
            binding.chipDate.setOnClickListener(v -> onDateClick());
            // The time picker starts from the current date value and replaces it with the chosen
            // time.
            binding.chipType.setOnClickListener(v -> ActivityExtensionsKt.showTimePicker((BaseActivity) requireActivity(), getViewModel().date, time -> {
                getViewModel().date = (Date) time;
                return Unit.INSTANCE;
            }));
            binding.chipNote.setOnClickListener(v -> onNoteClick());
            // A tap only starts the category load; the picker opens when the view model sends
            // event 201.
            binding.chipCategory.setOnClickListener(v -> getViewModel().loadCategories());
            // getRootView returns the top of the window's view tree, so the button is found even
            // though it lies outside the keypad.
            final FloatingActionButton fabProceed = this.binding.numericKeyboard.getRootView()
                    .findViewById(R.id.buttonProceed);
            int nextIcon;
            // UPDATE and DUPLICATE get their own icons; ADD and SPLIT share the default one.
            switch (getViewModel().inputMode) {
                case UPDATE -> nextIcon = R.drawable.ic_done_all;
                case DUPLICATE -> nextIcon = R.drawable.ic_content_copy;
                default -> nextIcon = 2131231048;
            }
            fabProceed.setImageResource(nextIcon);
            fabProceed.setOnClickListener(v -> onSaveClick());
            // A tap removes one character or a trailing operator, and plays a key-press haptic
            // only when the preference allows it.
            binding.imageDelete.setOnClickListener(v -> {
                if (getAppPreferences().isHapticEnabled()) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                }
                getViewModel().removeLast();
            });
            // Consuming the long click lets the view play its long-press haptic feedback
            binding.imageDelete.setOnLongClickListener(v -> {
                getViewModel().clearInput();
                return getAppPreferences().isHapticEnabled();
            });
            binding.textAmount.addTextChangedListener(new ExtensionsKt$afterTextChanged$1(text -> {
                // The delete icon shows while an amount or an expression is entered.
                binding.imageDelete.setVisibility(ExtensionsKt.visibilityOf(!text.equals(zeroAmountText) || binding.scrollChips.getVisibility() == View.VISIBLE));
                return Unit.INSTANCE;
            }));
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Maps each key to a view model call and returns Unit because the keypad's callback is a
     * Kotlin function.
     */
    private Unit handleKeyPress(KeyCode key) {
        switch (key) {
            // The decimal key sends the app's separator constant, which pressKey compares against
            // that same constant.
            case KEY_DOT -> getViewModel().pressKey(AppConstants.decimalSeparator);
            case KEY_DIV -> getViewModel().setOperator(Expression.Operator.DIVIDE);
            case KEY_MUL -> getViewModel().setOperator(Expression.Operator.MULTIPLY);
            case KEY_SUB -> getViewModel().setOperator(Expression.Operator.SUBTRACT);
            case KEY_ADD -> getViewModel().setOperator(Expression.Operator.ADD);
            // KEY_0 to KEY_9 sit at their digit's ordinal.
            default -> getViewModel().pressKey(String.valueOf(key.ordinal()));
        }
        return Unit.INSTANCE;
    }

    /**
     * The dialog opens on the stored date; Calendar and DatePickerDialog both use zero-based
     * months, so the month passes through unchanged.
     */
    private void onDateClick() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getViewModel().date);
        // Only the day changes; the time of day is kept.
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            calendar.set(year, month, day);
            getViewModel().date = calendar.getTime();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The edit box starts with the current note; only OK stores the new text, and cancel leaves
     * the note as it was.
     */
    private void onNoteClick() {
        EditText input = new EditText(requireContext());
        input.setText(getViewModel().note);
        new AlertDialog.Builder(requireContext()).setTitle(R.string.note).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getViewModel().note = input.getText().toString())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    private void onSaveClick() {
        // Returns at once unless prepareReview has stored reviewInfo; saving does not wait on it.
        if (reviewInfo != null) {
            // reviewManager is always set when reviewInfo is, because prepareReview creates it
            // before requesting; on completion the review is counted in preferences.
            reviewManager.launchReviewFlow(requireActivity(), reviewInfo).addOnCompleteListener(task -> {
                getAppPreferences().incrementReviewRecordCount();
                Timber.d("Request review finished");
            });
        }
        // The save runs on every tap; a refused amount comes back to handleEvent as event 103 or
        // 104.
        getViewModel().saveTransaction();
        Category category = getViewModel().viewEvent.getValue();
        // Map.of rejects null values, so a missing source or category is logged as unknown; the
        // event is logged on every tap, whether or not the save went through.
        FirebaseAnalyticsLogger.logEvent("je_input_trigger", Map.of(
                "source", inputSource != null ? inputSource : "unknown",
                "content_type", category != null ? category.getType().name().toLowerCase() : "unknown",
                "method", getViewModel().inputMode.name().toLowerCase()));
    }

    /**
     * Acts only when the event yields content: it creates the review manager, requests review
     * info, and keeps that info for onSaveClick only if the request succeeds.
     */
    private void prepareReview(Object reviewEvent) {
        if (((Event<?>) reviewEvent).getContentIfNotHandled() != null) {
            reviewManager = ReviewManagerFactory.create(requireContext());
            reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                } else {
                    Timber.e("Request review info fails");
                }
            });
        }
    }

    /**
     * state.first is the expression text and state.second shows or hides its chip row; scrolling
     * right keeps the end of a long expression in view.
     */
    private void showDetails(Pair<String, Boolean> state) {
        binding.scrollChips.setVisibility(ExtensionsKt.visibilityOf(state.getSecond()));
        binding.textExpression.setText(state.getFirst());
        binding.scrollChips.fullScroll(View.FOCUS_RIGHT);
    }

    private void showCategory(Category category) {
        // iconIndex must be a valid index into AppConstants.iconResIds, or this throws.
        binding.chipCategory.setChipIconResource(AppConstants.iconResIds[category.getIconIndex()]);
        // The chip background is one color for all states.
        binding.chipCategory.setChipBackgroundColor(ColorStateList.valueOf(AppUtils.parseColorOrDefault(category.getColor())));
        binding.chipCategory.setText(category.getName());
    }

    // Event codes sent by the view model
    private void handleEvent(Event<Integer> event) {
        // A null code is ignored.
        Integer code = event.getContentIfNotHandled();
        if (code == null) return;
        // 103 (nothing entered) and 104 (amount out of range) show messages on the dialog window,
        // 200 follows a finished save and closes the sheet, 201 follows a category load and opens
        // the picker, and any other code does nothing.
        switch (code) {
            case 103 -> showMessageOn(requireDialog().getWindow().getDecorView(), getString(R.string.invalid_amount));
            case 104 -> showMessageOn(requireDialog().getWindow().getDecorView(), getString(R.string.invalid_expression));
            case 200 -> dismiss();
            case 201 -> showCategoryPicker(getViewModel().items);
            default -> { }
        }
    }

    /**
     * Rows reuse convertView when it is given but build a new holder each time; tapping a row
     * passes its index to onCategorySelected.
     */
    private void showCategoryPicker(List<Category> categories) {
        ArrayAdapter<Category> adapter = new ArrayAdapter<>(requireContext(), R.layout.li_category_dialog, categories) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.li_category_dialog, parent, false);
                CategoryDialogViewHolder holder = new CategoryDialogViewHolder(row);
                holder.icon.setImageResource(AppConstants.iconResIds[categories.get(position).getIconIndex()]);
                holder.title.setText(categories.get(position).getName());
                return row;
            }
        };
        new AlertDialog.Builder(requireContext()).setAdapter(adapter, (dialog, index) -> onCategorySelected(categories, index)).show();
    }

    /**
     * Choosing an income category while the category filter preference is off opens the
     * subscription screen and leaves the current category unchanged; any other choice becomes the
     * chip's category and the one saved.
     */
    private void onCategorySelected(List list, int index) {
                    if (((Category) list.get(index)).getType() == CategoryType.INCOME && !getAppPreferences().isCategoryFilterEnabled()) {
                        NavigationCache.categoryName = "ManageTransactionBottomSheet";
                        NavigationCache.categoryIcon = "update_data";
                        NavigationCache.categoryColor = "change_category";
                        navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                    } else {
                        ManageTransactionViewModel viewModel = getViewModel();
                        Category category = (Category) list.get(index);
                        category.getClass();
                        // setValue needs the main thread, which the dialog's click callback runs
                        // on.
                        viewModel.viewEvent.setValue(category);
                    }
    }

    /**
     * Every preference lookup in the sheet goes through here, and it throws if called before
     * injection.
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
     * Throws until onViewCreated has assigned the view model, so no listener or observer may run
     * before that.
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
        // Dropping the binding releases the destroyed views; the next onCreateView builds a new
        // one.
        this.binding = null;
    }
}
