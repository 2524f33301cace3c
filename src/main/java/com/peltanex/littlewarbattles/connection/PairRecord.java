/*
 * Extends the base record with level, kind and stage read from chars 28, 29 and 30, so the source
 * needs 31 chars from base.
 */
package com.peltanex.littlewarbattles.connection;

public final class PairRecord extends BaseRecord
{
    public int level;
    public int kind;
    public int stage;

    public PairRecord(final char[] src, final int base)
    {
        super(src, base);
        this.level = src[base + 28];
        this.kind  = src[base + 29];
        this.stage = src[base + 30];
    }
}
