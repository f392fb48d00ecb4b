/*
 * Runs a text-composing screen. It builds a ComposeLayout by hand from the inflated view and hands
 * it to a ComposeController, whose callbacks go either to ComposeViewModel or to a parent Router.
 * Flows from the view models are collected while the view is started and written back into the
 * views; text updates switch off the controller's notifyInput flag so they are not echoed back as
 * input. Showing the screen is postponed until the input and tools flows have each emitted once.
 * Sharing first tries a plain-text send intent and, if that fails, writes the text to a file and
 * shares its content URI.
 */
package ru.dravalia.writebyvoice.compose

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import composer.ComposeController
import composer.ComposeViewModel
import composer.writeTextFile
import databinding.ComposeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import postpone.Postponable
import postpone.PostponeObserver
import postpone.Postponement
import postpone.PostponementSignal
import ru.quarezo.R
import snackbar.SnackbarProvider
import tools.ToolsViewModel
import ui.snackbarAnchor
import util.context
import util.launchIntent
import util.toast
import java.io.File
import java.io.IOException

class ComposeFragment() : Fragment(R.layout.fragment_compose), Postponable {

    // Holds the screen back until the first input state and tools state have arrived
    private val postponementSignal: PostponementSignal = PostponementSignal().also { signal ->
        viewLifecycleOwnerLiveData.observe(this, PostponeObserver(signal, 500L, 100L) {
            // The block waits for the first input value and then the first tools value, so it
            // completes only once both flows have emitted.
            viewModel.inputInfo().first()
            viewModel.toolsFlow().first()
        })
    }

