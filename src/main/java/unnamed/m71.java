/*
 * Merges the paths of several child contents into one Android Path, using a mode read from the
 * object given at construction. d(ListIterator) first claims the contents that precede this object
 * in the iterator's list. e() then rebuilds the merged path on each call, and c forwards its two
 * lists to every claimed child. Three Path fields are reused as scratch space, so e() returns the
 * same object on every call and rebuilds it in place.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class m71 implements mg1, zm0 {
    /**
     * Children claimed in d, stored in reverse of their list order; b reads index 0, so this must
     * be non-empty before any boolean mode is used.
     */
    public final ArrayList d;
    public final Path a;
    public final l71 e;
    public final Path b;
    public final Path c;

    public m71(final l71 mergePaths) {
        this.a = new Path();
        this.b = new Path();
        this.c = new Path();
        this.d = new ArrayList();
        this.e = mergePaths;
    }

    // Combines the first content's path with all following paths using the given operation.
    public final void b(final Path.Op op) {
        final Path opPath = this.b;
        opPath.reset();
        final Path firstPath = this.a;
        firstPath.reset();
        final ArrayList contents = this.d;
        // Walks down to index 1, so every child after the first goes into the second operand;
        // index 0 becomes the first operand below.
        for (int i = contents.size() - 1; i >= 1; --i) {
            final mg1 content = (mg1)contents.get(i);
            if (content instanceof wx) {
                final wx group = (wx)content;
                final ArrayList list = (ArrayList)group.d();
                for (int j = list.size() - 1; j >= 0; --j) {
                    // Path.transform with one argument rewrites the child's returned path in place
                    // before it is copied in.
                    final Path path = ((mg1)list.get(j)).e();
                    final x72 transform = group.l;
                    Object matrix;
                    if (transform != null) {
                        matrix = transform.e();
                    }
                    else {
                        // With no transform, the group's own matrix is reset to identity, which
                        // leaves the path unchanged.
                        matrix = group.d;
                        ((Matrix)matrix).reset();
                    }
                    path.transform((Matrix)matrix);
                    opPath.addPath(path);
                }
            }
            else {
                opPath.addPath(content.e());
            }
        }
        final mg1 content2 = (mg1)contents.get(0);
        if (content2 instanceof wx) {
            final wx group2 = (wx)content2;
            final List contents2 = group2.d();
            for (int k = 0; k < ((ArrayList)contents2).size(); ++k) {
                final Path path2 = ((mg1)((ArrayList)contents2).get(k)).e();
                final x72 transform2 = group2.l;
                Object matrix2;
                if (transform2 != null) {
                    matrix2 = transform2.e();
                }
                else {
                    matrix2 = group2.d;
                    ((Matrix)matrix2).reset();
                }
                path2.transform((Matrix)matrix2);
                firstPath.addPath(path2);
            }
        }
        else {
            firstPath.set(content2.e());
        }
        final Path resultPath = this.c;
        // Stores the result of first path op rest in c; for REVERSE_DIFFERENCE that is the later
        // children minus the first.
        resultPath.op(firstPath, opPath, op);
    }

    @Override
    public final void d(final ListIterator listIterator) {
        // Rewinds to this object; if it is absent, the iterator stops at the start and nothing is
        // claimed.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {}
        while (listIterator.hasPrevious()) {
            // Every earlier element must be a ux or the cast throws; only mg1 elements are taken
            // and removed from the caller's list.
            final ux content = (ux)listIterator.previous();
            if (content instanceof mg1) {
                this.d.add((mg1)content);
                listIterator.remove();
            }
        }
    }

    @Override
    public final Path e() {
        final Path resultPath = this.c;
        resultPath.reset();
        final l71 mergePaths = this.e;
        // When this flag is set, the reset empty path is returned.
        if (mergePaths.b) {
            return resultPath;
        }
        // Mode 0 appends the children in order with no boolean op. Modes 1 to 4 map to union,
        // reverse difference, intersect and xor, and any other value leaves the path empty.
        final int z = pz.z(mergePaths.a);
        if (z == 0) {
            int i = 0;
            while (true) {
                final ArrayList contents = this.d;
                if (i >= contents.size()) {
                    break;
                }
                resultPath.addPath(((mg1)contents.get(i)).e());
                ++i;
            }
        }
        else if (z == 1) {
            this.b(Path.Op.UNION);
        }
        else if (z == 2) {
            this.b(Path.Op.REVERSE_DIFFERENCE);
        }
        else if (z == 3) {
            this.b(Path.Op.INTERSECT);
        }
        else if (z == 4) {
            this.b(Path.Op.XOR);
        }
        return resultPath;
    }

    @Override
    public final void c(final List list, final List list2) {
        // Each child receives the same two lists in turn.
        for (int i = 0; i < this.d.size(); ++i) {
            ((mg1)this.d.get(i)).c(list, list2);
        }
    }
}
