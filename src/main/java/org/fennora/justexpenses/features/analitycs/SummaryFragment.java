/*
 * Builds and drives the analytics summary screen. onCreateView inflates the layout, looks up each
 * required child view and assembles binding. onViewCreated then fetches the activity-scoped
 * SummaryViewModel and subscribes SummaryFragmentCallback instances to its LiveData streams. It
 * also configures the search field, time filter, bar chart, both pie charts and the category
 * lists. The listener classes read binding, viewModel and the two selected-category fields, so
 * these must stay set between onViewCreated and onDestroyView. The search watcher is attached in
 * onResume and detached in onPause.
 */
package org.fennora.justexpenses.features.analitycs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import io.reactivex.Completable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.charts.XAsisValueFormatter;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.review.AppsReviewManager;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.model.CategorySummaryData;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.view.MyYAxisRenderer;
import org.fennora.justexpenses.app.view.RoundedBarChart;
import org.fennora.justexpenses.app.view.XyMarkerView;
import org.fennora.justexpenses.databinding.CReportBalanceBinding;
import org.fennora.justexpenses.databinding.CReportByCategoriesBinding;
import org.fennora.justexpenses.databinding.CReportByPeriodBinding;
import org.fennora.justexpenses.databinding.CReportStatsBinding;
import org.fennora.justexpenses.databinding.FSummaryBinding;
import org.fennora.justexpenses.features.analitycs.list_card.TopCategoryAdapter;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout;

import timber.log.Timber;
import unnamed.ArgumentChecks;
import unnamed.AxisAmountFormatter;
import unnamed.ChartUtils;
import unnamed.SummaryFragmentAction;
import unnamed.SummaryFragmentCallback;
import unnamed.SummaryShortcutListener;

/**
 * Summary screen with a bar chart by period, pie charts and top-category lists for incomes and
 * expenses, balance and stats cards, and a premium-only search field. binding is set in
 * onCreateView and cleared in onDestroyView.
 */
public final class SummaryFragment extends BaseFragment {

    /**
     * Read through getAppPreferences for the premium flag and for money formatting. The flag is
     * not cached, so each check sees the current value.
     */
    public AppPreferences appPreferences;
    /**
     * Created when a review is due; dataHolder holds the review info it returned until the flow
     * is launched.
     */
    public ReviewManager eventHandler;
    /**
     * Asked for a review at the start of onViewCreated; its review subject is observed further
     * down with SummaryFragmentCallback(this, 2).
     */
    public AppsReviewManager appsReviewManager;
    /**
     * Queries existing purchases once at the end of each onViewCreated.
     */
    public BillingQueryRunner billingQueryRunner;
    public TimeFilterManager timeFilterManager;

    /**
     * Returned by getNavigation; the search watcher uses it to open the subscription screen.
     */
    public Navigation navigation;

    public ReviewInfo dataHolder;
    /**
     * Handed to the bar chart's x axis in onViewCreated as it stands at that moment.
     */
    public XAsisValueFormatter xAxisFormatter;

    /**
     * All five colors are resolved from resources in onViewCreated. The left y axis is painted
     * with rightAxisTextColor and the right y axis with leftAxisTextColor.
     */
    public int xAxisTextColor;
    public int leftAxisTextColor;
    public int rightAxisTextColor;
    public int legendColor;
    public int accentColor;

    public String placeholderText;

    /**
     * Category selected on the income pie chart, or null when the selection is cleared; written by
     * the income chart's selection listener.
     */
    public CategorySummaryData firstChartCategory;
    /**
     * Category selected on the expense pie chart, or null when the selection is cleared; written
     * by the expense chart's selection listener.
     */
    public CategorySummaryData secondChartCategory;

    /**
     * Set when onCreateView succeeds and nulled in onDestroyView. The listener classes dereference
     * it with getClass(), which throws NullPointerException while it is null.
     */
    public FSummaryBinding binding;
    /**
     * Null until onViewCreated. The helper classes test it and throw
     * UninitializedPropertyAccessException if it has not been set yet.
     */
    public SummaryViewModel viewModel;
    /**
     * One instance is created in onViewCreated, added in onResume and removed in onPause. Removal matches the instance that
     * was added, so this field must not be replaced while it is attached.
     */
    public SummaryFragment$setupUI$1 textWatcher;

    /**
     * The layout passed here is the same one onCreateView inflates by hand.
     */
    public SummaryFragment() {
        super(R.layout.f_summary);
    }

