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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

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

import unnamed.DataFilterCallback;
import unnamed.DataFilterClickListener;
import unnamed.DataFilterResetListener;
import unnamed.a4;
import unnamed.bu;
import unnamed.dn0;
import unnamed.du2;
import unnamed.ez0;
import unnamed.fi0;
import unnamed.h91;
import unnamed.jn1;
import unnamed.rj0;
import unnamed.rn1;
import unnamed.sq;
import unnamed.ss0;
import unnamed.vd2;
import unnamed.x1;
import unnamed.xd2;

/**
 * Screen that edits the shared Filter or exports with it, depending on the DataFilterOption in its
 * arguments. In FILTER mode the primary action only goes back. In any other mode it starts a CSV
 * export.
 */
public final class DataFilterFragment extends BaseFragment {
    /**
     * Set in y() and cleared in A(), so it is null outside that span.
     */
    public FFilterBinding binding;
    public DataTransferManager dataTransferManager;
    public Navigation navigation;
    public Uri exportUri;
    public MultiChoiceViewModel multiChoiceViewModel;
    /**
     * Final and assigned in the constructor, so it exists before any view is created and
     * onPrimaryAction can always launch it.
     */
    public final fi0 exportLauncher;
    public DataFilterViewModel viewModel;

    public DataFilterFragment() {
        // The same value is inflated in y(). Keep the two in step.
        super(2131558488);

        // Launcher for creating the exported CSV document
        final a4 contract = new a4("text/comma-separated-values");
        // The export result goes to a DataFilterResetListener, the same class that handles toolbar
        // menu clicks in y().
        this.exportLauncher = (fi0) this.L(new DataFilterResetListener(this), contract);
    }

    @Override
    public final void A() {
        // super.A() runs first, then the binding reference is dropped so the fragment no longer
        // holds the inflated views. Code that reads binding without a null check must not run
        // after this.
        super.A();
        this.binding = null;
    }

    @Override
    public final void I(View view, Bundle savedInstanceState) {
        DataFilterViewModel vm;
        vm = this.getViewModel();
        Filter filter = NavigationCache.filter;
        DataFilterOption filterOption = getFilterOption();
        // Result-count refresh follows the same flag that shows tvResultCount in y(), so counts
        // are computed only when they are visible.
        vm.refreshEnabled = filterOption.resultCountEnabled;
        DataFilterManagerImpl filterManager = vm.filterManager;
        // Must come before the has* checks below, because they all read filterManager.filter.
        filterManager.filter = filter;
        // Optional parts are pushed only when present, so an unset part leaves its live data
        // untouched. The sort type below is always pushed.
        if (filterManager.hasMillisRange())
            vm.amountRangeLiveData.i(filterManager.filter.timeBounds);
        if (DateRangeKt.hasNonZeroBound(filterManager.filter.dateRange))
            vm.dateRangeLiveData.i(filterManager.filter.dateRange);
        if (filterManager.hasCategories())
            vm.omittedCategories.i(filterManager.filter.selectedCategories);
        if (filterManager.hasCategoryTypeFilter())
            vm.categoryTypeLiveData.i(filterManager.getCategoryTypeIds());
        vm.sortTypeLiveData.i(filter.sortType);
        // Runs last, after every input above is in place.
        vm.refreshTransactions();
    }

    /**
     * In FILTER mode the edits already sit in the manager's Filter, so going back is enough. A
     * null navigation ends in throw null instead of a silent no-op.
     */
    public final void onPrimaryAction() {
        Navigation navigation;
        // The same filterType test decides the title and footer in y(). Keep them consistent.
        if (getFilterOption().filterType == DataFilterType.FILTER) {
            navigation = this.navigation;
            if (navigation != null) {
                navigation.navigateTo(NavigationDestination.BACK);
                return;
            }
            ss0.K("navigate");
            throw null;
        }

        // Reached only in non-FILTER modes. The name is built for the CSV type to match the
        // launcher's text/comma-separated-values document.
        String file = AppUtils.getExportFileName(ExportType.CSV);
        this.exportLauncher.a(file);
    }

