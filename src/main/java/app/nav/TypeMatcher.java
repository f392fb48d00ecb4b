/*
 * Tests whether an adapter item belongs to one row type, chosen by $id: 0 ContentItem, 1
 * GroupItem, 2 TabItem, 3 DocsHeaderItem, 4 OptionItem, 5 DividerItem, and any other id
 * AppHeaderItem.
 */
package app.nav;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

public final class TypeMatcher extends Lambda implements Function3 {
   /**
    * Fixed per instance; every id above 5 matches AppHeaderItem.
    */
   public final int $id;

   public TypeMatcher(int arity, int id) {
      super(arity);
      this.$id = id;
   }

   @Override
   public final Object invoke(Object item, Object payloads, Object position) {
      switch (this.$id) {
         case 0: {
            List list = (List) payloads;
            // Every branch rejects a null payload list, although only item is tested; position is
            // never read.
            Intrinsics.checkNotNullParameter(list, "$noName_1");
            // A null item is never an instance, so it yields false for every id.
            return item instanceof ContentItem;
         }
         case 1: {
            List list = (List) payloads;
            Intrinsics.checkNotNullParameter(list, "$noName_1");
            return item instanceof GroupItem;
         }
         case 2: {
            List list = (List) payloads;
            Intrinsics.checkNotNullParameter(list, "$noName_1");
            return item instanceof TabItem;
         }
         case 3: {
            List list = (List) payloads;
            Intrinsics.checkNotNullParameter(list, "$noName_1");
            return item instanceof DocsHeaderItem;
         }
         case 4: {
            List list = (List) payloads;
            Intrinsics.checkNotNullParameter(list, "$noName_1");
            return item instanceof OptionItem;
         }
         case 5: {
            List list = (List) payloads;
            Intrinsics.checkNotNullParameter(list, "$noName_1");
            return item instanceof DividerItem;
         }
         default: {
            List list = (List) payloads;
            Intrinsics.checkNotNullParameter(list, "$noName_1");
            return item instanceof AppHeaderItem;
         }
      }
   }
}
