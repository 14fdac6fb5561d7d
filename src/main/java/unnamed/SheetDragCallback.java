/*
 * Drag callback shared by two sheet behaviors. For kind 0 it casts sheet to BottomSheetBehavior,
 * and otherwise to SideSheetBehavior, so a mismatched kind throws ClassCastException;
 * getVerticalDragRange alone tests kind 1 explicitly. tryCaptureView decides whether a drag may
 * start, and the clamp methods bound the moving view. onViewPositionChanged forwards each move,
 * and onViewReleased picks a numeric target state and hands it to the behavior.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SheetDragCallback extends DragCallback {
    public final int kind;
    public final ViewBehavior sheet;

    public SheetDragCallback(ViewBehavior sheet, int kind) {
        super(0);
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        int kind = this.kind;

        final ViewBehavior sheet = this.sheet;
        // Only state 1 does anything here; every other state returns without touching the
        // behavior.
        switch (kind) {
            case 0: {
                // 1: the view is being dragged
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                    if (bottomSheetBehavior.K) {
                        bottomSheetBehavior.J(1);
                    }
                } else {
                    return;
                }
            }break;
            default: {
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.x(1);
                    }
                } else {
                    return;
                }
            }break;
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        final int kind = this.kind;

        switch (kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                bottomSheetBehavior.z(top);
            }break;
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                Reference<View> reference = sideSheetBehavior.q;
                View view = reference != null ? reference.get() : null;
                // If the referenced view is gone or lacks margin params, no margin update happens;
                // otherwise the edited params are set back so the change takes effect at the next
                // layout.
                if (view != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (marginLayoutParams != null) {
                        sideSheetBehavior.a.T(marginLayoutParams, changedView.getLeft(), changedView.getRight());
                        view.setLayoutParams(marginLayoutParams);
                    }
                }

                Set sideSheetCallbacks = sideSheetBehavior.v;
                if (!sideSheetCallbacks.isEmpty()) {
                    sideSheetBehavior.a.e(left);
                    Iterator iterator = sideSheetCallbacks.iterator();
                    if (iterator.hasNext()) {
                        throw ErrorUtils.fromIterator(iterator);
                    }
                }
            }break;
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        int kind = this.kind;

        // 3 is the fallback target and stays when no branch below assigns another, e.g. an upward
        // release while b is set.
        int targetState = 3;
        final ViewBehavior sheet = this.sheet;
        switch (kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                // A negative yVelocity is an upward release; with b false, a top of 500 past an E
                // of 400 gives 6, otherwise 3 stays.
                boolean velocityTooLow = yVelocity < 0.0f;
                if (velocityTooLow) {
                    if (!bottomSheetBehavior.b) {
                        int top = releasedChild.getTop();
                        SystemClock.uptimeMillis();
                        if (top > bottomSheetBehavior.E) {
                            targetState = 6;
                        }
                    }
                } else if (bottomSheetBehavior.I && bottomSheetBehavior.K(releasedChild, yVelocity)) {
                    boolean movingFaster = Math.abs(xVelocity) < Math.abs(yVelocity);
                    if ((movingFaster && (yVelocity > bottomSheetBehavior.d)) || (releasedChild.getTop() > (bottomSheetBehavior.D() + bottomSheetBehavior.V) / 2)) {
                        targetState = 5;
                    } else if (bottomSheetBehavior.b) {
                        targetState = 3;
                    } else {
                        int top2 = releasedChild.getTop();
                        if (Math.abs(top2 -  bottomSheetBehavior.D()) < Math.abs(top2 - bottomSheetBehavior.E)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    }
                } else if (yVelocity == 0.0f || (Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    int top3 = releasedChild.getTop();
                    if (bottomSheetBehavior.b) {
                        targetState = Math.abs(top3 - bottomSheetBehavior.D) < Math.abs(top3 - bottomSheetBehavior.G) ? 3 : 4;
                    } else if (top3 < bottomSheetBehavior.E) {
                        if (top3 < Math.abs(top3 - bottomSheetBehavior.G)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    } else if (Math.abs(top3 - bottomSheetBehavior.E) < Math.abs(top3 - bottomSheetBehavior.G)) {
                        targetState = 6;
                    } else {
                        targetState = 4;
                    }
                } else if (bottomSheetBehavior.b) {
                    targetState = 4;
                } else {
                    int currentTop = releasedChild.getTop();
                    if (Math.abs(currentTop - bottomSheetBehavior.E) < Math.abs(currentTop - bottomSheetBehavior.G)) {
                        targetState = 6;
                    } else {
                        targetState = 4;
                    }
                }
                bottomSheetBehavior.L(releasedChild, targetState, true);
            }break;
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                // Side sheet: a.E(xVelocity) forces 3 first, and a.Q then chooses between 5 and 3
                // using a.H and a.G. A still or mostly vertical release picks 3 or 5 by whether
                // left is nearer a.s() or a.u(), e.g. left 120, a.s() 100 and a.u() 400 give 3. A
                // remaining horizontal fling gives 5.
                if (sideSheetBehavior.a.E(xVelocity)) {
                    targetState = 3;
                } else if (sideSheetBehavior.a.Q(releasedChild, xVelocity)) {
                    if (sideSheetBehavior.a.H(xVelocity, yVelocity) || sideSheetBehavior.a.G(releasedChild)) {
                        targetState = 5;
                    } else {
                        targetState = 3;
                    }
                } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                    int leftOffset = releasedChild.getLeft();
                    targetState = (Math.abs(leftOffset - sideSheetBehavior.a.s()) < Math.abs(leftOffset - sideSheetBehavior.a.u())) ? 3 : 5;
                } else {
                    targetState = 5;
                }
                sideSheetBehavior.z(releasedChild, targetState, true);
            }break;
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int kind = this.kind;

        final ViewBehavior sheet = this.sheet;
        switch (kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                int state = bottomSheetBehavior.N;
                // Capture is refused while N is 1 or d0 is set. In state 3, the pointer matching
                // b0 is also refused while view X can still scroll up, which
                // canScrollVertically(-1) tests. Otherwise only the view referenced by W is
                // captured.
                if (state == 1 || bottomSheetBehavior.d0) {
                    return false;
                }
                if (state == 3 && bottomSheetBehavior.b0 == pointerId) {
                    Reference<View> reference = bottomSheetBehavior.X;
                    View view = reference != null ? reference.get() : null;
                    if (view != null && view.canScrollVertically(-1)) {
                        return false;
                    }
                }
                SystemClock.uptimeMillis();
                Reference<View> reference2 = bottomSheetBehavior.W;
                return reference2 != null && reference2.get() == child;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheet;
                // The side sheet captures only the view referenced by p, and never while h is 1.
                return sideSheetBehavior.h != 1 && (sideSheetBehavior.p != null && sideSheetBehavior.p.get() == child);
            }
        }
    }

    @Override
    public final int clampHorizontal(View child, int left) {
        switch (this.kind) {
            case 0:
                // The bottom sheet never moves sideways: its current left is returned whatever
                // left is proposed.
                return child.getLeft();
            default: {
                final SideSheetBehavior sideSheetBehavior;
                sideSheetBehavior = (SideSheetBehavior) sheet;
                // The proposed left is bounded through TimeSource.clamp by a.w() and a.v().
                return TimeSource.clamp(left, sideSheetBehavior.a.w(), sideSheetBehavior.a.v());
            }
        }

    }

    @Override
    public final int clampVertical(View child, int top) {
        switch (this.kind) {
            case 0:
                // The bottom sheet's top is bounded by D() and getDragRange(), so changing
                // getDragRange also changes how far the sheet can be dragged.
                return TimeSource.clamp(top, ((BottomSheetBehavior) sheet).D(), getDragRange());
            default:
                // The side sheet keeps its current top during a drag.
                return child.getTop();
        }
    }

    @Override
    public int getVerticalDragRange(View child) {
        int kind = this.kind;

        switch (kind) {
            // Only kind 1 gets the side-sheet range l + o; kind 0 and any other value fall back to
            // the superclass.
            case 1: {
                SideSheetBehavior sheetMarginCoordinator = (SideSheetBehavior) sheet;
                return sheetMarginCoordinator.l + sheetMarginCoordinator.o;
            }
            default: {
                return super.getVerticalDragRange(child);
            }
        }

    }

    @Override
    public int getDragRange() {
        int kind = this.kind;

        switch (kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheet;
                return bottomSheetBehavior.I ? bottomSheetBehavior.V : bottomSheetBehavior.G;
            }
            default: {
                return super.getDragRange();
            }
        }

    }
}
