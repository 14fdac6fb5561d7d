package org.fennora.justexpenses.features.shared.manage_transaction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.CalcPresenter;
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.Expression;
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.ICalculator;

import unnamed.CollectionUtils;
import unnamed.Intrinsics;
import unnamed.Range;
import unnamed.StateHolder;
import unnamed.StringTools;
import unnamed.TextJoiner;
import unnamed.TextReplacer;

/**
 * State behind the transaction sheet. It builds the amount in CalcPresenter from key presses and
 * publishes the formatted text through displayValue.
 */
public final class ManageTransactionViewModel extends DisposableViewModel {

    public Date date;
    public String note;
    public Transaction originalTransaction;
    public InputMode inputMode;
    public final TransactionRepo transactionRepo;

    public final CategoryRepo categoryRepo;
    public final AppPreferences preferences;
    public final CalcPresenter calcPresenter;
    public final StateHolder displayValue = new StateHolder();
    public double lastValue;
    public final StateHolder viewState = new StateHolder();
    public List items;
    public final StateHolder viewEvent = new StateHolder();
    public final StateHolder resultEvent = new StateHolder();

    @Inject
    public ManageTransactionViewModel(AppPreferences preferences,
                                      TransactionRepo transactionRepo,
                                      CategoryRepo categoryRepo) {
        super();
        this.preferences = preferences;
        this.transactionRepo = transactionRepo;
        this.categoryRepo = categoryRepo;
        this.calcPresenter = new CalcPresenter();
        // Defaults for a new entry; loaded data replaces them.
        this.inputMode = InputMode.ADD;
        this.date = new Date();
        this.note = "";
    }

    /**
     * Takes one keypad key, either the decimal separator or a single digit. Any other string makes
     * Integer.parseInt throw.
     */
    public final void pressKey(String keyChar) {
        if (keyChar.equals(AppConstants.decimalSeparator)) {
            Expression presenterExpression = calcPresenter.expression;
            BigDecimal lastNumber = calcPresenter.getLastNumber();

            // After an operator (or with nothing typed yet) the separator starts a new "0." number
            if (lastNumber == null || presenterExpression.numbers.size() == presenterExpression.operators.size()) {
                presenterExpression.numbers.add(BigDecimal.ZERO);
                presenterExpression.texts.add("0.");
            } else {
                String lastOperator = calcPresenter.getLastOperator();

                // A second separator in the same number is ignored.
                if (StringTools.endsWith(lastOperator, ".")) return;

                presenterExpression.texts.set(
                        presenterExpression.texts.size() - 1,
                        lastOperator + "."
                );
            }
            // State 0 marks a pending separator that the next digit turns into a decimal point.
            calcPresenter.inputState = 0;
            calcPresenter.refresh();
            calcPresenter.updateDisplay();
            return;
        }

        int number = Integer.parseInt(keyChar);
        Expression expression = calcPresenter.expression;
        ArrayList presenterNumbers = expression.numbers;
        ArrayList presenterTexts = expression.texts;

        // An empty expression, or one that ends in an operator, gets a fresh zero number with
        // empty text for this digit.
        if (presenterNumbers.isEmpty() || presenterNumbers.size() == expression.operators.size()) {
            presenterNumbers.add(BigDecimal.ZERO);
            presenterTexts.add("");
        }

        BigDecimal presenterNumber = calcPresenter.getLastNumber();
        String lastNumber = "";

        if (presenterNumber != null) {
            // A negative scale is raised to 0 so toPlainString writes no exponent, e.g. 1E+3
            // becomes "1000".
            BigDecimal setScale = presenterNumber.setScale((int) Math.max(0d, presenterNumber.scale()), RoundingMode.UNNECESSARY);
            lastNumber = setScale.toPlainString();
        }

        String newNumber;

        if (presenterNumber == null) {
            newNumber = String.valueOf(number);
        } else {
            int scale = presenterNumber.scale();
            // Further digits stop when the number has scale -1 and its text already has
            // defaultCount characters.
            boolean preventInput = (scale == -1 && lastNumber.length() >= AppDefaultPresets.defaultCount);

            // At most two decimal places are accepted
            if (preventInput || (scale == 2)) {
                return;
            }

            // A pending decimal separator is added to the number with the next digit
            String addend = "";
            // For example, with 12 and a pending separator, "12" + "." + "5" gives 12.5. The state
            // then moves to 1, so later digits are appended without a point.
            if (scale == 0 && calcPresenter.inputState == 0) {
                calcPresenter.inputState += 1;
                addend = ".";
            }
            StringBuilder stringBuilder = new StringBuilder();
            newNumber = stringBuilder.append(lastNumber)
                    .append(addend)
                    .append(number)
                    .toString();
        }
        // BigDecimal keeps the typed scale, so "12.50" has scale 2 and blocks a third decimal.
        presenterNumbers.set(presenterNumbers.size() - 1, new BigDecimal(newNumber));

        String lastOperator = calcPresenter.getLastOperator();

        // A lone leading zero is not extended in the text
        if (lastOperator.length() != 1 || !Intrinsics.areEqual(calcPresenter.getLastOperator(), "0")) {
            presenterTexts.set(
                    presenterTexts.size() - 1, calcPresenter.getLastOperator() + number
            );
        }
        calcPresenter.refresh();
        calcPresenter.updateDisplay();
    }

