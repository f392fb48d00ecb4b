/*
 * Shows a rename dialog whose single text field is prefilled from the initTitle argument, and
 * hands the field to the positive-button listener. docId and initTitle are read through argument
 * delegates built in the constructor from the static property array. onCreateDialog inflates the
 * layout, fills the field once, and builds the dialog with MaterialAlertDialogBuilder so the
 * keyboard opens with it.
 */
package app.nav;

import ru.dravalia.writebyvoice.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.args.ArgumentDelegateProvider;
import app.argsupport.FragmentArgs;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.reflect.KProperty;
import app.values.ArgumentValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DocTitleDialogFragment extends DialogFragment {
   /**
    * Index 0 is docId and index 1 is initTitle; both the constructor and onCreateDialog index this
    * array, so reordering it swaps the two arguments.
    */
   public static final KProperty[] properties;
   public final Lazy viewModelLazy;
   public final ArgumentValue docIdArg;
   public final ArgumentValue initTitleArg;

   static {
        PropertyReference1Impl docIdProp = new PropertyReference1Impl(
                DocTitleDialogFragment.class, "docId", "getDocId()J", 0
        );
        PropertyReference1Impl initTitleProp = new PropertyReference1Impl(
                DocTitleDialogFragment.class, "initTitle", "getInitTitle()Ljava/lang/String;", 0
        );
        properties = new KProperty[]{docIdProp, initTitleProp};
    }

   public DocTitleDialogFragment() {
      viewModelLazy = ComponentLazyKt.componentLazy(this);
      ArgumentDelegateProvider docIdProvider = FragmentArgs.argument(this, null, 3);
      KProperty[] props = properties;
      docIdArg = docIdProvider.provideDelegate(this, props[0]);
      initTitleArg = FragmentArgs.argument(this, null, 3).provideDelegate(this, props[1]);
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      View view = getLayoutInflater().inflate(R.layout.doc_title_dialog, null, false);
      View input = ViewBindings.findChildViewById(view, R.id.doc_title_input);
      // A missing input view throws NullPointerException naming the resource, so a layout mismatch
      // shows up when the dialog is created.
      if (input == null) {
         String resourceName = view.getResources().getResourceName(R.id.doc_title_input);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      FrameLayout layout = (FrameLayout) view;
      TextInputEditText text = (TextInputEditText) input;
      Intrinsics.checkNotNullExpressionValue(text, "docTitleInput");
      // Fills the field only on first creation. With a saved bundle the field is left as restored,
      // so the initial title does not overwrite the user's edit.
      if (bundle == null) {
         KProperty property = properties[1];
         String initTitle = (String) initTitleArg.getValue(this, property);
         text.setText(initTitle);
         // Places the cursor after the last character, for example at index 5 for a five-letter
         // title.
         text.setSelection(initTitle.length());
         text.requestFocus();
      }
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
      builder.setView(layout);
      builder.setTitle(R.string.doc_rename);
      builder.setNegativeButton(R.string.cancel_button, new DialogButtonListener(this, 2));
      builder.setPositiveButton(R.string.doc_rename, new DialogClickListener2(this, text, 1));
      Dialog dialog = builder.create();
      // A tap outside the dialog does not close it.
      dialog.setCanceledOnTouchOutside(false);
      Window window = dialog.getWindow();
      if (window != null) {
         // Asks for the soft keyboard to be visible when the window opens, and pans the window
         // instead of resizing it.
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      }
      return dialog;
   }
}
