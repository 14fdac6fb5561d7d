/*
 * Finds which of a set of byte sequences a buffer starts with by walking an int-array trie across
 * the buffer's linked segments. The segments form a ring: following next from the last one leads
 * back to head, which is how the walk detects the end of data. match keeps the value of the last
 * option that ended along the path, so a mismatch falls back to that shorter option.
 */
package unnamed;

public abstract class ByteTrie {
    /**
     * Returned when nothing matches, and also stored in the trie to mean a node has no option of
     * its own.
     */
    public static final int ERROR = -1;
    /**
     * Returned with retainState when the data ran out before the trie reached a result.
     */
    public static final int NO_VALUE = -2;

    static {
        "0123456789abcdef".getBytes(CharsetConstants.defaultCharset);
    }

    /**
     * Walks the trie of {@code element} over the bytes of the buffer's segments and
     * returns the index of the matched option, or -1 / -2 when nothing matches.
     */
    public static final int match(SegmentBuffer buffer, ByteOptions element, boolean retainState) {
        BufferSegment head = buffer.head;
        if (head != null) {
            byte[] segmentData = head.data;
            int segmentPos = head.pos;
            int segmentLimit = head.limit;
            int[] trieBytes = element.trie;
            BufferSegment segment = head;
            int valueIfFound = ERROR;
            int trieIndex = 0;
            trieLoop:
            while (true) {
                // Each node starts with two ints: a byte count and the value of an option ending
                // at this node, or ERROR if none.
                int valueIndex = trieIndex + 1;
                int scanByteCount = trieBytes[trieIndex];
                trieIndex += 2;
                int nextValueIfFound = trieBytes[valueIndex];
                if (nextValueIfFound != ERROR) {
                    valueIfFound = nextValueIfFound;
                }
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanByteCount < 0) {
                    // Negative count: a run of bytes that all have to match in order.
                    int scanBytesEnd = -scanByteCount + trieIndex;
                    while (true) {
                        nextPos = segmentPos + 1;
                        int c = segmentData[segmentPos] & 0xff;
                        int nextIndex = trieIndex + 1;
                        if (c != trieBytes[trieIndex]) {
                            return valueIfFound;
                        }
                        boolean isLastByteInScan = nextIndex == scanBytesEnd;
                        // Crossing to the next segment; arriving back at head means the buffer is
                        // exhausted, which aborts the walk mid-run but only ends it when this was
                        // the run's last byte.
                        if (nextPos == segmentLimit) {
                            segment = segment.next;
                            nextPos = segment.pos;
                            segmentData = segment.data;
                            segmentLimit = segment.limit;
                            if (segment == head) {
                                if (!isLastByteInScan) {
                                    break trieLoop;
                                }
                                // A null segment lets the next node's value still be read before
                                // the loop stops.
                                segment = null;
                            }
                        }
                        if (isLastByteInScan) {
                            nextStep = trieBytes[nextIndex];
                            break;
                        }
                        segmentPos = nextPos;
                        trieIndex = nextIndex;
                    }
                } else {
                    // Non-negative count: pick one of several candidate bytes.
                    nextPos = segmentPos + 1;
                    int c = segmentData[segmentPos] & 0xff;
                    // Layout: count candidate bytes, then count steps in the same order. For {2,
                    // ERROR, x, y, 3, -10}, byte x returns 3 and byte y moves on to the node at
                    // index 10.
                    int selectByteEnd = trieIndex + scanByteCount;
                    while (true) {
                        if (trieIndex == selectByteEnd) {
                            // No candidate matched, so the value collected so far is the answer.
                            return valueIfFound;
                        }
                        if (c == trieBytes[trieIndex]) {
                            nextStep = trieBytes[trieIndex + scanByteCount];
                            if (nextPos == segmentLimit) {
                                segment = segment.next;
                                nextPos = segment.pos;
                                segmentData = segment.data;
                                segmentLimit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        trieIndex++;
                    }
                }
                // A non-negative step is a final result, a negative one points to the next trie node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                // With the example step -10, the walk continues at trie index 10 using the byte
                // after the matched one.
                trieIndex = -nextStep;
                segmentPos = nextPos;
            }
            // Data ended before a result: retainState reports NO_VALUE, otherwise the last value
            // seen, which is ERROR if none was.
            if (retainState) {
                return NO_VALUE;
            }
            return valueIfFound;
        }
        // An empty buffer has no head segment, so there is nothing to walk.
        if (!retainState) {
            return ERROR;
        }
        return NO_VALUE;
    }
}
