/*
 * Iterator that adds nextNode, which returns the next element typed as a Node.
 */
package unnamed;

import java.util.Iterator;

public interface TypedIterator extends Iterator {
    Node nextNode();
}
