/*
 * A guideline widget: a zero-thickness line placed along one axis of its parent. Orientation picks
 * the single active anchor, left for 1 and top otherwise, and that anchor fills anchors and every
 * anchorSlots entry. addToSolver can pin the anchor to a fixed value, but only after setMargin
 * marks it dirty and the anchor is resolved. Otherwise it ties the anchor to the parent's begin or
 * end by an offset, or to a percent of the end. update reads the solved position back into posX or
 * posY and sizes the line to match the parent.
 */
package unnamed;

public final class Guideline2 extends LayoutWidget {

    public boolean dirty;
    /**
     * A value of -1 in percent, beginOffset or endOffset means unset; addToSolver checks
     * beginOffset first, then endOffset, then percent.
     */
    public float percent;
    public int beginOffset;
    public int endOffset;
    public int orientation;
    public AnchorPoint anchor;

    @Override
    public final boolean isDirty() {
        return this.dirty;
    }

    @Override
    public final boolean isDirtyInternal() {
        return this.dirty;
    }

    /**
     * Starts horizontal with the top anchor in every slot and no offset or percent set, so
     * addToSolver adds no positioning constraint until one of them or a margin is given.
     */
    public Guideline2() {
        float percent = -1.0f;
        this.percent = percent;
        this.beginOffset = -1;
        this.endOffset = -1;
        this.orientation = 0;
        AnchorPoint topAnchor = this.topAnchor;
        this.anchor = topAnchor;

        anchors.clear();
        anchors.add(topAnchor);
        int length = this.anchorSlots.length;
        for (int i = 0; i < length; i = i + 1) {
            AnchorPoint top = this.topAnchor;
            this.anchorSlots[i] = top;
        }
    }

    @Override
    public final void update(ConstraintSolver solver, boolean optimize) {
        // Returns before the parent's size is read, so a guideline without a parent keeps its
        // position and size.
        if (this.parent == null) {
            return;
        }
        AnchorPoint anchor = this.anchor;
        solver.getClass();
        int value = ConstraintSolver.valueOf(anchor);
        // Orientation 1 is a vertical line: the solved value becomes x and the height copies the
        // parent. Any other orientation puts the value in y and copies the parent's width.
        if (this.orientation == 1) {
            this.posX = value;
            this.posY = 0;
            setHeight(this.parent.getHeight());
            setWidth(0);
            return;
        }
        this.posX = 0;
        this.posY = value;
        setWidth(this.parent.getWidth());
        setHeight(0);
    }

    public final void setMargin(int margin) {
        this.anchor.setResolvedValue(margin);
        this.dirty = true;
    }

    public final void setOrientation(int orientation) {
        Guideline2 guideline0 = this;
        // An unchanged orientation returns early. Otherwise the anchor list and all slots are
        // rebuilt, while offsets, percent and dirty keep their values.
        if (guideline0.orientation == orientation) {
            return;
        }
        guideline0.orientation = orientation;
        guideline0.anchors.clear();
        int orientation0 = this.orientation;
        if (orientation0 == 1) {
            guideline0.anchor = guideline0.leftAnchor;
        } else {
            guideline0.anchor = guideline0.topAnchor;
        }
        guideline0.anchors.add(guideline0.anchor);
        int length = guideline0.anchorSlots.length;

        for (int i = 0; i < length; i = i + 1) {
            AnchorPoint anchor = guideline0.anchor;
            guideline0.anchorSlots[i] = anchor;
        }
    }

    @Override
    public final boolean isAnchorDirty() {
        // Always true, unlike isDirty and isDirtyInternal, which follow the dirty flag.
        return true;
    }

    @Override
    public final AnchorPoint getTarget(int type) {
        int current = orientation;
        // Ordinals 1 and 3 yield the anchor only for orientation 1, and ordinals 2 and 4 only for
        // orientation 0; every other case returns null.
        switch(IntEnums.ordinal(type)) {
            case 1:
                if (current == 1) {
                    return this.anchor;
                }
                break;
            case 2:
                if (current == 0) {
                    return this.anchor;
                }
                break;
            case 3:
                if (current == 1) {
                    return this.anchor;
                }
                break;
            case 4:
                if (current == 0) {
                    return this.anchor;
                }
                break;
            default: return null;
        }
        return null;
    }

