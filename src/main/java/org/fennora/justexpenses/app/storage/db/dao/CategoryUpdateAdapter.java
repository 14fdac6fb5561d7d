/*
 * Binds every CategoryEntity field into an UPDATE that rewrites the row matched by the entity's
 * own id, using the same column order as the insert adapter.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CategoryUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    protected final void bind(SQLiteStatement statement, Object item) {
        CategoryEntity categoryEntity = (CategoryEntity) item;
        long id = categoryEntity.id;
        statement.bindLong(1, id);
        CategoryType type = categoryEntity.type;
        statement.bindLong(2, type.ordinal());
        statement.bindText(3, categoryEntity.name);
        statement.bindLong(4, categoryEntity.position);
        statement.bindLong(5, categoryEntity.available ? 1L : 0L);
        statement.bindLong(6, categoryEntity.iconIndex);
        statement.bindText(7, categoryEntity.color);
        // The same id fills parameter 1 in SET and parameter 8 in WHERE. For id 12 both are 12, so
        // the key never changes through this adapter.
        statement.bindLong(8, id);
    }

    @Override
    protected final String createQuery() {
        // With OR REPLACE, if the updated row would break a uniqueness constraint, the conflicting
        // row is deleted and the update does not fail.
        return "UPDATE OR REPLACE `Categories` SET `id` = ?,`type` = ?,`name` = ?,`position` = ?,`available` = ?,`iconIndex` = ?,`color` = ? WHERE `id` = ?";
    }
}
