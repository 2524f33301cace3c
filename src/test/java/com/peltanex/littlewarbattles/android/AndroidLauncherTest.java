package com.peltanex.littlewarbattles.android;

import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.game.LoginScreen;
import com.peltanex.littlewarbattles.game.LogoScreen;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	@Test
	public void startShowsLogoThenLogin() throws Exception {
		List<Object> screens = new ArrayList<>();
		ActivityController<AndroidLauncher> c = GdxHost.start(AndroidLauncher.class);
		try {
			GdxHost.await("the login screen", 30000, () -> {
				Object s = GdxHost.screen();
				if (s != null && !screens.contains(s.getClass())) screens.add(s.getClass());
				return s instanceof LoginScreen;
			});
			assertTrue(screens.toString(), screens.indexOf(LogoScreen.class) == 0);
			assertTrue(GdxHost.texts().contains("Beta Version: 2.1"));
		} finally {
			GdxHost.close(c);
		}
	}
}
