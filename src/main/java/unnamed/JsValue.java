/*
 * Interface for script runtime values: resolving, invoking a named method with an environment and
 * arguments, iterating, and converting to text, number and boolean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface JsValue {
    JsValue resolve();
    JsValue invoke(String method, Environment env, ArrayList args);
    Iterator iterator();
    String toText();
    Double toNumber();
    Boolean toBoolean();

    JsUndefined undefinedValue = new JsUndefined();
    JsNull nullValue = new JsNull();
    JsBoolean trueValue = new JsBoolean(true);
    JsBoolean falseValue = new JsBoolean(false);
    /**
     * The continue, break and return signals are single shared JsControl instances, each built
     * with its keyword.
     */
    JsControl continueSignal = new JsControl("continue");
    JsControl breakSignal = new JsControl("break");
    JsControl returnSignal = new JsControl("return");

    JsString emptyString = new JsString("");
}
