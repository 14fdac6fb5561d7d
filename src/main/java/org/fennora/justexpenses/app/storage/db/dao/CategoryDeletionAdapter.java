/*
 * Binds only a category's id into a DELETE by key, so handle removes the rows with that id and
 * ignores every other field of the entity.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CategoryDeletionAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    protected final void bind(SQLiteStatement statement, Object item) {
        CategoryEntity categoryEntity = (CategoryEntity) item;
        statement.bindLong(1, categoryEntity.id);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `Categories` WHERE `id` = ?";
    }
}
