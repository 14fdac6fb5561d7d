/*
 * Creates a new CategoryRepoImpl on each get call, filling its categoryDao field from the
 * provider.
 */
package org.fennora.justexpenses.app.storage.db.repos;

import org.fennora.justexpenses.app.storage.db.dao.CategoryDao;

import unnamed.EventSource;
import unnamed.ObservableMarker;

public final class CategoryRepoImpl_Factory implements EventSource {

    public final ObservableMarker categoryDaoProvider;

    public CategoryRepoImpl_Factory(ObservableMarker categoryDaoProvider) {
        this.categoryDaoProvider = categoryDaoProvider;
    }

    @Override
    public final Object get() {
        CategoryRepoImpl instance = new CategoryRepoImpl();
        // Throws ClassCastException if the provider returns something other than a CategoryDao.
        instance.categoryDao = (CategoryDao) categoryDaoProvider.get();
        return instance;
    }
}
