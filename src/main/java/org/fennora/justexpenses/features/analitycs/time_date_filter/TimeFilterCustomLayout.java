package org.fennora.justexpenses.features.analitycs.time_date_filter;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilter;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.misc.BaseActivity;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.features.analitycs.CategoryTypeFilter;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import unnamed.ek0;
import unnamed.gk0;

/**
 * TimeFilterCustomLayout is a reusable time filter component with pagination controls.
 * <p>
 * This component provides:
 * <ul>
 *   <li>Time filter display with navigation arrows (previous/next)</li>
 *   <li>Time filter selection via single choice dialog</li>
 *   <li>Category type switch button</li>
 *   <li>Date range picker for custom ranges (premium feature)</li>
 * </ul>
 * <p>
 * The component is configured through {@link #bind}.
 * <p>
 *
 * State Management:
 * <ul>
 *   <li>UI state is read directly from TimeFilterManager</li>
 *   <li>Filter changes trigger callbacks to parent via filterChangeCallback</li>
 * </ul>
 *
 */
public final class TimeFilterCustomLayout extends FrameLayout {

    public static final int DEFAULT_CATEGORY_INDEX = 0;

    /**
     * Field initializers run before any constructor body, so this list is filled before initViews
     * iterates it.
     */
    public final ArrayList<Integer> buttonIds = initButtonsIds();
    public boolean isInitializing;
    public boolean isPremium;
    public int categoryType;
    public TextView timeRangeText;
    public View actionControls;
    public ImageButton changeTypeButton;
    public TimeFilterManager timeFilterManager;


    public ek0 filterChangeCallback;
    public gk0 premiumRequest;
    public ek0 filterClickCallback;
    public ek0 addClickCallback;


    private ArrayList<Integer> initButtonsIds() {
        return CollectionsKt.arrayListOf(new Integer[]{
                R.id.action_backward, R.id.action_forward,
                R.id.action_filter, R.id.action_change,
                R.id.tv_time_range, R.id.action_add
        });
    }

    /**
     * Creates a new TimeFilterCustomLayout instance.
     *
     * @param context the context
     */
    public TimeFilterCustomLayout(Context context) {
        this(context, null);
    }

    /**
     * Creates a new TimeFilterCustomLayout instance with attributes.
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public TimeFilterCustomLayout(Context context, AttributeSet attrs) {
        // Only this path inflates the layout; the one-argument constructor reaches it with null
        // attrs, so all visibility flags keep their layout-file defaults.
        this(context, attrs, 0);
        initViews(attrs);
    }

    /**
     * Creates a new TimeFilterCustomLayout instance with attributes and default style.
     *
     * @param context      the context
     * @param attrs        the attributes
     * @param defStyleAttr the default style
     */
    public TimeFilterCustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the manager with premium request only; the other callbacks do nothing.
     */
    public static void bindWithDefaults(
            TimeFilterCustomLayout layout,
            boolean isPremium,
            TimeFilterManager timeFilterManager,
            gk0 premiumRequired
    ) {
        // The no-op lambdas keep every callback field non-null, so updateDisplay and clicks can
        // invoke them without checks.
        layout.bind(isPremium, timeFilterManager, () -> null, premiumRequired, () -> null, () -> null);
    }

    private int getCategoryFilterType() {
        // Wraps the stored code into the range of CategoryTypeFilter indices: a value equal to the
        // number of values maps back to 0.
        return categoryType % CategoryTypeFilter.values().length;
    }

