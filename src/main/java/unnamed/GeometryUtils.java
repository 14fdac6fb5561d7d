/*
 * Static 2D helpers for float points, clamping, floor modulo and building an Android Path from a
 * PathShape of line or cubic segments. shapeToPath stores each segment's start in the shared
 * static TEMP_POINT, so that point is overwritten on every call and holds meaning only while one
 * call runs.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class GeometryUtils {

    public static final PointF TEMP_POINT = new PointF();

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    public static float clampFloat(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    public static int clampAlpha(int i) {
        return Math.max(0, Math.min(255, i));
    }

    /**
     * Both arguments are truncated to int first, then the quotient is rounded toward negative
     * infinity so the result takes the divisor's sign: f=-7, f2=3 gives quotient -2, adjusted to
     * -3, and result -7 - (-9) = 2. A divisor that truncates to 0 throws ArithmeticException.
     */
    public static int floorMod(float f, float f2) {
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        return i - (((i ^ i2) >= 0 || i % i2 == 0) ? i3 : i3 - 1) * i2;
    }

    public static void shapeToPath(PathShape pathShape, Path path) {
        path.reset();
        PointF pointF = pathShape.initialPoint;
        ArrayList arrayList = pathShape.curves;
        path.moveTo(pointF.x, pointF.y);
        float f = pointF.x;
        float f2 = pointF.y;
        PointF pointF2 = TEMP_POINT;
        // Tracks the end of the previous segment, which is the start of the next, beginning at the
        // initial point.
        pointF2.set(f, f2);
        for (int i = 0; i < arrayList.size(); i++) {
            CurveSegment curveSegment = (CurveSegment) arrayList.get(i);
            PointF pointF3 = curveSegment.controlPoint1;
            PointF pointF4 = curveSegment.controlPoint2;
            PointF pointF5 = curveSegment.vertex;
            // Segments whose control points coincide with their ends are straight lines.
            if (pointF3.equals(pointF2) && pointF4.equals(pointF5)) {
                path.lineTo(pointF5.x, pointF5.y);
            } else {
                path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF5.x, pointF5.y);
            }
            pointF2.set(pointF5.x, pointF5.y);
        }
        if (pathShape.closed) {
            path.close();
        }
    }

    public static float lerp(float f, float f2, float f3) {
        return InlineHelpers.interpolate(f2, f, f3, f);
    }

    /**
     * On a match, builds a Node from node2 with the item's name added to its keys, wraps it in a
     * second Node carrying the item as resolvedElement, and appends that; no match leaves
     * arrayList untouched.
     */
    public static void collectMatches(Node node, int i, ArrayList arrayList, Node node2, NamedItem namedItem) {
        if (node.matches(namedItem.getName(), i)) {
            String name = namedItem.getName();
            Node node3 = new Node(node2);
            node3.keys.add(name);
            Node node4 = new Node(node3);
            node4.resolvedElement = namedItem;
            arrayList.add(node4);
        }
    }
}
