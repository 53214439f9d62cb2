package com.zendavel.pa.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null/empty checks for any object: strings, collections, maps and arrays are
 * empty when they hold nothing; any other object is empty only when it is null.
 */
public class EmptyUtil {

    /**
     * Null is checked first so obj.getClass() below cannot throw. Text of spaces only is not
     * empty; only length zero counts.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        // Covers primitive arrays too, such as int[], which no Object[] check would catch;
        // Array.getLength reads any array type.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