    private void onControlClick(View v) {
        int id = v.getId();
        if (id == R.id.action_backward) {
            timeFilterManager.moveToPrevious();
            updateDisplay(timeFilterManager.getFilter());

        } else if (id == R.id.action_forward) {
            timeFilterManager.moveToNext();
            updateDisplay(timeFilterManager.getFilter());

        } else if (id == R.id.action_change) {
            if (isPremium) {
                // Steps to the next type; the sum can be one past the last index, and every read
                // through getCategoryFilterType wraps it back to 0.
                categoryType = getCategoryFilterType() + 1;
                int index = getCategoryFilterType();
                timeFilterManager.setCategoryTypeFilter(
                        CategoryTypeFilter.Companion.fromIndex(getCategoryFilterType())
                );

                updateChangeTypeIcon(index);
            } else {
                // Without premium the type stays unchanged and the host is only told which feature
                // was requested.
                premiumRequest.i(TimeFilterPremium.TYPE_SWITCH);
            }
        } else if (id == R.id.tv_time_range) {
            int filterChoice;
            switch (timeFilterManager.getFilter()) {
                case DAY:
                    filterChoice = 0;
                    break;
                case WEEK:
                    filterChoice = -1;
                    break;
                case MONTH:
                    filterChoice = 1;
                    break;
                case YEAR:
                    filterChoice = 2;
                    break;
                case ALL:
                    filterChoice = 3;
                    break;
                case CUSTOM:
                    filterChoice = 4;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            SingleChoiceBottomSheet singleChoiceDialog = SingleChoiceBottomSheet.Companion.newInstance(
                    9126304, R.string.time_duration, R.array.filter_time_duration, filterChoice);

            singleChoiceDialog.listener = new SingleChoiceBottomSheet.OnItemChosenListener() {

                @Override
                public void onItemChosen(int requestCode, int which) {
                    // Row numbers must follow the order of R.array.filter_time_duration; any row
                    // outside 0 to 4 is ignored.
                    switch (which) {
                        case 0:
                            applyFilter(TimeFilter.DAY);
                            break;
                        case 1:
                            applyFilter(TimeFilter.MONTH);
                            break;
                        case 2:
                            applyFilter(TimeFilter.YEAR);
                            break;
                        case 3:
                            applyFilter(TimeFilter.ALL);
                            break;
                        case 4:
                            if (isPremium) {
                                // The current month is offered as the picker's starting selection;
                                // if both ends are 0, null is passed so nothing is preselected.
                                Pair<Long, Long> range = AppUtils.getCurrentMonthRange();
                                long startTime = range.first;
                                long endTime = range.second;
                                Pair<Long, Long> currentRange = new Pair<>(startTime, endTime);
                                if (startTime == 0L && endTime == 0L) {
                                    currentRange = null;
                                }
                                // Walk up the context wrappers to find the hosting activity
                                BaseActivity activity = null;
                                Context context = getContext();
                                while (context instanceof ContextWrapper) {
                                    if (context instanceof BaseActivity) {
                                        activity = (BaseActivity) context;
                                        break;
                                    }
                                    context = ((ContextWrapper) context).getBaseContext();
                                }
                                // If no BaseActivity hosts this view, the picker is simply not
                                // shown and the filter stays as it was.
                                if (activity != null) {
                                    ActivityExtensionsKt.showDateRangePicker(activity, currentRange,
                                            (selection) -> {
                                                Pair<Long, Long> pickedRange = (Pair<Long, Long>) selection;
                                                // The range must be stored before applyFilter,
                                                // because updateDisplay reads the label back from
                                                // the manager. The manager keeps a range only
                                                // while its filter is CUSTOM.
                                                timeFilterManager.setFilter(TimeFilter.CUSTOM);
                                                timeFilterManager.setCustomRange(
                                                        pickedRange.first,
                                                        pickedRange.second
                                                );
                                                applyFilter(TimeFilter.CUSTOM);
                                                return null;
                                            });
                                }
                            } else {
                                premiumRequest.i(TimeFilterPremium.DATA_RANGE);
                            }
                            break;
                    }
                }
            };
            // Walk up the context wrappers to find the hosting activity
            BaseActivity hostActivity = null;
            // Same unwrapping as for the date picker, but here a missing activity is not skipped.
            Context hostContext = getContext();
            while (hostContext instanceof ContextWrapper) {
                if (hostContext instanceof BaseActivity) {
                    hostActivity = (BaseActivity) hostContext;
                    break;
                }
                hostContext = ((ContextWrapper) hostContext).getBaseContext();
            }
            FragmentManager fragmentManager = null;
            if (hostActivity != null) {
                fragmentManager = hostActivity.getSupportFragmentManager();
            }
            // Throws NullPointerException when the view is not hosted in a BaseActivity.
            Objects.requireNonNull(fragmentManager);
            singleChoiceDialog.show(fragmentManager, "SingleChoiceBottomSheet");
        } else if (id == R.id.action_filter) {
            filterClickCallback.a();

        } else if (id == R.id.action_add) {
            addClickCallback.a();

        }

    }

    /**
     * Displays the filter the manager holds after setFilter, not the argument.
     */
    public final void applyFilter(TimeFilter timeFilter) {
        timeFilterManager.setFilter(timeFilter);
        updateDisplay(timeFilterManager.getFilter());
    }

    public final void initViews(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_month_selector_custom, this);

        if (attrs != null) {
            // Both style arguments are 0, so only attributes written in XML and the theme supply
            // values.
            TypedArray styledAttrs = getContext().obtainStyledAttributes(
                    attrs, R.styleable.attrIdsGroup, DEFAULT_CATEGORY_INDEX, DEFAULT_CATEGORY_INDEX);
            try {
                // Indices are positions in the attrIdsGroup array; any flag left out of the XML
                // defaults to false, which hides its view.
                boolean singleChoice = styledAttrs.getBoolean(0, false);
                boolean addAction = styledAttrs.getBoolean(1, false);
                boolean changeAction = styledAttrs.getBoolean(4, false);
                boolean backArrow = styledAttrs.getBoolean(3, false);
                boolean categoryIcon = styledAttrs.getBoolean(2, false);


                if (singleChoice) {
                    findViewById(R.id.action_single_choice).setVisibility(VISIBLE);
                } else {
                    findViewById(R.id.action_single_choice).setVisibility(GONE);
                }
                if (addAction) {
                    findViewById(R.id.action_filter).setVisibility(VISIBLE);
                } else {
                    findViewById(R.id.action_filter).setVisibility(GONE);
                }
                if (changeAction) {
                    findViewById(R.id.action_change).setVisibility(VISIBLE);
                } else {
                    findViewById(R.id.action_change).setVisibility(GONE);
                }
                if (backArrow) {
                    findViewById(R.id.action_category_picker).setVisibility(VISIBLE);
                } else {
                    findViewById(R.id.action_category_picker).setVisibility(GONE);
                }
                if (categoryIcon) {
                    findViewById(R.id.action_add).setVisibility(VISIBLE);
                } else {
                    findViewById(R.id.action_add).setVisibility(GONE);
                }

            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                styledAttrs.recycle();
            }
        }

        // A layout may lack some of these ids; missing views are skipped rather than failing.
        for (Integer id : buttonIds) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(this::onControlClick);
            }
        }

        // updateDisplay and updateChangeTypeIcon dereference these three views, so the layout must
        // contain them.
        timeRangeText = findViewById(R.id.tv_time_range);
        actionControls = findViewById(R.id.layout_controls);
        changeTypeButton = findViewById(R.id.action_change);
    }


    /**
     * Binds a TimeFilterManager and configures the component.
     * <p>
     * This method:
     * <ul>
     *   <li>Stores the TimeFilterManager and premium status</li>
     *   <li>Stores the filterChange callback for filter updates to parent</li>
     *   <li>Stores other callbacks (premiumRequired, onFilterClicked, onAddClicked)</li>
     *   <li>Synchronizes UI with current state from TimeFilterManager</li>
     * </ul>
     *
     * @param isPremium            whether the user has premium access
     * @param timeFilterManager    the time filter manager
     * @param filterChange         callback triggered when filter changes
     * @param premiumRequired      callback triggered when premium feature is accessed
     * @param onFilterClicked      callback for filter button
     * @param onAddClicked         callback for add button
     */
    public final void bind(
            boolean isPremium,
            TimeFilterManager timeFilterManager,
            ek0 filterChange,
            gk0 premiumRequired,
            ek0 onFilterClicked,
            ek0 onAddClicked
    ) {
        // bind must run before any control is clicked; until then the manager and callbacks are
        // null.
        this.isPremium = isPremium;
        setTimeFilterManager(timeFilterManager);
        filterChangeCallback = filterChange;
        premiumRequest = premiumRequired;
        filterClickCallback = onFilterClicked;
        addClickCallback = onAddClicked;
        // Set just before the first updateDisplay so syncing the UI to existing state does not
        // report a change to the parent.
        isInitializing = true;


        updateDisplay(timeFilterManager.getFilter());
    }

    /**
     * Updates the display based on the current filter state.
     * Triggers filter change callback for non-initial updates and updates UI text and visibility.
     *
     * @param timeFilter the new time filter
     */
    public final void updateDisplay(TimeFilter timeFilter) {
        // Only the first call after bind is silent; every later call, including paging and type
        // cycling, fires filterChangeCallback.
        if (!isInitializing) {
            filterChangeCallback.a();
        }
        isInitializing = false;

        // ALL shows a fixed string instead of the manager's label.
        if (timeFilter == TimeFilter.ALL) {
            timeRangeText.setText(getContext().getText(R.string.all_time));
        } else {
            timeRangeText.setText(timeFilterManager.getLabel());
        }

        // Paging controls are hidden for CUSTOM and ALL and shown for every other filter.
        actionControls.setVisibility(
                ExtensionsKt.visibilityOf(
                        timeFilter != TimeFilter.CUSTOM && timeFilter != TimeFilter.ALL
                )
        );

        // Re-read from the manager on every update, so the value cycled locally by the type button
        // always follows the manager.
        categoryType = timeFilterManager.getCategoryTypeFilter().code;
        updateChangeTypeIcon(getCategoryFilterType());
    }

    public final void updateChangeTypeIcon(int index) {
        int iconRes;
        // The icon follows the enum ordinal, so reordering CategoryTypeFilter changes which icon
        // each type shows; ordinals from 2 up share the outline icon.
        int ordinal = CategoryTypeFilter.Companion.fromIndex(index).ordinal();
        switch (ordinal) {
            case 0:
                iconRes = R.drawable.ic_account_balance_wallet;
                break;
            case 1:
                iconRes = R.drawable.ic_cached;
                break;
            default:
                iconRes = R.drawable.ic_wallet_outline_24;
        }
        changeTypeButton.setImageResource(iconRes);
    }

    public final TimeFilterManager getTimeFilterManager() {
        return timeFilterManager;
    }

    /**
     * Sets the TimeFilterManager used internally.
     *
     * @param manager the time filter manager
     */
    public final void setTimeFilterManager(TimeFilterManager manager) {
        this.timeFilterManager = manager;
    }
}
