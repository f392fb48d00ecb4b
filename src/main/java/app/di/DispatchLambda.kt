/*
 * Runs one of many small, unrelated actions picked by kind, all behind one single-argument
 * function type. The actions cover fragment navigation, dialog setup, banner view matching,
 * consent requests, purchase dispatch, list item binding, view model creation, state flow updates,
 * releasing coroutine primitives and formatting serial descriptor elements. Both the argument and
 * captured are cast to the types the chosen branch expects, so pairing a kind with values of other
 * types fails with ClassCastException. Branches that only cause side effects return Unit; the
 * others return the value they compute.
 */
package app.di

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.alerts.DialogBuilder
import app.billing.BillingActionLambda
import app.billing.Offer
import app.billing.OneTimeProduct
import app.billing.ProductDetailsDialog
import app.billing.SubscriptionProduct
import app.consent.ConsentStatus
import app.consent.RequestConsentCoroutine
import app.dialogs.RecVarItem
import app.dialogs.SelectRecVarDialog
import app.dict.DictEntry
import app.rec.DictRecord
import app.dict.DictRecordActions
import app.dict.DictRecordDialog
import app.dict.DictRecordViewModel
import app.data.docs.SettingsBindingLambda
import app.info.InfoFragment
import app.lifecycle.MainController
import app.lifecycle.SavedStateLambda
import app.nav.ActionClickListener
import app.nav.ItemBindLambda
import app.rec.RecWorkflowController
import app.screens.DestinationFragment
import app.settings.SettingsFragment
import app.sync.ScreenDependencies
import app.ui.AppUtils
import app.ui.ClickActionListener
import com.google.android.material.transition.MaterialSharedAxis
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import ru.dravalia.writebyvoice.MainActivity
import tech.dravalia.ads.banner.DefaultBannerAdLayout

