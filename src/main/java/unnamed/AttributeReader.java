/*
 * Copies the attributes given in an XML AttributeSet into this object's public fields.
 * readAttributes resolves the set against Styleables.READER_ATTRS and walks only the indices that
 * were actually given. It translates each index through ATTR_INDEX_MAP into a case number and
 * reads the value into the matching field, using the field's current value as the default. Call it
 * before reading the fields; fields whose attributes were not given keep whatever they held.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class AttributeReader {
    /**
     * Maps a styleable index to a case number in readAttributes; for example index 3 maps to 1,
     * which fills scale, and index 6 maps to 10, which fills the resource fields.
     */
    public static final SparseIntArray ATTR_INDEX_MAP;

    public float weight;
    public int columns;
    public float scale;
    public int width;
    public int padding;
    public float ratio;
    public int span;

    public String resourceName;
    public int resourceId;

    static {
        ATTR_INDEX_MAP = new SparseIntArray();
        ATTR_INDEX_MAP.append(3, 1);
        ATTR_INDEX_MAP.append(5, 2);
        ATTR_INDEX_MAP.append(9, 3);
        ATTR_INDEX_MAP.append(2, 4);
        ATTR_INDEX_MAP.append(1, 5);
        ATTR_INDEX_MAP.append(0, 6);
        ATTR_INDEX_MAP.append(4, 7);
        ATTR_INDEX_MAP.append(8, 8);
        ATTR_INDEX_MAP.append(7, 9);
        ATTR_INDEX_MAP.append(6, 10);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, Styleables.READER_ATTRS);
        int count = arr.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = arr.getIndex(i);
            // An index absent from the map yields 0, which matches no case, so that attribute is
            // ignored.
            switch (ATTR_INDEX_MAP.get(attr)) {
                case 1:
                    scale = arr.getFloat(attr, scale);
                    break;
                case 2:
                    columns = arr.getInt(attr, columns);
                    break;
                case 3:
                    if (arr.peekValue(attr).type == 3) {
                        String inString = arr.getString(attr);
                    } else {
                        String str = NameTable.NAMES[arr.getInteger(attr, 0)];
                    }
                    break;
                case 4:
                    arr.getInt(attr, 0);
                    break;
                case 5:
                    width = StyleUtils.resolveId(arr, attr, width);
                    break;
                case 6:
                    padding = arr.getInteger(attr, padding);
                    break;
                case 7:
                    weight = arr.getFloat(attr, weight);
                    break;
                case 8:
                    span = arr.getInteger(attr, span);
                    break;
                case 9:
                    ratio = arr.getFloat(attr, ratio);
                    break;
                case 10:
                    int peek = arr.peekValue(attr).type;
                    // A reference becomes resourceId directly; a plain string is kept as
                    // resourceName.
                    if (peek == TypedValue.TYPE_REFERENCE) {
                        resourceId = arr.getResourceId(attr, -1);
                    } else if (peek == TypedValue.TYPE_STRING) {
                        resourceName = arr.getString(attr);
                        // indexOf > 0 needs a slash after the first character: "id/title" also
                        // sets resourceId, while "title" or "/x" leaves it unchanged.
                        if (resourceName.indexOf("/") > 0) {
                            resourceId = arr.getResourceId(attr, -1);
                        }
                    } else {
                        arr.getInteger(attr, resourceId);
                    }
                    break;
            }
        }
        // Returns the TypedArray for reuse; it must not be touched after this, so it comes after
        // the loop.
        arr.recycle();
    }
}
