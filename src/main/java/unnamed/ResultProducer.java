/*
 * Implements a in two steps, prepare with the input and then createResult, so subclasses supply
 * both.
 */
package unnamed;

public abstract class ResultProducer implements Transformer {
    @Override
    public final Output a(Object obj) {
        prepare(obj);
        return createResult();
    }

    public abstract Output createResult();

    public abstract void prepare(Object obj);
}
