/*
 * Holds a category row that has a color but no type field.
 */
package org.fennora.justexpenses.app.storage.db.entity

data class CategoryV3Entity(
    var id: Int,
    var name: String,
    var position: Int,
    var available: Boolean,
    var iconIndex: Int,
    var color: String,
) {
    companion object
}
