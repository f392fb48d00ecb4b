package ads;

import android.view.View;

import lists.ItemHolder;

/**
 * List item holder; adds nothing beyond passing its view up.
 */
public final class AdNativeHolder extends ItemHolder {
    public AdNativeHolder(View itemView) {
        super(itemView);
    }
}
