/*
 * Holds an int index that code in this package can read.
 */
package com.peltanex.littlewarbattles.model;

public final class IndexedValue {
    int index;

    public IndexedValue(int n, float sortValue) {
        this.index = n;
    }
}
