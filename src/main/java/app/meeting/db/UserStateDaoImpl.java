/*
 * Stores and reads user states in the UserStateModel table through Room. Every write goes through
 * one insertion adapter whose statement replaces a conflicting row. Every read shares
 * readUserState to turn a cursor row into a model, and DateConverter maps expiry between Date and
 * a long. One-shot reads and writes run as suspend calls through CoroutinesRoom.execute, while
 * observeChanges returns a Flow that re-runs its query whenever the table changes. The shared
 * statement built in the constructor deletes every row and is used only by loadPending.
 */
package app.meeting.db;

import app.model.UserStateModel;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for UserStateModel rows, keyed by stateId and name. localUpdate marks a state
 * changed on this device and not yet sent.
 */
public final class UserStateDaoImpl implements PendingChangeDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserStateModel> __insertionAdapterOfUserStateModel;
    /**
     * Reused DELETE statement. It is acquired before use and released afterwards, as loadPending
     * does, so the shared instance can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfLoadPending;
    private final DateConverter __dateConverter = new DateConverter();

    public UserStateDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfUserStateModel = new EntityInsertionAdapter<UserStateModel>(roomDatabase) {
            @Override
            protected String createQuery() {
                // A state stored again under the same stateId and name replaces the old row.
                return "INSERT OR REPLACE INTO `UserStateModel` (`stateId`,`type`,`name`,`expiry`,`valueBoolean`,`valueString`,`valueInt`,`localUpdate`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserStateModel entity) {
                // Placeholders are numbered from 1 in the column order of createQuery. stateId,
                // type and name are bound unconditionally, with no null branch.
                statement.bindString(1, entity.getStateId());
                statement.bindString(2, entity.getType());
                statement.bindString(3, entity.getName());
                // A null expiry converts to a null timestamp and is stored as SQL NULL rather than
                // as a number.
                final Long expiry = __dateConverter.toTimestamp(entity.getExpiry());
                if (expiry == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, expiry);
                }
                final Boolean valueBoolean = entity.getValueBoolean();
                if (valueBoolean == null) {
                    statement.bindNull(5);
                } else {
                    // SQLite has no boolean type, so true is stored as 1 and false as 0, and
                    // readUserState maps any non-zero value back to true.
                    statement.bindLong(5, valueBoolean ? 1 : 0);
                }
                if (entity.getValueString() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getValueString());
                }
                if (entity.getValueInt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getValueInt());
                }
                // localUpdate is a non-null flag, always stored as 1 or 0, and fetchPending
                // selects the rows holding 1.
                statement.bindLong(8, entity.getLocalUpdate() ? 1 : 0);
            }
        };
        this.__preparedStmtOfLoadPending = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so running it empties the whole table.
                return "DELETE FROM UserStateModel";
            }
        };
    }

    @Override
    public Object fetchPending(Continuation<? super List<UserStateModel>> continuation) {
        // The states changed on this device that the server has not received yet.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserStateModel WHERE localUpdate = 1", 0);
        // false runs the read outside a transaction, and the cancellation signal lets Room abort
        // the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<UserStateModel>>() {
            @Override
            public List<UserStateModel> call() {
                final Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Sized from the cursor's row count, so the list never grows while rows are
                    // added. An empty result gives an empty list, not null.
                    final List<UserStateModel> result = new ArrayList<UserStateModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(readUserState(cursor));
                    }
                    return result;
                } finally {
                    // Runs even if reading a row throws, so the cursor is closed and the one-shot
                    // query is returned to Room's pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object markSent(final List<UserStateModel> items, Continuation<? super Unit> continuation) {
        // Writes the given states back through insertAll, replacing existing rows. A state stored
        // with localUpdate false therefore no longer appears in fetchPending.
        return insertAll(items, continuation);
    }

    @Override
    public Object removeSent(final List<UserStateModel> items, Continuation<? super Unit> continuation) {
        return insertAll(items, continuation);
    }

    private Object insertAll(final List<UserStateModel> items, Continuation<? super Unit> continuation) {
        // All rows are written in one transaction, so either all of them are kept or none.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUserStateModel.insert(items);
                    // Reached only when every insert has returned. An exception skips this line,
                    // so endTransaction in the finally block rolls the writes back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the interface's default implementation inside withTransaction, so the clearing and the
     * writes commit or roll back together.
     */
    @Override
    public Object flushChanges(final List<UserStateModel> changes, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> PendingChangeDao.DefaultImpls.flushChanges(this, changes, transactionContinuation),
                continuation);
    }

    @Override
    public Flow<UserStateModel> observeChanges(String parentId, String kind) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserStateModel WHERE name = ? AND stateId = ?", 2);
        query.bindString(1, parentId);
        query.bindString(2, kind);
        // Watches the UserStateModel table. Each change to it makes the flow run call again and
        // emit what readFirst returns for the bound name and stateId.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"UserStateModel"}, new Callable<UserStateModel>() {
            @Override
            protected void finalize() {
                // The query lives as long as the flow and is released only when the callable is
                // garbage collected, because call may run many times.
                query.release();
            }

            @Override
            public UserStateModel call() {
                return readFirst(query, false);
            }
        });
    }

    @Override
    public Object deleteChange(String key, String userId, Continuation<? super UserStateModel> continuation) {
        // Looks up the first row with name equal to key and stateId equal to userId. readFirst
        // releases the query after this single run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserStateModel WHERE name = ? AND stateId = ?", 2);
        query.bindString(1, key);
        query.bindString(2, userId);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<UserStateModel>() {
            @Override
            public UserStateModel call() {
                return readFirst(query, true);
            }
        }, continuation);
    }

    @Override
    public Object removeChange(String id, Continuation<? super UserStateModel> continuation) {
        // LIMIT 1 returns at most one row among states sharing this name. With no ORDER BY, SQLite
        // decides which row comes back when several match.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserStateModel WHERE name = ? LIMIT 1", 1);
        query.bindString(1, id);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<UserStateModel>() {
            @Override
            public UserStateModel call() {
                return readFirst(query, true);
            }
        }, continuation);
    }

    @Override
    public Object loadPending(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction opens and released in the outer
                // finally, so it is returned even if the delete or the transaction fails.
                final SupportSQLiteStatement statement = __preparedStmtOfLoadPending.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfLoadPending.release(statement);
                }
            }
        }, continuation);
    }

    /** The first row of the query, or null when it has none. */
    private UserStateModel readFirst(RoomSQLiteQuery query, boolean release) {
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            return cursor.moveToFirst() ? readUserState(cursor) : null;
        } finally {
            cursor.close();
            // Queries that run once are released here. observeChanges passes false because its
            // query serves every emission.
            if (release) {
                query.release();
            }
        }
    }

    private UserStateModel readUserState(Cursor cursor) {
        // Column indexes are looked up by name on each call, so the column order of SELECT * does
        // not matter. A missing column throws an exception.
        final int stateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateId");
        final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int expiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expiry");
        final int valueBooleanIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valueBoolean");
        final int valueStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valueString");
        final int valueIntIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valueInt");
        final int localUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localUpdate");
        // isNull is checked first because getLong and getInt would turn a NULL into 0. For
        // example, a NULL valueInt stays null instead of becoming 0.
        final Date expiry = __dateConverter.toDate(cursor.isNull(expiryIndex) ? null : cursor.getLong(expiryIndex));
        final Boolean valueBoolean = cursor.isNull(valueBooleanIndex) ? null : cursor.getInt(valueBooleanIndex) != 0;
        final String valueString = cursor.isNull(valueStringIndex) ? null : cursor.getString(valueStringIndex);
        final Integer valueInt = cursor.isNull(valueIntIndex) ? null : cursor.getInt(valueIntIndex);
        return new UserStateModel(cursor.getString(stateIdIndex), cursor.getString(typeIndex), cursor.getString(nameIndex),
                expiry, valueBoolean, valueString, valueInt, cursor.getInt(localUpdateIndex) != 0);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
