/*
 * Interface with one no-argument close method that declares no checked exception.
 */
package unnamed;

public interface ResourceHandle {
    void close();
}
