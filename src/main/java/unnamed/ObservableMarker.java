package unnamed;

/**
 * A marker interface that adds nothing to BaseMarker.
 */
public interface ObservableMarker extends BaseMarker {

}
