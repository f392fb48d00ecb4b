package ads;

import android.view.View;

import lists.ItemHolder;

/**
 * List item holder; stores nothing besides the view ItemHolder keeps.
 */
public final class AdAppOpenHolder extends ItemHolder {
    public AdAppOpenHolder(View itemView) {
        super(itemView);
    }
}
