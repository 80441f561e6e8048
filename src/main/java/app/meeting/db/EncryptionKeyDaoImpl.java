/*
 * Stores and looks up byte-array values keyed by a string alias in the EncryptionKeyModel table
 * through Room. Its methods take a Continuation and hand their work to CoroutinesRoom.execute. The
 * constructor builds statement adapters bound to the given database. insertKey writes through the
 * replace-on-conflict adapter inside a transaction, and findByAlias runs a one-row query and maps
 * the row back to an AliasedData. Both methods share the single RoomDatabase held in the database
 * field.
 */
package app.meeting.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.model.AliasedData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class EncryptionKeyDaoImpl implements EncryptionKeyDao {
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityInsertionAdapter insertOrIgnoreAdapter;
    private final EntityInsertionAdapter insertionAdapter;

    public EncryptionKeyDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE means that a row conflicting on a unique key is overwritten instead of
        // failing, so insertKey acts as an upsert for that row.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `EncryptionKeyModel` (`alias`,`value`) VALUES (?,?)";
            }

            // Room calls this Object overload, which casts and forwards to the typed overload, so
            // an entity that is not an AliasedData throws ClassCastException here.
            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                bind(supportSQLiteStatement, (AliasedData) entity);
            }

            // Binds alias to placeholder 1 and value to placeholder 2, in the column order of
            // createQuery; null fields become SQL NULL instead of throwing.
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, AliasedData aliasedData) {
                if (aliasedData.getAlias() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, aliasedData.getAlias());
                }
                if (aliasedData.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindBlob(2, aliasedData.getValue());
                }
            }
        };
        this.insertOrIgnoreAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `EncryptionKeyModel` (`alias`,`value`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                bind(supportSQLiteStatement, (AliasedData) entity);
            }

            protected void bind(SupportSQLiteStatement supportSQLiteStatement, AliasedData aliasedData) {
                if (aliasedData.getAlias() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, aliasedData.getAlias());
                }
                if (aliasedData.getValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindBlob(2, aliasedData.getValue());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `EncryptionKeyModel` WHERE `alias` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                AliasedData.class.cast(entity);
                bindKey(supportSQLiteStatement, null);
            }

            protected void bindKey(SupportSQLiteStatement supportSQLiteStatement, AliasedData aliasedKey) {
                throw null;
            }
        };
    }

    /**
     * The list is empty because both columns bind directly as a string and a blob, with no type
     * converter in between.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object findByAlias(String str, Continuation continuation) {
        // The query is acquired and bound on the caller's thread before execute runs. It is
        // released in the callable's finally block, and LIMIT 1 keeps at most one row even if
        // several share the alias.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM EncryptionKeyModel WHERE alias = ? LIMIT 1", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // The false argument means no wrapping transaction is opened, since this is a single read.
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override
            public AliasedData call() {
                AliasedData aliasedData = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // getColumnIndexOrThrow fails with an exception if the result lacks the alias
                    // or value column, instead of reading from a wrong index.
                    int aliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // When no row matches, moveToFirst returns false and the method yields null. A
                    // matching row is copied into a new AliasedData, with NULL columns read back
                    // as null.
                    if (cursor.moveToFirst()) {
                        String alias = cursor.isNull(aliasIndex) ? null : cursor.getString(aliasIndex);
                        byte[] value = cursor.isNull(valueIndex) ? null : cursor.getBlob(valueIndex);
                        aliasedData = new AliasedData(alias, value);
                    }
                } finally {
                    // Closing the cursor and releasing the pooled query happen even if reading
                    // throws, so the query object returns to the pool on every path.
                    cursor.close();
                    query.release();
                }
                return aliasedData;
            }
        }, continuation);
    }

    @Override
    public Object insertKey(AliasedData aliasedData, Continuation continuation) {
        // The true flag asks Room to treat this as a transactional write. The explicit begin,
        // mark-successful and end sequence commits only when insert returns normally, and
        // endTransaction in finally rolls back on an exception.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(aliasedData);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
