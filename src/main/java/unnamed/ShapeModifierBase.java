/*
 * Subclass of ShapeModifier that hands its message straight to the parent constructor.
 */
package unnamed;

public final class ShapeModifierBase extends ShapeModifier {
    public ShapeModifierBase(final ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
