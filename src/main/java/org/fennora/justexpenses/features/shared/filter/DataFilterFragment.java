/*
 * Runs a screen that loads the cached navigation filter and then, depending on the filter type in
 * its arguments, either navigates back or starts a CSV export. onCreateView inflates the layout
 * and checks that each required child view exists. It then binds, gets a fragment-scoped
 * DataFilterViewModel and an activity-scoped MultiChoiceViewModel, and subscribes to their
 * LiveData with the view lifecycle. It also sets click listeners and section visibility from the
 * DataFilterOption. onViewCreated points the view model's filter manager at
 * NavigationCache.filter, pushes each set part to its LiveData and refreshes transactions.
 * viewModel must be assigned by onCreateView before onViewCreated or getViewModel run, and binding
 * is valid only until onDestroyView.
 */
package org.fennora.justexpenses.features.shared.filter;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManagerImpl;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.model.DateRangeKt;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.FFilterBinding;
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager;
import org.fennora.justexpenses.features.settings.export_import.ExportType;
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.DataFilterCallback;
import unnamed.DataFilterClickListener;
import unnamed.DataFilterResetListener;
import unnamed.du2;

public final class DataFilterFragment extends BaseFragment {
    /**
     * Non-null only from the bind call in onCreateView until onDestroyView; code running after the
     * view is destroyed must not read it.
     */
    public FFilterBinding binding;
    public DataTransferManager dataTransferManager;
    /**
     * Read only by onPrimaryAction in FILTER mode, which throws
     * UninitializedPropertyAccessException if nothing has set it by then.
     */
    public Navigation navigation;
    public Uri exportUri;
    /**
     * Comes from the activity's ViewModelStore, so it outlives this fragment's view and is the
     * same instance other fragments get from that store under the same default key.
     */
    public MultiChoiceViewModel multiChoiceViewModel;
    /**
     * Created in the constructor so the launcher is registered before the fragment starts, which
     * registerForActivityResult requires; onPrimaryAction later calls launch on it.
     */
    public final ActivityResultLauncher exportLauncher;
    /**
     * Set on each onCreateView from the fragment's own ViewModelStore, so the same instance
     * survives view recreation while the fragment lives; read through getViewModel.
     */
    public DataFilterViewModel viewModel;

