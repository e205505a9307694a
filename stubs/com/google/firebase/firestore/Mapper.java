// Part of the Cloud Firestore stand-in: converts beans and values to stored form and back, by reflection.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mapper {
    static final Object MISSING = new Object();

    private Mapper() {
    }

    // Stored kinds: null, String, Boolean, Long, Double, Timestamp, List, Map; always a fresh copy.
    static Object toStore(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof Timestamp) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Date) return new Timestamp((Date) v);
        if (v instanceof Enum) return ((Enum<?>) v).name();
        if (v instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) list.add(toStore(o));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put(String.valueOf(e.getKey()), toStore(e.getValue()));
            return map;
        }
        // Only public getters and is-methods become fields, whereas the real Firestore mapper also
        // writes public fields and honours @Exclude and @PropertyName.
        for (Method g : v.getClass().getMethods()) {
            String name = g.getName();
            if (Modifier.isStatic(g.getModifiers()) || g.getParameterCount() != 0
                    || g.getDeclaringClass() == Object.class || g.getReturnType() == void.class) continue;
            Class<?> r = g.getReturnType();
            String prop;
            if (name.startsWith("get") && name.length() > 3) prop = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2 && (r == boolean.class || r == Boolean.class)) prop = name.substring(2);
            else continue;
            map.put(decapitalize(prop), toStore(call(g, v)));
        }
        // An object with no getters is stored as an empty map, whereas the real mapper throws when
        // a class has no properties to serialize.
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> data) {
        return (Map<String, Object>) toStore(data);
    }

    static <T> T toBean(Map<String, Object> data, Class<T> type) {
        T bean;
        try {
            bean = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No public no-arg constructor in " + type.getName(), e);
        }
        // Only public setters are filled, and stored keys without a setter are ignored, whereas
        // the real mapper also fills public fields and applies @PropertyName.
        for (Method s : type.getMethods()) {
            String name = s.getName();
            if (Modifier.isStatic(s.getModifiers()) || s.getParameterCount() != 1
                    || !name.startsWith("set") || name.length() < 4) continue;
            String prop = decapitalize(name.substring(3));
            if (!data.containsKey(prop)) continue;
            Class<?> t = s.getParameterTypes()[0];
            Object value = data.get(prop);
            if (value == null && t.isPrimitive()) continue;
            call(s, bean, convert(value, t));
        }
        return bean;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object v, Class<?> t) {
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == float.class || t == Float.class) return n.floatValue();
        }
        if (v instanceof Timestamp && t == Date.class) return ((Timestamp) v).toDate();
        if (v instanceof Map && !t.isInstance(v)) return toBean((Map<String, Object>) v, t);
        if (v instanceof String && t.isEnum()) return Enum.valueOf((Class) t, (String) v);
        return toStore(v);
    }

    // Looks up a field, following dots into nested maps; MISSING when absent.
    static Object field(Map<String, Object> data, String path) {
        Object current = data;
        for (String part : path.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) return MISSING;
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static Object call(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("Could not map " + m.getName() + " of " + target.getClass().getName(), e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
