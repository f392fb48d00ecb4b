/*
 * Layout parameters for children of a CoordinatorLayout: besides margins they carry gravity, an
 * anchor with its own gravity, a keyline, inset-edge settings and an optional Behavior. The XML
 * constructor reads these from styled attributes and can instantiate the Behavior class named
 * there by reflection, caching constructors per thread, while the other constructors start from
 * defaults. setBehavior keeps attach and detach callbacks paired whenever the behavior is swapped.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import styles.CoordinatorStyleable;

import util.TextHelpers;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
        public Behavior behavior;
        public boolean didBlockInteraction;
        public boolean didAfterNestedScroll;
        public int gravity;
        public int anchorGravityMode;
        public boolean isAnchored;
        public View anchorView;
        public View dodgeView;
        public boolean behaviorResolved;
        public int keyline;
        public int anchorId;
        public int insetEdgeMode;
        public int dodgeInsetEdges;
        /**
         * Every constructor allocates it, so it is never null.
         */
        public final Rect insetsRect;
        /**
         * Becomes true when the XML declares a behavior attribute or when setBehavior is called,
         * even if the resulting behavior is null.
         */
        public boolean hasBehavior = false;
        public int insetOffsetX;
        public int insetOffsetY;


        public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
                super(context, attributeSet);
                // A value of -1 marks keyline and anchorId as unset, and the attribute reads below
                // fall back to the same defaults.
                this.gravity = 0;
                this.anchorGravityMode = 0;
                this.keyline = -1;
                this.anchorId = -1;
                this.insetEdgeMode = 0;
                this.dodgeInsetEdges = 0;
                this.insetsRect = new Rect();
                // Positions in CoordinatorStyleable.LAYOUT map to the fields as read below; the
                // behavior class name is at index 3.
                TypedArray array = context.obtainStyledAttributes(attributeSet, CoordinatorStyleable.LAYOUT);
                this.gravity = array.getInteger(0, 0);
                this.anchorId = array.getResourceId(1, -1);
                this.anchorGravityMode = array.getInteger(2, 0);
                this.keyline = array.getInteger(6, -1);
                this.insetEdgeMode = array.getInt(5, 0);
                this.dodgeInsetEdges = array.getInt(4, 0);
                this.hasBehavior = array.hasValue(3);
                Behavior behavior;
                if (this.hasBehavior) {
                        String name = array.getString(3);
                        String defaultPackage = CoordinatorLayout.T;
                        // An empty name leaves behavior null even though hasBehavior stays true.
                        if (TextUtils.isEmpty(name)) {
                                behavior = null;
                        } else {
                                // A name starting with '.' is relative to the app package; a name without '.' to the default package
                                if (name.startsWith(".")) {
                                        // Example: with app package a.b, the name .MyBehavior
                                        // becomes a.b.MyBehavior; a plain MyBehavior gets the
                                        // default package prefix only when that prefix is
                                        // non-empty.
                                        name = context.getPackageName() + name;
                                } else if (name.indexOf(46) < 0) {
                                        String packagePrefix = CoordinatorLayout.T;
                                        if (!TextUtils.isEmpty(packagePrefix)) {
                                                name = packagePrefix + "." + name;
                                        }
                                }
                                try {
                                        // Constructors are cached in a per-thread map keyed by the
                                        // resolved name, so inflating the same behavior again
                                        // skips the reflection lookup; each thread creates its map
                                        // on first use.
                                        ThreadLocal local = CoordinatorLayout.V;
                                        Map map = (Map) local.get();
                                        if (map == null) {
                                                map = new HashMap<>();
                                                local.set(map);
                                        }
                                        Constructor constructor = (Constructor) map.get(name);
                                        if (constructor == null) {
                                                // The class is loaded through the context's class
                                                // loader without initializing it, and its
                                                // constructor must match the parameter types in
                                                // CoordinatorLayout.U, because it is then called
                                                // with the context and the attribute set.
                                                constructor = Class.forName(name, false, context.getClassLoader())
                                                        .getConstructor(CoordinatorLayout.U);
                                                constructor.setAccessible(true);
                                                map.put(name, constructor);
                                        }
                                        behavior = (Behavior) constructor.newInstance(context, attributeSet);
                                } catch (Exception e) {
                                        // Any reflection failure, such as a missing class or
                                        // constructor, is rethrown as a RuntimeException that
                                        // names the class.
                                        throw new RuntimeException(TextHelpers.concat("Could not inflate Behavior subclass ", name), e);
                                }
                        }
                } else {
                        behavior = null;
                }

                this.behavior = behavior;
                array.recycle();
                behavior = this.behavior;
                if (behavior != null) {
                        // The behavior is notified only after it is stored and every attribute has
                        // been read, so it sees the finished parameters.
                        behavior.onAttachedToLayoutParams(this);
                }
        }

        public CoordinatorLayoutParams() {
                super(-2, -2);
                this.gravity = 0;
                this.anchorGravityMode = 0;
                this.keyline = -1;
                this.anchorId = -1;
                this.insetEdgeMode = 0;
                this.dodgeInsetEdges = 0;
                this.insetsRect = new Rect();
        }

        public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
                // Only the base size and margins come from the source; the coordinator-specific
                // fields restart at their defaults and behavior stays null.
                super(marginLayoutParams);
                this.gravity = 0;
                this.anchorGravityMode = 0;
                this.keyline = -1;
                this.anchorId = -1;
                this.insetEdgeMode = 0;
                this.dodgeInsetEdges = 0;
                this.insetsRect = new Rect();
        }

        public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
                // Even when the source is another CoordinatorLayoutParams, its gravity, anchor,
                // keyline, inset settings and behavior are not copied.
                super(coordinatorLayoutParams);
                this.gravity = 0;
                this.anchorGravityMode = 0;
                this.keyline = -1;
                this.anchorId = -1;
                this.insetEdgeMode = 0;
                this.dodgeInsetEdges = 0;
                this.insetsRect = new Rect();
        }

        public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
                super(layoutParams);
                this.gravity = 0;
                this.anchorGravityMode = 0;
                this.keyline = -1;
                this.anchorId = -1;
                this.insetEdgeMode = 0;
                this.dodgeInsetEdges = 0;
                this.insetsRect = new Rect();
        }

        /**
         * Event type 0 returns didBlockInteraction, 1 returns didAfterNestedScroll, and any other
         * value returns false.
         */
        public final boolean isBlockingEvent(int n) {
                if (n != 0) {
                        if (n != 1) {
                                return false;
                        }
                        return this.didAfterNestedScroll;
                } else {
                        return this.didBlockInteraction;
                }
        }

        public final void setBehavior(Behavior behavior) {
                Behavior behavior2 = this.behavior;
                // Passing the current instance again does nothing, so no detach and attach pair
                // fires. Otherwise the old behavior is detached before the new one is attached,
                // and hasBehavior becomes true even when null is passed.
                if (behavior2 != behavior) {
                        if (behavior2 != null) {
                                behavior2.onDetachedFromLayoutParams();
                        }
                        this.behavior = behavior;
                        this.hasBehavior = true;
                        if (behavior != null) {
                                behavior.onAttachedToLayoutParams(this);
                        }
                }
        }
}
