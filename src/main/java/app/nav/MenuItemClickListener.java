/*
 * Handles a popup-menu choice by passing the clicked row's tab and the chosen DocMenuItem to
 * onDocAction.
 */
package app.nav;

import android.view.MenuItem;

import kotlin.jvm.functions.Function2;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
   public final Function2 $onDocAction;
   public final AdapterDelegateViewHolder viewHolder;
   public final DocMenuItem $docMenuItem;

   public MenuItemClickListener(Function2 onDocAction, AdapterDelegateViewHolder adapterDelegate, DocMenuItem docMenuItem) {
      this.$onDocAction = onDocAction;
      this.viewHolder = adapterDelegate;
      this.$docMenuItem = docMenuItem;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // The tab is read when the menu item is clicked, so the bound item must still be a TabItem
      // at that moment.
      Tab tab = ((TabItem) this.viewHolder.getItem()).tab;
      DocMenuItem docMenuItem = this.$docMenuItem;
      this.$onDocAction.invoke(tab, docMenuItem);
      // Returning true marks the click as handled.
      return true;
   }
}
