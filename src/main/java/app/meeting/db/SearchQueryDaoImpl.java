/*
 * Keeps a history of search strings, each with a timestamp, in SearchQueryModel and exposes it
 * through CacheDao. Three shared statements delete one string, insert one with datetime('now')
 * using REPLACE, and trim the table to the five newest entries; loadAll reads the strings newest
 * first. fetchByName runs the delete statement, insertByName the insert and cleanup the trim.
 * replaceByName opens a Room transaction and runs the interface's default replaceByName body
 * inside it through addAndTrim.
 */
package app.meeting.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SearchQueryDaoImpl implements CacheDao {
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteAdapter;
    private final SharedSQLiteStatement insertAdapter;
    private final SharedSQLiteStatement trimAdapter;

    public SearchQueryDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM SearchQueryModel WHERE `query` = ?";
            }
        };
        this.insertAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // datetime('now') stores the current UTC time as text in YYYY-MM-DD HH:MM:SS form.
                // That text sorts chronologically, which the trim and loadAll ordering rely on.
                return "REPLACE INTO SearchQueryModel (`query`,`date`) VALUES (?, datetime('now'))";
            }
        };
        this.trimAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The subquery keeps the five query strings with the latest dates, and every other
                // row is deleted. With seven rows, the two oldest are removed.
                return "DELETE FROM SearchQueryModel WHERE `query` NOT IN (SELECT `query` FROM SearchQueryModel ORDER BY date DESC LIMIT 5)";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the interface's default replaceByName body with this DAO as receiver, using the
     * continuation that replaceByName passes in.
     */
    private Object addAndTrim(String str, Continuation continuation) {
        return CacheDao.DefaultImpls.replaceByName(this, str, continuation);
    }

    @Override
    public Object fetchByName(String str, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(statement);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object loadAll(Continuation continuation) {
        // The query has no arguments, so the count is 0. The cursor's row count sizes the result
        // list up front.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `query` FROM SearchQueryModel ORDER BY date DESC", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override
            public List call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL query value appears as a null entry in the list, keeping the
                        // newest-first order.
                        list.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Object replaceByName(String str, Continuation continuation) {
        // withTransaction passes its own continuation into the lambda. That continuation is handed
        // on to addAndTrim, so the default body runs inside this transaction.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> addAndTrim(str, (Continuation) transactionContinuation), continuation);
    }

    @Override
    public Object cleanup(Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = trimAdapter.acquire();
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    trimAdapter.release(statement);
                }
                return unit;
            }
        }, continuation);
    }

    @Override
    public Object insertByName(String str, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = insertAdapter.acquire();
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        // executeInsert runs the REPLACE statement. The insert and the trim are
                        // separate steps, so the table can hold more than five rows until cleanup
                        // runs.
                        statement.executeInsert();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    insertAdapter.release(statement);
                }
                return unit;
            }
        }, continuation);
    }
}
