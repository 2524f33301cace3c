/*
 * One-value callback; a scan passes each matched file to it.
 */
package com.peltanex.littlewarbattles.util.assets;

interface Consumer<T> {
    void accept(T t);
}
