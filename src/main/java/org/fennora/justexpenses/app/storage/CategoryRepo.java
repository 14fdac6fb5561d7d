package org.fennora.justexpenses.app.storage;

import java.util.ArrayList;

import org.fennora.justexpenses.app.model.Category;

import unnamed.jd1;

/**
 * Category storage contract; every method returns a jd1 rather than a direct result.
 */
public interface CategoryRepo
{
  jd1 observeCategories();

  jd1 getAllCategories();

  jd1 getCategoryById(int id);

  jd1 insertCategory(Category category);

  jd1 insertCategories(ArrayList<Category> categories);

  jd1 updateCategory(Category category);

  jd1 updateCategories(ArrayList<Category> categories);

  jd1 clearCategories();

  jd1 deleteCategory(Category category);

  /**
   * Archiving is a separate operation from deleteCategory.
   */
  jd1 archiveCategory(Category category);
}
