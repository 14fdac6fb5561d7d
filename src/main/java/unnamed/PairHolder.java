/*
 * Holds an item holder and its item model together as two fixed public fields.
 */
package unnamed;

public final class PairHolder {
    public final ItemHolder first;
    public final ItemModel second;

    public PairHolder(ItemHolder first, ItemModel second) {
        this.first = first;
        this.second = second;
    }
}
