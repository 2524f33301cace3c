/*
 * Base result whose text is null; subclasses override getText to carry text.
 */
package com.peltanex.littlewarbattles.chat.commands;

public class EmptyResult implements com.peltanex.littlewarbattles.chat.CommandResult {

    @Override
    public String getText() {
        return null;
    }

}
