/*
 * Builds a Snackbar inside the activity's content view and shows it after a delay. The delay runs
 * in a coroutine tied to a lifecycle, and the bar may be anchored to a started
 * FloatingActionButton. show finds a parent container, picks and inflates a content layout from
 * styled attributes, constructs the Snackbar and runs the caller's block on it. It then returns at
 * once. The launched coroutine later chooses the anchor, wires up inset or detach handling,
 * registers dismiss and lifecycle callbacks, and finally enqueues the bar with SnackbarManager
 * under its lock.
 */
package ru.dravalia.writebyvoice.helper

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.f_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.SnackbarManager
import compat.ViewCallbacks
import compat.ViewState
import insets.onInsetsFromSystemBarsAndIme
import insets.onViewInsets
import kotlinx.coroutines.delay
import ru.quarezo.R
import scopes.asCoroutineScope
import snacks.SnackInsetsHandler
import snacks.SnackbarProvider
import views.findLifecycleOwner

class SnacksImp(
    val activity: FragmentActivity
) : SnackbarProvider {

    /**
     * Resolved once on first access and reused, so show and floatingButtons both start from the
     * same view.
     */
    private val rootView: View by lazy {
        activity.findViewById<View>(android.R.id.content)
    }

    /**
     * The returned snackbar has not been enqueued yet: anchoring and enqueuing happen only after
     * `after` elapses, and a null host falls back to the activity's lifecycle.
     */
    override fun show(
        host: LifecycleOwner?,
        after: Long,
        block: Snackbar.() -> Unit,
    ): Snackbar {
        val view = rootView
        // The search starts at the content view itself, so a CoordinatorLayout or a FrameLayout
        // with that id there ends it at once; otherwise it climbs toward the root.
        val parent = view.findSuitableParent()

        // Reached only when no CoordinatorLayout or FrameLayout lies on the path upward.
        if (parent == null) {
            throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view."
            )
        }

        val context = parent.context

        val inflater = LayoutInflater.from(context)
        // Each id falls back to -1 when its attribute does not resolve, and the array is recycled
        // right after both reads.
        val tv: TypedArray =
            context.obtainStyledAttributes(Snackbar.w)
        var snackbarLayoutResId: Int =
            tv.getResourceId(0, -1)
        val actionLayoutResId: Int =
            tv.getResourceId(1, -1)
        tv.recycle()

        // The resolved ids only steer this choice. For example, ids (-1, x) select the design
        // layout, and only when both resolve is the mtrl layout used.
        snackbarLayoutResId = if (snackbarLayoutResId == -1 || actionLayoutResId == -1) {
            R.layout.design_layout_snackbar_include
        } else {
            R.layout.mtrl_layout_snackbar_include
        }

        // attachToRoot is false, so the parent supplies layout params without the view being added
        // to it.
        val content =
            inflater.inflate(
                snackbarLayoutResId,
                parent,
                false
            ) as SnackbarContentLayout

        val snackbar = Snackbar(context, parent, content, content)
        snackbar.c
            .apply {
                // The message text is reset before the caller's block runs, so the block sets it.
                val content = getChildAt(0) as SnackbarContentLayout
                val message: TextView = content.messageView
                message.text = ""
            }
        snackbar.e = 7000
        // Runs after the defaults above, so the block can override them.
        snackbar.block()

        // Shared fallback for every path that ends up with no anchor.
        fun Snackbar.applyInsets() {
            c.onViewInsets(
                SnackInsetsHandler(this@SnacksImp)
            )
        }

        // This lifecycle backs the coroutine scope here and also the observer registered below.
        val lifecycle = host?.lifecycle ?: activity.lifecycle
        val scope = lifecycle.asCoroutineScope()
        scope.launch {
            delay(after)

            // First floating button whose lifecycle is at least started
            val anchor = floatingButtons().firstOrNull {
                it.findLifecycleOwner()?.lifecycle?.currentState
                    ?.isAtLeast(Lifecycle.State.STARTED) == true
            }

            snackbar.anchorView = anchor
            var removeDetachListener: (() -> Unit)? = null

            if (null == snackbar.anchorView) {
                snackbar.applyInsets()
            }
            else {
                snackbar.c.onInsetsFromSystemBarsAndIme(15) { }
                snackbar.g = true
                val view = snackbar.anchorView
                if (view != null) {
                    var lastTranslationY = -1f
                    val adapter = snackbar.c
                    // With an unattached anchor, the anchor is dropped. If the bar's view was laid
                    // out with, say, y = 1200, that y is written back in a later view callback; if
                    // it was not laid out, y is 0 and insets are handled instead.
                    if (!ViewState.Attachment.isAttached(view)) {
                        snackbar.g = false

                        lastTranslationY = if (adapter.isLaidOut) {
                            adapter.y
                        } else {
                            0f
                        }
                        snackbar.anchorView = null

                        if (lastTranslationY > 0f) {
                            ViewCallbacks.add(adapter) { adapter.y = lastTranslationY }
                        } else {
                            snackbar.applyInsets()
                        }
                    } else {
                        // The same fallback is deferred until the anchor detaches, and the
                        // listener unregisters itself first so it runs at most once.
                        val detachListener =
                            object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(view: View) {}

                                override fun onViewDetachedFromWindow(view: View) {
                                    view.removeOnAttachStateChangeListener(this)
                                    snackbar.g = false

                                    lastTranslationY =
                                        if (adapter.isLaidOut) {
                                            adapter.y
                                        } else {
                                            0f
                                        }
                                    snackbar.anchorView = null

                                    if (lastTranslationY > 0f) {
                                        ViewCallbacks.add(adapter) { adapter.y = lastTranslationY }
                                    } else {
                                        snackbar.applyInsets()
                                    }
                                }
                            }
                        view.addOnAttachStateChangeListener(detachListener)
                        // Kept so that dismissal can unregister the listener when the anchor never
                        // detaches.
                        removeDetachListener = { view.removeOnAttachStateChangeListener(detachListener) }
                    }
                }
            }

            // On dismissal this clears the anchor, drops the detach listener and removes itself
            // from the callback list.
            val dismissCallback =
                object : Snackbar.b_2<Snackbar>() {
                    override fun a(transientBottomBar: Snackbar) {
                        snackbar.anchorView = null
                        snackbar.n(null, null)
                        removeDetachListener?.invoke()

                        if (snackbar.o != null) {
                            snackbar.o.remove(this)
                        }
                    }
                }
            // The list can still be null at this point, so it is created before the first add.
            if (snackbar.o == null) {
                snackbar.o = ArrayList()
            }
            snackbar.o.add(dismissCallback)

            // Registered only after the delay finishes. Of its methods only b does any work, and
            // it removes the observer so it acts at most once.
            lifecycle.addObserver(object : f_2 {
                override fun a(owner: LifecycleOwner) {}
                override fun b(owner: LifecycleOwner) {
                    snackbar.b(3)
                    lifecycle.removeObserver(this)
                }
                override fun c(owner: LifecycleOwner) {}
                override fun e() {}
                override fun f(owner: LifecycleOwner) {}
                override fun g() {}
            })

            // Three cases run under the manager's lock. If this bar is already current, its record
            // is updated and rescheduled. If it is already next, its record is updated. Otherwise
            // a new next record is stored. In the last two cases, when no record is current or
            // manager.a(current, 4) returns false, current is cleared before h is called.
            val duration = snackbar.m()
            val managerCallback = snackbar.q
            val manager = SnackbarManager.b()
            synchronized(manager.a) {
                if (manager.c(managerCallback)) {
                    manager.c.b = duration
                    manager.b.removeCallbacksAndMessages(manager.c)
                    manager.g(manager.c)
                } else {
                    if (manager.d(managerCallback)) {
                        manager.d.b = duration
                    } else {
                        manager.d =
                            SnackbarManager.SnackbarRecord(
                                duration,
                                managerCallback
                            )
                    }

                    val current = manager.c
                    if (current == null ||
                        !manager.a(current, 4)
                    ) {
                        manager.c = null
                        manager.h()
                    }
                }
            }
        }

        return snackbar
    }

    /**
     * Lazy and breadth-first, so firstOrNull stops walking at the first match.
     */
    private fun floatingButtons(): Sequence<FloatingActionButton> = sequence {
        val views = ArrayDeque<View>()
        views.addLast(rootView)
        while (views.isNotEmpty()) {
            val view = views.removeFirst()
            if (view is FloatingActionButton) {
                yield(view)
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    views.addLast(view.getChildAt(i))
                }
            }
        }
    }

    /**
     * Returns the first CoordinatorLayout or content-id FrameLayout met while climbing. Otherwise
     * fallback holds the last FrameLayout seen, so for FrameLayout A inside FrameLayout B the
     * result is B.
     */
    private fun View.findSuitableParent(): ViewGroup? {
        var view: View? = this
        var fallback: ViewGroup? = null
        do {
            if (view is CoordinatorLayout) {
                return view
            } else if (view is FrameLayout) {
                if (view.id == android.R.id.content) {
                    return view
                } else {
                    fallback = view
                }
            }
            // A parent that is not a View, or no parent at all, ends the loop.
            view = view?.parent as? View
        } while (view != null)
        return fallback
    }

}
