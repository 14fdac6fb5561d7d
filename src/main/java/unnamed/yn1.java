/*
 * A read-only set view: contains() looks keys up in o, size() reads field r of o, and copying and
 * iteration delegate to p.
 */
package unnamed;

/* Key set view backed by a map and a list of its keys. */
public final class yn1 extends kr0 {
    public final transient jr0 o;
    public final transient zn1 p;

    public yn1(jr0 o, zn1 p) {
        this.o = o;
        this.p = p;
    }

    @Override
    public final hr0 a() {
        return p;
    }

    @Override
    public final int b(Object[] dst) {
        return p.b(dst);
    }

    @Override
    public final boolean contains(Object object) {
        // A key whose lookup yields null counts as absent.
        return this.o.get(object) != null;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final pa2 g_3() {
        return p.listIterator(0);
    }

    @Override
    public final int size() {
        // Casts o to ao1, so an o of any other type throws ClassCastException here.
        return ((ao1) o).r;
    }
}
