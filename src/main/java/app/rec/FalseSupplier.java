package app.rec;

/**
 * Supplier that always returns Boolean.FALSE; use the shared INSTANCE.
 */
public final class FalseSupplier extends X3.h_2 implements W3.a_2 {
    public static final FalseSupplier INSTANCE = new FalseSupplier(0);

    @Override
    public final Object b() {
        return Boolean.FALSE;
    }

    public FalseSupplier(int i) {
        super(i);
    }
}
