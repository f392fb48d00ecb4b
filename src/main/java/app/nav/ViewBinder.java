/*
 * Holds four unrelated callbacks in one Function1, and the four constructor objects change meaning
 * with switchingField. Mode 0 binds a document tab row, wiring a row click and a popup-menu
 * button. Mode 1 reacts to a Boolean by adjusting audio stream volumes and remembering the ringer
 * mode in a shared ObjectRef. Modes 2 and above refill a row's views from its bound item when
 * invoked with a payload list.
 */
package app.nav;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.audio.VolumeHelper;
import app.binding.NavDrawerBinding;
import app.collections.CollectionsKt;
import app.core.KotlinUnit;
import app.data.docs.SettingsBindingLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.match.PurchaseMatcher;
import app.rec.CoroutineScopeLike;
import app.rec.RecItemState;
import app.rec.RecScope;
import app.rec.RecWorkflowController;
import app.adapters.TextItem;
import app.state.AdapterDelegate;
import app.text.StringsKt;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;
import valnodex.ObjectRef;

import java.util.List;

public final class ViewBinder extends Lambda implements Function1 {
   public final int switchingField;
   /**
    * These four fields change meaning with the mode. In mode 0 they are the row-click Function1,
    * the lifecycle, the DrawerLayout and the doc-action Function2. In mode 1 they are the
    * ObjectRef, AudioManager, RecScope and Context. In mode 2 they are the toggled View,
    * AdapterDelegate, CompoundButton and label TextView. In any other mode they are the
    * AdapterDelegate, title TextView, description TextView and ImageView.
    */
   public final Object onItemClick;
   public final Object drawer;
   public final Object back;
   public final Object navDrawer;

   public ViewBinder(Object onItemClick, Object drawer, Object back, Object navDrawer, int switchingField) {
      super(1);
      this.switchingField = switchingField;
      this.onItemClick = onItemClick;
      this.drawer = drawer;
      this.back = back;
      this.navDrawer = navDrawer;
   }

