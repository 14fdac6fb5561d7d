/*
 * Message type built on ProtoMessageBase with a flags and version int, an item list and a name,
 * plus one shared default instance. Dispatch maps an operation code to the initialization state,
 * schema info, a fresh instance, a builder or that default.
 */
package unnamed;

public final class ProtoSettingsMessage extends ProtoMessageBase {
    /**
     * Created and registered in the static block so lookups by class find it; dispatch returns it
     * directly and seeds the message info and builders from it.
     */
    private static final ProtoSettingsMessage defaultInstance;
    private int flags_;
    private int version_;
    private ProtoList items_ = ProtoUtil.EMPTY_LIST;
    private String name_ = "";

    static {
        ProtoSettingsMessage protoSettingsMessage = new ProtoSettingsMessage();
        defaultInstance = protoSettingsMessage;
        ProtoMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, protoSettingsMessage);
    }

    // Message-lite dispatch: initialization state, message info, new instance, builder, default instance
    @Override
    public final Object dispatch(int i) {
        // Codes are shifted down by one before matching, e.g. i = 3 lands in case 2 and returns
        // the message info, and i = 6 lands in case 5 and returns the default instance.
        switch (i - 1) {
            case 0:
                // Initialization state is reported as the byte 1.
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new ProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }
}
