/*
 * Shows the analytics detail screen for one category. onCreateView() inflates the layout and
 * builds the binding by looking up each required view in a fixed order. onViewCreated() then gets
 * the activity-scoped SummaryViewModel, selects the category passed in the arguments, and routes
 * each LiveData to a CategoryDetailsUpdater. It also sets up the time filter, search field, add
 * button, bar chart and transaction list. One preference, isCategoryFilterEnabled(), splits the
 * behaviour: when it is on, typed text becomes the view model's search query; when it is off, the
 * add button and any non-empty typed text write fixed strings to NavigationCache and open the
 * subscription screen. The calls run in the order onCreateView(), onViewCreated(), then onResume()
 * and onPause(), which attach and remove the text watcher.
 */
package org.fennora.justexpenses.features.analitycs.category_details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.charts.XAsisValueFormatter;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.view.MyYAxisRenderer;
import org.fennora.justexpenses.app.view.RoundedBarChart;
import org.fennora.justexpenses.app.view.XyMarkerView;
import org.fennora.justexpenses.databinding.CCategoryStatsBinding;
import org.fennora.justexpenses.databinding.CLastTransactionsBinding;
import org.fennora.justexpenses.databinding.CReportByPeriodBinding;
import org.fennora.justexpenses.databinding.FCategoryDetailBinding;
import org.fennora.justexpenses.features.analitycs.SummaryViewModel;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import timber.log.Timber;
import unnamed.CategoryDetailsUpdater;
import unnamed.PlainValueFormatter;
import unnamed.dn0;
import unnamed.du2;
import unnamed.tb2;

/**
 * Fragment whose view comes from the hand-written binding in onCreateView(); the lifecycle hooks
 * below rely on that binding being set before they run.
 */
public final class CategoryDetailsFragment extends BaseFragment {

    /**
     * Set only when onCreateView() finds every required view and cleared in onDestroyView(); code
     * that runs outside that window sees null.
     */
    public FCategoryDetailBinding binding;
    /**
     * Never assigned in this class; it must be set before onViewCreated() runs, since it and the
     * text watcher read it through appPreferences().
     */
    public AppPreferences appPreferences;
    /**
     * Set in onViewCreated() from R.string.category_details_title.
     */
    public String headerTitle;
    /**
     * The not-available text (headerTitle's string), shown where a value is missing.
     */
    public String naString;
    /**
     * Read through navigation() by both click listeners, the search layout's start icon and the
     * text watcher. It is not assigned in this class, so it must be set before any of those
     * handlers can fire.
     */
    public Navigation navigation;
    /**
     * Not assigned in this class; whatever it holds when onViewCreated() runs, null included, is
     * what the chart's x axis receives.
     */
    public XAsisValueFormatter xAxisFormatter;
    /**
     * Resolved from the theme in onViewCreated() before the chart setup that reads it, so the
     * colour lookups must stay ahead of the chart code.
     */
    public int textColor;
    /**
     * Resolved from the theme's outlineVariant colour just before it is handed to the x axis.
     */
    public int gridColor;
    /**
     * Scoped to the hosting activity's ViewModelStore, so any other caller in that activity asking
     * for SummaryViewModel under the same key gets this instance.
     */
    public SummaryViewModel viewModel;
    /**
     * Created in onViewCreated() with CategoryDetailsUpdater index 9 and set on the transaction
     * RecyclerView.
     */
    public ExpenseListAdapter transactionListAdapter;
    /**
     * Built in onViewCreated(); onResume() and onPause() pass this same instance, which is what
     * lets removeTextChangedListener() find the watcher that was added.
     */
    public TextWatcher textWatcher;

    /**
     * Passes the same layout id that onCreateView() inflates by itself.
     */
    public CategoryDetailsFragment() {
        super(R.layout.f_category_detail);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so that views are not reached through this field once this has run.
        binding = null;
    }

