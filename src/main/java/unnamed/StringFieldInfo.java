/*
 * Builds one static ProtoField that uses the STRING value kind for both kind arguments.
 */
package unnamed;

public abstract class StringFieldInfo {
	public static final ProtoField stringFieldDefault;

	static {
		ValueKind type = ValueKind.STRING;
		stringFieldDefault = new ProtoField(type, type, "");
	}
}
