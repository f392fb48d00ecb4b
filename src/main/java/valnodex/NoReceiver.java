package valnodex;

/**
 * A sentinel object that indicates "no receiver" for callable reference objects that are not bound (to their receivers).
 */
public final class NoReceiver implements java.io.Serializable {
   
   /**
    * Single shared instance, so unbound references compare equal on their owner.
    */
   public static final NoReceiver INSTANCE;

   // Shared instance used as the owner of unbound references.
   static {
      INSTANCE = new NoReceiver();
   }
}
