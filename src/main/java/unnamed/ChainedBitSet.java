/*
 * Kind 0 stores an unbounded bit sequence as linked 64-bit words: an index past 63 goes to the
 * next link as the index minus 64. Links are created on demand by reads, sets, inserts and
 * removes. An insert shifts the higher bits up and carries bit 63 into the next link, and a remove
 * shifts them down and pulls the next link's bit 0 into bit 63. Kind 1 instead acts as a failure
 * listener that writes its stored bits into an offset holder's atomic value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

// Kind 0 is a bit set of 64-bit words chained through next; other kinds reuse the fields
public final class ChainedBitSet implements FailureListener {
    public final int kind;
    public long bits;
    public Object next;

    public ChainedBitSet() {
        this.kind = 0;
        this.bits = 0L;
    }

    public ChainedBitSet(OffsetHolder next, long bits) {
        this.kind = 1;
        this.next = next;
        this.bits = bits;
    }

    public ChainedBitSet(Source next) {
        this.kind = 2;
        ObjectChecks.requireNonNull(next);
        this.next = next;
    }

    /**
     * Only valid for kind 1, where next is an OffsetHolder whose offset is an AtomicLong; that
     * value is set to the stored bits, and other kinds fail on the casts.
     */
    @Override
    public void onError(Exception error) {
        ((AtomicLong) ((OffsetHolder) this.next).offset).set(this.bits);
    }

    public boolean getBit(int i) {
        // Reading past the end still allocates links, so getBit can grow the chain.
        if (i >= 64) {
            ensureNext();
            return ((ChainedBitSet) this.next).getBit(i - 64);
        }
        return (this.bits & (1L << i)) != 0;
    }

    public void setBit(int i) {
        if (i >= 64) {
            ensureNext();
            ((ChainedBitSet) this.next).setBit(i - 64);
            return;
        }
        this.bits |= 1L << i;
    }

    public void clearBit(int i) {
        if (i >= 64) {
            ChainedBitSet nextSet = (ChainedBitSet) this.next;
            // Clearing beyond the chain does nothing, because missing links read as zero anyway.
            if (nextSet == null) {
                return;
            }
            nextSet.clearBit(i - 64);
            return;
        }
        this.bits &= ~(1L << i);
    }

    public void ensureNext() {
        if (((ChainedBitSet) this.next) == null) {
            this.next = new ChainedBitSet();
        }
    }

    public void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureNext();
            ((ChainedBitSet) this.next).insertBit(i - 64, z);
            return;
        }
        long current = this.bits;
        // The insert pushes bit 63 out, and it becomes the carry into the next link.
        boolean carry = (current & Long.MIN_VALUE) != 0;
        long lowMask = (1L << i) - 1;
        // Bits below i stay and bits from i upward move up one; for example 0b1011 with i=1
        // becomes 0b10101 before bit 1 is set or cleared.
        this.bits = ((current & (~lowMask)) << 1) | (current & lowMask);
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // An existing next link always shifts as well, even with a zero carry, so later bits keep
        // their order.
        if (carry || this.next != null) {
            ensureNext();
            ((ChainedBitSet) this.next).insertBit(0, carry);
        }
    }

    public boolean removeBit(int i) {
        if (i >= 64) {
            ensureNext();
            return ((ChainedBitSet) this.next).removeBit(i - 64);
        }
        long mask = 1L << i;
        long current = this.bits;
        boolean wasSet = (current & mask) != 0;
        long cleared = current & (~mask);
        this.bits = cleared;
        long lowMask = mask - 1;
        // Rotating the high part right moves the bits above i down one; since bit i was just
        // cleared, bit 63 always ends up zero.
        this.bits = (cleared & lowMask) | Long.rotateRight((~lowMask) & cleared, 1);
        if (this.next == null) {
            return wasSet;
        }
        // The next link's bit 0 fills bit 63 and is then removed there, which shifts the rest of
        // the chain down.
        if (((ChainedBitSet) this.next).getBit(0)) {
            setBit(63);
        }
        ((ChainedBitSet) this.next).removeBit(0);
        return wasSet;
    }

    public void clearAll() {
        this.bits = 0;
        if (this.next == null) {
            return;
        }
        ((ChainedBitSet) this.next).clearAll();
    }

    public int cardinality(int i) {
        if (this.next == null) {
            if (i < 64) {
                // Counts set bits below index i; for example 0b1101 with i=3 gives
                // bitCount(0b101), which is 2.
                return Long.bitCount(this.bits & ((1L << i) - 1));
            }
            return Long.bitCount(this.bits);
        } else if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1));
        } else {
            // Past this word, all 64 local bits count, plus the remainder from the next link.
            return ((ChainedBitSet) this.next).cardinality(i - 64) + Long.bitCount(this.bits);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                if (this.next == null) {
                    return Long.toBinaryString(this.bits);
                }
                // Higher links print first, so the text reads from the most significant word down,
                // with words joined by xx.
                return ((ChainedBitSet) this.next).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }
}
