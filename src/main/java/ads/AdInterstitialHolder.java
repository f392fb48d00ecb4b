/*
 * RecyclerView view holder with no state beyond the item view it wraps.
 */
package ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdInterstitialHolder extends RecyclerView.ViewHolder {
    public AdInterstitialHolder(View itemView) {
        super(itemView);
    }
}