    /**
     * Re-reads the arguments on every call and never returns null. A missing Bundle or a missing
     * "arg_filter_option" key gives DataFilterOption.DEFAULT_OPTION.
     */
    public final DataFilterOption getFilterOption() {
        DataFilterOption option;
        // API 33 and up use the typed getParcelable(key, Class). Older versions only have the
        // untyped form, hence the cast in the second branch.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = this.q;
            if (arguments != null) {
                option = arguments.getParcelable("arg_filter_option", DataFilterOption.class);
                if (option != null)
                    return option;
            }
            Parcelable.Creator<DataFilterOption> creator = DataFilterOption.CREATOR;
            return DataFilterOption.DEFAULT_OPTION;
        }

        Bundle arguments = this.q;
        if (arguments != null) {
            option = (DataFilterOption) arguments.getParcelable("arg_filter_option");
            if (option != null)
                return option;
        }

        Parcelable.Creator<DataFilterOption> creator = DataFilterOption.CREATOR;
        return DataFilterOption.DEFAULT_OPTION;
    }

    /**
     * viewModel is assigned only in y(). Calling this earlier ends in throw null rather than
     * returning null.
     */
    public final DataFilterViewModel getViewModel() {
        DataFilterViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            ss0.K("viewModel");
            throw null;
        }
        return viewModel;
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String missingId;
        View inflate = inflater.inflate(2131558488, container, false);

        // viewId always holds the id being checked, so the report after the chain names the first
        // child that came back null. Some children are only checked for presence and are not kept
        // in the binding. Each cast must match the view type in the layout, or a
        // ClassCastException is thrown instead of that report.
        int viewId = 2131361849;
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
                                                                                                            // The root is cast to FrameLayout, so the layout's
                                                                                                            // top view must be one.
                                                                                                            this.binding = new FFilterBinding(
                                                                                                                    (FrameLayout) inflate,
                                                                                                                    btDecline,
                                                                                                                    btExport,
                                                                                                                    btFilter,
                                                                                                                    cardAmountRange,
                                                                                                                    cardCategories,
                                                                                                                    cardCategoryType,
                                                                                                                    cardDateRange,
                                                                                                                    cardSortBy,
                                                                                                                    llFooter,
                                                                                                                    toolbar,
                                                                                                                    tvDateRange,
                                                                                                                    tvCategoryType,
                                                                                                                    tvSortBy,
                                                                                                                    tvCategories,
                                                                                                                    tvAmountRange,
                                                                                                                    tvResultCount
                                                                                                            );

                                                                                                            vd2 factory = this.R();
                                                                                                            xd2 store = this.h();
                                                                                                            h91 extras = this.g();
                                                                                                            // Fragment-scoped: the store and extras come from
                                                                                                            // this fragment, so this model lives and dies with
                                                                                                            // it.
                                                                                                            jn1 provider = new jn1(store, factory, extras);
                                                                                                            sq viewModelClass = rn1.a(DataFilterViewModel.class);
                                                                                                            String viewModelName = viewModelClass.b();
                                                                                                            // The canonical name is null for local and anonymous
                                                                                                            // classes, which cannot be keyed this way.
                                                                                                            if (viewModelName != null) {
                                                                                                                // The key is the androidx default key plus the
                                                                                                                // canonical class name, so this resolves to the same
                                                                                                                // instance a default ViewModelProvider lookup
                                                                                                                // returns for this store.
                                                                                                                this.viewModel = (DataFilterViewModel) provider.q(viewModelClass,
                                                                                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(viewModelName));

                                                                                                                // Shared with the multi choice screen through the hosting activity
                                                                                                                bu activity = this.M();
                                                                                                                // The store and extras come from the activity, so
                                                                                                                // the instance is shared with other screens in it.
                                                                                                                // The factory still comes from this fragment.
                                                                                                                vd2 activityFactory = this.R();
                                                                                                                xd2 activityStore = activity.h();
                                                                                                                h91 activityExtras = activity.g();
                                                                                                                jn1 activityProvider = new jn1(activityStore, activityFactory, activityExtras);
                                                                                                                sq multiChoiceClass = rn1.a(MultiChoiceViewModel.class);
                                                                                                                String multiChoiceName = multiChoiceClass.b();
                                                                                                                if (multiChoiceName != null) {
                                                                                                                    this.multiChoiceViewModel = (MultiChoiceViewModel) activityProvider.q(multiChoiceClass,
                                                                                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(multiChoiceName));

                                                                                                                    // The int given to DataFilterCallback is all that
                                                                                                                    // tells these callbacks apart. Changing or reusing a
                                                                                                                    // number changes which handler receives a value. The
                                                                                                                    // date picker callback uses 13.
                                                                                                                    ez0 lAmount = this.getViewModel().amountRangeLiveData;
                                                                                                                    rj0 oAmount = this.o();
                                                                                                                    DataFilterCallback cAmount =
                                                                                                                            new DataFilterCallback(this, 0);
                                                                                                                    lAmount.e(oAmount, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cAmount));

                                                                                                                    ez0 lDate = this.getViewModel().dateRangeLiveData;
                                                                                                                    rj0 oDate = this.o();
                                                                                                                    DataFilterCallback cDate =
                                                                                                                            new DataFilterCallback(this, 1);
                                                                                                                    lDate.e(oDate, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cDate));

                                                                                                                    ez0 lCategories = this.getViewModel().omittedCategories;
                                                                                                                    rj0 oCategories = this.o();
                                                                                                                    DataFilterCallback cCategories =
                                                                                                                            new DataFilterCallback(this, 5);
                                                                                                                    lCategories.e(oCategories, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cCategories));

                                                                                                                    ez0 lType = this.getViewModel().categoryTypeLiveData;
                                                                                                                    rj0 oType = this.o();
                                                                                                                    DataFilterCallback cType =
                                                                                                                            new DataFilterCallback(this, 6);
                                                                                                                    lType.e(oType, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cType));

                                                                                                                    // sortByLiveData and sortTypeLiveData (below) are
                                                                                                                    // separate sources with separate handlers.
                                                                                                                    ez0 lSortType = this.getViewModel().sortByLiveData;
                                                                                                                    rj0 oSortType = this.o();
                                                                                                                    DataFilterCallback cSortType =
                                                                                                                            new DataFilterCallback(this, 7);
                                                                                                                    lSortType.e(oSortType, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cSortType));

                                                                                                                    ez0 lCount = this.getViewModel().resultCountLiveData;
                                                                                                                    rj0 oCount = this.o();
                                                                                                                    DataFilterCallback cCount =
                                                                                                                            new DataFilterCallback(this, 8);
                                                                                                                    lCount.e(oCount, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cCount));

                                                                                                                    ez0 lFilterType = this.getViewModel().filterTypeLiveData;
                                                                                                                    rj0 oFilterType = this.o();
                                                                                                                    DataFilterCallback cFilterType =
                                                                                                                            new DataFilterCallback(this, 9);
                                                                                                                    lFilterType.e(oFilterType, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cFilterType));

                                                                                                                    ez0 lSortValue = this.getViewModel().sortTypeLiveData;
                                                                                                                    rj0 oSortValue = this.o();
                                                                                                                    DataFilterCallback cSortValue =
                                                                                                                            new DataFilterCallback(this, 10);
                                                                                                                    lSortValue.e(oSortValue, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cSortValue));

                                                                                                                    MultiChoiceViewModel mcvm = this.multiChoiceViewModel;
                                                                                                                    // Can only trigger if the activity-scoped provider
                                                                                                                    // returned null.
                                                                                                                    if (mcvm == null) {
                                                                                                                        ss0.K("multiChoiceViewModel");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // choiceEvents comes from the activity-scoped model,
                                                                                                                    // so choices made on the multi-choice screen arrive
                                                                                                                    // here.
                                                                                                                    ez0 lChoices = mcvm.choiceEvents;
                                                                                                                    rj0 oChoices = this.o();
                                                                                                                    DataFilterCallback cChoices =
                                                                                                                            new DataFilterCallback(this, 11);
                                                                                                                    lChoices.e(oChoices, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cChoices));

                                                                                                                    ez0 lFilter = this.getViewModel().eventLiveData;
                                                                                                                    rj0 oFilter = this.o();
                                                                                                                    DataFilterCallback cFilter =
                                                                                                                            new DataFilterCallback(this, 12);
                                                                                                                    lFilter.e(oFilter, new DataFilterFragment$sam$androidx_lifecycle_Observer$0(cFilter));

                                                                                                                    FFilterBinding binding = this.binding;
                                                                                                                    // Numbers 0 to 8 each select a different handler in
                                                                                                                    // DataFilterClickListener and must not collide.
                                                                                                                    binding.cardAmountRange.setOnClickListener(new DataFilterClickListener(this, 0));
                                                                                                                    binding.cardDateRange.setOnClickListener(new DataFilterClickListener(this, 1));
                                                                                                                    binding.cardCategoryType.setOnClickListener(new DataFilterClickListener(this, 2));
                                                                                                                    binding.cardCategories.setOnClickListener(new DataFilterClickListener(this, 3));
                                                                                                                    binding.cardSortBy.setOnClickListener(new DataFilterClickListener(this, 4));
                                                                                                                    binding.btDecline.setOnClickListener(new DataFilterClickListener(this, 5));
                                                                                                                    binding.btExport.setOnClickListener(new DataFilterClickListener(this, 6));
                                                                                                                    binding.btFilter.setOnClickListener(new DataFilterClickListener(this, 7));

                                                                                                                    // Title and footer depend only on filterType. FILTER
                                                                                                                    // hides the footer and shows the decline button; any
                                                                                                                    // other type does the reverse. 8 is View.GONE and 0
                                                                                                                    // is View.VISIBLE.
                                                                                                                    binding.toolbar.setTitle(this.getFilterOption().filterType == DataFilterType.FILTER ? 2131951839 : 2131951939);

                                                                                                                    if (this.getFilterOption().filterType == DataFilterType.FILTER) {
                                                                                                                        binding.llFooter.setVisibility(8);
                                                                                                                        binding.btDecline.setVisibility(0);
                                                                                                                    } else {
                                                                                                                        binding.llFooter.setVisibility(0);
                                                                                                                        binding.btDecline.setVisibility(8);
                                                                                                                    }

                                                                                                                    binding.toolbar.setNavigationOnClickListener(new DataFilterClickListener(this, 8));
                                                                                                                    // Menu clicks go to the same listener class that
                                                                                                                    // receives the export result.
                                                                                                                    binding.toolbar.setOnMenuItemClickListener(new DataFilterResetListener(this));

                                                                                                                    // Cards and the result count are hidden per option
                                                                                                                    // flag. This does not touch llFooter or btDecline,
                                                                                                                    // which were set above.
                                                                                                                    DataFilterOption option = this.getFilterOption();
                                                                                                                    binding.cardAmountRange.setVisibility(ExtensionsKt.visibilityOf(option.amountRangeEnabled));
                                                                                                                    binding.cardDateRange.setVisibility(ExtensionsKt.visibilityOf(option.dateRangeEnabled));
                                                                                                                    binding.cardCategoryType.setVisibility(ExtensionsKt.visibilityOf(option.categoryTypeEnabled));
                                                                                                                    binding.cardCategories.setVisibility(ExtensionsKt.visibilityOf(option.categoriesEnabled));
                                                                                                                    binding.cardSortBy.setVisibility(ExtensionsKt.visibilityOf(option.sortByEnabled));
                                                                                                                    binding.tvResultCount.setVisibility(ExtensionsKt.visibilityOf(option.resultCountEnabled));

                                                                                                                    FrameLayout root = binding.rootView;
                                                                                                                    return root;
                                                                                                                }
                                                                                                                x1.g("Local and anonymous classes can not be ViewModels");
                                                                                                                return null;
                                                                                                            }
                                                                                                            x1.g("Local and anonymous classes can not be ViewModels");
                                                                                                            return null;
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

        // Reached only when some check in the chain found a null child.
        missingId = inflate.getResources().getResourceName(viewId);
        dn0.l("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static final class Companion {
    }
}
