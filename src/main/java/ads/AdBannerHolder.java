package ads;

import android.view.View;

import lists.ItemHolder;

/**
 * List item holder that only passes its view to ItemHolder.
 */
public final class AdBannerHolder extends ItemHolder {
    public AdBannerHolder(View itemView) {
        super(itemView);
    }
}
