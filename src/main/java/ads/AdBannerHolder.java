/*
 * Plain RecyclerView view holder; the constructor only passes the item view upward.
 */
package ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdBannerHolder extends RecyclerView.ViewHolder {
    public AdBannerHolder(View itemView) {
        super(itemView);
    }
}
