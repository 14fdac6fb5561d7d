/*
 * Builds JSON adapters from method bindings. For a requested type and qualifier set, it looks up a
 * to-JSON binding and a from-JSON binding. If only one exists, it asks the registry for a delegate
 * adapter to cover the other direction. The found bindings have their parameters bound before a
 * CompositeJsonAdapter combining them is returned.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public final class CompositeJsonAdapterFactory implements ku0 {
    public final ArrayList fromJsonBindings;
    public final ArrayList toJsonBindings;

    public CompositeJsonAdapterFactory(ArrayList toJsonBindings, ArrayList fromJsonBindings) {
        this.toJsonBindings = toJsonBindings;
        this.fromJsonBindings = fromJsonBindings;
    }

    /**
     * Scans the list in order and returns the first binding whose resolved type matches by ss0.p
     * and whose qualifiers equal the set, so list order decides ties; it returns null if none
     * match.
     */
    public static MethodArgumentAdapter findBinding(ArrayList arrayList, Type type, Set set) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            MethodArgumentAdapter methodArgumentAdapter = (MethodArgumentAdapter) arrayList.get(i);
            if (ss0.p(methodArgumentAdapter.resolvedType, type) && methodArgumentAdapter.qualifiers.equals(set)) {
                return methodArgumentAdapter;
            }
        }
        return null;
    }

    @Override
    public final lu0 a(Type type, Set set, r81 registry) {
        MethodArgumentAdapter findBinding = findBinding(this.toJsonBindings, type, set);
        MethodArgumentAdapter findBinding2 = findBinding(this.fromJsonBindings, type, set);
        if (findBinding == null && findBinding2 == null) {
            // With no binding in either direction, this factory produces nothing for the type.
            return null;
        }
        // A delegate is only needed when one of the two directions has no binding.
        lu0 delegate;
        try {
            // When both bindings exist no lookup is made and the delegate stays null.
            delegate = findBinding == null || findBinding2 == null ? registry.c(this, type, set) : null;
        } catch (IllegalArgumentException e) {
            // The message names the direction that has no binding, so a missing to-JSON binding
            // reports @ToJson.
            String missing = findBinding == null ? "@ToJson" : "@FromJson";
            throw new IllegalArgumentException(pz.r("No ", missing, " adapter for ").append(sb2.j(type, set)).toString(), e);
        }
        if (findBinding != null) {
            // Parameters are bound only after the delegate lookup has succeeded, so a failed
            // lookup leaves the bindings untouched.
            findBinding.bindParameters(registry, this);
        }
        if (findBinding2 != null) {
            findBinding2.bindParameters(registry, this);
        }
        return new CompositeJsonAdapter(findBinding, delegate, registry, findBinding2, set, type);
    }
}
