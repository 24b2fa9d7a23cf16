// Stand-in for the Alipay SDK's JSON array (org.json.alipay.a), written from the app's callers, not the vendor's code.
package org.json.alipay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A JSON array. Nested objects are held as {@link b}, nested arrays as {@code a}.
 */
public class a {

    final List<Object> list = new ArrayList<>();

    /** Copies the elements; maps become {@link b} and collections become {@code a}. */
    public a(Collection<?> source) {
        if (source != null) {
            for (Object o : source) {
                list.add(b.wrap(o));
            }
        }
    }

    /**
     * Parses JSON array text.
     *
     * @throws IllegalArgumentException when the text is not a JSON array
     */
    public a(String json) {
        Object v = b.Parser.parse(json);
        if (!(v instanceof a)) {
            throw new IllegalArgumentException("Not a JSON array: " + json);
        }
        list.addAll(((a) v).list);
    }

    a() {
    }

    /** Number of elements. */
    public int length() {
        return list.size();
    }

    /** The element at index, or null for JSON null. */
    public Object get(int index) {
        Object v = list.get(index);
        return v == b.Parser.NULL ? null : v;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            b.Parser.write(sb, list.get(i));
        }
        return sb.append(']').toString();
    }
}
