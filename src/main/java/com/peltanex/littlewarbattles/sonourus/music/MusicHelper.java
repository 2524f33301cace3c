/*
 * Static catalogue that turns map ids and weather states into music asset paths, sorts tracks into
 * day or night by words in their path, and shuffles playlists in place. Map 2 gets the common day
 * and night sets plus the jungle track, map 1 gets two fixed tracks, and any other id logs the
 * miss and falls back to the common day and night sets. The ambience lookups return null when
 * nothing applies, and the managers read null as "nothing to play".
 */
package com.peltanex.littlewarbattles.sonourus.music;

import com.peltanex.littlewarbattles.model.TileTint;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicHelper {
	/**
	 * Appends six paths, with day_cute.mp3 listed twice, so that track fills two slots in each
	 * playlist pass.
	 */
	private static void addCommonDaySongs( ArrayList songs ) {
		songs.add( "music/day_villian.mp3" );
		songs.add( "music/day_adventure_balada.mp3" );
		songs.add( "music/day_cute.mp3" );
		songs.add( "music/day_heaven.mp3" );
		songs.add( "music/day_cute.mp3" );
		songs.add( "music/day_magical_falling.mp3" );
	}

	private static void addCommonNightSongs( ArrayList songs ) {
		songs.add( "music/night_magical_rust.mp3" );
		songs.add( "music/night_villian.mp3" );
		songs.add( "music/night_lame.mp3" );
		songs.add( "music/night_bestmusic.mp3" );
	}

	private static void addUndergroundSongs( ArrayList songs ) {
		songs.add( "music/day_wardrums.mp3" );
	}

	/**
	 * Only map 1 has an ambience track; every other id gives null.
	 */
	public static String getAmbienceMusicForMap( int mapId ) {
		if ( mapId == 1 )
			return "music/enviroment_boat.mp3";
		return null;
	}

	/**
	 * MusicManagerAmbient asks this before the map lookup, so a rain track chosen here wins over
	 * the boat track.
	 */
	public static String getAmbienceMusicForWeatherState( int state ) {
		if ( TileTint.isVariant( state ) )
			return "music/enviroment_rain.mp3";
		return null;
	}

	/**
	 * Builds a new list on each call, so callers can shuffle and drain it without affecting later
	 * calls; map 2 yields 6 + 4 + 1 = 11 entries.
	 */
	public static List getMusicsForMap( int mapId ) {
		ArrayList songs = new ArrayList();

		if ( mapId == 2 ) {
			addCommonDaySongs( songs );
			addCommonNightSongs( songs );
			songs.add( "music/allday_jungle.mp3" );
		} else if ( mapId == 1 ) {
			songs.add( "music/day_wardrums.mp3" );
			songs.add( "music/night_villian.mp3" );
		} else {
			Logger2.getInstance().log( "MusicHelper:Error no hay musica fija para el mapa: " + mapId );
			addCommonDaySongs( songs );
			addCommonNightSongs( songs );
		}

		return songs;
	}

	/**
	 * Matches anywhere in the path: music/allday_jungle.mp3 counts as day, and so does
	 * music/day_wardrums.mp3.
	 */
	public static boolean isMusicDay( String songName ) {
		return songName.contains( "day" ) || songName.contains( "city" ) || songName.contains( "allday" );
	}

	/**
	 * music/night_villian.mp3 passes here but not isMusicDay; a path containing none of these
	 * words passes neither check, and MusicManagerGame never returns it.
	 */
	public static boolean isMusicNight( String songName ) {
		return songName.contains( "night" ) || songName.contains( "city" ) || songName.contains( "allday" );
	}

	/**
	 * Moves each element once from a copy into a new list at a random index of what remains, e.g.
	 * [a,b,c] draws from 3, then 2, then 1 entries; the loop bound stays fixed because playlist is
	 * not touched until the clear.
	 */
	public static void shufflePlaylist( List playlist ) {
		Random rand = new Random();

		List original = new ArrayList();
		List shuffled = new ArrayList();
		original.addAll( playlist );

		for ( int i = 0 ; i < playlist.size() ; i++ )
			shuffled.add( original.remove( rand.nextInt( original.size() ) ) );

		playlist.clear();
		playlist.addAll( shuffled );
	}
}
