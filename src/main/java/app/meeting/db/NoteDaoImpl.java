/*
 * Persists NoteModel rows and deletes or queries them by note id, room id or agenda item id,
 * through Room methods that finish through a Continuation. Writes go through
 * CoroutinesRoom.execute with the transaction flag set and an explicit begin, mark-successful and
 * end sequence; the existence check is a read with a cancellation signal. The insertion adapter
 * flattens each note and its embedded TaskAndDecisionEvent into ten columns, converting dates with
 * the shared DateConverter. Deletes that take lists build their SQL at call time, with one
 * placeholder per element.
 */
package app.meeting.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.model.NoteModel;
import app.model.TaskAndDecisionEvent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import converter.DateConverter;

public final class NoteDaoImpl implements NoteDao {
    /**
     * One converter instance is shared by every bind call of the insertion adapter; it turns the
     * created and modified dates into Long timestamps.
     */
    private final DateConverter converter = new DateConverter();
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteAdapter;
    private final EntityInsertionAdapter insertionAdapter;

    public NoteDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // With INSERT OR REPLACE, a note conflicting on a unique key replaces the stored row, so
        // inserting the same note twice leaves one updated row.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `NoteModel` (`noteId`,`roomId`,`text`,`created`,`modified`,`isDraft`,`agendaItemId`,`agendaItemName`,`eventId`,`eventName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
                bind(supportSQLiteStatement, (NoteModel) entity);
            }

            // Placeholders 1 to 10 follow the column list in createQuery. Changing either order
            // without the other would write values into the wrong columns.
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, NoteModel noteModel) {
                if (noteModel.getNoteId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, noteModel.getNoteId());
                }
                if (noteModel.getRoomId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, noteModel.getRoomId());
                }
                if (noteModel.getText() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, noteModel.getText());
                }
                // A null timestamp from the converter is stored as SQL NULL; otherwise its long
                // value is bound. The modified column below follows the same rule.
                Long created = NoteDaoImpl.this.converter.dateToTimestamp(noteModel.getCreated());
                if (created == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, created.longValue());
                }
                Long modified = NoteDaoImpl.this.converter.dateToTimestamp(noteModel.getModified());
                if (modified == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, modified.longValue());
                }
                // isDraft is stored as a nullable integer: null becomes NULL, true becomes 1 and
                // false becomes 0.
                Integer valueOf = noteModel.isDraft() == null ? null : Integer.valueOf(noteModel.isDraft().booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, (long) valueOf.intValue());
                }
                // The embedded event's four fields fill columns 7 to 10, each null field becoming
                // NULL.
                TaskAndDecisionEvent taskAndDecisionEvent = noteModel.getTaskAndDecisionEvent();
                if (taskAndDecisionEvent.getAgendaItemId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, taskAndDecisionEvent.getAgendaItemId());
                }
                if (taskAndDecisionEvent.getAgendaItemName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, taskAndDecisionEvent.getAgendaItemName());
                }
                if (taskAndDecisionEvent.getEventId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, taskAndDecisionEvent.getEventId());
                }
                if (taskAndDecisionEvent.getEventName() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, taskAndDecisionEvent.getEventName());
                }
            }
        };
        // A SharedSQLiteStatement reuses one compiled statement across calls, so every acquire in
        // deleteByRoomId must be paired with a release.
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM NoteModel WHERE roomId == ?";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteByIds(List list, Continuation continuation) {
        // The SQL is built on each call because the placeholder count depends on the list size.
        // For example, three ids give "DELETE FROM NoteModel WHERE noteId IN (?,?,?)", with the
        // ids bound at indexes 1, 2 and 3.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM NoteModel WHERE noteId IN (");
                StringUtil.appendPlaceholders(builder, list.size());
                String sql = builder.append(")").toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                // Binding indexes start at 1, as SQLite statement parameters require, and advance
                // once per list element, including null elements.
                int i = 1;
                for (String str : (List<String>) list) {
                    if (str == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindString(i, str);
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction opens; only
                // executeUpdateDelete runs inside it.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByRoomId(String str, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The statement comes from the shared holder and is bound fresh on each call. The
                // outer finally returns it even if the transaction throws, so the next call can
                // acquire it again.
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
    public Object deleteExcept(List list, String str, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM NoteModel WHERE (noteId NOT IN (");
                int size = list.size();
                StringUtil.appendPlaceholders(builder, size);
                // For two ids and room "r", the SQL is "DELETE FROM NoteModel WHERE (noteId NOT IN
                // (?,?) AND roomId == ?)". This deletes every note in room r except the listed
                // ones.
                String sql = builder.append(") AND roomId == ").append("?").append(")").toString();
                SupportSQLiteStatement statement = database.compileStatement(sql);
                int i = 1;
                for (String str2 : (List<String>) list) {
                    if (str2 == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindString(i, str2);
                    }
                    i++;
                }
                // The room id placeholder comes after all the list placeholders, so its index is
                // size + 1; in the two-id example it is 3.
                int i2 = size + 1;
                if (str == null) {
                    statement.bindNull(i2);
                } else {
                    statement.bindString(i2, str);
                }
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object existsByAgendaItemIds(List list, Continuation continuation) {
        // The query is built and bound on the caller's thread. The list size is passed to acquire
        // as the argument count, and each element fills one IN placeholder.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT EXISTS(SELECT * FROM NoteModel WHERE agendaItemId IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append("))").toString(), size);
        int i = 1;
        for (String str : (List<String>) list) {
            if (str == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, str);
            }
            i++;
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override
            public Boolean call() {
                // SELECT EXISTS yields 0 or 1 in column 0. The result is true for any nonzero
                // value, false for 0, and stays null only if no row or a NULL comes back.
                Boolean exists = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        Integer value = cursor.isNull(0) ? null : cursor.getInt(0);
                        if (value != null) {
                            exists = value.intValue() != 0;
                        }
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return exists;
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // All notes in the list are inserted within one transaction, so either all of
                    // them are committed or, on an exception, none are.
                    insertionAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
