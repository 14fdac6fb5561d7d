/*
 * AutoCloseable source of compiled SQLite statements that also answers inTransaction.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface StatementDatabase extends AutoCloseable {
    SupportSQLiteStatement compileStatement(String str);

    boolean inTransaction();
}
