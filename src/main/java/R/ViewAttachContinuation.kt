package R

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, then every view below it.
internal fun viewTree(view: View): Sequence<View> = sequence {
    yield(view)
    // Only a ViewGroup has children; any other view yields only itself.
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
