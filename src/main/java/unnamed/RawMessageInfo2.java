/*
 * Holds a default message instance, an info string and an object array, and decodes an int of
 * flags from the start of the string. getSyntax derives its result from those flags.
 */
package unnamed;

public final class RawMessageInfo2 {
    public final BaseMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(MessageImpl message, String str, Object[] objArr) {
        this.defaultInstance = message;
        this.info = str;
        this.objects = objArr;
        // The flags are packed into the leading chars of info, 13 bits per char, ending at the first char below 0xD800.
        char firstChar = str.charAt(0);
        // A first char below 0xD800 is the whole value; for example, a first char of 5 gives flags
        // 5.
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        int value = firstChar & 8191;
        int shift = 13;
        int index = 1;
        char nextChar;
        while (true) {
            int nextIndex = index + 1;
            nextChar = str.charAt(index);
            if (nextChar < 55296) {
                break;
            }
            value |= (nextChar & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The terminating char is added unmasked at the current shift. For example, chars 0xE001
        // then 0x0002 give 1 | (2 << 13) = 16385.
        this.flags = value | (nextChar << shift);
    }

    /**
     * Bit value 1 wins and gives 1. Otherwise bit value 4 gives 3, and neither gives 2. For
     * example, flags 5 gives 1, 4 gives 3 and 0 gives 2.
     */
    public final int getSyntax() {
        if ((this.flags & 1) != 0) {
            return 1;
        }
        return (this.flags & 4) == 4 ? 3 : 2;
    }
}
