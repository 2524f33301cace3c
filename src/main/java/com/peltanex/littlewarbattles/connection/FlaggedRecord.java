/*
 * Adds a mode value read from char 28 after the base record, so the source needs 29 chars from
 * base.
 */
package com.peltanex.littlewarbattles.connection;

public final class FlaggedRecord extends BaseRecord
{
    public int mode;

    public FlaggedRecord(final char[] src, final int base)
    {
        super(src, base);
        this.mode = src[base + 28];
    }
}