    /**
     * Gets the shared view model, registers observers, applies premium gating, configures charts
     * and lists, then queries purchases. It reads binding throughout, so onCreateView must already have set
     * it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        appsReviewManager.requestReview();

        // The view model is scoped to the host activity
        FragmentActivity activity = requireActivity();
        // The provider combines the activity's ViewModelStore, this fragment's factory and the
        // activity's default creation extras. The model therefore lives as long as the activity's
        // store, not the fragment's view, and survives view recreation.
        ViewModelProvider.Factory viewModelFactory = getViewModelProvider();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelLookup = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SummaryViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which have no stable name
        // to build the key from.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the same default-key prefix plus qualified name that
        // ViewModelProvider.get(Class) uses. Other callers of that default lookup on this activity
        // receive the same instance.
        viewModel = viewModelLookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                SummaryViewModel.class);

        // Each observer is bound to the view's lifecycle owner. LiveData delivers only while that
        // owner is at least STARTED and drops the observer when the view is destroyed, so a
        // recreated view registers a fresh set here. Each wrapper holds a SummaryFragmentCallback
        // built with this fragment and its own integer.
        viewModel.balance.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 6)));

        viewModel.totalIncome.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 7)));

        viewModel.chartEntries.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 8)));

        viewModel.incomeSummaries.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 9)));
        viewModel.incomePercentages.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 10)));
        viewModel.expenseSummaries.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 11)));

        viewModel.expensePercentages.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 12)));

        viewModel.searchQuery.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 0)));

        viewModel.categoryTypeFilter.observe(
                o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 1)));

        appsReviewManager.getReviewSubject().observe(o(),
                new SummaryFragment$sam$androidx_lifecycle_Observer$0(new SummaryFragmentCallback(this, 2)));

        // A new view is created only after the previous onPause has detached the old watcher.
        // Replacing the field here therefore does not strand an attached instance.
        textWatcher = new SummaryFragment$setupUI$1(this);

        // Enabled state and focusability follow the premium flag, so a non-premium user cannot
        // type into the field directly.
        binding.searchInput.setEnabled(getAppPreferences().isPremium());
        binding.searchInput.setFocusable(getAppPreferences().isPremium());

        // Overlay visibility is computed from the inverted premium flag. The overlay has its own
        // SummaryShortcutListener(this, 4), so it catches taps aimed at the disabled field.
        binding.searchOverlay.setVisibility(ExtensionsKt.visibilityOf(!getAppPreferences().isPremium()));
        binding.searchOverlay.setOnClickListener(new SummaryShortcutListener(this, 4));

        // These values are resolved after the observers are registered but before any delivery.
        // LiveData first calls observers once the view owner reaches STARTED, which happens after
        // onViewCreated returns.
        legendColor = N().getColor(R.color.current_theme_color);
        xAxisTextColor = binding.rootView.getContext().getColor(R.color.white_50);
        leftAxisTextColor = binding.rootView.getContext().getColor(R.color.light_blue);
        rightAxisTextColor = N().getColor(R.color.orange);
        accentColor = N().getColor(R.color.green);
        placeholderText = getString(R.string.total_not_available_message);

        // The time filter receives the premium flag, the view model's own TimeFilterManager (not
        // this fragment's timeFilterManager field), and four fragment callbacks.
        binding.timeFilterLayout.bind(getAppPreferences().isPremium(),
                viewModel.timeFilterManager,
                new SummaryFragmentAction(this, 0),
                new SummaryFragmentCallback(this, 3),
                new SummaryFragmentAction(this, 1),
                new SummaryFragmentAction(this, 2)
        );

        // The two more buttons and the two stats rows each get a SummaryShortcutListener, numbered
        // 0 to 3; number 4 went to the search overlay above.
        binding.reportByIncomes.moreButton.setOnClickListener(new SummaryShortcutListener(this, 0));
        binding.reportByExpenses.moreButton.setOnClickListener(new SummaryShortcutListener(this, 1));
        binding.reportStats.secondRow.setOnClickListener(new SummaryShortcutListener(this, 2));
        binding.reportStats.firstRow.setOnClickListener(new SummaryShortcutListener(this, 3));

        // === Configure Bar Chart === //
        RoundedBarChart mpBarChart = binding.reportByPeriods.barChart;
        // Touch scaling is turned off on both axes of the bar chart.
        mpBarChart.setScaleEnabled(false);

        mpBarChart.getLegend().k = 5;
        mpBarChart.getLegend().e = legendColor;
        Legend legend = mpBarChart.getLegend();
        legend.b = ChartUtils.dpToPx(-12.0F);

        YAxis rightAxis = mpBarChart.getAxisRight();
        rightAxis.a = getAppPreferences().isPremium();

        // Extra bottom offset leaves room under the x-axis labels. Passing null to setDescription
        // removes the description text.
        mpBarChart.setExtraBottomOffset(12);
        mpBarChart.setDescription(null);

        // === Y-Axis for Bar Chart === //
        MyYAxisRenderer mpRendererAxisLeft =
                new MyYAxisRenderer(
                        mpBarChart.getViewPortHandler(),
                        binding.reportByPeriods.barChart.getAxisLeft(),
                        mpBarChart.n0);
        MyYAxisRenderer mpRendererAxisRight =
                new MyYAxisRenderer(
                        mpBarChart.getViewPortHandler(),
                        binding.reportByPeriods.barChart.getAxisRight(),
                        mpBarChart.o0);
        mpBarChart.setRendererLeftYAxis(mpRendererAxisLeft);
        mpBarChart.setRendererRightYAxis(mpRendererAxisRight);

        // === Marker Configuration === //
        MarkerView marker = new XyMarkerView(mpBarChart.getContext(), getAppPreferences());
        marker.setChartView(mpBarChart);
        mpBarChart.setMarker(marker);

        // With an empty no-data text, the chart shows nothing until entries are set.
        mpBarChart.setNoDataText("");

        // === Configure XAxis === //
        XAxis barXAxis = binding.reportByPeriods.barChart.getXAxis();
        barXAxis.B = 2;
        barXAxis.c = ChartUtils.dpToPx(5.0F);
        barXAxis.p = false;
        barXAxis.q = false;
        barXAxis.e = xAxisTextColor;
        barXAxis.f = xAxisFormatter;

        // === Configure YAxis === //
        YAxis barYAxisLeft = binding.reportByPeriods.barChart.getAxisLeft();
        barYAxisLeft.e();
        barYAxisLeft.f(4);
        barYAxisLeft.o = true;
        barYAxisLeft.e = rightAxisTextColor;
        barYAxisLeft.f = new AxisAmountFormatter();
        barYAxisLeft.q = false;

        YAxis barYAxisRight = binding.reportByPeriods.barChart.getAxisRight();
        barYAxisRight.e();
        barYAxisRight.f(4);
        barYAxisRight.o = true;
        barYAxisRight.e = leftAxisTextColor;
        barYAxisRight.f = new AxisAmountFormatter();
        barYAxisRight.q = false;

        binding.reportByIncomes.title.setText(R.string.chart_by_income_title);

        // Both pie charts are configured the same way: a 70 percent hole, a zero
        // transparent-circle radius, no slice labels, no rotation, and highlighting on tap. They
        // differ only in title, selection listener and, further down, list callback.
        PieChart chartByIncome = binding.reportByIncomes.pieChart;
        chartByIncome.getDescription().a = false;
        chartByIncome.getLegend().a = false;
        chartByIncome.setDrawEntryLabels(false);
        chartByIncome.setRotationEnabled(false);
        chartByIncome.setTransparentCircleRadius(0);
        chartByIncome.setHighlightPerTapEnabled(true);
        chartByIncome.setHoleRadius(70);
        chartByIncome.setNoDataText("");
        chartByIncome.setHoleColor(N().getColor(android.R.color.transparent));
        // Slice taps go to the listener that fills firstChartCategory and the income card's label
        // and total.
        chartByIncome.setOnChartValueSelectedListener(new SummaryFragment$setupByCategoryChart$1$1(this));

        binding.reportByExpenses.title.setText(R.string.chart_by_expense_title);

        PieChart chartByExpense = binding.reportByExpenses.pieChart;
        chartByExpense.getDescription().a = false;
        chartByExpense.getLegend().a = false;
        chartByExpense.setDrawEntryLabels(false);
        chartByExpense.setRotationEnabled(false);
        chartByExpense.setTransparentCircleRadius(0);
        chartByExpense.setHighlightPerTapEnabled(true);
        chartByExpense.setNoDataText("");
        chartByExpense.setHoleRadius(70);
        chartByExpense.setHoleColor(N().getColor(android.R.color.transparent));

        // Slice taps go to the listener that fills secondChartCategory and the expense card's
        // label and total.
        chartByExpense.setOnChartValueSelectedListener(new SummaryFragment$setupByCategoryChart$2$1(this));

        // Each list gets a decoration from createTintedIndicator and a TopCategoryAdapter. Nested
        // scrolling is turned off so the list does not run its own nested scroll inside the
        // screen's scroll view. Incomes use callback 5 and expenses use callback 4.
        binding
                .reportByIncomes
                .categoryList.addItemDecoration(
                ExtensionsKt.createTintedIndicator(N()));
        binding
                .reportByIncomes
                .categoryList.setNestedScrollingEnabled(false);
        binding
                .reportByIncomes
                .categoryList.setAdapter(
                new TopCategoryAdapter(
                        getAppPreferences(),
                        new SummaryFragmentCallback(this, 5)));

        binding
                .reportByExpenses
                .categoryList.addItemDecoration(
                ExtensionsKt.createTintedIndicator(N()));
        binding
                .reportByExpenses
                .categoryList.setNestedScrollingEnabled(false);
        binding
                .reportByExpenses
                .categoryList.setAdapter(
                new TopCategoryAdapter(
                        getAppPreferences(),
                        new SummaryFragmentCallback(this, 4)));

        // Finds the scroll view inside the root's coordinator layout; nothing is changed on it
        ViewGroup root = binding.rootView;
        int childCount = root.getChildCount();
        if (childCount >= 0) {
            int index = 0;
            while (true) {
                if (root.getChildAt(index) instanceof CoordinatorLayout) {
                    View child = root.getChildAt(index);
                    ViewGroup coordinator = (CoordinatorLayout) child;
                    int coordinatorChildCount = coordinator.getChildCount();
                    if (coordinatorChildCount >= 0) {
                        int childIndex = 0;
                        while (true) {
                            if (coordinator.getChildAt(childIndex) instanceof NestedScrollView) {
                                View coordinatorChild = coordinator.getChildAt(childIndex);
                                NestedScrollView scrollView = (NestedScrollView) coordinatorChild;
                            }
                            if (childIndex == coordinatorChildCount) {
                                break;
                            }
                            childIndex++;
                        }
                    }
                }
                if (index == childCount) {
                    break;
                }
                index++;
            }
        }

        // Query existing purchases
        // Both the result and any error are ignored here.
        Completable purchaseTask = billingQueryRunner.queryPurchases();
        purchaseTask.subscribe(() -> { }, Timber::e);
    }

    /**
     * Called by both pie-chart listeners with the views of their own card, so one method serves
     * incomes and expenses. A non-null category puts its name in label and its totalAmount,
     * formatted with the app preferences, in total. A null category clears both views.
     */
    public static final void bindCategorySummary(
            final SummaryFragment fragment,
            final CategorySummaryData categorySummaryData,
            final TextView label,
            final TextView total) {
        if (categorySummaryData != null) {
            label.setText(categorySummaryData.category.getName());
            total.setText(AppUtils.formatMoney(categorySummaryData.totalAmount, fragment.getAppPreferences()));
        } else {
            label.setText("");
            total.setText("");
        }
    }

