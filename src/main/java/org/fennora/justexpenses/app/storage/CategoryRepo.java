/*
 * Declares the category storage operations: reading all categories or one by id, single and batch
 * inserts and updates, clearing, deleting and archiving. Batch writes take an ArrayList, and
 * clearCategories emits a list of categories instead of completing empty.
 */
package org.fennora.justexpenses.app.storage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.model.Category;

/**
 * Category storage contract; reads return a Single, writes a Completable, rather than a direct
 * result.
 */
public interface CategoryRepo
{
  Single<Integer> observeCategories();

  Single<List<Category>> getAllCategories();

  Single<Category> getCategoryById(int id);

  Completable insertCategory(Category category);

  Completable insertCategories(ArrayList<Category> categories);

  Completable updateCategory(Category category);

  Completable updateCategories(ArrayList<Category> categories);

  Single<List<Category>> clearCategories();

  Completable deleteCategory(Category category);

  Completable archiveCategory(Category category);
}