    public DataFilterFragment() {
        // onCreateView overrides the default inflation and inflates this same layout id itself.
        super(2131558488);

        // Launcher for creating the exported CSV document
        final ActivityResultContracts.CreateDocument contract = new ActivityResultContracts.CreateDocument("text/comma-separated-values");
        // CreateDocument hands back the Uri the user picked, or null when the picker is cancelled,
        // and that result goes to DataFilterResetListener.
        this.exportLauncher = this.registerForActivityResult(contract, new DataFilterResetListener(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive, for example on the back stack; onCreateView binds a fresh one if the view
        // is recreated.
        this.binding = null;
    }

    /**
     * Runs after onCreateView on every view creation, so the manager is pointed at the cached
     * filter again each time the view is rebuilt.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DataFilterViewModel vm;
        // getViewModel throws if onCreateView did not assign viewModel; the lifecycle calls
        // onCreateView first, so this read relies on that order.
        vm = this.getViewModel();
        // The filter comes from the static NavigationCache, not from this fragment's arguments.
        Filter filter = NavigationCache.filter;
        DataFilterOption filterOption = getFilterOption();
        // Result counting in the view model follows resultCountEnabled, the same flag that shows
        // or hides the count text in onCreateView.
        vm.refreshEnabled = filterOption.resultCountEnabled;
        DataFilterManagerImpl filterManager = vm.filterManager;
        // The manager gets the cached object itself, not a copy, so writes through
        // filterManager.filter, such as the sort choice from the bottom sheet listener, also
        // change NavigationCache.filter while neither reference is replaced.
        filterManager.filter = filter;
        // Each LiveData is set only when the manager reports that part of the filter as present; a
        // part that is not present leaves its LiveData untouched.
        if (filterManager.hasMillisRange())
            vm.amountRangeLiveData.setValue(filterManager.filter.timeBounds);
        if (DateRangeKt.hasNonZeroBound(filterManager.filter.dateRange))
            vm.dateRangeLiveData.setValue(filterManager.filter.dateRange);
        // Selected categories go in as the filter holds them, while the category type LiveData
        // gets the ids computed by getCategoryTypeIds.
        if (filterManager.hasCategories())
            vm.transactionsLiveData.setValue(filterManager.filter.selectedCategories);
        if (filterManager.hasCategoryTypeFilter())
            vm.categoryTypeLiveData.setValue(filterManager.getCategoryTypeIds());
        // Unlike the parts above, the sort type is pushed every time, so the sort type observer
        // always gets a value once the view is created.
        vm.sortTypeLiveData.setValue(filter.sortType);
        // Comes last so the refresh runs against the filter just assigned to the manager.
        vm.refreshTransactions();
    }

    public final void onPrimaryAction() {
        Navigation navigation;
        // In FILTER mode the primary action only leaves the screen; in every other mode it starts
        // the CSV export, whose result goes to the callback registered in the constructor.
        if (getFilterOption().filterType == DataFilterType.FILTER) {
            navigation = this.navigation;
            if (navigation != null) {
                // Returning right after navigating keeps the export path below from running in
                // FILTER mode.
                navigation.navigateTo(NavigationDestination.BACK);
                return;
            }
            // The helper always throws, so the throw null after it only ends this path and is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("navigation");
            throw null;
        }

        // The name from getExportFileName is only the title the document picker suggests; the user
        // can change it and picks the location.
        String file = AppUtils.getExportFileName(ExportType.CSV);
        this.exportLauncher.launch(file);
    }

    /**
     * Reads the DataFilterOption stored under arg_filter_option and falls back to DEFAULT_OPTION
     * when there are no arguments or the key holds nothing. The bundle is read again on every
     * call, and onCreateView calls this several times.
     */
    public final DataFilterOption getFilterOption() {
        DataFilterOption option;
        // API 33 added the class-checked getParcelable overload; older versions use the untyped
        // call and a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                option = arguments.getParcelable("arg_filter_option", DataFilterOption.class);
                if (option != null)
                    return option;
            }
            Parcelable.Creator<DataFilterOption> creator = DataFilterOption.CREATOR;
            // Both API paths return the same default, so a missing argument behaves the same on
            // every version.
            return DataFilterOption.DEFAULT_OPTION;
        }

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            option = (DataFilterOption) arguments.getParcelable("arg_filter_option");
            if (option != null)
                return option;
        }

