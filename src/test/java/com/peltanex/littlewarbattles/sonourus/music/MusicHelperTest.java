/*
 * Pins MusicHelper's lookups: the songs for each map, the ambience for a weather state and for a
 * map, and the day and night test on song file names.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MusicHelperTest {

	@Test
	public void eachMapHasItsSongsAndRainOrTheBoatGiveTheAmbience() {
		assertEquals("[music/day_wardrums.mp3, music/night_villian.mp3]", MusicHelper.getMusicsForMap(1).toString());
		assertEquals(11, MusicHelper.getMusicsForMap(2).size());
		assertEquals("music/enviroment_rain.mp3", MusicHelper.getAmbienceMusicForWeatherState(103));
		assertNull(MusicHelper.getAmbienceMusicForWeatherState(3));
		assertEquals("music/enviroment_boat.mp3 null", MusicHelper.getAmbienceMusicForMap(1) + " " + MusicHelper.getAmbienceMusicForMap(2));
		// An allday song counts as both a day song and a night song, while a night song is not a
		// day song.
		assertEquals("true false true", MusicHelper.isMusicDay("music/allday_jungle.mp3") + " " + MusicHelper.isMusicDay("music/night_lame.mp3")
			+ " " + MusicHelper.isMusicNight("music/allday_jungle.mp3"));
	}
}
