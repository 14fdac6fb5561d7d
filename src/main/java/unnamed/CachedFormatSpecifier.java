/*
 * Prebuilds ten specifiers with default flags for every conversion character and keeps them in a
 * read-only map keyed by conversion. When formatting, each specifier passes its argument,
 * conversion and flags to a visitor.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.EnumMap;
import java.util.Map;

public final class CachedFormatSpecifier extends FormatParameter {
    public static final Map<ConversionChar, CachedFormatSpecifier[]> CONVERSIONS;
    public final ConversionChar conversion;

    static {
        EnumMap enumMap = new EnumMap(ConversionChar.class);
        for (ConversionChar conversionChar : ConversionChar.values()) {
            // Slot i is built with i handed to the superclass together with the default flags.
            CachedFormatSpecifier[] specifiers = new CachedFormatSpecifier[10];
            for (int i = 0; i < 10; i++) {
                specifiers[i] = new CachedFormatSpecifier(i, conversionChar, FormatFlags.DEFAULTS);
            }
            enumMap.put(conversionChar, specifiers);
        }
        // The wrapped map rejects changes, so every caller sees the same fixed table of instances.
        CONVERSIONS = DesugarCollections.unmodifiableMap(enumMap);
    }

    public CachedFormatSpecifier(int i, ConversionChar conversionChar, FormatFlags options) {
        super(options, i);
        Guards.checkNotNull(conversionChar, "format char");
        this.conversion = conversionChar;
        if (!options.isDefault()) {
            int charCode = conversionChar.symbol;
            if (options.isUpperCase()) {
                // clear the lower-case bit
                charCode &= 65503;
            }
            StringBuilder b = new StringBuilder("%");
            options.appendTo(b);
            b.append((char) charCode);
        }
    }

    @Override
    public final void format(ArgumentVisitor visitor, Object obj) {
        // Formatting delegates entirely to the visitor, casting the stored options back to the
        // FormatFlags type the constructor took.
        visitor.visit(obj, this.conversion, (FormatFlags) this.options);
    }
}
