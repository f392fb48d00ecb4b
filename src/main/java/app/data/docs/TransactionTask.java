/*
 * Runs one prepared update from the DAO's update statement inside a database transaction, with the
 * stored int bound to parameter 1, and returns Unit.
 */
package app.data.docs;

import app.factory.Statement;

import core.KotlinUnit;

import roomdb.BaseDatabase;

import shared.SharedStatement;

import java.util.concurrent.Callable;

public final class TransactionTask implements Callable {

    public final HistoryDao dao;
    public final int bindValue;
    public TransactionTask(HistoryDao dao, int bindValue) {
        this.dao = dao;
        this.bindValue = bindValue;
    }

    @Override
    public final Object call() {
        HistoryDao dao = this.dao;
        SharedStatement adapter = dao.__updateAdapterOfHistoryEntity;
        BaseDatabase database = dao.__db;
        Statement statement = adapter.acquire();
        statement.bindLong(1, bindValue);
        try {
            // endTransaction commits only if setTransactionSuccessful was reached; an exception
            // from execute rolls the change back.
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the adapter even when the transaction
            // fails, so later callers can acquire it again.
            adapter.release(statement);
        }
        return KotlinUnit.INSTANCE;
    }
}
