/*
 * Value pair of editor text and selection index, equal only when both fields match.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class InputInfo {
   public final String text;
   public final int selection;

   public InputInfo(String text, int selection) {
      this.text = text;
      this.selection = selection;
   }

   public String toString() {
      return "InputInfo(text=" + this.text + ", selection=" + this.selection + ')';
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InputInfo)) {
         return false;
      } else {
         InputInfo otherInfo = (InputInfo)other;
         // areEqual compares the texts with equals and counts two nulls as equal.
         if (!Intrinsics.areEqual(this.text, otherInfo.text)) {
            return false;
         } else {
            return this.selection == otherInfo.selection;
         }
      }
   }

   @Override
   public int hashCode() {
      // The text hash is multiplied by 31 and the selection added. For example, a text hash of 10
      // and selection 3 give 313.
      return this.text.hashCode() * 31 + this.selection;
   }
}
