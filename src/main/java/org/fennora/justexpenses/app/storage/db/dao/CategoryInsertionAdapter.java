package org.fennora.justexpenses.app.storage.db.dao;

import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

import unnamed.Identity;
import unnamed.ParcelWriter;

public final class CategoryInsertionAdapter extends Identity {
    @Override
    public final void bind(ParcelWriter statement, Object item) {
        CategoryEntity categoryEntity = (CategoryEntity) item;
        statement.bindLong(categoryEntity.id, 1);
        CategoryType type = categoryEntity.type;
        // Type is stored as its ordinal. Reordering or inserting CategoryType constants changes
        // the meaning of rows already stored.
        statement.bindLong(type.ordinal(), 2);
        statement.bindString(categoryEntity.name, 3);
        statement.bindLong(categoryEntity.position, 4);
        // The boolean is stored as 1 or 0.
        statement.bindLong(categoryEntity.available ? 1L : 0L, 5);
        statement.bindLong(categoryEntity.iconIndex, 6);
        statement.bindString(categoryEntity.color, 7);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) binds NULL for id 0, leaving the id for the database to assign. A non-zero
        // id that already exists is replaced.
        return "INSERT OR REPLACE INTO `Categories` (`id`,`type`,`name`,`position`,`available`,`iconIndex`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
