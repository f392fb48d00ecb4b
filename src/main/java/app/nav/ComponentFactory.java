package app.nav;

/**
 * Every invoke() call builds a new object: variant 0 an ExportViewModel from the fragment and two
 * values read from its host's component, any other variant a NavViewModelHolder.
 */
public final class ComponentFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final int variant;

    public final DocumentsFragment fragment;

    public ComponentFactory(DocumentsFragment documentsFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = documentsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                DocumentsFragment documentsFragment = this.fragment;
                return new app.media.ExportViewModel(documentsFragment, documentsFragment.requireComponent().getBackupExportKey(), documentsFragment.requireComponent().getBackupMimeType());
            default:
                return new NavViewModelHolder(this.fragment);
        }
    }
}
