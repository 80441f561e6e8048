/*
 * Stores and reads room records in a SQLite table through Room, and attaches to each room the
 * groups held in a second table. Writes go through two adapters built in the constructor: one
 * binds a model into an insert that skips rows whose key already exists, and the other binds the
 * same 23 columns plus the id into an update. Reads are built as bound queries in the public
 * methods and handed to small Callable classes, which turn cursor rows into Booleans, strings,
 * models or lists. Room runs each Callable once through a coroutine, or again on every change to
 * the watched tables through Flow or LiveData. The two room-list readers share fillGroupMap, which
 * loads groups for a set of room ids and fills the per-room lists in place, inside the reader's
 * transaction.
 */
package app.meeting.db;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import androidx.room.util.RelationUtil;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import converter.AgendaTypeConverters;
import converter.DateConverter;

import app.model.GroupModel;
import app.model.RoomIdAndLogoProjection;
import app.model.RoomModel;
import app.model.RoomSettings2;

import app.comment.relation.RoomListRelationship;

/**
 * Implements ItemDao on top of one RoomDatabase; every query, statement and transaction runs
 * against that database, and the inner classes reach its fields through RoomModelDaoImpl.this, so
 * they exist only as part of one DAO instance.
 */
public final class RoomModelDaoImpl implements ItemDao {
    /**
     * Shared by both adapters, every Callable and fillGroupMap; all cursors, transactions and
     * invalidation tracking go through this one database.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insertOrIgnore call; its binder and query
     * text must stay in step with the update adapter and the read code.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Backs insert, which runs an UPDATE keyed by id rather than an INSERT; it is also created
     * once and reused.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Turns the created, modified and deleted Dates into Long column values and back; the bind
     * code writes NULL whenever toTimestamp returns null.
     */
    private final DateConverter converters = new DateConverter();
    /**
     * Starts null and is set on first use by loadGroupDao; read it only through that method, which
     * fetches the instance the database registered.
     */
    private AgendaTypeConverters groupDao;

    /**
     * Binds a RoomModel into the INSERT OR IGNORE statement. Parameter positions 1 to 23 follow
     * the column list in createQuery, so adding, removing or reordering a column means changing
     * the query, this binder, the update binder and every reader together.
     */
    class RoomModelInsertionAdapter extends EntityInsertionAdapter {
        RoomModelInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        protected String createQuery() {
            // OR IGNORE makes a row whose key conflicts with a stored row get skipped instead of
            // raising an error, so the stored row keeps its old values and the insert reports no
            // new row.
            return "INSERT OR IGNORE INTO `RoomModel` (`created`,`id`,`modified`,`logo`,`name`,`slug`,`privateDocumentsEnabled`,`defaultSecurity`,`defaultTimezone`,`logoBackgroundColor`,`logoForegroundColor`,`downloadDisabled`,`logoPosition`,`feedbackEnabled`,`requireExplanationForMinuteStatusChange`,`minutesEnabled`,`commentsEnabled`,`allowsCopyPasteInDocuments`,`showWatermarkOnPreview`,`allowsAccessToLibrary`,`velsatorMeet`,`privateLibraryUpload`,`dcrMeetings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
            bindRoomModel(supportSQLiteStatement, (RoomModel) obj);
        }

