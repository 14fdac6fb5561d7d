package org.fennora.justexpenses.features.shared.manage_transaction;

import org.fennora.justexpenses.features.shared.manage_transaction.calculator.ICalculator;

/**
 * The listener CalcPresenter reports to; loadTransaction supplies onCalculated, which keeps the
 * result and publishes it with the currency through displayValue.
 */
public abstract class ManageTransactionViewModel$setupCalc$1 implements ICalculator {
    public final ManageTransactionViewModel viewModel;

    public ManageTransactionViewModel$setupCalc$1(ManageTransactionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
