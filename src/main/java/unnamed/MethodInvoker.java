/*
 * Stores a Method with a class and an int and, on each invoke, calls it statically with those two
 * arguments; toString gives the class name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInvoker extends InvocationBase {
    public final Method method;
    public final int arity;
    public final Class targetClass;

    public MethodInvoker(Method method, Class cls, int i) {
        super(6);
        this.method = method;
        this.targetClass = cls;
        this.arity = i;
    }

    @Override
    public final Object invoke() {
        try {
            // A null receiver works only for a static method. Reflection wraps anything the method
            // throws in InvocationTargetException, and sneakyThrow passes that on with no further
            // wrapping.
            return this.method.invoke(null, this.targetClass, this.arity);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        return this.targetClass.getName();
    }

    // Rethrows the original throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
