/*
 * Exposes the keys of an ArrayHashMap as a live mutable set, forwarding every query and change to
 * the backing map. EMPTY wraps ArrayHashMap.EMPTY and is shared. Bulk operations call checkMutable
 * once before handing off to the base class's per-element loop, so the mutability check happens
 * before any element is processed. Iteration uses MapIteratorReference kind 1, the kind MapView
 * also uses for keys.
 */
package app.mapcore;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import collections.AbstractMutableCollection;
import valnodex.KotlinChecks;

public final class MapBackedSet extends AbstractMutableCollection implements Serializable {
   public static final MapBackedSet EMPTY;
   public final ArrayHashMap backing;

   static {
      EMPTY = new MapBackedSet(ArrayHashMap.EMPTY);
   }

   public MapBackedSet() {
      this(new ArrayHashMap());
   }

   public MapBackedSet(ArrayHashMap backing) {
      super();
      KotlinChecks.checkNotNullParameter(backing, "backing");
      this.backing = backing;
   }

   @Override
   public final boolean add(Object element) {
      // Returns true only when addKey gives a non-negative index; a negative result reports the
      // set as unchanged.
      return this.backing.addKey(element) >= 0;
   }

   @Override
   public final boolean addAll(Collection elements) {
      KotlinChecks.checkNotNullParameter(elements, "elements");
      this.backing.checkMutable();
      return super.addAll(elements);
   }

   @Override
   public final void clear() {
      this.backing.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.backing.containsKey(element);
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
      return new MapIteratorReference(this.backing, 1);
   }

   @Override
   public final boolean remove(Object element) {
      // The check comes before the lookup, so even removing an absent element goes through
      // checkMutable.
      this.backing.checkMutable();
      int index = this.backing.indexOfKey(element);
      if (index >= 0) {
         this.backing.removeKeyAt(index);
         return index >= 0;
      } else {
         return false;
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
