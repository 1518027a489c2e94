/*
 * Wraps a value with an int tag. The static helpers accept either a raw object or a wrapper and
 * unwrap one level when the requested type does not match directly.
 */
package org.brironor.world.box2d.defs;

public class TaggedValue {
    private Object value;
    private int tag;

    public TaggedValue(Object v, int t) {
        this.value = v;
        this.tag = t;
    }

    public static Object unwrap(Object v) {
        // Throws ClassCastException unless v is a TaggedValue.
        return ((TaggedValue)v).value;
    }

    public static <T> T unwrapAs(Object v, Class<T> cls) {
        // The cast is unchecked, so a wrong cls surfaces as a ClassCastException where the result
        // is used.
        return (T)((TaggedValue)v).value;
    }

    public static boolean hasTag(Object v, int tag) {
        return (v instanceof TaggedValue) && ((TaggedValue)v).tag == tag;
    }

    public static <T> T castOrUnwrap(Object v, Class<T> cls) {
        // Tags are ignored here. A null v fails isInstance and then throws NullPointerException
        // when the value is read.
        if (cls.isInstance(v)) return (T) v;
        return unwrapAs(v, cls);
    }

    public static <T> boolean holdsType(Object v, Class<T> cls) {
        if (cls.isInstance(v)) return true;
        if (v instanceof TaggedValue) {
            Object inner = unwrap(v);
            // Only one level is inspected, so a TaggedValue that holds another TaggedValue matches
            // only the TaggedValue class.
            return cls.isInstance(inner);
        }
        return false;
    }
}
