/*
 * Renders objects as JSON-like strings and offers hashing and default-value helpers. toSimpleJSON
 * branches on the runtime class. Simple values print bare. Collections and object arrays recurse
 * element by element. Maps print their entries flat. Any other object is reflected over its own
 * declared fields, and only simple-typed fields are written.
 */
package com.navercorp.pinpoint.common.util;

import com.navercorp.pinpoint.common.log.PLogger;
import com.navercorp.pinpoint.common.log.PLoggerFactory;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class ObjectUtil {
    private static final PLogger pLogger = PLoggerFactory.getLogger(ObjectUtil.class);

    public static String toSimpleJSON(Object object) {
        if (object == null) {
            return "null";
        }
        Class clz = object.getClass();
        if (isSimpleType(clz)) {
            // Values print without quotes here, so the top-level string "x" becomes x but a field
            // holding "x" becomes "x".
            return String.valueOf(object);
        }

        if (isCollectionType(clz)) {
            return buildSimpleObjectString((Collection) object);
        }
        else if (isArray(clz)) {
            // Only reference arrays reach this cast. A primitive array such as int[] fails isArray
            // and falls through to the reflection branch.
            return buildSimpleObjectString((Object[]) object);
        }
        else if (isMapType(clz)) {
            return buildSimpleObjectString((Map) object);
        }
        else {
            StringBuilder sb = new StringBuilder("{");
            // getDeclaredFields covers static fields but not inherited ones, and fields of other
            // types are skipped silently. An object with int a = 1 and String b = "x" yields
            // {"a":"1","b":"x"}.
            Field[] fields = clz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                Class fieldClz = field.getType();
                if (isSimpleType(fieldClz)) {
                    // separate from a previously written field
                    if (sb.length() > 1) {
                        sb.append(",");
                    }
                    sb.append("\"").append(field.getName()).append("\"").append(":");
                    // Needed to read private fields; if access still fails, the name and colon are
                    // already written with no value after them.
                    field.setAccessible(true);
                    try {
                        Object fieldValue = field.get(object);
                        sb.append("\"").append(fieldValue).append("\"");
                    } catch (IllegalAccessException e) {
                        pLogger.error("IllegalAccessException occured :", e);
                    }
                }
            }
            sb.append("}");
            return sb.toString();
        }
    }

    private static boolean isMapType(Class clz) {
        return Map.class.isAssignableFrom(clz);
    }

    private static String buildSimpleObjectString(Object[] object) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0;i < object.length; i++) {
            Object obj = object[i];
            if (i != 0) {
                sb.append(",");
            }
            // Recursion handles nested collections, arrays and maps. A null element prints as
            // null.
            String subObjStr = toSimpleJSON(obj);
            sb.append(subObjStr);
        }
        sb.append("]");
        return sb.toString();
    }

    private static String buildSimpleObjectString(Collection object) {
        StringBuilder sb = new StringBuilder("[");
        Iterator itr = object.iterator();
        int idx = 0;
        while (itr.hasNext()) {
            if (idx != 0) {
                sb.append(",");
            }
            Object obj = itr.next();
            String subObjStr = toSimpleJSON(obj);
            sb.append(subObjStr);
            idx++;
        }
        sb.append("]");
        return sb.toString();
    }

    private static String buildSimpleObjectString(Map object) {
        StringBuilder sb = new StringBuilder("{");
        Iterator iterator = object.entrySet().iterator();
        int idx = 0;
        while (iterator.hasNext()) {
            Map.Entry obj = (Map.Entry) iterator.next();
            if (idx != 0) {
                sb.append(",");
            }
            // Keys and values are quoted through their toString without recursion, so a map value
            // {1=[2]} gives {"1":"[2]"}.
            sb.append("\"").append(obj.getKey()).append("\":").append("\"").append(obj.getValue()).append("\"");
            idx++;
        }
        sb.append("}");
        return sb.toString();
    }

    private static boolean isArray(Class clz) {
        return Object[].class.isAssignableFrom(clz);
    }

    private static boolean isCollectionType(Class clz) {
        return Collection.class.isAssignableFrom(clz);
    }

    private static boolean isSimpleType(Class objectClass) {
        if (objectClass == null) {
            // Treating a null class as simple sends it to String.valueOf instead of reflection.
            return true;
        }
        if (objectClass == boolean.class || objectClass == Boolean.class
                || objectClass == short.class || objectClass == Short.class
                || objectClass == byte.class || objectClass == Byte.class
                || objectClass == int.class || objectClass == Integer.class
                || objectClass == long.class || objectClass == Long.class
                || objectClass == float.class || objectClass == Float.class
                || objectClass == char.class || objectClass == Character.class
                || objectClass == double.class || objectClass == Double.class
                || objectClass == String.class
                ) {
            return true;
        }
        return false;
    }


    public static int hash(Object... values) {
        // Arrays.hashCode gives the same result as a call site that builds the array itself, and
        // returns 0 for a null array.
        return Arrays.hashCode(values);
    }

    /**
     * Returns the first non-null among value and the defaults, in order, or null when all are null
     * or no defaults are passed.
     */
    public static <T> T withDefault(T value, T... defaultVals) {
        if (value != null) {
            return value;
        } else if (defaultVals != null) {
            for (T defaultVal : defaultVals) {
                if (defaultVal != null) {
                    return defaultVal;
                }
            }
        }
        return null;
    }
}
