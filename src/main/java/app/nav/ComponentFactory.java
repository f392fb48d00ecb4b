package app.nav;

/**
 * Every b() call builds a new object: variant 0 an M4.d_2 from the fragment and two values read
 * from its p0().A, any other variant a NavViewModelHolder.
 */
public final class ComponentFactory extends X3.h_2 implements W3.a_2 {

    public final int variant;

    public final DocumentsFragment fragment;

    public ComponentFactory(DocumentsFragment documentsFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = documentsFragment;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                DocumentsFragment documentsFragment = this.fragment;
                return new M4.d_2(documentsFragment, documentsFragment.p0().A.B(), documentsFragment.p0().A.s());
            default:
                return new NavViewModelHolder(this.fragment);
        }
    }
}
