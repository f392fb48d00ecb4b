/*
 * View binding that keeps direct references to thirteen views of one layout plus one nested
 * binding, so callers reach them without lookups. The constructor stores every argument as given.
 * getRoot returns the ConstraintLayout passed first.
 */
package ui.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.fastscroll.FastScrollScrollView;

import ru.dravalia.writebyvoice.compose.InputView;
import ru.dravalia.writebyvoice.helper.ZoomLayout;



// Holds the views of a layout with app bars, a floating action button, an included item, an input view and a zoomable scroll area
public final class MainLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppBarLayout appBar;
    public final BottomAppBar bottomBar;
    public final FloatingActionButton fab;
    /**
     * Binding of an included sub-layout; its own views are reached through this object rather than
     * through fields here.
     */
    public final LangBarBinding included;
    public final Button firstButton;

    public final TextView statusText;
    public final Button secondButton;
    public final InputView inputView;
    public final FastScrollScrollView scrollView;
    public final MaterialToolbar toolbar;
    public final ImageView imageView;
    public final Button thirdButton;
    /**
     * A ZoomLayout, the type whose zooming flag and zoom listener are updated by the touch and
     * scale handlers in app.sync.
     */
    public final ZoomLayout zoomLayout;

    /**
     * No argument is checked for null, so a missing view shows up only when a caller uses that
     * field.
     */
    public MainLayoutBinding(
            ConstraintLayout root, AppBarLayout appBar, BottomAppBar bottomBar,
            FloatingActionButton fab, LangBarBinding included, Button firstButton,
            TextView statusText, Button secondButton, InputView inputView,
            FastScrollScrollView scrollView, MaterialToolbar toolbar, ImageView imageView,
            Button thirdButton, ZoomLayout zoomLayout
    ) {
        this.root = root;
        this.appBar = appBar;
        this.bottomBar = bottomBar;
        this.fab = fab;
        this.included = included;
        this.firstButton = firstButton;
        this.statusText = statusText;
        this.secondButton = secondButton;
        this.inputView = inputView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.thirdButton = thirdButton;
        this.zoomLayout = zoomLayout;
    }

    @Override
    public final View getRoot() {
        // Returns the constructor's root argument, which ViewBinding callers use as the layout's
        // top-level view.
        return root;
    }
}
