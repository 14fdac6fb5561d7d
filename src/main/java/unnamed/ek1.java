package unnamed;

/**
 * javax.inject.Provider (through ObservableMarker) under the name the generated component code
 * uses.
 */
public interface ek1<T> extends ObservableMarker<T> {
}
