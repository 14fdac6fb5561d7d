/*
 * Holds three int settings, kind, level and mode, stored zero-based and read back one-based, with
 * bitField recording which setters have run. One default instance is built at class load and backs
 * newBuilder. s answers numbered requests with a marker byte, a new instance, a builder, the
 * default instance or a lazily made parser.
 */
package unnamed;

public final class RequestConfig extends xo2 {
    private static final RequestConfig DEFAULT_INSTANCE;
    private static volatile aq2 PARSER;
    /**
     * setKind adds bit 1, setMode bit 2 and setLevel bit 4; bits are only ever added, never
     * cleared.
     */
    private int bitField;
    private int kind;
    private int level;
    private int mode;

    static {
        RequestConfig requestConfig = new RequestConfig();
        DEFAULT_INSTANCE = requestConfig;
        xo2.o(RequestConfig.class, requestConfig);
    }

    public static l43 newBuilder() {
        return (l43) DEFAULT_INSTANCE.j();
    }

    public static RequestConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object s(int i) {
        // The request number is shifted down by one: 1 gives the byte 1, 3 the eq2 built from
        // objArr, 4 a new empty instance, 5 a builder, 6 the default instance and 7 the parser; 2
        // and any other number throw a NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", wn2.o, "", wn2.m, "", wn2.n};
                RequestConfig defaultInstance = RequestConfig.DEFAULT_INSTANCE;
                return new eq2(defaultInstance, "", objArr);
            case 3:
                return new RequestConfig();
            case 4:
                return new l43(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                aq2 aq2Var2 = PARSER;
                // Double-checked locking: the volatile PARSER is read again inside the lock, so
                // only one wo2 is made even when threads race.
                if (aq2Var2 == null) {
                    synchronized (RequestConfig.class) {
                        aq2Var2 = PARSER;
                        if (aq2Var2 == null) {
                            aq2Var2 = new wo2(DEFAULT_INSTANCE);
                            PARSER = aq2Var2;
                        }
                    }
                }
                return aq2Var2;
            default:
                throw null;
        }
    }

    public final int getKind() {
        int i;
        // Stored 0 to 4 map to 1 to 5; any other stored value, such as 9, falls to 0 and the
        // method then returns 1.
        switch (this.kind) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            default:
                i = 0;
                break;
        }
        if (i != 0) {
            return i;
        }
        return 1;
    }

    public final int getLevel() {
        int i;
        // Same mapping with six values: stored 0 to 5 give 1 to 6, anything else gives 1.
        switch (this.level) {
            case 0:
                i = 1;
                break;
            case 1:
                i = 2;
                break;
            case 2:
                i = 3;
                break;
            case 3:
                i = 4;
                break;
            case 4:
                i = 5;
                break;
            case 5:
                i = 6;
                break;
            default:
                i = 0;
                break;
        }
        if (i != 0) {
            return i;
        }
        return 1;
    }

    public final int getMode() {
        int c = n43.a(this.mode);
        // A zero from n43.a is replaced by 1, as in the other getters.
        if (c != 0) {
            return c;
        }
        return 1;
    }

    public final void setKind(int i) {
        // Inverse of getKind: setKind(3) stores 2, which getKind reads back as 3; setKind(0)
        // stores -1, which getKind reports as 1.
        this.kind = i - 1;
        this.bitField |= 1;
    }

    public final void setLevel(int i) {
        this.level = i - 1;
        this.bitField |= 4;
    }

    public final void setMode(int i) {
        this.mode = n43.d(i);
        this.bitField |= 2;
    }
}
