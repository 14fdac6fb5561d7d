package unnamed;

/**
 * AutoCloseable, so it can be used in try-with-resources.
 */
public interface StatementDatabase extends AutoCloseable {
    SqlStatement compileStatement(String str);

    boolean inTransaction();
}
