package app.nav;

import app.binding.NavDrawerBinding;
import app.compat.ViewCompat;
import app.core.EntriesIterator;
import app.coroutines.EmptyContext;
import app.flow.FlowSource;
import app.functional.BinaryFunction;
import app.launcher.LifecycleLauncher;
import app.menu.PopupMenuHelper;
import app.menuview.MenuItemEntry;
import app.state.AdapterDelegate;
import app.ui.PopupAnchorCollector;
import app.ui.PopupLifecycleObserver;
import valnodex.KotlinChecks;
import valnodex.MutableBooleanRef;
import valnodex.ObjectRef;
import util.enumlist.EnumEntriesList;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Opens the per-tab document menu from the row's button and ties the popup to the lifecycle and
 * the navigation drawer.
 */
public final class NavDrawerClickListener implements View.OnClickListener {
   public final NavDrawerBinding $this_with;
   public final androidx.lifecycle.z_2 $lifecycle;
   public final DrawerLayout $navDrawer;
   public final AdapterDelegate $this_adapterDelegate;
   public final BinaryFunction $onDocAction;

   public NavDrawerClickListener(NavDrawerBinding binding, androidx.lifecycle.z_2 lifecycle, DrawerLayout navDrawer, AdapterDelegate adapterDelegate, BinaryFunction onDocAction) {
      this.$this_with = binding;
      this.$lifecycle = lifecycle;
      this.$navDrawer = navDrawer;
      this.$this_adapterDelegate = adapterDelegate;
      this.$onDocAction = onDocAction;
   }

   @Override
   public final void onClick(View it) {
      NavDrawerBinding binding = this.$this_with;
      KotlinChecks.checkNotNullParameter(binding, "$this_with");
      androidx.lifecycle.z_2 lifecycle = this.$lifecycle;
      KotlinChecks.checkNotNullParameter(lifecycle, "$lifecycle");
      DrawerLayout navDrawer = this.$navDrawer;
      KotlinChecks.checkNotNullParameter(navDrawer, "$navDrawer");
      AdapterDelegate adapterDelegate = this.$this_adapterDelegate;
      KotlinChecks.checkNotNullParameter(adapterDelegate, "$this_adapterDelegate");
      BinaryFunction onDocAction = this.$onDocAction;
      KotlinChecks.checkNotNullParameter(onDocAction, "$onDocAction");
      // A fresh popup is built on every click, so the menu reflects the tab bound at that moment.
      PopupMenuHelper popupMenuHelper = new PopupMenuHelper(ViewCompat.getContext(binding), (Button) binding.button);
      EnumEntriesList entries = DocMenuItem.entries;
      EntriesIterator iterator = new EntriesIterator(4, entries);
      while (iterator.hasNext()) {
         DocMenuItem docMenuItem = (DocMenuItem) iterator.next();
         MenuItem item = popupMenuHelper.menu.add(docMenuItem.title);
         MenuItemClickListener listener = new MenuItemClickListener(onDocAction, adapterDelegate, docMenuItem);
         MenuItemEntry entry = (MenuItemEntry) item;
         entry.clickListener = listener;
         Object current = adapterDelegate.getItem();
         // Enabled state is computed once, from the item bound when the menu is built. It is not
         // re-evaluated while the popup is open.
         entry.setEnabled((Boolean) docMenuItem.predicate.invoke(current));
      }
      // 8388611 is Gravity.START
      FlowSource drawerFlow = com.google.android.gms.internal.play_billing.C_2.F(navDrawer, 8388611);
      // shown is shared by the observer and the collector, so both see whether the popup is
      // currently displayed.
      MutableBooleanRef shown = new MutableBooleanRef();
      PopupLifecycleObserver observer = new PopupLifecycleObserver(shown, popupMenuHelper, null);
      ObjectRef jobRef = new ObjectRef();
      PopupAnchorCollector collector;
      collector = new PopupAnchorCollector(lifecycle, observer, popupMenuHelper, jobRef, drawerFlow, shown, null, null);
      EmptyContext context = EmptyContext.INSTANCE;
      LifecycleLauncher.repeatOn(lifecycle, androidx.lifecycle.p_2.STARTED, context, collector);
   }
}
