/*
 * Searches transactions by date range and note text, joins each to its category, and returns every
 * match paired with its category entity. The callback receives the database connection, compiles
 * one statement and binds the three constructor values. It then steps the rows twice: first to
 * collect category ids, then, after the DAO fetches those categories, to build the result list.
 * The statement is closed on every outcome, and any throwable is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

import org.fennora.justexpenses.app.storage.db.dao.TransactionDao_Impl;
import org.fennora.justexpenses.app.storage.db.dto.TransactionAndCategoryDTO;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

public final class TransactionSearchFunction implements ClickCallback {

    /**
     * Inclusive lower bound for Transactions.date, since SQL BETWEEN includes both ends; it uses
     * the same long form the rows store and later pass to new Date, i.e. epoch milliseconds.
     */
    public final long startDate;

    public final long endDate;

    /**
     * Matched as a substring of the note, because the query wraps it in % on both sides, so % or _
     * inside it act as wildcards; rows with a NULL note never match.
     */
    public final String searchText;

    public final TransactionDao_Impl dao;

    public TransactionSearchFunction(long startDate, long endDate, String searchText, TransactionDao_Impl dao) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.searchText = searchText;
        this.dao = dao;
    }

    @Override // unnamed.ClickCallback
    public final Object invoke(final Object obj) {
        try {
            final long tmp_startDate = this.startDate;
            final long tmp_endDate = this.endDate;
            final String tmp_searchText = this.searchText;
            final TransactionDao_Impl tmp_conn = this.dao;
            // The argument must be a StatementDatabase; otherwise the cast throws and the outer
            // catch rethrows it.
            final StatementDatabase _db = (StatementDatabase) obj;

            final ParcelWriter _stmt = _db.compileStatement(
                    "SELECT * FROM Transactions INNER JOIN Categories ON Categories.id = Transactions.categoryId WHERE Transactions.date BETWEEN ? AND ? AND Transactions.note LIKE '%' ||? || '%'");
            try {
                // Placeholders are 1-based and bound in query order; this wrapper takes the value
                // before the index.
                int _argIndex = 1;
                _stmt.bindLong(tmp_startDate, _argIndex);
                _argIndex = 2;
                _stmt.bindLong(tmp_endDate, _argIndex);
                _argIndex = 3;
                _stmt.bindString(tmp_searchText, _argIndex);
                final int _cursorIndexOfTransactionId = mq0.p(_stmt, "transactionId");
                final int _cursorIndexOfCategoryId = mq0.p(_stmt, "categoryId");
                final int _cursorIndexOfAmount = mq0.p(_stmt, "amount");
                final int _cursorIndexOfDate = mq0.p(_stmt, "date");
                final int _cursorIndexOfNote = mq0.p(_stmt, "note");
                // The first pass stores each row's category id with a null value. After
                // fetchCategories receives the collection, the second pass looks each id up and
                // expects a CategoryEntity.
                final x11 _collectionCategory = new x11(null);
                while (_stmt.step()) {
                    final long _tmpKey = _stmt.getLong(_cursorIndexOfCategoryId);
                    _collectionCategory.h(_tmpKey, null);
                }
                // Rewinds the statement so the second loop steps over the same rows from the
                // start.
                _stmt.reset();
                tmp_conn.fetchCategories(_db, _collectionCategory);
                final ArrayList<TransactionAndCategoryDTO> _result = new ArrayList<TransactionAndCategoryDTO>();
                while (_stmt.step()) {
                    final TransactionEntity _tmpTransaction;
                    // Ids are read as long and narrowed to int, so values beyond int range wrap
                    // around.
                    final int _tmpTransactionId = (int) _stmt.getLong(_cursorIndexOfTransactionId);
                    final int _tmpCategoryId = (int) _stmt.getLong(_cursorIndexOfCategoryId);
                    final double _tmpAmount = _stmt.getDouble(_cursorIndexOfAmount);
                    final Long _tmp;
                    // A NULL date becomes a null Long, then a null Date, which raises
                    // IllegalStateException; a single such row aborts the whole search.
                    if (_stmt.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_cursorIndexOfDate);
                    }
                    final Date _tmpDate;
                    if (_tmp == null) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = new Date(_tmp);
                    }
                    if (_tmpDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    } else {
                        final String _tmpNote;
                        _tmpNote = _stmt.getString(_cursorIndexOfNote);
                        _tmpTransaction = new TransactionEntity(_tmpTransactionId,_tmpCategoryId,_tmpAmount,_tmpDate,_tmpNote);
                    }
                    final CategoryEntity _tmpCategory;
                    final long _tmpKey = _stmt.getLong(_cursorIndexOfCategoryId);
                    _tmpCategory = (CategoryEntity) _collectionCategory.d(_tmpKey);
                    // A category id missing from the fetched set also aborts the search rather
                    // than skipping the row.
                    if (_tmpCategory == null) {
                        String msg = "Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'categoryId' and entityColumn named 'id'.";
                        throw new IllegalStateException(msg);
                    }
                    final TransactionAndCategoryDTO _item = new TransactionAndCategoryDTO(_tmpTransaction,_tmpCategory);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Runs on success and on every exception, so the statement is released before the
                // outer catch rethrows.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the method end without a
            // value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