    /**
     * NONE skips locking, so the first access must not race across threads; the lazy also delays
     * the lookup until after the fragment is attached.
     */
    private val viewModel: ComposeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ComposeViewModel>()
    }
    private val toolsViewModel: ToolsViewModel by lazy {
        getKoin().get<ToolsViewModel>()
    }

    override fun postponement(): Postponement = postponementSignal

    /**
     * Runs each time a view is created, after restore; every collector below is tied to
     * viewLifecycleOwner, so it stops when that view is destroyed.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val view = requireView()

        // Throws with the resource name if the id is absent; the cast to T is unchecked, so a view
        // of the wrong class fails only when it is used.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val bottomAppBar = requireChild<BottomAppBar>(R.id.composeBottomAppBar)
        val clear = requireChild<ImageView>(R.id.composeClear)
        val redo = requireChild<ImageView>(R.id.composeRedo)
        val send = requireChild<ImageView>(R.id.composeSend)
        val text = requireChild<InputView>(R.id.composeText)
        val textFab = requireChild<FloatingActionButton>(R.id.composeTextFab)
        val toolbar = requireChild<MaterialToolbar>(R.id.composeToolbar)
        val undo = requireChild<ImageView>(R.id.composeUndo)
        // The guideline is only checked for presence and is not passed to ComposeLayout.
        requireChild<Guideline>(R.id.fabCenter)

        // Throws ClassCastException if the layout root is not a CoordinatorLayout.
        val composeLayout = ComposeLayout(
            view as CoordinatorLayout,
            bottomAppBar,
            clear,
            redo,
            send,
            text,
            textFab,
            toolbar,
            undo,
        )

        val composeController = ComposeController(
            layout = composeLayout,
            toolFragmentManager = getChildFragmentManager(),
            snackbarProvider = SnackbarProvider.get(this),
            callback = object : ComposeController.Callback {
                override fun onBack() {
                    // The parent fragment is preferred over the activity; if the chosen object is
                    // null or does not implement Router, the cast throws.
                    val router = parentFragment ?: activity
                    (router as Router).onBack()
                }

                override fun onDone() {
                    val router = parentFragment ?: activity
                    (router as Router).onDone()
                }

                override fun onAction() {
                    viewModel.onAction()
                }

                override fun onInput(text: String, selStart: Int, selEnd: Int) {
                    viewModel.onInput(text, selStart, selEnd)
                }

                override fun onSelect(color: Int) {
                    viewModel.onSelect(color)
                }

                override fun onClear() {
                    viewModel.onClear()
                }

                override fun onSend(text: String) {
                    // Uses the fragment's scope rather than the view's, so a share in progress
                    // continues even if the view is destroyed.
                    lifecycleScope.launch {
                        // Any exception from launchIntent counts as failure and triggers the file
                        // fallback.
                        val sentAsText = runCatching {
                            val intent = Intent(Intent.ACTION_SEND)
                                .putExtra(Intent.EXTRA_TEXT, text as CharSequence)
                                .setType("text/plain")
                            this@ComposeFragment.launchIntent(intent)
                        }
                        if (sentAsText.isFailure) {
                            // Fall back to sharing the text as a file
                            try {
                                // Only IOException is caught; any other exception from writing the
                                // file or from launching escapes the coroutine.
                                this@ComposeFragment.launchIntent(createShareIntent(this@ComposeFragment, text))
                            } catch (e: IOException) {
                                // context is null once the fragment is detached, and then no toast
                                // is shown.
                                context?.toast(R.string.share_text_error)
                            }
                        }
                    }
                }
            },
        )

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.inputInfo().collect { inputInfo ->
                val layout = composeController.layout
                // Text is written only when it differs. If the view holds "ab" and "ab" comes
                // back, nothing changes; if an undo emits "a", the text is replaced and the
                // selection restored.
                if (!layout.composeText.text.contentEquals(inputInfo.text)) {
                    // Keep the programmatic change from being reported back as user input
                    composeController.notifyInput = false
                    layout.composeText.setText(inputInfo.text)
                    composeController.notifyInput = true
                    // The selection is applied only together with a text change, never on its own.
                    layout.composeText.setSelection(inputInfo.selection)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.toolsFlow().collect { tools ->
                val layout = composeController.layout
                layout.composeSend.isEnabled = tools.canSend
                layout.composeClear.isEnabled = tools.canClear
                layout.composeUndo.isEnabled = tools.canUndo
                layout.composeRedo.isEnabled = tools.canRedo
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.docInfo().collect { docInfo ->
                val layout = composeController.layout
                // The subtitle is formatted from the document title and details each time docInfo
                // emits.
                layout.composeToolbar.subtitle = layout.context.getString(
                    R.string.document_subtitle, docInfo.title, docInfo.details
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each undo action received shows one snackbar, whose action invokes it.
            for (undoAction in viewModel.undoActions()) {
                val root = composeController.layout.root
                composeController.snackbarHost.show(snackbarAnchor(root)) { undoAction() }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            toolsViewModel.size().collect { size ->
                composeController.layout.composeText.setTextSize(size.toFloat())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            toolsViewModel.lines().collect { lines ->
                composeController.layout.composeText.setShowInputLines(lines)
            }
        }

        // The observer is attached to the view lifecycle, so onStop is forwarded on each stop of
        // the current view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                viewModel.onStop()
            }
        })
    }

    /**
     * Implemented by whichever parent fragment or activity hosts this screen.
     */
    interface Router {

        fun onDone()

        fun onBack()
    }

    /**
     * Parceling is written by hand: writeToParcel and createFromParcel must read and write the
     * same single long in the same order.
     */
    data class Args(val docId: Long) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(docId)
        }

        companion object {
            /**
             * Parcel looks up CREATOR by reflection, which is why it is a JvmField and marked as
             * used.
             */
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()

            private class ArgsCreator : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args {
                    return Args(parcel.readLong())
                }

                override fun newArray(size: Int): Array<Args?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Writes the text to a file and builds a send intent that shares the file's content URI.
         */
        internal suspend fun createShareIntent(fragment: ComposeFragment, text: String): Intent {
            val context = fragment.requireContext()
            // The blocking write runs on the IO dispatcher.
            // Cancelling the coroutine interrupts it.
            val file: File = runInterruptible(Dispatchers.IO) {
                writeTextFile(context, text)
            }
            // The authority must match a FileProvider declared in the manifest, and getUriForFile
            // throws IllegalArgumentException for a file outside its configured paths.
            val uri = FileProvider.getUriForFile(context, "ru.quarezo.files", file)
            // The MIME type comes from the content resolver, and the read flag lets the receiving
            // app open the URI.
            return Intent(Intent.ACTION_SEND)
                .setType(context.contentResolver.getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, uri)
        }
    }

    /**
     * Stores Args under its class name, so any reader must use the same key to get the docId back.
     */
    constructor(args: Args) : this() {
        arguments = Bundle().also {
            it.putParcelable(Args::class.java.name, args)
        }
    }
}
