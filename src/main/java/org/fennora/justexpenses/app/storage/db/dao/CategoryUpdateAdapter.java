package org.fennora.justexpenses.app.storage.db.dao;

import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

import unnamed.EntityDeletionAdapter;
import unnamed.ParcelWriter;

public final class CategoryUpdateAdapter extends EntityDeletionAdapter {
    @Override
    public final void bind(ParcelWriter statement, Object item) {
        CategoryEntity categoryEntity = (CategoryEntity) item;
        long id = categoryEntity.id;
        // The id is bound twice, as the new value and in the WHERE clause, so an update never
        // moves a row to another id.
        statement.bindLong(id, 1);
        CategoryType type = categoryEntity.type;
        statement.bindLong(type.ordinal(), 2);
        statement.bindString(categoryEntity.name, 3);
        statement.bindLong(categoryEntity.position, 4);
        statement.bindLong(categoryEntity.available ? 1L : 0L, 5);
        statement.bindLong(categoryEntity.iconIndex, 6);
        statement.bindString(categoryEntity.color, 7);
        statement.bindLong(id, 8);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a uniqueness conflict deletes the conflicting row instead of failing
        // the update.
        return "UPDATE OR REPLACE `Categories` SET `id` = ?,`type` = ?,`name` = ?,`position` = ?,`available` = ?,`iconIndex` = ?,`color` = ? WHERE `id` = ?";
    }
}
