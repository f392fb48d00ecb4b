/*
 * Three main-menu entries, each pairing a string resource for the title with a drawable resource
 * for the icon; their declaration order fixes their ordinals.
 */
package app.nav;

import ru.dravalia.writebyvoice.R;

public enum MainMenuItem {
   AddDoc(R.string.add_document, R.drawable.ic_add_document),
   BackupAndRestore(R.string.backup_and_restore, R.drawable.ic_backup_restore),
   Settings(R.string.settings, R.drawable.ic_settings);

   public final int titleRes;
   public final int iconRes;

   MainMenuItem(int titleRes, int iconRes) {
      this.titleRes = titleRes;
      this.iconRes = iconRes;
   }
}
