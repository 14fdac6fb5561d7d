package org.fennora.justexpenses.features.shared.manage_transaction.calculator;

/**
 * Receives each result of CalcPresenter: its value and its formatted text.
 */
public interface ICalculator {
    void onCalculated(double value, String valueText);
}
