/*
 * Gathers twelve small list-adapter callbacks as shared singletons of one Function1, each choosing
 * its body by $id. Some read a field from an item (title, key), and some are Boolean predicates on
 * a TabItem. Others set up the view binding of an AdapterDelegate. The branch outside the ids 0 to
 * 11 used by the constants builds a PremiumViewModel from an initializer scope.
 */
package app.nav;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.appset.ComponentHolder;
import app.core.KotlinUnit;
import app.data.docs.SettingsBindingLambda;
import kotlin.jvm.functions.Function1;
import app.holders.TextHolder;
import app.match.PurchaseMatcher;
import app.state.AdapterDelegate;
import app.viewmodel.InitializerScope;
import valnodex.KotlinChecks;
import kotlin.jvm.internal.Lambda;

public final class DelegateLambda extends Lambda implements Function1 {
   public static final DelegateLambda ITEM_TITLE = new DelegateLambda(1, 0);
   public static final DelegateLambda TEXT_DELEGATE = new DelegateLambda(1, 1);
   public static final DelegateLambda ALWAYS_ENABLED = new DelegateLambda(1, 2);
   public static final DelegateLambda CAN_MOVE_UP = new DelegateLambda(1, 3);
   public static final DelegateLambda CAN_MOVE_TO_TOP = new DelegateLambda(1, 4);
   public static final DelegateLambda CAN_MOVE_DOWN = new DelegateLambda(1, 5);
   public static final DelegateLambda CAN_MOVE_TO_BOTTOM = new DelegateLambda(1, 6);
   public static final DelegateLambda IS_TAB_ITEM = new DelegateLambda(1, 7);
   public static final DelegateLambda ITEM_KEY = new DelegateLambda(1, 8);
   public static final DelegateLambda FOOTER_DELEGATE = new DelegateLambda(1, 9);
   public static final DelegateLambda EMPTY_DELEGATE = new DelegateLambda(1, 10);
   public static final DelegateLambda BLANK_DELEGATE = new DelegateLambda(1, 11);
   /**
    * Selects the branch of invoke and is fixed per instance, so a shared constant always behaves
    * the same way.
    */
   public final int $id;

   public DelegateLambda(int arity, int id) {
      super(arity);
      this.$id = id;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.$id) {
         case 0:
            // A null item throws NullPointerException when title is read, and a non-ListItem
            // throws ClassCastException.
            return ((ListItem) p1).title;
         case 1: {
            final AdapterDelegate $this$adapterDelegate = (AdapterDelegate) p1;
            KotlinChecks.checkNotNullParameter($this$adapterDelegate, "$this$adapterDelegate");
            View itemView = $this$adapterDelegate.itemView;
            if (itemView == null) {
               throw new NullPointerException("rootView");
            }
            // The row root must be a TextView. It is wrapped in TextHolder mode 5 and handed to
            // SettingsBindingLambda mode 2 through addCleanup.
            final TextHolder textHolder = new TextHolder(5, (TextView) itemView);
            $this$adapterDelegate.addCleanup(new SettingsBindingLambda(textHolder, 2, $this$adapterDelegate));
            return KotlinUnit.INSTANCE;
         }
         case 2:
            // Rejects only a null item and returns true for every TabItem.
            KotlinChecks.checkNotNullParameter((TabItem) p1, "it");
            return Boolean.TRUE;
         case 3: {
            TabItem it = (TabItem) p1;
            KotlinChecks.checkNotNullParameter(it, "it");
            // Cases 3 and 4 both return the negation of isFirst, so a first tab gives false for
            // each and any other tab gives true.
            return !it.isFirst;
         }
         case 4: {
            TabItem it = (TabItem) p1;
            KotlinChecks.checkNotNullParameter(it, "it");
            return !it.isFirst;
         }
         case 5: {
            TabItem it = (TabItem) p1;
            KotlinChecks.checkNotNullParameter(it, "it");
            // Cases 5 and 6 mirror 3 and 4 using isLast, giving false for the last tab.
            return !it.isLast;
         }
         case 6: {
            TabItem it = (TabItem) p1;
            KotlinChecks.checkNotNullParameter(it, "it");
            return !it.isLast;
         }
         case 7: {
            final AdapterDelegate $this$$receiver = (AdapterDelegate) p1;
            KotlinChecks.checkNotNullParameter($this$$receiver, "$this$$receiver");
            // Tests the item bound at call time; a null item gives false.
            return $this$$receiver.getItem() instanceof TabItem;
         }
         case 8: {
            final KeyedItem $this$callbackBy = (KeyedItem) p1;
            KotlinChecks.checkNotNullParameter($this$callbackBy, "$this$callbackBy");
            return $this$callbackBy.getKey();
         }
         case 9: {
            final AdapterDelegate $this$adapterDelegate = (AdapterDelegate) p1;
            KotlinChecks.checkNotNullParameter($this$adapterDelegate, "$this$adapterDelegate");
            View itemView = $this$adapterDelegate.itemView;
            // Unlike case 1, the root need not be the TextView: the child is looked up by id, and
            // a missing child raises NullPointerException naming the resource.
            TextView textView = (TextView) PurchaseMatcher.findChildViewById(itemView, 2131296453);
            if (textView == null) {
               String resourceName = itemView.getResources().getResourceName(2131296453);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ComponentHolder componentHolder = new ComponentHolder((LinearLayout) itemView, 4, textView);
            $this$adapterDelegate.addCleanup(new SettingsBindingLambda(componentHolder, 5, $this$adapterDelegate));
            return KotlinUnit.INSTANCE;
         }
         case 10:
            // Cases 10 and 11 only check that the receiver is non-null and bind nothing.
            KotlinChecks.checkNotNullParameter((AdapterDelegate) p1, "$this$adapterDelegate");
            return KotlinUnit.INSTANCE;
         case 11:
            KotlinChecks.checkNotNullParameter((AdapterDelegate) p1, "$this$adapterDelegate");
            return KotlinUnit.INSTANCE;
         default: {
            InitializerScope $this$initializer = (InitializerScope) p1;
            KotlinChecks.checkNotNullParameter($this$initializer, "$this$initializer");
            // The scope must hold a value for the given key, or IllegalStateException is thrown; a
            // present value must be an Application, or the cast fails.
            Object value = $this$initializer.get(androidx.lifecycle.W_2.E);
            if (value == null) {
               throw new IllegalStateException("Required value was null.".toString());
            }
            Application app = (Application) value;
            // Each call builds a new PremiumViewModel.
            return new PremiumViewModel(app);
         }
      }
   }
}
