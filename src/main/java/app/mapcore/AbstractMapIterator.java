/*
 * Backs three unrelated uses that share four fields. As a map iterator, backingMap is an
 * ArrayHashMap, nextIndex the next slot, lastIndex the slot last returned and expectedModCount a
 * snapshot of the map's modCount. As a view property, backingMap holds a Class, lastIndex an API
 * level, nextIndex a tag key and expectedModCount an accessibility importance, with subclasses
 * supplying the native accessors and valuesEqual. As a buffer table, backingMap is a ByteBuffer,
 * lastIndex a base offset and expectedModCount an entry count. Each instance must stay in one
 * role, since the casts throw otherwise.
 */
package app.mapcore;

import android.os.Build;
import android.view.View;

import app.view.ViewTransformHelper;
import R.CompatDelegate;
import R.CompatDelegateAdapter;
import R.ViewCompat;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * Shared base whose fields serve map iteration, view tag properties and buffer tables alike.
 */
public abstract class AbstractMapIterator {
   public Object backingMap;
   public int expectedModCount;
   public int lastIndex;
   public int nextIndex;

   /**
    * The first construction through this constructor creates the shared
    * ViewTransformHelper.instance with argument 15, and later ones keep the existing object; the
    * int constructor skips this step.
    */
   public AbstractMapIterator() {
      super();
      if (ViewTransformHelper.instance == null) {
         ViewTransformHelper.instance = new ViewTransformHelper(15);
      }
   }

   public AbstractMapIterator(int unused) {
      super();
   }

   /**
    * Compares against the map's length field, not its size, so it is correct only once
    * advanceToNextEntry has moved nextIndex past empty slots.
    */
   public boolean hasNext() {
      return this.nextIndex < ((ArrayHashMap)this.backingMap).length;
   }

   /**
    * The modification check runs before the state check, so a map changed elsewhere throws
    * ConcurrentModificationException even if next() was never called. Afterwards lastIndex is -1,
    * so a second remove without next() throws, and expectedModCount is resynced so this iterator's
    * own removal is not later taken for a concurrent change.
    */
   public void remove() {
      this.checkForComodification();
      if (this.lastIndex == -1) {
         throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
      } else {
         ArrayHashMap map = (ArrayHashMap)this.backingMap;
         map.checkMutable();
         map.removeKeyAt(this.lastIndex);
         this.lastIndex = -1;
         this.expectedModCount = map.modCount;
      }
   }

   /**
    * Reads a signed 16-bit value at byte offset lastIndex + index and returns 0 for any index at
    * or past expectedModCount; for example, lastIndex 8 and index 2 read bytes 10 and 11.
    */
   public int shortAt(int index) {
      if (index < this.expectedModCount) {
         ByteBuffer buffer = (ByteBuffer)this.backingMap;
         int offset = this.lastIndex;
         return (int) buffer.getShort(offset + index);
      } else {
         return 0;
      }
   }

   /**
    * At or above API level lastIndex the platform path is used. Below it, the tag under key
    * nextIndex is returned only if it is an instance of the Class held in backingMap, so a missing
    * tag or one of another type gives null.
    */
   public Object getValue(View view) {
      if (Build.VERSION.SDK_INT >= this.lastIndex) {
         return this.getNativeValue(view);
      }

      Object tag = view.getTag(this.nextIndex);
      if (((Class)this.backingMap).isInstance(tag)) {
         return tag;
      }

      return null;
   }

   public void setValue(View view, Object value) {
      if (Build.VERSION.SDK_INT >= this.lastIndex) {
         this.setNativeValue(view, value);
      } else if (this.valuesEqual(this.getValue(view), value)) {
         View.AccessibilityDelegate delegate = ViewCompat.getAccessibilityDelegate(view);
         CompatDelegate compat;
         if (delegate == null) {
            compat = null;
         } else if (delegate instanceof CompatDelegateAdapter) {
            compat = ((CompatDelegateAdapter)delegate).compat;
         } else {
            compat = new CompatDelegate(delegate);
         }

         ViewCompat.setAccessibilityDelegate(view, compat == null ? new CompatDelegate() : compat);
         view.setTag(this.nextIndex, value);
         ViewCompat.setImportantForAccessibility(view, this.expectedModCount);
      }
   }

   /**
    * Moves nextIndex forward while the slot's hash is negative; a hash of zero or more counts as
    * occupied.
    */
   public void advanceToNextEntry() {
      while (true) {
         int index = this.nextIndex;
         ArrayHashMap map = (ArrayHashMap)this.backingMap;
         // Stop at the end or at the first occupied slot.
         if (index >= map.length || map.hashes[index] >= 0) {
            return;
         }

         index++;
         this.nextIndex = index;
      }
   }

   public abstract Object getNativeValue(View view);

   public abstract void setNativeValue(View view, Object value);

   public abstract boolean valuesEqual(Object first, Object second);

   public void checkForComodification() {
      if (((ArrayHashMap)this.backingMap).modCount != this.expectedModCount) {
         throw new ConcurrentModificationException();
      }
   }
}
