package unnamed;

import java.util.Arrays;

public final class PrefixedBytes extends BaseBytes {
    public final byte[] data;

    /**
     * Input shorter than 25 bytes is zero-padded by copyOfRange. data keeps the caller's array
     * uncopied.
     */
    public PrefixedBytes(byte[] bytes) {
        // The base class receives only the first 25 bytes.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return data;
    }
}
