/*
 * Room data-access code for two tables. One is SetupDataModel, whose reads all target the row with
 * id 'default_setup'. The other is UserBooleanPreferenceModel, which maps a key to a boolean.
 * Writes use insert-or-replace adapters run inside explicit transactions through
 * CoroutinesRoom.execute. One-shot reads bind a pooled query, map the first cursor row and release
 * the query, while observeSettings returns a Flow that re-reads the row whenever SetupDataModel
 * changes. The joinedAt date passes through one shared DateConverter in both directions and is
 * stored as a nullable long. saveOrDefault runs the interface's default body inside Room's
 * withTransaction.
 */
package app.meeting.db;

import app.model.SetupDataModel;
import app.model.UserBooleanPreferenceModel;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.database.Cursor;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converter.DateConverter;

public final class SetupDaoImpl implements SettingsDao {
    /**
     * One instance is shared by the insert adapter and both row mappers, so Date to long
     * conversion is identical on write and read.
     */
    private final DateConverter __dateConverter = new DateConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserBooleanPreferenceModel> __insertionAdapterOfUserBooleanPreferenceModel;
    private final EntityInsertionAdapter<SetupDataModel> __insertionAdapterOfSetupDataModel;

    public SetupDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds the seven columns in the order listed in the INSERT: id, email, phone, joinedAt,
        // userId, authState, elnoLorToken.
        this.__insertionAdapterOfSetupDataModel = new EntityInsertionAdapter<SetupDataModel>(roomDatabase) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, saving a row whose id already exists overwrites the stored row
                // instead of failing.
                return "INSERT OR REPLACE INTO `SetupDataModel` (`id`,`email`,`phone`,`joinedAt`,`userId`,`authState`,`elnoLorToken`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, SetupDataModel setupDataModel) {
                if (setupDataModel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, setupDataModel.getId());
                }
                if (setupDataModel.getEmail() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, setupDataModel.getEmail());
                }
                if (setupDataModel.getPhone() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, setupDataModel.getPhone());
                }
                // The date is converted before binding; a null Long from the converter binds NULL,
                // otherwise its long value is stored.
                Long joinedAtTimestamp = SetupDaoImpl.accessDateConverter(SetupDaoImpl.this).toTimestamp(setupDataModel.getJoinedAt());
                if (joinedAtTimestamp == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, joinedAtTimestamp.longValue());
                }
                if (setupDataModel.getUserId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, setupDataModel.getUserId());
                }
                if (setupDataModel.getAuthState() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, setupDataModel.getAuthState());
                }
                if (setupDataModel.getElnoLorToken() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, setupDataModel.getElnoLorToken());
                }
            }
        };
        this.__insertionAdapterOfUserBooleanPreferenceModel = new EntityInsertionAdapter<UserBooleanPreferenceModel>(roomDatabase) {
            @Override
            protected String createQuery() {
                // Each key holds one boolean, and writing an existing key replaces its value
                // rather than raising a conflict.
                return "INSERT OR REPLACE INTO `UserBooleanPreferenceModel` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, UserBooleanPreferenceModel userBooleanPreferenceModel) {
                if (userBooleanPreferenceModel.getKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userBooleanPreferenceModel.getKey());
                }
                // Stored as 1 for true and 0 for false; findSettingByKey maps any nonzero value
                // back to true.
                supportSQLiteStatement.bindLong(2, userBooleanPreferenceModel.getValue() ? (long) 1 : 0);
            }
        };
    }

    /**
     * Reaches the interface's default saveOrDefault body. saveOrDefault is overridden
     * below, so calling it from inside the transaction would re-enter the wrapper and recurse.
     */
    public static Object invokeDefaultTransaction(SetupDaoImpl setupDaoImpl, Function2 block, Continuation continuation) {
        return setupDaoImpl.defaultTransaction(block, continuation);
    }

    /**
     * These static accessors let the anonymous Callable and adapter classes reach the private
     * fields through an explicit instance.
     */
    static DateConverter accessDateConverter(SetupDaoImpl setupDaoImpl) {
        return setupDaoImpl.__dateConverter;
    }

    static RoomDatabase accessDb(SetupDaoImpl setupDaoImpl) {
        return setupDaoImpl.__db;
    }

    static EntityInsertionAdapter accessSetupAdapter(SetupDaoImpl setupDaoImpl) {
        return setupDaoImpl.__insertionAdapterOfSetupDataModel;
    }

    static EntityInsertionAdapter accessPreferenceAdapter(SetupDaoImpl setupDaoImpl) {
        return setupDaoImpl.__insertionAdapterOfUserBooleanPreferenceModel;
    }

    /**
     * Calls into the interface's default body held in the Kotlin DefaultImpls holder, passing this
     * DAO as the receiver.
     */
    private Object defaultTransaction(Function2 block, Continuation continuation) {
        return SettingsDao.DefaultImpls.saveOrDefault(this, block, continuation);
    }

    /**
     * Resolves to the preference stored under the key, or null when the key has no row.
     */
    @Override
    public Object findSettingByKey(String str, Continuation<? super UserBooleanPreferenceModel> continuation) {
        // The column name is quoted so SQLite reads it as an identifier rather than the keyword
        // KEY.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserBooleanPreferenceModel WHERE \"key\" = ? LIMIT 1", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<UserBooleanPreferenceModel>() {
            @Override
            public UserBooleanPreferenceModel call() {
                UserBooleanPreferenceModel userBooleanPreferenceModel;
                Cursor cursor = DBUtil.query(SetupDaoImpl.accessDb(SetupDaoImpl.this), query, false, null);
                try {
                    // Column indexes are looked up by name, so the mapping does not depend on the
                    // column order the table uses.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    if (cursor.moveToFirst()) {
                        String key = null;
                        if (!cursor.isNull(keyIndex)) {
                            key = cursor.getString(keyIndex);
                        }
                        // Any nonzero stored value becomes true.
                        userBooleanPreferenceModel = new UserBooleanPreferenceModel(key, cursor.getInt(valueIndex) != 0);
                    } else {
                        userBooleanPreferenceModel = null;
                    }
                    return userBooleanPreferenceModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Writes one preference through the insert-or-replace adapter inside a transaction, so a
     * failed insert leaves the table unchanged.
     */
    @Override
    public Object insertSettings(final UserBooleanPreferenceModel userBooleanPreferenceModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SetupDaoImpl.accessDb(SetupDaoImpl.this).beginTransaction();
                try {
                    SetupDaoImpl.accessPreferenceAdapter(SetupDaoImpl.this).insert(userBooleanPreferenceModel);
                    SetupDaoImpl.accessDb(SetupDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SetupDaoImpl.accessDb(SetupDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the userId column of the 'default_setup' row. The query takes no arguments, so
     * it is acquired with zero bind slots.
     */
    @Override
    public Object loadSettings(Continuation<? super String> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SetupDataModel.userId FROM SetupDataModel WHERE id = 'default_setup' LIMIT 1", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<String>() {
            @Override
            public String call() {
                String str = null;
                Cursor cursor = DBUtil.query(SetupDaoImpl.accessDb(SetupDaoImpl.this), query, false, null);
                try {
                    // Null is returned both when the row is missing and when its userId is NULL;
                    // callers cannot tell the two cases apart.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            str = cursor.getString(0);
                        }
                    }
                    return str;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Resolves to the full 'default_setup' row, or null if that row does not exist.
     */
    @Override
    public Object readCurrentSettings(Continuation<? super SetupDataModel> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SetupDataModel WHERE id = 'default_setup' LIMIT 1", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<SetupDataModel>() {
            @Override
            public SetupDataModel call() {
                SetupDataModel setupDataModel;
                String id;
                String email;
                String phone;
                Date date;
                String userId;
                String authState;
                Cursor cursor = DBUtil.query(SetupDaoImpl.accessDb(SetupDaoImpl.this), query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int joinedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "joinedAt");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int authStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authState");
                    int elnoLorTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "elnoLorToken");
                    // LIMIT 1 and the fixed id mean at most one row is mapped; no row gives null
                    // rather than an exception.
                    if (cursor.moveToFirst()) {
                        String elnoLorToken = null;
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = cursor.getString(emailIndex);
                        }
                        if (cursor.isNull(phoneIndex)) {
                            phone = null;
                        } else {
                            phone = cursor.getString(phoneIndex);
                        }
                        // A NULL column becomes a null Long before conversion, so a missing date
                        // is not read as 0 and then turned into a real date.
                        Long joinedAt = cursor.isNull(joinedAtIndex) ? null : Long.valueOf(cursor.getLong(joinedAtIndex));
                        date = SetupDaoImpl.accessDateConverter(SetupDaoImpl.this).toDate(joinedAt);
                        if (cursor.isNull(userIdIndex)) {
                            userId = null;
                        } else {
                            userId = cursor.getString(userIdIndex);
                        }
                        if (cursor.isNull(authStateIndex)) {
                            authState = null;
                        } else {
                            authState = cursor.getString(authStateIndex);
                        }
                        if (!cursor.isNull(elnoLorTokenIndex)) {
                            elnoLorToken = cursor.getString(elnoLorTokenIndex);
                        }
                        // Arguments follow the constructor's order, which matches the column order
                        // bound by the insert adapter.
                        setupDataModel = new SetupDataModel(id, email, phone, date, userId, authState, elnoLorToken);
                    } else {
                        setupDataModel = null;
                    }
                    return setupDataModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that emits the 'default_setup' row, or null while it is absent, and emits
     * again after each change to SetupDataModel.
     */
    @Override
    public Flow<SetupDataModel> observeSettings() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SetupDataModel WHERE id = 'default_setup' LIMIT 1", 0);
        // The false argument marks the read as non-transactional. The query is reused on every
        // re-run of call(), so only the cursor is closed per run and finalize releases the query
        // once the callable is collected.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"SetupDataModel"}, new Callable<SetupDataModel>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public SetupDataModel call() {
                SetupDataModel setupDataModel;
                String id;
                String email;
                String phone;
                Date date;
                String userId;
                String authState;
                Cursor cursor = DBUtil.query(SetupDaoImpl.accessDb(SetupDaoImpl.this), query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int joinedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "joinedAt");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int authStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authState");
                    int elnoLorTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "elnoLorToken");
                    if (cursor.moveToFirst()) {
                        String elnoLorToken = null;
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = cursor.getString(idIndex);
                        }
                        if (cursor.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = cursor.getString(emailIndex);
                        }
                        if (cursor.isNull(phoneIndex)) {
                            phone = null;
                        } else {
                            phone = cursor.getString(phoneIndex);
                        }
                        Long joinedAt = cursor.isNull(joinedAtIndex) ? null : Long.valueOf(cursor.getLong(joinedAtIndex));
                        date = SetupDaoImpl.accessDateConverter(SetupDaoImpl.this).toDate(joinedAt);
                        if (cursor.isNull(userIdIndex)) {
                            userId = null;
                        } else {
                            userId = cursor.getString(userIdIndex);
                        }
                        if (cursor.isNull(authStateIndex)) {
                            authState = null;
                        } else {
                            authState = cursor.getString(authStateIndex);
                        }
                        if (!cursor.isNull(elnoLorTokenIndex)) {
                            elnoLorToken = cursor.getString(elnoLorTokenIndex);
                        }
                        setupDataModel = new SetupDataModel(id, email, phone, date, userId, authState, elnoLorToken);
                    } else {
                        setupDataModel = null;
                    }
                    return setupDataModel;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Stores the given model as it is, with no id forced. Only a model whose id is 'default_setup'
     * becomes visible to the reads and the Flow above.
     */
    @Override
    public Object saveSettings(final SetupDataModel setupDataModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SetupDaoImpl.accessDb(SetupDaoImpl.this).beginTransaction();
                try {
                    SetupDaoImpl.accessSetupAdapter(SetupDaoImpl.this).insert(setupDataModel);
                    SetupDaoImpl.accessDb(SetupDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SetupDaoImpl.accessDb(SetupDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object saveOrDefault(Function2 block, Continuation continuation) {
        // withTransaction suspends until the block finishes, then commits, or rolls back if it
        // throws. The lambda receives the transaction's continuation and hands it on, so the
        // default body's DAO calls run inside that same transaction.
        return RoomDatabaseKt.withTransaction(this.__db, transactionContinuation -> invokeDefaultTransaction(this, block, (Continuation) transactionContinuation), continuation);
    }

    /**
     * Reports an empty list of type converters.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
