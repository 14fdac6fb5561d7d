/*
 * Contract for anything that hands out a ClickCallback through getBuilder.
 */
package unnamed;

public interface BuilderHolder {
    ClickCallback getBuilder();
}
