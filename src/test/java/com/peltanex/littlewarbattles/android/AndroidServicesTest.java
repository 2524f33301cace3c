/*
 * Checks that a guest who creates the character Bree gets shop requests sent for her while no
 * billing store exists on the device. The test server's store log records each request, and mine
 * keeps only Bree's. Server answers are pushed with mapJson: opcode 29 carries the broker list and
 * opcode 30 the offers. await polls until the UI or the shop reaches the state being checked.
 */
package com.peltanex.littlewarbattles.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.JsonReader;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.android.billing.PlayBillingStore;
import com.peltanex.littlewarbattles.model.shop.Broker;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device has no Google Play billing, so the shop stays the plain broker controller: nothing can be paid. */
@RunWith(RobolectricTestRunner.class)
public class AndroidServicesTest {

	private static List<String> mine(TestGame game) {
		// Keeps only entries prefixed "Bree: ", the name given to the character the test creates,
		// so other log lines never reach the assertions.
		return game.server.storeLog().stream().filter(s -> s.startsWith("Bree: ")).toList();
	}

	@Test
	public void gameStartAsksForBrokersAndAListedBrokerForOffersWithoutBilling() throws Exception {
		try (TestGame game = TestGame.start().guestLogin().create("pala_tier3_idle_b", "Bree")) {
			AndroidServices shop = (AndroidServices) game.game().chatCommands;
			// getOffers stays null until the first broker list is handled, so the wait ends there
			// and the list can be checked as empty.
			game.await("the broker list", () -> shop.getOffers() != null);
			assertTrue(shop.getOffers().isEmpty());
			assertEquals(List.of("Bree: /brokers android"), mine(game));
			assertFalse(PlayBillingStore.isAvailable(game.app));
			Broker play = Broker.fromJson(new JsonReader().parse("{id:7,code:google-play,description:Play}"));
			// With isAvailable false, a Google Play broker gets no view, and null is returned.
			assertNull("no billing store stands for Google Play", shop.createBrokerView(play));
			game.mapJson("{\"opcode\":\"29\",\"list\":[{\"id\":7,\"code\":\"google-play\",\"description\":\"Play\"}]}");
			game.await("the store's answer", () -> game.shows("The store is closed"));
			// Broker 7 from the opcode 29 list is what produced the "/offers 7" request.
			assertEquals(List.of("Bree: /brokers android", "Bree: /offers 7"), mine(game));
			// Offer 3 belongs to broker 7 and holds one coin product of amount 100, which the coin
			// list later shows as "100 Coins".
			game.mapJson("{\"opcode\":\"30\",\"list\":[{\"id\":3,\"brokerId\":7,\"type\":\"through-broker\",\"code\":\"c100\","
				+ "\"description\":\"Coins\",\"price\":0.99,\"products\":[{\"id\":1,\"type\":\"coin\",\"code\":\"c\",\"description\":\"C\",\"amount\":100}]}]}");
			game.tap("currenntcoins");
			game.await("the offer in the coin list, with no store to load it into", () -> game.shows("100 Coins"));
		}
	}
}
