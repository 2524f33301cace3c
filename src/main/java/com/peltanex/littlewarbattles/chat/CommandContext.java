/*
 * Carries the raw input, together with the session, user log and shop view that commands act on.
 */
package com.peltanex.littlewarbattles.chat;

import com.peltanex.littlewarbattles.model.GameScreen;
import com.peltanex.littlewarbattles.model.MessageLogger;
import com.peltanex.littlewarbattles.model.shop.ShopView;

public class CommandContext {

    private final String input;

    private final GameScreen session;

    private final MessageLogger user;

    private final ShopView chat;

    public CommandContext(String input, GameScreen session, MessageLogger ui, ShopView chat) {
        this.input = input;
        this.session = session;
        this.user = ui;
        this.chat = chat;
    }

    public String getInput() {
        return input;
    }

    /**
     * Parses the text into a new command tree and runs it against this same context, so the nested
     * commands still see this context's input. The text is null for an EmptyResult.
     */
    public String evaluate(String input) {
        CommandParser parser = new CommandParser(input);
        return parser.execute(this).getText();
    }

    public GameScreen getSession() {
        return session;
    }

    public MessageLogger getUser() {
        return user;
    }

    public ShopView getChat() {
        return chat;
    }
}
