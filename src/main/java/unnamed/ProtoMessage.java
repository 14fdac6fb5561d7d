/*
 * A message type holding two int fields that registers its default instance when the class loads
 * and answers the base class's per-operation requests through dispatch.
 */
package unnamed;

public final class ProtoMessage extends ProtoMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int firstValue_;
    private int secondValue_;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        // Runs once at class initialization, so the default is registered before any instance is
        // used.
        ProtoMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Returns the initialization flag, schema info, a new instance, a builder or the default instance by method index.
    @Override
    public final Object dispatch(int methodIndex) {
        // Indices 1, 3, 4, 5 and 6 are handled; 2 and any other index reach throw null and fail
        // with NullPointerException.
        int i = methodIndex - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] objArr = {"", "", ProtoConstants.DEFAULT_ENTRY};
            ProtoMessage protoMessage = DEFAULT_INSTANCE;
            // Schema info is built against the shared default instance rather than a new one.
            return new RawMessageInfo(protoMessage, "", objArr);
        }
        return (byte) 1;
    }
}
