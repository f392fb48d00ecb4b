package app.ui

import android.view.View

/** Sequence step that yields every view produced by walking the tree of the given root. */
val rootViewContinuation: suspend SequenceScope<View>.(View) -> Unit = { root ->
    yieldAll(iterator(ViewTreeWalker(root)))
}
