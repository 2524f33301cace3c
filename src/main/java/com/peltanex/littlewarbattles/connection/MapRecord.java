/*
 * Extends the base record with capacity, read as a two-char short from chars 28-29, and flags from
 * char 30, so the source needs 31 chars from base.
 */
package com.peltanex.littlewarbattles.connection;

import app.battle.BattleEffects;

public final class MapRecord extends BaseRecord
{
    public int capacity;
    public int flags;

    public MapRecord(final char[] src, final int base)
    {
        super(src, base);
        this.capacity = BattleEffects.readShort(src[base + 28], src[base + 29]);
        this.flags    = src[base + 30];
    }
}
