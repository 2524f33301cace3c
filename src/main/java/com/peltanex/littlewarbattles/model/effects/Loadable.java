package com.peltanex.littlewarbattles.model.effects;

/**
 * Interface denoting that it will perform a load operation at
 * a later time.
 */
public interface Loadable
{
    void load();
}
