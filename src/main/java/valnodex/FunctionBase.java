package valnodex;


/**
 * A function whose arity is known at runtime.
 */
public interface FunctionBase extends kotlin.jvm.internal.FunctionBase<Object> {
   
   // Returns the arity of this function.
   public abstract int getArity();
}
