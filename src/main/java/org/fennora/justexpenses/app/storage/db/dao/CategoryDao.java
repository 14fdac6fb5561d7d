/*
 * Declares category access: reads return RxJava Observables of lists, and writes are blocking void
 * calls. The raw ArrayList parameters are expected to hold CategoryEntity elements, which the
 * adapters cast one by one when binding.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;


public interface CategoryDao {
    void deleteCategory(CategoryEntity category);

    void deleteCategoryById(int id);

    Observable<List<CategoryEntity>> getCategories();

    Observable<List<CategoryEntity>> getCategory(int id);

    void insertCategories(ArrayList categories);

    void insertCategory(CategoryEntity category);

    Observable<List<CategoryEntity>> observeCategories();

    void replaceCategories(ArrayList categories);

    /**
     * Deletes every category and emits the number of rows removed.
     */
    Single<Integer> newTransactionScope();

    void updateCategory(CategoryEntity category);
}