    public final void setOperator(Expression.Operator operator) {
        // -1 clears any pending separator, so a digit typed after the operator starts a plain
        // integer.
        calcPresenter.inputState = -1;

        Expression expression = calcPresenter.expression;
        ArrayList numbers = expression.numbers;
        ArrayList operators = expression.operators;

        // Operators are ignored until a number exists.
        if (numbers.isEmpty()) return;

        // A second operator in a row replaces the previous one
        if (operators.size() == expression.numbers.size()) {
            operators.set(operators.size() - 1, operator);
        } else {
            operators.add(operator);
        }
        calcPresenter.refresh();
    }

    /**
     * Resets the calculator and seeds it with the transaction's amount. originalTransaction must
     * be set with a non-null date and note, or getClass() throws NullPointerException.
     */
    public final void loadTransaction(Transaction transaction) {
        Date date = null;
        if (originalTransaction != null) {
            date = originalTransaction.date;
        }
        date.getClass();

        this.date = date;
        String note = originalTransaction != null ? originalTransaction.note : null;
        note.getClass();

        this.note = note;
        Double amount = transaction.amount;
        // A zero amount becomes null so no number is seeded.
        amount = amount != 0.0d ? amount : null;
        // first and second give the minimum and maximum fraction digits for both formatters.
        Range rangeForFilter = AppUtils.getRangeForFilter(preferences.getDecimalPlaces());
        Object objFirst = rangeForFilter.first;

        int intValue = ((Number) objFirst).intValue();
        Object objSecond = rangeForFilter.second;

        int intValue2 = ((Number) objSecond).intValue();
        ICalculator listener = new ICalculator() {
            @Override
            public void update(double value, String valueText) {
                AppPreferences preferences = ManageTransactionViewModel.this.preferences;
                lastValue = value;
                String sign = "";
                // The sign is moved in front of the currency symbol
                if (value < 0d) {
                    sign = "-";

                    // For example, -12.5 with the currency in front and symbol "$" displays
                    // "-$12.5".
                    char[] charArray = valueText.toCharArray();

                    List resultList = new ArrayList();

                    for (char c : charArray) {
                        if (c != '-')
                            resultList.add(c);
                    }
                    valueText = CollectionUtils.joinToString(
                            resultList,
                            "", null, null, null, 62);
                }

                String valueText2;
                if (preferences.getCurrencyPosition() == 0) {
                    valueText2 = TextJoiner.join(sign, preferences.getCurrency(), valueText);
                } else {
                    valueText2 = TextJoiner.join(sign, valueText, preferences.getCurrency());
                }
                displayValue.setValue(valueText2);
            }
        };
        CalcPresenter calcPresenter = this.calcPresenter;
        Expression expression = calcPresenter.expression;
        // This formatter is handed to the presenter for display; a second one below produces the
        // seed text.
        NumberFormat instance = NumberFormat.getInstance();
        instance.setMinimumFractionDigits(intValue);
        instance.setMaximumFractionDigits(intValue2);
        calcPresenter.formatter = instance;
        calcPresenter.listener = listener;
        calcPresenter.clear();
        if (amount != null) {
            NumberFormat instance2 = NumberFormat.getInstance();
            instance2.setMinimumFractionDigits(intValue);
            instance2.setMaximumFractionDigits(intValue2);
            // Grouping is off so the text parses as a single number, e.g. "1234.5" rather than
            // "1,234.5".
            instance2.setGroupingUsed(false);
            String input = instance2.format(amount);
            // The separator from AppConstants is replaced with '.', because BigDecimal accepts
            // only a dot.
            String token = TextReplacer.replace(input, AppConstants.decimalSeparator, ".");
            expression.numbers.add(new BigDecimal(token));
            expression.texts.add(token);
        }
        calcPresenter.refresh();
        calcPresenter.updateDisplay();
    }
}
