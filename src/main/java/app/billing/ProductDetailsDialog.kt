/*
 * Shows a product in a bottom sheet that opens fully expanded. The product's offers become list
 * rows, or a one-time product becomes a single row, and the sheet dismisses itself once the
 * purchases flow reports this product as purchased. The product is held by the argument()
 * delegate, so it must be assigned before the dialog is shown. Billing is reached through
 * whichever parent fragment or activity implements Host.
 */
package app.billing

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.actions.DialogAction
import app.args.argument
import app.binding.ItemBinder
import app.flows.FlowTransform
import app.recycler.ItemsAdapter
import app.recycler.items.ItemType
import app.ui.ProductIdFlow
import app.util.formatPrice
import app.views.applyInsets
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import ru.dravalia.writebyvoice.R

class ProductDetailsDialog : BottomSheetDialogFragment() {

    internal var product: ProductState by argument()

    /** Material's BottomSheetDialogFragment takes no layout id: the layout is inflated here. */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.product_details_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleView = view.findViewById<TextView>(R.id.title)
        val descriptionView = view.findViewById<TextView>(R.id.description)
        val progressView = view.findViewById<View>(R.id.progress_bar)
        val featuresListView = view.findViewById<RecyclerView>(R.id.features_list)

        titleView.text = product.title
        // A null or blank description hides its view instead of leaving an empty gap.
        descriptionView.text = product.description
        descriptionView.visibility =
            if (descriptionView.text.isNullOrBlank()) View.GONE else View.VISIBLE
        val itemBinder = ItemBinder(DialogAction(5, this), 2)
        val adapter = ItemsAdapter(ItemType(R.layout.product_offer_item, OfferItemCheck(3), itemBinder, DialogViewSetup.OFFER_VIEW))
        featuresListView.adapter = adapter
        // The when is an expression covering only SubscriptionProduct and OneTimeProduct. A
        // subscription gives one row per offer, and each row's features start with the general
        // premium line, followed by one line per pricing phase in order.
        val items = when (val state = product) {
            is SubscriptionProduct -> state.offers.map { offer ->
                val title = getString(R.string.premium_offer_title, offer.title, formatPrice(offer.price, requireContext()))
                val features = listOf(getString(R.string.premium_features)) + offer.phases.map { phase ->
                    val context = requireContext()
                    val text = when (phase) {
                        is PaidPricingPhase -> context.getString(
                            R.string.premium_phase,
                            context.getString(R.string.premium_then),
                            formatPrice(phase.price, context)
                        )
                        FreePricingPhase -> context.getString(R.string.premium_free_trial)
                    }
                    // For example, a free trial followed by a paid phase gives the trial line
                    // unchanged and the paid line with " *" appended, which pairs with the
                    // footnote built below.
                    if (phase is PaidPricingPhase) "$text *" else text
                }
                // Paid phases are marked with "*" and explained by a footnote
                val notes = if (offer.phases.any { it is PaidPricingPhase }) {
                    listOf("* " + getString(R.string.premium_renews))
                } else {
                    emptyList()
                }
                OfferItem(offer.id, title, features, notes)
            }
            is OneTimeProduct -> {
                val features = listOf(getString(R.string.premium_forever))
                // The price goes in the same position where a subscription row passes its title,
                // with a single feature line and no notes.
                listOf(OfferItem(state.id, state.price, features, emptyList()))
            }
        }
        adapter.items = items
        // Both visibilities follow the item count, so a subscription with no offers leaves the
        // list hidden and the progress bar showing.
        featuresListView.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        progressView.visibility = if (featuresListView.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        val billing = billingHost.billing
        val productId = product.productId
        // Purchases from the billing store are wrapped and narrowed to this product's id, and each
        // emission is a Boolean.
        val purchasedFlow = ProductIdFlow(FlowTransform((billing.store as PurchaseStore).purchases(), 25), 5, productId)
        val lifecycle = viewLifecycleOwner.lifecycle
        // The scope belongs to the view lifecycle, and flowWithLifecycle collects only while the
        // view is at least STARTED, so collection stops when the view is torn down.
        lifecycle.coroutineScope.launch {
            purchasedFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { purchased ->
                if (purchased) dismiss()
            }
        }
        applyInsets(view, DialogViewSetup.WINDOW_INSETS)
    }

    /**
     * With resolveRefs set to true, a resolved attribute yields the referenced style id; when the
     * attribute is not set in the current theme, the fixed style is used instead.
     */
    override fun getTheme(): Int {
        val typedValue = TypedValue()
        return if (requireContext().theme.resolveAttribute(
                R.attr.productDetailsDialogTheme,
                typedValue,
                true
            )
        ) {
            typedValue.resourceId
        } else {
            R.style.ProductDetailsDialogTheme
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Expanding the sheet and skipping the collapsed state makes it open at full height,
            // and dragging it down dismisses it rather than stopping at a peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    /**
     * Evaluated on every read, with a parent fragment taking precedence over the activity; the
     * cast throws if the chosen one does not implement Host.
     */
    private val billingHost: Host
        get() = (parentFragment ?: activity) as Host
}
