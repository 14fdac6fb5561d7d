/*
 * MemoryAccessor backed by sun.misc.Unsafe. Floats and doubles are read and written through their
 * raw int and long bits. Boolean and byte access goes to UnsafeAccess helpers chosen by the
 * BIG_ENDIAN flag. Getters take the offset before the object, and setters take the object before
 * the offset.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemory extends MemoryAccessor {
    public UnsafeMemory(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public boolean getBoolean(long j, Object obj) {
        if (UnsafeAccess.BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(j, obj);
        }
        return UnsafeAccess.getBooleanLittleEndian(j, obj);
    }

    @Override
    public float getFloat(long j, Object obj) {
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    @Override
    public double getDouble(long j, Object obj) {
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    @Override
    public void putBoolean(Object obj, long j, boolean z) {
        // A boolean is stored as one byte: 1 for true, 0 for false.
        byte b = z ? (byte) 1 : 0;
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(obj, j, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public void putByte(Object obj, long j, byte b) {
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(obj, j, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public void putFloat(Object obj, long j, float f) {
        // floatToIntBits folds every NaN into one canonical pattern, so NaN payloads are not kept;
        // getFloat reverses the mapping with intBitsToFloat.
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public void putDouble(Object obj, long j, double d) {
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }
}
