/*
 * Turns one chat line into a single Command tree. The line is split on spaces. Command keywords,
 * matched case-insensitively, push a new command onto a stack. Each other word is bound, through a
 * SequenceCommand, as the argument of the command on top of the stack. A line whose first word is
 * not a keyword becomes a ChatSendCommand over the whole original line. execute runs only the
 * command left on top.
 */
package com.peltanex.littlewarbattles.chat;

import com.peltanex.littlewarbattles.chat.commands.AddFriendCommand;
import com.peltanex.littlewarbattles.chat.commands.BrokerOffersCommand;
import com.peltanex.littlewarbattles.chat.commands.Chainable;
import com.peltanex.littlewarbattles.chat.commands.ChatSendCommand;
import com.peltanex.littlewarbattles.chat.commands.HelpCommand;
import com.peltanex.littlewarbattles.chat.commands.ListFriendsCommand;
import com.peltanex.littlewarbattles.chat.commands.LiteralTerm;
import com.peltanex.littlewarbattles.chat.commands.MuteCommand;
import com.peltanex.littlewarbattles.chat.commands.MutedListCommand;
import com.peltanex.littlewarbattles.chat.commands.PetCommand;
import com.peltanex.littlewarbattles.chat.commands.RemoveFriendCommand;
import com.peltanex.littlewarbattles.chat.commands.SequenceCommand;
import com.peltanex.littlewarbattles.chat.commands.UnmuteCommand;

import java.util.Stack;

public class CommandParser implements Command {

    private Command command;

    public CommandParser(String source) {
        Stack<Command> stack = new Stack<>();

        // Splitting on a single space means a double space gives an empty word: "/mute  bob"
        // yields "/mute", "" and "bob", and the empty word becomes the argument.
        String[] parts = source.split(" ");

        for (String part : parts) {

            // Only the matching is lowercased; literal arguments keep the original case of part.
            String token = part.toLowerCase();

            if (token.equals("/help")) {
                stack.push(new HelpCommand());
            }

            else if (token.equals("/mute")) {
                stack.push(new MuteCommand());
            }

            else if (token.equals("/unmute")) {
                stack.push(new UnmuteCommand());
            }

            else if (token.equals("/muted")) {
                stack.push(new MutedListCommand());
            }

            else if (token.equals("/add")) {
                stack.push(new AddFriendCommand());
            }

            else if (token.equals("/remove")) {
                stack.push(new RemoveFriendCommand());
            }

            else if (token.equals("/friends")) {
                stack.push(new ListFriendsCommand());
            }

            else if (token.equals("/offers")) {
                stack.push(new BrokerOffersCommand());
            }

            else if (token.equals("/pet")) {
                stack.push(new PetCommand());
            }

            else {

                LiteralTerm nextTerm = new LiteralTerm(part);

                // A line that does not start with a command is sent as plain chat text
                if (stack.isEmpty()) {
                    stack.push(new ChatSendCommand(new LiteralTerm(source)));
                    break;
                }

                Command previousCommand = stack.pop();

                // A SequenceCommand is not Chainable, so a second argument word throws: "/mute bob
                // smith" binds "bob" and then fails on "smith".
                if (!(previousCommand instanceof Chainable)) {
                    throw new CommandException("Unexpected token: " + part);
                }

                Chainable chainable = (Chainable) previousCommand;

                stack.push(new SequenceCommand(chainable, nextTerm));
            }

        }

        // Only the top command survives: for "/mute /help" the HelpCommand runs and the
        // MuteCommand is dropped. A line made only of spaces splits into no parts, so this pop
        // throws EmptyStackException.
        this.command = stack.pop();
    }

    @Override
    public final CommandResult execute(CommandContext context) {
        return command.execute(context);
    }
}
