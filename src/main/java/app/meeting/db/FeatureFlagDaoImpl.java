/*
 * Room data-access code for the FeatureFlipperModel table, whose rows hold a name, an enabled flag
 * stored as 0 or 1, and a roomId. Writes go through a shared insert-or-replace adapter or a shared
 * delete-by-roomId statement. CoroutinesRoom.execute runs each write inside an explicit begin,
 * setTransactionSuccessful, end transaction, so a thrown exception rolls the write back. Reads
 * bind a pooled RoomSQLiteQuery up front. They either run it once as a suspending call and release
 * it, or wrap it in a Flow that re-queries whenever the table is invalidated. Every String
 * argument that is null is bound as SQL NULL.
 */
package app.meeting.db;

import app.model.FeatureFlipperModel;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FeatureFlagDaoImpl implements KeyValueDao {
    private final RoomDatabase __db;
    /**
     * Compiled once per DAO and shared; acquire() hands out its statement and a matching release()
     * must follow so later callers can reuse it.
     */
    private final SharedSQLiteStatement __deleteAdapterOfFeatureFlipperModel;
    private final EntityInsertionAdapter<FeatureFlipperModel> __insertionAdapterOfFeatureFlipperModel;

    public FeatureFlagDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Fills the three placeholders in column order: name, enabled, roomId.
        this.__insertionAdapterOfFeatureFlipperModel = new EntityInsertionAdapter<FeatureFlipperModel>(roomDatabase) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that conflicts with an existing one overwrites it instead
                // of failing with a constraint error.
                return "INSERT OR REPLACE INTO `FeatureFlipperModel` (`name`,`enabled`,`roomId`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, FeatureFlipperModel featureFlipperModel) {
                if (featureFlipperModel.getName() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, featureFlipperModel.getName());
                }
                // The boolean is stored as an integer: true binds 1 and false binds 0, and readers
                // treat any nonzero value as true.
                supportSQLiteStatement.bindLong(2, featureFlipperModel.getEnabled() ? (long) 1 : 0);
                if (featureFlipperModel.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, featureFlipperModel.getRoomId());
                }
            }
        };
        this.__deleteAdapterOfFeatureFlipperModel = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM FeatureFlipperModel WHERE roomId = ?";
            }
        };
    }

    /**
     * These static accessors let the anonymous Callable classes below reach the private fields
     * through an explicit instance.
     */
    static RoomDatabase accessDb(FeatureFlagDaoImpl featureFlagDaoImpl) {
        return featureFlagDaoImpl.__db;
    }

    static EntityInsertionAdapter accessInsertionAdapter(FeatureFlagDaoImpl featureFlagDaoImpl) {
        return featureFlagDaoImpl.__insertionAdapterOfFeatureFlipperModel;
    }

    static SharedSQLiteStatement accessDeleteStatement(FeatureFlagDaoImpl featureFlagDaoImpl) {
        return featureFlagDaoImpl.__deleteAdapterOfFeatureFlipperModel;
    }

    @Override
    public Object deleteValue(final String roomId, Continuation<? super Unit> continuation) {
        // The true argument asks Room to run the callable as a write in its transaction context;
        // the method suspends until the callable finishes and yields Unit.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Binding happens on the acquired statement, so the roomId value must be bound
                // after acquire() and before execution.
                SupportSQLiteStatement acquire = FeatureFlagDaoImpl.accessDeleteStatement(FeatureFlagDaoImpl.this).acquire();
                String str = roomId;
                if (str == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str);
                }
                // The outer finally returns the statement to the shared pool even when the delete
                // throws. The inner finally ends the transaction, which rolls back unless
                // setTransactionSuccessful was reached.
                try {
                    FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this).beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this).endTransaction();
                    }
                } finally {
                    FeatureFlagDaoImpl.accessDeleteStatement(FeatureFlagDaoImpl.this).release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of all rows whose name is in the list, re-emitted after each change to
     * FeatureFlipperModel; duplicate names in the list bind twice but match the same rows.
     */
    @Override
    public Flow<List<FeatureFlipperModel>> observeValues(List<String> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM FeatureFlipperModel WHERE name IN (");
        int length = list.size();
        // For a list of three names the SQL becomes "... WHERE name IN (?,?,?)" and the query is
        // sized for three arguments, bound below in list order from index 1.
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length + 0);
        int index = 1;
        for (String str : list) {
            if (str == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, str);
            }
            index++;
        }
        // The query object is reused on every re-run of call(), so it is not released after each
        // read; finalize releases it once the callable is collected.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"FeatureFlipperModel"}, new Callable<List<FeatureFlipperModel>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<FeatureFlipperModel> call() {
                String name;
                Cursor cursor = DBUtil.query(FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this), query, false, null);
                try {
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String roomId = null;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        // Any nonzero stored value reads back as enabled.
                        boolean enabled = cursor.getInt(enabledIndex) != 0;
                        if (!cursor.isNull(roomIdIndex)) {
                            roomId = cursor.getString(roomIdIndex);
                        }
                        // An empty result yields an empty list, not null.
                        arrayList.add(new FeatureFlipperModel(name, enabled, roomId));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * The second argument fills the name placeholder and the first fills the roomId placeholder.
     * The result is true when an enabled row with that name and roomId exists.
     */
    @Override
    public Object putValue(final String str, final String str2, Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM FeatureFlipperModel WHERE name = ? AND enabled = 1 AND roomId = ?)", 2);
        if (str2 == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str2);
        }
        if (str == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Boolean bool;
                Cursor cursor = DBUtil.query(FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this), query, false, null);
                try {
                    // EXISTS yields a single row holding 0 or 1, so the null branches are reached
                    // only if the cursor comes back empty or the value is NULL.
                    if (!cursor.moveToFirst()) {
                        bool = null;
                    } else {
                        Integer num = null;
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                        if (num == null) {
                            bool = null;
                        } else {
                            boolean exists = true;
                            if (num.intValue() == 0) {
                                exists = false;
                            }
                            bool = Boolean.valueOf(exists);
                        }
                    }
                    return bool;
                } finally {
                    cursor.close();
                    // This query runs once, so the pooled query is released together with the
                    // cursor, unlike the Flow query above.
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to true when any row with this name is enabled, whatever its roomId. For example,
     * rows (x, 0, r1) and (x, 1, r2) give true for x.
     */
    @Override
    public Object getValue(final String str, Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM FeatureFlipperModel WHERE name = ? AND enabled = 1)", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Boolean bool;
                Cursor cursor = DBUtil.query(FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this), query, false, null);
                try {
                    if (!cursor.moveToFirst()) {
                        bool = null;
                    } else {
                        Integer num = null;
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                        if (num == null) {
                            bool = null;
                        } else {
                            boolean exists = true;
                            if (num.intValue() == 0) {
                                exists = false;
                            }
                            bool = Boolean.valueOf(exists);
                        }
                    }
                    return bool;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes every model in the list through the insert-or-replace adapter in one transaction.
     * Either all rows are written or none are, and a conflicting row replaces the stored one.
     */
    @Override
    public Object deleteValues(final List<FeatureFlipperModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this).beginTransaction();
                try {
                    FeatureFlagDaoImpl.accessInsertionAdapter(FeatureFlagDaoImpl.this).insert(list);
                    FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeatureFlagDaoImpl.accessDb(FeatureFlagDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reports an empty list of type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
