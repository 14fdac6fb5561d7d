/*
 * Drives a calculator display over an Expression that holds numbers, operators and typed entries.
 * updateDisplay evaluates the expression and passes the value and its text to the listener; if
 * evaluation fails, it posts an error event instead. refresh posts the formatted expression to the
 * view model. Both read the formatter and listener, so those must be set first.
 */
package org.fennora.justexpenses.features.shared.manage_transaction.calculator;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionViewModel$setupCalc$1;

import kotlin.Pair;

public final class CalcPresenter {

    /**
     * Default input state, set by the constructor, by clear and after a failed evaluation.
     */
    private static final int STATE_NONE = -1;

    /**
     * While inputState equals this, a lone number is shown with a trailing separator and refresh
     * asks the formatter for entry mode.
     */
    private static final int STATE_ENTER = 0;

    public final Expression expression;

    public int inputState;

    public ManageTransactionViewModel$setupCalc$1 listener;

    public NumberFormat formatter;

    public CalcPresenter() {
        this.expression = new Expression();
        this.inputState = STATE_NONE;
    }

    /**
     * Returns null rather than throwing when no number has been parsed yet.
     */
    public final BigDecimal getLastNumber() {
        if (expression.numbers.isEmpty()) {
            return null;
        }
        ArrayList<BigDecimal> numbers = this.expression.numbers;
        return numbers.get(numbers.size() - 1);
    }

    /**
     * The text typed for the last number (e.g. "12."), or null when nothing was typed.
     */
    public final String getLastOperator() {
        // Returns the newest element of entries, or null when the list is empty.
        if (expression.entries.isEmpty()) {
            return null;
        }
        ArrayList<String> entries = this.expression.entries;
        return entries.get(entries.size() - 1);
    }

    public final void clear() {
        this.expression.operators.clear();
        this.expression.numbers.clear();
        this.expression.entries.clear();
        // All three lists are emptied together so numbers, operators and entries stay in step.
        this.inputState = STATE_NONE;
    }

    public final void updateDisplay() {
        try {

            NumberFormat numberFormat = formatter;
            BigDecimal result = this.expression.evaluate(
                    numberFormat.getRoundingMode()
            );

            // Shows at most two decimals: a result of scale 3 such as 1.125 gets 2 places, and a
            // result of 12 with scale 0 gets none.
            int decimalPlaces = (int) Math.min(result.scale(), 2D);
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(decimalPlaces);
            f.setMinimumFractionDigits(decimalPlaces);
            String formattedResult = f.format(result);

            // With one number in entry mode, "12" is shown as "12" plus the separator, so a
            // just-typed separator stays visible.
            if (inputState == STATE_ENTER && expression.numbers.size() == 1) {
                formattedResult += AppConstants.decimalSeparator;
            }

            listener.onCalculated(result.doubleValue(), formattedResult);

        } catch (ArithmeticException | IllegalStateException e) {
            // Leaves entry mode so the next input starts fresh, and event 103 tells the view model
            // the evaluation failed.
            inputState = STATE_NONE;
            if (listener != null) {
                listener.viewModel.resultEvent.postValue(
                        new Event<>(103)
                );
            }
        }
    }

    public final void refresh() {
        String result = expression.format(
                formatter, inputState == STATE_ENTER
        );
        // The Boolean tells the view whether anything has been entered.
        listener.viewModel.viewState.postValue(new Pair<>(result, expression.entries.size() > 0));
    }

    public static final class Companion {}
}
