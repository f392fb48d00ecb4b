/*
 * Hands the drawer view it receives through b to FocusHelper.handleDrawerOpened and does nothing
 * else.
 */
package app.ui;

import android.view.View;

import app.views.FocusHelper;

public final class DrawerAccessibilityListener extends d0.g_2 {
    @Override
    public final void b(View drawerView) {
        X3.g_2.e(drawerView, "drawerView");
        FocusHelper.handleDrawerOpened(drawerView);
    }
}
