/*
 * Value holding whether undo and redo are available, with equality and hashing over both flags.
 */
package app.lifecycle;

public final class UndoRedoState {
   public final boolean undo;
   public final boolean redo;

   public UndoRedoState(boolean undo, boolean redo) {
      this.undo = undo;
      this.redo = redo;
   }

   public String toString() {
      // The printed label is Tools followed by both flags.
      return new StringBuilder("Tools(undo=").append(this.undo)
            .append(", redo=").append(this.redo).append(')').toString();
   }

   public int hashCode() {
      // Each flag maps to 1231 for true and 1237 for false, as Boolean.hashCode does. For undo
      // true and redo false, 1231*31+1237 gives 39398.
      return (this.undo ? 1231 : 1237) * 31 + (this.redo ? 1231 : 1237);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UndoRedoState)) {
         return false;
      } else {
         UndoRedoState otherState = (UndoRedoState)other;
         if (this.undo != otherState.undo) {
            return false;
         } else {
            return this.redo == otherState.redo;
         }
      }
   }
}