    @Override
    public final void addToSolver(ConstraintSolver solver, boolean optimize) {
        boolean noParent;
        WidgetGroup group = (WidgetGroup) parent;
        if (group == null) {
            return;
        }
        AnchorPoint beginAnchor = group.getTarget(2);
        AnchorPoint endAnchor = group.getTarget(4);

        boolean constrainToParent = true;
        if (this.parent == null) {
            noParent = true;
        } else {
            noParent = false;
        }
        // Parent edge bounds are added only when the parent's dimension behavior on this axis is
        // 2. Index 0 is checked for orientations other than 0, and index 1 for orientation 0.
        if (noParent || group.dimensionBehaviors[0] != 2) {
            constrainToParent = false;
        }

        if (this.orientation == 0) {
            beginAnchor = group.getTarget(3);
            endAnchor = group.getTarget(5);
            constrainToParent = !(this.parent == null || group.dimensionBehaviors[1] != 2);
        }

        // A dirty guideline with a resolved anchor is pinned to that value and gets only the
        // parent-edge bounds its offset mode calls for; it then returns with dirty cleared. An
        // unresolved anchor falls through to the offset rules with dirty still set.
        if (this.dirty) {
            AnchorPoint anchor = this.anchor;
            if (anchor.resolved) {
                SolverVar anchorVar = solver.variableFor(anchor);
                solver.fixValue(anchorVar, this.anchor.getResolvedValue());

                if (this.beginOffset != -1) {
                    if (constrainToParent) {
                        SolverVar endVar = solver.variableFor(endAnchor);
                        solver.addGreaterThan(endVar, anchorVar, 0, 5);
                    }
                } else if (this.endOffset != -1) {
                    if (constrainToParent) {
                        SolverVar endVar = solver.variableFor(endAnchor);
                        SolverVar beginVar = solver.variableFor(beginAnchor);
                        solver.addGreaterThan(anchorVar, beginVar, 0, 5);
                        solver.addGreaterThan(endVar, anchorVar, 0, 5);
                    }
                }
                this.dirty = false;
                return;
            }
        }

        if (this.beginOffset != -1) {
            SolverVar anchorVar = solver.variableFor(this.anchor);
            SolverVar beginVar = solver.variableFor(beginAnchor);
            // Ties the anchor to begin plus beginOffset: with begin at 0 and beginOffset 40, the
            // anchor sits at 40.
            solver.addEquality(anchorVar, beginVar, this.beginOffset, 8);
            if (constrainToParent) {
                SolverVar endVar = solver.variableFor(endAnchor);
                solver.addGreaterThan(endVar, anchorVar, 0, 5);
            }
        } else if (this.endOffset != -1) {
            SolverVar anchorVar = solver.variableFor(this.anchor);
            SolverVar endVar = solver.variableFor(endAnchor);
            // The offset is negated so it counts back from the end: an end at 400 and endOffset 40
            // put the anchor at 360.
            solver.addEquality(anchorVar, endVar, -this.endOffset, 8);
            if (constrainToParent) {
                SolverVar beginVar = solver.variableFor(beginAnchor);
                solver.addGreaterThan(anchorVar, beginVar, 0, 5);
                solver.addGreaterThan(endVar, anchorVar, 0, 5);
            }
        } else {
            float percent2 = this.percent;
            if (percent2 != -1.0f) {
                SolverVar anchorVar = solver.variableFor(this.anchor);
                SolverVar endVar = solver.variableFor(endAnchor);
                // The row holds -1 for the anchor and percent for the end, so its terms cancel
                // when the anchor equals percent times the end, e.g. 0.25 × 400 = 100. With
                // percent also at -1, no row is added.
                EquationRow row = solver.createRow();
                row.terms.put(anchorVar, -1.0f);
                row.terms.put(endVar, percent2);
                solver.addRow(row);
            }
        }
    }
}