        Parcelable.Creator<DataFilterOption> creator = DataFilterOption.CREATOR;
        return DataFilterOption.DEFAULT_OPTION;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null while onCreateView has
     * not yet assigned the view model, for example when the bottom sheet listener calls it.
     */
    public final DataFilterViewModel getViewModel() {
        DataFilterViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    /**
     * Returns the bound root or throws: NullPointerException for a missing required view,
     * IllegalArgumentException when a view model class has no qualified name. View models,
     * observers and listeners are all set up here, before onViewCreated runs.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String missingId;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(2131558488, container, false);

        // viewId always holds the id being checked. When any lookup returns null, the nested ifs
        // fall through to the end of the method, which reports that id by resource name. The
        // checks run in a fixed order and stop at the first missing view.
        int viewId = 2131361849;
        // Some lookups are only tested against null and then dropped; those views are still
        // required for the screen to load.
        if ((ImageButton) du2.p(inflate, viewId) != null) {
            viewId = 2131361915;
            MaterialButton btDecline = (MaterialButton) du2.p(inflate, viewId);
            if (btDecline != null) {
                viewId = 2131361929;
                MaterialButton btExport = (MaterialButton) du2.p(inflate, viewId);
                if (btExport != null) {
                    viewId = 2131361930;
                    MaterialButton btFilter = (MaterialButton) du2.p(inflate, viewId);
                    if (btFilter != null) {
                        viewId = 2131362015;
                        CardView cardAmountRange = (CardView) du2.p(inflate, viewId);
                        if (cardAmountRange != null) {
                            viewId = 2131362017;
                            CardView cardCategories = (CardView) du2.p(inflate, viewId);
                            if (cardCategories != null) {
                                viewId = 2131362018;
                                CardView cardCategoryType = (CardView) du2.p(inflate, viewId);
                                if (cardCategoryType != null) {
                                    viewId = 2131362021;
                                    CardView cardDateRange = (CardView) du2.p(inflate, viewId);
                                    if (cardDateRange != null) {
                                        viewId = 2131362029;
                                        CardView cardSortBy = (CardView) du2.p(inflate, viewId);
                                        if (cardSortBy != null) {
                                            viewId = 2131362139;
                                            if ((ImageButton) du2.p(inflate, viewId) != null) {
                                                viewId = 2131362161;
                                                if ((ImageButton) du2.p(inflate, viewId) != null) {
                                                    viewId = 2131362162;
                                                    if ((ImageButton) du2.p(inflate, viewId) != null) {
                                                        viewId = 2131362252;
                                                        LinearLayoutCompat llFooter = (LinearLayoutCompat) du2.p(inflate, viewId);
                                                        if (llFooter != null) {
                                                            viewId = 2131362587;
                                                            MaterialToolbar toolbar = (MaterialToolbar) du2.p(inflate, viewId);
                                                            if (toolbar != null) {
                                                                viewId = 2131362608;
                                                                AppCompatTextView tvDateRange = (AppCompatTextView) du2.p(inflate, viewId);
                                                                if (tvDateRange != null) {
                                                                    viewId = 2131362609;
                                                                    if ((AppCompatTextView) du2.p(inflate, viewId) != null) {
                                                                        viewId = 2131362613;
                                                                        AppCompatTextView tvCategoryType = (AppCompatTextView) du2.p(inflate, viewId);
                                                                        if (tvCategoryType != null) {
                                                                            viewId = 2131362614;
                                                                            if ((AppCompatTextView) du2.p(inflate, viewId) != null) {
                                                                                viewId = 2131362617;
                                                                                AppCompatTextView tvSortBy = (AppCompatTextView) du2.p(inflate, viewId);
                                                                                if (tvSortBy != null) {
                                                                                    viewId = 2131362618;
                                                                                    if ((AppCompatTextView) du2.p(inflate, viewId) != null) {
                                                                                        viewId = 2131362629;
                                                                                        AppCompatTextView tvCategories = (AppCompatTextView) du2.p(inflate, viewId);
                                                                                        if (tvCategories != null) {
                                                                                            viewId = 2131362630;
                                                                                            if ((AppCompatTextView) du2.p(inflate, viewId) != null) {
                                                                                                viewId = 2131362668;
                                                                                                AppCompatTextView tvAmountRange = (AppCompatTextView) du2.p(inflate, viewId);
                                                                                                if (tvAmountRange != null) {
                                                                                                    viewId = 2131362669;
                                                                                                    if ((AppCompatTextView) du2.p(inflate, viewId) != null) {
                                                                                                        viewId = 2131362684;
                                                                                                        AppCompatTextView tvResultCount = (AppCompatTextView) du2.p(inflate, viewId);
                                                                                                        if (tvResultCount != null) {
                                                                                                            // bind runs only after every lookup above has
                                                                                                            // succeeded.
                                                                                                            this.binding = FFilterBinding.bind(inflate);

                                                                                                            ViewModelProvider.Factory factory = this.getViewModelProvider();
                                                                                                            ViewModelStore store = this.getViewModelStore();
                                                                                                            CreationExtras extras = this.getDefaultViewModelCreationExtras();
                                                                                                            // Fragment-scoped provider: the fragment's own store
                                                                                                            // and creation extras, with the factory from
                                                                                                            // getViewModelProvider.
                                                                                                            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                                                                                                            // The KClass is used only to read the qualified name
                                                                                                            // for the key.
                                                                                                            KClass viewModelClass = Reflection.getOrCreateKotlinClass(DataFilterViewModel.class);
                                                                                                            String viewModelName = viewModelClass.getQualifiedName();
                                                                                                            // The key is the default key prefix plus the
                                                                                                            // qualified name, so other code asking this store
                                                                                                            // for the class by its default key gets the same
                                                                                                            // instance. A null qualified name, which local and
                                                                                                            // anonymous classes have, ends at the throw further
                                                                                                            // down.
                                                                                                            if (viewModelName != null) {
                                                                                                                this.viewModel = provider.get(
                                                                                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelName), DataFilterViewModel.class);

                                                                                                                // Shared with the multi choice screen through the hosting activity
                                                                                                                FragmentActivity activity = this.requireActivity();
                                                                                                                // The factory is the fragment's
                                                                                                                // getViewModelProvider, but the store and extras are
                                                                                                                // the activity's, so the instance is kept by the
                                                                                                                // activity and shared with other users of that
                                                                                                                // store.
                                                                                                                ViewModelProvider.Factory activityFactory = this.getViewModelProvider();
                                                                                                                ViewModelStore activityStore = activity.getViewModelStore();
                                                                                                                CreationExtras activityExtras = activity.getDefaultViewModelCreationExtras();
                                                                                                                ViewModelProvider activityProvider = new ViewModelProvider(activityStore, activityFactory, activityExtras);
                                                                                                                KClass multiChoiceClass = Reflection.getOrCreateKotlinClass(MultiChoiceViewModel.class);
                                                                                                                String multiChoiceName = multiChoiceClass.getQualifiedName();
                                                                                                                if (multiChoiceName != null) {
                                                                                                                    // Same key scheme as the fragment view model, but
                                                                                                                    // looked up in the activity store.
                                                                                                                    this.multiChoiceViewModel = activityProvider.get(
                                                                                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(multiChoiceName), MultiChoiceViewModel.class);

                                                                                                                    LiveData lAmount = this.getViewModel().amountRangeLiveData;
                                                                                                                    // Every observer uses the view lifecycle owner, so
                                                                                                                    // it stops receiving values when the view is
                                                                                                                    // destroyed, and the next onCreateView registers
                                                                                                                    // fresh ones without piling up observers on old
                                                                                                                    // views.
                                                                                                                    LifecycleOwner oAmount = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cAmount =
                                                                                                                            new DataFilterCallback(this, 0);
                                                                                                                    // Each LiveData gets its own DataFilterCallback,
                                                                                                                    // built with this fragment and a distinct integer,
                                                                                                                    // and wrapped in the adapter that forwards every
                                                                                                                    // value to it.
                                                                                                                    lAmount.observe(oAmount, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cAmount));

                                                                                                                    LiveData lDate = this.getViewModel().dateRangeLiveData;
                                                                                                                    LifecycleOwner oDate = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cDate =
                                                                                                                            new DataFilterCallback(this, 1);
                                                                                                                    lDate.observe(oDate, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cDate));

                                                                                                                    // transactionsLiveData is the one onViewCreated
                                                                                                                    // fills with selected categories; categoriesLiveData
                                                                                                                    // further down is a separate field with its own
                                                                                                                    // callback.
                                                                                                                    LiveData lCategories = this.getViewModel().transactionsLiveData;
                                                                                                                    LifecycleOwner oCategories = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cCategories =
                                                                                                                            new DataFilterCallback(this, 5);
                                                                                                                    lCategories.observe(oCategories, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cCategories));

                                                                                                                    LiveData lType = this.getViewModel().categoryTypeLiveData;
                                                                                                                    LifecycleOwner oType = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cType =
                                                                                                                            new DataFilterCallback(this, 6);
                                                                                                                    lType.observe(oType, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cType));

                                                                                                                    // sortByLiveData and sortTypeLiveData are separate
                                                                                                                    // streams with separate callbacks; the bottom
                                                                                                                    // sheet's sort choice posts to sortTypeLiveData,
                                                                                                                    // which is observed further down.
                                                                                                                    LiveData lSortType = this.getViewModel().sortByLiveData;
                                                                                                                    LifecycleOwner oSortType = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cSortType =
                                                                                                                            new DataFilterCallback(this, 7);
                                                                                                                    lSortType.observe(oSortType, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cSortType));

                                                                                                                    // resultCountLiveData is observed whatever the
                                                                                                                    // option says; only the count text's visibility
                                                                                                                    // depends on resultCountEnabled.
                                                                                                                    LiveData lCount = this.getViewModel().resultCountLiveData;
                                                                                                                    LifecycleOwner oCount = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cCount =
                                                                                                                            new DataFilterCallback(this, 8);
                                                                                                                    lCount.observe(oCount, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cCount));

                                                                                                                    LiveData lFilterType = this.getViewModel().filterTypeLiveData;
                                                                                                                    LifecycleOwner oFilterType = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cFilterType =
                                                                                                                            new DataFilterCallback(this, 9);
                                                                                                                    lFilterType.observe(oFilterType, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cFilterType));

                                                                                                                    LiveData lSortValue = this.getViewModel().sortTypeLiveData;
                                                                                                                    LifecycleOwner oSortValue = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cSortValue =
                                                                                                                            new DataFilterCallback(this, 10);
                                                                                                                    lSortValue.observe(oSortValue, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cSortValue));

                                                                                                                    MultiChoiceViewModel mcvm = this.multiChoiceViewModel;
                                                                                                                    // The field was assigned just above, so this check
                                                                                                                    // passes on this path; it only guards the property
                                                                                                                    // read.
                                                                                                                    if (mcvm == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("multiChoiceViewModel");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // choiceEvents lives in the activity-scoped view
                                                                                                                    // model, so a value posted from another screen of
                                                                                                                    // the same activity reaches this observer once its
                                                                                                                    // view lifecycle is active, because LiveData
                                                                                                                    // delivers its latest value to an observer that
                                                                                                                    // becomes active.
                                                                                                                    LiveData lChoices = mcvm.choiceEvents;
                                                                                                                    LifecycleOwner oChoices = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cChoices =
                                                                                                                            new DataFilterCallback(this, 11);
                                                                                                                    lChoices.observe(oChoices, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cChoices));

                                                                                                                    LiveData lFilter = this.getViewModel().categoriesLiveData;
                                                                                                                    LifecycleOwner oFilter = this.getViewLifecycleOwner();
                                                                                                                    DataFilterCallback cFilter =
                                                                                                                            new DataFilterCallback(this, 12);
                                                                                                                    lFilter.observe(oFilter, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cFilter));

                                                                                                                    // The local copy is non-null here because bind
                                                                                                                    // assigned it above.
                                                                                                                    FFilterBinding binding = this.binding;
                                                                                                                    // The five cards and three buttons each get a
                                                                                                                    // DataFilterClickListener with a distinct integer
                                                                                                                    // from 0 to 7, and the toolbar navigation icon gets
                                                                                                                    // 8 below.
                                                                                                                    binding.cardView1.setOnClickListener(new DataFilterClickListener(this, 0));
                                                                                                                    binding.cardView4.setOnClickListener(new DataFilterClickListener(this, 1));
                                                                                                                    binding.cardView3.setOnClickListener(new DataFilterClickListener(this, 2));
                                                                                                                    binding.cardView2.setOnClickListener(new DataFilterClickListener(this, 3));
                                                                                                                    binding.cardView5.setOnClickListener(new DataFilterClickListener(this, 4));
                                                                                                                    binding.materialButton1.setOnClickListener(new DataFilterClickListener(this, 5));
                                                                                                                    binding.materialButton2.setOnClickListener(new DataFilterClickListener(this, 6));
                                                                                                                    binding.materialButton3.setOnClickListener(new DataFilterClickListener(this, 7));

                                                                                                                    // The title resource depends only on whether the
                                                                                                                    // filter type is FILTER; every other type gets the
                                                                                                                    // second title.
                                                                                                                    binding.toolbar.setTitle(this.getFilterOption().filterType == DataFilterType.FILTER ? 2131951839 : 2131951939);

                                                                                                                    // Visibility 0 is View.VISIBLE and 8 is View.GONE:
                                                                                                                    // FILTER mode hides the footer layout and shows
                                                                                                                    // materialButton1, and every other mode does the
                                                                                                                    // reverse. GONE also frees the hidden view's layout
                                                                                                                    // space.
                                                                                                                    if (this.getFilterOption().filterType == DataFilterType.FILTER) {
                                                                                                                        binding.linearLayout.setVisibility(8);
                                                                                                                        binding.materialButton1.setVisibility(0);
                                                                                                                    } else {
                                                                                                                        binding.linearLayout.setVisibility(0);
                                                                                                                        binding.materialButton1.setVisibility(8);
                                                                                                                    }

                                                                                                                    // The navigation icon uses the same listener class
                                                                                                                    // as the cards, with index 8.
                                                                                                                    binding.toolbar.setNavigationOnClickListener(new DataFilterClickListener(this, 8));
                                                                                                                    // Menu item clicks go to a new instance of the
                                                                                                                    // listener class that also receives the export
                                                                                                                    // result in the constructor.
                                                                                                                    binding.toolbar.setOnMenuItemClickListener(new DataFilterResetListener(this));

                                                                                                                    // Each card and the result count text follow one
                                                                                                                    // flag of the option through visibilityOf, so a
                                                                                                                    // narrower option shows fewer sections; the click
                                                                                                                    // listeners set above stay attached to hidden cards.
                                                                                                                    DataFilterOption option = this.getFilterOption();
                                                                                                                    binding.cardView1.setVisibility(ExtensionsKt.visibilityOf(option.amountRangeEnabled));
                                                                                                                    binding.cardView4.setVisibility(ExtensionsKt.visibilityOf(option.dateRangeEnabled));
                                                                                                                    binding.cardView3.setVisibility(ExtensionsKt.visibilityOf(option.categoryTypeEnabled));
                                                                                                                    binding.cardView2.setVisibility(ExtensionsKt.visibilityOf(option.categoriesEnabled));
                                                                                                                    binding.cardView5.setVisibility(ExtensionsKt.visibilityOf(option.sortByEnabled));
                                                                                                                    binding.textView11.setVisibility(ExtensionsKt.visibilityOf(option.resultCountEnabled));

                                                                                                                    // The bound root is returned, and onViewCreated
                                                                                                                    // receives it next.
                                                                                                                    FrameLayout root = binding.getRoot();
                                                                                                                    return root;
                                                                                                                }
                                                                                                                // Reached when MultiChoiceViewModel has no qualified
                                                                                                                // name; by then viewModel has already been assigned.
                                                                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                                            }
                                                                                                            // Reached when DataFilterViewModel has no qualified
                                                                                                            // name, before any observer or listener is attached.
                                                                                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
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

        // Reached only when a required lookup returned null. viewId still holds that lookup's id,
        // so the message names the first missing view. For example, if the toolbar lookup fails,
        // viewId is the toolbar's id and no later view is checked.
        missingId = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declares no members, so it holds no constants or factory methods for the fragment.
     */
    public static final class Companion {
    }
}
