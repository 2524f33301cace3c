/*
 * Derives stereo pan and volume for a sound at an origin heard from a listener, both scaled by
 * MAX_DISTANCE_LISTEN.
 */
package com.peltanex.littlewarbattles.sonourus;

public class SoundHelper {

	public final static float EXTRA_DISTANCE_COMPENSATION_FACTOR = 1.2f;
	public final static float MAX_DISTANCE_LISTEN = 184.8f;

	public static float calculatePan(float xOrigin, float xListener){
		float horizontalDistance = xOrigin - xListener;
		int side = 1;
		if(horizontalDistance < 0) side = -1;
		// Example: origin 92.4 right of the listener gives pan 0.5; 369.6 to the left gives -2,
		// clamped to -1.
		float result = side * (Math.abs(horizontalDistance)/MAX_DISTANCE_LISTEN);
		if(result > 1f) result = 1f;
		else if(result < -1) result = -1f;
		
		return result;
	}
	
	public static float calculateVolume(float xOrigin, float yOrigin, float xListener, float yListener){
		float distance = (float) Math.sqrt(Math.pow(xOrigin - xListener, 2) + Math.pow(yOrigin - yListener, 2));
		// Distance 92.4 gives 0.5, halved to 0.25; a distance of 184.8 or more gives 0.
		float volume = 1 - (distance/MAX_DISTANCE_LISTEN);
		if(volume < 0) volume = 0;
		else if(volume > 1) volume = 1;
		else volume = volume * .5f; // in-range sounds play at half volume
		return volume;
	}
	
}