    /**
     * Attaches the search watcher. It must stay paired with onPause, since adding it twice would deliver
     * every edit twice.
     */
    @Override
    public final void onResume() {
        super.onResume();
        binding.searchInput.addTextChangedListener(textWatcher);
    }

    /**
     * Detaches the same watcher instance that onResume added.
     */
    @Override
    public final void onPause() {
        super.onPause();

        binding.searchInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The view tree is released here. From now until the next onCreateView, anything that
        // dereferences binding, such as the chart listeners, throws NullPointerException.
        binding = null;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Because this override returns a view, the layout given to the
        // constructor is not inflated a second time.
        final View view =
                inflater.inflate(R.layout.f_summary, container, false);

        // missingId is advanced just before each top-level lookup. When a lookup returns null,
        // control falls out of the nested ifs to the report whose message names that id through
        // getResourceName.
        int missingId = 2131361900;
        // The balance card is checked child by child with its own balanceMissingId. A missing
        // child is therefore reported by its inner id, through reportBalanceView's resources.
        View reportBalanceView = ViewBindings.findChildViewById(view, 2131361900);
        if (reportBalanceView != null) {
            int balanceMissingId = 2131361978;
            // Several lookups only test that a view exists, and that view is not kept in any
            // binding. Examples are the ConstraintLayout here, the FrameLayout, the
            // NestedScrollView, the toolbar and the two stats buttons.
            if ((ConstraintLayout) ViewBindings.findChildViewById(reportBalanceView, 2131361978) != null) {
                balanceMissingId = 2131362100;
                if (ViewBindings.findChildViewById(reportBalanceView, 2131362100) != null) {
                    balanceMissingId = 2131362179;
                    View balanceIndicator = ViewBindings.findChildViewById(reportBalanceView, 2131362179);
                    if (balanceIndicator != null) {
                        ConstraintLayout reportBalanceRoot = (ConstraintLayout) reportBalanceView;
                        balanceMissingId = 2131362266;
                        if ((LinearLayoutCompat) ViewBindings.findChildViewById(reportBalanceView, 2131362266) != null) {
                            balanceMissingId = 2131362638;
                            AppCompatTextView balanceFirstText =
                                    (AppCompatTextView) ViewBindings.findChildViewById(reportBalanceView, 2131362638);
                            if (balanceFirstText != null) {
                                balanceMissingId = 2131362650;
                                AppCompatTextView balanceSecondText =
                                        (AppCompatTextView) ViewBindings.findChildViewById(reportBalanceView, 2131362650);
                                if (balanceSecondText != null) {
                                    balanceMissingId = 2131362680;
                                    AppCompatTextView balanceThirdText =
                                            (AppCompatTextView) ViewBindings.findChildViewById(reportBalanceView, 2131362680);
                                    if (balanceThirdText != null) {
                                        CReportBalanceBinding reportBalance = new CReportBalanceBinding(
                                                balanceIndicator, balanceFirstText, balanceSecondText, balanceThirdText);
                                        missingId = 2131361917;
                                        if ((FrameLayout) ViewBindings.findChildViewById(view, 2131361917) != null) {
                                            missingId = 2131361933;
                                            View reportByExpensesView = ViewBindings.findChildViewById(view, 2131361933);
                                            if (reportByExpensesView != null) {
                                                // The expense, income and period cards are bound
                                                // through their own bind methods rather than view by
                                                // view here.
                                                CReportByCategoriesBinding reportByExpenses =
                                                        CReportByCategoriesBinding.bind(reportByExpensesView);
                                                missingId = 2131361934;
                                                View reportByIncomesView = ViewBindings.findChildViewById(view, 2131361934);
                                                if (reportByIncomesView != null) {
                                                    CReportByCategoriesBinding reportByIncomes =
                                                            CReportByCategoriesBinding.bind(reportByIncomesView);
                                                    missingId = 2131361935;
                                                    View reportByPeriodsView = ViewBindings.findChildViewById(view, 2131361935);
                                                    if (reportByPeriodsView != null) {
                                                        CReportByPeriodBinding reportByPeriods =
                                                                CReportByPeriodBinding.bind(reportByPeriodsView);
                                                        missingId = 2131362368;
                                                        if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131362368) != null) {
                                                            missingId = 2131362474;
                                                            TextInputEditText searchInputEditText =
                                                                    (TextInputEditText) ViewBindings.findChildViewById(view, 2131362474);
                                                            if (searchInputEditText != null) {
                                                                missingId = 2131362530;
                                                                // The stats card repeats the pattern with
                                                                // statsMissingId: it checks two buttons, two rows
                                                                // and six texts before CReportStatsBinding is built.
                                                                View statsView = ViewBindings.findChildViewById(view, 2131362530);
                                                                if (statsView != null) {
                                                                    int statsMissingId = 2131361844;
                                                                    if ((ImageButton) ViewBindings.findChildViewById(statsView, 2131361844) != null) {
                                                                        statsMissingId = 2131361874;
                                                                        if ((ImageButton) ViewBindings.findChildViewById(statsView, 2131361874) != null) {
                                                                            statsMissingId = 2131362261;
                                                                            LinearLayoutCompat statsFirstRow =
                                                                                    (LinearLayoutCompat) ViewBindings.findChildViewById(statsView, 2131362261);
                                                                            if (statsFirstRow != null) {
                                                                                statsMissingId = 2131362263;
                                                                                LinearLayoutCompat statsSecondRow =
                                                                                        (LinearLayoutCompat) ViewBindings.findChildViewById(statsView, 2131362263);
                                                                                if (statsSecondRow != null) {
                                                                                    statsMissingId = 2131362636;
                                                                                    AppCompatTextView statsFirstText =
                                                                                            (AppCompatTextView) ViewBindings.findChildViewById(statsView, 2131362636);
                                                                                    if (statsFirstText != null) {
                                                                                        statsMissingId = 2131362639;
                                                                                        AppCompatTextView statsSecondText =
                                                                                                (AppCompatTextView) ViewBindings.findChildViewById(statsView, 2131362639);
                                                                                        if (statsSecondText != null) {
                                                                                            statsMissingId = 2131362640;
                                                                                            AppCompatTextView statsThirdText =
                                                                                                    (AppCompatTextView) ViewBindings.findChildViewById(statsView, 2131362640);
                                                                                            if (statsThirdText != null) {
                                                                                                statsMissingId = 2131362648;
                                                                                                AppCompatTextView statsFourthText =
                                                                                                        (AppCompatTextView) ViewBindings.findChildViewById(statsView, 2131362648);
                                                                                                if (statsFourthText != null) {
                                                                                                    statsMissingId = 2131362651;
                                                                                                    AppCompatTextView statsFifthText =
                                                                                                            (AppCompatTextView) ViewBindings.findChildViewById(statsView, 2131362651);
                                                                                                    if (statsFifthText != null) {
                                                                                                        statsMissingId = 2131362652;
                                                                                                        AppCompatTextView statsSixthText =
                                                                                                                (AppCompatTextView) ViewBindings.findChildViewById(statsView, 2131362652);
                                                                                                        if (statsSixthText != null) {
                                                                                                            CReportStatsBinding statsLayout = new CReportStatsBinding(
                                                                                                                    (LinearLayoutCompat) statsView,
                                                                                                                    statsFirstRow, statsSecondRow,
                                                                                                                    statsFirstText, statsSecondText, statsThirdText,
                                                                                                                    statsFourthText, statsFifthText, statsSixthText);
                                                                                                            missingId = 2131362579;
                                                                                                            TimeFilterCustomLayout timeFilterLayout =
                                                                                                                    (TimeFilterCustomLayout) ViewBindings.findChildViewById(view, 2131362579);
                                                                                                            if (timeFilterLayout != null) {
                                                                                                                missingId = 2131362587;
                                                                                                                if ((MaterialToolbar) ViewBindings.findChildViewById(view, 2131362587) != null) {
                                                                                                                    missingId = 2131362693;
                                                                                                                    View searchOverlayView = ViewBindings.findChildViewById(view, 2131362693);
                                                                                                                    if (searchOverlayView != null) {
                                                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                        // binding is assigned only after every lookup has
                                                                                                                        // succeeded; on any failure path it keeps its
                                                                                                                        // previous value.
                                                                                                                        binding = new FSummaryBinding(rootLayout, reportBalance, reportByExpenses, reportByIncomes, reportByPeriods, searchInputEditText, statsLayout, timeFilterLayout, searchOverlayView);
                                                                                                                        return rootLayout;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // Reached when the time filter, the toolbar or the
                                                                                                            // search overlay is missing; missingId already holds
                                                                                                            // that view's id.
                                                                                                            ArgumentChecks.throwNullPointer("Missing required view with ID: "
                                                                                                                    .concat(view.getResources().getResourceName(missingId)));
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
                                                                    // Reached when the stats card exists but one of its
                                                                    // children does not. statsMissingId names that
                                                                    // child.
                                                                    ArgumentChecks.throwNullPointer("Missing required view with ID: "
                                                                            .concat(statsView.getResources().getResourceName(statsMissingId)));
                                                                    return null;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Covers the top-level views from the FrameLayout through
                                        // the stats card itself. missingId names the first one
                                        // that is absent.
                                        ArgumentChecks.throwNullPointer("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(missingId)));
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when the balance card exists but one of its children does not.
            // balanceMissingId names that child.
            ArgumentChecks.throwNullPointer("Missing required view with ID: "
                    .concat(reportBalanceView.getResources().getResourceName(balanceMissingId)));
            return null;
        }
        // Reached only when the balance card itself is missing; at that point missingId still
        // holds its initial id.
        ArgumentChecks.throwNullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * The view's lifecycle owner and the host context, under the names the calls above use.
     */
    public final LifecycleOwner o() {
        return getViewLifecycleOwner();
    }

    public final Context N() {
        return requireContext();
    }

    public final AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public final Navigation getNavigation() {
        return navigation;
    }

    public static final class Companion {
    }
}
