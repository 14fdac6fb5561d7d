/*
 * Displays Transaction rows in a RecyclerView, and ListAdapter diffs submitted lists with
 * Transaction.DIFF_CALLBACK. getItemViewType returns type 0, a header showing headerTitle, for
 * position 0 when the title is non-empty, and type 1, an expense row, otherwise.
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Expense rows get a
 * click callback that turns an adapter position into the transaction's id and passes it to
 * onItemClick. Amounts are formatted with appPreferences and dates with DateFormatUtils.
 */
package org.fennora.justexpenses.features.analitycs.category_details;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.databinding.LiExpenseBinding;
import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding;
import org.fennora.justexpenses.features.analitycs.HeaderViewHolder;

import kotlin.Unit;

import unnamed.ArgumentChecks;
import unnamed.ClickCallback;

public final class ExpenseListAdapter
        extends ListAdapter<Transaction, RecyclerView.ViewHolder> {

    /**
     * Passed to every expense holder, which uses it to format amounts.
     */
    public final AppPreferences appPreferences;
    public final ClickCallback onItemClick;
    /**
     * Starts empty, and while it is empty no header row is produced; getItemViewType reads it on
     * every call.
     */
    public String headerTitle;
    /**
     * Fixed to EXPENSE; onBindViewHolder compares it with INCOME to decide the type icon's
     * visibility.
     */
    public final CategoryType categoryType = CategoryType.EXPENSE;
    /**
     * Each of these holds the binding from the most recent onCreateViewHolder call of its kind and
     * is overwritten as rows are created; each holder keeps its own binding.
     */
    public LiExpenseBinding expenseBinding;
    public LiTransactionHeaderBinding headerBinding;

    public ExpenseListAdapter(
            AppPreferences appPreferences,
            ClickCallback onItemClick
    ) {
        super(Transaction.DIFF_CALLBACK);
        this.appPreferences = appPreferences;
        this.onItemClick = onItemClick;
        headerTitle = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // Type 0 comes from getItemViewType for a header at position 0; any other type builds an
        // expense row.
        if (viewType == 0) {
            headerBinding = LiTransactionHeaderBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent);

            return new HeaderViewHolder(Objects.requireNonNull(headerBinding));
        }

        // Uses the same lookup chain as the fragment: missingId is advanced before each lookup so
        // the error names the first absent child. The view with id 2131362036 is required but not
        // stored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.li_expense, parent, false);
        int missingId = 2131362036;
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362036) != null) {
            missingId = 2131362206;
            ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362206);
            if (typeIcon != null) {
                missingId = 2131362260;
                LinearLayoutCompat amountContainer =
                        (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131362260);
                if (amountContainer != null) {
                    LinearLayout rootView = (LinearLayout) view;
                    missingId = 2131362627;
                    AppCompatTextView dateText =
                            (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362627);
                    if (dateText != null) {
                        missingId = 2131362635;
                        AppCompatTextView amountText =
                                (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362635);
                        if (amountText != null) {
                            missingId = 2131362643;
                            TextView noteText = (TextView) ViewBindings.findChildViewById(view, 2131362643);
                            if (noteText != null) {
                                missingId = 2131362673;
                                AppCompatTextView timeText =
                                        (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362673);
                                if (timeText != null) {
                                    expenseBinding = new LiExpenseBinding(
                                            typeIcon,
                                            amountContainer,
                                            rootView,
                                            dateText,
                                            amountText,
                                            noteText,
                                            timeText);

                                    // A click at a position forwards that transaction's id;
                                    // nothing is sent when no transaction is there.
                                    return new ExpenseViewHolder(
                                            expenseBinding,
                                            appPreferences,
                                            position -> {
                                                // The callback receives the position as an object,
                                                // so it is cast back to Integer before getItem.
                                                Transaction item = getItem((Integer) position);
                                                if (item != null) {
                                                    onItemClick.invoke(item.getId());
                                                }
                                                return Unit.INSTANCE;
                                            });
                                }
                            }
                        }
                    }
                }
            }
        }
        ArgumentChecks.nullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int pos
    ) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The title is read at bind time, so a title change appears only after the header is
            // rebound.
            headerViewHolder.binding.headerText.setText(headerTitle);

        } else {
            ExpenseViewHolder expenseViewHolder = (ExpenseViewHolder) holder;
            Transaction tran = getItem(pos);

            ImageView typeIcon = expenseViewHolder.binding.typeIcon;
            // With categoryType fixed to EXPENSE, this comparison is false, and the icon takes
            // whatever visibilityOf returns for false.
            typeIcon.setVisibility(ExtensionsKt.visibilityOf(categoryType == CategoryType.INCOME));

            TextView noteText = expenseViewHolder.binding.noteText;
            // Only positive amounts are shown. For example, an amount of 5 shows the text
            // formatted with the holder's preferences, while 0 or a negative amount hides the
            // whole container.
            if (tran.getAmount() > 0) {
                expenseViewHolder.binding
                        .amountContainer.setVisibility(View.VISIBLE);
                expenseViewHolder.binding
                        .amountText.setText(
                        AppUtils.formatMoney(tran.getAmount(), expenseViewHolder.appPreferences));

            } else {
                expenseViewHolder.binding
                        .amountContainer.setVisibility(View.GONE);
            }

            // DateUtils.isToday checks the timestamp against the current day in the device's time
            // zone. Today's rows show the holder's cached label; other rows show the abbreviated
            // weekday and month format.
            expenseViewHolder.binding
                    .dateText.setText(
                    DateUtils.isToday(tran.getDate().getTime())
                            ? expenseViewHolder.todayLabel
                            : DateFormatUtils.Companion.formatDateValue(tran.getDate(), "abbrev_weekday_month"));

            // The time is shown on every row, independent of the date label.
            expenseViewHolder.binding
                    .timeText.setText(DateFormatUtils.Companion.formatDateValue(tran.getDate(), "time"));

            // TextUtils.isEmpty treats null and empty alike, so a missing note hides the view.
            // Setting visibility in both branches matters because recycled holders keep the state
            // of their previous row.
            if (TextUtils.isEmpty(tran.getNote())) {
                noteText.setVisibility(View.GONE);
            } else {
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(tran.getNote());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with an empty title every position is type 1; with a non-empty title,
        // position 0 is type 0 and positions 1 and up are type 1.
        return headerTitle.length() > 0 && position == 0
                ? 0 : 1;
    }
}
