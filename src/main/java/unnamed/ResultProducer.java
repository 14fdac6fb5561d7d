package unnamed;

public abstract class ResultProducer implements Transformer {
    @Override
    public final Output transform(Object obj) {
        prepare(obj);
        return createResult();
    }

    public abstract Output createResult();

    public abstract void prepare(Object obj);
}
