/*
 * Describes a named animated shape in one of two forms chosen by constructor. The first overload
 * sets kind 0 and later builds RectContent; the second sets kind 1 and builds OutlineShapeContent.
 * size is held as Object so both forms can share the field.
 */
package unnamed;

public final class ShapeSpec implements ShapeModel {
    public final int shapeKind;
    public final AnimatedFloat paint;
    public final AnimatedValue position;
    public final boolean visible;
    public final String name;
    public final Object size;

    public ShapeSpec(String name, AnimatedValue position, AnimatedPoint size, AnimatedFloat paint, boolean visible) {
        shapeKind = 0;
        this.name = name;
        this.position = position;
        this.size = size;
        this.paint = paint;
        this.visible = visible;
    }

    public ShapeSpec(String name, AnimatedFloat paint, AnimatedFloat position, AnimatedProperty size, boolean visible) {
        shapeKind = 1;
        this.name = name;
        this.paint = paint;
        this.position = position;
        this.size = size;
        this.visible = visible;
    }

    @Override
    public final ShapeContent createShape(SceneDrawable density, SceneComposition layoutDirection, RenderLayer labelMeasurer) {
        switch(shapeKind) {
            case 0:
                return new RectContent(density, labelMeasurer, this);

            default:
                return new OutlineShapeContent(density, labelMeasurer, this);

        }
    }
   
    @Override
    public String toString() {
        switch(shapeKind) {
            case 0:
                // Only kind 0 has a custom description, and the cast relies on size coming from
                // the first constructor; other kinds use Object.toString().
                return "RectangleShape{position=" + position + ", size=" + ((AnimatedValue) size) + "}";

            default:
                return super.toString();

        }
    }
}
