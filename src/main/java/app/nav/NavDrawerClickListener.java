package app.nav;

import app.binding.NavDrawerBinding;
import androidx.appcompat.widget.PopupMenu;
import java.util.Iterator;
/* The popup's ties to the lifecycle and the drawer wait for app/ui's PopupAnchorCollector and
   PopupLifecycleObserver (listed) and the drawer-state flow:
import app.coroutines.EmptyContext;
import app.flow.FlowSource;
*/
import kotlin.jvm.functions.Function2;
/*
import app.launcher.LifecycleLauncher;
*/
import androidx.lifecycle.Lifecycle;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
/*
import app.ui.PopupAnchorCollector;
import app.ui.PopupLifecycleObserver;
*/
import kotlin.jvm.internal.Intrinsics;
import valnodex.MutableBooleanRef;
/*
import valnodex.ObjectRef;
*/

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
   public final Lifecycle $lifecycle;
   public final DrawerLayout $navDrawer;
   public final AdapterDelegateViewHolder viewHolder;
   public final Function2 $onDocAction;

   public NavDrawerClickListener(NavDrawerBinding binding, Lifecycle lifecycle, DrawerLayout navDrawer, AdapterDelegateViewHolder adapterDelegate, Function2 onDocAction) {
      this.$this_with = binding;
      this.$lifecycle = lifecycle;
      this.$navDrawer = navDrawer;
      this.viewHolder = adapterDelegate;
      this.$onDocAction = onDocAction;
   }

   @Override
   public final void onClick(View it) {
      NavDrawerBinding binding = this.$this_with;
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      Lifecycle lifecycle = this.$lifecycle;
      Intrinsics.checkNotNullParameter(lifecycle, "$lifecycle");
      DrawerLayout navDrawer = this.$navDrawer;
      Intrinsics.checkNotNullParameter(navDrawer, "$navDrawer");
      AdapterDelegateViewHolder adapterDelegate = this.viewHolder;
      Intrinsics.checkNotNullParameter(adapterDelegate, "$this_adapterDelegate");
      Function2 onDocAction = this.$onDocAction;
      Intrinsics.checkNotNullParameter(onDocAction, "$onDocAction");
      // A fresh popup is built on every click, so the menu reflects the tab bound at that moment.
      PopupMenu popupMenuHelper = new PopupMenu(binding.root.getContext(), (Button) binding.button);
      Iterator iterator = DocMenuItem.getEntries().iterator();
      while (iterator.hasNext()) {
         DocMenuItem docMenuItem = (DocMenuItem) iterator.next();
         MenuItem item = popupMenuHelper.getMenu().add(docMenuItem.title);
         MenuItemClickListener listener = new MenuItemClickListener(onDocAction, adapterDelegate, docMenuItem);
         MenuItem entry = item;
         entry.setOnMenuItemClickListener(listener);
         Object current = adapterDelegate.getItem();
         // Enabled state is computed once, from the item bound when the menu is built. It is not
         // re-evaluated while the popup is open.
         entry.setEnabled((Boolean) docMenuItem.predicate.invoke(current));
      }
      /* Waits for PopupAnchorCollector and PopupLifecycleObserver (see the imports): the popup
         shows without them, see below.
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
      */
      popupMenuHelper.show();
   }
}
