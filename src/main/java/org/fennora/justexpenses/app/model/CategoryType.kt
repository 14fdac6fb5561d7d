/*
 * Categories are either EXPENSE or INCOME, each with an integer code.
 */
package org.fennora.justexpenses.app.model

enum class CategoryType(val code: Int) {
  EXPENSE(0),
  INCOME(1);

  companion object
}
