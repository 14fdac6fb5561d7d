/*
 * Holds a category's name, position and type, defaulting to an empty expense category.
 */
package org.fennora.justexpenses.app.model

data class CSVCategory(var name: String = "", val position: Int = 0, var type: CategoryType = CategoryType.EXPENSE)
