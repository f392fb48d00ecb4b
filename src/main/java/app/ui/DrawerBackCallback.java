/*
 * Back-press callback that closes the drawer at the stored gravity; it is constructed disabled, so
 * it handles back presses only after something enables it.
 */
package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerBackCallback extends androidx.activity.OnBackPressedCallback {

    public final DrawerLayout drawer;
    public final int gravity;

    public DrawerBackCallback(DrawerLayout drawerLayout, int i) {
        super(false);
        this.drawer = drawerLayout;
        this.gravity = i;
    }

    @Override
    public final void handleOnBackPressed() {
        this.drawer.closeDrawer(this.gravity);
    }
}
