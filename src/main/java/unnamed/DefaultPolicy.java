/*
 * BasePolicy subclass that adds nothing; it can be built with or without a PolicyConfig.
 */
package unnamed;

public class DefaultPolicy extends BasePolicy {
   public DefaultPolicy() {
   }

   public DefaultPolicy(PolicyConfig config) {
      super(config);
   }
}
