/*
 * Holds the transaction being entered: the calculator expression in CalcPresenter, the date, the
 * note, the category in viewEvent, and originalTransaction as the object to store. One of
 * prepareNewTransaction, loadTransactionForEdit or loadNestedTransaction must run first. Each one
 * posts the category and sets originalTransaction, then loadTransaction installs the formatter and
 * result listener and seeds the amount. Key presses edit expression.numbers, operators and entries
 * in step. The listener stores lastValue and posts the display text. saveTransaction writes
 * everything into originalTransaction, inserts or updates it, and reports through resultEvent
 * codes.
 */
package org.fennora.justexpenses.features.shared.manage_transaction;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.CalcPresenter;
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.Expression;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class ManageTransactionViewModel extends DisposableViewModel {

    /**
     * Start as now and empty, are replaced from the loaded transaction and by the sheet's pickers,
     * and are written into the transaction on save.
     */
    public Date date;
    public String note;
    /**
     * The object saveTransaction fills in and stores; the load methods set it before
     * loadTransaction reads its date and note.
     */
    public Transaction originalTransaction;
    public InputMode inputMode;
    public final TransactionRepo transactionRepo;

    public final CategoryRepo categoryRepo;
    public final AppPreferences preferences;
    public final CalcPresenter calcPresenter;
    public final MutableLiveData<String> displayValue = new MutableLiveData<>();
    /**
     * Latest result from the calculator listener; saveTransaction checks and stores this value,
     * not the expression text.
     */
    public double lastValue;
    /**
     * first is the expression text; second is whether the expression row shows.
     */
    public final MutableLiveData<kotlin.Pair<String, Boolean>> viewState = new MutableLiveData<>();
    /**
     * Category list from the last loadCategories call, read by the sheet when event 201 arrives.
     */
    public List items;
    /**
     * The selected category; saveTransaction takes its id, so it must be set before saving.
     */
    public final MutableLiveData<Category> viewEvent = new MutableLiveData<>();
    /**
     * One-shot result codes: 103 nothing entered, 104 amount out of range, 200 saved, 201
     * categories loaded.
     */
    public final MutableLiveData<Event<Integer>> resultEvent = new MutableLiveData<>();

    /**
     * Starts in ADD with the current time and an empty note; loadTransaction later sets the
     * calculator's formatter and listener.
     */
    @Inject
    public ManageTransactionViewModel(AppPreferences preferences,
                                      TransactionRepo transactionRepo,
                                      CategoryRepo categoryRepo) {
        super();
        this.preferences = preferences;
        this.transactionRepo = transactionRepo;
        this.categoryRepo = categoryRepo;
        this.calcPresenter = new CalcPresenter();
        this.inputMode = InputMode.ADD;
        this.date = new Date();
        this.note = "";
    }

    /**
     * Edits the last number, keeping numbers and entries (the text shown) in step; inputState 0
     * marks a separator still waiting for its first decimal digit.
     */
    public final void pressKey(String keyChar) {
        if (keyChar.equals(AppConstants.decimalSeparator)) {
            Expression presenterExpression = calcPresenter.expression;
            BigDecimal lastNumber = calcPresenter.getLastNumber();

            // After an operator (or with nothing typed yet) the separator starts a new "0." number
            if (lastNumber == null || presenterExpression.numbers.size() == presenterExpression.operators.size()) {
                presenterExpression.numbers.add(BigDecimal.ZERO);
                presenterExpression.entries.add("0.");
            } else {
                // Example: entry 12 becomes 12. while the number stays 12; a second separator on
                // 12. changes nothing.
                String lastOperator = calcPresenter.getLastOperator();

                if (lastOperator.contains(".")) return;

                presenterExpression.entries.set(
                        presenterExpression.entries.size() - 1,
                        lastOperator + "."
                );
            }
            // inputState 0 makes the next digit add the dot to the number as well.
            calcPresenter.inputState = 0;
            calcPresenter.refresh();
            calcPresenter.updateDisplay();
            return;
        }

        int number = Integer.parseInt(keyChar);
        Expression expression = calcPresenter.expression;
        ArrayList presenterNumbers = expression.numbers;
        ArrayList presenterTexts = expression.entries;

        // The sizes are equal right after an operator, so a new number starts at zero with empty
        // text.
        if (presenterNumbers.isEmpty() || presenterNumbers.size() == expression.operators.size()) {
            presenterNumbers.add(BigDecimal.ZERO);
            presenterTexts.add("");
        }

        BigDecimal presenterNumber = calcPresenter.getLastNumber();
        String lastNumber = "";

        if (presenterNumber != null) {
            // toPlainString keeps the digits without exponent form, so 12.5 stays 12.5.
            BigDecimal setScale = presenterNumber.setScale((int) Math.max(0d, presenterNumber.scale()), RoundingMode.UNNECESSARY);
            lastNumber = setScale.toPlainString();
        }

        String newNumber;

        if (presenterNumber == null) {
            newNumber = String.valueOf(number);
        } else {
            int scale = presenterNumber.scale();
            // Further digits stop when the number is an integer with no pending separator and its
            // text already has defaultCount characters.
            boolean preventInput = (scale == 0 && calcPresenter.inputState != 0
                    && lastNumber.length() >= AppDefaultPresets.defaultCount);

            // At most two decimal places are accepted
            if (preventInput || (scale == 2)) {
                return;
            }

            // A pending decimal separator is added to the number with the next digit
            String addend = "";
            if (scale == 0 && calcPresenter.inputState == 0) {
                calcPresenter.inputState += 1;
                addend = ".";
            }
            // Example: 12 with a pending separator, then 5, gives 12.5 (scale 1, inputState 1);
            // then 3 gives 12.53; a further digit is refused at scale 2.
            StringBuilder stringBuilder = new StringBuilder();
            newNumber = stringBuilder.append(lastNumber)
                    .append(addend)
                    .append(number)
                    .toString();
        }
        // 05 parses as 5, so a number started from zero takes the digit's value.
        presenterNumbers.set(presenterNumbers.size() - 1, new BigDecimal(newNumber));

        String lastOperator = calcPresenter.getLastOperator();

        // A lone leading zero is not extended in the text
        // (the digit takes its place).
        if (lastOperator.length() != 1 || !calcPresenter.getLastOperator().equals("0")) {
            // Example: text 0. followed by 7 becomes 0.7.
            presenterTexts.set(
                    presenterTexts.size() - 1, calcPresenter.getLastOperator() + number
            );
        } else {
            // Example: text 0 followed by 7 becomes 7.
            presenterTexts.set(presenterTexts.size() - 1, String.valueOf(number));
        }
        calcPresenter.refresh();
        calcPresenter.updateDisplay();
    }

    /**
     * An operator is ignored until a number exists, though inputState is still set to -1; only
     * refresh runs here, not updateDisplay.
     */
    public final void setOperator(Expression.Operator operator) {
        calcPresenter.inputState = -1;

        Expression expression = calcPresenter.expression;
        ArrayList numbers = expression.numbers;
        ArrayList operators = expression.operators;

        if (numbers.isEmpty()) return;

        // A second operator in a row replaces the previous one
        if (operators.size() == expression.numbers.size()) {
            // Example: 5 + followed by minus becomes 5 −.
            operators.set(operators.size() - 1, operator);
        } else {
            operators.add(operator);
        }
        calcPresenter.refresh();
    }

    /**
     * Resets the calculator and seeds it with the transaction's amount, where a zero amount leaves
     * it empty; the date and note come from originalTransaction, so callers set that first.
     */
    public final void loadTransaction(Transaction transaction) {
        Date date = null;
        if (originalTransaction != null) {
            date = originalTransaction.getDate();
        }
        date.getClass();

        this.date = date;
        String note = originalTransaction != null ? originalTransaction.getNote() : null;
        note.getClass();

        this.note = note;
        Double amount = transaction.getAmount();
        amount = amount != 0.0d ? amount : null;
        // The decimal-places preference gives the minimum and maximum fraction digits for both
        // formatters below.
        Pair<Integer, Integer> rangeForFilter = AppUtils.getRangeForFilter(preferences.getDecimalPlaces());
        Object objFirst = rangeForFilter.first;

        int intValue = ((Number) objFirst).intValue();
        Object objSecond = rangeForFilter.second;

        int intValue2 = ((Number) objSecond).intValue();
        ManageTransactionViewModel$setupCalc$1 listener = new ManageTransactionViewModel$setupCalc$1(this) {
            @Override
            public void onCalculated(double value, String valueText) {
                AppPreferences preferences = ManageTransactionViewModel.this.preferences;
                lastValue = value;
                String sign = "";
                // The sign is moved in front of the currency symbol
                if (value < 0d) {
                    sign = "-";

                    char[] charArray = valueText.toCharArray();

                    List resultList = new ArrayList();

                    for (char c : charArray) {
                        if (c != '-')
                            resultList.add(c);
                    }
                    valueText = CollectionsKt.joinToString(
                            resultList,
                            "", "", "", -1, "...", null);
                }

                String valueText2;
                if (preferences.getCurrencyPosition() == 0) {
                    valueText2 = sign + preferences.getCurrency() + valueText;
                } else {
                    valueText2 = sign + valueText + preferences.getCurrency();
                }
                displayValue.postValue(valueText2);
            }
        };
        CalcPresenter calcPresenter = this.calcPresenter;
        Expression expression = calcPresenter.expression;
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMinimumFractionDigits(intValue);
        instance.setMaximumFractionDigits(intValue2);
        calcPresenter.formatter = instance;
        calcPresenter.listener = listener;
        // Clearing drops any earlier expression before the stored amount is added.
        calcPresenter.clear();
        if (amount != null) {
            NumberFormat instance2 = NumberFormat.getInstance();
            instance2.setMinimumFractionDigits(intValue);
            instance2.setMaximumFractionDigits(intValue2);
            instance2.setGroupingUsed(false);
            String input = instance2.format(amount);
            // Grouping is off so the text parses as a BigDecimal, and the locale's separator is
            // swapped for a dot, so 12,50 becomes 12.50.
            String token = input.replace(AppConstants.decimalSeparator, ".");
            expression.numbers.add(new BigDecimal(token));
            expression.entries.add(token);
        }
        calcPresenter.refresh();
        calcPresenter.updateDisplay();
    }

    /**
     * ADD: a new transaction under the category.
     */
    public final void prepareNewTransaction(Category category) {
        viewEvent.postValue(category);
        // Saving in ADD mode inserts this new object.
        originalTransaction = new Transaction();
        loadTransaction(originalTransaction);
    }

    /**
     * UPDATE edits the stored row itself, and saveTransaction updates it in place.
     */
    public final void loadTransactionForEdit(TransactionAndCategory data) {
        viewEvent.postValue(data.category);
        originalTransaction = data.transaction;
        loadTransaction(originalTransaction);
    }

    /**
     * Every mode after UPDATE starts from a copy without id, which saveTransaction inserts.
     */
    public final void loadNestedTransaction(TransactionAndCategory data) {
        viewEvent.postValue(data.category);
        Transaction transaction = data.transaction;
        // The copied category id is replaced on save by the category selected on the chip.
        originalTransaction = new Transaction(0, transaction.getCategoryId(), transaction.getAmount(), transaction.getDate(), transaction.getNote());
        loadTransaction(originalTransaction);
    }

    /**
     * Checks the input, then writes the chip's category id, lastValue, date and note into
     * originalTransaction. UPDATE updates it; ADD, DUPLICATE and SPLIT insert it. Event 200 is set
     * on the main thread after the write.
     */
    public final void saveTransaction() {
        // Nothing typed: the amount is refused as invalid.
        if (calcPresenter.expression.numbers.isEmpty()) {
            resultEvent.setValue(new Event<>(103));
            return;
        }
        // The accepted range is 0 to 999,999,999,999 inclusive; for example, -1 or 1E12 gives
        // event 104.
        if (lastValue < 0.0 || lastValue > 9.99999999999E11) {
            resultEvent.setValue(new Event<>(104));
            return;
        }
        Transaction transaction = originalTransaction;
        // viewEvent must already hold a category here.
        transaction.setCategoryId(viewEvent.getValue().getId());
        transaction.setAmount(lastValue);
        transaction.setDate(date);
        transaction.setNote(note);
        disposables.add((inputMode == InputMode.UPDATE ? transactionRepo.updateTransaction(transaction)
                : transactionRepo.insertTransaction(transaction)).observeOn(AndroidSchedulers.mainThread())
                // Transaction saved
                .subscribe(() -> resultEvent.setValue(new Event<>(200)), Timber::e));
    }

    /**
     * Removes the last typed character, or the operator the expression ends with.
     */
    public final void removeLast() {
        Expression expression = calcPresenter.expression;
        int last = expression.numbers.size() - 1;
        // Equal sizes mean the expression ends in an operator, or is empty; when empty, last is -1
        // and nothing is removed.
        if (expression.numbers.size() == expression.operators.size()) {
            if (last >= 0) expression.operators.remove(last);
        } else if (last >= 0) {
            String text = expression.entries.get(last);
            // Example: 12.5 becomes 12. with number 12 and inputState 0, so the next digit adds
            // the dot back; 7 becomes empty and that number is dropped.
            text = text.substring(0, Math.max(0, text.length() - 1));
            if (text.isEmpty()) {
                expression.numbers.remove(last);
                expression.entries.remove(last);
            } else {
                expression.entries.set(last, text);
                expression.numbers.set(last, new BigDecimal(text.endsWith(".") ? text.substring(0, text.length() - 1) : text));
            }
            calcPresenter.inputState = text.endsWith(".") ? 0 : -1;
        }
        calcPresenter.refresh();
        calcPresenter.updateDisplay();
    }

    /**
     * Empties only the expression; the date, note and category are kept.
     */
    public final void clearInput() {
        calcPresenter.clear();
        calcPresenter.refresh();
        calcPresenter.updateDisplay();
    }

    /**
     * Loads the categories for the picker; event 201 tells the sheet to show it.
     */
    public final void loadCategories() {
        // The list is handled on the main thread because resultEvent uses setValue.
        disposables.add(categoryRepo.clearCategories().observeOn(AndroidSchedulers.mainThread()).subscribe(categories -> {
            items = categories;
            resultEvent.setValue(new Event<>(201));
        }, Timber::e));
    }
}
