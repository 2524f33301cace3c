/*
 * Logging sink that takes any number of text strings in one call.
 */
package com.peltanex.littlewarbattles.model;

public interface MessageLogger {
    void log(String... texts);
}
