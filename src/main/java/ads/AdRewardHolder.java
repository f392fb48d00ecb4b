/*
 * RecyclerView view holder with no state beyond the item view it wraps.
 */
package ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdRewardHolder extends RecyclerView.ViewHolder {
    public AdRewardHolder(View itemView) {
        super(itemView);
    }
}
