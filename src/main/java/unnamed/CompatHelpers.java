/*
 * Gathers unrelated, stateless implementations for the many interfaces this class declares,
 * together with static helpers. The helpers parse header tokens, delete spans around an editor
 * cursor, read and write preferences through the qi1 proto, parse Keep-Alive timeouts, wrap
 * registrar components and fetch package signatures. The class has no instance fields, so its
 * static instances differ only by identity. Both token readers depend on isWhitespace and on a
 * delimiter BitSet such as one built by bitSet, and they pass each consumed end position to the
 * cursor's b. readPreferences and writePreferences handle the same proto message type in opposite
 * directions.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.firebase.components.ComponentRegistrar;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.net.ssl.SSLSession;

public class CompatHelpers implements sz, nv, jb2, hu, ac2, vp2, oc, kl, p22, sx, hi1, mj1 {
    /**
     * Each constant is a separate object of this field-less class, so any code that compares them
     * by reference can tell them apart even though they behave alike.
     */
    public static final CompatHelpers emptyMarker = new CompatHelpers();
    public static final CompatHelpers nullMarker = new CompatHelpers();
    public static CompatHelpers instance = null;
    public static final CompatHelpers passThroughAdapter = new CompatHelpers();
    public static final CompatHelpers errorLogger = new CompatHelpers();
    public static final CompatHelpers cancelHook = new CompatHelpers();
    public static final CompatHelpers noOpDecorator = new CompatHelpers();
    public static final gf1 intAdapterOne = new gf1(1);
    public static final gf1 intAdapterZero = new gf1(0);
    public static final CompatHelpers lazyFactory = new CompatHelpers();
    public static final CompatHelpers valueConverter = new CompatHelpers();
    public static final CompatHelpers writerEncoder = new CompatHelpers();
    public static final CompatHelpers clockSource = new CompatHelpers();

    /**
     * Only space, tab, carriage return and line feed count here; other Unicode whitespace such as
     * a no-break space is treated as ordinary text.
     */
    public static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n';
    }
    
    /**
     * The third argument is a length, not an end index. For example, i=2 and i2=3 copies indices 2
     * to 4, and an end past the array pads with zeros as Arrays.copyOfRange does.
     */
    public @Override byte[] a(byte[] bytes, int i, int i2) {
        return Arrays.copyOfRange(bytes, i, i2 + i);
    }
    /**
     * The payload must be a Throwable; it is wrapped in ve1 and passed to el.v.
     */
    public @Override void accept(Object obj) {
        Throwable th = (Throwable) obj;
        el.v(new ve1(th));
    }
    public @Override q22 b(ip params) {
        return new zj0((Context) params.c, (String) params.d, (kw2) params.e, params.a, params.b);
    }
    /**
     * Only rows whose last_enqueue_time is exactly 0 change, to -1; every other value is left
     * untouched, so running the statement twice has no further effect.
     */
    public @Override void c(uj0 database) {
        database.getClass();
        database.u("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }
    public @Override void i() {
    }
    /**
     * The principal is resolved in a fixed order: the target auth scope first, then the proxy
     * scope, then the local principal of an SSL session. A scope yields a principal only when its
     * lb is present and passes both e() and f() and it has a non-null c. When no target scope is
     * stored at all, the proxy scope is skipped. The method returns null when nothing matches.
     */
    public @Override Object d(qo0 context) {

        Principal principal;
        ro0 clientContext = oo0.c(context);
        Principal principal2 = null;
        qb targetScope = (qb) clientContext.b("http.auth.target-scope", qb.class);
        if (targetScope != null) {

            lb lb = targetScope.b;
            if (lb == null || !lb.e() || !lb.f() || targetScope.c == null) {
                principal = null;
            } else {
                principal = targetScope.c.b();
            }
            if (principal == null) {
                principal2 = null;
                qb proxyScope = (qb) clientContext.b("http.auth.proxy-scope", qb.class);
                lb lb2 = proxyScope.b;
                if (lb2 != null && lb2.e() && lb2.f() && proxyScope.c != null) {
                    principal2 = proxyScope.c.b();
                }
            } else {
                principal2 = principal;
            }
        }
        // The SSL fallback applies only to an open connection that is a z31 and has a session;
        // otherwise principal2 stays null.
        if (principal2 == null) {
            po0 connection = (po0) clientContext.b("http.connection", po0.class);
            if (connection.isOpen() && (connection instanceof z31)) {
                SSLSession session = ((z31) connection).P();
                if (session != null) {
                    principal2 = session.getLocalPrincipal();
                }
            }
        }
        return principal2;
    }
    public @Override boolean e(Class cls) {
        return xo2.class.isAssignableFrom(cls);
    }
    public @Override void j(int i, Object obj) {
    }
    /**
     * Message info is obtained by calling s(3) on the instance returned by xo2.n for the class.
     * Any exception is passed to ao.i with the class name and yields null.
     */
    public @Override eq2 f(Class cls) {
        if (xo2.class.isAssignableFrom(cls)) {
            try {
                return (eq2) xo2.n(cls.asSubclass(xo2.class)).s(3);
            } catch (Exception e) {
                ao.i("Unable to get message info for ".concat(cls.getName()), e);
                return null;
            }
        } else {
            x1.g("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
    }
    /**
     * getClass on the result throws NullPointerException when no Executor qualified by qj is
     * registered, before mq0.o is reached.
     */
    public @Override Object g(jn1 container) {
        Object f = container.f(new qk1(qj.class, Executor.class));
        f.getClass();
        return mq0.o((Executor) f);
    }
    public @Override CharSequence h(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // With no entry chosen this returns the resource string, else the chosen entry.
        return TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.l.getString(2131951916) : listPreference.getEntry();
    }
    /**
     * The value read from the reader is multiplied by f and passed to Math.round, which rounds
     * halves up; for example 1.25 * 2 gives 2.5, which rounds to 3.
     */
    public @Override Object k(tu0 reader, float f) {
        return Math.round(xu0.d(reader) * f);
    }

    /**
     * Each argument sets one bit, so duplicates are harmless; for example bitSet(1, 3, 3) gives
     * {1, 3}. With no arguments the set is empty and matches no delimiter.
     */
    public static BitSet bitSet(int... values) {
        BitSet bitSet = new BitSet();
        for (int i : values) {
            bitSet.set(i);
        }
        return bitSet;
    }

    /**
     * Characters are collected from buffer.l at cursor position d, never scanning past c, until a
     * delimiter is reached. The delimiter is not consumed, and a null set means no delimiters.
     * Each whitespace run sets z, and the next word is then preceded by one space only if text was
     * already collected, so leading and trailing whitespace vanish. For example "  foo   bar ;x"
     * with ';' as a delimiter returns "foo bar" and stops at ';'.
     */
    public static String readUnquotedToken(zo buffer, x90 parserCursor, BitSet delimiters) {
        StringBuilder sb = new StringBuilder();
        int i;
        boolean z = false;
        // Every branch either breaks or passes the end of a run of at least one character to b.
        while (!parserCursor.a()) {
            char current = buffer.l[parserCursor.d];
            if (delimiters != null && delimiters.get(current)) {
                break;
            } else if (isWhitespace(current)) {
                int i2 = parserCursor.d;
                i = i2;
                int i3 = parserCursor.c;
                while (i2 < i3 && isWhitespace(buffer.l[i2])) {
                    i++;
                    i2++;
                }
                parserCursor.b(i);
                z = true;
            } else {
                if (z) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                }
                int i4 = parserCursor.d;
                i = i4;
                int i5 = parserCursor.c;
                while (i4 < i5) {
                    char c = buffer.l[i4];
                    if ((delimiters != null && delimiters.get(c)) || isWhitespace(c)) {
                        break;
                    }
                    i++;
                    sb.append(c);
                    i4++;
                }
                parserCursor.b(i);
                z = false;
            }
        }
        return sb.toString();
    }

    /**
     * This works like readUnquotedToken, except that a '"' also ends an unquoted run and opens a
     * quoted section. Inside quotes, delimiters and whitespace are kept literally, CR and LF are
     * dropped, and a backslash escapes the next character. The closing quote is consumed, and a
     * quoted section with no closing quote runs to c. For example `a "b\"c" d` yields `a b"c d`,
     * while `foo"bar"` joins into "foobar" because no whitespace comes between the parts.
     */
    public static String readQuotedToken(zo buffer, x90 parserCursor, BitSet delimiters) {
        StringBuilder sb = new StringBuilder();
        int i;
        boolean z = false;
        while (!parserCursor.a()) {
            char current = buffer.l[parserCursor.d];
            if (delimiters != null && delimiters.get(current)) {
                break;
            } else if (isWhitespace(current)) {
                int i2 = parserCursor.d;
                i = i2;
                int i3 = parserCursor.c;
                while (i2 < i3 && isWhitespace(buffer.l[i2])) {
                    i++;
                    i2++;
                }
                parserCursor.b(i);
                z = true;
            } else if (current == '\"') {
                if (z) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                }
                if (!parserCursor.a()) {
                    int i4 = parserCursor.d;
                    if (buffer.l[i4] == '"') {
                        i = i4 + 1;
                        // i5 tracks the position handed to b: it starts just past the opening
                        // quote, advances with i, and moves once more for the closing quote so
                        // that the quote is consumed.
                        int i5 = i;
                        int i6 = 0;
                        int i7 = parserCursor.c;
                        while (i < i7) {
                            char c = buffer.l[i];
                            if (i6 != 0) {
                                // escaped character: keep the backslash unless it escapes a quote or backslash
                                if (c != '\"' && c != '\\') {
                                    sb.append('\\');
                                }
                                sb.append(c);
                                i6 = 0;
                            } else if (c == '\"') {
                                i5++;
                                break;
                            } else if (c == '\\') {
                                i6 = 1;
                            } else if (c != '\r' && c != '\n') {
                                sb.append(c);
                            }
                            i++;
                            i5++;
                        }
                        parserCursor.b(i5);
                    }
                }
                z = false;
            } else {
                if (z) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                }
                int i8 = parserCursor.d;
                i = i8;
                int i9 = parserCursor.c;
                while (i8 < i9) {
                    char c = buffer.l[i8];
                    if ((delimiters != null && delimiters.get(c)) || isWhitespace(c) || c == '\"') {
                        break;
                    }
                    i++;
                    sb.append(c);
                    i8++;
                }
                parserCursor.b(i);
                z = false;
            }
        }
        return sb.toString();
    }

    /**
     * Returns false unless the text is non-null, both counts are non-negative and the selection is
     * a single cursor (start equals end). The candidate range reaches i units before and i2 units
     * after the cursor. The range is then widened to cover every t92 span it touches, and the
     * whole widened range is deleted. For example, with a span over [2,5), the cursor at 5, i=1
     * and i2=0, the range [4,5] touches the span and [2,5) is removed. With no t92 span in range,
     * nothing is deleted and false is returned.
     */
    public static boolean deleteSpansAround(za0 editor, Editable text, int i, int i2, boolean deleteWords) {
        int i3;
        int i4;
        if (text == null || i < 0 || i2 < 0) {
            return false;
        }
        int selectionEnd = Selection.getSelectionEnd(text);
        int selectionStart = Selection.getSelectionStart(text);
        if (selectionEnd == -1 || selectionStart == -1 || selectionEnd != selectionStart) {
            return false;
        }
        // With deleteWords set, i and i2 count code points, so a surrogate pair counts as one. For
        // example, in "a😀b" with the cursor at 3 and i=1, the walk steps over the low and high
        // surrogates and the range starts at 1. An unpaired surrogate met on either side makes the
        // whole call return false.
        if (deleteWords) {
            // walk back i code points, counting a surrogate pair as one; -1 on a broken pair
            int max = Math.max(i, 0);
            int length = text.length();
            int i6 = -1;
            if (selectionEnd < 0 || length < selectionEnd || max < 0) {
                i3 = -1;
            } else {
                boolean z = false;
                i3 = selectionEnd;
                while (true) {
                    if (max == 0) {
                        break;
                    }
                    int i8 = i3 - 1;
                    // Reaching the start of the text stops the walk at 0, unless it stopped
                    // between the halves of a pair.
                    if (i8 < 0) {
                        i3 = z ? -1 : 0;
                        break;
                    }
                    char charAt = text.charAt(i8);
                    if (!z) {
                        if (Character.isSurrogate(charAt)) {
                            if (Character.isHighSurrogate(charAt)) {
                                i3 = -1;
                                break;
                            }
                            z = true;
                        } else {
                            max--;
                        }
                    } else if (!Character.isHighSurrogate(charAt)) {
                        i3 = -1;
                        break;
                    } else {
                        max--;
                        z = false;
                    }
                    i3 = i8;
                }
            }
            // walk forward i2 code points, counting a surrogate pair as one; -1 on a broken pair
            int max2 = Math.max(i2, 0);
            int length2 = text.length();
            if (selectionStart >= 0 && length2 >= selectionStart && max2 >= 0) {
                boolean z2 = false;
                while (true) {
                    if (max2 == 0) {
                        i6 = selectionStart;
                        break;
                    } else if (selectionStart >= length2) {
                        if (!z2) {
                            i6 = length2;
                        }
                        break;
                    }
                    char charAt2 = text.charAt(selectionStart);
                    if (!z2) {
                        if (Character.isSurrogate(charAt2)) {
                            if (Character.isLowSurrogate(charAt2)) {
                                break;
                            }
                            selectionStart++;
                            z2 = true;
                        } else {
                            selectionStart++;
                            max2--;
                        }
                    } else if (!Character.isLowSurrogate(charAt2)) {
                        break;
                    } else {
                        selectionStart++;
                        max2--;
                        z2 = false;
                    }
                }
            }
            if (i3 == -1 || i6 == -1) {
                return false;
            }
            i4 = i6;
        } else {
            // Without deleteWords, the counts are plain char offsets clamped to the text; for
            // example a cursor at 1 with i=3 starts the range at 0.
            i3 = Math.max(selectionEnd - i, 0);
            i4 = Math.min(selectionStart + i2, text.length());
        }
        t92[] spans = (t92[]) text.getSpans(i3, i4, t92.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // The range is widened, never narrowed, so a span that only partly overlaps it is still
        // deleted in full.
        for (t92 span : spans) {
            i3 = Math.min(text.getSpanStart(span), i3);
            i4 = Math.max(text.getSpanEnd(span), i4);
        }
        // Clamping keeps the delete bounds inside the text even if a span reports -1 as its start,
        // which getSpanStart does for a span that is not attached.
        int max3 = Math.max(i3, 0);
        int min = Math.min(i4, text.length());
        // The single delete runs between beginBatchEdit and endBatchEdit on the editor.
        editor.beginBatchEdit();
        text.delete(max3, min);
        editor.endBatchEdit();
        return true;
    }

    /**
     * A parse failure from qi1.o is rethrown as i00 with a fixed message. Every entry is then
     * copied into a mutable k91 under an li1 key, and its value accessor is chosen by the entry's
     * value case. A value case of 0 or the case mapped to 9 fails with i00. Any Throwable, checked
     * or not, leaves through sneakyThrow unchanged.
     */
    public static k91 readPreferences(FileInputStream fileInputStream) {
        try {
            qi1 proto;
            try {
                if (false) {
                    throw (zs0) null;
                }
                proto = qi1.o(fileInputStream);
            } catch (zs0 e) {
                throw new i00("Unable to parse preferences proto.", e);
            }
            mi1[] pairs = new mi1[0];
            k91 preferences = new k91(false);
            mi1[] pairsCopy = Arrays.copyOf(pairs, 0);
            preferences.b();
            if (pairsCopy.length > 0) {
                mi1 pair = pairsCopy[0];
                throw null;
            }
            Map map = proto.m();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                ui1 value = (ui1) entry.getValue();
                int valueCase = value.C();
                // pz.z turns the value case into an index into ni1.a; a value case of 0 skips the
                // table and maps directly to -1.
                switch (valueCase == 0 ? -1 : ni1.a[pz.z(valueCase)]) {
                    case -1:
                        throw new i00("Value case is null.", null);
                    case 1:
                        preferences.d(new li1(key), value.t());
                        continue;
                    case 2:
                        preferences.d(new li1(key), value.x());
                        continue;
                    case 3:
                        preferences.d(new li1(key), value.w());
                        continue;
                    case 4:
                        preferences.d(new li1(key), value.y());
                        continue;
                    case 5:
                        preferences.d(new li1(key), value.z());
                        continue;
                    case 6: {
                        li1 preferenceKey = new li1(key);
                        String s = value.A();
                        preferences.d(preferenceKey, s);
                        continue;
                    }
                    case 7: {
                        li1 preferenceKey = new li1(key);
                        ns0 strings = value.B().n();
                        preferences.d(preferenceKey, fs.m0(strings));
                        continue;
                    }
                    case 8: {
                        li1 preferenceKey = new li1(key);
                        // Empty byte strings reuse the shared os0.b array, and any other size gets
                        // a new array filled by bytes.d.
                        ll bytes = value.u();
                        int size = bytes.size();
                        byte[] b;
                        if (size == 0) {
                            b = os0.b;
                        } else {
                            b = new byte[size];
                            bytes.d(size, b);
                        }
                        preferences.d(preferenceKey, b);
                        continue;
                    }
                    case 9:
                        throw new i00("Value not set.", null);
                    default:
                        throw new bm(10);
                }
            }
            // The collected entries are copied into a LinkedHashMap, which keeps their insertion
            // order, and a new k91 is built over that copy with true as its flag.
            Map entries = preferences.a();
            LinkedHashMap copy = new LinkedHashMap<>(entries);
            return new k91(copy, true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each entry becomes a ui1 value chosen by the Java type of its value: Boolean, Float, Double,
     * Integer, Long, String, Set or byte[], tested in that order, and is stored in the message map
     * under the key's name a. A value of any other type is passed to x1.k and the method returns
     * without serializing the message.
     */
    public static void writePreferences(Object object, ca2 output) throws IOException {
        Map map = ((k91) object).a();
        ul0 builder = qi1.n();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            li1 key = (li1) entry.getKey();
            Object value = entry.getValue();
            String name = key.a;
            ui1 protoValue;
            if (value instanceof Boolean) {
                ul0 valueBuilder = ui1.D();
                boolean booleanValue = (Boolean) value;
                valueBuilder.c();
                ui1.q((ui1) valueBuilder.m, booleanValue);
                protoValue = (ui1) valueBuilder.a();
            } else if (value instanceof Float) {
                ul0 valueBuilder = ui1.D();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.c();
                ui1.r((ui1) valueBuilder.m, floatValue);
                protoValue = (ui1) valueBuilder.a();
            } else if (value instanceof Double) {
                ul0 valueBuilder = ui1.D();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.c();
                ui1.o((ui1) valueBuilder.m, doubleValue);
                protoValue = (ui1) valueBuilder.a();
            } else if (value instanceof Integer) {
                ul0 valueBuilder = ui1.D();
                int intValue = ((Number) value).intValue();
                valueBuilder.c();
                ui1.s((ui1) valueBuilder.m, intValue);
                protoValue = (ui1) valueBuilder.a();
            } else if (value instanceof Long) {
                ul0 valueBuilder = ui1.D();
                long longValue = ((Number) value).longValue();
                valueBuilder.c();
                ui1.l((ui1) valueBuilder.m, longValue);
                protoValue = (ui1) valueBuilder.a();
            } else if (value instanceof String) {
                ul0 valueBuilder = ui1.D();
                String s = (String) value;
                valueBuilder.c();
                ui1.m((ui1) valueBuilder.m, s);
                protoValue = (ui1) valueBuilder.a();
            } else if (value instanceof Set) {
                ul0 valueBuilder = ui1.D();
                ul0 setBuilder = si1.o();
                Set set = (Set) value;
                setBuilder.c();
                si1.l((si1) setBuilder.m, set);
                valueBuilder.c();
                ui1.n((ui1) valueBuilder.m, (si1) setBuilder.a());
                protoValue = (ui1) valueBuilder.a();
            } else {
                if (!(value instanceof byte[])) {
                    x1.k("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return;
                }
                ul0 valueBuilder = ui1.D();
                byte[] bytes = (byte[]) value;
                ll byteString = ll.c(bytes, 0, bytes.length);
                valueBuilder.c();
                ui1.p((ui1) valueBuilder.m, byteString);
                protoValue = (ui1) valueBuilder.a();
            }
            builder.c();
            qi1.l((qi1) builder.m).put(name, protoValue);
        }
        wl0 message = (qi1) builder.a();
        int serializedSize = message.a(null);
        Logger logger = bs.f;
        // The output buffer is the serialized size capped at 4096 bytes; for example, a 100-byte
        // message gets a 100-byte buffer and a 10,000-byte message gets 4096.
        int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
        bs stream = new bs(output, bufferSize);
        message.b(stream);
        if (stream.d > 0) {
            stream.k();
        }
    }

    /**
     * Components keep their order. A component with a non-null name a is rebuilt with every field
     * the same except the factory, which becomes an iu holding the name and the original
     * component. Unnamed components are added as they are.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (pt component : (List<pt>) (List) componentRegistrar.getComponents()) {
            String str = component.a;
            if (str != null) {
                iu factory = new iu(0, str, component);
                pt wrapped = new pt(str, component.b, component.c, component.d, component.e, factory, component.g);
                component = wrapped;
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    /**
     * Every element of every Keep-Alive header is checked, and the name match ignores case. The
     * first "timeout" whose value parses as a long is returned multiplied by 1000; for example
     * "timeout=5, max=100" gives 5000. A non-numeric timeout is skipped, and -1 means no usable
     * timeout was found.
     */
    public long parseKeepAliveTimeout(qp0 response) {
        eh iterator = new eh(response.headerIterator("Keep-Alive"));
        while (iterator.hasNext()) {
            if (iterator.n == null) {
                iterator.b();
            }
            dh element = iterator.n;
            if (element == null) {
                throw new NoSuchElementException("No more header elements available");
            }
            iterator.n = null;
            String name = element.l;
            String value = element.m;
            if (value != null && name.equalsIgnoreCase("timeout")) {
                try {
                    return Long.parseLong(value) * 1000;
                } catch (NumberFormatException ignored) {
                    continue;
                }
            }
        }
        return -1;
    }

    /**
     * GET_SIGNATURES fills PackageInfo.signatures, and a package name the PackageManager does not
     * know raises NameNotFoundException to the caller.
     */
    public Signature[] getSigningSignatures(PackageManager packageManager, String str)
            throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    /**
     * The factor is always 1.0, whatever f is.
     */
    public float unitScale(float f) {
        return 1.0F;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
