/*
 * A generic set whose elements live as keys of one private ArrayMap, each stored as its own value.
 * Every query and change goes straight to that map. Bulk adds from another instance of this class
 * merge the two maps in one call instead of adding element by element.
 */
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
public class a<E> extends AbstractSet<E> {
    private final ArrayMap<E, E> map;

    public a() {
        this.map = new ArrayMap();
    }

    public a(int capacity) {
        this.map = new ArrayMap(capacity);
    }

    public a(Collection<E> collection) {
        // Sizes the map for the whole collection before adding, so duplicates in it only leave
        // unused capacity.
        this(collection.size());
        addAll(collection);
    }

    /**
     * Bulk add from another set of this type. Returns true only if the size grew, meaning at least
     * one new element arrived.
     */
    public boolean a(a<? extends E> set) {
        int origSize = size();
        this.map.putAll((SimpleArrayMap) set.map);
        return size() > origSize;
    }

    public boolean add(E e) {
        // Checking first makes a duplicate leave the map untouched and return false, as Set
        // requires.
        if (this.map.containsKey(e)) {
            return false;
        }
        this.map.put(e, e);
        return true;
    }

    public boolean addAll(Collection<? extends E> c) {
        // Another instance takes the map-merge path; any other collection goes through
        // AbstractSet's per-element add.
        if (c instanceof a) {
            return a((a) c);
        }
        return super.addAll(c);
    }

    public void clear() {
        this.map.clear();
    }

    public boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    public Iterator<E> iterator() {
        return this.map.keySet().iterator();
    }

    public boolean remove(Object o) {
        if (!this.map.containsKey(o)) {
            return false;
        }
        this.map.remove(o);
        return true;
    }

    public int size() {
        return this.map.size();
    }
}
