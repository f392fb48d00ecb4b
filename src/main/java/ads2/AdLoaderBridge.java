/*
 * Declares the ad-loader operations: sizing, reset, activity result handling, suspending await for
 * a RequestResult, ad loading and flag checks.
 */
package ads2;

import androidx.activity.ComponentActivity;
import kotlin.coroutines.Continuation;

public interface AdLoaderBridge {

    void setSize(int width, int height);

    void reset();

    boolean onResult(ComponentActivity action, int value);

    Object awaitResult(Continuation<? super RequestResult> continuation);

    void loadAd(int width, int height);

    boolean isEnabled(int flags);
}
