/*
 * Counts ids from 1 per pool, ignoring the descriptor, and records each played id before passing
 * the play on to Robolectric's shadow.
 */
package stubs;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Stand-in for the device's SoundPool (Robolectric host only): on a device each sound loaded from
 * an asset gets its own id, where Robolectric's native load answers 0 for every one; the ids of
 * the sounds played are kept in order, so a test can tell which sound played.
 */
@Implements(SoundPool.class)
public class ShadowSoundPoolIds extends ShadowSoundPool {
  private int loaded;
  private final List<Integer> played = new ArrayList<>();

  @Implementation
  protected int load(AssetFileDescriptor afd, int priority) {
    return ++loaded;
  }

  @Override
  @Implementation(minSdk = 34)
  protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
    played.add(soundID);
    return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
  }

  /** The ids of the sounds played so far, oldest first. */
  public List<Integer> played() {
    return new ArrayList<>(played);
  }
}
