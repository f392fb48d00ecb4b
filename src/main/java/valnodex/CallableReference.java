package valnodex;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;
import java.io.Serializable;

/**
 * Base for function and property references. Name, signature and owner are fixed at construction,
 * and subclasses build equals and hashCode on them.
 */
public abstract class CallableReference implements KCallable, Serializable {
    
    /**
     * The bound receiver, or {@link NoReceiver#INSTANCE} when the reference is not bound.
     */
    public final Object owner;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean adapted;
    
    /**
     * Reflection data computed on demand.
     */
    public transient KCallable reflected;
    
    /**
     * Subclasses must provide reflection data on demand.
     */
    public abstract KCallable computeReflected();
    
    /**
     * Constructor to be used by subclasses.
     * 
     * @param owner             See {@link #owner}.
     */
    public CallableReference(Object owner, Class ownerClass, String name, String signature, boolean adapted) {
       this.owner = owner;
       this.ownerClass = ownerClass;
       this.name = name;
       this.signature = signature;
       this.adapted = adapted;
    }
    
    /**
     * Returns null when ownerClass is null. Adapted references get a plain ClassReference rather
     * than the KClass from Reflection.createKotlinClass.
     */
    public final KDeclarationContainer getOwnerKotlin() {
       Class jClass = this.ownerClass;
       if (jClass == null) {
          return null;
       } else {
          return adapted ? (new kotlin.jvm.internal.ClassReference(jClass)) : kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
       }
    }
}
