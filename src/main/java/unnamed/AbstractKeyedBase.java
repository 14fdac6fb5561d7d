/*
 * Abstract subclass of ss0 that declares no members of its own.
 */
package unnamed;

public abstract class AbstractKeyedBase extends ss0 {

}
