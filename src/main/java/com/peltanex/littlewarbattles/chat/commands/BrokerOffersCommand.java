/*
 * Looks up the argument word among the shop view's broker offers. On a match it reports that
 * broker's id through onStatus; otherwise it logs "invalid code" and returns an InvalidCodeResult.
 */
package com.peltanex.littlewarbattles.chat.commands;

import com.peltanex.littlewarbattles.model.shop.Broker;

import java.util.List;

public final class BrokerOffersCommand implements Chainable, com.peltanex.littlewarbattles.chat.Command {

    private com.peltanex.littlewarbattles.chat.Command command;

    @Override
    public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {

        com.peltanex.littlewarbattles.util.Logger2.getInstance().log("Asking for broker offers");

        com.peltanex.littlewarbattles.chat.CommandResult resultText = this.command.execute(context);

        String code = resultText.getText();

        List<Broker> offers = context.getChat().getOffers();

        // The comparison is exact and case-sensitive against the word as typed, and the first
        // broker with an equal code wins.
        for (Broker broker : offers) {
            if (broker.getCode().equals(code)) {
                context.getChat().onStatus(broker.getId());
                return new EmptyResult();
            }
        }

        // Only reached when no offer matched, including when the offer list is empty.
        context.getUser().log("invalid code");

        return new InvalidCodeResult(this);
    }

    /**
     * Stores the argument command and returns this for SequenceCommand to run.
     */
    @Override
    public final Object bind(Object context) {
        this.command = (com.peltanex.littlewarbattles.chat.Command) context;
        return this;
    }
}
