package unnamed;

public final class u23 {

    public final int a() {
        // Bit 0 wins over bit 2.
        if ((this.d & 1) != 0) return 1;
        if ((this.d & 4) == 4) return 3;
        return 2;
    }

    public final py2 a;
    public final String b;
    public final Object[] c;
    public final int d;
    /**
     * An empty info, or one with no char below U+D800, makes charAt throw.
     */
    public u23(py2 message, String info, Object[] objects) {
        this.a = message;
        this.b = info;
        this.c = objects;
        // The flags are read from the leading chars of info: chars at or above U+D800
        // carry 13 bits each, the first char below U+D800 carries the remaining bits.
        char first = info.charAt(0);
        if (first < 55296) {
            this.d = first;
            return;
        }
        // Only the low 13 bits of a high char count: 0xD801 then 0x0005 gives 0x1801 | 5<<13 =
        // 47105.
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char next = info.charAt(index);
            if (next < 55296) {
                this.d = value | (next << shift);
                return;
            } else {
                value |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            }
        }
    }
}
