/*
 * Plain RecyclerView view holder that only hands its item view to the superclass.
 */
package ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdNativeHolder extends RecyclerView.ViewHolder {
    public AdNativeHolder(View itemView) {
        super(itemView);
    }
}
