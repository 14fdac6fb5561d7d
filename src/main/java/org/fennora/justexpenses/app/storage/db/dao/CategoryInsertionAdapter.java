/*
 * Maps a CategoryEntity onto the seven parameters of an INSERT OR REPLACE into Categories, in the
 * column order readCategories reads back by position.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CategoryInsertionAdapter extends EntityInsertAdapter {
    @Override
    protected final void bind(SQLiteStatement statement, Object item) {
        CategoryEntity categoryEntity = (CategoryEntity) item;
        statement.bindLong(1, categoryEntity.id);
        CategoryType type = categoryEntity.type;
        // The type is stored as its ordinal and rebuilt with CategoryType.values(), so the order
        // of the constants is part of the stored format.
        statement.bindLong(2, type.ordinal());
        statement.bindText(3, categoryEntity.name);
        statement.bindLong(4, categoryEntity.position);
        // The boolean becomes 1 or 0, which is what the available = 1 filter in observeCategories
        // expects.
        statement.bindLong(5, categoryEntity.available ? 1L : 0L);
        statement.bindLong(6, categoryEntity.iconIndex);
        statement.bindText(7, categoryEntity.color);
    }

    @Override
    protected final String createQuery() {
        // nullif turns an id of 0 into NULL, which an integer primary key replaces with a new
        // rowid. A non-zero id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `Categories` (`id`,`type`,`name`,`position`,`available`,`iconIndex`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
