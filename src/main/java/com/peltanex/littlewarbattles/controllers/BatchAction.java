/*
 * Action whose constructor takes an outbox list but keeps no state.
 */
package com.peltanex.littlewarbattles.controllers;

import java.util.ArrayList;

final public class BatchAction implements Action{
    public BatchAction(final ArrayList outbox){
    }
}
