/*
 * Function object holding a document id whose result depends on kind. Kind 0 builds an
 * EditorViewModel from an initializer scope, and any other kind returns the id.
 */
package app.lifecycle;

import android.app.Application;

import androidx.lifecycle.V_2;
import androidx.lifecycle.W_2;

import kotlin.jvm.functions.Function1;
import extras.InitializerScope;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda implements Function1 {

   public final int kind;
   public final long docId;

   public ViewModelInitializer(int kind, long docId) {
      super(1);
      this.kind = kind;
      this.docId = docId;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 0: {
            InitializerScope scope = (InitializerScope)p1;
            // The value read from the scope is cast to Application below, so it must be present.
            Object applicationValue = scope.get(W_2.E);
            // A missing value throws IllegalStateException instead of building a view model
            // without an Application.
            if (applicationValue == null) {
               throw new IllegalStateException("Required value was null.");
            }
            Application application = (Application)applicationValue;
            V_2 savedState = W_2.a(scope);
            return new EditorViewModel(application, this.docId, savedState);
         }
         default:
            // Every kind but 0 ignores the argument and returns the id boxed as a Long.
            return this.docId;
      }
   }
}
