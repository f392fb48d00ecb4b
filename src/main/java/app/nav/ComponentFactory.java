package app.nav;

/**
 * Every invoke() call builds a new object: variant 0 an ExportViewModel from the fragment and two
 * values read from its host's component, any other variant the fragment's PremiumViewModel.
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
                androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder initializers = new androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder();
                initializers.addInitializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PremiumViewModel.class), values -> new PremiumViewModel(values.get(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY)));
                // Fragment 1.3.6 gives no default creation extras, so the Application is passed here.
                androidx.lifecycle.viewmodel.MutableCreationExtras extras = new androidx.lifecycle.viewmodel.MutableCreationExtras();
                extras.set(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, this.fragment.requireActivity().getApplication());
                return new androidx.lifecycle.ViewModelProvider(this.fragment.getViewModelStore(), initializers.build(), extras).get(PremiumViewModel.class);
        }
    }
}
