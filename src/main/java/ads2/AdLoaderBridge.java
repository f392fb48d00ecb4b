package ads2;

import N3.d_2;
import c.k_2;
import app.appset.e_2;
import l4.O_2;
import l4.h_2;

public interface AdLoaderBridge {
    e_2 getConfig();

    String getName();

    h_2 getFirstHandler();

    void setSize(int width, int height);

    O_2 getSecondHandler();

    void reset();

    boolean handleAction(k_2 action, int value);

    Object awaitResult(d_2 continuation);

    h_2 getLastHandler();

    /**
     * Takes width and height in the same order as setSize.
     */
    void onResult(int width, int height);

    boolean isEnabled(int flags);

    String getSlotId();
}
