/*
 * Supplies candidate keys, which BaseRegistry.get tries in order.
 */
package com.peltanex.littlewarbattles.util.assets;

import java.util.List;

public interface ILookup {

    List getKeys();
}
