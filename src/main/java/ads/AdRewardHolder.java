package ads;

import android.view.View;

import lists.ItemHolder;

/**
 * List item holder that forwards its view to ItemHolder unchanged.
 */
public final class AdRewardHolder extends ItemHolder {
    public AdRewardHolder(View itemView) {
        super(itemView);
    }
}
