/*
 * Supplies the category repository by delegating to CategoryRepoImpl_Factory and returning its
 * result as a CategoryRepoImpl.
 */
package org.fennora.justexpenses.app.storage;

import org.fennora.justexpenses.app.storage.db.repos.CategoryRepoImpl;
import org.fennora.justexpenses.app.storage.db.repos.CategoryRepoImpl_Factory;

import dagger.internal.Factory;

public final class StorageModule_Companion_ProvideCategoryRepositoryFactory implements Factory {
  public final CategoryRepoImpl_Factory factory;

  public StorageModule_Companion_ProvideCategoryRepositoryFactory(CategoryRepoImpl_Factory factory) {
    this.factory = factory;
  }

  @Override
  public Object get() {
    // The cast throws ClassCastException if the wrapped factory returns another type.
    return (CategoryRepoImpl) factory.get();
  }
}
