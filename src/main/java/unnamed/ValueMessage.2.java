/*
 * A message class that registers one shared default instance. It answers integer codes in
 * dispatchMethod with a byte, layout metadata, a new instance, a factory, the default instance, or
 * a lazily built parser shared by all callers.
 */
package unnamed;

public final class ValueMessage extends DelegateState {
	private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
	private int bitField;
	private String value = "";
	private boolean enabled;
	private FieldList items = EmptyFieldList.INSTANCE;

	static {
		DelegateState.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
	}

	public final String getValue() {
		return value;
	}

	@Override
	public final Object dispatchMethod(int methodToDispatchInt) {
		// Codes are shifted down by one, so input 1 returns the byte 1 and input 7 returns the
		// parser; input 2 and any unlisted value reach the default branch.
		switch (methodToDispatchInt - 1) {
			case 0:
				return (byte) 1;

			case 2:
				return new MessageLayout(DEFAULT_INSTANCE, "", new Object[] {"", "", "", ProtoMessageType.class, ""});

			case 3:
				return new ValueMessage();

			case 4:
				return new MessageFactory(DEFAULT_INSTANCE);

			case 5:
				return DEFAULT_INSTANCE;

			case 6:
				// Double-checked locking on the volatile PARSER field ensures that concurrent
				// first calls create and share a single DefaultParser.
				MessageParser messageParser = PARSER;
				if (messageParser == null) {
					synchronized (ValueMessage.class) {
						messageParser = PARSER;
						if (messageParser == null) {
							messageParser = new DefaultParser(DEFAULT_INSTANCE);
							PARSER = messageParser;
						}
					}
				}
				return messageParser;

			default:
				throw null;
		}
	}

	private static volatile MessageParser PARSER;
}
