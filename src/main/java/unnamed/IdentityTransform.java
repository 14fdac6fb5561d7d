/*
 * Returns every transform target unchanged, so applying it changes nothing.
 */
package unnamed;

public final class IdentityTransform implements Transformer {
    @Override
    public final TransformTarget apply(TransformTarget target) {
        return target;
    }
}
