/*
 * Keeps MeetingDocumentModel rows in a Room database through one prepared INSERT OR REPLACE
 * statement. The constructor builds an insertion adapter whose bind step maps each entity field to
 * a numbered placeholder and turns nulls into SQL NULL. replaceAll runs that adapter over a whole
 * list inside a suspending Room call. String-list fields go through AgendaTypeConverters, which is
 * fetched lazily from the database, while dates go through a DateConverter that this object
 * creates itself.
 */
package db;

import app.meeting.db.AgendaItemReplacer;
import app.model.MeetingDocumentModel;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import converter.AgendaTypeConverters;
import converter.DateConverter;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access that stores meeting documents (MeetingDocumentModel), each row replacing the
 * stored one with the same id.
 */
public final class AgendaItemReplacerImpl implements AgendaItemReplacer {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MeetingDocumentModel> __insertionAdapterOfMeetingDocumentModel;
    private final DateConverter __dateConverter = new DateConverter();
    /**
     * Stays null until getConverters first runs, so it is read only through that method.
     */
    private AgendaTypeConverters __agendaTypeConverters;

    public AgendaItemReplacerImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfMeetingDocumentModel = new EntityInsertionAdapter<MeetingDocumentModel>(roomDatabase) {
            @Override
            protected String createQuery() {
                // The 18 placeholders follow the column list, and bind fills them by the same
                // position, so adding or moving a column means changing both the list and every
                // index in bind.
                return "INSERT OR REPLACE INTO `MeetingDocumentModel` (`id`,`letterLabel`,`level`,`order`,`pageCount`,`name`,`hasUniquePermissions`,`mimeType`,`labels`,`allowedViewers`,`file`,`thumbnail`,`annotationUpdate`,`isPasswordProtected`,`meetingId`,`agendaItemId`,`created`,`replacedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MeetingDocumentModel entity) {
                // id, meetingId (15) and agendaItemId (16) are bound without the null branch, so
                // the entity has to supply them; every other column may be NULL.
                statement.bindString(1, entity.getId());
                bindString(statement, 2, entity.getLetterLabel());
                // Integer fields are widened to long, and a null Integer stays null here because
                // unboxing it would throw NullPointerException.
                bindLong(statement, 3, entity.getLevel() == null ? null : (long) entity.getLevel());
                bindLong(statement, 4, entity.getOrder() == null ? null : (long) entity.getOrder());
                bindLong(statement, 5, entity.getPageCount() == null ? null : (long) entity.getPageCount());
                bindString(statement, 6, entity.getName());
                // Booleans are stored as numbers: true gives 1, false gives 0, and null gives
                // NULL.
                bindLong(statement, 7, entity.getHasUniquePermissions() == null ? null : (entity.getHasUniquePermissions() ? 1L : 0L));
                bindString(statement, 8, entity.getMimeType());
                // Each string list is stored as the single string that fromStringList returns for
                // it.
                bindString(statement, 9, getConverters().fromStringList((List<String>) entity.getLabels()));
                bindString(statement, 10, getConverters().fromStringList((List<String>) entity.getAllowedViewers()));
                bindString(statement, 11, entity.getFile());
                bindString(statement, 12, entity.getThumbnail());
                // Dates are stored as the Long that DateConverter returns, and bindLong writes
                // NULL when that Long is null.
                bindLong(statement, 13, toTimestamp(entity.getAnnotationUpdate()));
                bindLong(statement, 14, entity.isPasswordProtected() == null ? null : (entity.isPasswordProtected() ? 1L : 0L));
                statement.bindString(15, entity.getMeetingId());
                statement.bindString(16, entity.getAgendaItemId());
                bindLong(statement, 17, toTimestamp(entity.getCreated()));
                bindLong(statement, 18, toTimestamp(entity.getReplacedAt()));
            }
        };
    }

    private Long toTimestamp(Date date) {
        return __dateConverter.toTimestamp(date);
    }

    /**
     * Null values go to their own bindNull call, so statement.bindString only ever receives a real
     * value.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The boxed Long lets callers pass null, which the statement's bindLong cannot take because it
     * expects a primitive long.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    // The type converters are provided by the database and fetched on first use.
    private synchronized AgendaTypeConverters getConverters() {
        // This check runs under the method's lock, so two threads binding at once fetch the
        // converter only once and share it.
        if (__agendaTypeConverters == null) {
            __agendaTypeConverters = this.__db.getTypeConverter(AgendaTypeConverters.class);
        }
        return __agendaTypeConverters;
    }

    /**
     * The method returns Object because a suspend function called from Java yields either its
     * result or the coroutine-suspended marker; $completion is handed straight to
     * CoroutinesRoom.execute.
     */
    @Override
    public Object replaceAll(final List items, Continuation $completion) {
        // All rows are written in one transaction, so either all of them are kept or none.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The adapter binds and runs the statement once per element, and every element
                    // has to be a MeetingDocumentModel because the unchecked cast checks nothing.
                    // An empty list commits a transaction with no writes.
                    __insertionAdapterOfMeetingDocumentModel.insert((List<MeetingDocumentModel>) items);
                    // This line is reached only when every insert succeeded; if one throws, it is
                    // skipped and endTransaction discards the writes made so far.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs on both paths, so the transaction is closed whether the
                    // inserts succeed or throw.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Names the one converter class this object needs the database to provide, the same class
     * getConverters asks for.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(AgendaTypeConverters.class);
    }
}
