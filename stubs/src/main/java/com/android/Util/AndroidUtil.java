// Stands in for the J2ME-on-Android library the port was built against.
package com.android.Util;

import android.content.Context;
import android.media.AudioManager;
import javax.microedition.midlet.MIDlet;

public class AndroidUtil {

    // Current STREAM_MUSIC volume as a level 0..4, or -1 when unknown.
    // The argument is ignored: the game passes 0 but means the music volume.
    public static int getCurrentMusic(int stream) {
        Context c = MIDlet.getLastActivity();
        if (c == null) {
            return -1;
        }
        try {
            AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) {
                return -1;
            }
            int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (max <= 0) {
                return -1;
            }
            int level = vol * 4 / max;
            if (level < 0) level = 0;
            if (level > 4) level = 4;
            return level;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
