/*
 * Bottom sheet for creating or editing a category. onCreateView inflates the layout and checks
 * that each required child view exists before binding it; onViewCreated then gets
 * ManageCategoryViewModel, wires observers, listeners and the NavigationCache callbacks, and loads
 * either the category to edit or the category list for a new one. Mode, category type and id come
 * from the arguments that Companion.newInstance stores. The binding exists only from onCreateView
 * until onDestroyView, which also resets the NavigationCache callbacks.
 */
package org.fennora.justexpenses.features.shared.manage_category;

import java.util.Random;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt$afterTextChanged$1;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.BSManageCategoryBinding;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.CategoryClickListener;
import unnamed.CategoryEditAction;
import unnamed.ClickCallback;
import unnamed.ManageCategoryClickListener;
import unnamed.SelectionListener;
import unnamed.ViewLookup;

public final class ManageCategoryBottomSheet extends BaseDaggerBottomSheet {

    public BSManageCategoryBinding binding;

    public ManageCategoryViewModel viewModel;

    public AppPreferences appPreferences;

    public Navigation navigation;

    @Override
    public final boolean isNumberFormatSheet() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; returning the root lets the fragment attach
        // it to its container.
        View view = LayoutInflater.from(getContext()).inflate(2131558438, null, false);
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null the chain falls through with that id still held; for example, if the first chip is
        // found and the second is not, the message names the second chip.
        int missingId = 2131361872;
        AppCompatTextView titleText = (AppCompatTextView) ViewLookup.findChildViewById(view, 2131361872);
        if (titleText != null) {
            missingId = 2131361939;
            if ((Chip) ViewLookup.findChildViewById(view, 2131361939) != null) {
                missingId = 2131361940;
                if ((Chip) ViewLookup.findChildViewById(view, 2131361940) != null) {
                    missingId = 2131361942;
                    Chip actionChip = (Chip) ViewLookup.findChildViewById(view, 2131361942);
                    if (actionChip != null) {
                        missingId = 2131361962;
                        Chip extraChip = (Chip) ViewLookup.findChildViewById(view, 2131361962);
                        if (extraChip != null) {
                            missingId = 2131362090;
                            AppCompatEditText nameInput = (AppCompatEditText) ViewLookup.findChildViewById(view, 2131362090);
                            if (nameInput != null) {
                                missingId = 2131362121;
                                FrameLayout emojiFrame = (FrameLayout) ViewLookup.findChildViewById(view, 2131362121);
                                if (emojiFrame != null) {
                                    missingId = 2131362122;
                                    FrameLayout iconFrame = (FrameLayout) ViewLookup.findChildViewById(view, 2131362122);
                                    if (iconFrame != null) {
                                        missingId = 2131362123;
                                        if ((FrameLayout) ViewLookup.findChildViewById(view, 2131362123) != null) {
                                            missingId = 2131362124;
                                            FrameLayout updateOnlyFrame = (FrameLayout) ViewLookup.findChildViewById(view, 2131362124);
                                            if (updateOnlyFrame != null) {
                                                missingId = 2131362191;
                                                Button actionButton = (Button) ViewLookup.findChildViewById(view, 2131362191);
                                                if (actionButton != null) {
                                                    missingId = 2131362239;
                                                    View updateOnlyView = ViewLookup.findChildViewById(view, 2131362239);
                                                    if (updateOnlyView != null) {
                                                        missingId = 2131362429;
                                                        View lockOverlay = ViewLookup.findChildViewById(view, 2131362429);
                                                        if (lockOverlay != null) {
                                                            missingId = 2131362685;
                                                            ChipGroup typeChipGroup = (ChipGroup) ViewLookup.findChildViewById(view, 2131362685);
                                                            if (typeChipGroup != null) {
                                                                missingId = 2131362692;
                                                                View footerView = ViewLookup.findChildViewById(view, 2131362692);
                                                                if (footerView != null) {
                                                                    // Reached only when every lookup succeeded; the cast
                                                                    // requires the layout's root to be a LinearLayout.
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    binding = BSManageCategoryBinding.bind(root);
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
                        }
                    }
                }
            }
        }
        // Any null lookup ends here; getResourceName turns the numeric id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewModelProvider.Factory factory = getViewModelProvider();
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        // The provider uses this sheet's own ViewModelStore with the factory from
        // getViewModelProvider and the default creation extras, so the model belongs to this
        // fragment's store.
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ManageCategoryViewModel.class);
        String className = modelClass.getQualifiedName();
        // getQualifiedName is null for local and anonymous classes; otherwise the key built next
        // has the same form as the default key ViewModelProvider uses for a class.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), ManageCategoryViewModel.class);

        // Both observers are tied to the view lifecycle owner, so they stop when the view is
        // destroyed; the ViewModel must already have non-null LiveData fields here.
        getViewModel().titleLiveData.observe(getViewLifecycleOwner(),
                new CallbackObserver(new CategoryEditAction(this, 4)));

        getViewModel().closeEventLiveData.observe(getViewLifecycleOwner(),
                new CallbackObserver(new CategoryEditAction(this, 1)));

        // Arguments hold enum ordinals, so the order of constants in ManageMode and CategoryType
        // must stay fixed; a missing key gives 0, the first constant, an out-of-range ordinal
        // throws ArrayIndexOutOfBoundsException, and a sheet built without arguments throws
        // NullPointerException.
        ManageMode mode = ManageMode.values()[getArguments().getInt("arg_input_mode", 0)];
        CategoryType type = CategoryType.values()[getArguments().getInt("arg_category_type", 0)];
        int categoryId = getArguments().getInt("arg_category_id");

        // Only update mode changes the title and shows the two extra views; create mode leaves
        // them as the layout defines.
        if (mode == ManageMode.MODE_UPDATE) {
            binding.titleText.setText(2131951735);
            binding.viewFirst.setVisibility(View.VISIBLE);
            binding.frameFourth.setVisibility(View.VISIBLE);
        }

        // NavigationCache fields are static and these callbacks hold this sheet, which is why
        // onDestroyView replaces them.
        NavigationCache.onColorClicked = new CategoryEditAction(this, 0);

        NavigationCache.onIconClicked = new CategoryEditAction(this, 2);

        // The view is shown or hidden from the negated preference, read once when the view is
        // created.
        binding.viewSecond.setVisibility(ExtensionsKt.visibilityOf(!appPreferences.isCategoryFilterEnabled()));

        binding.actionButton.setOnClickListener(new ManageCategoryClickListener(this, 0));

        binding.nameEditText.addTextChangedListener(new ExtensionsKt$afterTextChanged$1(
                new CategoryEditAction(this, 3)));

        binding.frameFirst.setOnClickListener(new ManageCategoryClickListener(this, 1));

        binding.frameSecond.setOnClickListener(new ManageCategoryClickListener(this, 2));

        binding.chipThird.setOnClickListener(new CategoryClickListener(2, this, mode));

        binding.chipGroup.setOnCheckedChangeListener(new SelectionListener(13, this));

        binding.viewSecond.setOnClickListener(new ManageCategoryClickListener(this, 3));

        // load the category to edit, or all categories when creating a new one
        ManageCategoryViewModel model = getViewModel();
        // The mode is stored on the model before the load starts.
        model.mode = mode;
        CategoryRepo categoryRepo = model.categoryRepo;
        // Update mode loads one category by id and posts it to titleLiveData, where the observer
        // registered above receives it; the return skips the create path.
        if (mode == ManageMode.MODE_UPDATE) {
            Single categoryOp = categoryRepo.getCategoryById(categoryId);
            ConsumerSingleObserver categoryObserver = new ConsumerSingleObserver(
                    new SelectionListener(22, (ClickCallback) value -> {
                        model.titleLiveData.postValue(value);
                        return null;
                    }),
                    new SelectionListener(14, null));
            categoryOp.subscribe(categoryObserver);
            // The observer is itself the disposable, added so it can be disposed with the model's
            // other subscriptions.
            model.disposables.add(categoryObserver);
            return;
        }
        // Create mode loads all categories and maps the result through onLoaded; the callback
        // below then receives that mapped value.
        Single categoriesOp = categoryRepo.getAllCategories();
        SelectionListener onLoaded = new SelectionListener(15, null);
        ConsumerSingleObserver categoriesObserver = new ConsumerSingleObserver(
                new SelectionListener(16, (ClickCallback) arg -> {
                    CategoryType categoryType = type;
                    ManageCategoryViewModel manageCategoryViewModel = model;
                    // The cast requires onLoaded to produce an Integer; the new category gets a
                    // random icon index from 0 to 139 and a random palette entry, for example an
                    // index from 0 to 9 when categoryColors has 10 entries.
                    Integer position = (Integer) arg;
                    Category category = new Category();
                    Random random = new Random();
                    category.setIconIndex(random.nextInt(140));
                    category.setColor(AppUtils.getPaletteColor(new Random().nextInt(AppConstants.categoryColors.length)));
                    // getClass works as a null check, so a null position throws here before
                    // setPosition.
                    position.getClass();
                    category.setPosition(position);
                    category.setType(categoryType);
                    manageCategoryViewModel.titleLiveData.postValue(category);
                    return null;
                }),
                new SelectionListener(17, null));
        // Wraps subscribe the way RxJava does: a NullPointerException passes through as is,
        // throwIfFatal rethrows fatal errors, and any other error is reported to RxJavaPlugins and
        // then rethrown as a NullPointerException carrying it as its cause.
        try {
            categoriesOp.map(onLoaded).subscribe(categoriesObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException(
                    "Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
        // Added only after subscribe returns normally.
        model.disposables.add(categoriesObserver);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both callbacks become no-ops returning null, so later calls no longer reach this sheet
        // after its view is gone.
        NavigationCache.onColorClicked = it -> null;
        NavigationCache.onIconClicked = it -> null;
        // Cleared so the destroyed views are not held; binding must not be used after this point.
        binding = null;
    }

    public final ManageCategoryViewModel getViewModel() {
        return viewModel;
    }

    public static final class Companion {

        /**
         * Stores the mode and type as ordinals together with the id, under the same keys that
         * onViewCreated reads back, so the keys on both sides must match.
         */
        public static ManageCategoryBottomSheet newInstance(ManageMode mode, CategoryType categoryType,
                                                            int categoryId)
        {
            final Bundle showConfig = new Bundle();
            final ManageCategoryBottomSheet bsManageCategory = new ManageCategoryBottomSheet();

            showConfig.putInt("arg_input_mode", mode.ordinal());
            showConfig.putInt("arg_category_id", categoryId);
            showConfig.putInt("arg_category_type", categoryType.ordinal());

            bsManageCategory.setArguments(showConfig);
            return bsManageCategory;
        }
    }

}
