/*
 * Declares a callback that receives two untyped objects together through onPair.
 */
package com.peltanex.littlewarbattles.util;

public interface PairCallback {
	void onPair(Object obj1, Object obj2);
}
