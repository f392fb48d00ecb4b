package ads;

import android.view.View;

import lists.ItemHolder;

/**
 * List item holder whose only job is handing the view to ItemHolder.
 */
public final class AdInterstitialHolder extends ItemHolder {
    public AdInterstitialHolder(View itemView) {
        super(itemView);
    }
}
