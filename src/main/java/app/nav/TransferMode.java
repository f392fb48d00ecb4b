package app.nav;

/**
 * Each mode carries the string resource for its heading.
 */
public enum TransferMode {
    Import(R.string.import_heading),
    Export(R.string.export_heading);

    public final int resId;

    TransferMode(int resId) {
        this.resId = resId;
    }
}
