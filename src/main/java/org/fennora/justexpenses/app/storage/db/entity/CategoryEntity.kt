/*
 * Holds one category row with its type, display position, availability flag, icon index and color
 * string.
 */
package org.fennora.justexpenses.app.storage.db.entity

import org.fennora.justexpenses.app.model.CategoryType

data class CategoryEntity(
    var id: Int,
    var type: CategoryType,
    var name: String,
    var position: Int,
    var available: Boolean,
    var iconIndex: Int,
    var color: String
) {
    companion object
}
