package org.fennora.justexpenses.app.extensions;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

public final class DataMapperExtensionsKt {
    /**
     * Copies the fields one to one. Field order must match the TransactionEntity constructor.
     */
    public static final TransactionEntity a(Transaction transaction) {
        return new TransactionEntity(transaction.id, transaction.amount, transaction.categoryId, transaction.date, transaction.note);
    }

    public static final CategoryEntity b(Category category) {
        return new CategoryEntity(category.id, category.colorIndex, category.sortOrder, category.title, category.color, category.type, category.isDefault);
    }

    /**
     * Builds a domain Category from the stored entity. The constructor order differs from the
     * entity field order, so arguments are named and placed explicitly.
     */
    public static final Category c(CategoryEntity categoryEntity) {
        Object creator = Category.CREATOR;
        int id = categoryEntity.id;
        CategoryType type = categoryEntity.type;
        String title = categoryEntity.title;
        int colorIndex = categoryEntity.colorIndex;
        boolean isDefault = categoryEntity.isDefault;
        int sortOrder = categoryEntity.sortOrder;
        String color = categoryEntity.color;
        return new Category(id, colorIndex, sortOrder, title, color, type, isDefault);
    }

    /**
     * Mirrors the entity-to-domain copy with the same field order as a().
     */
    public static final Transaction d(TransactionEntity transactionEntity) {
        return new Transaction(transactionEntity.id, transactionEntity.amount, transactionEntity.categoryId, transactionEntity.date, transactionEntity.note);
    }
}
