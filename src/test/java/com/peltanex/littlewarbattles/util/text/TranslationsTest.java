/*
 * Checks that Translations picks its text table from the device locale, both through a full
 * Spanish start and by switching the JVM default locale directly.
 */
package com.peltanex.littlewarbattles.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TranslationsTest {

	@Test
	@Config(qualifiers = "es")
	public void spanishDeviceShowsSpanishTexts() throws Exception {
		try (TestGame game = TestGame.start()) {
			assertTrue(game.shows("Version Beta: 2.1"));
			game.guestLogin();
			assertTrue(game.texts().containsAll(List.of("loggeado como guest", "Crear Nuevo Personaje", "Wiki Oficial")));
		}
	}

	@Test
	public void deviceLanguagePicksTheTableAndUnknownLanguagesFallBackToEnglish() {
		// Locale.setDefault is JVM-wide, so the device locale is saved and then restored with its
		// table in finally.
		Locale device = Locale.getDefault();
		try {
			for (String[] c : new String[][] {{"pt-BR", "Versao Alpha"}, {"fr-FR", "Beta Version"}}) {
				Locale.setDefault(Locale.forLanguageTag(c[0]));
				Translations.getInstance().setLanguage(new LocaleHelper().getBundle());
				// The locale tag is the assertion message, which names the case that failed.
				assertEquals(c[0], c[1], Translations.getInstance().translate(Message.BetaVersion));
			}
		} finally {
			Locale.setDefault(device);
			Translations.getInstance().setLanguage(new LocaleHelper().getBundle());
		}
	}
}
