/*
 * Acts as the entries view (type 0) or the keys view of an ArrayHashMap, branching on type in each
 * method; both are live and write through to the map. Neither view accepts additions. For entries,
 * membership and removal match key and value together, while the keys view matches keys alone.
 * Iteration uses MapIteratorReference kind 0 for entries and kind 1 for keys, and bulk removal
 * checks mutability once before the base class loop.
 */
package app.mapcore;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import collections.AbstractMutableCollection;
import valnodex.KotlinChecks;

/**
 * Entries view when type is 0, keys view otherwise.
 */
public final class MapView extends AbstractMutableCollection {
   public final int type;
   public final ArrayHashMap backing;

   public MapView(ArrayHashMap backing, int type) {
      super();
      this.type = type;
      KotlinChecks.checkNotNullParameter(backing, "backing");
      this.backing = backing;
   }

   @Override
   public final boolean add(Object element) {
      switch (this.type) {
         case 0:
            // The entries branch casts to Map.Entry and null-checks before refusing, so a
            // non-entry throws ClassCastException instead of UnsupportedOperationException; both
            // branches always throw.
            KotlinChecks.checkNotNullParameter((Map.Entry)element, "element");
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final boolean addAll(Collection elements) {
      KotlinChecks.checkNotNullParameter(elements, "elements");
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.backing.clear();
   }

   @Override
   public final boolean contains(Object element) {
      switch (this.type) {
         case 0:
            // An object that is not a Map.Entry is reported as absent instead of causing a cast
            // error.
            if (!(element instanceof Map.Entry)) {
               return false;
            }
            Map.Entry entry = (Map.Entry)element;
            KotlinChecks.checkNotNullParameter(entry, "element");
            return this.backing.containsEntry(entry);
         default:
            return this.backing.containsKey(element);
      }
   }

   @Override
   public boolean containsAll(Collection elements) {
      switch (this.type) {
         case 0:
            KotlinChecks.checkNotNullParameter(elements, "elements");
            // The entries view checks the whole collection through containsAllEntries in one call.
            return this.backing.containsAllEntries(elements);
         default:
            return super.containsAll(elements);
      }
   }

   @Override
   public final int getSize() {
      return this.backing.size;
   }

   @Override
   public final boolean isEmpty() {
      return this.backing.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      switch (this.type) {
         case 0:
            return new MapIteratorReference(this.backing, 0);
         default:
            return new MapIteratorReference(this.backing, 1);
      }
   }

   @Override
   public final boolean remove(Object element) {
      // An entry is removed only if its key is present and the stored value equals the entry's
      // value. With a=1 in the map, removing a=2 leaves it and returns false, while removing a=1
      // removes it.
      switch (this.type) {
         case 0:
            {
               boolean removed = false;
               if (element instanceof Map.Entry) {
                  Map.Entry entry = (Map.Entry)element;
                  KotlinChecks.checkNotNullParameter(entry, "element");
                  this.backing.checkMutable();
                  int index = this.backing.indexOfKey(entry.getKey());
                  if (index >= 0) {
                     Object[] values = this.backing.values;
                     KotlinChecks.checkNotNull(values);
                     if (KotlinChecks.areEqual(values[index], entry.getValue())) {
                        this.backing.removeKeyAt(index);
                        removed = true;
                     }
                  }
               }
               return removed;
            }
         default:
            {
               // The keys view behaves like removing that key from the map.
               this.backing.checkMutable();
               int index = this.backing.indexOfKey(element);
               if (index >= 0) {
                  this.backing.removeKeyAt(index);
                  return index >= 0;
               } else {
                  return false;
               }
            }
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      KotlinChecks.checkNotNullParameter(elements, "elements");
      this.backing.checkMutable();
      return super.removeAll(elements);
   }

   @Override
   public final boolean retainAll(Collection elements) {
      KotlinChecks.checkNotNullParameter(elements, "elements");
      this.backing.checkMutable();
      return super.retainAll(elements);
   }
}
