package org.fennora.justexpenses.app.storage.db.repos;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.extensions.DataMapperExtensionsKt;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.db.dao.CategoryDao;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

public final class CategoryRepoImpl implements CategoryRepo {

    public CategoryDao categoryDao;

    // Fails when the DAO was never injected
    public final CategoryDao getCategoryDao() {
        CategoryDao categoryDao = this.categoryDao;
        if (categoryDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryDao");
            throw null;
        }
        return categoryDao;
    }

    /**
     * Inserts every category; updateCategories writes the same list over existing rows instead.
     */
    @Override
    public final Completable insertCategories(ArrayList list) {
        return Completable.fromAction(() -> getCategoryDao().insertCategories(toEntities(list))).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<List<Category>> getAllCategories() {
        // The DAO is fetched when this method runs, so a missing DAO throws here rather than on
        // subscription. getAllCategories, getCategoryById and clearCategories build the same
        // pipeline over different DAO reads.
        return getCategoryDao().getCategories().firstOrError().map(CategoryRepoImpl::toCategories).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<Category> getCategoryById(int id) {
        return getCategoryDao().getCategory(id).firstOrError().map(list -> toCategories(list).get(0)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable updateCategories(ArrayList list) {
        return Completable.fromAction(() -> getCategoryDao().replaceCategories(toEntities(list))).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<Integer> observeCategories() {
        // Deletes every category: passes the DAO result on without the mapping step the reads
        // apply.
        return getCategoryDao().newTransactionScope().subscribeOn(Schedulers.io());
    }

    /**
     * The four single-category methods run one DAO write each: insert, update, delete, archive.
     */
    @Override
    public final Completable insertCategory(Category category) {
        return Completable.fromAction(() -> getCategoryDao().insertCategory(DataMapperExtensionsKt.toCategoryEntity(category))).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable updateCategory(Category category) {
        return Completable.fromAction(() -> getCategoryDao().updateCategory(DataMapperExtensionsKt.toCategoryEntity(category))).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<List<Category>> clearCategories() {
        return getCategoryDao().observeCategories().firstOrError().map(CategoryRepoImpl::toCategories).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable deleteCategory(Category category) {
        return Completable.fromAction(() -> getCategoryDao().deleteCategory(DataMapperExtensionsKt.toCategoryEntity(category))).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable archiveCategory(Category category) {
        // Archiving keeps the row and its transactions and only marks the category unavailable.
        return Completable.fromAction(() -> getCategoryDao().updateCategory(new CategoryEntity(category.getId(), category.getPosition(),
                category.getIconIndex(), category.getName(), category.getColor(), category.getType(), false))).subscribeOn(Schedulers.io());
    }

    public static List<Category> toCategories(List<CategoryEntity> entities) {
        List<Category> categories = new ArrayList<>(entities.size());
        for (CategoryEntity entity : entities) {
            categories.add(DataMapperExtensionsKt.toCategory(entity));
        }
        return categories;
    }

    public static ArrayList<CategoryEntity> toEntities(List<Category> categories) {
        ArrayList<CategoryEntity> entities = new ArrayList<>(categories.size());
        for (Category category : categories) {
            entities.add(DataMapperExtensionsKt.toCategoryEntity(category));
        }
        return entities;
    }
}
