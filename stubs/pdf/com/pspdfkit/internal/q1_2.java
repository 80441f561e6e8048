// Stand-in for an internal of the PDF SDK (R8 name com.pspdfkit.internal.q1_2), the SDK not being
// served here: an annotation's properties, kept in memory under numeric keys.
package com.pspdfkit.internal;

import java.util.HashMap;
import java.util.Map;

public class q1_2 {

    private final Map<Integer, Object> values;

    public q1_2() {
        values = new HashMap<>();
    }

    /** A copy of the other properties. */
    public q1_2(q1_2 other) {
        values = new HashMap<>(other.values);
    }

    /** Sets the value of the key; null removes it. */
    public synchronized void a(int key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** The value of the key if it is of the given type, else null. */
    public synchronized <T> T a(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** The float value of the key, or the default when it has none. */
    public synchronized float a(int key, float defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    /** The string value of the key, or null. */
    public String d(int key) {
        return a(key, String.class);
    }
}
