package org.fennora.justexpenses.app.storage.db.dao;

import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

import unnamed.EntityDeletionAdapter;
import unnamed.ParcelWriter;

public final class CategoryDeletionAdapter extends EntityDeletionAdapter {
    @Override
    public final void bind(ParcelWriter statement, Object item) {
        CategoryEntity categoryEntity = (CategoryEntity) item;
        // Only the id is bound; every other field of the entity is ignored.
        statement.bindLong(categoryEntity.id, 1);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Categories` WHERE `id` = ?";
    }
}
