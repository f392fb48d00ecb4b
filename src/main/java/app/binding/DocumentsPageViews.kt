package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The views of layout documents_page: the root DrawerLayout (also [drawerLayout]), the drawer's
 * document list [docList] and the drawer panel [docTitleBar].
 */
class DocumentsPageViews(
    @JvmField val root: DrawerLayout,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val docList: RecyclerView,
    @JvmField val docTitleBar: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): View = root
}
