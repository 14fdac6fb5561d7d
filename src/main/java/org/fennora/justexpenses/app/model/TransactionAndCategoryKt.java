/*
 * Declares an empty final class with no fields or methods.
 */
package org.fennora.justexpenses.app.model;

public final class TransactionAndCategoryKt
{
}
