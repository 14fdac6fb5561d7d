package org.fennora.justexpenses.app.storage.db.repos;

import java.util.ArrayList;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.db.dao.CategoryDao;

import unnamed.CategoryListTask;
import unnamed.CategoryTask;
import unnamed.CompletableAction;
import unnamed.DaoFlowable;
import unnamed.DaoObservable;
import unnamed.DeferredFlow;
import unnamed.Flow;
import unnamed.Intrinsics;
import unnamed.IntTag;
import unnamed.MappedFlowable;
import unnamed.Schedulers;
import unnamed.SwitchingDelegate;

public final class CategoryRepoImpl implements CategoryRepo {

    public CategoryDao categoryDao;

    // Fails when the DAO was never injected
    public final CategoryDao getCategoryDao() {
        CategoryDao categoryDao = this.categoryDao;
        if (categoryDao == null) {
            Intrinsics.throwUninitializedProperty("categoryDao");
            throw null;
        }
        return categoryDao;
    }

    /**
     * The last task argument is all that separates this from updateCategories, which passes 0
     * instead of 1.
     */
    @Override
    public final Flow insertCategories(ArrayList list) {
        CategoryListTask task = new CategoryListTask(this, list, 1);
        return new CompletableAction(task).subscribeOn(Schedulers.io);
    }

    @Override
    public final Flow getAllCategories() {
        // The DAO is fetched when this method runs, so a missing DAO throws here rather than on
        // subscription.
        DaoFlowable source = getCategoryDao().getAllCategories();
        // getAllCategories, getCategoryById and clearCategories build the same pipeline and differ
        // only in these tag and delegate numbers.
        IntTag tag = new IntTag(11);
        SwitchingDelegate delegate = new SwitchingDelegate(19, tag);
        MappedFlowable mapped = new MappedFlowable(source, delegate);
        return new DeferredFlow(1, mapped).subscribeOn(Schedulers.io);
    }

    @Override
    public final Flow getCategoryById(int id) {
        DaoFlowable source = getCategoryDao().getCategoryById(id);
        IntTag tag = new IntTag(12);
        SwitchingDelegate delegate = new SwitchingDelegate(20, tag);
        MappedFlowable mapped = new MappedFlowable(source, delegate);
        return new DeferredFlow(1, mapped).subscribeOn(Schedulers.io);
    }

    @Override
    public final Flow updateCategories(ArrayList list) {
        CategoryListTask task = new CategoryListTask(this, list, 0);
        return new CompletableAction(task).subscribeOn(Schedulers.io);
    }

    @Override
    public final Flow observeCategories() {
        // Passes the DAO stream on without the mapping step the other reads apply, using deferral
        // mode 2.
        DaoObservable source = getCategoryDao().observeCategories();
        return new DeferredFlow(2, source).subscribeOn(Schedulers.io);
    }

    /**
     * The four single-category methods build the same task and differ only in its last argument:
     * insert 3, update 2, delete 0, archive 1.
     */
    @Override
    public final Flow insertCategory(Category category) {
        CategoryTask task = new CategoryTask(this, category, 3);
        return new CompletableAction(task).subscribeOn(Schedulers.io);
    }

    @Override
    public final Flow updateCategory(Category category) {
        CategoryTask task = new CategoryTask(this, category, 2);
        return new CompletableAction(task).subscribeOn(Schedulers.io);
    }

    @Override
    public final Flow clearCategories() {
        DaoFlowable source = getCategoryDao().clearCategories();
        IntTag tag = new IntTag(13);
        SwitchingDelegate delegate = new SwitchingDelegate(21, tag);
        MappedFlowable mapped = new MappedFlowable(source, delegate);
        return new DeferredFlow(1, mapped).subscribeOn(Schedulers.io);
    }

    @Override
    public final Flow deleteCategory(Category category) {
        CategoryTask task = new CategoryTask(this, category, 0);
        return new CompletableAction(task).subscribeOn(Schedulers.io);
    }

    @Override
    public final Flow archiveCategory(Category category) {
        CategoryTask task = new CategoryTask(this, category, 1);
        return new CompletableAction(task).subscribeOn(Schedulers.io);
    }
}
