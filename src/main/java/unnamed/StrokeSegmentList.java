/*
 * SegmentList over a list of stroke segments that also carries radius, index range, count, bounds
 * and visibility fields. onSegment casts each incoming segment to StrokeSegment and adds it,
 * skipping null.
 */
package unnamed;

import java.util.ArrayList;

public final class StrokeSegmentList extends SegmentList {
   public float radius;
   public int startIndex;
   public int endIndex;
   public int count;
   public float leftBound;
   public float topBound;
   public float rightBound;
   public float bottomBound;
   public boolean visible;

   @Override
   public final void onSegment(Segment segment) {
      final StrokeSegment stroke = (StrokeSegment) segment;
      if (stroke == null)
         return;

      add(stroke);
   }

   public StrokeSegmentList(final ArrayList strokes) {
      super(strokes);
   }
}
