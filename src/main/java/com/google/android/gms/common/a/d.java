/*
 * Static factories that return read-only maps and sets built from their arguments. The varargs set
 * builder dispatches on array length to the fixed-arity overloads, so zero or one element gets the
 * shared empty or singleton set from Collections, and longer arrays are wrapped in an unmodifiable
 * view.
 */
package com.google.android.gms.common.a;

import android.support.v4.util.ArrayMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class d {
    /**
     * Later duplicate keys overwrite earlier ones, so the result can hold fewer than six entries;
     * the unmodifiable wrapper throws on put or remove.
     */
    public static <K, V> Map<K, V> a(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map arrayMap = new ArrayMap(6);
        arrayMap.put(k1, v1);
        arrayMap.put(k2, v2);
        arrayMap.put(k3, v3);
        arrayMap.put(k4, v4);
        arrayMap.put(k5, v5);
        arrayMap.put(k6, v6);
        return Collections.unmodifiableMap(arrayMap);
    }

    public static <T> Set<T> a() {
        return Collections.emptySet();
    }

    public static <T> Set<T> a(T data) {
        return Collections.singleton(data);
    }

    public static <T> Set<T> a(T d1, T d2) {
        Set arrayMapSet = new a(2);
        arrayMapSet.add(d1);
        arrayMapSet.add(d2);
        return Collections.unmodifiableSet(arrayMapSet);
    }

    public static <T> Set<T> a(T d1, T d2, T d3) {
        Set arrayMapSet = new a(3);
        arrayMapSet.add(d1);
        arrayMapSet.add(d2);
        arrayMapSet.add(d3);
        return Collections.unmodifiableSet(arrayMapSet);
    }

    public static <T> Set<T> a(T d1, T d2, T d3, T d4) {
        Set arrayMapSet = new a(4);
        arrayMapSet.add(d1);
        arrayMapSet.add(d2);
        arrayMapSet.add(d3);
        arrayMapSet.add(d4);
        return Collections.unmodifiableSet(arrayMapSet);
    }

    /**
     * A null array throws NullPointerException at the length read. Example: five elements take the
     * default branch and, being at most 32, go into a; thirty-three go into a HashSet.
     */
    public static <T> Set<T> a(T... array) {
        switch (array.length) {
            case 0:
                return a();
            case 1:
                return a(array[0]);
            case 2:
                return a(array[0], array[1]);
            case 3:
                return a(array[0], array[1], array[2]);
            case 4:
                return a(array[0], array[1], array[2], array[3]);
            default:
                Set set;
                // small sets use the array-map backed set, larger ones a hash set
                if (array.length <= 32) {
                    set = new a(Arrays.asList(array));
                } else {
                    set = new HashSet(Arrays.asList(array));
                }
                // The backing set is held only by this wrapper, so callers cannot change it after
                // return.
                return Collections.unmodifiableSet(set);
        }
    }

    /**
     * The singleton map is immutable and may hold a null key or value.
     */
    public static <K, V> Map<K, V> b(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