    /**
     * Every step here after the observers reads binding, so it relies on onCreateView() having
     * completed its full lookup path. The observers are tied to getViewLifecycleOwner(), so
     * LiveData drops them when the view is destroyed rather than when the fragment is.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // View model scoped to the hosting activity
        FragmentActivity activity = requireActivity();
        ViewModelProvider.Factory factory = getViewModelProvider();
        ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), factory, activity.getDefaultViewModelCreationExtras());
        // The key built here repeats ViewModelProvider's default form, the DefaultKey prefix plus
        // the qualified class name. That makes the result match an instance obtained through the
        // plain get(Class) call in the same activity.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SummaryViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // Kotlin reports no qualified name for local and anonymous classes, so no key could be
        // formed for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                SummaryViewModel.class);

        // Bundle.getInt() returns 0 when arg_category_id is absent, and that 0 is then passed to
        // selectCategory(). With no arguments at all, selectCategory() is not called and the
        // selection already held by the shared view model stands.
        Bundle args = getArguments();
        if (args != null) {
            int categoryId = args.getInt("arg_category_id");
            viewModel.selectCategory(categoryId);
        }

        // The integer given to CategoryDetailsUpdater picks which handler runs: 0 to 7 for these
        // observers, 8 for the time filter and 9 for the adapter, so each index must stay unique.
        viewModel.totalExpenses.observe(getViewLifecycleOwner(), new CategoryDetailsUpdater(this, 0)::invoke);

        viewModel.selectedCategoryDetails.observe(getViewLifecycleOwner(), new CategoryDetailsUpdater(this, 1)::invoke);

        viewModel.timeFilterTitle.observe(getViewLifecycleOwner(), new CategoryDetailsUpdater(this, 2)::invoke);

        viewModel.emptyState.observe(getViewLifecycleOwner(), new CategoryDetailsUpdater(this, 3)::invoke);

        viewModel.loading.observe(getViewLifecycleOwner(), new CategoryDetailsUpdater(this, 4)::invoke);

        viewModel.transactionsCount.observe(getViewLifecycleOwner(), new CategoryDetailsUpdater(this, 5)::invoke);

        viewModel.errorMessage.observe(getViewLifecycleOwner(), new CategoryDetailsUpdater(this, 6)::invoke);

        viewModel.searchQuery.observe(getViewLifecycleOwner(), new CategoryDetailsUpdater(this, 7)::invoke);

        // Loaded only after the view exists; naString reuses the same string.
        headerTitle = getString(R.string.category_details_title);
        naString = headerTitle;

        // The theme colours are read once per view creation, so a theme change is picked up when
        // the view is recreated.
        textColor = requireContext().getColor(R.color.md_theme_onSurface);
        gridColor = requireContext().getColor(R.color.md_theme_outlineVariant);

        // Time Filter Logic

        TimeFilterCustomLayout.bindWithDefaults(binding.timeFilterLayout, appPreferences().isCategoryFilterEnabled(),
                viewModel.timeFilterManager, new CategoryDetailsUpdater(this, 8)::invoke);

        // RecyclerView

        binding.lastTransactions.transactionsList.setNestedScrollingEnabled(false);

        // SearchInput

        binding.searchInput.setEnabled(appPreferences().isCategoryFilterEnabled());

        // Enabled state and focusability follow the same preference. When the preference is off,
        // the field takes no input and the add button shown in its place is the only way forward.
        binding.searchInput.setFocusable(appPreferences().isCategoryFilterEnabled());

        // AddButton

        binding.addButton.setVisibility(ExtensionsKt.visibilityOf(!appPreferences().isCategoryFilterEnabled()));

        // Covers the locked search field: opens the subscription screen.
        binding.addButton.setOnClickListener(v -> {
            // These three fixed strings are the same ones the text watcher writes. Both routes to
            // the subscription screen must keep them in step so that screen sees the same values
            // either way.
            NavigationCache.categoryName = "CategoryDetailsFragment";
            NavigationCache.categoryIcon = "advanced_filter";
            NavigationCache.categoryColor = "text_search";
            navigation().navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
        });

        // BarChart

        RoundedBarChart barChart = binding.reportByPeriod.barChart;

        // Turning scaling off stops pinch and double-tap zoom on the bar chart. The empty no-data
        // text leaves the chart blank until entries arrive.
        barChart.setScaleEnabled(false);
        barChart.setNoDataText("");
        barChart.getAxisRight().a = false;
        barChart.getAxisLeft().f = new PlainValueFormatter();
        barChart.getAxisLeft().e();
        barChart.getAxisLeft().e = this.textColor;

        // Update Y-axis renderer
        barChart.setRendererLeftYAxis(new MyYAxisRenderer(barChart.getViewPortHandler(),
                binding.reportByPeriod.barChart.getAxisLeft(), barChart.n0));

        // The extra bottom offset adds room below the plotting area, beyond the library's own
        // calculated offsets.
        barChart.setExtraBottomOffset(12f);

        // With a null description the chart draws no description label.
        barChart.setDescription(null);

        barChart.getLegend().a = false;

        // The marker is given the preferences as read at this moment, so appPreferences must
        // already be set.
        XyMarkerView mv = new XyMarkerView(barChart.getContext(), appPreferences());

        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = binding.reportByPeriod.barChart.getXAxis();
        xAxis.B = 2;
        xAxis.c = tb2.c(5f);
        xAxis.p = false;
        xAxis.q = false;
        xAxis.f = xAxisFormatter;
        xAxis.e = gridColor;

        // getAxisLeft() returns the same axis object used above, so these settings land on that
        // axis too and apply after the earlier ones.
        YAxis leftAxis = binding.reportByPeriod.barChart.getAxisLeft();
        leftAxis.e();
        leftAxis.f(4);
        leftAxis.o = true;
        leftAxis.e = textColor;
        leftAxis.f = new PlainValueFormatter();
        leftAxis.q = false;

        // Recycler View

        transactionListAdapter = new ExpenseListAdapter(appPreferences(), new CategoryDetailsUpdater(this, 9));

        // The list receives the adapter only after the field is assigned, so the field and the
        // list share one instance.
        binding.lastTransactions.transactionsList.setAdapter(transactionListAdapter);

        // The start icon of the search layout acts as the screen's back control.
        binding.searchLayout.setStartIconOnClickListener(v -> navigation().navigateTo(NavigationDestination.BACK));

        // Shows all of the category's transactions; the id travels through NavigationCache.
        binding.lastTransactions.titleText.setOnClickListener(v -> {
            // The id is read when the title is clicked, not when the listener is created, so a
            // category selected later through the view model is the one passed on.
            NavigationCache.selectedCategoryId = viewModel.selectedCategoryId;
            navigation().navigateTo(NavigationDestination.CATEGORY_TRANSACTION_LIST_SCREEN);
        });

        // Created here but attached only in onResume() and removed in onPause(), so it must exist
        // before onResume() first runs.
        textWatcher = new TextWatcher() {
            // Unused callback; all work happens in afterTextChanged().
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Unused callback as well; acting only after the text has settled means each edit is
            // handled once, with the final text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The preference is read again on every edit, so a change to it takes effect on the
            // next keystroke without rebuilding the watcher.
            @Override
            public void afterTextChanged(Editable s) {
                if (!appPreferences().isCategoryFilterEnabled()) {
                    // Empty text, for example after the field is cleared, does not navigate. That
                    // keeps the subscription screen from opening when nothing was typed.
                    if (String.valueOf(s).length() > 0) {
                        NavigationCache.categoryName = "CategoryDetailsFragment";
                        NavigationCache.categoryIcon = "advanced_filter";
                        NavigationCache.categoryColor = "text_search";
                        navigation().navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                    }
                } else {
                    // The whole current text is sent each time, empty string included. Typing
                    // "cof" sends "c", then "co", then "cof", and clearing the field sends "".
                    viewModel.setSearchQuery(String.valueOf(s));

                    // Debug log
                    Timber.d(String.valueOf(s));
                }
            }
        };
    }

    /**
     * Returns the field as it stands, null if nothing has set it.
     */
    public final AppPreferences appPreferences() {
        return this.appPreferences;
    }

