/*
 * Abstract subclass of ListWrapper that only passes its backing list to the parent constructor.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedBase extends ListWrapper {
    public ListBackedBase(List list) {
        super(list);
    }
}
