/*
 * Live values collection over an ArrayHashMap, with iteration through MapIteratorReference kind 2.
 * add and addAll always throw. clear, remove and bulk removal change the map itself, so removing a
 * value drops its whole entry.
 */
package app.mapcore;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import markers.KMappedMarker;
import valnodex.KotlinChecks;

public final class MapValues extends AbstractCollection implements Collection, KMappedMarker {
   public final ArrayHashMap map;

   public MapValues(ArrayHashMap backing) {
      super();
      KotlinChecks.checkNotNullParameter(backing, "backing");
      this.map = backing;
   }

   @Override
   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection elements) {
      KotlinChecks.checkNotNullParameter(elements, "elements");
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      // Clears the whole map, keys included.
      this.map.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsValue(element);
   }

   @Override
   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new MapIteratorReference(this.map, 2);
   }

   @Override
   public final boolean remove(Object element) {
      this.map.checkMutable();
      // Removes only the entry at the index indexOfValue returns, so duplicate values go one per
      // call. A value that is not found leaves the map untouched and returns false.
      int index = this.map.indexOfValue(element);
      boolean removed = false;
      if (index >= 0) {
         this.map.removeKeyAt(index);
         removed = true;
      }

      return removed;
   }

   @Override
   public final boolean removeAll(Collection elements) {
      KotlinChecks.checkNotNullParameter(elements, "elements");
      this.map.checkMutable();
      return super.removeAll(elements);
   }

   @Override
   public final boolean retainAll(Collection elements) {
      KotlinChecks.checkNotNullParameter(elements, "elements");
      this.map.checkMutable();
      return super.retainAll(elements);
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
