/*
 * Resolves theme-attribute colors into ColorStateLists and loads drawables. Below API 22, gradient
 * drawables are tinted with the attribute's resolved color list. getTintedDrawable relies on
 * resolveAttrColorStateList for that color list.
 */
package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import app.compat.CompatHelper;
import graphics.DrawableWrapping;
import resources.DrawableResources;

public abstract class TintResources {

    public static ColorStateList resolveAttrColorStateList(Context mContext, int attr) {
        TypedArray attributes = mContext.obtainStyledAttributes(new int[]{attr});
        try {
            // A nonzero resource id means the attribute references a color resource, loaded
            // through the compat helper. Otherwise the value is read inline from the attribute.
            int attrResId = attributes.getResourceId(0, 0);
            if (attrResId != 0) {
                return CompatHelper.getColorStateListCompat(mContext, attrResId);
            } else return attributes.getColorStateList(0);
        } finally {
            // Recycling in finally releases the TypedArray even when resolution throws.
            attributes.recycle();
        }
    }

    public static final DrawableManager drawableManager = new DrawableManager();

    public static Drawable getTintedDrawable(int resId, int attr, Context context) {
        Drawable drawable = DrawableResources.getDrawable(context, resId);
        // Below API 22, gradient drawables are wrapped and tinted explicitly
        if (Build.VERSION.SDK_INT < 22 && (drawable instanceof GradientDrawable)) {
            drawable = DrawableWrapping.wrap(drawable);
            drawable.setTintList(resolveAttrColorStateList(context, attr));
        }
        return drawable;
    }
}
