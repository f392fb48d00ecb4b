/*
 * Presents one slot of an ArrayHashMap as a Map.Entry by holding the map and a slot index and
 * reading keys[index] and values[index] on every call. It therefore reflects later writes to that
 * slot instead of a snapshot. Equality and hashing follow the Map.Entry contract, so it equals any
 * entry type with an equal key and value.
 */
package app.mapcore;

import java.util.Map;

import markers.KMappedMarker;
import valnodex.KotlinChecks;

public final class HashMapEntry implements Map.Entry, KMappedMarker {
   public final ArrayHashMap map;
   public final int index;

   public HashMapEntry(ArrayHashMap map, int index) {
      super();
      KotlinChecks.checkNotNullParameter(map, "map");
      this.map = map;
      this.index = index;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)other;
         return KotlinChecks.areEqual(entry.getKey(), this.getKey())
            && KotlinChecks.areEqual(entry.getValue(), this.getValue());
      } else {
         return false;
      }
   }

   @Override
   public Object getKey() {
      return this.map.keys[this.index];
   }

   @Override
   public Object getValue() {
      Object[] values = this.map.values;
      // Throws if the map has no values array yet.
      KotlinChecks.checkNotNull(values);
      return values[this.index];
   }

   @Override
   public int hashCode() {
      // Key and value hashes are XORed, with null counting as 0. A key hashing to 5 and a value
      // hashing to 3 give 6, and equal key and value hashes give 0.
      Object k = this.getKey();
      int keyHashCode = k != null ? k.hashCode() : 0;

      int valueHashCode = 0;
      Object v = this.getValue();
      if (v != null) {
         valueHashCode = v.hashCode();
      }

      return keyHashCode ^ valueHashCode;
   }

   @Override
   public Object setValue(Object newValue) {
      ArrayHashMap backing = this.map;
      backing.checkMutable();
      Object[] values = backing.values;
      // On a map with no values array, the first setValue returns null as the old value, and the
      // other slots of the new array read as null.
      if (values == null) {
         // Values are allocated lazily with the same capacity as the keys.
         int capacity = backing.keys.length;
         if (capacity < 0) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
         }

         values = new Object[capacity];
         backing.values = values;
      }

      int i = this.index;
      Object oldValue = values[i];
      values[i] = newValue;
      return oldValue;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getKey());
      builder.append('=');
      builder.append(this.getValue());
      return builder.toString();
   }
}
