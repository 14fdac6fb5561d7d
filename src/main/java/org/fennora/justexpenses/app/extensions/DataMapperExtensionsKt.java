/*
 * Converts between domain models and database entities by copying fields into constructors, in
 * both directions for transactions and for categories, with no validation or defaults.
 */
package org.fennora.justexpenses.app.extensions;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

public final class DataMapperExtensionsKt {
    public static final TransactionEntity toTransactionEntity(Transaction transaction) {
        return new TransactionEntity(transaction.getId(), transaction.getCategoryId(), transaction.getAmount(), transaction.getDate(), transaction.getNote());
    }

    /**
     * Constructor arguments are positional, and the entity's order differs from the Category
     * constructor order used in toCategory. Position and iconIndex are both int, so swapping them
     * would still compile and quietly store wrong values.
     */
    public static final CategoryEntity toCategoryEntity(Category category) {
        return new CategoryEntity(category.getId(), category.getPosition(), category.getIconIndex(), category.getName(), category.getColor(), category.getType(), category.isAvailable());
    }

    /**
     * Reads the entity's public fields into locals, then passes them in the Category constructor
     * order: id, name, position, color, available, iconIndex, type.
     */
    public static final Category toCategory(CategoryEntity categoryEntity) {
        int id = categoryEntity.id;
        CategoryType type = categoryEntity.type;
        String name = categoryEntity.name;
        int iconIndex = categoryEntity.iconIndex;
        boolean available = categoryEntity.available;
        int position = categoryEntity.position;
        String color = categoryEntity.color;
        return new Category(id, name, position, color, available, iconIndex, type);
    }

    /**
     * Mirrors the entity-to-domain copy with the same field order as toTransactionEntity().
     */
    public static final Transaction toTransaction(TransactionEntity transactionEntity) {
        return new Transaction(transactionEntity.transactionId, transactionEntity.categoryId, transactionEntity.amount, transactionEntity.date, transactionEntity.note);
    }
}
