/*
 * Four list kinds; their ordinal values follow the declared order.
 */
package com.peltanex.littlewarbattles.battlehud;

public enum  StatsListType {
    winList, killsList, arenaList, gladiators
}