/**
 * One-argument function object shared by several lambdas; [kind] selects the body
 * and [captured] is the value the body works on.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The casts are unchecked, so a wrong element type for generic casts such as the List or
     * MutableStateFlow branches only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Replaces the current fragment with a new screen, sliding along the X axis
                val current = p1 as Fragment
                // Exit and reenter use opposite directions, so pressing back plays the same slide
                // in reverse.
                current.exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                current.reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
                val fragment: Fragment = DestinationFragment()
                fragment.enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
                fragment.returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
                val activity = captured as MainActivity
                // addToBackStack lets back pop to the current fragment, and setReorderingAllowed
                // lets the fragment manager optimise the operations it runs together.
                activity.supportFragmentManager.commit {
                    replace(activity.navHost.containerId, fragment, null)
                    addToBackStack(null)
                    setReorderingAllowed(true)
                }
                Unit
            }
            1 -> {
                val builder = p1 as DialogBuilder
                // The string resource is formatted with a single ellipsis character as its
                // argument.
                builder.setMessage((captured as ScreenDependencies).context.getString(2131886546, "\u2026"))
                Unit
            }
            2 -> {
                val view = p1 as View
                // Returns a Boolean, true only when the given view equals the captured banner
                // layout.
                view == (captured as DefaultBannerAdLayout)
            }
            // A collection that contains itself prints a placeholder instead of recursing without
            // end; every other element uses its own toString.
            3 -> if (p1 === (captured as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            4 -> {
                val status = p1 as ConsentStatus
                // Only a Required status launches the consent request in the controller's scope;
                // other statuses do nothing.
                if (status == ConsentStatus.Required) {
                    val controller = captured as MainController
                    controller.scope.launch(block = RequestConsentCoroutine(controller, null))
                }
                Unit
            }
            5 -> {
                val offer = p1 as Offer
                val dialog = captured as ProductDetailsDialog
                val product = dialog.product
                // One-time products are bought without the offer; subscriptions pass the offer
                // token; any other product type does nothing.
                if (product is OneTimeProduct) {
                    dialog.billing.buy(dialog.product.details)
                } else if (product is SubscriptionProduct) {
                    dialog.billing.subscribe(dialog.product.details, offer.token)
                }
                Unit
            }
            6 -> {
                // Returns the label with a bullet separator in front, so items can be joined in a
                // row.
                val value = p1 as String
                " \u2022 " + AppUtils.getLabel((captured as InfoFragment).requireContext(), value)
            }
            7 -> {
                val builder = p1 as DialogBuilder
                builder.setMessage(2131886250)
                val controller = captured as RecWorkflowController
                // The positive button runs ClickActionListener kind 1 on the workflow controller.
                builder.setPositiveButton(2131886194, ClickActionListener(1, controller))
                Unit
            }
            8 -> {
                val holder = p1 as AdapterDelegateViewHolder<*>
                val view = holder.findViewById<View>(2131296528)
                val button = holder.findViewById<CompoundButton>(2131296527)
                val text = holder.findViewById<TextView>(2131296529)
                val settings = captured as SettingsFragment
                // The click listener is set once, when the holder is created; the bind lambda then
                // updates the three looked-up views for each item.
                holder.itemView.setOnClickListener(ActionClickListener(settings, 6, holder))
                holder.bind(ItemBindLambda(view, holder, button, text, 2))
                Unit
            }
            9 -> {
                val extras = p1 as CreationExtras
                // checkNotNull throws IllegalStateException when the extras carry no Application.
                val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) as Application
                val handle = extras.createSavedStateHandle()
                // The saved state lives under the view model's qualified class name; on first
                // creation no bundle exists, so the view model starts with a null state.
                val key = requireNotNull(DictRecordViewModel::class.qualifiedName)
                val bundle = handle.get<Bundle>(key)
                val state = bundle?.get("default_state") as? DictRecord
                val viewModel = DictRecordViewModel((captured as DictRecordDialog).recStore, state)
                // The provider writes the state back under the same key, so it can be read after
                // the process restarts.
                handle.setSavedStateProvider(key, SavedStateLambda(2, viewModel))
                viewModel
            }
            // Pairs the position with the captured entry.
            10 -> Pair((p1 as Number).toInt(), captured as DictEntry)
            11 -> {
                val holder = p1 as AdapterDelegateViewHolder<*>
                val itemView = holder.itemView
                // The item's root view must itself be a CompoundButton, or this cast throws.
                val button = itemView as CompoundButton
                val actions = captured as DictRecordActions
                itemView.setOnClickListener(ActionClickListener(actions, 7, holder))
                holder.bind(SettingsBindingLambda(button, 13, holder))
                Unit
            }
            12 -> {
                // The list is copied into a new ArrayList, so later changes to the passed list do
                // not reach the dialog.
                val variants = p1 as List<RecVarItem>
                (captured as SelectRecVarDialog).variants = ArrayList(variants)
                Unit
            }
            13 -> {
                // Marks the variant with the given id as selected; unselected variants with a blank
                // text get their default text back
                val selectedId = (p1 as Number).toInt()
                (captured as MutableStateFlow<List<RecVarItem>>).update { items ->
                    items.map { item ->
                        val selected = item.id == selectedId
                        // Example: ids 1 and 2, with selectedId 2. Item 1 has blank text, so it
                        // gets its default text back and is unselected. Item 2 is selected and
                        // keeps its text even if that text is blank.
                        var text = item.text
                        if (!selected && text.isBlank()) {
                            text = item.defaultText
                        }
                        // update retries the whole mapping if another writer changed the flow in
                        // the meantime.
                        item.copy(text = text, isSelected = selected)
                    }
                }
                Unit
            }
            14 -> {
                val builder = p1 as DialogBuilder
                builder.titleRes = -1
                builder.setMessage(2131886304)
                val activity = captured as AppCompatActivity
                // The positive button runs BillingActionLambda kind 1 on the activity.
                builder.setPositiveButton(2131886266, BillingActionLambda(activity, 1))
                Unit
            }
            // Closing the producer scope ends the channel, so its collector finishes.
            15 -> {
                (captured as ProducerScope<*>).close()
                Unit
            }
            16 -> {
                // The range is inclusive at both ends; a range outside the text throws
                // IndexOutOfBoundsException.
                val range = p1 as IntRange
                (captured as CharSequence).substring(range)
            }
            // Resumes the suspended caller; if the continuation was already cancelled, the resume
            // has no effect.
            17 -> {
                (captured as CancellableContinuation<Unit>).resume(Unit)
                Unit
            }
            // Releases one permit; releasing more permits than were acquired throws
            // IllegalStateException.
            18 -> {
                (captured as Semaphore).release()
                Unit
            }
            19 -> {
                // Example: element 0 named id with an Int descriptor gives "id: kotlin.Int".
                val index = (p1 as Number).toInt()
                val descriptor = captured as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            20 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Leaves the class descriptor with an empty annotation list.
                builder.annotations = emptyList()
                Unit
            }
            else -> {
                // Any kind not listed above, negative ones included, formats the element the same
                // way as kind 19.
                val index = (p1 as Number).toInt()
                val descriptor = captured as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
        }
    }
}
