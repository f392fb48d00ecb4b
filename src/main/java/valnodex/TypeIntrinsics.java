/*
 * Runtime checks that an object is a function of a given arity. checkFunctionType lets null
 * through, tests other objects with isFunctionOfArity and reports a mismatch through
 * throwClassCastException. isFunctionOfArity reads the arity from FunctionBase, or otherwise
 * infers it from the functional interface the object implements.
 */
package valnodex;

import app.core.Function;
import app.functional.Action0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import app.rec.EightArgFunction;
import app.rec.SevenArgFunction;
import app.settings.SettingsListLoader;
import com.google.android.gms.internal.measurement.B0_2;

public abstract class TypeIntrinsics {
   
   /**
    * @throws ClassCastException if {@code obj} is not a function of the given arity
    */
   public static void checkFunctionType(int arity, Object obj) {
      // A null object passes. For example, checkFunctionType(2, null) returns quietly, while a
      // Function1 checked for arity 2 throws naming kotlin.jvm.functions.Function2.
      if (obj != null && !isFunctionOfArity(arity, obj))
         throwClassCastException(obj, "kotlin.jvm.functions.Function" + arity);
   }
   
   public static boolean isFunctionOfArity(int arity, Object obj) {
      // Objects that do not implement app.core.Function give false for any arity, even if they
      // implement one of the interfaces below.
      if( obj instanceof Function ) {
         final int instArity;
         // A declared arity takes priority over whatever interfaces the object implements.
         if(obj instanceof FunctionBase) instArity = ((FunctionBase)obj).getArity();
         else {
            // Other Function types are matched by interface, and the first match wins. For
            // example, a Function1 gives 1, and an unlisted type gives -1.
            if(obj instanceof Action0) instArity = 0; else
            if(obj instanceof Function1) instArity = 1; else
            if(obj instanceof Function2) instArity = 2; else
            if(obj instanceof Function3) instArity = 3; else
            if(obj instanceof Function4) instArity = 4; else
            if(obj instanceof SevenArgFunction) instArity = 7; else
            if(obj instanceof EightArgFunction) instArity = 8; else
            if(obj instanceof SettingsListLoader) instArity = 11; else
               instArity = -1; // unknown arity
         }
         // An unknown type yields -1, which matches no nonnegative arity.
         return instArity == arity;
      }
      else return false;
   }
   
   /**
    * @throws ClassCastException always
    */
   public static void throwClassCastException(Object instance, String expectedType) {
      // A null instance is reported with the text "null".
      String instanceClassName = instance == null ? "null" : instance.getClass().getName();
      // B0_2.l assembles the message from the class name, " cannot be cast to " and the expected
      // type.
      ClassCastException ex = new java.lang.ClassCastException( B0_2.l(instanceClassName, " cannot be cast to ", expectedType) );
      // The stack trace is sanitized against this class's name before the exception is thrown.
      KotlinChecks.sanitizeStackTrace(ex, TypeIntrinsics.class.getName());
      throw ex;
   }
}
