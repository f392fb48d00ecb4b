package ads;

import com.google.android.gms.internal.ads.oc;

// Callback that receives an object from the ads SDK
public interface AdCallback {
    /**
     * Invoked with the ads SDK object when a result is delivered.
     */
    void onAdResult(oc result);
}
