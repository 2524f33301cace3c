/*
 * Drives a shop through broker chat commands on the Connection. show requests "/brokers
 * <platform>", and onOffers stores the broker list and requests "/offers <id>" for each broker.
 * onOffersFor maps each offer id to its broker and loads a Shop view, whose PurchaseCallback sends
 * "/purchased <offerId> <token>". init must run first because it sets the connection, the platform
 * string and the offer map that the other methods use.
 */
package com.peltanex.littlewarbattles.controllers;

import com.badlogic.gdx.Gdx;
import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.shop.Broker;
import com.peltanex.littlewarbattles.model.shop.Offer;
import com.peltanex.littlewarbattles.model.shop.Receipt;
import com.peltanex.littlewarbattles.model.shop.Shop;
import com.peltanex.littlewarbattles.model.shop.ShopView;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrokerController implements ShopView {

    /**
     * Set only in onOffers and null until then, which getOffers returns as is.
     */
    private List brokers;
    private String platform;
    protected Connection view;
    /**
     * Maps offer id to Broker, filled in onOffersFor; a repeated offer id replaces the earlier
     * broker.
     */
    private Map offerBrokers;

    /**
     * Linear search over the stored list; returns null when no broker has the id.
     */
    private Broker findBroker(int brokerId) {
        for (Iterator i = brokers.iterator(); i.hasNext();) {
            Broker broker = (Broker)i.next();
            if (broker.getId() == brokerId) {
                return broker;
            }
        }
        return null;
    }

    /**
     * This version returns null; onOffersFor loads nothing unless a subclass returns a view here.
     */
    public Shop createBrokerView(Broker broker) {
        return null;
    }

    @Override
    public void show() {
        String message = "/brokers " + platform;
        view.sendBrokerChat(message);
    }

    @Override
    public final void render() {

    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void hide() {

    }

    @Override
    public final void init(BattleWorld model, Connection view) {
        this.view = view;
        // Lower-cases the application type name, for example "android".
        this.platform = Gdx.app.getType().toString().toLowerCase();
        this.offerBrokers = new HashMap();
    }

    @Override
    public final List getOffers() {
        return this.brokers;
    }

    @Override
    public final void onOffers(List brokers) {
        this.brokers = brokers;
        for (Iterator i = brokers.iterator(); i.hasNext();) {
            Broker broker = (Broker)i.next();
            // The broker id is what goes into each "/offers" request; for example, broker 3 sends
            // "/offers 3".
            onStatus(broker.getId());
        }
    }

    @Override
    public final void onReceipt(Receipt receipt) {
        // The lookup key is the receipt's status value, matched against the offer ids stored in
        // onOffersFor.
        Broker broker = (Broker)offerBrokers.get(
            Integer.valueOf(receipt.getStatus())
        );
        Shop brokerView = createBrokerView(broker);
        brokerView.process(receipt);
    }

    @Override
    public final void onStatus(int offerId) {
        String message = "/offers " + offerId;
        view.sendBrokerChat(message);
    }

    @Override
    public final void onOffersFor(int brokerId, List offers) {
        Broker broker = findBroker(brokerId);
        for (Iterator i = offers.iterator(); i.hasNext();) {
            Offer offer = (Offer)i.next();
            offerBrokers.put(offer.getId(), broker);
        }
        Shop brokerView = createBrokerView(broker);
        if (brokerView != null) {
            // The view is loaded, then given a listener, then cleared, in that order.
            brokerView.load(broker, offers);
            brokerView.setListener(new PurchaseCallback(this));
            brokerView.clear();
        }
    }

    @Override
    public final void onOffer(Offer offer) {
        Broker broker = findBroker(offer.getBrokerId());
        Shop brokerView = createBrokerView(broker);
        brokerView.addOffer(offer);
    }

    /**
     * Example: offer 7 with token "abc" sends "/purchased 7 abc".
     */
    protected final void sendPurchase(Offer offer, String token) {
        Logger2.getInstance().log("Purchase Offer : " + offer.getId());
        String message = "/purchased " + offer.getId() + " " + token;
        view.sendBrokerChat(message);
    }
}
