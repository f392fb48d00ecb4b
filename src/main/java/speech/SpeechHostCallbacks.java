/*
 * Combines Android ComponentCallbacks and SpeechHost into one host type.
 */
package speech;

import android.content.ComponentCallbacks;

public interface SpeechHostCallbacks extends ComponentCallbacks, SpeechHost { }
