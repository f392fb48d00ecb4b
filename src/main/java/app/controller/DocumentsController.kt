package app.controller

import androidx.core.view.GravityCompat
import app.billing.StepFailed
import app.billing.premiumRequests
import app.events.post
import app.billing.StepProceed
import app.compat.CompatHelper
import app.nav.DocumentsFragment
import app.nav.MainMenuItem
import app.nav.Tab
import app.settings.SettingsFragment
import media.MediaRoute
import navigation.NavCalls

/**
 * What the drawer's rows do, for [fragment] (the documents screen): open a document, and the
 * options below the list.
 */
class DocumentsController(@JvmField val fragment: DocumentsFragment) {

    /**
     * A tap on [tab]: an unselected tab becomes the active document (TabsUpdateCoroutine then
     * swaps the editor to it) and the drawer closes once that has begun (300 ms); a selected tab
     * only closes the drawer.
     */
    fun openTab(tab: Tab) {
        val drawer = fragment.binding?.views?.drawerLayout ?: return
        val close = Runnable { drawer.closeDrawer(GravityCompat.START) }
        if (!tab.selected) {
            fragment.requireViewModel().state.repository.activeDocFlow.value = tab.doc.docId
            drawer.postDelayed(close, 300L)
        } else {
            close.run()
        }
    }

    /**
     * A tap on an option row. Add asks the premium limit for one more document and, when it
     * allows, opens the title dialog (openAddDocEvents); a refusal shows its premium message as
     * a long toast and opens the premium sheet, as the title dialog's add does (handlePremiumResult).
     * Backup & restore navigates to its route (MediaRoute: export or import); Settings opens its screen.
     */
    fun onOption(option: MainMenuItem) {
        // Settings opens the settings screen over the documents.
        if (option == MainMenuItem.Settings) openSettings()
        if (option == MainMenuItem.AddDoc) {
            val documents = fragment.requireViewModel().state
            val tabs = documents.tabs.value ?: return
            when (val result = documents.premiumHelper.buildMessage(tabs.size, 1)) {
                is StepProceed -> documents.openAddDocEvents.tryEmit(Unit)
                is StepFailed -> {
                    CompatHelper.showToast(fragment.requireContext(), result.message, true)
                    premiumRequests(fragment.requireContext()).post()
                }
            }
        } else if (option == MainMenuItem.BackupAndRestore) {
            NavCalls.navigate(fragment.childFragmentManager, MediaRoute())
        }
    }

    /**
     * The settings screen, over the documents (in their container); its back icon, like the
     * system back, returns to them. The drawer closes first.
     */
    private fun openSettings() {
        fragment.binding?.views?.drawerLayout?.closeDrawer(GravityCompat.START)
        fragment.parentFragmentManager.beginTransaction()
            .add(fragment.id, SettingsFragment())
            .addToBackStack(null)
            .setReorderingAllowed(true)
            .commit()
    }
}
