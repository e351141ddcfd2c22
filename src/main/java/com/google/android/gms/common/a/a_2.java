package com.google.android.gms.common.a;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Set backed by an ArrayMap in which each element is stored as both key and value. Membership,
 * size and iteration all come from the map's keys.
 */
public class a_2<E> extends AbstractSet<E> {
    private final ArrayMap<E, E> a;

    public a_2() {
        this.a = new ArrayMap();
    }

    public a_2(int capacity) {
        this.a = new ArrayMap(capacity);
    }

    public a_2(Collection<E> collection) {
        this(collection.size());
        addAll(collection);
    }

    /**
     * Bulk add from another set of this type. Returns true only if the size grew, meaning at least
     * one new element arrived.
     */
    public boolean a(a_2<? extends E> set) {
        int origSize = size();
        this.a.putAll((SimpleArrayMap) set.a);
        return size() > origSize;
    }

    public boolean add(E e) {
        // Checking first makes a duplicate leave the map untouched and return false, as Set
        // requires.
        if (this.a.containsKey(e)) {
            return false;
        }
        this.a.put(e, e);
        return true;
    }

    public boolean addAll(Collection<? extends E> c) {
        if (c instanceof a_2) {
            return a((a_2) c);
        }
        return super.addAll(c);
    }

    public void clear() {
        this.a.clear();
    }

    public boolean contains(Object o) {
        return this.a.containsKey(o);
    }

    public Iterator<E> iterator() {
        return this.a.keySet().iterator();
    }

    public boolean remove(Object o) {
        if (!this.a.containsKey(o)) {
            return false;
        }
        this.a.remove(o);
        return true;
    }

    public int size() {
        return this.a.size();
    }
}
