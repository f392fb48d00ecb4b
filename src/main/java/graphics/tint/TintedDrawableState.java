/*
 * Shared constant state for TintedDrawable. It holds a wrapped drawable's state plus a tint list,
 * a tint mode and a configuration mask, and makes new TintedDrawable instances that point back to
 * it.
 */
package graphics.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
   public Drawable.ConstantState delegateState;
   public ColorStateList tintList;
   public int changingConfigs;
   public PorterDuff.Mode tintMode;

   public int getChangingConfigurations() {
      Drawable.ConstantState delegateState = this.delegateState;
      // Own bits are ORed with the wrapped state's bits. With no wrapped state, only its own bits
      // count.
      return this.changingConfigs | (delegateState != null ? delegateState.getChangingConfigurations() : 0);
   }

   public Drawable newDrawable() {
      // Passes null Resources, which then reaches the wrapped state's newDrawable.
      return this.newDrawable((Resources)null);
   }

   public Drawable newDrawable(Resources res) {
      TintedDrawable drawable = new TintedDrawable();
      drawable.state = this;
      Drawable.ConstantState delegateState = this.delegateState;
      if (delegateState != null) {
         // The inner drawable is rebuilt from the wrapped state, so each new TintedDrawable gets
         // its own copy. With no wrapped state, none is set.
         drawable.setDrawable(delegateState.newDrawable(res));
      }
      TintedDrawable.prepare();
      return drawable;
   }
}
