/*
 * Decodes one fixed-layout record from a char array starting at offset base: id from chars 0-1,
 * type from 4-5, slot from 6-7, score from 8-11, timeout from 12-15, width from 16, height from 17
 * and a label of up to nine chars from 18. Chars 2-3 are skipped, and subclasses read their extra
 * fields from char 28 on.
 */
package com.peltanex.littlewarbattles.connection;

import app.battle.BattleEffects;

public class BaseRecord
{
    public int    id;
    public int    type    = 0;
    public int    slot    = 0;
    public int    score   = 0;
    public int    timeout = 0;
    public int    width   = 0;
    public int    height  = 0;
    public String label;

    public BaseRecord(final char[] src, final int base)
    {
        this.id      = BattleEffects.readShort(src[base],     src[base + 1]);
        this.type    = BattleEffects.readShort(src[base + 4], src[base + 5]);
        this.slot    = BattleEffects.readShort(src[base + 6], src[base + 7]);
        this.score   = BattleEffects.readInt(src[base + 8],  src[base + 9],  src[base + 10], src[base + 11]);
        this.timeout = BattleEffects.readInt(src[base + 12], src[base + 13], src[base + 14], src[base + 15]);
        // Masking keeps only the low 8 bits, so width and height always fall in 0 to 255.
        this.width   = src[base + 16] & 0xFF;
        this.height  = src[base + 17] & 0xFF;

        // The label is stored in bytes 18..26 and ends early at a '*'
        this.label = "";
        for (int j = 18; j < 27; j++)
        {
            if (src[base + j] == '*') break;
            this.label = this.label + src[base + j];
        }
    }
}
