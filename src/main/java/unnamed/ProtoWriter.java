/*
 * Base for writers of protocol buffer wire data, with one abstract method per value kind. The
 * NoTag variants write only the value, without a tag. The static helpers compute varint lengths.
 * USE_FAST_PATH mirrors UnsafeAccess array support.
 */
package unnamed;

import java.io.IOException;

public abstract class ProtoWriter {
    public static final boolean USE_FAST_PATH = UnsafeAccess.SUPPORTS_ARRAY_ACCESS;
    public OutputAdapter output;

    // Number of bytes needed to encode the value as a varint.
    public static int computeVarint32Size(int i) {
        // Each varint byte carries 7 bits, and (352 - nlz*9) >>> 6 gets the byte count without a
        // division. For 0: 352-288=64 gives 1. For 127: 352-225=127 gives 1. For 128: 352-216=136
        // gives 2. Any negative int gives 352>>>6 = 5.
        return 352 - Integer.numberOfLeadingZeros(i) * 9 >>> 6;
    }

    // Number of bytes needed to encode the value as a varint.
    public static int computeVarint64Size(long l) {
        // Same scheme over 64 bits: 0 gives (640-576)>>>6 = 1, the largest positive long gives
        // 631>>>6 = 9, and any negative long gives 640>>>6 = 10.
        return 640 - Long.numberOfLeadingZeros(l) * 9 >>> 6;
    }

    public abstract void writeBool(int i, boolean z) throws IOException;

    public abstract void writeByteArray(int i, byte[] bArr) throws IOException;

    public abstract void writeBytes(int i, io2 byteString) throws IOException;

    public abstract void writeBytesNoTag(io2 byteString) throws IOException;

    public abstract void writeFixed32(int i, int i2) throws IOException;

    public abstract void writeFixed32NoTag(int i) throws IOException;

    public abstract void writeFixed64(long j, int i) throws IOException;

    public abstract void writeFixed64NoTag(long j) throws IOException;

    public abstract void writeInt32(int i, int i2) throws IOException;

    public abstract void writeInt32NoTag(int i) throws IOException;

    public abstract void writeInt64(long j, int i) throws IOException;

    public abstract void writeMessageNoTag(ProtoMessage message) throws IOException;

    public abstract void writeRawByte(byte b) throws IOException;

    public abstract void writeRawBytes(byte[] bArr, int i, int i2) throws IOException;

    public abstract void writeSFixed32(int i, int i2) throws IOException;

    public abstract void writeString(String str, int i) throws IOException;

    public abstract void writeStringNoTag(String str) throws IOException;

    public abstract void writeUInt32(int i, int i2) throws IOException;

    public abstract void writeUInt32NoTag(int i) throws IOException;

    public abstract void writeUInt64NoTag(long j) throws IOException;
}
