package valnodex;

import java.io.Serializable;

/**
 * Base class for lambdas whose arity is fixed at construction.
 */
public abstract class Lambda implements FunctionBase, Serializable {

   public final int arity;

   /**
    * Constructs a new instance of {@code Lambda}
    * with the specified {@code arity}.
    * @param arity The arity of a callable.
    */
   public Lambda(int arity) {
      this.arity = arity;
   }

   /**
    * Since Lambda is a FunctionBase, TypeIntrinsics.isFunctionOfArity matches it by this value.
    */
   @Override
   public final int getArity() {
      return arity;
   }

   @Override
   public final String toString() {
      return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
   }
}
