package org.fennora.justexpenses.app.storage.db.dao;

import java.util.ArrayList;

import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

import unnamed.AsyncResult;
import unnamed.QueryStream;

/**
 * Category access contract. The implementation runs every write inside a database transaction and
 * returns reads as streams over the Categories table.
 */
public interface CategoryDao {
    void deleteCategory(CategoryEntity category);

    void deleteCategoryById(int id);

    QueryStream getCategories();

    QueryStream getCategory(int id);

    void insertCategories(ArrayList categories);

    void insertCategory(CategoryEntity category);

    QueryStream observeCategories();

    void replaceCategories(ArrayList categories);

    AsyncResult newTransactionScope();

    void updateCategory(CategoryEntity category);
}