        /**
         * Nullable fields (the two dates, the strings, the boxed Integers and Booleans) bind NULL
         * when absent; Boolean flags become 0 or 1. Example: privateDocumentsEnabled of TRUE binds
         * 1 at position 7, FALSE binds 0, and null binds NULL.
         */
        protected void bindRoomModel(SupportSQLiteStatement supportSQLiteStatement, RoomModel roomModel) {
            // A null created date, or any date for which toTimestamp gives null, leaves column 1
            // NULL rather than storing a number.
            Long createdTimestamp = RoomModelDaoImpl.this.converters.toTimestamp(roomModel.getCreated());
            if (createdTimestamp == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindLong(1, createdTimestamp.longValue());
            }
            if (roomModel.getId() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, roomModel.getId());
            }
            Long modifiedTimestamp = RoomModelDaoImpl.this.converters.toTimestamp(roomModel.getModified());
            if (modifiedTimestamp == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindLong(3, modifiedTimestamp.longValue());
            }
            if (roomModel.getLogo() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, roomModel.getLogo());
            }
            if (roomModel.getName() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, roomModel.getName());
            }
            if (roomModel.getSlug() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, roomModel.getSlug());
            }
            // flag is reassigned below for downloadDisabled and feedbackEnabled; each use
            // recomputes it before binding, so no value carries over from one column to the next.
            Integer flag = roomModel.getPrivateDocumentsEnabled() == null ? null : Integer.valueOf(roomModel.getPrivateDocumentsEnabled().booleanValue() ? 1 : 0);
            if (flag == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindLong(7, (long) flag.intValue());
            }
            // defaultSecurity and logoPosition are boxed Integers stored as plain numbers; only
            // null becomes NULL, any other value binds as-is.
            if (roomModel.getDefaultSecurity() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindLong(8, (long) roomModel.getDefaultSecurity().intValue());
            }
            if (roomModel.getDefaultTimezone() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, roomModel.getDefaultTimezone());
            }
            if (roomModel.getLogoBackgroundColor() == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, roomModel.getLogoBackgroundColor());
            }
            if (roomModel.getLogoForegroundColor() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, roomModel.getLogoForegroundColor());
            }
            flag = roomModel.getDownloadDisabled() == null ? null : Integer.valueOf(roomModel.getDownloadDisabled().booleanValue() ? 1 : 0);
            if (flag == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindLong(12, (long) flag.intValue());
            }
            if (roomModel.getLogoPosition() == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindLong(13, (long) roomModel.getLogoPosition().intValue());
            }
            flag = roomModel.getFeedbackEnabled() == null ? null : Integer.valueOf(roomModel.getFeedbackEnabled().booleanValue() ? 1 : 0);
            if (flag == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindLong(14, (long) flag.intValue());
            }
            // These getters return primitive booleans, so there is no NULL case here: true binds 1
            // and false binds 0.
            supportSQLiteStatement.bindLong(15, roomModel.getRequireExplanationForMinuteStatusChange() ? 1 : 0);
            supportSQLiteStatement.bindLong(16, roomModel.getMinutesEnabled() ? 1 : 0);
            supportSQLiteStatement.bindLong(17, roomModel.getCommentsEnabled() ? 1 : 0);
            supportSQLiteStatement.bindLong(18, roomModel.getAllowsCopyPasteInDocuments() ? 1 : 0);
            supportSQLiteStatement.bindLong(19, roomModel.getShowWatermarkOnPreview() ? 1 : 0);
            supportSQLiteStatement.bindLong(20, roomModel.getAllowsAccessToLibrary() ? 1 : 0);
            // getSettings() must return a non-null RoomSettings2, since its three flags are read
            // without a check; they fill the last three columns, 21 to 23.
            RoomSettings2 settings = roomModel.getSettings();
            supportSQLiteStatement.bindLong(21, settings.getVelsatorMeet() ? 1 : 0);
            supportSQLiteStatement.bindLong(22, settings.getPrivateLibraryUpload() ? 1 : 0);
            supportSQLiteStatement.bindLong(23, settings.getDcrMeetings() ? 1 : 0);
        }
    }

    /**
     * Binds a RoomModel into an UPDATE keyed by id. Positions 1 to 23 repeat the insert binding
     * exactly and position 24 feeds the WHERE clause, so a model whose id matches no stored row
     * changes nothing.
     */
    class RoomModelUpdateAdapter extends EntityDeletionOrUpdateAdapter {
        RoomModelUpdateAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        protected String createQuery() {
            // OR ABORT makes a constraint failure cancel this statement and raise an error instead
            // of skipping it; the id column is set to the value it already has, because the same
            // id is bound at positions 2 and 24.
            return "UPDATE OR ABORT `RoomModel` SET `created` = ?,`id` = ?,`modified` = ?,`logo` = ?,`name` = ?,`slug` = ?,`privateDocumentsEnabled` = ?,`defaultSecurity` = ?,`defaultTimezone` = ?,`logoBackgroundColor` = ?,`logoForegroundColor` = ?,`downloadDisabled` = ?,`logoPosition` = ?,`feedbackEnabled` = ?,`requireExplanationForMinuteStatusChange` = ?,`minutesEnabled` = ?,`commentsEnabled` = ?,`allowsCopyPasteInDocuments` = ?,`showWatermarkOnPreview` = ?,`allowsAccessToLibrary` = ?,`velsatorMeet` = ?,`privateLibraryUpload` = ?,`dcrMeetings` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
            bindRoomModel(supportSQLiteStatement, (RoomModel) obj);
        }

        /**
         * Same column mapping as the insert adapter's bindRoomModel; a change to one binder has to
         * be mirrored in the other and in the readers that rebuild RoomModel from a row.
         */
        protected void bindRoomModel(SupportSQLiteStatement supportSQLiteStatement, RoomModel roomModel) {
            Long createdTimestamp = RoomModelDaoImpl.this.converters.toTimestamp(roomModel.getCreated());
            if (createdTimestamp == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindLong(1, createdTimestamp.longValue());
            }
            if (roomModel.getId() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, roomModel.getId());
            }
            Long modifiedTimestamp = RoomModelDaoImpl.this.converters.toTimestamp(roomModel.getModified());
            if (modifiedTimestamp == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindLong(3, modifiedTimestamp.longValue());
            }
            if (roomModel.getLogo() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, roomModel.getLogo());
            }
            if (roomModel.getName() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, roomModel.getName());
            }
            if (roomModel.getSlug() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, roomModel.getSlug());
            }
            Integer flag = roomModel.getPrivateDocumentsEnabled() == null ? null : Integer.valueOf(roomModel.getPrivateDocumentsEnabled().booleanValue() ? 1 : 0);
            if (flag == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindLong(7, (long) flag.intValue());
            }
            if (roomModel.getDefaultSecurity() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindLong(8, (long) roomModel.getDefaultSecurity().intValue());
            }
            if (roomModel.getDefaultTimezone() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, roomModel.getDefaultTimezone());
            }
            if (roomModel.getLogoBackgroundColor() == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, roomModel.getLogoBackgroundColor());
            }
            if (roomModel.getLogoForegroundColor() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, roomModel.getLogoForegroundColor());
            }
            flag = roomModel.getDownloadDisabled() == null ? null : Integer.valueOf(roomModel.getDownloadDisabled().booleanValue() ? 1 : 0);
            if (flag == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindLong(12, (long) flag.intValue());
            }
            if (roomModel.getLogoPosition() == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindLong(13, (long) roomModel.getLogoPosition().intValue());
            }
            flag = roomModel.getFeedbackEnabled() == null ? null : Integer.valueOf(roomModel.getFeedbackEnabled().booleanValue() ? 1 : 0);
            if (flag == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindLong(14, (long) flag.intValue());
            }
            supportSQLiteStatement.bindLong(15, roomModel.getRequireExplanationForMinuteStatusChange() ? 1 : 0);
            supportSQLiteStatement.bindLong(16, roomModel.getMinutesEnabled() ? 1 : 0);
            supportSQLiteStatement.bindLong(17, roomModel.getCommentsEnabled() ? 1 : 0);
            supportSQLiteStatement.bindLong(18, roomModel.getAllowsCopyPasteInDocuments() ? 1 : 0);
            supportSQLiteStatement.bindLong(19, roomModel.getShowWatermarkOnPreview() ? 1 : 0);
            supportSQLiteStatement.bindLong(20, roomModel.getAllowsAccessToLibrary() ? 1 : 0);
            RoomSettings2 settings = roomModel.getSettings();
            supportSQLiteStatement.bindLong(21, settings.getVelsatorMeet() ? 1 : 0);
            supportSQLiteStatement.bindLong(22, settings.getPrivateLibraryUpload() ? 1 : 0);
            supportSQLiteStatement.bindLong(23, settings.getDcrMeetings() ? 1 : 0);
            // The WHERE parameter; a null id binds NULL, and id = NULL is never true in SQL, so
            // then no row is updated.
            if (roomModel.getId() == null) {
                supportSQLiteStatement.bindNull(24);
            } else {
                supportSQLiteStatement.bindString(24, roomModel.getId());
            }
        }
    }

    /**
     * Runs a one-shot SELECT EXISTS query for deleteByName and maps its single column to a
     * Boolean. The query is released in finally because this Callable runs only once.
     */
    class RequireExplanationCallable implements Callable<Boolean> {
        final RoomSQLiteQuery query;

        RequireExplanationCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        public Boolean call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                Boolean result = null;
                // SELECT EXISTS yields one row holding 0 or 1, so the result is TRUE or FALSE; the
                // null result applies only if the cursor has no row or its value is NULL.
                if (cursor.moveToFirst()) {
                    Integer value;
                    if (cursor.isNull(0)) {
                        value = null;
                    } else {
                        value = Integer.valueOf(cursor.getInt(0));
                    }
                    if (value != null) {
                        boolean exists;
                        // Example: a value of 1 gives TRUE and 0 gives FALSE; any other non-zero
                        // integer would also give TRUE.
                        if (value.intValue() != 0) {
                            exists = true;
                        } else {
                            exists = false;
                        }
                        result = Boolean.valueOf(exists);
                    }
                }
                return result;
            } finally {
                // The cursor is closed before the query is released, so the RoomSQLiteQuery goes
                // back to Room's shared pool only after nothing reads from it any more.
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Backs the observeAll Flow. Unlike the one-shot callables, call does not release the query,
     * because the Flow runs call again each time RoomModel changes; the query returns to the pool
     * only in finalize, once the Callable is no longer reachable.
     */
    class DcrMeetingsCallable implements Callable<Boolean> {
        final RoomSQLiteQuery query;

        DcrMeetingsCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        protected void finalize() {
            this.query.release();
        }

        @Override
        public Boolean call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                Boolean result = null;
                // Same 0 or 1 mapping as RequireExplanationCallable: TRUE while at least one room
                // has dcrMeetings set, FALSE once none has.
                if (cursor.moveToFirst()) {
                    Integer value;
                    if (cursor.isNull(0)) {
                        value = null;
                    } else {
                        value = Integer.valueOf(cursor.getInt(0));
                    }
                    if (value != null) {
                        boolean exists;
                        if (value.intValue() != 0) {
                            exists = true;
                        } else {
                            exists = false;
                        }
                        result = Boolean.valueOf(exists);
                    }
                }
                return result;
            } finally {
                // Only the cursor is closed here; the query must stay intact for the next run.
                cursor.close();
            }
        }
    }

    /**
     * Backs the observeByName Flow: the id bound into the query stays in place between runs, so
     * each re-run rechecks privateLibraryUpload for the same room. Release waits for finalize for
     * the same reason as in DcrMeetingsCallable.
     */
    class PrivateLibraryUploadCallable implements Callable<Boolean> {
        final RoomSQLiteQuery query;

        PrivateLibraryUploadCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        protected void finalize() {
            this.query.release();
        }

        @Override
        public Boolean call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                Boolean result = null;
                // TRUE only when a room with the bound id exists and has privateLibraryUpload
                // equal to 1; a missing room and a flag of 0 both give FALSE.
                if (cursor.moveToFirst()) {
                    Integer value;
                    if (cursor.isNull(0)) {
                        value = null;
                    } else {
                        value = Integer.valueOf(cursor.getInt(0));
                    }
                    if (value != null) {
                        boolean exists;
                        if (value.intValue() != 0) {
                            exists = true;
                        } else {
                            exists = false;
                        }
                        result = Boolean.valueOf(exists);
                    }
                }
                return result;
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * One-shot existence check used by findByName; it releases its query after the single run.
     */
    class RoomExistsCallable implements Callable<Boolean> {
        final RoomSQLiteQuery query;

        RoomExistsCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        public Boolean call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                Boolean result = null;
                // Example: an id stored in RoomModel gives an EXISTS value of 1 and so TRUE; an
                // unknown id, or a null one, gives 0 and FALSE.
                if (cursor.moveToFirst()) {
                    Integer value;
                    if (cursor.isNull(0)) {
                        value = null;
                    } else {
                        value = Integer.valueOf(cursor.getInt(0));
                    }
                    if (value != null) {
                        boolean exists;
                        if (value.intValue() != 0) {
                            exists = true;
                        } else {
                            exists = false;
                        }
                        result = Boolean.valueOf(exists);
                    }
                }
                return result;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Loads one full RoomModel for deleteById, or null when no row matches. Column positions are
     * looked up by name, so the read does not depend on the order in which SELECT * returns the
     * columns.
     */
    class RoomByIdCallable implements Callable<RoomModel> {
        final RoomSQLiteQuery query;

        RoomByIdCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        public RoomModel call() {
            RoomSettings2 roomSettings;
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                // getColumnIndexOrThrow throws if a column is absent, so every column named here
                // must exist in the RoomModel table or the whole read fails before any row is
                // read.
                int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                int logoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int slugColumn = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                int privateDocumentsEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privateDocumentsEnabled");
                int defaultSecurityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultSecurity");
                int defaultTimezoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultTimezone");
                int logoBackgroundColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoBackgroundColor");
                int logoForegroundColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoForegroundColor");
                int downloadDisabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDisabled");
                int logoPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoPosition");
                int feedbackEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackEnabled");
                int requireExplanationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "requireExplanationForMinuteStatusChange");
                int minutesEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minutesEnabled");
                int commentsEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentsEnabled");
                int allowsCopyPasteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowsCopyPasteInDocuments");
                int showWatermarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showWatermarkOnPreview");
                int allowsAccessToLibraryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowsAccessToLibrary");
                int velsatorMeetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "velsatorMeet");
                int privateLibraryUploadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privateLibraryUpload");
                int dcrMeetingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dcrMeetings");
                RoomModel roomModel = null;
                // The query has LIMIT 1, so at most one row comes back; an empty cursor leaves
                // roomModel null and that null is returned.
                if (cursor.moveToFirst()) {
                    Date created = RoomModelDaoImpl.this.converters.toDate(cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn)));
                    String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    Date modified = RoomModelDaoImpl.this.converters.toDate(cursor.isNull(modifiedColumn) ? null : Long.valueOf(cursor.getLong(modifiedColumn)));
                    String logo = cursor.isNull(logoColumn) ? null : cursor.getString(logoColumn);
                    String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    String slug = cursor.isNull(slugColumn) ? null : cursor.getString(slugColumn);
                    // Nullable flag columns are read as Integer first so that NULL stays null
                    // instead of turning into false; a stored 0 gives FALSE and 1 gives TRUE.
                    Integer privateDocumentsValue = cursor.isNull(privateDocumentsEnabledColumn) ? null : Integer.valueOf(cursor.getInt(privateDocumentsEnabledColumn));
                    Boolean privateDocumentsEnabled = privateDocumentsValue == null ? null : Boolean.valueOf(privateDocumentsValue.intValue() != 0);
                    Integer defaultSecurity = cursor.isNull(defaultSecurityColumn) ? null : Integer.valueOf(cursor.getInt(defaultSecurityColumn));
                    String defaultTimezone = cursor.isNull(defaultTimezoneColumn) ? null : cursor.getString(defaultTimezoneColumn);
                    String logoBackgroundColor = cursor.isNull(logoBackgroundColorColumn) ? null : cursor.getString(logoBackgroundColorColumn);
                    String logoForegroundColor = cursor.isNull(logoForegroundColorColumn) ? null : cursor.getString(logoForegroundColorColumn);
                    Integer downloadDisabledValue = cursor.isNull(downloadDisabledColumn) ? null : Integer.valueOf(cursor.getInt(downloadDisabledColumn));
                    Boolean downloadDisabled = downloadDisabledValue == null ? null : Boolean.valueOf(downloadDisabledValue.intValue() != 0);
                    Integer logoPosition = cursor.isNull(logoPositionColumn) ? null : Integer.valueOf(cursor.getInt(logoPositionColumn));
                    Integer feedbackEnabledValue = cursor.isNull(feedbackEnabledColumn) ? null : Integer.valueOf(cursor.getInt(feedbackEnabledColumn));
                    Boolean feedbackEnabled = feedbackEnabledValue == null ? null : Boolean.valueOf(feedbackEnabledValue.intValue() != 0);
                    // These six columns map to primitive booleans and are read without a NULL
                    // check; any non-zero stored value reads as true.
                    boolean requireExplanation = cursor.getInt(requireExplanationColumn) != 0;
                    boolean minutesEnabled = cursor.getInt(minutesEnabledColumn) != 0;
                    boolean commentsEnabled = cursor.getInt(commentsEnabledColumn) != 0;
                    boolean allowsCopyPaste = cursor.getInt(allowsCopyPasteColumn) != 0;
                    boolean showWatermark = cursor.getInt(showWatermarkColumn) != 0;
                    boolean allowsAccessToLibrary = cursor.getInt(allowsAccessToLibraryColumn) != 0;
                    // The last three columns are grouped into RoomSettings2 in the same order the
                    // binders write them: 21, 22, 23.
                    roomSettings = new RoomSettings2(cursor.getInt(velsatorMeetColumn) != 0, cursor.getInt(privateLibraryUploadColumn) != 0, cursor.getInt(dcrMeetingsColumn) != 0);
                    // The argument order has to match RoomModel's constructor; it follows bind
                    // positions 1 to 20, with the settings object last.
                    roomModel = new RoomModel(created, id, modified, logo, name, slug, privateDocumentsEnabled, defaultSecurity, defaultTimezone, logoBackgroundColor, logoForegroundColor, downloadDisabled, logoPosition, feedbackEnabled, requireExplanation, minutesEnabled, commentsEnabled, allowsCopyPaste, showWatermark, allowsAccessToLibrary, roomSettings);
                }
                return roomModel;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Returns the slug stored for the bound id, or null when no row matches or the slug column is
     * NULL; only the first row is read.
     */
    class SlugCallable implements Callable<String> {
        final RoomSQLiteQuery query;

        SlugCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        public String call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                String slug = (cursor.moveToFirst() && !cursor.isNull(0)) ? cursor.getString(0) : null;
                return slug;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * One-shot check of privateDocumentsEnabled used by getById. That column is nullable, and NULL
     * = 1 is not true in SQL, so a room whose flag is NULL gives FALSE, the same as a room with 0.
     */
    class PrivateDocumentsCallable implements Callable<Boolean> {
        final RoomSQLiteQuery query;

        PrivateDocumentsCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        public Boolean call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                Boolean result = null;
                if (cursor.moveToFirst()) {
                    Integer value;
                    if (cursor.isNull(0)) {
                        value = null;
                    } else {
                        value = Integer.valueOf(cursor.getInt(0));
                    }
                    if (value != null) {
                        boolean exists;
                        if (value.intValue() != 0) {
                            exists = true;
                        } else {
                            exists = false;
                        }
                        result = Boolean.valueOf(exists);
                    }
                }
                return result;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Deletes every room whose id is not in the given list, inside a write transaction. The list
     * is read when call runs, not when the Callable is built, so later changes to it before then
     * are seen.
     */
    class DeleteNotInCallable implements Callable<Unit> {
        final List<String> ids;

        DeleteNotInCallable(List<String> list) {
            this.ids = list;
        }

        @Override
        public Unit call() {
            // Builds one placeholder per id. Example: ids r1, r2 and r3 produce DELETE FROM
            // RoomModel WHERE id NOT IN (?,?,?), and r1, r2 and r3 then bind to positions 1, 2 and
            // 3.
            StringBuilder builder = StringUtil.newStringBuilder();
            builder.append("DELETE FROM RoomModel WHERE id NOT IN (");
            // With an empty list no placeholders are added and the clause becomes NOT IN (), which
            // SQLite accepts and treats as true for every row, so every room is deleted.
            StringUtil.appendPlaceholders(builder, this.ids.size());
            builder.append(")");
            SupportSQLiteStatement statement = RoomModelDaoImpl.this.database.compileStatement(builder.toString());
            int i = 1;
            for (String id : this.ids) {
                // A null entry binds NULL; under SQL rules id NOT IN a list holding NULL is never
                // true, so a list with a null in it deletes no rows.
                if (id == null) {
                    statement.bindNull(i);
                } else {
                    statement.bindString(i, id);
                }
                i++;
            }
            // setTransactionSuccessful is reached only if the delete did not throw, so a failing
            // delete is rolled back when endTransaction runs in finally.
            RoomModelDaoImpl.this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                RoomModelDaoImpl.this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                RoomModelDaoImpl.this.database.endTransaction();
            }
        }
    }

    /**
     * One-shot check of allowsAccessToLibrary used by removeByName; that column holds a primitive
     * boolean, so the result is TRUE only for a stored id whose flag is 1 and FALSE in every other
     * case.
     */
    class LibraryAccessCallable implements Callable<Boolean> {
        final RoomSQLiteQuery query;

        LibraryAccessCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        public Boolean call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                Boolean result = null;
                if (cursor.moveToFirst()) {
                    Integer value;
                    if (cursor.isNull(0)) {
                        value = null;
                    } else {
                        value = Integer.valueOf(cursor.getInt(0));
                    }
                    if (value != null) {
                        boolean exists;
                        if (value.intValue() != 0) {
                            exists = true;
                        } else {
                            exists = false;
                        }
                        result = Boolean.valueOf(exists);
                    }
                }
                return result;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Backs the LiveData from liveByName. It keeps its query between runs because LiveData runs
     * call again whenever GroupModel changes, and releases it only in finalize.
     */
    class GroupsCallable implements Callable<List<GroupModel>> {
        final RoomSQLiteQuery query;

        GroupsCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        protected void finalize() {
            this.query.release();
        }

        @Override
        public List<GroupModel> call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                // Column indexes are resolved by name once per run; the loop then reads every row
                // through them.
                int groupIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int roomIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
                int initialsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "initials");
                int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                int membersIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "membersId");
                int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                int deletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                // Sized from getCount so the list need not grow; rows arrive sorted by name, as
                // the query asks.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Long createdValue;
                    Long modifiedValue;
                    Long deletedValue;
                    String groupId = cursor.isNull(groupIdColumn) ? null : cursor.getString(groupIdColumn);
                    String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    String roomId = cursor.isNull(roomIdColumn) ? null : cursor.getString(roomIdColumn);
                    String initials = cursor.isNull(initialsColumn) ? null : cursor.getString(initialsColumn);
                    String color = cursor.isNull(colorColumn) ? null : cursor.getString(colorColumn);
                    // membersId is stored as one string and turned into a list by the converter
                    // from loadGroupDao; a NULL column is passed to it as null.
                    List members = RoomModelDaoImpl.this.loadGroupDao().toStringList(cursor.isNull(membersIdColumn) ? null : cursor.getString(membersIdColumn));
                    if (cursor.isNull(createdColumn)) {
                        createdValue = null;
                    } else {
                        createdValue = Long.valueOf(cursor.getLong(createdColumn));
                    }
                    Date created = RoomModelDaoImpl.this.converters.toDate(createdValue);
                    if (cursor.isNull(modifiedColumn)) {
                        modifiedValue = null;
                    } else {
                        modifiedValue = Long.valueOf(cursor.getLong(modifiedColumn));
                    }
                    Date modified = RoomModelDaoImpl.this.converters.toDate(modifiedValue);
                    if (cursor.isNull(deletedColumn)) {
                        deletedValue = null;
                    } else {
                        deletedValue = Long.valueOf(cursor.getLong(deletedColumn));
                    }
                    // Each row becomes one GroupModel; created, modified and deleted are each
                    // turned from a nullable Long into a Date with the shared DateConverter.
                    arrayList.add(new GroupModel(groupId, name, roomId, initials, color, members, created, modified, RoomModelDaoImpl.this.converters.toDate(deletedValue)));
                }
                return arrayList;
            } finally {
                // Only the cursor is closed; the query stays bound for the next LiveData run.
                cursor.close();
            }
        }
    }

    /**
     * Returns every room's id and logo for clearAll; positions 0 and 1 follow the SELECT id, logo
     * order, and an empty table gives an empty list.
     */
    class IdAndLogoCallable implements Callable<List<RoomIdAndLogoProjection>> {
        final RoomSQLiteQuery query;

        IdAndLogoCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        public List<RoomIdAndLogoProjection> call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Either value may be null when its column is NULL; each row gives exactly one
                    // projection, in cursor order.
                    arrayList.add(new RoomIdAndLogoProjection(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1)));
                }
                return arrayList;
            } finally {
                cursor.close();
                this.query.release();
            }
        }
    }

    /**
     * Backs the observeById Flow for the minutesEnabled flag; it keeps its query for re-runs and
     * releases it in finalize, like the other Flow callables.
     */
    class MinutesEnabledCallable implements Callable<Boolean> {
        final RoomSQLiteQuery query;

        MinutesEnabledCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        protected void finalize() {
            this.query.release();
        }

        @Override
        public Boolean call() {
            Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, false, null);
            try {
                Boolean result = null;
                // TRUE only when the room exists and minutesEnabled is 1; a missing room gives
                // FALSE rather than null, since EXISTS still returns one row.
                if (cursor.moveToFirst()) {
                    Integer value;
                    if (cursor.isNull(0)) {
                        value = null;
                    } else {
                        value = Integer.valueOf(cursor.getInt(0));
                    }
                    if (value != null) {
                        boolean exists;
                        if (value.intValue() != 0) {
                            exists = true;
                        } else {
                            exists = false;
                        }
                        result = Boolean.valueOf(exists);
                    }
                }
                return result;
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Backs observeCount: loads every room with its groups inside one transaction, so the room
     * query and the group query in fillGroupMap read the same state. It runs again on each change
     * to either table and releases its query in finalize.
     */
    class RoomsWithGroupsFlowCallable implements Callable<List<RoomListRelationship>> {
        final RoomSQLiteQuery query;

        RoomsWithGroupsFlowCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        protected void finalize() {
            this.query.release();
        }

        @Override
        public List<RoomListRelationship> call() {
            // The transaction spans the room cursor and the group query; setTransactionSuccessful
            // is reached only after both passes finish without throwing.
            RoomModelDaoImpl.this.database.beginTransaction();
            try {
                Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, true, null);
                try {
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int logoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int slugColumn = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    int privateDocumentsEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privateDocumentsEnabled");
                    int defaultSecurityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultSecurity");
                    int defaultTimezoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultTimezone");
                    int logoBackgroundColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoBackgroundColor");
                    int logoForegroundColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoForegroundColor");
                    int downloadDisabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDisabled");
                    int logoPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoPosition");
                    int feedbackEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackEnabled");
                    int requireExplanationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "requireExplanationForMinuteStatusChange");
                    int minutesEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minutesEnabled");
                    int commentsEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentsEnabled");
                    int allowsCopyPasteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowsCopyPasteInDocuments");
                    int showWatermarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showWatermarkOnPreview");
                    int allowsAccessToLibraryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowsAccessToLibrary");
                    int velsatorMeetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "velsatorMeet");
                    int privateLibraryUploadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privateLibraryUpload");
                    int dcrMeetingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dcrMeetings");
                    // First pass: collect each distinct non-null room id as a key with an empty
                    // list. Example: rows with ids a, b, a produce keys a and b, each with its own
                    // empty list.
                    ArrayMap arrayMap = new ArrayMap();
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        if (key != null) {
                            if (!arrayMap.containsKey(key)) {
                                arrayMap.put(key, new ArrayList());
                            }
                        }
                    }
                    // Rewinds to before the first row so the second loop starts again at row 0;
                    // without it the cursor is already past the end and no rooms are built.
                    cursor.moveToPosition(-1);
                    // Must run between the two passes: it fills the lists in arrayMap that the
                    // second pass then attaches to each room.
                    RoomModelDaoImpl.this.fillGroupMap(arrayMap);
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String groupKey = null;
                        Date created = RoomModelDaoImpl.this.converters.toDate(cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn)));
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        Date modified = RoomModelDaoImpl.this.converters.toDate(cursor.isNull(modifiedColumn) ? null : Long.valueOf(cursor.getLong(modifiedColumn)));
                        String logo = cursor.isNull(logoColumn) ? null : cursor.getString(logoColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String slug = cursor.isNull(slugColumn) ? null : cursor.getString(slugColumn);
                        Integer value = cursor.isNull(privateDocumentsEnabledColumn) ? null : Integer.valueOf(cursor.getInt(privateDocumentsEnabledColumn));
                        Boolean privateDocumentsEnabled = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                        Integer defaultSecurity = cursor.isNull(defaultSecurityColumn) ? null : Integer.valueOf(cursor.getInt(defaultSecurityColumn));
                        String defaultTimezone = cursor.isNull(defaultTimezoneColumn) ? null : cursor.getString(defaultTimezoneColumn);
                        String logoBackgroundColor = cursor.isNull(logoBackgroundColorColumn) ? null : cursor.getString(logoBackgroundColorColumn);
                        String logoForegroundColor = cursor.isNull(logoForegroundColorColumn) ? null : cursor.getString(logoForegroundColorColumn);
                        value = cursor.isNull(downloadDisabledColumn) ? null : Integer.valueOf(cursor.getInt(downloadDisabledColumn));
                        Boolean downloadDisabled = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                        Integer logoPosition = cursor.isNull(logoPositionColumn) ? null : Integer.valueOf(cursor.getInt(logoPositionColumn));
                        value = cursor.isNull(feedbackEnabledColumn) ? null : Integer.valueOf(cursor.getInt(feedbackEnabledColumn));
                        Boolean feedbackEnabled = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                        boolean requireExplanation = cursor.getInt(requireExplanationColumn) != 0;
                        boolean minutesEnabled = cursor.getInt(minutesEnabledColumn) != 0;
                        boolean commentsEnabled = cursor.getInt(commentsEnabledColumn) != 0;
                        boolean allowsCopyPaste = cursor.getInt(allowsCopyPasteColumn) != 0;
                        boolean showWatermark = cursor.getInt(showWatermarkColumn) != 0;
                        boolean allowsAccessToLibrary = cursor.getInt(allowsAccessToLibraryColumn) != 0;
                        boolean velsatorMeet = cursor.getInt(velsatorMeetColumn) != 0;
                        // Built from the same columns and in the same order as RoomByIdCallable;
                        // the last three flags form the RoomSettings2.
                        RoomModel dcrMeetings = new RoomModel(created, id, modified, logo, name, slug, privateDocumentsEnabled, defaultSecurity, defaultTimezone, logoBackgroundColor, logoForegroundColor, downloadDisabled, logoPosition, feedbackEnabled, requireExplanation, minutesEnabled, commentsEnabled, allowsCopyPaste, showWatermark, allowsAccessToLibrary, new RoomSettings2(velsatorMeet, cursor.getInt(privateLibraryUploadColumn) != 0, cursor.getInt(dcrMeetingsColumn) != 0));
                        if (!cursor.isNull(idColumn)) {
                            groupKey = cursor.getString(idColumn);
                        }
                        // Rooms that share an id receive the same list object from arrayMap; a
                        // room with a null id gets a new empty list, since null was never made a
                        // key.
                        ArrayList groups = groupKey != null ? (ArrayList) arrayMap.get(groupKey) : new ArrayList();
                        arrayList.add(new RoomListRelationship(dcrMeetings, groups));
                    }
                    RoomModelDaoImpl.this.database.setTransactionSuccessful();
                    return arrayList;
                } finally {
                    cursor.close();
                }
            } finally {
                RoomModelDaoImpl.this.database.endTransaction();
            }
        }
    }

    /**
     * Same two-pass load as RoomsWithGroupsFlowCallable, serving the LiveData from observeAllLive;
     * a change to how a room is read has to be made in both classes. Its query is kept between
     * runs and released in finalize.
     */
    class RoomsWithGroupsLiveCallable implements Callable<List<RoomListRelationship>> {
        final RoomSQLiteQuery query;

        RoomsWithGroupsLiveCallable(RoomSQLiteQuery roomSQLiteQuery) {
            this.query = roomSQLiteQuery;
        }

        @Override
        protected void finalize() {
            this.query.release();
        }

        @Override
        public List<RoomListRelationship> call() {
            // One transaction covers the room query and the group query that fillGroupMap runs, so
            // both read the same state.
            RoomModelDaoImpl.this.database.beginTransaction();
            try {
                Cursor cursor = DBUtil.query(RoomModelDaoImpl.this.database, this.query, true, null);
                try {
                    int createdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int modifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    int logoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int slugColumn = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                    int privateDocumentsEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privateDocumentsEnabled");
                    int defaultSecurityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultSecurity");
                    int defaultTimezoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultTimezone");
                    int logoBackgroundColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoBackgroundColor");
                    int logoForegroundColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoForegroundColor");
                    int downloadDisabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "downloadDisabled");
                    int logoPositionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "logoPosition");
                    int feedbackEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackEnabled");
                    int requireExplanationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "requireExplanationForMinuteStatusChange");
                    int minutesEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minutesEnabled");
                    int commentsEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "commentsEnabled");
                    int allowsCopyPasteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowsCopyPasteInDocuments");
                    int showWatermarkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showWatermarkOnPreview");
                    int allowsAccessToLibraryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "allowsAccessToLibrary");
                    int velsatorMeetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "velsatorMeet");
                    int privateLibraryUploadColumn = CursorUtil.getColumnIndexOrThrow(cursor, "privateLibraryUpload");
                    int dcrMeetingsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dcrMeetings");
                    ArrayMap arrayMap = new ArrayMap();
                    // First pass: one empty list per distinct non-null room id, which tells
                    // fillGroupMap which rooms to fetch groups for.
                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        if (key != null) {
                            if (!arrayMap.containsKey(key)) {
                                arrayMap.put(key, new ArrayList());
                            }
                        }
                    }
                    // Rewinds so the second loop reads the rows again from the start; otherwise it
                    // would find the cursor at the end and build nothing.
                    cursor.moveToPosition(-1);
                    // Fills the lists in place before any RoomListRelationship is built, so every
                    // room gets its complete group list.
                    RoomModelDaoImpl.this.fillGroupMap(arrayMap);
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String groupKey = null;
                        Date created = RoomModelDaoImpl.this.converters.toDate(cursor.isNull(createdColumn) ? null : Long.valueOf(cursor.getLong(createdColumn)));
                        String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                        Date modified = RoomModelDaoImpl.this.converters.toDate(cursor.isNull(modifiedColumn) ? null : Long.valueOf(cursor.getLong(modifiedColumn)));
                        String logo = cursor.isNull(logoColumn) ? null : cursor.getString(logoColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String slug = cursor.isNull(slugColumn) ? null : cursor.getString(slugColumn);
                        Integer value = cursor.isNull(privateDocumentsEnabledColumn) ? null : Integer.valueOf(cursor.getInt(privateDocumentsEnabledColumn));
                        Boolean privateDocumentsEnabled = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                        Integer defaultSecurity = cursor.isNull(defaultSecurityColumn) ? null : Integer.valueOf(cursor.getInt(defaultSecurityColumn));
                        String defaultTimezone = cursor.isNull(defaultTimezoneColumn) ? null : cursor.getString(defaultTimezoneColumn);
                        String logoBackgroundColor = cursor.isNull(logoBackgroundColorColumn) ? null : cursor.getString(logoBackgroundColorColumn);
                        String logoForegroundColor = cursor.isNull(logoForegroundColorColumn) ? null : cursor.getString(logoForegroundColorColumn);
                        value = cursor.isNull(downloadDisabledColumn) ? null : Integer.valueOf(cursor.getInt(downloadDisabledColumn));
                        Boolean downloadDisabled = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                        Integer logoPosition = cursor.isNull(logoPositionColumn) ? null : Integer.valueOf(cursor.getInt(logoPositionColumn));
                        value = cursor.isNull(feedbackEnabledColumn) ? null : Integer.valueOf(cursor.getInt(feedbackEnabledColumn));
                        Boolean feedbackEnabled = value == null ? null : Boolean.valueOf(value.intValue() != 0);
                        boolean requireExplanation = cursor.getInt(requireExplanationColumn) != 0;
                        boolean minutesEnabled = cursor.getInt(minutesEnabledColumn) != 0;
                        boolean commentsEnabled = cursor.getInt(commentsEnabledColumn) != 0;
                        boolean allowsCopyPaste = cursor.getInt(allowsCopyPasteColumn) != 0;
                        boolean showWatermark = cursor.getInt(showWatermarkColumn) != 0;
                        boolean allowsAccessToLibrary = cursor.getInt(allowsAccessToLibraryColumn) != 0;
                        boolean velsatorMeet = cursor.getInt(velsatorMeetColumn) != 0;
                        RoomModel dcrMeetings = new RoomModel(created, id, modified, logo, name, slug, privateDocumentsEnabled, defaultSecurity, defaultTimezone, logoBackgroundColor, logoForegroundColor, downloadDisabled, logoPosition, feedbackEnabled, requireExplanation, minutesEnabled, commentsEnabled, allowsCopyPaste, showWatermark, allowsAccessToLibrary, new RoomSettings2(velsatorMeet, cursor.getInt(privateLibraryUploadColumn) != 0, cursor.getInt(dcrMeetingsColumn) != 0));
                        if (!cursor.isNull(idColumn)) {
                            groupKey = cursor.getString(idColumn);
                        }
                        // A null id gets a fresh empty list; every other room gets the list filled
                        // for its id, shared with any room carrying the same id.
                        ArrayList groups = groupKey != null ? (ArrayList) arrayMap.get(groupKey) : new ArrayList();
                        arrayList.add(new RoomListRelationship(dcrMeetings, groups));
                    }
                    // Committed only after every row is built; a throw on the way leaves the
                    // transaction unmarked and endTransaction ends it without success.
                    RoomModelDaoImpl.this.database.setTransactionSuccessful();
                    return arrayList;
                } finally {
                    cursor.close();
                }
            } finally {
                RoomModelDaoImpl.this.database.endTransaction();
            }
        }
    }

    /**
     * Creates both adapters once against the given database; every write method reuses them.
     */
    public RoomModelDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new RoomModelInsertionAdapter(roomDatabase);
        this.updateAdapter = new RoomModelUpdateAdapter(roomDatabase);
    }

    // Type converter instance is provided lazily by the database.
    private synchronized AgendaTypeConverters loadGroupDao() {
        // synchronized makes concurrent first calls from query threads fetch the instance only
        // once; after that the cached field is returned.
        if (this.groupDao == null) {
            this.groupDao = (AgendaTypeConverters) this.database.getTypeConverter(AgendaTypeConverters.class);
        }
        return this.groupDao;
    }

    /**
     * Fills each list in arrayMap with the groups whose roomId equals that list's key, using one
     * IN query; the lists change in place and the keys do not. An empty map returns at once
     * without a query.
     */
    private void fillGroupMap(ArrayMap<String, ArrayList<GroupModel>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // Too many keys for a single query: fetch them in batches.
            if (arrayMap.size() > 999) {
                // RelationUtil splits the map into smaller maps of at most 999 keys each and calls
                // fillGroupMap on every one; with true passed, the smaller maps hold the same list
                // objects, so groups land in the caller's lists. Example: 1500 room ids go out in
                // batches of at most 999, each of which takes the direct path below.
                RelationUtil.recursiveFetchArrayMap(arrayMap, true, map -> {
                    fillGroupMap(map);
                    return Unit.INSTANCE;
                });
                return;
            }
            StringBuilder builder = StringUtil.newStringBuilder();
            builder.append("SELECT `groupId`,`name`,`roomId`,`initials`,`color`,`membersId`,`created`,`modified`,`deleted` FROM `GroupModel` WHERE `roomId` IN (");
            // One placeholder per key. Example: keys r1 and r2 build ... WHERE roomId IN (?,?)
            // with r1 bound at 1 and r2 at 2.
            int size = keySet.size();
            StringUtil.appendPlaceholders(builder, size);
            builder.append(")");
            // acquire is given the argument count so the pooled query can hold size bindings.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
            int i = 1;
            for (String key : keySet) {
                if (key == null) {
                    query.bindNull(i);
                } else {
                    query.bindString(i, key);
                }
                i++;
            }
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                // getColumnIndex returns -1 rather than throwing when roomId is absent; in that
                // case the loop is skipped and every list stays empty.
                int roomIdColumn = CursorUtil.getColumnIndex(cursor, "roomId");
                if (roomIdColumn != -1) {
                    while (cursor.moveToNext()) {
                        ArrayList arrayList;
                        String membersId = null;
                        String roomId = cursor.isNull(roomIdColumn) ? null : cursor.getString(roomIdColumn);
                        if (roomId != null) {
                            // Looks up the list for this row's room; when there is none, the row
                            // is skipped and nothing is built for it.
                            arrayList = (ArrayList) arrayMap.get(roomId);
                            if (arrayList != null) {
                                Long timestamp;
                                // Fields are read by position, which relies on the column order of
                                // the SELECT above: 0 groupId, 1 name, 2 roomId, and so on up to 8
                                // deleted.
                                String groupId = cursor.isNull(0) ? null : cursor.getString(0);
                                String name = cursor.isNull(1) ? null : cursor.getString(1);
                                String groupRoomId = cursor.isNull(2) ? null : cursor.getString(2);
                                String initials = cursor.isNull(3) ? null : cursor.getString(3);
                                String color = cursor.isNull(4) ? null : cursor.getString(4);
                                if (!cursor.isNull(5)) {
                                    membersId = cursor.getString(5);
                                }
                                // membersId stays null when column 5 is NULL, and the converter
                                // then receives that null.
                                List members = loadGroupDao().toStringList(membersId);
                                // timestamp is reused for created, modified and deleted; it is
                                // reassigned before each conversion, so a value never leaks into
                                // the next date.
                                if (cursor.isNull(6)) {
                                    timestamp = null;
                                } else {
                                    timestamp = Long.valueOf(cursor.getLong(6));
                                }
                                Date created = this.converters.toDate(timestamp);
                                if (cursor.isNull(7)) {
                                    timestamp = null;
                                } else {
                                    timestamp = Long.valueOf(cursor.getLong(7));
                                }
                                Date modified = this.converters.toDate(timestamp);
                                if (cursor.isNull(8)) {
                                    timestamp = null;
                                } else {
                                    timestamp = Long.valueOf(cursor.getLong(8));
                                }
                                arrayList.add(new GroupModel(groupId, name, groupRoomId, initials, color, members, created, modified, this.converters.toDate(timestamp)));
                            }
                        }
                    }
                }
            } finally {
                // The query acquired here is never handed to a Callable, so its lifetime ends with
                // this method.
                cursor.close();
            }
        }
    }

    /**
     * Lists the converter classes this DAO expects the database to provide: only
     * AgendaTypeConverters, which loadGroupDao fetches. DateConverter is created directly in the
     * field instead.
     */
    public static List getRequiredConverters() {
        return Arrays.asList(new Class[]{AgendaTypeConverters.class});
    }

    /**
     * Resolves to whether the room with this id has requireExplanationForMinuteStatusChange set;
     * no row is changed. Follows the Kotlin suspend convention: the Boolean reaches the
     * continuation, and the return value is either that result or a suspension marker.
     */
    @Override
    public Object deleteByName(String id, Continuation<? super Boolean> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM RoomModel WHERE id = ? AND requireExplanationForMinuteStatusChange = 1)", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // false runs the query outside a transaction; the cancellation signal lets the query stop
        // if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RequireExplanationCallable(query), continuation);
    }

    @Override
    public Flow<Boolean> observeAll() {
        // Emits TRUE while at least one room has dcrMeetings equal to 1; the query takes no
        // arguments and is run again on each change to RoomModel.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"RoomModel"}, new DcrMeetingsCallable(RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM RoomModel WHERE dcrMeetings = 1)", 0)));
    }

    @Override
    public Flow<Boolean> observeByName(String id) {
        // The id is bound once here and stays in the query, so every emission of the Flow concerns
        // the same room.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM RoomModel WHERE id = ? AND privateLibraryUpload = 1)", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"RoomModel"}, new PrivateLibraryUploadCallable(query));
    }

    /**
     * Resolves to TRUE when a row with this id exists in RoomModel, FALSE otherwise.
     */
    @Override
    public Object findByName(String id, Continuation<? super Boolean> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM RoomModel WHERE id = ?)", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RoomExistsCallable(query), continuation);
    }

    /**
     * Reads the full row for this id, without deleting it, and resolves to the RoomModel, or to
     * null when no row matches.
     */
    @Override
    public Object deleteById(String id, Continuation<? super RoomModel> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RoomModel WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RoomByIdCallable(query), continuation);
    }

    /**
     * Resolves to the slug stored for this id, or null when the room is missing or its slug is
     * NULL.
     */
    @Override
    public Object loadLatest(String id, Continuation<? super String> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT slug FROM RoomModel WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new SlugCallable(query), continuation);
    }

    /**
     * Resolves to TRUE only when the room exists and its privateDocumentsEnabled column holds 1.
     */
    @Override
    public Object getById(String id, Continuation<? super Boolean> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM RoomModel WHERE id = ? AND privateDocumentsEnabled = 1)", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new PrivateDocumentsCallable(query), continuation);
    }

    /**
     * Removes every room whose id is not in list. true makes CoroutinesRoom run the Callable
     * inside a transaction, and the Callable's own begin and end calls nest inside it.
     */
    @Override
    public Object deleteAll(List<String> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteNotInCallable(list), continuation);
    }

    /**
     * Resolves to TRUE only when the room exists and allowsAccessToLibrary is 1; nothing is
     * removed.
     */
    @Override
    public Object removeByName(String id, Continuation<? super Boolean> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM RoomModel WHERE id = ? AND allowsAccessToLibrary = 1)", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new LibraryAccessCallable(query), continuation);
    }

    /**
     * LiveData of the groups whose roomId equals id, sorted by name and re-queried on each
     * GroupModel change; a null id binds NULL and matches no group.
     */
    @Override
    public LiveData<List<GroupModel>> liveByName(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM GroupModel WHERE roomId = ? ORDER BY name", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"GroupModel"}, false, new GroupsCallable(query));
    }

    @Override
    public long insertOrIgnore(RoomModel roomModel) {
        // Throws if the current thread is inside a suspending transaction begun through
        // coroutines, where this blocking write is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the rowid of the new row; when OR IGNORE skips a conflicting row no row is
            // inserted and Android reports -1.
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(roomModel);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps DefaultImpls.upsert in one transaction, so every write it makes commits or rolls back
     * together.
     */
    @Override
    public void upsert(RoomModel roomModel) {
        this.database.beginTransaction();
        try {
            DefaultImpls.upsert(this, roomModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object clearAll(Continuation<? super List<RoomIdAndLogoProjection>> continuation) {
        // Reads the id and logo of every room without deleting anything; resolves to that list,
        // which is empty when the table is.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new IdAndLogoCallable(RoomSQLiteQuery.acquire("SELECT id, logo FROM RoomModel", 0)), continuation);
    }

    @Override
    public Flow<Boolean> observeById(String id) {
        // Flow of whether the room with this id has minutesEnabled set; the bound id stays fixed
        // for every re-run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM RoomModel WHERE id = ? AND minutesEnabled = 1)", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"RoomModel"}, new MinutesEnabledCallable(query));
    }

    @Override
    public void insert(RoomModel roomModel) {
        // Blocking write: throws when called inside a suspending transaction, then runs the update
        // within its own transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the model through RoomModelUpdateAdapter and runs the UPDATE keyed by
            // its id, so nothing is added when no row matches; the count it returns is not used
            // here.
            this.updateAdapter.handle(roomModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<RoomListRelationship>> observeAllLive() {
        // LiveData of every room with its groups, sorted by name ignoring case (alpha comes before
        // Beta); both tables are watched because a change to either alters the result, and true
        // runs each load inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"GroupModel", "RoomModel"}, true, new RoomsWithGroupsLiveCallable(RoomSQLiteQuery.acquire("SELECT * FROM RoomModel ORDER BY name COLLATE NOCASE", 0)));
    }

    @Override
    public Flow<List<RoomListRelationship>> observeCount() {
        // Emits the full list of rooms with their groups as a Flow, sorted like observeAllLive and
        // re-run on changes to either table; true keeps each load inside a transaction.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"GroupModel", "RoomModel"}, new RoomsWithGroupsFlowCallable(RoomSQLiteQuery.acquire("SELECT * FROM RoomModel ORDER BY name COLLATE NOCASE", 0)));
    }
}
