// Stand-in for the Alipay SDK's JSON object (org.json.alipay.b), written from the app's callers, not the vendor's code.
package org.json.alipay;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object. Nested objects are held as {@code b}, nested arrays as {@link a}.
 */
public class b {

    final Map<String, Object> map = new LinkedHashMap<>();

    /** Copies the map; nested maps become {@code b} and collections become {@link a}. Null keys and values are dropped. */
    public b(Map<?, ?> source) {
        if (source != null) {
            for (Map.Entry<?, ?> e : source.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    map.put(String.valueOf(e.getKey()), wrap(e.getValue()));
                }
            }
        }
    }

    /**
     * Parses JSON object text.
     *
     * @throws IllegalArgumentException when the text is not a JSON object
     */
    public b(String json) {
        Object v = Parser.parse(json);
        if (!(v instanceof b)) {
            throw new IllegalArgumentException("Not a JSON object: " + json);
        }
        map.putAll(((b) v).map);
    }

    b() {
    }

    /** Whether the key is present. */
    public boolean b(String key) {
        return map.containsKey(key);
    }

    /** The value under key, or null when absent or JSON null. */
    public Object a(String key) {
        Object v = map.get(key);
        return v == Parser.NULL ? null : v;
    }

    /** The string as a quoted JSON string literal ("" for null). */
    public static String c(String s) {
        return Parser.quote(s);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> e = it.next();
            sb.append(Parser.quote(e.getKey())).append(':');
            Parser.write(sb, e.getValue());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append('}').toString();
    }

    static Object wrap(Object v) {
        if (v instanceof Map) {
            return new b((Map<?, ?>) v);
        }
        if (v instanceof Collection) {
            return new a((Collection<?>) v);
        }
        if (v != null && v.getClass().isArray() && !(v instanceof char[])) {
            int n = java.lang.reflect.Array.getLength(v);
            a arr = new a();
            for (int i = 0; i < n; i++) {
                arr.list.add(wrap(java.lang.reflect.Array.get(v, i)));
            }
            return arr;
        }
        return v;
    }

    /** Reads and writes JSON text for {@link a} and {@code b}. */
    static final class Parser {

        /** Marker for JSON null inside arrays and objects. */
        static final Object NULL = new Object() {
            @Override
            public String toString() {
                return "null";
            }
        };

        private final String s;
        private int pos;

        private Parser(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            if (text == null) {
                throw new IllegalArgumentException("null JSON text");
            }
            Parser p = new Parser(text);
            Object v = p.value();
            p.ws();
            if (p.pos != text.length()) {
                throw p.error("trailing characters");
            }
            return v;
        }

        static String quote(String str) {
            if (str == null || str.isEmpty()) {
                return "\"\"";
            }
            StringBuilder sb = new StringBuilder(str.length() + 2).append('"');
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '/': sb.append(i > 0 && str.charAt(i - 1) == '<' ? "\\/" : "/"); break;
                    case '\b': sb.append("\\b"); break;
                    case '\f': sb.append("\\f"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20 || (c >= 0x80 && c < 0xa0) || (c >= 0x2000 && c < 0x2100)) {
                            sb.append(String.format("\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            return sb.append('"').toString();
        }

        static void write(StringBuilder sb, Object v) {
            if (v == null || v == NULL) {
                sb.append("null");
            } else if (v instanceof a || v instanceof b) {
                sb.append(v.toString());
            } else if (v instanceof Number) {
                double d = ((Number) v).doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) {
                    throw new IllegalArgumentException("JSON does not allow non-finite numbers");
                }
                String n = v.toString();
                if ((v instanceof Double || v instanceof Float) && n.indexOf('.') > 0 && n.indexOf('e') < 0
                        && n.indexOf('E') < 0) {
                    while (n.endsWith("0")) {
                        n = n.substring(0, n.length() - 1);
                    }
                    if (n.endsWith(".")) {
                        n = n.substring(0, n.length() - 1);
                    }
                }
                sb.append(n);
            } else if (v instanceof Boolean) {
                sb.append(v.toString());
            } else {
                sb.append(quote(v.toString()));
            }
        }

        private IllegalArgumentException error(String msg) {
            return new IllegalArgumentException(msg + " at " + pos + ": " + s);
        }

        private void ws() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        private Object value() {
            ws();
            if (pos >= s.length()) {
                throw error("unexpected end");
            }
            char c = s.charAt(pos);
            if (c == '{') {
                return object();
            }
            if (c == '[') {
                return array();
            }
            if (c == '"' || c == '\'') {
                return string(c);
            }
            return literal();
        }

        private b object() {
            b obj = new b();
            pos++;
            ws();
            if (pos < s.length() && s.charAt(pos) == '}') {
                pos++;
                return obj;
            }
            while (true) {
                ws();
                if (pos >= s.length()) {
                    throw error("unterminated object");
                }
                char c = s.charAt(pos);
                String key = (c == '"' || c == '\'') ? string(c) : String.valueOf(literal());
                ws();
                if (pos >= s.length() || (s.charAt(pos) != ':' && s.charAt(pos) != '=')) {
                    throw error("expected ':'");
                }
                pos++;
                Object v = value();
                obj.map.put(key, v);
                ws();
                if (pos >= s.length()) {
                    throw error("unterminated object");
                }
                c = s.charAt(pos++);
                if (c == '}') {
                    return obj;
                }
                if (c != ',' && c != ';') {
                    throw error("expected ',' or '}'");
                }
            }
        }

        private a array() {
            a arr = new a();
            pos++;
            ws();
            if (pos < s.length() && s.charAt(pos) == ']') {
                pos++;
                return arr;
            }
            while (true) {
                arr.list.add(value());
                ws();
                if (pos >= s.length()) {
                    throw error("unterminated array");
                }
                char c = s.charAt(pos++);
                if (c == ']') {
                    return arr;
                }
                if (c != ',' && c != ';') {
                    throw error("expected ',' or ']'");
                }
            }
        }

        private String string(char quote) {
            pos++;
            StringBuilder sb = new StringBuilder();
            while (pos < s.length()) {
                char c = s.charAt(pos++);
                if (c == quote) {
                    return sb.toString();
                }
                if (c == '\\') {
                    if (pos >= s.length()) {
                        break;
                    }
                    char e = s.charAt(pos++);
                    switch (e) {
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'n': sb.append('\n'); break;
                        case 'r': sb.append('\r'); break;
                        case 't': sb.append('\t'); break;
                        case 'u':
                            if (pos + 4 > s.length()) {
                                throw error("bad unicode escape");
                            }
                            sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                            pos += 4;
                            break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            throw error("unterminated string");
        }

        private Object literal() {
            int start = pos;
            while (pos < s.length() && ",:]}/\\\"[{;=#".indexOf(s.charAt(pos)) < 0
                    && !Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
            String t = s.substring(start, pos);
            if (t.isEmpty()) {
                throw error("expected a value");
            }
            if (t.equals("true")) {
                return Boolean.TRUE;
            }
            if (t.equals("false")) {
                return Boolean.FALSE;
            }
            if (t.equals("null")) {
                return NULL;
            }
            char c = t.charAt(0);
            if ((c >= '0' && c <= '9') || c == '-' || c == '+' || c == '.') {
                try {
                    if (t.indexOf('.') < 0 && t.indexOf('e') < 0 && t.indexOf('E') < 0) {
                        long l = Long.parseLong(t);
                        if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                            return (int) l;
                        }
                        return l;
                    }
                    return Double.valueOf(t);
                } catch (NumberFormatException ignored) {
                    // falls through to a bare string
                }
            }
            return t;
        }
    }
}
