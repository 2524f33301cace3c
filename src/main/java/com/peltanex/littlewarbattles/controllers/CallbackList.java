/*
 * Collects Callback objects and runs them in insertion order on runAll, then empties the list, so
 * each added callback runs once.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.util.Callback;

import java.util.ArrayList;

/**
 * Run all then clear list.
 */
final public class CallbackList {
    private ArrayList commands = new ArrayList();
    final public void runAll() {
        for(final Callback cmd : (ArrayList<Callback>)commands){
            cmd.run();
        }
        commands.clear();
    }
    final public void add(final Callback cmd) {commands.add(cmd);}
}
