/*
 * Builds a PluginInstance from a string through holder: its constructor when one is set, otherwise
 * holder.create, and then its initializer method, when set, is invoked on the new instance with
 * holder as argument. Every failure leaves as a PluginLoadException.
 */
package unnamed;

import java.util.function.Function$_CC;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

public final class ReflectiveFactory implements Function {
    public final ClassHolder holder;

    public ReflectiveFactory(ClassHolder holder) {
        this.holder = holder;
    }

    /**
     * andThen and compose use the default Function behaviour supplied through Function$_CC.
     */
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        PluginInstance instance;
        Constructor constructor;
        Method method;
        ClassHolder holder = this.holder;
        String str = (String) obj;
        try {
            constructor = holder.constructor;
            if (constructor == null) {
                instance = holder.create(str);
            } else {
                instance = (PluginInstance) constructor.newInstance(str);
            }

            method = holder.initializer;
            if (method != null) {
                method.invoke(instance, holder);
            }

            return instance;
        } catch (PluginLoadException e) {
            throw e;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            throw new PluginLoadException(cause != null ? cause : e);
        } catch (Throwable any) {
            ErrorReporter.handle(any);
            throw new PluginLoadException(any);
        }
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
