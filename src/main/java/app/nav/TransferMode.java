/*
 * Import and export directions, each with its heading string resource.
 */
package app.nav;

import ru.dravalia.writebyvoice.R;

public enum TransferMode {
    Import(R.string.import_heading),
    Export(R.string.export_heading);

    public final int resId;

    TransferMode(int resId) {
        this.resId = resId;
    }
}
