/*
 * Lets a command receive its argument; callers cast the object that bind returns to Command.
 */
package com.peltanex.littlewarbattles.chat.commands;

public interface Chainable {

	Object bind(Object context);
}