   @Override
   public final Object invoke(Object p1) {
      int gone = 8;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      Object navDrawerArg = this.navDrawer;
      Object backArg = this.back;
      Object drawerArg = this.drawer;
      Object onItemClickArg = this.onItemClick;
      switch (this.switchingField) {
         case 0: {
            AdapterDelegate $this$adapterDelegate = (AdapterDelegate) p1;
            KotlinChecks.checkNotNullParameter($this$adapterDelegate, "$this$adapterDelegate");
            View itemView = $this$adapterDelegate.itemView;
            // id holds the view being looked up, so the exception below names whichever child was
            // missing first.
            int id = 2131296794;
            View button = (Button) PurchaseMatcher.findChildViewById(itemView, 2131296794);
            if (button != null) {
               id = 2131296796;
               TextView title = (TextView) PurchaseMatcher.findChildViewById(itemView, 2131296796);
               if (title != null) {
                  View root = (ConstraintLayout) itemView;
                  final NavDrawerBinding binding = new NavDrawerBinding(root, button, title, 3);
                  Function1 onClick = (Function1) onItemClickArg;
                  // ItemClickListener mode 1 sends the bound TabItem's tab on a tap anywhere on
                  // the row.
                  root.setOnClickListener(new ItemClickListener(onClick, $this$adapterDelegate, 1));
                  DrawerLayout drawerLayout = (DrawerLayout) backArg;
                  Function2 onDocAction = (Function2) navDrawerArg;
                  androidx.lifecycle.z_2 lifecycle = (androidx.lifecycle.z_2) drawerArg;
                  // The button opens a popup of DocMenuItem entries, and the listener reads the
                  // bound item on each click.
                  button.setOnClickListener(new NavDrawerClickListener(binding, lifecycle, drawerLayout, $this$adapterDelegate, onDocAction));
                  $this$adapterDelegate.addCleanup(new SettingsBindingLambda(binding, 4, $this$adapterDelegate));
                  return unit;
               }
            }

            String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
            throw new NullPointerException(message);
         }
         case 1: {
            boolean isEnabled = (Boolean) p1;
            Integer newMode = null;
            ObjectRef originalMode = (ObjectRef) onItemClickArg;
            AudioManager audioManager = (AudioManager) drawerArg;
            // Volumes are changed only when an AudioManager exists and the silentMode preference
            // is on; otherwise the saved mode is cleared to null below.
            if (audioManager != null && (Boolean) ((RecScope) (CoroutineScopeLike) backArg).prefs.silentMode.getValue()) {
               List volumeTypes = CollectionsKt.listOf(new Integer[]{5, 1, 2});
               Context context = (Context) navDrawerArg;
               if (isEnabled) {
                  // On enable, volumes change only when the ringer mode equals 2; the mode read
                  // after setStreamVolumes is then saved for the later disable.
                  if (audioManager.getRingerMode() == 2) {
                     VolumeHelper helper = RecWorkflowController.VOLUME_HELPER;
                     VolumeHelper.setStreamVolumes(audioManager, volumeTypes, true, context);
                     newMode = audioManager.getRingerMode();
                  }
               } else {
                  int ringerMode = audioManager.getRingerMode();
                  Integer savedMode = (Integer) originalMode.element;
                  // On disable, volumes are set back only if the ringer mode still equals the one
                  // saved at enable; with saved 1, a current 1 restores them and a current 0
                  // leaves them.
                  if (savedMode != null && ringerMode == savedMode.intValue()) {
                     VolumeHelper helper = RecWorkflowController.VOLUME_HELPER;
                     VolumeHelper.setStreamVolumes(audioManager, volumeTypes, false, context);
                  }
               }
            }

            // Always overwritten. After a disable, or after an enable where the mode was not 2,
            // the saved value becomes null, so a following disable restores nothing.
            originalMode.element = newMode;
            return unit;
         }
         case 2: {
            KotlinChecks.checkNotNullParameter((List) p1, "it");
            AdapterDelegate $this$adapterDelegate = (AdapterDelegate) drawerArg;
            // config.visible picks 0 to show the view or gone to hide it without keeping its
            // space.
            int visibility = ((RecItemState) $this$adapterDelegate.getItem()).config.visible ? 0 : gone;
            ((View) onItemClickArg).setVisibility(visibility);
            boolean checked = ((RecItemState) $this$adapterDelegate.getItem()).checked;
            ((CompoundButton) backArg).setChecked(checked);
            int labelRes = ((RecItemState) $this$adapterDelegate.getItem()).config.labelRes;
            String label = $this$adapterDelegate.context.getString(labelRes);
            KotlinChecks.checkNotNullExpressionValue(label, "context.getString(resId)");
            ((TextView) navDrawerArg).setText(label);
            return unit;
         }
         default: {
            KotlinChecks.checkNotNullParameter((List) p1, "it");
            AdapterDelegate $this$adapterDelegate = (AdapterDelegate) onItemClickArg;
            // Every field is read from getItem() at bind time, so the row shows the TextItem bound
            // now.
            $this$adapterDelegate.itemView.setEnabled(((TextItem) $this$adapterDelegate.getItem()).enabled);
            String title = ((TextItem) $this$adapterDelegate.getItem()).title;
            ((TextView) drawerArg).setText(title);
            String desc = ((TextItem) $this$adapterDelegate.getItem()).desc;
            TextView descView = (TextView) backArg;
            descView.setText(desc);
            // Visibility uses the text read back from the view. A two-space description is blank,
            // so the inner term is 1, 1 ^ 1 is 0, and the view gets gone; a non-blank text gives 0
            // ^ 1 = 1 and visibility 0.
            CharSequence text = descView.getText();
            // visible only when the description is not blank
            descView.setVisibility(((text != null && !StringsKt.isBlank(text) ? 0 : 1) ^ 1) != 0 ? 0 : gone);
            // A null icon clears the ImageView.
            Drawable icon = ((TextItem) $this$adapterDelegate.getItem()).icon;
            ((ImageView) navDrawerArg).setImageDrawable(icon);
            return unit;
         }
      }
   }
}
