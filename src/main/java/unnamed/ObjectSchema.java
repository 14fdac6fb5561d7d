/*
 * Abstract schema that reports a set of keys and a size and binds a target to an adapter; DEFAULT
 * is a shared SchemaRegistry.
 */
package unnamed;

import java.util.Set;

public abstract class ObjectSchema {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();

    public abstract void bind(SchemaTarget object, SchemaAdapter masterAdapter);

    public abstract Set keys();

    public abstract int size();
}
