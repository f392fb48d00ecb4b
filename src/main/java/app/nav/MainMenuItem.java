package app.nav;

/**
 * Each entry pairs a string resource id for its title with an icon resource id. Declaration order
 * is the ordinal order.
 */
public enum MainMenuItem {
   AddDoc(2131886523, 2131165367),
   BackupAndRestore(2131886326, 2131165370),
   Settings(2131886566, 2131165413);

   public final int titleRes;
   public final int iconRes;

   MainMenuItem(int titleRes, int iconRes) {
      this.titleRes = titleRes;
      this.iconRes = iconRes;
   }
}
