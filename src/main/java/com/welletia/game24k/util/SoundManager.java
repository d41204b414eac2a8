package com.welletia.game24k.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the game's two sounds with platform tones (the app has no sound files): sound 0 ticks each
 * second of a round's last ten, sound 1 marks a dealt card. Each sound has its own generator, so
 * stopping one does not cut the other.
 */
public class SoundManager {

    private static final int TONE_MS = 150;

    private final ToneGenerator[] generators = new ToneGenerator[2];
    private final int[] tones = {ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK};

    public SoundManager(Context context) {
        for (int i = 0; i < generators.length; i++) {
            // Both generators use the media stream, so the media volume sets how loud they are.
            generators[i] = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
    }

    public void playSound(int sound) {
        // sound must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException. Each tone
        // lasts 150 ms.
        generators[sound].startTone(tones[sound], TONE_MS);
    }

    public void stopSound(int sound) {
        generators[sound].stopTone();
    }
}
