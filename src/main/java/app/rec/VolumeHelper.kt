package app.rec

import android.content.Context
import android.media.AudioManager

/**
 * Mutes the media streams while continuous dictation listens (RecWorkflowController.VOLUME_HELPER;
 * the mute-media setting's switch calls it with the ringer in normal mode).
 */
class VolumeHelper {
    companion object {
        /** Mutes ([mute]) or unmutes each stream of [types]; a stream the system refuses to change is left as it is. */
        @JvmStatic
        fun setStreamVolumes(audioManager: AudioManager, types: List<Int>, mute: Boolean, context: Context) {
            val direction = if (mute) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE
            for (type in types) {
                try {
                    audioManager.adjustStreamVolume(type, direction, 0)
                } catch (e: SecurityException) {
                    // Do Not Disturb: the app may not change this stream.
                }
            }
        }
    }
}
