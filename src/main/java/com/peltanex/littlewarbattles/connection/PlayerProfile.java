/*
 * Holds a player's name and title, fixed at construction, plus a count, its ceiling and an active
 * flag; count changes through setCount and the flag through activate and deactivate.
 */
package com.peltanex.littlewarbattles.connection;

public final class PlayerProfile
{
    private String  name;
    private int     count;
    private int     maxCount;
    private boolean active;
    private String  title;

    /**
     * Only name and title are taken from the arguments; a new profile starts inactive with count 0
     * and maxCount 100.
     */
    public PlayerProfile(String name, int count, int maxCount, float unusedB, boolean unusedC, String title)
    {
        this.name      = name;
        this.count     = 0;
        this.maxCount  = 100;
        this.active    = false;
        this.title     = title;
    }

    public final String getName()          { return this.name; }
    public final void setCount(int count)  { this.count = count; }
    public final int getCount()            { return this.count; }
    public final int getMaxCount()         { return this.maxCount; }
    public final boolean isActive()        { return this.active; }
    public final String getTitle()         { return this.title; }

    public final void activate()   { this.active = true; }
    public final void deactivate() { this.active = false; }
}
