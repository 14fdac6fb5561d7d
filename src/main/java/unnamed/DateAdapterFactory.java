/*
 * Supplies Moshi adapters for java.util.Date and java.time.LocalTime, and returns null for any
 * other type, which lets Moshi fall through to its next factory. Each adapter is wrapped in
 * nullSafe, so a JSON null maps to a Java null in both directions.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.time.LocalTime;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Moshi factory for the date and time types of a snapshot (kind 0, the only one used): Date as
 * RFC 3339 text, LocalTime as an object of its hour, minute, second and nano fields.
 */
public final class DateAdapterFactory implements JsonAdapter.Factory {
    public final int kind;

    public DateAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (type == Date.class) {
            return new Rfc3339DateJsonAdapter().nullSafe();
        }
        if (type != LocalTime.class) {
            return null;
        }
        return new JsonAdapter<LocalTime>() {
            @Override
            public LocalTime fromJson(JsonReader reader) throws IOException {
                // readJsonValue gives a Map whose numbers Moshi reads as Double, hence the Number
                // casts and intValue(); a missing field unboxes null and throws
                // NullPointerException.
                Map<?, ?> fields = (Map<?, ?>) reader.readJsonValue();
                return LocalTime.of(((Number) fields.get("hour")).intValue(), ((Number) fields.get("minute")).intValue(),
                        ((Number) fields.get("second")).intValue(), ((Number) fields.get("nano")).intValue());
            }

            @Override
            public void toJson(JsonWriter writer, LocalTime value) throws IOException {
                // For example, 09:30:15.5 is written as
                // {"hour":9,"minute":30,"second":15,"nano":500000000}.
                writer.beginObject().name("hour").value(value.getHour()).name("minute").value(value.getMinute())
                        .name("second").value(value.getSecond()).name("nano").value(value.getNano()).endObject();
            }
        }.nullSafe();
    }
}
