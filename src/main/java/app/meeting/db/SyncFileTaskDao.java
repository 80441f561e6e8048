/*
 * Implements SettingsDao2 over Room for SyncFileTaskModel rows addressed by fileType and id.
 * saveAll writes the list through an INSERT OR REPLACE adapter in one transaction, writeValue
 * deletes one task through a shared prepared DELETE, and readValue checks whether a task exists.
 * getAll, observeLiveValue and observeValue all map rows through readAll. The one-shot getAll
 * releases its query after reading, while the two observers keep theirs for re-runs on
 * SyncFileTaskModel changes and release it on finalization. observeLiveValue lists the tasks of
 * one status with the highest priority first.
 */
package app.meeting.db;

import app.model.SyncFileTaskModel;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for SyncFileTaskModel rows, one file to download per fileType and id.
 */
public final class SyncFileTaskDao implements SettingsDao2 {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and used by saveAll for every row of the list.
     */
    private final EntityInsertionAdapter<SyncFileTaskModel> __insertionAdapterOfSyncFileTaskModel;
    /**
     * Prepared DELETE shared across writeValue calls; each call acquires it and must release it so
     * the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfWriteValue;
    /**
     * Converts fileUpdateDate between the stored long and the model date, in both bind and
     * readAll.
     */
    private final DateConverter __dateConverter = new DateConverter();

    public SyncFileTaskDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSyncFileTaskModel = new EntityInsertionAdapter<SyncFileTaskModel>(roomDatabase) {
            @Override
            protected String createQuery() {
                // A task stored again for the same fileType and id replaces the old row.
                return "INSERT OR REPLACE INTO `SyncFileTaskModel` (`fileType`,`id`,`url`,`path`,`status`,`progress`,`size`,`priority`,`failCode`,`fileUpdateDate`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SyncFileTaskModel entity) {
                // Columns 1 to 5 are bound with bindString directly, so fileType, id, url, path
                // and status must be non-null here. Columns 6 to 11 go through the null-aware
                // helpers.
                statement.bindString(1, entity.getFileType());
                statement.bindString(2, entity.getId());
                statement.bindString(3, entity.getUrl());
                statement.bindString(4, entity.getPath());
                statement.bindString(5, entity.getStatus());
                bindInt(statement, 6, entity.getProgress());
                bindInt(statement, 7, entity.getSize());
                bindInt(statement, 8, entity.getPriority());
                bindString(statement, 9, entity.getFailCode());
                // A null timestamp from the converter is bound as SQL NULL rather than as a
                // number.
                final Long fileUpdateDate = __dateConverter.toTimestamp(entity.getFileUpdateDate());
                if (fileUpdateDate == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, fileUpdateDate);
                }
                bindString(statement, 11, entity.getPassword());
            }
        };
        this.__preparedStmtOfWriteValue = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM SyncFileTaskModel WHERE fileType = ? AND id = ?";
            }
        };
    }

    /**
     * Binds an Integer as a long, or SQL NULL when absent. For example, a progress of null stores
     * NULL and a progress of 42 stores 42.
     */
    private static void bindInt(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * Binds text, or SQL NULL when absent, for the optional failCode and password columns.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Reads every task with no filter or ordering. The flag false runs it without Room's
     * transaction flag, and readAll releases the query because the call runs once.
     */
    @Override
    public Object getAll(Continuation<? super List<SyncFileTaskModel>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SyncFileTaskModel", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<SyncFileTaskModel>>() {
            @Override
            public List<SyncFileTaskModel> call() {
                return readAll(query, true);
            }
        }, continuation);
    }

    @Override
    public Object readValue(String fileType, String id, Continuation<? super Boolean> continuation) {
        // True while a task for this file is stored, that is while the file still has to be
        // fetched.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM SyncFileTaskModel WHERE fileType = ? AND id = ?)", 2);
        query.bindString(1, fileType);
        query.bindString(2, id);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // EXISTS yields one row holding 0 or 1, so the result is true only for a
                    // nonzero value. The moveToFirst check returns false if the cursor is empty.
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    // The query is used once, so it is released after this single read.
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list inside one transaction, so if any row throws, none of the list is
     * stored.
     */
    @Override
    public Object saveAll(final List<SyncFileTaskModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSyncFileTaskModel.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object writeValue(final String fileType, final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = __preparedStmtOfWriteValue.acquire();
                statement.bindString(1, fileType);
                statement.bindString(2, id);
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
                    __preparedStmtOfWriteValue.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<SyncFileTaskModel>> observeLiveValue(String status) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SyncFileTaskModel WHERE status = ? ORDER BY priority DESC", 1);
        query.bindString(1, status);
        // Re-runs whenever SyncFileTaskModel changes, without a transaction. Example: tasks in
        // this status with priorities 1, 5 and 3 arrive as 5, 3, 1; under DESC, SQLite sorts NULL
        // priorities last.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"SyncFileTaskModel"}, false, new Callable<List<SyncFileTaskModel>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<SyncFileTaskModel> call() {
                return readAll(query, false);
            }
        });
    }

    /**
     * Emits the first matching row, or null when none is stored, for example after writeValue has
     * deleted the task. It emits again on every SyncFileTaskModel change.
     */
    @Override
    public Flow<SyncFileTaskModel> observeValue(String fileType, String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SyncFileTaskModel WHERE fileType = ? AND id = ?", 2);
        query.bindString(1, fileType);
        query.bindString(2, id);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"SyncFileTaskModel"}, new Callable<SyncFileTaskModel>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public SyncFileTaskModel call() {
                final List<SyncFileTaskModel> rows = readAll(query, false);
                return rows.isEmpty() ? null : rows.get(0);
            }
        });
    }

    /**
     * Maps each row to a SyncFileTaskModel in cursor order, into a list presized from getCount.
     * The release flag is true for one-shot queries and false for observed ones that will run
     * again.
     */
    private List<SyncFileTaskModel> readAll(RoomSQLiteQuery query, boolean release) {
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            final int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            final int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            final int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            final int failCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "failCode");
            final int fileUpdateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileUpdateDate");
            final int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            final List<SyncFileTaskModel> result = new ArrayList<SyncFileTaskModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The first five columns are read without null checks, matching their direct
                // binding in bind. The remaining columns map NULL to null.
                result.add(new SyncFileTaskModel(cursor.getString(fileTypeIndex), cursor.getString(idIndex),
                        cursor.getString(urlIndex), cursor.getString(pathIndex), cursor.getString(statusIndex),
                        cursor.isNull(progressIndex) ? null : cursor.getInt(progressIndex),
                        cursor.isNull(sizeIndex) ? null : cursor.getInt(sizeIndex),
                        cursor.isNull(priorityIndex) ? null : cursor.getInt(priorityIndex),
                        cursor.isNull(failCodeIndex) ? null : cursor.getString(failCodeIndex),
                        __dateConverter.toDate(cursor.isNull(fileUpdateDateIndex) ? null : cursor.getLong(fileUpdateDateIndex)),
                        cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex)));
            }
            return result;
        } finally {
            cursor.close();
            if (release) {
                query.release();
            }
        }
    }

    /**
     * Returns an empty list; the DateConverter this class uses is constructed in its own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
