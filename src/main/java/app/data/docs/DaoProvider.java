package app.data.docs;

import ru.dravalia.writebyvoice.data.Db_Impl;

/**
 * Each b() call builds a new DAO over the same Db_Impl; nothing is cached.
 */
public final class DaoProvider extends X3.h_2 implements W3.a_2 {
    public final int kind;
    public final Db_Impl db;

    public DaoProvider(Db_Impl db, int kind) {
        super(0);
        this.kind = kind;
        this.db = db;
    }

    // kind 0 creates the docs DAO, any other kind the history DAO
    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                return new DocDao(this.db);
            default:
                return new HistoryDao(this.db);
        }
    }
}
