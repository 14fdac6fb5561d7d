/*
 * Immutable holder pairing a Component with its Options, exposed as first and second.
 */
package unnamed;

public final class ComponentPair {
   public final Component first;
   public final Options second;

   public ComponentPair(Component component, Options options) {
      this.first = component;
      this.second = options;
   }
}
