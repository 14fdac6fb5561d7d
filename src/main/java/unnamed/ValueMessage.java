/*
 * Message with a text field and a one-of value holding at most one of int64, bool, double, string
 * or bytes. Setters box the value into value and record its kind in valueCase, so each set
 * replaces the previous one. Getters return the type default when the stored kind differs.
 * dynamicMethod supplies the default instance, builders, fresh instances and a lazily built
 * parser.
 */
package unnamed;

public final class ValueMessage extends DelegateState {
    private static final ValueMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Bit 1 records that text was explicitly set.
     */
    private int bitField0;
    private Object value;
    /**
     * Takes 0 none, 2 int64, 3 bool, 4 double, 5 string or 6 bytes.
     */
    private int valueCase = 0;
    private String text = "";

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        DelegateState.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setText(String text) {
        // getClass rejects null with a NullPointerException before any field changes.
        text.getClass();
        this.bitField0 |= 1;
        this.text = text;
    }

    public final void setInt64Value(long j) {
        this.valueCase = 2;
        this.value = Long.valueOf(j);
    }

    public final void setBoolValue(boolean z) {
        this.valueCase = 3;
        this.value = Boolean.valueOf(z);
    }

    public final void setDoubleValue(double d) {
        this.valueCase = 4;
        this.value = Double.valueOf(d);
    }

    public final void setStringValue(String str) {
        str.getClass();
        this.valueCase = 5;
        this.value = str;
    }

    public final void setBytesValue(ByteString byteString) {
        byteString.getClass();
        this.valueCase = 6;
        this.value = byteString;
    }

    public final int getValueCaseNumber() {
        int i = this.valueCase;
        if (i == 0) {
            return 6;
        }
        if (i != 2) {
            // Maps the stored kind to enum order: 2→1, 3→2, 4→3, 5→4, 6→5, unset 0→6, anything
            // else 0. A string value therefore gives 4.
            return i != 3 ? i != 4 ? i != 5 ? i != 6 ? 0 : 5 : 4 : 3 : 2;
        }
        return 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests count from 1. After subtracting one, 0 returns the initialized flag 1, 3 a new
        // message, 4 a builder, 5 the default instance and 6 the parser.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ""};
            ValueMessage valueMessage2 = DEFAULT_INSTANCE;
            return new eq2(valueMessage2, "", objArr);
        }
        if (i2 == 3) {
            return new ValueMessage();
        }
        if (i2 == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            if (i2 != 6) {
                throw null;
            }
            MessageParser messageParser = PARSER;
            // Double-checked locking on the volatile PARSER builds the parser once, even when
            // several threads ask at the same time.
            if (messageParser == null) {
                MessageParser messageParser2;
                synchronized (ValueMessage.class) {
                    messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        messageParser2 = new wo2(DEFAULT_INSTANCE);
                        PARSER = messageParser2;
                    }
                }
                return messageParser2;
            }
            return messageParser;
        }
        return DEFAULT_INSTANCE;
    }

    public final String getText() {
        return this.text;
    }

    public final long getInt64Value() {
        if (this.valueCase == 2) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getBoolValue() {
        if (this.valueCase == 3) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 4) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase == 5) {
            return (String) this.value;
        }
        return "";
    }

    public final ByteString getBytesValue() {
        return this.valueCase == 6 ? (ByteString) this.value : ByteString.EMPTY;
    }
}
