/*
 * Holds a category row with no type or color fields.
 */
package org.fennora.justexpenses.app.storage.db.entity

data class CategoryV1Entity(
    var id: Int,
    var name: String,
    var position: Int,
    var available: Boolean,
    var iconIndex: Int,
) {
    companion object
}
