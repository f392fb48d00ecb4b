package valnodex;

import app.core.Function;

/**
 * A function whose arity is known at runtime.
 */
public interface FunctionBase extends Function {
   
   // Returns the arity of this function.
   public abstract int getArity();
}
