package org.fennora.justexpenses.features.shared.manage_transaction.calculator;

/**
 * Empty interface. It declares no members for implementers to provide.
 */
public interface ICalculator {}
