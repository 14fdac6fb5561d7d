/*
 * Wraps a reflective Method on a CategoryTypeAdapter together with adapters for its extra
 * parameters, so the method can be called with a value followed by those adapters. The constructor
 * sizes the adapter array to the parameters from offset on. resolveParameterAdapters must fill it
 * before invokeMethod, which passes the value first and the adapters after it. fromJson and toJson
 * throw AssertionError here unless a subclass overrides them.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

import org.fennora.justexpenses.app.helper.moshi_adapter.CategoryTypeAdapter;

public abstract class MethodArgumentAdapter {
    public final CategoryTypeAdapter adapter;
    public final Method method;
    public final boolean nullable;
    public final int parameterOffset;
    public final lu0[] parameterAdapters;
    public final Set qualifiers;
    public final Type resolvedType;

    public MethodArgumentAdapter(Type type, Set set, CategoryTypeAdapter categoryTypeAdapter, Method method, int parameterCount, int offset, boolean nullable) {
        this.resolvedType = sb2.a(type);
        this.qualifiers = set;
        this.adapter = categoryTypeAdapter;
        this.method = method;
        this.parameterOffset = offset;
        // Parameters before offset get no slot; until resolveParameterAdapters runs, the slots
        // stay null and invokeMethod would pass those nulls.
        this.parameterAdapters = new lu0[parameterCount - offset];
        this.nullable = nullable;
    }

    public void resolveParameterAdapters(r81 moshi, q4 factory) {
        lu0[] adapters = this.parameterAdapters;
        if (adapters.length > 0) {
            Type[] parameterTypes = this.method.getGenericParameterTypes();
            Annotation[][] parameterAnnotations = this.method.getParameterAnnotations();
            int length = parameterTypes.length;
            int offset = this.parameterOffset;
            for (int index = offset; index < length; index++) {
                // Each parameter from offset on must be a parameterized type, or this cast throws
                // ClassCastException; its first type argument is the type to adapt.
                Type type = ((ParameterizedType) parameterTypes[index]).getActualTypeArguments()[0];
                Set set = sb2.e(parameterAnnotations[index]);
                // A parameter of the adapter's own type and qualifiers delegates to the next adapter
                adapters[index - offset] = ss0.p(this.resolvedType, type) && this.qualifiers.equals(set)
                        ? moshi.c(factory, type, set)
                        : moshi.b(type, set, null);
            }
        }
    }

    public Object fromJson(uu0 reader) throws InvocationTargetException {
        throw new AssertionError();
    }

    public final Object invokeMethod(Object obj) throws InvocationTargetException {
        lu0[] adapters = this.parameterAdapters;
        Object[] objArr = new Object[adapters.length + 1];
        objArr[0] = obj;
        // The argument array is the value followed by every adapter in order, e.g. two adapters
        // give {obj, a0, a1}, so the method must take that many parameters.
        System.arraycopy(adapters, 0, objArr, 1, adapters.length);
        try {
            return this.method.invoke(this.adapter, objArr);
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        }
    }

    public void toJson(wu0 writer, Object obj) throws IOException, InvocationTargetException {
        throw new AssertionError();
    }
}
