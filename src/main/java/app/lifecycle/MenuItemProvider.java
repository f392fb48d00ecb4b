package app.lifecycle;

import android.content.Context;
import android.view.Gravity;

import androidx.lifecycle.Lifecycle;

import ru.dravalia.writebyvoice.R;
import app.host.HostState;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 is undo and 1 is redo, both returning Unit. Indexes 2 to 6 would return a menu item (they
 * wait in a comment below). Any other index builds the overflow popup.
 */
public final class MenuItemProvider extends Lambda implements Function0 {
    public MenuItemProvider(AdSession holder, int index) {
        super(0);
        this.index = index;
        this.holder = holder;
    }

    public final int index;

    public final AdSession holder;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                ((HostState) this.holder.host).undo();
                return Unit.INSTANCE;
            }
            case 1: {
                ((HostState) this.holder.host).redo();
                return Unit.INSTANCE;
            }
            /* The read-aloud player's menu items wait for its menu holder (the read-aloud job):
            case 2:
                // Looked up on every call; Menu.findItem returns null if the item is missing.
                return this.holder.getMenuHolder().menu.findItem(R.id.rewind);
            case 3:
                return this.holder.getMenuHolder().menu.findItem(R.id.forward);
            case 4:
                return this.holder.getMenuHolder().menu.findItem(R.id.playPause);
            case 5:
                return this.holder.getMenuHolder().menu.findItem(R.id.skipBack);
            case 6:
                return this.holder.getMenuHolder().menu.findItem(R.id.skipForward);
            */
        }

        // A new popup and a new lifecycle observer are created on each invocation.
        Context context;
        AdSession outer;
        PopupMenu menu = new PopupMenu(context = (outer = this.holder).binding.getRoot().getContext(), outer.binding.firstButton, Gravity.START, 0, R.style.ComposePopupMenu);
        new SupportMenuInflater(context).inflate(R.menu.compose_popup, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupItemClickListener(outer));
        /* Icons in the popup wait for a PopupMenu with setForceShowIcon (appcompat 1.3.1 has none):
        MenuPopupController menuPopup = menu.helper;
        menuPopup.forceShowIcon = true;
        MenuPopupView menuPopup2 = menuPopup.popup;
        if (menuPopup2 != null) {
            // The popup view may not exist yet, so the flag is also set on the controller for
            // later creation.
            menuPopup2.setForceShowIcon(true);
        }
        */
        LifecycleCallbacks lifecycleAdapter = new LifecycleCallbacks(0, menu);
        outer.owner.addObserver(lifecycleAdapter);
        return menu;
    }
}