    /**
     * Returns the same field as appPreferences().
     */
    public final AppPreferences getPreferences() {
        return this.appPreferences;
    }

    /**
     * Returns the field as it stands, null if nothing has set it.
     */
    public final Navigation navigation() {
        return this.navigation;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Paired with the removal in onPause(), so as long as the two calls alternate, at most one copy
        // of the watcher is attached and repeated cycles do not stack listeners.
        binding.searchInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Removing the watcher here stops edits made after onPause() from changing the query or
        // triggering navigation.
        binding.searchInput.removeTextChangedListener(textWatcher);
    }

    /**
     * Inflates the layout without attaching it to the container, then checks each required view in
     * a fixed order. Top-level views come first, then the children of the included stats and
     * last-transactions layouts. binding is assigned and the root returned only if every lookup
     * succeeds. On the first null result, the message naming that id goes to dn0.l and the method
     * returns null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.f_category_detail, container, false);
        // The id variable is updated before each lookup, so at the first null result it still
        // holds the id that was just checked. Any new lookup needs the same assignment before it.
        int missingId = 2131361935;
        View reportByPeriodRoot = du2.p(root, 2131361935);
        if (reportByPeriodRoot != null) {
            // The report-by-period section is wrapped through its binding class's bind() as soon
            // as it is found.
            CReportByPeriodBinding reportByPeriod = CReportByPeriodBinding.bind(reportByPeriodRoot);
            missingId = 2131361948;
            View statsRoot = du2.p(root, 2131361948);
            if (statsRoot != null) {
                // Lookups inside the stats layout keep their own id variable. If, say, the third
                // row returns null, the variable still holds 2131361999, and the message resolves
                // that name through statsRoot's resources.
                int statsMissingId = 2131361949;
                AppCompatTextView statsTitle = (AppCompatTextView) du2.p(statsRoot, 2131361949);
                if (statsTitle != null) {
                    statsMissingId = 2131361997;
                    LinearLayout statsFirstRow = (LinearLayout) du2.p(statsRoot, 2131361997);
                    if (statsFirstRow != null) {
                        statsMissingId = 2131361998;
                        LinearLayout statsSecondRow = (LinearLayout) du2.p(statsRoot, 2131361998);
                        if (statsSecondRow != null) {
                            statsMissingId = 2131361999;
                            LinearLayout statsThirdRow = (LinearLayout) du2.p(statsRoot, 2131361999);
                            if (statsThirdRow != null) {
                                statsMissingId = 2131362000;
                                LinearLayout statsFourthRow = (LinearLayout) du2.p(statsRoot, 2131362000);
                                if (statsFourthRow != null) {
                                    statsMissingId = 2131362261;
                                    // This view is checked for presence only;
                                    // CCategoryStatsBinding does not receive it.
                                    if ((LinearLayoutCompat) du2.p(statsRoot, 2131362261) != null) {
                                        statsMissingId = 2131362610;
                                        AppCompatTextView statsFirstValue = (AppCompatTextView) du2.p(statsRoot,
                                                2131362610);
                                        if (statsFirstValue != null) {
                                            statsMissingId = 2131362611;
                                            AppCompatTextView statsSecondValue = (AppCompatTextView) du2.p(statsRoot,
                                                    2131362611);
                                            if (statsSecondValue != null) {
                                                statsMissingId = 2131362616;
                                                AppCompatTextView statsThirdValue = (AppCompatTextView) du2.p(statsRoot,
                                                        2131362616);
                                                if (statsThirdValue != null) {
                                                    statsMissingId = 2131362634;
                                                    AppCompatTextView statsFourthValue = (AppCompatTextView) du2.p(statsRoot,
                                                            2131362634);
                                                    if (statsFourthValue != null) {
                                                        statsMissingId = 2131362680;
                                                        AppCompatTextView statsFifthValue = (AppCompatTextView) du2.p(statsRoot,
                                                                2131362680);
                                                        if (statsFifthValue != null) {
                                                            // Root of the included stats layout
                                                            LinearLayoutCompat statsLayout = (LinearLayoutCompat) statsRoot;
                                                            // The stats binding takes the title, four rows and
                                                            // five value views, but not its root layout.
                                                            CCategoryStatsBinding stats = new CCategoryStatsBinding(statsTitle,
                                                                    statsFirstRow, statsSecondRow, statsThirdRow, statsFourthRow,
                                                                    statsFirstValue, statsSecondValue, statsThirdValue,
                                                                    statsFourthValue, statsFifthValue);
                                                            // The lookups return to the fragment's root, so the
                                                            // shared id variable is used again.
                                                            missingId = 2131362240;
                                                            View lastTransactionsRoot = du2.p(root, 2131362240);
                                                            if (lastTransactionsRoot != null) {
                                                                // The last-transactions children get their own id
                                                                // variable, used only by the failure message for
                                                                // that section.
                                                                int lastTransactionsMissingId = 2131362460;
                                                                RecyclerView transactionsList = (RecyclerView) du2.p(
                                                                        lastTransactionsRoot, 2131362460);
                                                                if (transactionsList != null) {
                                                                    lastTransactionsMissingId = 2131362487;
                                                                    AppCompatTextView titleText = (AppCompatTextView) du2.p(
                                                                            lastTransactionsRoot, 2131362487);
                                                                    if (titleText != null) {
                                                                        lastTransactionsMissingId = 2131362590;
                                                                        LinearLayout emptyLayout = (LinearLayout) du2.p(
                                                                                lastTransactionsRoot, 2131362590);
                                                                        if (emptyLayout != null) {
                                                                            // Root of the included transactions layout
                                                                            LinearLayout lastTransactionsLayout = (LinearLayout) lastTransactionsRoot;
                                                                            // Holds the list, the title text and the empty-state
                                                                            // layout that onViewCreated() reaches through
                                                                            // binding.lastTransactions.
                                                                            CLastTransactionsBinding lastTransactions = new CLastTransactionsBinding(
                                                                                    transactionsList, titleText, emptyLayout);
                                                                            missingId = 2131362474;
                                                                            TextInputEditText searchInput = (TextInputEditText) du2.p(root,
                                                                                    2131362474);
                                                                            if (searchInput != null) {
                                                                                missingId = 2131362576;
                                                                                TextInputLayout searchLayout = (TextInputLayout) du2.p(root,
                                                                                        2131362576);
                                                                                if (searchLayout != null) {
                                                                                    missingId = 2131362579;
                                                                                    TimeFilterCustomLayout timeFilterLayout = (TimeFilterCustomLayout) du2.p(
                                                                                            root, 2131362579);
                                                                                    if (timeFilterLayout != null) {
                                                                                        missingId = 2131362587;
                                                                                        // Checked for presence only; the binding does not
                                                                                        // take the toolbar.
                                                                                        if ((MaterialToolbar) du2.p(root, 2131362587)
                                                                                                != null) {
                                                                                            missingId = 2131362693;
                                                                                            View addButton = du2.p(root, 2131362693);
                                                                                            if (addButton != null) {
                                                                                                // The layout's root element must be a
                                                                                                // ConstraintLayout, or this cast throws
                                                                                                // ClassCastException.
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                                // The only place binding is assigned, which is why
                                                                                                // the lifecycle hooks depend on this full path
                                                                                                // having been reached.
                                                                                                binding = new FCategoryDetailBinding(rootLayout,
                                                                                                        reportByPeriod, stats, lastTransactions,
                                                                                                        searchInput, searchLayout, timeFilterLayout,
                                                                                                        addButton);
                                                                                                return rootLayout;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Reached when the search input, search layout, time
                                                                            // filter, toolbar or add button lookup returns null.
                                                                            // missingId holds whichever of those ids failed.
                                                                            dn0.l("Missing required view with ID: "
                                                                                    .concat(root.getResources()
                                                                                    .getResourceName(missingId)));
                                                                            return null;
                                                                        }
                                                                    }
                                                                }
                                                                // The failing id is resolved through the
                                                                // last-transactions root's resources, matching where
                                                                // the lookup was made.
                                                                dn0.l("Missing required view with ID: "
                                                                        .concat(lastTransactionsRoot.getResources()
                                                                        .getResourceName(lastTransactionsMissingId)));
                                                                return null;
                                                            }
                                                            // Reached when the last-transactions root itself
                                                            // returns null, which leaves missingId at
                                                            // 2131362240.
                                                            dn0.l("Missing required view with ID: "
                                                                    .concat(root.getResources().getResourceName(missingId)));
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
                // Reached from any failed lookup inside the stats layout.
                dn0.l("Missing required view with ID: "
                        .concat(statsRoot.getResources().getResourceName(statsMissingId)));
                return null;
            }
        }
        // Reached when the report-by-period root or the stats root is null. missingId is then
        // 2131361935 or 2131361948 respectively.
        dn0.l("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    public static final class Companion {}
}
