package unnamed;

/**
 * A marker interface that adds nothing to javax.inject.Provider.
 */
public interface ObservableMarker<T> extends javax.inject.Provider<T> {

}
