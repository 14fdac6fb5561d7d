package org.fennora.justexpenses.features.shared.manage_transaction.calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.fennora.justexpenses.app.AppConstants;

/**
 * The typed calculation: numbers and the operators between them, plus the text typed for each
 * number (entries, with '.' as separator).
 */
public final class Expression {

    public enum Operator {
        ADD("+"), SUBTRACT("-"), MULTIPLY("×"), DIVIDE("÷");

        public final String symbol;

        Operator(String symbol) {
            this.symbol = symbol;
        }
    }

    public final ArrayList<BigDecimal> numbers = new ArrayList<>();
    public final ArrayList<Operator> operators = new ArrayList<>();
    public final ArrayList<String> entries = new ArrayList<>();

    /**
     * Multiplication and division go before addition and subtraction; a trailing operator is
     * ignored. Division by zero throws ArithmeticException.
     */
    public BigDecimal evaluate(RoundingMode roundingMode) {
        if (numbers.isEmpty()) return BigDecimal.ZERO;
        ArrayList<BigDecimal> terms = new ArrayList<>();
        ArrayList<Operator> signs = new ArrayList<>();
        BigDecimal term = numbers.get(0);
        for (int i = 1; i < numbers.size(); i++) {
            Operator operator = operators.get(i - 1);
            if (operator == Operator.MULTIPLY) term = term.multiply(numbers.get(i));
            else if (operator == Operator.DIVIDE) term = term.divide(numbers.get(i), new MathContext(16, roundingMode));
            else {
                terms.add(term);
                signs.add(operator);
                term = numbers.get(i);
            }
        }
        terms.add(term);
        BigDecimal result = terms.get(0);
        for (int i = 1; i < terms.size(); i++) {
            result = signs.get(i - 1) == Operator.ADD ? result.add(terms.get(i)) : result.subtract(terms.get(i));
        }
        return result;
    }

    /**
     * The expression as shown above the amount, e.g. "12 + 3.5", with the locale's separator.
     */
    public String format(NumberFormat formatter, boolean separatorPending) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < entries.size(); i++) {
            text.append(entries.get(i).replace(".", AppConstants.decimalSeparator));
            if (i < operators.size()) text.append(' ').append(operators.get(i).symbol).append(' ');
        }
        return text.toString();
    }
}
