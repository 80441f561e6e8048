/*
 * Reads and writes three flat tables of task-like rows (TaskModel, DecisionModel and
 * AttachedTaskModel) and joins them to MeetingModel through each row's eventId. Writes use
 * insert-or-replace adapters, one update adapter and shared delete statements, all built in the
 * constructor and each run in its own transaction. The bindTask, bindDecision and bindAttachedTask
 * helpers flatten each model's nested parts into numbered statement positions. Reads build their
 * SQL per call to fit the list sizes given. The joined reads walk the cursor twice: first to
 * collect distinct event ids, which loadMeetings resolves in one batched query, then to rebuild
 * each row and attach its meeting. Suspending methods resume through CoroutinesRoom, observers
 * re-query when a listed table changes, and the remaining methods block the calling thread.
 */
package app.meeting.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.AgendaTypeConverters;
import converter.DateConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.model.AttachedTaskModel;
import app.model.DecisionModel;
import app.model.LeadsFeedbackFormModel;
import app.model.MeetingModel;
import app.model.TaskAndDecisionAssignee;
import app.model.TaskAndDecisionEvent;
import app.model.TaskAndDecisionModel;
import app.model.TaskModel;

import app.comment.relation.AttachedTaskWithMeeting;
import app.comment.relation.DecisionWithMeeting;
import app.comment.relation.TaskWithMeeting;

/**
 * Implements UserDao over one RoomDatabase. The table and filter each method uses are fixed by the
 * SQL string it builds, so read that string to learn what a method touches. The one mutable piece
 * of state is the lazily cached converter; everything else is final and set once in the
 * constructor.
 */
public final class TaskDecisionRoomDao implements UserDao {
    /**
     * Database that every statement compiles against and every transaction begins on. Its
     * invalidation tracker drives the Flow and LiveData observers below, so a write through any
     * DAO on this database can trigger a re-query here.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter for TaskModel. Its insert(list) acquires one compiled statement, then binds
     * and executes it once per element through bindTask before releasing it. insertUserList is its
     * only caller.
     */
    private final EntityInsertionAdapter<TaskModel> __insertionAdapterOfTaskModel;
    /**
     * Insert adapter for DecisionModel, filled through bindDecision. upsertUsers is its only
     * caller.
     */
    private final EntityInsertionAdapter<DecisionModel> __insertionAdapterOfDecisionModel;
    /**
     * Insert adapter for AttachedTaskModel, filled through bindAttachedTask. saveUsers is its only
     * caller.
     */
    private final EntityInsertionAdapter<AttachedTaskModel> __insertionAdapterOfAttachedTaskModel;
    /**
     * Update adapter that matches rows on attachedTaskId. insertAttachedTask uses it, so that
     * method changes a row only if one with the same attachedTaskId is already stored; it never
     * creates one.
     */
    private final EntityDeletionOrUpdateAdapter<AttachedTaskModel> __updateAdapterOfAttachedTaskModel;
    /**
     * Shared DELETE statements, one per table, each keyed on roomId. The compiled statement is
     * reused between calls, so each user must acquire it and hand it back with release in a
     * finally block. This one serves removeUserById.
     */
    private final  SharedSQLiteStatement __preparedStmtOfDeleteTasks;
    /**
     * Shared DELETE on DecisionModel by roomId, used by deleteUserByNameSync.
     */
    private final  SharedSQLiteStatement __preparedStmtOfDeleteDecisionInRoom;
    /**
     * Shared DELETE on AttachedTaskModel by roomId, used by markUserDeleted.
     */
    private final  SharedSQLiteStatement __preparedStmtOfDeleteAttachedTasksInRoom;
    /**
     * Cached AgendaTypeConverters instance that turns the MeetingModel text columns into
     * List<String>. It stays null until the first call to getMeetingDao, which fills it from the
     * database.
     */
    private AgendaTypeConverters meetingDao;
    /**
     * Converter instance owned by this DAO. dateToTimestamp turns Date fields into Long values
     * when binding, and fromTimestamp turns stored Long values back into Date when reading. Each
     * side checks for null around the call, so a missing value maps to SQL NULL.
     */
    private final DateConverter __dateConverter = new DateConverter();
    /**
     * Creates every adapter and shared statement against the one database. No SQL is compiled
     * here: each createQuery is asked only when its statement is first acquired.
     */
    public TaskDecisionRoomDao(final RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, a TaskModel that conflicts with a stored row on its primary key
        // or a unique column replaces that row instead of failing. Re-inserting a freshly fetched
        // list therefore updates existing rows in place.
        this.__insertionAdapterOfTaskModel = new EntityInsertionAdapter<TaskModel>(__db) {
            @Override
            protected String createQuery() {
                // These 24 column names must stay in the order that bindTask fills positions 1 to
                // 24. Adding a column means adding its name, one more placeholder and one more
                // bind call, all at the same position.
                return "INSERT OR REPLACE INTO `TaskModel` (`id`,`canEditStatus`,`dueAt`,`created`,`modified`,`deleted`,`text`,`hasDate`,`state`,`stateOrder`,`order`,`roomId`,`hasMeetingAccess`,`latestStateChangeText`,`hasAssignee`,`assigneeType`,`assigneeMemberId`,`assigneeUserId`,`assigneeEmail`,`assigneeName`,`agendaItemId`,`agendaItemName`,`eventId`,`eventName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                 final TaskModel entity) {

                // Delegates to bindTask so the TaskModel layout is kept in one method.
                bindTask(statement, entity);
            }
        };
        // Insert-or-replace adapter for DecisionModel. It handles conflicts the same way as the
        // TaskModel adapter but has a 25-column layout.
        this.__insertionAdapterOfDecisionModel = new EntityInsertionAdapter<DecisionModel>(__db) {
            @Override
            protected String createQuery() {
                // There are 25 positions. expectedOutcome sits at 2 and reviewAt at 4, so every
                // column shared with TaskModel, from created to eventName, sits one position later
                // than in the TaskModel insert (created is 5 here, not 4).
                return "INSERT OR REPLACE INTO `DecisionModel` (`id`,`expectedOutcome`,`canEditStatus`,`reviewAt`,`created`,`modified`,`deleted`,`text`,`hasDate`,`state`,`stateOrder`,`order`,`roomId`,`hasMeetingAccess`,`latestStateChangeText`,`hasAssignee`,`assigneeType`,`assigneeMemberId`,`assigneeUserId`,`assigneeEmail`,`assigneeName`,`agendaItemId`,`agendaItemName`,`eventId`,`eventName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                 final DecisionModel entity) {

                // bindDecision fills positions 1 to 25 in the order listed in the query above.
                bindDecision(statement, entity);
            }
        };
        // Insert-or-replace adapter for AttachedTaskModel, which has a 28-column layout.
        this.__insertionAdapterOfAttachedTaskModel = new EntityInsertionAdapter<AttachedTaskModel>(__db) {
            @Override
            protected String createQuery() {
                // The four attachment id columns and attachedOrder come first. They push every
                // task column four positions later than in the TaskModel insert: canEditStatus
                // goes from 2 to 6 and dueAt from 3 to 7.
                return "INSERT OR REPLACE INTO `AttachedTaskModel` (`attachedTaskId`,`originalTaskId`,`attachedToAgendaItem`,`attachedToMeeting`,`attachedOrder`,`canEditStatus`,`dueAt`,`created`,`modified`,`deleted`,`text`,`hasDate`,`state`,`stateOrder`,`order`,`roomId`,`hasMeetingAccess`,`latestStateChangeText`,`hasAssignee`,`assigneeType`,`assigneeMemberId`,`assigneeUserId`,`assigneeEmail`,`assigneeName`,`agendaItemId`,`agendaItemName`,`eventId`,`eventName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                 final AttachedTaskModel entity) {

                // The update adapter below uses the same helper, because its SET list names the
                // same 28 columns in the same order.
                bindAttachedTask(statement, entity);
            }
        };
        // UPDATE OR ABORT means a constraint conflict aborts this one statement and undoes its
        // changes, raising an error instead of replacing another row.
        this.__updateAdapterOfAttachedTaskModel = new EntityDeletionOrUpdateAdapter<AttachedTaskModel>(__db) {
            @Override
            protected String createQuery() {
                // Positions 1 to 28 carry the new values and position 29 is the WHERE key, so the
                // statement has 29 parameters in all.
                return "UPDATE OR ABORT `AttachedTaskModel` SET `attachedTaskId` = ?,`originalTaskId` = ?,`attachedToAgendaItem` = ?,`attachedToMeeting` = ?,`attachedOrder` = ?,`canEditStatus` = ?,`dueAt` = ?,`created` = ?,`modified` = ?,`deleted` = ?,`text` = ?,`hasDate` = ?,`state` = ?,`stateOrder` = ?,`order` = ?,`roomId` = ?,`hasMeetingAccess` = ?,`latestStateChangeText` = ?,`hasAssignee` = ?,`assigneeType` = ?,`assigneeMemberId` = ?,`assigneeUserId` = ?,`assigneeEmail` = ?,`assigneeName` = ?,`agendaItemId` = ?,`agendaItemName` = ?,`eventId` = ?,`eventName` = ? WHERE `attachedTaskId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                                 final AttachedTaskModel entity) {

                // Fills the SET values at positions 1 to 28 first; the key must follow them at 29.
                bindAttachedTask(statement, entity);
                // The key comes from the same attachedTaskId that position 1 writes, so a matched
                // row keeps its key. A null id binds NULL, and since attachedTaskId = NULL is
                // never true, no row is updated.
                if (entity.getAttachedTaskId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getAttachedTaskId());
                }
            }
        };
        // Deletes every TaskModel row of one room. This is the statement behind removeUserById.
        this.__preparedStmtOfDeleteTasks = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With a NULL bound, roomId == NULL is never true in SQL, so a null room deletes
                // nothing.
                final String query = "DELETE FROM TaskModel WHERE roomId == ?";
                return query;
            }
        };
        // Deletes every DecisionModel row of one room, for deleteUserByNameSync.
        this.__preparedStmtOfDeleteDecisionInRoom = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM DecisionModel WHERE roomId == ?";
                return query;
            }
        };
        // Deletes every AttachedTaskModel row of one room, for markUserDeleted. This is a real
        // DELETE: the rows are removed, not flagged.
        this.__preparedStmtOfDeleteAttachedTasksInRoom = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM AttachedTaskModel WHERE roomId == ?";
                return query;
            }
        };
    }

    /**
     * Names the converter class that the database has to be given from outside. getMeetingDao
     * looks up that registered instance rather than constructing one.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(AgendaTypeConverters.class);
    }

    /**
     * Lazy lookup of the converter. synchronized makes concurrent first calls agree on one cached
     * instance and see it once set. loadMeetings calls this for every list column of every meeting
     * row, so after the first call it is a cached read.
     */
    private synchronized AgendaTypeConverters getMeetingDao() {
        // The converter is fetched only on first use, so a DAO that never loads meetings never
        // asks the database for it.
        if(meetingDao == null) {
            meetingDao = __db.getTypeConverter(AgendaTypeConverters.class);
        }
        return meetingDao;
    }

    /**
     * Suspends until every TaskModel in the list has been inserted or replaced in one transaction.
     * If any insert throws, the success mark is never set and endTransaction rolls back the whole
     * list, so callers see all rows or none. An empty list opens and commits a transaction that
     * writes nothing.
     */
    @Override
    public Object insertUserList(final List<TaskModel> decisions,
            final Continuation<? super Unit> $completion) {
        // With true, CoroutinesRoom runs the block on the database's transaction executor. The
        // transaction itself is the explicit begin/end pair inside the block.
        return CoroutinesRoom.execute(__db, true,
                () -> {
                    // beginTransaction has to pair with the endTransaction in finally. Moving the
                    // begin inside the try would call end without a begin if the begin failed.
                    __db.beginTransaction();
                    try {
                        __insertionAdapterOfTaskModel.insert(decisions);
                        // This has to run after the insert and before endTransaction. It is
                        // skipped when the insert throws, which is what makes the finally block
                        // roll back.
                        __db.setTransactionSuccessful();
                        // Unit.INSTANCE is the value the continuation resumes with, matching a
                        // Kotlin suspend function that returns Unit.
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                }, $completion);
    }

    /**
     * Suspends until every AttachedTaskModel in the list has been inserted or replaced inside one
     * transaction, all or nothing. Rows that conflict with stored ones replace them.
     */
    @Override
    public Object saveUsers(final List<AttachedTaskModel> decisions,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true,
                () -> {
                    __db.beginTransaction();
                    try {
                        // Goes through bindAttachedTask for each element, so one element with a
                        // null nested part throws and rolls back the whole batch.
                        __insertionAdapterOfAttachedTaskModel.insert(decisions);
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                }, $completion);
    }

    /**
     * Suspends until every DecisionModel in the list has been inserted or replaced inside one
     * transaction. Either the whole list is written or, if any row fails, none of it is.
     */
    @Override
    public Object upsertUsers(final List<DecisionModel> decisions,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true,
                () -> {
                    __db.beginTransaction();
                    try {
                        // Each element is bound through bindDecision, which reads the nested
                        // model, assignee and event parts without a null check.
                        __insertionAdapterOfDecisionModel.insert(decisions);
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                }, $completion);
    }

    /**
     * Blocking delete of all TaskModel rows whose roomId equals the argument. A null roomId
     * matches no row, so nothing is removed.
     */
    @Override
    public void removeUserById(final String roomId) {
        // Refuses to run when the caller carries a suspending transaction's coroutine context but
        // is not on that transaction's thread. There, a blocking write would run outside the
        // transaction the caller believes it is in.
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE. The outer finally returns it even if the delete or the
        // transaction throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTasks.acquire();
        int _argIndex = 1;
        // The shared statement keeps whatever was bound by its last user, so the argument is set
        // on every call, as NULL or as the string.
        if (roomId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomId);
        }
        // The inner try ties the transaction's end to the delete. The outer try ties the
        // statement's release to the whole call, so both clean-ups run on failure.
        try {
            __db.beginTransaction();
            try {
                // The number of deleted rows is returned by this call but not used; zero matching
                // rows is not an error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteTasks.release(_stmt);
        }
    }

    /**
     * Blocking delete of all DecisionModel rows of a room, run in its own transaction. A null room
     * deletes nothing.
     */
    @Override
    public void deleteUserByNameSync(final String roomId) {
        __db.assertNotSuspendingTransaction();
        // Uses the DecisionModel statement; acquire and release must pair, as in removeUserById.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDecisionInRoom.acquire();
        int _argIndex = 1;
        if (roomId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomId);
        }
        try {
            __db.beginTransaction();
            try {
                // The count of removed rows is dropped, so callers cannot tell an empty room from
                // a cleared one.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteDecisionInRoom.release(_stmt);
        }
    }

    /**
     * Blocking delete of all AttachedTaskModel rows whose roomId matches, run in its own
     * transaction.
     */
    @Override
    public void markUserDeleted(final String roomId) {
        __db.assertNotSuspendingTransaction();
        // Acquired here and handed back in the outer finally, so the next caller reuses the
        // compiled statement.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachedTasksInRoom.acquire();
        int _argIndex = 1;
        if (roomId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAttachedTasksInRoom.release(_stmt);
        }
    }

    /**
     * Suspending prune of one room's TaskModel rows: every row of roomId whose id is not in ids is
     * deleted, so the room keeps only the listed tasks. Example: the room holds t1, t2 and t3 and
     * ids is [t1, t3]. The SQL becomes DELETE FROM TaskModel WHERE (id NOT IN (?,?) AND roomId ==
     * ?), with t1, t3 and the room at positions 1 to 3, and only t2 is removed. Rows of other
     * rooms are untouched.
     */
    @Override
    public Object loadUsersById(final List<String> ids, final String roomId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true,
                () -> {
                    // The SQL is rebuilt on every call because the number of placeholders follows
                    // ids.size(), so no shared statement can serve it.
                    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                    _stringBuilder.append("DELETE FROM TaskModel WHERE (id NOT IN (");
                    final int _inputSize = ids.size();
                    // An empty ids list produces id NOT IN (), which SQLite treats as true for
                    // every row, so every TaskModel row of the room is deleted.
                    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                    _stringBuilder.append(") AND roomId == ");
                    _stringBuilder.append("?");
                    _stringBuilder.append(")");
                    final String _sql = _stringBuilder.toString();
                    // Compiled fresh on each call, since its text depends on the list size.
                    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                    int _argIndex = 1;
                    // A null entry binds NULL. id NOT IN a list that holds NULL is never true, so
                    // a single null in ids stops this delete from removing anything.
                    for (String _item : ids) {
                        if (_item == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindString(_argIndex, _item);
                        }
                        // Positions start at 1 and rise by one per id, so with three ids they are
                        // 1, 2 and 3.
                        _argIndex++;
                    }
                    // The room goes right after the list: with three ids it is bound at position
                    // 4, matching the one ? appended after the IN list.
                    _argIndex = 1 + _inputSize;
                    if (roomId == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, roomId);
                    }
                    // The transaction covers only the execute. The SQL text and bindings are
                    // prepared before it opens.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                }, $completion);
    }

    /**
     * Blocking delete of the DecisionModel rows whose id is in ids. Ids with no row are ignored.
     * An empty list builds id IN (), which matches nothing, so nothing is deleted.
     */
    @Override
    public void deleteUsers(final List<String> ids) {
        __db.assertNotSuspendingTransaction();
        // Built per call because the IN list length follows ids.size().
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM DecisionModel WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Duplicate ids only repeat a placeholder; the matching row is deleted once. A null id
        // matches no row.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs in its own transaction, so a failure leaves every listed row in place.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Blocking delete of the TaskModel rows whose id is in ids. It is the TaskModel twin of
     * deleteUsers, with the same empty-list and null-entry behaviour.
     */
    @Override
    public void deleteUsersBatch(final List<String> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only id is matched here, with no room filter, so listed tasks are removed from whichever
        // room they belong to.
        _stringBuilder.append("DELETE FROM TaskModel WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // One position per id, in list order, starting at 1.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The whole IN delete is a single statement, so it removes either all listed rows or none.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Blocking delete of AttachedTaskModel rows matched on attachedTaskId, not on originalTaskId
     * or any other id column.
     */
    @Override
    public void clearUsersList(final List<String> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The match is on attachedTaskId only, so other attachment rows that copy the same
        // original task stay.
        _stringBuilder.append("DELETE FROM AttachedTaskModel WHERE attachedTaskId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null entry binds NULL, which matches no row; an empty list matches nothing.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs in its own transaction, so a failure removes none of the listed rows.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Blocking prune of one room's DecisionModel rows: rows of roomId whose id is absent from ids
     * are deleted. Example: with ids [d2] and a room holding d1 and d2, the SQL has two
     * parameters, d2 at 1 and the room at 2, and d1 is removed.
     */
    @Override
    public void updateUserTags(final List<String> ids, final String roomId) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The outer parentheses group both conditions, so rows of other rooms are never touched
        // whatever ids holds.
        _stringBuilder.append("DELETE FROM DecisionModel WHERE (id NOT IN (");
        final int _inputSize = ids.size();
        // An empty ids list gives id NOT IN (), true for every row, which clears every
        // DecisionModel row of the room.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND roomId == ");
        _stringBuilder.append("?");
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null entry makes NOT IN never true, so nothing is deleted on that call.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The room sits after the n list positions, at 1 + n.
        _argIndex = 1 + _inputSize;
        if (roomId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Blocking prune of one room's AttachedTaskModel rows, keyed on attachedTaskId. Rows of roomId
     * whose attachedTaskId is not listed are deleted. With an empty list, every attachment row of
     * the room goes.
     */
    @Override
    public void replaceUserIds(final List<String> ids, final String roomId) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Matches on attachedTaskId, the same column the update adapter uses as its key.
        _stringBuilder.append("DELETE FROM AttachedTaskModel WHERE (attachedTaskId NOT IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND roomId == ");
        _stringBuilder.append("?");
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // One position per listed id. A null entry stops the delete from matching any row, because
        // NOT IN with a NULL in the list is never true.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // With two ids the room is bound at position 3.
        _argIndex = 1 + _inputSize;
        if (roomId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, roomId);
        }
        // Runs in its own transaction, so a failed prune keeps all of the room's rows.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns a Flow of one room's DecisionModel rows, each paired with the MeetingModel whose
     * meetingId equals the row's eventId, filtered by member, state and event. Each filter has a
     * guard flag. A false flag binds 0, so 0 IS 0 holds and the filter is skipped. A true flag
     * binds 1, and the row must then match that list. A null roomId matches no rows, so the Flow
     * emits empty lists.
     */
    @Override
    public Flow<List<DecisionWithMeeting>> observeUserList(final String roomId,
            final boolean isAll, final String[] valuesMember,
            final String selfMember, final boolean isAllEventValues,
            final String[] eventIdValues, final boolean isAllSateValues,
            final String[] stateValues) {
        // The SQL is built once, when the Flow is created, so the array lengths at call time fix
        // the placeholder counts for every later emission.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM DecisionModel WHERE roomId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        // The member filter: a row passes when its assigneeMemberId is in valuesMember, or when
        // its hasAssignee is 0 and selfMember is itself one of valuesMember. A row whose
        // assigneeMemberId is NULL never matches the first IN, so with the flag on it can pass
        // only through the unassigned branch.
        _stringBuilder.append(" IS 0 OR (assigneeMemberId IN(");
        final int _inputSize = valuesMember.length;
        // An empty valuesMember produces IN (), which SQLite treats as false. With isAll true,
        // every row then fails the member filter and the list is empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") OR (");
        _stringBuilder.append("?");
        _stringBuilder.append(" IN(");
        // valuesMember fills both IN lists of the member filter, so its length is counted twice in
        // the argument count.
        final int _inputSize_1 = valuesMember.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") AND hasAssignee IS 0))) AND (");
        _stringBuilder.append("?");
        // The state filter: with the flag on, only rows whose state is listed pass. A row with a
        // NULL state cannot pass.
        _stringBuilder.append(" IS 0 OR state IN(");
        final int _inputSize_2 = stateValues.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(")) AND (");
        _stringBuilder.append("?");
        // The event filter works like the state filter, but on eventId.
        _stringBuilder.append(" IS 0 OR (eventId IN(");
        final int _inputSize_3 = eventIdValues.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
        _stringBuilder.append(")))");
        final String _sql = _stringBuilder.toString();
        // Five single parameters (roomId, the three flags and selfMember) plus every list element.
        // Example: 2 members, 1 state and 3 events give 5 + 2 + 2 + 1 + 3 = 13.
        final int _argCount = 5 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Positions follow the SQL text, not the order of the method's parameters. With the
        // example sizes: roomId is 1, isAll 2, members 3 and 4, selfMember 5, members again 6 and
        // 7, the state flag 8, the state 9, the event flag 10, and events 11 to 13.
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        _argIndex = 2;
        // The flag binds as 1 or 0 so the SQL can test it with IS 0.
        _statement.bindLong(_argIndex, isAll ? 1L : 0L);
        _argIndex = 3;
        for (String _item : valuesMember) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // 3 + n puts selfMember just after the n member positions that start at 3. With 2 members
        // that is 5.
        _argIndex = 3 + _inputSize;
        if (selfMember == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, selfMember);
        }
        // One past selfMember: the second copy of valuesMember starts at 6 when there are 2
        // members.
        _argIndex = 1 + 3 + _inputSize;
        for (String _item_1 : valuesMember) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 4 + _inputSize + _inputSize_1;
        // isAllSateValues guards the state filter, which comes before the event filter in the SQL
        // even though the event arguments come first in the signature. With the example sizes it
        // lands at 8.
        _statement.bindLong(_argIndex, isAllSateValues ? 1L : 0L);
        // The states start right after the state flag: 9 in the example.
        _argIndex = 5 + _inputSize + _inputSize_1;
        for (String _item_2 : stateValues) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
        // The event flag follows the states: 5 + 2 + 2 + 1 = 10 in the example.
        _statement.bindLong(_argIndex, isAllEventValues ? 1L : 0L);
        // Event ids fill the last positions, 11 to 13 in the example, which reach exactly the
        // argument count.
        _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2;
        for (String _item_3 : eventIdValues) {
            if (_item_3 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_3);
            }
            _argIndex++;
        }
        // The Flow emits once when collected and again after each change to MeetingModel or
        // DecisionModel. MeetingModel is watched because a change to a joined meeting must also
        // refresh this list. The true flag runs each query on the transaction executor.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"MeetingModel",
            "DecisionModel"}, new Callable<List<DecisionWithMeeting>>() {
                @Override
                public List<DecisionWithMeeting> call() throws Exception {
                    // The transaction keeps the row query and the meeting lookup in one consistent
                    // view. Nothing is written; setTransactionSuccessful only lets the transaction
                    // end normally.
                    __db.beginTransaction();
                    try {
                        // The true copy flag lets the query helper copy the result into memory,
                        // which suits a cursor that is walked twice.
                        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                        try {
                            // These lookups throw if the table lacks a named column, so a schema
                            // mismatch fails the emission instead of reading the wrong column.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfExpectedOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedOutcome");
                            final int _cursorIndexOfCanEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditStatus");
                            final int _cursorIndexOfReviewAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewAt");
                            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                            final int _cursorIndexOfHasDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDate");
                            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                            final int _cursorIndexOfStateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stateOrder");
                            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
                            final int _cursorIndexOfHasMeetingAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMeetingAccess");
                            final int _cursorIndexOfLatestStateChangeText = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStateChangeText");
                            final int _cursorIndexOfHasAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignee");
                            final int _cursorIndexOfAssigneeType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeType");
                            final int _cursorIndexOfAssigneeMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeMemberId");
                            final int _cursorIndexOfAssigneeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeUserId");
                            final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeEmail");
                            final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
                            final int _cursorIndexOfAgendaItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemId");
                            final int _cursorIndexOfAgendaItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemName");
                            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
                            // Keys are the distinct non-null eventIds of the result, and each
                            // value starts as null. loadMeetings replaces the values with the
                            // meetings it finds. Ten rows that share two events give a map of two
                            // keys.
                            final ArrayMap<String, MeetingModel> _collectionEventId = new ArrayMap<String, MeetingModel>();
                            // First pass: only eventId is read, so the meetings can be fetched in
                            // one query rather than one query per row.
                            while (_cursor.moveToNext()) {
                                final String _key;
                                if (_cursor.isNull(_cursorIndexOfEventId)) {
                                    _key = null;
                                } else {
                                    _key = _cursor.getString(_cursorIndexOfEventId);
                                }
                                // Rows with no eventId are left out of the lookup and later get a
                                // null meeting.
                                if (_key != null) {
                                    _collectionEventId.put(_key, null);
                                }
                            }
                            // Rewinds to before the first row so the second loop starts at row 0.
                            // Without this, moveToNext would return false at once and the result
                            // would be empty.
                            _cursor.moveToPosition(-1);
                            // Fills the map with one IN query over all keys, inside the same
                            // transaction as the row query.
                            loadMeetings(_collectionEventId);
                            // Sized to the row count, since each row adds exactly one element.
                            final List<DecisionWithMeeting> _result = new ArrayList<DecisionWithMeeting>(_cursor.getCount());
                            // Second pass: rebuilds each DecisionModel from its flat columns and
                            // attaches the meeting found for its eventId.
                            while (_cursor.moveToNext()) {
                                final DecisionModel _item_4;
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final String _tmpExpectedOutcome;
                                if (_cursor.isNull(_cursorIndexOfExpectedOutcome)) {
                                    _tmpExpectedOutcome = null;
                                } else {
                                    _tmpExpectedOutcome = _cursor.getString(_cursorIndexOfExpectedOutcome);
                                }
                                final boolean _tmpCanEditStatus;
                                final int _tmp;
                                // SQLite stores booleans as integers. 0 reads as false, and any
                                // other value, such as 2, reads as true.
                                _tmp = _cursor.getInt(_cursorIndexOfCanEditStatus);
                                _tmpCanEditStatus = _tmp != 0;
                                // reviewAt is read as a nullable Long, so a NULL column stays null
                                // before it is turned into a Date.
                                final Long _tmpReviewAt;
                                if (_cursor.isNull(_cursorIndexOfReviewAt)) {
                                    _tmpReviewAt = null;
                                } else {
                                    _tmpReviewAt = _cursor.getLong(_cursorIndexOfReviewAt);
                                }
                                final Date _tmpReviewAt_1;
                                _tmpReviewAt_1 = __dateConverter.fromTimestamp(_tmpReviewAt);
                                // created, modified and deleted are each read the same way, as a
                                // nullable Long and then a Date, for the shared model part.
                                final Date _tmpCreated_1;
                                final Long _tmpCreated_2;
                                if (_cursor.isNull(_cursorIndexOfCreated)) {
                                    _tmpCreated_2 = null;
                                } else {
                                    _tmpCreated_2 = _cursor.getLong(_cursorIndexOfCreated);
                                }
                                _tmpCreated_1 = __dateConverter.fromTimestamp(_tmpCreated_2);
                                final Date _tmpModified_1;
                                final Long _tmpModified_2;
                                if (_cursor.isNull(_cursorIndexOfModified)) {
                                    _tmpModified_2 = null;
                                } else {
                                    _tmpModified_2 = _cursor.getLong(_cursorIndexOfModified);
                                }
                                _tmpModified_1 = __dateConverter.fromTimestamp(_tmpModified_2);
                                final Date _tmpDeleted_1;
                                final Long _tmpDeleted_2;
                                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                    _tmpDeleted_2 = null;
                                } else {
                                    _tmpDeleted_2 = _cursor.getLong(_cursorIndexOfDeleted);
                                }
                                _tmpDeleted_1 = __dateConverter.fromTimestamp(_tmpDeleted_2);
                                final String _tmpText;
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                final boolean _tmpHasDate;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasDate);
                                _tmpHasDate = _tmp_1 != 0;
                                final String _tmpState;
                                if (_cursor.isNull(_cursorIndexOfState)) {
                                    _tmpState = null;
                                } else {
                                    _tmpState = _cursor.getString(_cursorIndexOfState);
                                }
                                final int _tmpStateOrder;
                                // stateOrder and order are read as primitives with no null check,
                                // unlike the text and date columns around them.
                                _tmpStateOrder = _cursor.getInt(_cursorIndexOfStateOrder);
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                final String _tmpRoomId;
                                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                                    _tmpRoomId = null;
                                } else {
                                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                                }
                                final boolean _tmpHasMeetingAccess;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfHasMeetingAccess);
                                _tmpHasMeetingAccess = _tmp_2 != 0;
                                final String _tmpLatestStateChangeText;
                                if (_cursor.isNull(_cursorIndexOfLatestStateChangeText)) {
                                    _tmpLatestStateChangeText = null;
                                } else {
                                    _tmpLatestStateChangeText = _cursor.getString(_cursorIndexOfLatestStateChangeText);
                                }
                                final TaskAndDecisionModel _tmpTaskAndDecisionModel;
                                // The columns shared by every item kind are regrouped into
                                // TaskAndDecisionModel, mirroring how bindDecision flattened it.
                                // The argument order must match that class's constructor.
                                _tmpTaskAndDecisionModel = new TaskAndDecisionModel(_tmpCreated_1,_tmpModified_1,_tmpDeleted_1,_tmpText,_tmpHasDate,_tmpState,_tmpStateOrder,_tmpOrder,_tmpRoomId,_tmpHasMeetingAccess,_tmpLatestStateChangeText);
                                final boolean _tmpHasAssignee;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfHasAssignee);
                                _tmpHasAssignee = _tmp_3 != 0;
                                final String _tmpAssigneeType;
                                if (_cursor.isNull(_cursorIndexOfAssigneeType)) {
                                    _tmpAssigneeType = null;
                                } else {
                                    _tmpAssigneeType = _cursor.getString(_cursorIndexOfAssigneeType);
                                }
                                final String _tmpAssigneeMemberId;
                                if (_cursor.isNull(_cursorIndexOfAssigneeMemberId)) {
                                    _tmpAssigneeMemberId = null;
                                } else {
                                    _tmpAssigneeMemberId = _cursor.getString(_cursorIndexOfAssigneeMemberId);
                                }
                                final String _tmpAssigneeUserId;
                                if (_cursor.isNull(_cursorIndexOfAssigneeUserId)) {
                                    _tmpAssigneeUserId = null;
                                } else {
                                    _tmpAssigneeUserId = _cursor.getString(_cursorIndexOfAssigneeUserId);
                                }
                                final String _tmpAssigneeEmail;
                                if (_cursor.isNull(_cursorIndexOfAssigneeEmail)) {
                                    _tmpAssigneeEmail = null;
                                } else {
                                    _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
                                }
                                final String _tmpAssigneeName;
                                if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
                                    _tmpAssigneeName = null;
                                } else {
                                    _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
                                }
                                final TaskAndDecisionAssignee _tmpTaskAndDecisionAssignee;
                                // The assignee columns are regrouped into their own part.
                                // hasAssignee is the same flag the member filter tests with
                                // hasAssignee IS 0.
                                _tmpTaskAndDecisionAssignee = new TaskAndDecisionAssignee(_tmpHasAssignee,_tmpAssigneeType,_tmpAssigneeMemberId,_tmpAssigneeUserId,_tmpAssigneeEmail,_tmpAssigneeName);
                                final String _tmpAgendaItemId;
                                if (_cursor.isNull(_cursorIndexOfAgendaItemId)) {
                                    _tmpAgendaItemId = null;
                                } else {
                                    _tmpAgendaItemId = _cursor.getString(_cursorIndexOfAgendaItemId);
                                }
                                final String _tmpAgendaItemName;
                                if (_cursor.isNull(_cursorIndexOfAgendaItemName)) {
                                    _tmpAgendaItemName = null;
                                } else {
                                    _tmpAgendaItemName = _cursor.getString(_cursorIndexOfAgendaItemName);
                                }
                                final String _tmpEventId;
                                if (_cursor.isNull(_cursorIndexOfEventId)) {
                                    _tmpEventId = null;
                                } else {
                                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                                }
                                final String _tmpEventName;
                                if (_cursor.isNull(_cursorIndexOfEventName)) {
                                    _tmpEventName = null;
                                } else {
                                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                                }
                                final TaskAndDecisionEvent _tmpTaskAndDecisionEvent;
                                // The agenda and event columns form the event part. eventId is
                                // read here again for the model even though it was already read as
                                // the join key.
                                _tmpTaskAndDecisionEvent = new TaskAndDecisionEvent(_tmpAgendaItemId,_tmpAgendaItemName,_tmpEventId,_tmpEventName);
                                // DecisionModel takes its own fields (id, expectedOutcome,
                                // canEditStatus, reviewAt) around the three rebuilt parts.
                                _item_4 = new DecisionModel(_tmpId,_tmpTaskAndDecisionModel,_tmpTaskAndDecisionAssignee,_tmpTaskAndDecisionEvent,_tmpExpectedOutcome,_tmpCanEditStatus,_tmpReviewAt_1);
                                final MeetingModel _tmpTaskAndMeeting_1;
                                // The key is read again from the current row, because the first
                                // pass kept only the set of keys.
                                final String _tmpRelationKey = _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId);
                                // A row whose eventId has no MeetingModel row gets null from the
                                // map, the same as a row with no eventId at all.
                                if (_tmpRelationKey != null) {
                                    _tmpTaskAndMeeting_1 =_collectionEventId.get(_tmpRelationKey);
                                } else {
                                    _tmpTaskAndMeeting_1 = null;
                                }
                                // Rows that share an eventId receive the same MeetingModel
                                // instance from the map.
                                _result.add(new DecisionWithMeeting(_item_4,_tmpTaskAndMeeting_1));
                            }
                            // Marks the read-only transaction as successful so endTransaction
                            // commits it instead of rolling it back.
                            __db.setTransactionSuccessful();
                            return _result;
                        } finally {
                            // The cursor is closed before the transaction ends, because its
                            // finally block sits inside the transaction's.
                            _cursor.close();
                        }
                    } finally {
                        __db.endTransaction();
                    }
                }

                // The query object must outlive a single run, because each emission re-executes
                // it. It goes back to the pool only when the callable is garbage collected.
                // Releasing it at the end of call would break the next emission.
                @Override
                protected void finalize() {
                    _statement.release();
                }
            });
        }

    /**
     * Same filters, flags and argument layout as observeUserList, applied to TaskModel; each
     * element is a TaskWithMeeting. The Flow watches MeetingModel and TaskModel. As there, a false
     * flag switches its filter off and a true flag makes the row match the list.
     */
    @Override
    public Flow<List<TaskWithMeeting>> observeUsers(final String roomId,
            final boolean isAll, final String[] valuesMember,
            final String selfMember, final boolean isAllEventValues,
            final String[] eventIdValues, final boolean isAllSateValues,
            final String[] stateValues) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // A null roomId binds NULL, and roomId = NULL matches no row, so every emission is an
        // empty list.
        _stringBuilder.append("SELECT * FROM TaskModel WHERE roomId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND (");
        _stringBuilder.append("?");
        // With isAll true, a task passes when its assigneeMemberId is in valuesMember, or when it
        // has no assignee and selfMember is one of valuesMember.
        _stringBuilder.append(" IS 0 OR (assigneeMemberId IN(");
        final int _inputSize = valuesMember.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") OR (");
        _stringBuilder.append("?");
        _stringBuilder.append(" IN(");
        final int _inputSize_1 = valuesMember.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        // hasAssignee IS 0 compares with the integer the task was stored with, which bindTask
        // writes as 1 or 0.
        _stringBuilder.append(") AND hasAssignee IS 0))) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS 0 OR state IN(");
        final int _inputSize_2 = stateValues.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(")) AND (");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS 0 OR (eventId IN(");
        final int _inputSize_3 = eventIdValues.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
        _stringBuilder.append(")))");
        final String _sql = _stringBuilder.toString();
        // Example: 3 members, no states and 1 event give 5 + 3 + 3 + 0 + 1 = 12 parameters.
        final int _argCount = 5 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        _argIndex = 2;
        // Position 2 is always the member flag, whatever the list sizes.
        _statement.bindLong(_argIndex, isAll ? 1L : 0L);
        _argIndex = 3;
        for (String _item : valuesMember) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // With 3 members at 3 to 5, selfMember is 6 and the second member list is 7 to 9.
        _argIndex = 3 + _inputSize;
        if (selfMember == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, selfMember);
        }
        _argIndex = 1 + 3 + _inputSize;
        for (String _item_1 : valuesMember) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 4 + _inputSize + _inputSize_1;
        // With the sizes above, the state flag is 4 + 3 + 3 = 10. With no states, the event flag
        // follows at 11 and the single event at 12.
        _statement.bindLong(_argIndex, isAllSateValues ? 1L : 0L);
        _argIndex = 5 + _inputSize + _inputSize_1;
        for (String _item_2 : stateValues) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
        // The event flag is at 5 + n + n1 + n2, right after the last state.
        _statement.bindLong(_argIndex, isAllEventValues ? 1L : 0L);
        _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2;
        for (String _item_3 : eventIdValues) {
            if (_item_3 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_3);
            }
            _argIndex++;
        }
        // The Flow emits on collection and after each change to MeetingModel or TaskModel, and
        // each run happens inside the transaction below.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"MeetingModel",
            "TaskModel"}, new Callable<List<TaskWithMeeting>>() {
                @Override
                public List<TaskWithMeeting> call() throws Exception {
                    // Holds the task query and the meeting lookup to one snapshot, so a meeting
                    // removed in between cannot show up half-joined.
                    __db.beginTransaction();
                    try {
                        // Opened with the copy flag set, because the rows are walked twice.
                        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfCanEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditStatus");
                            final int _cursorIndexOfDueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAt");
                            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                            final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                            final int _cursorIndexOfHasDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDate");
                            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                            final int _cursorIndexOfStateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stateOrder");
                            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
                            final int _cursorIndexOfHasMeetingAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMeetingAccess");
                            final int _cursorIndexOfLatestStateChangeText = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStateChangeText");
                            final int _cursorIndexOfHasAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignee");
                            final int _cursorIndexOfAssigneeType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeType");
                            final int _cursorIndexOfAssigneeMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeMemberId");
                            final int _cursorIndexOfAssigneeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeUserId");
                            final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeEmail");
                            final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
                            final int _cursorIndexOfAgendaItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemId");
                            final int _cursorIndexOfAgendaItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemName");
                            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
                            // Distinct non-null eventIds become keys with null values. Duplicates
                            // collapse, so each meeting is fetched once.
                            final ArrayMap<String, MeetingModel> _collectionEventId = new ArrayMap<String, MeetingModel>();
                            while (_cursor.moveToNext()) {
                                final String _key;
                                if (_cursor.isNull(_cursorIndexOfEventId)) {
                                    _key = null;
                                } else {
                                    _key = _cursor.getString(_cursorIndexOfEventId);
                                }
                                if (_key != null) {
                                    _collectionEventId.put(_key, null);
                                }
                            }
                            // Rewinds so the rebuild loop sees every row again from the start.
                            _cursor.moveToPosition(-1);
                            // Resolves every key in one query, or in batches when there are very
                            // many keys.
                            loadMeetings(_collectionEventId);
                            final List<TaskWithMeeting> _result = new ArrayList<TaskWithMeeting>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final TaskModel _item_4;
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final boolean _tmpCanEditStatus;
                                final int _tmp;
                                // canEditStatus is stored as 1 or 0; any nonzero value reads as
                                // true.
                                _tmp = _cursor.getInt(_cursorIndexOfCanEditStatus);
                                _tmpCanEditStatus = _tmp != 0;
                                // dueAt is kept nullable until conversion, so a task without a due
                                // date gets a null Date, not the epoch.
                                final Long _tmpDueAt;
                                if (_cursor.isNull(_cursorIndexOfDueAt)) {
                                    _tmpDueAt = null;
                                } else {
                                    _tmpDueAt = _cursor.getLong(_cursorIndexOfDueAt);
                                }
                                final Date _tmpDueAt_1;
                                _tmpDueAt_1 = __dateConverter.fromTimestamp(_tmpDueAt);
                                final Date _tmpCreated_1;
                                final Long _tmpCreated_2;
                                if (_cursor.isNull(_cursorIndexOfCreated)) {
                                    _tmpCreated_2 = null;
                                } else {
                                    _tmpCreated_2 = _cursor.getLong(_cursorIndexOfCreated);
                                }
                                _tmpCreated_1 = __dateConverter.fromTimestamp(_tmpCreated_2);
                                final Date _tmpModified_1;
                                final Long _tmpModified_2;
                                if (_cursor.isNull(_cursorIndexOfModified)) {
                                    _tmpModified_2 = null;
                                } else {
                                    _tmpModified_2 = _cursor.getLong(_cursorIndexOfModified);
                                }
                                _tmpModified_1 = __dateConverter.fromTimestamp(_tmpModified_2);
                                final Date _tmpDeleted_1;
                                final Long _tmpDeleted_2;
                                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                    _tmpDeleted_2 = null;
                                } else {
                                    _tmpDeleted_2 = _cursor.getLong(_cursorIndexOfDeleted);
                                }
                                _tmpDeleted_1 = __dateConverter.fromTimestamp(_tmpDeleted_2);
                                final String _tmpText;
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                final boolean _tmpHasDate;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfHasDate);
                                _tmpHasDate = _tmp_1 != 0;
                                final String _tmpState;
                                if (_cursor.isNull(_cursorIndexOfState)) {
                                    _tmpState = null;
                                } else {
                                    _tmpState = _cursor.getString(_cursorIndexOfState);
                                }
                                final int _tmpStateOrder;
                                _tmpStateOrder = _cursor.getInt(_cursorIndexOfStateOrder);
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                final String _tmpRoomId;
                                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                                    _tmpRoomId = null;
                                } else {
                                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                                }
                                final boolean _tmpHasMeetingAccess;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfHasMeetingAccess);
                                _tmpHasMeetingAccess = _tmp_2 != 0;
                                final String _tmpLatestStateChangeText;
                                if (_cursor.isNull(_cursorIndexOfLatestStateChangeText)) {
                                    _tmpLatestStateChangeText = null;
                                } else {
                                    _tmpLatestStateChangeText = _cursor.getString(_cursorIndexOfLatestStateChangeText);
                                }
                                final TaskAndDecisionModel _tmpTaskAndDecisionModel;
                                // The shared columns go back into TaskAndDecisionModel in the same
                                // order in which bindTask took them out.
                                _tmpTaskAndDecisionModel = new TaskAndDecisionModel(_tmpCreated_1,_tmpModified_1,_tmpDeleted_1,_tmpText,_tmpHasDate,_tmpState,_tmpStateOrder,_tmpOrder,_tmpRoomId,_tmpHasMeetingAccess,_tmpLatestStateChangeText);
                                final boolean _tmpHasAssignee;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfHasAssignee);
                                _tmpHasAssignee = _tmp_3 != 0;
                                final String _tmpAssigneeType;
                                if (_cursor.isNull(_cursorIndexOfAssigneeType)) {
                                    _tmpAssigneeType = null;
                                } else {
                                    _tmpAssigneeType = _cursor.getString(_cursorIndexOfAssigneeType);
                                }
                                final String _tmpAssigneeMemberId;
                                if (_cursor.isNull(_cursorIndexOfAssigneeMemberId)) {
                                    _tmpAssigneeMemberId = null;
                                } else {
                                    _tmpAssigneeMemberId = _cursor.getString(_cursorIndexOfAssigneeMemberId);
                                }
                                final String _tmpAssigneeUserId;
                                if (_cursor.isNull(_cursorIndexOfAssigneeUserId)) {
                                    _tmpAssigneeUserId = null;
                                } else {
                                    _tmpAssigneeUserId = _cursor.getString(_cursorIndexOfAssigneeUserId);
                                }
                                final String _tmpAssigneeEmail;
                                if (_cursor.isNull(_cursorIndexOfAssigneeEmail)) {
                                    _tmpAssigneeEmail = null;
                                } else {
                                    _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
                                }
                                final String _tmpAssigneeName;
                                if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
                                    _tmpAssigneeName = null;
                                } else {
                                    _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
                                }
                                final TaskAndDecisionAssignee _tmpTaskAndDecisionAssignee;
                                // The assignee part is rebuilt from the six assignee columns.
                                _tmpTaskAndDecisionAssignee = new TaskAndDecisionAssignee(_tmpHasAssignee,_tmpAssigneeType,_tmpAssigneeMemberId,_tmpAssigneeUserId,_tmpAssigneeEmail,_tmpAssigneeName);
                                final String _tmpAgendaItemId;
                                if (_cursor.isNull(_cursorIndexOfAgendaItemId)) {
                                    _tmpAgendaItemId = null;
                                } else {
                                    _tmpAgendaItemId = _cursor.getString(_cursorIndexOfAgendaItemId);
                                }
                                final String _tmpAgendaItemName;
                                if (_cursor.isNull(_cursorIndexOfAgendaItemName)) {
                                    _tmpAgendaItemName = null;
                                } else {
                                    _tmpAgendaItemName = _cursor.getString(_cursorIndexOfAgendaItemName);
                                }
                                final String _tmpEventId;
                                if (_cursor.isNull(_cursorIndexOfEventId)) {
                                    _tmpEventId = null;
                                } else {
                                    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                                }
                                final String _tmpEventName;
                                if (_cursor.isNull(_cursorIndexOfEventName)) {
                                    _tmpEventName = null;
                                } else {
                                    _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                                }
                                final TaskAndDecisionEvent _tmpTaskAndDecisionEvent;
                                // The event part holds the agenda item and event identifiers and
                                // names.
                                _tmpTaskAndDecisionEvent = new TaskAndDecisionEvent(_tmpAgendaItemId,_tmpAgendaItemName,_tmpEventId,_tmpEventName);
                                // TaskModel takes its id, the three parts, canEditStatus and
                                // dueAt. It has no expectedOutcome or reviewAt, unlike
                                // DecisionModel.
                                _item_4 = new TaskModel(_tmpId,_tmpTaskAndDecisionModel,_tmpTaskAndDecisionAssignee,_tmpTaskAndDecisionEvent,_tmpCanEditStatus,_tmpDueAt_1);
                                final MeetingModel _tmpTaskAndMeeting_1;
                                // The join key is re-read per row to look up the meeting fetched
                                // for it.
                                final String _tmpRelationKey = _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId);
                                if (_tmpRelationKey != null) {
                                    _tmpTaskAndMeeting_1 =_collectionEventId.get(_tmpRelationKey);
                                } else {
                                    _tmpTaskAndMeeting_1 = null;
                                }
                                // A task whose event has no stored meeting is still emitted, with
                                // a null meeting.
                                _result.add(new TaskWithMeeting(_item_4,_tmpTaskAndMeeting_1));
                            }
                            // Marks the read-only transaction as successful so it commits before
                            // the result is returned.
                            __db.setTransactionSuccessful();
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    } finally {
                        __db.endTransaction();
                    }
                }

                // Released only when the callable is collected, because the same query runs again
                // on every change.
                @Override
                protected void finalize() {
                    _statement.release();
                }
            });
        }

    /**
     * Flow of the AttachedTaskModel rows whose attachedToMeeting equals meetingId, ordered by
     * attachedOrder. No meeting is joined, and a null meetingId yields empty lists.
     */
    @Override
    public Flow<List<AttachedTaskModel>> observeUserFlow(final String meetingId) {
        // Sorted by attachedOrder ascending. Rows with equal attachedOrder come back in no
        // guaranteed order.
        final String _sql = "SELECT * FROM AttachedTaskModel WHERE attachedToMeeting = ? ORDER BY attachedOrder";
        // One parameter, bound once; the same query object serves every emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (meetingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, meetingId);
        }
        // Only AttachedTaskModel is watched, because no other table feeds this result.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"AttachedTaskModel"}, new Callable<List<AttachedTaskModel>>() {
            @Override
            public List<AttachedTaskModel> call() throws Exception {
                __db.beginTransaction();
                try {
                    // The copy flag is false: one forward pass is enough when no join is done.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // The four attachment columns come before the task columns, the same order
                        // in which bindAttachedTask writes them.
                        final int _cursorIndexOfAttachedTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedTaskId");
                        final int _cursorIndexOfOriginalTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTaskId");
                        final int _cursorIndexOfAttachedToAgendaItem = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedToAgendaItem");
                        final int _cursorIndexOfAttachedToMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedToMeeting");
                        final int _cursorIndexOfAttachedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedOrder");
                        final int _cursorIndexOfCanEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditStatus");
                        final int _cursorIndexOfDueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAt");
                        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfHasDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDate");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfStateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stateOrder");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
                        final int _cursorIndexOfHasMeetingAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMeetingAccess");
                        final int _cursorIndexOfLatestStateChangeText = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStateChangeText");
                        final int _cursorIndexOfHasAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignee");
                        final int _cursorIndexOfAssigneeType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeType");
                        final int _cursorIndexOfAssigneeMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeMemberId");
                        final int _cursorIndexOfAssigneeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeUserId");
                        final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeEmail");
                        final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
                        final int _cursorIndexOfAgendaItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemId");
                        final int _cursorIndexOfAgendaItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemName");
                        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
                        // Sized to the row count, one element per row.
                        final List<AttachedTaskModel> _result = new ArrayList<AttachedTaskModel>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final AttachedTaskModel _item;
                            final String _tmpAttachedTaskId;
                            if (_cursor.isNull(_cursorIndexOfAttachedTaskId)) {
                                _tmpAttachedTaskId = null;
                            } else {
                                _tmpAttachedTaskId = _cursor.getString(_cursorIndexOfAttachedTaskId);
                            }
                            final String _tmpOriginalTaskId;
                            if (_cursor.isNull(_cursorIndexOfOriginalTaskId)) {
                                _tmpOriginalTaskId = null;
                            } else {
                                _tmpOriginalTaskId = _cursor.getString(_cursorIndexOfOriginalTaskId);
                            }
                            final String _tmpAttachedToAgendaItem;
                            if (_cursor.isNull(_cursorIndexOfAttachedToAgendaItem)) {
                                _tmpAttachedToAgendaItem = null;
                            } else {
                                _tmpAttachedToAgendaItem = _cursor.getString(_cursorIndexOfAttachedToAgendaItem);
                            }
                            final String _tmpAttachedToMeeting;
                            if (_cursor.isNull(_cursorIndexOfAttachedToMeeting)) {
                                _tmpAttachedToMeeting = null;
                            } else {
                                _tmpAttachedToMeeting = _cursor.getString(_cursorIndexOfAttachedToMeeting);
                            }
                            final int _tmpAttachedOrder;
                            // attachedOrder is read as a primitive with no null check, the column
                            // this query sorts by.
                            _tmpAttachedOrder = _cursor.getInt(_cursorIndexOfAttachedOrder);
                            final boolean _tmpCanEditStatus;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfCanEditStatus);
                            _tmpCanEditStatus = _tmp != 0;
                            final Long _tmpDueAt;
                            if (_cursor.isNull(_cursorIndexOfDueAt)) {
                                _tmpDueAt = null;
                            } else {
                                _tmpDueAt = _cursor.getLong(_cursorIndexOfDueAt);
                            }
                            final Date _tmpDueAt_1;
                            _tmpDueAt_1 = __dateConverter.fromTimestamp(_tmpDueAt);
                            final Date _tmpCreated_1;
                            final Long _tmpCreated_2;
                            if (_cursor.isNull(_cursorIndexOfCreated)) {
                                _tmpCreated_2 = null;
                            } else {
                                _tmpCreated_2 = _cursor.getLong(_cursorIndexOfCreated);
                            }
                            _tmpCreated_1 = __dateConverter.fromTimestamp(_tmpCreated_2);
                            final Date _tmpModified_1;
                            final Long _tmpModified_2;
                            if (_cursor.isNull(_cursorIndexOfModified)) {
                                _tmpModified_2 = null;
                            } else {
                                _tmpModified_2 = _cursor.getLong(_cursorIndexOfModified);
                            }
                            _tmpModified_1 = __dateConverter.fromTimestamp(_tmpModified_2);
                            final Date _tmpDeleted_1;
                            final Long _tmpDeleted_2;
                            if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                _tmpDeleted_2 = null;
                            } else {
                                _tmpDeleted_2 = _cursor.getLong(_cursorIndexOfDeleted);
                            }
                            _tmpDeleted_1 = __dateConverter.fromTimestamp(_tmpDeleted_2);
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final boolean _tmpHasDate;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDate);
                            _tmpHasDate = _tmp_1 != 0;
                            final String _tmpState;
                            if (_cursor.isNull(_cursorIndexOfState)) {
                                _tmpState = null;
                            } else {
                                _tmpState = _cursor.getString(_cursorIndexOfState);
                            }
                            final int _tmpStateOrder;
                            _tmpStateOrder = _cursor.getInt(_cursorIndexOfStateOrder);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpRoomId;
                            if (_cursor.isNull(_cursorIndexOfRoomId)) {
                                _tmpRoomId = null;
                            } else {
                                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                            }
                            final boolean _tmpHasMeetingAccess;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasMeetingAccess);
                            _tmpHasMeetingAccess = _tmp_2 != 0;
                            final String _tmpLatestStateChangeText;
                            if (_cursor.isNull(_cursorIndexOfLatestStateChangeText)) {
                                _tmpLatestStateChangeText = null;
                            } else {
                                _tmpLatestStateChangeText = _cursor.getString(_cursorIndexOfLatestStateChangeText);
                            }
                            final TaskAndDecisionModel _tmpTaskAndDecisionModel;
                            // The shared task columns become a TaskAndDecisionModel, exactly as
                            // for a plain task.
                            _tmpTaskAndDecisionModel = new TaskAndDecisionModel(_tmpCreated_1,_tmpModified_1,_tmpDeleted_1,_tmpText,_tmpHasDate,_tmpState,_tmpStateOrder,_tmpOrder,_tmpRoomId,_tmpHasMeetingAccess,_tmpLatestStateChangeText);
                            final boolean _tmpHasAssignee;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAssignee);
                            _tmpHasAssignee = _tmp_3 != 0;
                            final String _tmpAssigneeType;
                            if (_cursor.isNull(_cursorIndexOfAssigneeType)) {
                                _tmpAssigneeType = null;
                            } else {
                                _tmpAssigneeType = _cursor.getString(_cursorIndexOfAssigneeType);
                            }
                            final String _tmpAssigneeMemberId;
                            if (_cursor.isNull(_cursorIndexOfAssigneeMemberId)) {
                                _tmpAssigneeMemberId = null;
                            } else {
                                _tmpAssigneeMemberId = _cursor.getString(_cursorIndexOfAssigneeMemberId);
                            }
                            final String _tmpAssigneeUserId;
                            if (_cursor.isNull(_cursorIndexOfAssigneeUserId)) {
                                _tmpAssigneeUserId = null;
                            } else {
                                _tmpAssigneeUserId = _cursor.getString(_cursorIndexOfAssigneeUserId);
                            }
                            final String _tmpAssigneeEmail;
                            if (_cursor.isNull(_cursorIndexOfAssigneeEmail)) {
                                _tmpAssigneeEmail = null;
                            } else {
                                _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
                            }
                            final String _tmpAssigneeName;
                            if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
                                _tmpAssigneeName = null;
                            } else {
                                _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
                            }
                            final TaskAndDecisionAssignee _tmpTaskAndDecisionAssignee;
                            _tmpTaskAndDecisionAssignee = new TaskAndDecisionAssignee(_tmpHasAssignee,_tmpAssigneeType,_tmpAssigneeMemberId,_tmpAssigneeUserId,_tmpAssigneeEmail,_tmpAssigneeName);
                            final String _tmpAgendaItemId;
                            if (_cursor.isNull(_cursorIndexOfAgendaItemId)) {
                                _tmpAgendaItemId = null;
                            } else {
                                _tmpAgendaItemId = _cursor.getString(_cursorIndexOfAgendaItemId);
                            }
                            final String _tmpAgendaItemName;
                            if (_cursor.isNull(_cursorIndexOfAgendaItemName)) {
                                _tmpAgendaItemName = null;
                            } else {
                                _tmpAgendaItemName = _cursor.getString(_cursorIndexOfAgendaItemName);
                            }
                            final String _tmpEventId;
                            if (_cursor.isNull(_cursorIndexOfEventId)) {
                                _tmpEventId = null;
                            } else {
                                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                            }
                            final String _tmpEventName;
                            if (_cursor.isNull(_cursorIndexOfEventName)) {
                                _tmpEventName = null;
                            } else {
                                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                            }
                            final TaskAndDecisionEvent _tmpTaskAndDecisionEvent;
                            _tmpTaskAndDecisionEvent = new TaskAndDecisionEvent(_tmpAgendaItemId,_tmpAgendaItemName,_tmpEventId,_tmpEventName);
                            // AttachedTaskModel takes the four attachment fields and attachedOrder
                            // first, then the three parts, canEditStatus and dueAt.
                            _item = new AttachedTaskModel(_tmpAttachedTaskId,_tmpOriginalTaskId,_tmpAttachedToAgendaItem,_tmpAttachedToMeeting,_tmpAttachedOrder,_tmpTaskAndDecisionModel,_tmpTaskAndDecisionAssignee,_tmpTaskAndDecisionEvent,_tmpCanEditStatus,_tmpDueAt_1);
                            // Added in cursor order, which keeps the ORDER BY attachedOrder
                            // sorting.
                            _result.add(_item);
                        }
                        // Marks the read-only transaction as successful so it commits normally.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // Released only once the Flow's callable is collected, because each change re-runs
                // this statement.
                _statement.release();
            }
        });
    }

    /**
     * Suspending lookup of the TaskModel row with the given id, paired with its meeting. It
     * resumes with null when no row has that id, or when taskId is null, since id = NULL matches
     * nothing.
     */
    @Override
    public Object getUserByName(final String taskId,
            final Continuation $completion) {
        // LIMIT 1 caps the result at one row, so the meeting map below holds at most one key.
        final String _sql = "SELECT * FROM TaskModel WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        // CoroutinesRoom cancels this signal if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new
                Callable<TaskWithMeeting>() {
            @Override
            public TaskWithMeeting call() throws Exception {
                // The task read and its meeting read share one transaction, so they see the same
                // state.
                __db.beginTransaction();
                try {
                    // The copy flag is true, because this cursor is also walked twice: once for
                    // the key, once for the row.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfCanEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditStatus");
                        final int _cursorIndexOfDueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAt");
                        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfHasDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDate");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfStateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stateOrder");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
                        final int _cursorIndexOfHasMeetingAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMeetingAccess");
                        final int _cursorIndexOfLatestStateChangeText = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStateChangeText");
                        final int _cursorIndexOfHasAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignee");
                        final int _cursorIndexOfAssigneeType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeType");
                        final int _cursorIndexOfAssigneeMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeMemberId");
                        final int _cursorIndexOfAssigneeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeUserId");
                        final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeEmail");
                        final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
                        final int _cursorIndexOfAgendaItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemId");
                        final int _cursorIndexOfAgendaItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemName");
                        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
                        // Holds at most one eventId, because of the LIMIT 1.
                        final ArrayMap<String, MeetingModel> _collectionEventId = new ArrayMap<String, MeetingModel>();
                        while (_cursor.moveToNext()) {
                            final String _key;
                            if (_cursor.isNull(_cursorIndexOfEventId)) {
                                _key = null;
                            } else {
                                _key = _cursor.getString(_cursorIndexOfEventId);
                            }
                            if (_key != null) {
                                _collectionEventId.put(_key, null);
                            }
                        }
                        // Rewinds after the key pass. moveToFirst below then repositions on the
                        // one row.
                        _cursor.moveToPosition(-1);
                        loadMeetings(_collectionEventId);
                        final TaskWithMeeting _result;
                        // moveToFirst returns false on an empty result, which leads to the null
                        // result below.
                        if (_cursor.moveToFirst()) {
                            final TaskModel _tmpTaskModel;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final boolean _tmpCanEditStatus;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfCanEditStatus);
                            _tmpCanEditStatus = _tmp != 0;
                            final Long _tmpDueAt;
                            if (_cursor.isNull(_cursorIndexOfDueAt)) {
                                _tmpDueAt = null;
                            } else {
                                _tmpDueAt = _cursor.getLong(_cursorIndexOfDueAt);
                            }
                            final Date _tmpDueAt_1;
                            // A stored NULL dueAt passes through as a null Long, so the task keeps
                            // no due date.
                            _tmpDueAt_1 = __dateConverter.fromTimestamp(_tmpDueAt);
                            final Date _tmpCreated_1;
                            final Long _tmpCreated_2;
                            if (_cursor.isNull(_cursorIndexOfCreated)) {
                                _tmpCreated_2 = null;
                            } else {
                                _tmpCreated_2 = _cursor.getLong(_cursorIndexOfCreated);
                            }
                            _tmpCreated_1 = __dateConverter.fromTimestamp(_tmpCreated_2);
                            final Date _tmpModified_1;
                            final Long _tmpModified_2;
                            if (_cursor.isNull(_cursorIndexOfModified)) {
                                _tmpModified_2 = null;
                            } else {
                                _tmpModified_2 = _cursor.getLong(_cursorIndexOfModified);
                            }
                            _tmpModified_1 = __dateConverter.fromTimestamp(_tmpModified_2);
                            final Date _tmpDeleted_1;
                            final Long _tmpDeleted_2;
                            if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                _tmpDeleted_2 = null;
                            } else {
                                _tmpDeleted_2 = _cursor.getLong(_cursorIndexOfDeleted);
                            }
                            _tmpDeleted_1 = __dateConverter.fromTimestamp(_tmpDeleted_2);
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final boolean _tmpHasDate;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDate);
                            _tmpHasDate = _tmp_1 != 0;
                            final String _tmpState;
                            if (_cursor.isNull(_cursorIndexOfState)) {
                                _tmpState = null;
                            } else {
                                _tmpState = _cursor.getString(_cursorIndexOfState);
                            }
                            final int _tmpStateOrder;
                            _tmpStateOrder = _cursor.getInt(_cursorIndexOfStateOrder);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpRoomId;
                            if (_cursor.isNull(_cursorIndexOfRoomId)) {
                                _tmpRoomId = null;
                            } else {
                                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                            }
                            final boolean _tmpHasMeetingAccess;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasMeetingAccess);
                            _tmpHasMeetingAccess = _tmp_2 != 0;
                            final String _tmpLatestStateChangeText;
                            if (_cursor.isNull(_cursorIndexOfLatestStateChangeText)) {
                                _tmpLatestStateChangeText = null;
                            } else {
                                _tmpLatestStateChangeText = _cursor.getString(_cursorIndexOfLatestStateChangeText);
                            }
                            final TaskAndDecisionModel _tmpTaskAndDecisionModel;
                            // The shared fields are regrouped exactly as in observeUsers, so both
                            // paths produce equal TaskModel values for the same row.
                            _tmpTaskAndDecisionModel = new TaskAndDecisionModel(_tmpCreated_1,_tmpModified_1,_tmpDeleted_1,_tmpText,_tmpHasDate,_tmpState,_tmpStateOrder,_tmpOrder,_tmpRoomId,_tmpHasMeetingAccess,_tmpLatestStateChangeText);
                            final boolean _tmpHasAssignee;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAssignee);
                            _tmpHasAssignee = _tmp_3 != 0;
                            final String _tmpAssigneeType;
                            if (_cursor.isNull(_cursorIndexOfAssigneeType)) {
                                _tmpAssigneeType = null;
                            } else {
                                _tmpAssigneeType = _cursor.getString(_cursorIndexOfAssigneeType);
                            }
                            final String _tmpAssigneeMemberId;
                            if (_cursor.isNull(_cursorIndexOfAssigneeMemberId)) {
                                _tmpAssigneeMemberId = null;
                            } else {
                                _tmpAssigneeMemberId = _cursor.getString(_cursorIndexOfAssigneeMemberId);
                            }
                            final String _tmpAssigneeUserId;
                            if (_cursor.isNull(_cursorIndexOfAssigneeUserId)) {
                                _tmpAssigneeUserId = null;
                            } else {
                                _tmpAssigneeUserId = _cursor.getString(_cursorIndexOfAssigneeUserId);
                            }
                            final String _tmpAssigneeEmail;
                            if (_cursor.isNull(_cursorIndexOfAssigneeEmail)) {
                                _tmpAssigneeEmail = null;
                            } else {
                                _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
                            }
                            final String _tmpAssigneeName;
                            if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
                                _tmpAssigneeName = null;
                            } else {
                                _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
                            }
                            final TaskAndDecisionAssignee _tmpTaskAndDecisionAssignee;
                            _tmpTaskAndDecisionAssignee = new TaskAndDecisionAssignee(_tmpHasAssignee,_tmpAssigneeType,_tmpAssigneeMemberId,_tmpAssigneeUserId,_tmpAssigneeEmail,_tmpAssigneeName);
                            final String _tmpAgendaItemId;
                            if (_cursor.isNull(_cursorIndexOfAgendaItemId)) {
                                _tmpAgendaItemId = null;
                            } else {
                                _tmpAgendaItemId = _cursor.getString(_cursorIndexOfAgendaItemId);
                            }
                            final String _tmpAgendaItemName;
                            if (_cursor.isNull(_cursorIndexOfAgendaItemName)) {
                                _tmpAgendaItemName = null;
                            } else {
                                _tmpAgendaItemName = _cursor.getString(_cursorIndexOfAgendaItemName);
                            }
                            final String _tmpEventId;
                            if (_cursor.isNull(_cursorIndexOfEventId)) {
                                _tmpEventId = null;
                            } else {
                                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                            }
                            final String _tmpEventName;
                            if (_cursor.isNull(_cursorIndexOfEventName)) {
                                _tmpEventName = null;
                            } else {
                                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                            }
                            final TaskAndDecisionEvent _tmpTaskAndDecisionEvent;
                            _tmpTaskAndDecisionEvent = new TaskAndDecisionEvent(_tmpAgendaItemId,_tmpAgendaItemName,_tmpEventId,_tmpEventName);
                            // Built with the same constructor order as in observeUsers.
                            _tmpTaskModel = new TaskModel(_tmpId,_tmpTaskAndDecisionModel,_tmpTaskAndDecisionAssignee,_tmpTaskAndDecisionEvent,_tmpCanEditStatus,_tmpDueAt_1);
                            final MeetingModel _tmpTaskAndMeeting_1;
                            // The current row's eventId is read again to fetch the meeting loaded
                            // above.
                            final String _tmpRelationKey = _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId);
                            if (_tmpRelationKey != null) {
                                _tmpTaskAndMeeting_1 =_collectionEventId.get(_tmpRelationKey);
                            } else {
                                _tmpTaskAndMeeting_1 = null;
                            }
                            // The meeting part is null when the task has no eventId or no matching
                            // MeetingModel row.
                            _result = new TaskWithMeeting(_tmpTaskModel,_tmpTaskAndMeeting_1);
                        } else {
                            // No task with that id: the coroutine resumes with null rather than
                            // throwing.
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Released here, unlike in the Flow readers, because a one-shot call never
                        // re-runs the query.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending lookup of one DecisionModel by id, paired with its meeting. It resumes with null
     * when there is no such row or when decisionId is null.
     */
    @Override
    public Object loadUserByName(final String decisionId,
            final Continuation $completion) {
        // LIMIT 1 leaves at most one row, so at most one meeting is fetched.
        final String _sql = "SELECT * FROM DecisionModel WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (decisionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, decisionId);
        }
        // CoroutinesRoom cancels this signal if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new
                Callable<DecisionWithMeeting>() {
            @Override
            public DecisionWithMeeting call() throws Exception {
                __db.beginTransaction();
                try {
                    // The copy flag is true because the single-row cursor is still read in two
                    // passes.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfExpectedOutcome = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedOutcome");
                        final int _cursorIndexOfCanEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditStatus");
                        final int _cursorIndexOfReviewAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewAt");
                        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfHasDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDate");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfStateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stateOrder");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
                        final int _cursorIndexOfHasMeetingAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMeetingAccess");
                        final int _cursorIndexOfLatestStateChangeText = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStateChangeText");
                        final int _cursorIndexOfHasAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignee");
                        final int _cursorIndexOfAssigneeType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeType");
                        final int _cursorIndexOfAssigneeMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeMemberId");
                        final int _cursorIndexOfAssigneeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeUserId");
                        final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeEmail");
                        final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
                        final int _cursorIndexOfAgendaItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemId");
                        final int _cursorIndexOfAgendaItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemName");
                        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
                        // Holds the decision's eventId, if it has one, so loadMeetings can fetch
                        // that meeting.
                        final ArrayMap<String, MeetingModel> _collectionEventId = new ArrayMap<String, MeetingModel>();
                        while (_cursor.moveToNext()) {
                            final String _key;
                            if (_cursor.isNull(_cursorIndexOfEventId)) {
                                _key = null;
                            } else {
                                _key = _cursor.getString(_cursorIndexOfEventId);
                            }
                            if (_key != null) {
                                _collectionEventId.put(_key, null);
                            }
                        }
                        // Rewinds after the key pass so moveToFirst can read the row fields.
                        _cursor.moveToPosition(-1);
                        loadMeetings(_collectionEventId);
                        final DecisionWithMeeting _result;
                        // An empty result skips the rebuild and leaves the result null.
                        if (_cursor.moveToFirst()) {
                            final DecisionModel _tmpDecisionModel;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpExpectedOutcome;
                            if (_cursor.isNull(_cursorIndexOfExpectedOutcome)) {
                                _tmpExpectedOutcome = null;
                            } else {
                                _tmpExpectedOutcome = _cursor.getString(_cursorIndexOfExpectedOutcome);
                            }
                            final boolean _tmpCanEditStatus;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfCanEditStatus);
                            // A nonzero stored value reads as true.
                            _tmpCanEditStatus = _tmp != 0;
                            final Long _tmpReviewAt;
                            if (_cursor.isNull(_cursorIndexOfReviewAt)) {
                                _tmpReviewAt = null;
                            } else {
                                _tmpReviewAt = _cursor.getLong(_cursorIndexOfReviewAt);
                            }
                            final Date _tmpReviewAt_1;
                            // reviewAt converts from a nullable Long, so a decision without a
                            // review date keeps null.
                            _tmpReviewAt_1 = __dateConverter.fromTimestamp(_tmpReviewAt);
                            final Date _tmpCreated_1;
                            final Long _tmpCreated_2;
                            if (_cursor.isNull(_cursorIndexOfCreated)) {
                                _tmpCreated_2 = null;
                            } else {
                                _tmpCreated_2 = _cursor.getLong(_cursorIndexOfCreated);
                            }
                            _tmpCreated_1 = __dateConverter.fromTimestamp(_tmpCreated_2);
                            final Date _tmpModified_1;
                            final Long _tmpModified_2;
                            if (_cursor.isNull(_cursorIndexOfModified)) {
                                _tmpModified_2 = null;
                            } else {
                                _tmpModified_2 = _cursor.getLong(_cursorIndexOfModified);
                            }
                            _tmpModified_1 = __dateConverter.fromTimestamp(_tmpModified_2);
                            final Date _tmpDeleted_1;
                            final Long _tmpDeleted_2;
                            if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                _tmpDeleted_2 = null;
                            } else {
                                _tmpDeleted_2 = _cursor.getLong(_cursorIndexOfDeleted);
                            }
                            _tmpDeleted_1 = __dateConverter.fromTimestamp(_tmpDeleted_2);
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final boolean _tmpHasDate;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDate);
                            _tmpHasDate = _tmp_1 != 0;
                            final String _tmpState;
                            if (_cursor.isNull(_cursorIndexOfState)) {
                                _tmpState = null;
                            } else {
                                _tmpState = _cursor.getString(_cursorIndexOfState);
                            }
                            final int _tmpStateOrder;
                            _tmpStateOrder = _cursor.getInt(_cursorIndexOfStateOrder);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpRoomId;
                            if (_cursor.isNull(_cursorIndexOfRoomId)) {
                                _tmpRoomId = null;
                            } else {
                                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                            }
                            final boolean _tmpHasMeetingAccess;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasMeetingAccess);
                            _tmpHasMeetingAccess = _tmp_2 != 0;
                            final String _tmpLatestStateChangeText;
                            if (_cursor.isNull(_cursorIndexOfLatestStateChangeText)) {
                                _tmpLatestStateChangeText = null;
                            } else {
                                _tmpLatestStateChangeText = _cursor.getString(_cursorIndexOfLatestStateChangeText);
                            }
                            final TaskAndDecisionModel _tmpTaskAndDecisionModel;
                            // The shared columns become TaskAndDecisionModel in the same order
                            // bindDecision wrote them.
                            _tmpTaskAndDecisionModel = new TaskAndDecisionModel(_tmpCreated_1,_tmpModified_1,_tmpDeleted_1,_tmpText,_tmpHasDate,_tmpState,_tmpStateOrder,_tmpOrder,_tmpRoomId,_tmpHasMeetingAccess,_tmpLatestStateChangeText);
                            final boolean _tmpHasAssignee;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAssignee);
                            _tmpHasAssignee = _tmp_3 != 0;
                            final String _tmpAssigneeType;
                            if (_cursor.isNull(_cursorIndexOfAssigneeType)) {
                                _tmpAssigneeType = null;
                            } else {
                                _tmpAssigneeType = _cursor.getString(_cursorIndexOfAssigneeType);
                            }
                            final String _tmpAssigneeMemberId;
                            if (_cursor.isNull(_cursorIndexOfAssigneeMemberId)) {
                                _tmpAssigneeMemberId = null;
                            } else {
                                _tmpAssigneeMemberId = _cursor.getString(_cursorIndexOfAssigneeMemberId);
                            }
                            final String _tmpAssigneeUserId;
                            if (_cursor.isNull(_cursorIndexOfAssigneeUserId)) {
                                _tmpAssigneeUserId = null;
                            } else {
                                _tmpAssigneeUserId = _cursor.getString(_cursorIndexOfAssigneeUserId);
                            }
                            final String _tmpAssigneeEmail;
                            if (_cursor.isNull(_cursorIndexOfAssigneeEmail)) {
                                _tmpAssigneeEmail = null;
                            } else {
                                _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
                            }
                            final String _tmpAssigneeName;
                            if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
                                _tmpAssigneeName = null;
                            } else {
                                _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
                            }
                            final TaskAndDecisionAssignee _tmpTaskAndDecisionAssignee;
                            _tmpTaskAndDecisionAssignee = new TaskAndDecisionAssignee(_tmpHasAssignee,_tmpAssigneeType,_tmpAssigneeMemberId,_tmpAssigneeUserId,_tmpAssigneeEmail,_tmpAssigneeName);
                            final String _tmpAgendaItemId;
                            if (_cursor.isNull(_cursorIndexOfAgendaItemId)) {
                                _tmpAgendaItemId = null;
                            } else {
                                _tmpAgendaItemId = _cursor.getString(_cursorIndexOfAgendaItemId);
                            }
                            final String _tmpAgendaItemName;
                            if (_cursor.isNull(_cursorIndexOfAgendaItemName)) {
                                _tmpAgendaItemName = null;
                            } else {
                                _tmpAgendaItemName = _cursor.getString(_cursorIndexOfAgendaItemName);
                            }
                            final String _tmpEventId;
                            if (_cursor.isNull(_cursorIndexOfEventId)) {
                                _tmpEventId = null;
                            } else {
                                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                            }
                            final String _tmpEventName;
                            if (_cursor.isNull(_cursorIndexOfEventName)) {
                                _tmpEventName = null;
                            } else {
                                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                            }
                            final TaskAndDecisionEvent _tmpTaskAndDecisionEvent;
                            _tmpTaskAndDecisionEvent = new TaskAndDecisionEvent(_tmpAgendaItemId,_tmpAgendaItemName,_tmpEventId,_tmpEventName);
                            // Rebuilt with the same argument order as in observeUserList.
                            _tmpDecisionModel = new DecisionModel(_tmpId,_tmpTaskAndDecisionModel,_tmpTaskAndDecisionAssignee,_tmpTaskAndDecisionEvent,_tmpExpectedOutcome,_tmpCanEditStatus,_tmpReviewAt_1);
                            final MeetingModel _tmpTaskAndMeeting_1;
                            final String _tmpRelationKey = _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId);
                            // A decision whose eventId has no stored meeting gets a null meeting
                            // part.
                            if (_tmpRelationKey != null) {
                                _tmpTaskAndMeeting_1 =_collectionEventId.get(_tmpRelationKey);
                            } else {
                                _tmpTaskAndMeeting_1 = null;
                            }
                            _result = new DecisionWithMeeting(_tmpDecisionModel,_tmpTaskAndMeeting_1);
                        } else {
                            // No decision with that id: resumes with null.
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // A one-shot query, so it goes back to the pool as soon as the cursor is
                        // closed.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspending lookup of the AttachedTaskModel whose attachedTaskId matches, paired with the
     * meeting for its eventId. It only reads: no row is removed. It resumes with null when nothing
     * matches.
     */
    @Override
    public Object deleteUserById(final String attachedTaskId,
            final Continuation $completion) {
        // The match is on attachedTaskId, the same key the update adapter and clearUsersList use.
        final String _sql = "SELECT * FROM AttachedTaskModel WHERE attachedTaskId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (attachedTaskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, attachedTaskId);
        }
        // CoroutinesRoom cancels this signal if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new
                Callable<AttachedTaskWithMeeting>() {
            @Override
            public AttachedTaskWithMeeting call() throws Exception {
                __db.beginTransaction();
                try {
                    // The copy flag is true, because the key pass and the row pass both read this
                    // cursor.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfAttachedTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedTaskId");
                        final int _cursorIndexOfOriginalTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalTaskId");
                        final int _cursorIndexOfAttachedToAgendaItem = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedToAgendaItem");
                        final int _cursorIndexOfAttachedToMeeting = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedToMeeting");
                        final int _cursorIndexOfAttachedOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "attachedOrder");
                        final int _cursorIndexOfCanEditStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditStatus");
                        final int _cursorIndexOfDueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAt");
                        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                        final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfHasDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDate");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfStateOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stateOrder");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
                        final int _cursorIndexOfHasMeetingAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMeetingAccess");
                        final int _cursorIndexOfLatestStateChangeText = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStateChangeText");
                        final int _cursorIndexOfHasAssignee = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignee");
                        final int _cursorIndexOfAssigneeType = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeType");
                        final int _cursorIndexOfAssigneeMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeMemberId");
                        final int _cursorIndexOfAssigneeUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeUserId");
                        final int _cursorIndexOfAssigneeEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeEmail");
                        final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
                        final int _cursorIndexOfAgendaItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemId");
                        final int _cursorIndexOfAgendaItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemName");
                        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
                        // Unlike observeUserFlow, this path joins a meeting, so the event ids are
                        // collected first.
                        final ArrayMap<String, MeetingModel> _collectionEventId = new ArrayMap<String, MeetingModel>();
                        while (_cursor.moveToNext()) {
                            final String _key;
                            if (_cursor.isNull(_cursorIndexOfEventId)) {
                                _key = null;
                            } else {
                                _key = _cursor.getString(_cursorIndexOfEventId);
                            }
                            if (_key != null) {
                                _collectionEventId.put(_key, null);
                            }
                        }
                        // Rewinds so moveToFirst rereads the single row after the key pass.
                        _cursor.moveToPosition(-1);
                        loadMeetings(_collectionEventId);
                        final AttachedTaskWithMeeting _result;
                        // false here means no attached task has that id.
                        if (_cursor.moveToFirst()) {
                            final AttachedTaskModel _tmpAttachedTaskModel;
                            final String _tmpAttachedTaskId;
                            if (_cursor.isNull(_cursorIndexOfAttachedTaskId)) {
                                _tmpAttachedTaskId = null;
                            } else {
                                _tmpAttachedTaskId = _cursor.getString(_cursorIndexOfAttachedTaskId);
                            }
                            final String _tmpOriginalTaskId;
                            if (_cursor.isNull(_cursorIndexOfOriginalTaskId)) {
                                _tmpOriginalTaskId = null;
                            } else {
                                _tmpOriginalTaskId = _cursor.getString(_cursorIndexOfOriginalTaskId);
                            }
                            final String _tmpAttachedToAgendaItem;
                            if (_cursor.isNull(_cursorIndexOfAttachedToAgendaItem)) {
                                _tmpAttachedToAgendaItem = null;
                            } else {
                                _tmpAttachedToAgendaItem = _cursor.getString(_cursorIndexOfAttachedToAgendaItem);
                            }
                            final String _tmpAttachedToMeeting;
                            if (_cursor.isNull(_cursorIndexOfAttachedToMeeting)) {
                                _tmpAttachedToMeeting = null;
                            } else {
                                _tmpAttachedToMeeting = _cursor.getString(_cursorIndexOfAttachedToMeeting);
                            }
                            final int _tmpAttachedOrder;
                            // The attachment's own ordering value, read without a null check.
                            _tmpAttachedOrder = _cursor.getInt(_cursorIndexOfAttachedOrder);
                            final boolean _tmpCanEditStatus;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfCanEditStatus);
                            _tmpCanEditStatus = _tmp != 0;
                            final Long _tmpDueAt;
                            if (_cursor.isNull(_cursorIndexOfDueAt)) {
                                _tmpDueAt = null;
                            } else {
                                _tmpDueAt = _cursor.getLong(_cursorIndexOfDueAt);
                            }
                            final Date _tmpDueAt_1;
                            _tmpDueAt_1 = __dateConverter.fromTimestamp(_tmpDueAt);
                            final Date _tmpCreated_1;
                            final Long _tmpCreated_2;
                            if (_cursor.isNull(_cursorIndexOfCreated)) {
                                _tmpCreated_2 = null;
                            } else {
                                _tmpCreated_2 = _cursor.getLong(_cursorIndexOfCreated);
                            }
                            _tmpCreated_1 = __dateConverter.fromTimestamp(_tmpCreated_2);
                            final Date _tmpModified_1;
                            final Long _tmpModified_2;
                            if (_cursor.isNull(_cursorIndexOfModified)) {
                                _tmpModified_2 = null;
                            } else {
                                _tmpModified_2 = _cursor.getLong(_cursorIndexOfModified);
                            }
                            _tmpModified_1 = __dateConverter.fromTimestamp(_tmpModified_2);
                            final Date _tmpDeleted_1;
                            final Long _tmpDeleted_2;
                            if (_cursor.isNull(_cursorIndexOfDeleted)) {
                                _tmpDeleted_2 = null;
                            } else {
                                _tmpDeleted_2 = _cursor.getLong(_cursorIndexOfDeleted);
                            }
                            _tmpDeleted_1 = __dateConverter.fromTimestamp(_tmpDeleted_2);
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final boolean _tmpHasDate;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfHasDate);
                            _tmpHasDate = _tmp_1 != 0;
                            final String _tmpState;
                            if (_cursor.isNull(_cursorIndexOfState)) {
                                _tmpState = null;
                            } else {
                                _tmpState = _cursor.getString(_cursorIndexOfState);
                            }
                            final int _tmpStateOrder;
                            _tmpStateOrder = _cursor.getInt(_cursorIndexOfStateOrder);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final String _tmpRoomId;
                            if (_cursor.isNull(_cursorIndexOfRoomId)) {
                                _tmpRoomId = null;
                            } else {
                                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                            }
                            final boolean _tmpHasMeetingAccess;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHasMeetingAccess);
                            _tmpHasMeetingAccess = _tmp_2 != 0;
                            final String _tmpLatestStateChangeText;
                            if (_cursor.isNull(_cursorIndexOfLatestStateChangeText)) {
                                _tmpLatestStateChangeText = null;
                            } else {
                                _tmpLatestStateChangeText = _cursor.getString(_cursorIndexOfLatestStateChangeText);
                            }
                            final TaskAndDecisionModel _tmpTaskAndDecisionModel;
                            _tmpTaskAndDecisionModel = new TaskAndDecisionModel(_tmpCreated_1,_tmpModified_1,_tmpDeleted_1,_tmpText,_tmpHasDate,_tmpState,_tmpStateOrder,_tmpOrder,_tmpRoomId,_tmpHasMeetingAccess,_tmpLatestStateChangeText);
                            final boolean _tmpHasAssignee;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAssignee);
                            _tmpHasAssignee = _tmp_3 != 0;
                            final String _tmpAssigneeType;
                            if (_cursor.isNull(_cursorIndexOfAssigneeType)) {
                                _tmpAssigneeType = null;
                            } else {
                                _tmpAssigneeType = _cursor.getString(_cursorIndexOfAssigneeType);
                            }
                            final String _tmpAssigneeMemberId;
                            if (_cursor.isNull(_cursorIndexOfAssigneeMemberId)) {
                                _tmpAssigneeMemberId = null;
                            } else {
                                _tmpAssigneeMemberId = _cursor.getString(_cursorIndexOfAssigneeMemberId);
                            }
                            final String _tmpAssigneeUserId;
                            if (_cursor.isNull(_cursorIndexOfAssigneeUserId)) {
                                _tmpAssigneeUserId = null;
                            } else {
                                _tmpAssigneeUserId = _cursor.getString(_cursorIndexOfAssigneeUserId);
                            }
                            final String _tmpAssigneeEmail;
                            if (_cursor.isNull(_cursorIndexOfAssigneeEmail)) {
                                _tmpAssigneeEmail = null;
                            } else {
                                _tmpAssigneeEmail = _cursor.getString(_cursorIndexOfAssigneeEmail);
                            }
                            final String _tmpAssigneeName;
                            if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
                                _tmpAssigneeName = null;
                            } else {
                                _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
                            }
                            final TaskAndDecisionAssignee _tmpTaskAndDecisionAssignee;
                            _tmpTaskAndDecisionAssignee = new TaskAndDecisionAssignee(_tmpHasAssignee,_tmpAssigneeType,_tmpAssigneeMemberId,_tmpAssigneeUserId,_tmpAssigneeEmail,_tmpAssigneeName);
                            final String _tmpAgendaItemId;
                            if (_cursor.isNull(_cursorIndexOfAgendaItemId)) {
                                _tmpAgendaItemId = null;
                            } else {
                                _tmpAgendaItemId = _cursor.getString(_cursorIndexOfAgendaItemId);
                            }
                            final String _tmpAgendaItemName;
                            if (_cursor.isNull(_cursorIndexOfAgendaItemName)) {
                                _tmpAgendaItemName = null;
                            } else {
                                _tmpAgendaItemName = _cursor.getString(_cursorIndexOfAgendaItemName);
                            }
                            final String _tmpEventId;
                            if (_cursor.isNull(_cursorIndexOfEventId)) {
                                _tmpEventId = null;
                            } else {
                                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                            }
                            final String _tmpEventName;
                            if (_cursor.isNull(_cursorIndexOfEventName)) {
                                _tmpEventName = null;
                            } else {
                                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                            }
                            final TaskAndDecisionEvent _tmpTaskAndDecisionEvent;
                            _tmpTaskAndDecisionEvent = new TaskAndDecisionEvent(_tmpAgendaItemId,_tmpAgendaItemName,_tmpEventId,_tmpEventName);
                            // The attachment fields come first, then the shared parts,
                            // canEditStatus and dueAt, matching the constructor used in
                            // observeUserFlow.
                            _tmpAttachedTaskModel = new AttachedTaskModel(_tmpAttachedTaskId,_tmpOriginalTaskId,_tmpAttachedToAgendaItem,_tmpAttachedToMeeting,_tmpAttachedOrder,_tmpTaskAndDecisionModel,_tmpTaskAndDecisionAssignee,_tmpTaskAndDecisionEvent,_tmpCanEditStatus,_tmpDueAt_1);
                            final MeetingModel _tmpTaskAndMeeting_1;
                            // The join uses eventId from the task columns, not attachedToMeeting.
                            final String _tmpRelationKey = _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId);
                            if (_tmpRelationKey != null) {
                                _tmpTaskAndMeeting_1 =_collectionEventId.get(_tmpRelationKey);
                            } else {
                                _tmpTaskAndMeeting_1 = null;
                            }
                            // The meeting part is null when eventId is null or names no stored
                            // meeting.
                            _result = new AttachedTaskWithMeeting(_tmpAttachedTaskModel,_tmpTaskAndMeeting_1);
                        } else {
                            // Nothing matched the id: resumes with null.
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // One-shot, so it is released right after the cursor closes.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspends and resumes with true if any TaskModel row has an agendaItemId in the given list.
     * The match is on agendaItemId, not eventId. An empty list builds IN (), which matches
     * nothing, so the answer is false.
     */
    @Override
    public Object insertUsersBatch(final List<String> eventIds,
            final Continuation<? super Boolean> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // EXISTS stops at the first matching row, so the cost does not grow with the number of
        // matches.
        _stringBuilder.append("SELECT EXISTS(SELECT * FROM TaskModel WHERE agendaItemId IN (");
        final int _inputSize = eventIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))");
        final String _sql = _stringBuilder.toString();
        // No single parameters, only the list elements: three ids give three positions.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null entry binds NULL, which matches no agendaItemId.
        for (String _item : eventIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // CoroutinesRoom cancels this signal if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means a plain read, with no transaction executor and no explicit
        // transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // One row and one column, so no copy and no second pass are needed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Boolean _result;
                    // EXISTS yields one row holding 0 or 1, read from column 0. Nonzero becomes
                    // true.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // A one-shot query, released as soon as the cursor is closed.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspends and resumes with true if any DecisionModel row has an agendaItemId in
     * agendaItemIds. An empty list answers false.
     */
    @Override
    public Object loadUsers(final List<String> agendaItemIds,
            final Continuation<? super Boolean> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The same EXISTS-over-IN shape as insertUsersBatch, but on DecisionModel.
        _stringBuilder.append("SELECT EXISTS(SELECT * FROM DecisionModel WHERE agendaItemId IN (");
        final int _inputSize = agendaItemIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size, since the SQL has no other placeholders.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : agendaItemIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A read outside any transaction; the cancellation signal is cancelled with the calling
        // coroutine.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Boolean _result;
                    // The EXISTS row is read from column 0; a stored 1 becomes true.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspends and resumes with true when the room has at least one DecisionModel row. A null
     * roomId matches nothing, so the answer is false. Nothing is removed.
     */
    @Override
    public Object removeUser(final String roomId,
            final Continuation<? super Boolean> $completion) {
        // The fixed SQL has one parameter, so the query size does not vary.
        final String _sql = "SELECT EXISTS(SELECT * FROM DecisionModel WHERE roomId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Plain read, no transaction; its signal is cancelled along with the calling coroutine.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Boolean _result;
                    // EXISTS gives exactly one row, so this branch reads its 0 or 1.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspends and resumes with true when the room has any TaskModel row. It answers yes or no; it
     * does not count.
     */
    @Override
    public Object countUsers(final String roomId,
            final Continuation<? super Boolean> $completion) {
        // EXISTS stops at the first row of the room, so large rooms cost no more than small ones.
        final String _sql = "SELECT EXISTS(SELECT * FROM TaskModel WHERE roomId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // A plain read on the query executor, with no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Boolean _result;
                    // A nonzero value in column 0 means at least one task is in the room.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Blocking check for a TaskModel row with the given id. It reads the TaskModel table whatever
     * the parameter is called. A null id gives false.
     */
    @Override
    public boolean existsUser(final String decisionId) {
        final String _sql = "SELECT EXISTS(SELECT * FROM TaskModel WHERE id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (decisionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, decisionId);
        }
        // Checked after binding and before the query, so a blocking read is refused in an
        // inherited suspending-transaction context.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            // The primitive result has no null case. An empty cursor would also give false.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                // EXISTS puts 0 or 1 in column 0.
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released at once, as the query runs only once.
            _statement.release();
        }
    }

    /**
     * Blocking check for a DecisionModel row with the given id. A null id gives false.
     */
    @Override
    public boolean hasUser(final String decisionId) {
        final String _sql = "SELECT EXISTS(SELECT * FROM DecisionModel WHERE id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (decisionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, decisionId);
        }
        // Same guard as in existsUser: a blocking call cannot run in an inherited
        // suspending-transaction context.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final boolean _result;
            // Reads the single EXISTS value. 1 means the decision is stored.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of the distinct assigneeMemberId values among one room's TaskModel rows. DISTINCT
     * folds all NULLs into one, so unassigned tasks add a single null entry to the list.
     */
    @Override
    public LiveData<List<String>> observeUser(final String roomId) {
        // No ORDER BY, so the order of the member ids is not guaranteed.
        final String _sql = "SELECT DISTINCT assigneeMemberId FROM TaskModel WHERE roomId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        // The callable re-runs on a background executor while the LiveData is active and TaskModel
        // changes. The false flag means it runs without a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TaskModel"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized to the row count, one id per distinct value.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // A NULL member id is kept as a null element, not skipped.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released when the callable is collected, because every invalidation re-runs this
                // statement.
                _statement.release();
            }
        });
    }

    /**
     * LiveData of the distinct assigneeMemberId values among one room's DecisionModel rows,
     * re-queried whenever DecisionModel changes. A null roomId yields an empty list.
     */
    @Override
    public LiveData<List<String>> observeUserById(final String roomId) {
        // DISTINCT leaves at most one null entry however many decisions have no member id.
        final String _sql = "SELECT DISTINCT assigneeMemberId FROM DecisionModel WHERE roomId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roomId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roomId);
        }
        // Only DecisionModel is watched, since no other table feeds the result.
        return __db.getInvalidationTracker().createLiveData(new String[]{"DecisionModel"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // A NULL value stays in the list as null.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on collection, not after each run, so later invalidations can re-run
                // it.
                _statement.release();
            }
        });
    }

    /**
     * Suspends until the stored AttachedTaskModel with the same attachedTaskId has been
     * overwritten with every field of the argument. It runs the update adapter, not an insert, so
     * an id with no stored row writes nothing and raises no error.
     */
    @Override
    public Object insertAttachedTask(final AttachedTaskModel attachedTask,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true,
                () -> {
                    __db.beginTransaction();
                    try {
                        // handle returns the number of rows updated, 0 or 1 here, and the result
                        // is not used.
                        __updateAdapterOfAttachedTaskModel.handle(attachedTask);
                        // Set after the update, so an ABORT conflict skips it and the transaction
                        // rolls back.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                }, $completion);
    }

    /**
     * Fills positions 1–24 in the column order of the TaskModel insert. The model, assignee and
     * event parts are dereferenced without a check, so a null part throws before anything is written.
     */
    private void bindTask(final SupportSQLiteStatement statement,
            final TaskModel entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        // Booleans are stored as 1 or 0, the convention every reader undoes with != 0.
        final int _tmp = entity.getCanEditStatus() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // A null due date, or a null from the converter, binds NULL at position 3.
        final Long _tmp_1 = __dateConverter.dateToTimestamp(entity.getDueAt());
        if (_tmp_1 == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, _tmp_1);
        }
        // The shared model part supplies positions 4 to 14: the three dates, text, hasDate, state,
        // stateOrder, order, roomId, hasMeetingAccess and latestStateChangeText.
        final TaskAndDecisionModel _tmpEntityModel = entity.getTaskAndDecisionModel();
        final Long _tmp_2 = __dateConverter.dateToTimestamp(_tmpEntityModel.getCreated());
        if (_tmp_2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.dateToTimestamp(_tmpEntityModel.getModified());
        if (_tmp_3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.dateToTimestamp(_tmpEntityModel.getDeleted());
        if (_tmp_4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, _tmp_4);
        }
        if (_tmpEntityModel.getText() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmpEntityModel.getText());
        }
        final int _tmp_5 = _tmpEntityModel.getHasDate() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        if (_tmpEntityModel.getState() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _tmpEntityModel.getState());
        }
        // stateOrder and order are primitives and are bound with no null check.
        statement.bindLong(10, _tmpEntityModel.getStateOrder());
        statement.bindLong(11, _tmpEntityModel.getOrder());
        // roomId is the column that the shared deletes, the room prunes and the observers filter
        // on.
        if (_tmpEntityModel.getRoomId() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmpEntityModel.getRoomId());
        }
        final int _tmp_6 = _tmpEntityModel.getHasMeetingAccess() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        if (_tmpEntityModel.getLatestStateChangeText() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, _tmpEntityModel.getLatestStateChangeText());
        }
        // The assignee part fills positions 15 to 20. hasAssignee goes in as 1 or 0 for the
        // hasAssignee IS 0 test.
        final TaskAndDecisionAssignee _tmpEntityAssignee = entity.getTaskAndDecisionAssignee();
        final int _tmp_7 = _tmpEntityAssignee.getHasAssignee() ? 1 : 0;
        statement.bindLong(15, _tmp_7);
        if (_tmpEntityAssignee.getAssigneeType() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, _tmpEntityAssignee.getAssigneeType());
        }
        if (_tmpEntityAssignee.getAssigneeMemberId() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _tmpEntityAssignee.getAssigneeMemberId());
        }
        if (_tmpEntityAssignee.getAssigneeUserId() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, _tmpEntityAssignee.getAssigneeUserId());
        }
        if (_tmpEntityAssignee.getAssigneeEmail() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, _tmpEntityAssignee.getAssigneeEmail());
        }
        if (_tmpEntityAssignee.getAssigneeName() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, _tmpEntityAssignee.getAssigneeName());
        }
        // The event part fills positions 21 to 24. eventId at 23 is the key later used to join
        // MeetingModel.
        final TaskAndDecisionEvent _tmpEntityEvent_1 = entity.getTaskAndDecisionEvent();
        if (_tmpEntityEvent_1.getAgendaItemId() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, _tmpEntityEvent_1.getAgendaItemId());
        }
        if (_tmpEntityEvent_1.getAgendaItemName() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, _tmpEntityEvent_1.getAgendaItemName());
        }
        if (_tmpEntityEvent_1.getEventId() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, _tmpEntityEvent_1.getEventId());
        }
        if (_tmpEntityEvent_1.getEventName() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, _tmpEntityEvent_1.getEventName());
        }
    }

    /**
     * Fills positions 1 to 25 for the DecisionModel insert. The layout is bindTask's with
     * expectedOutcome added at 2 and reviewAt in place of dueAt, so each shared column sits one
     * position later. The nested model, assignee and event parts are read without a null check, so
     * a null part throws before anything is written.
     */
    private void bindDecision(final SupportSQLiteStatement statement,
            final DecisionModel entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        // expectedOutcome is the only text column DecisionModel has that TaskModel lacks. A null
        // value binds NULL.
        if (entity.getExpectedOutcome() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getExpectedOutcome());
        }
        final int _tmp = entity.getCanEditStatus() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // reviewAt takes position 4, where TaskModel binds dueAt at 3.
        final Long _tmp_1 = __dateConverter.dateToTimestamp(entity.getReviewAt());
        if (_tmp_1 == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, _tmp_1);
        }
        // The shared model fills positions 5 to 15, one later than in bindTask.
        final TaskAndDecisionModel _tmpTaskAndDecisionModel = entity.getTaskAndDecisionModel();
        final Long _tmp_2 = __dateConverter.dateToTimestamp(_tmpTaskAndDecisionModel.getCreated());
        if (_tmp_2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.dateToTimestamp(_tmpTaskAndDecisionModel.getModified());
        if (_tmp_3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.dateToTimestamp(_tmpTaskAndDecisionModel.getDeleted());
        if (_tmp_4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, _tmp_4);
        }
        if (_tmpTaskAndDecisionModel.getText() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmpTaskAndDecisionModel.getText());
        }
        final int _tmp_5 = _tmpTaskAndDecisionModel.getHasDate() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        if (_tmpTaskAndDecisionModel.getState() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, _tmpTaskAndDecisionModel.getState());
        }
        // Primitive ordering fields, bound directly at 11 and 12.
        statement.bindLong(11, _tmpTaskAndDecisionModel.getStateOrder());
        statement.bindLong(12, _tmpTaskAndDecisionModel.getOrder());
        if (_tmpTaskAndDecisionModel.getRoomId() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _tmpTaskAndDecisionModel.getRoomId());
        }
        final int _tmp_6 = _tmpTaskAndDecisionModel.getHasMeetingAccess() ? 1 : 0;
        statement.bindLong(14, _tmp_6);
        if (_tmpTaskAndDecisionModel.getLatestStateChangeText() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, _tmpTaskAndDecisionModel.getLatestStateChangeText());
        }
        // The assignee part fills positions 16 to 21. assigneeMemberId at 18 is what the member
        // filter matches.
        final TaskAndDecisionAssignee _tmpTaskAndDecisionAssignee = entity.getTaskAndDecisionAssignee();
        final int _tmp_7 = _tmpTaskAndDecisionAssignee.getHasAssignee() ? 1 : 0;
        statement.bindLong(16, _tmp_7);
        if (_tmpTaskAndDecisionAssignee.getAssigneeType() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _tmpTaskAndDecisionAssignee.getAssigneeType());
        }
        if (_tmpTaskAndDecisionAssignee.getAssigneeMemberId() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, _tmpTaskAndDecisionAssignee.getAssigneeMemberId());
        }
        if (_tmpTaskAndDecisionAssignee.getAssigneeUserId() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, _tmpTaskAndDecisionAssignee.getAssigneeUserId());
        }
        if (_tmpTaskAndDecisionAssignee.getAssigneeEmail() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, _tmpTaskAndDecisionAssignee.getAssigneeEmail());
        }
        if (_tmpTaskAndDecisionAssignee.getAssigneeName() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, _tmpTaskAndDecisionAssignee.getAssigneeName());
        }
        // The event part fills positions 22 to 25, ending the 25 placeholders of the insert.
        final TaskAndDecisionEvent _tmpTaskAndDecisionEvent_1 = entity.getTaskAndDecisionEvent();
        if (_tmpTaskAndDecisionEvent_1.getAgendaItemId() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, _tmpTaskAndDecisionEvent_1.getAgendaItemId());
        }
        if (_tmpTaskAndDecisionEvent_1.getAgendaItemName() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, _tmpTaskAndDecisionEvent_1.getAgendaItemName());
        }
        if (_tmpTaskAndDecisionEvent_1.getEventId() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, _tmpTaskAndDecisionEvent_1.getEventId());
        }
        if (_tmpTaskAndDecisionEvent_1.getEventName() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, _tmpTaskAndDecisionEvent_1.getEventName());
        }
    }

    /**
     * Fills positions 1 to 28 for both the AttachedTaskModel insert and the update. The update
     * then adds its key at 29. The nested parts are dereferenced without a check, so a null part
     * throws before the statement runs.
     */
    private void bindAttachedTask(final SupportSQLiteStatement statement,
            final AttachedTaskModel entity) {
        // attachedTaskId at 1 is also the update's key, so the update rewrites it with its current
        // value.
        if (entity.getAttachedTaskId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getAttachedTaskId());
        }
        if (entity.getOriginalTaskId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getOriginalTaskId());
        }
        // attachedToAgendaItem and attachedToMeeting take positions 3 and 4. attachedToMeeting is
        // what observeUserFlow selects on.
        if (entity.getAttachedToAgendaItem() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getAttachedToAgendaItem());
        }
        if (entity.getAttachedToMeeting() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getAttachedToMeeting());
        }
        // attachedOrder is a primitive bound at 5, the value observeUserFlow sorts by.
        statement.bindLong(5, entity.getAttachedOrder());
        final int _tmp = entity.getCanEditStatus() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // dueAt takes position 7 here, four later than in bindTask.
        final Long _tmp_1 = __dateConverter.dateToTimestamp(entity.getDueAt());
        if (_tmp_1 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, _tmp_1);
        }
        // The shared model fills positions 8 to 18.
        final TaskAndDecisionModel _tmpTaskAndDecisionModel = entity.getTaskAndDecisionModel();
        final Long _tmp_2 = __dateConverter.dateToTimestamp(_tmpTaskAndDecisionModel.getCreated());
        if (_tmp_2 == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmp_2);
        }
        final Long _tmp_3 = __dateConverter.dateToTimestamp(_tmpTaskAndDecisionModel.getModified());
        if (_tmp_3 == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.dateToTimestamp(_tmpTaskAndDecisionModel.getDeleted());
        if (_tmp_4 == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, _tmp_4);
        }
        if (_tmpTaskAndDecisionModel.getText() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, _tmpTaskAndDecisionModel.getText());
        }
        final int _tmp_5 = _tmpTaskAndDecisionModel.getHasDate() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        if (_tmpTaskAndDecisionModel.getState() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _tmpTaskAndDecisionModel.getState());
        }
        statement.bindLong(14, _tmpTaskAndDecisionModel.getStateOrder());
        statement.bindLong(15, _tmpTaskAndDecisionModel.getOrder());
        if (_tmpTaskAndDecisionModel.getRoomId() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, _tmpTaskAndDecisionModel.getRoomId());
        }
        final int _tmp_6 = _tmpTaskAndDecisionModel.getHasMeetingAccess() ? 1 : 0;
        statement.bindLong(17, _tmp_6);
        if (_tmpTaskAndDecisionModel.getLatestStateChangeText() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, _tmpTaskAndDecisionModel.getLatestStateChangeText());
        }
        // The assignee part fills positions 19 to 24.
        final TaskAndDecisionAssignee _tmpTaskAndDecisionAssignee = entity.getTaskAndDecisionAssignee();
        final int _tmp_7 = _tmpTaskAndDecisionAssignee.getHasAssignee() ? 1 : 0;
        statement.bindLong(19, _tmp_7);
        if (_tmpTaskAndDecisionAssignee.getAssigneeType() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, _tmpTaskAndDecisionAssignee.getAssigneeType());
        }
        if (_tmpTaskAndDecisionAssignee.getAssigneeMemberId() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, _tmpTaskAndDecisionAssignee.getAssigneeMemberId());
        }
        if (_tmpTaskAndDecisionAssignee.getAssigneeUserId() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, _tmpTaskAndDecisionAssignee.getAssigneeUserId());
        }
        if (_tmpTaskAndDecisionAssignee.getAssigneeEmail() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, _tmpTaskAndDecisionAssignee.getAssigneeEmail());
        }
        if (_tmpTaskAndDecisionAssignee.getAssigneeName() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, _tmpTaskAndDecisionAssignee.getAssigneeName());
        }
        // The event part fills positions 25 to 28. The update's WHERE key follows at 29.
        final TaskAndDecisionEvent _tmpTaskAndDecisionEvent = entity.getTaskAndDecisionEvent();
        if (_tmpTaskAndDecisionEvent.getAgendaItemId() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, _tmpTaskAndDecisionEvent.getAgendaItemId());
        }
        if (_tmpTaskAndDecisionEvent.getAgendaItemName() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, _tmpTaskAndDecisionEvent.getAgendaItemName());
        }
        if (_tmpTaskAndDecisionEvent.getEventId() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, _tmpTaskAndDecisionEvent.getEventId());
        }
        if (_tmpTaskAndDecisionEvent.getEventName() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, _tmpTaskAndDecisionEvent.getEventName());
        }
    }

    // Fills the map with the meetings whose ids are its keys.
    private void loadMeetings(
            final ArrayMap<String, MeetingModel> _collectionEventId) {
        // Each found meeting overwrites the null placeholder stored under its id. Ids with no
        // MeetingModel row keep null, which the callers hand on as a missing meeting. Callers run
        // this inside their own transaction while their cursor is open.
        final Set<String> __mapKeySet = _collectionEventId.keySet();
        // Empty when no row had an eventId. Returning here skips a query whose IN list would be
        // empty.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in smaller batches.
        if (_collectionEventId.size() > 999) {
            // 999 is SQLite's classic default cap on bound parameters per statement. Above it, the
            // helper copies the keys into parts of at most 999, calls loadMeetingsAsUnit on each
            // part, and writes the found meetings back into this map. Example: 2,500 keys run as
            // 999, 999 and 502.
            RelationUtil.recursiveFetchArrayMap(_collectionEventId, false,
                (map) -> {
                    loadMeetingsAsUnit(map);
                    return Unit.INSTANCE;
                });
            // The batches have already filled this map, so the single-query path below must not
            // run again.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed explicitly, so the constant indices below are positions in this
        // list rather than name lookups. Reordering this list means renumbering those constants.
        _stringBuilder.append("SELECT `allAttendees`,`allEditors`,`allViewers`,`attendees`,`attendeesGroups`,`created`,`defaultSecurity`,`coverPageEnabled`,`agendaEnabled`,`defaultDuration`,`duration`,`editors`,`editorsGroups`,`end`,`meetingId`,`information`,`location`,`modified`,`name`,`roomId`,`start`,`state`,`version`,`commentsCount`,`unreadCommentsCount`,`viewersGroups`,`deleted`,`publishOn`,`viewers`,`lastPublished`,`lastPublishingNote`,`eventType`,`invitationDocument`,`invitationDocumentCreated`,`invitationDocumentName`,`invitationThumbnail`,`conferenceCall`,`deadline`,`minutesApprovalRequested`,`minutesApproved`,`minutesState`,`minutesLastPublished`,`minutesPublishingNote`,`hasResolutionToConfirm`,`hasDiscussion`,`hasAllResolutionConfirmed`,`agendaApprovalRequested`,`agendaApproved`,`agendaState`,`timezone`,`instantStartTimestamp`,`meetingLead`,`minuteViewers`,`feedbackId`,`feedbackDeeplink`,`unreadAnswers`,`totalAnswers` FROM `MeetingModel` WHERE `meetingId` IN (");
        final int _inputSize = _collectionEventId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No single parameters, only one position per key.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's own order. The order of the returned rows does not matter,
        // because each row is placed by its meetingId.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                // A null key binds NULL, which matches no meetingId. The key-collecting passes
                // never add null keys.
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The copy flag is false: the meeting rows are read in a single pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // A name lookup used as a guard. If meetingId were absent, the method would return and
            // every key would keep null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meetingId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions from the SELECT list: allAttendees is 0 and totalAnswers is 56, 57
            // columns in all.
            final int _cursorIndexOfAllAttendees = 0;
            final int _cursorIndexOfAllEditors = 1;
            final int _cursorIndexOfAllViewers = 2;
            final int _cursorIndexOfAttendees = 3;
            final int _cursorIndexOfAttendeesGroups = 4;
            final int _cursorIndexOfCreated = 5;
            final int _cursorIndexOfDefaultSecurity = 6;
            final int _cursorIndexOfCoverPageEnabled = 7;
            final int _cursorIndexOfAgendaEnabled = 8;
            final int _cursorIndexOfDefaultDuration = 9;
            final int _cursorIndexOfDuration = 10;
            final int _cursorIndexOfEditors = 11;
            final int _cursorIndexOfEditorsGroups = 12;
            final int _cursorIndexOfEnd = 13;
            final int _cursorIndexOfMeetingId = 14;
            final int _cursorIndexOfInformation = 15;
            final int _cursorIndexOfLocation = 16;
            final int _cursorIndexOfModified = 17;
            final int _cursorIndexOfName = 18;
            final int _cursorIndexOfRoomId = 19;
            final int _cursorIndexOfStart = 20;
            final int _cursorIndexOfState = 21;
            final int _cursorIndexOfVersion = 22;
            final int _cursorIndexOfCommentsCount = 23;
            final int _cursorIndexOfUnreadCommentsCount = 24;
            final int _cursorIndexOfViewersGroups = 25;
            final int _cursorIndexOfDeleted = 26;
            final int _cursorIndexOfPublishOn = 27;
            final int _cursorIndexOfViewers = 28;
            final int _cursorIndexOfLastPublished = 29;
            final int _cursorIndexOfLastPublishingNote = 30;
            final int _cursorIndexOfEventType = 31;
            final int _cursorIndexOfInvitationDocument = 32;
            final int _cursorIndexOfInvitationDocumentCreated = 33;
            final int _cursorIndexOfInvitationDocumentName = 34;
            final int _cursorIndexOfInvitationThumbnail = 35;
            final int _cursorIndexOfConferenceCall = 36;
            final int _cursorIndexOfDeadline = 37;
            final int _cursorIndexOfMinutesApprovalRequested = 38;
            final int _cursorIndexOfMinutesApproved = 39;
            final int _cursorIndexOfMinutesState = 40;
            final int _cursorIndexOfMinutesLastPublished = 41;
            final int _cursorIndexOfMinutesPublishingNote = 42;
            final int _cursorIndexOfHasResolutionToConfirm = 43;
            final int _cursorIndexOfHasDiscussion = 44;
            final int _cursorIndexOfHasAllResolutionConfirmed = 45;
            final int _cursorIndexOfAgendaApprovalRequested = 46;
            final int _cursorIndexOfAgendaApproved = 47;
            final int _cursorIndexOfAgendaState = 48;
            final int _cursorIndexOfTimezone = 49;
            final int _cursorIndexOfInstantStartTimestamp = 50;
            final int _cursorIndexOfMeetingLead = 51;
            final int _cursorIndexOfMinuteViewers = 52;
            final int _cursorIndexOfFeedbackId = 53;
            final int _cursorIndexOfFeedbackDeeplink = 54;
            final int _cursorIndexOfUnreadAnswers = 55;
            final int _cursorIndexOfTotalAnswers = 56;
            // One pass over the meeting rows. Each row builds a MeetingModel and stores it under
            // its id.
            while (_cursor.moveToNext()) {
                String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // A NULL meetingId cannot match any key, so such a row is skipped.
                if (_tmpKey != null) {
                    // Only requested ids are stored. In a batch, that means only the keys of that
                    // batch.
                    if (_collectionEventId.containsKey(_tmpKey)) {
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAllAttendees)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAllAttendees);
                        }
                        // List columns are stored as text and turned into List<String> by the
                        // converter the database supplies; the decoding lives in that converter.
                        final List<String> _tmpAllAttendees = getMeetingDao().toStringList(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAllEditors)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAllEditors);
                        }
                        final List<String> _tmpAllEditors = getMeetingDao().toStringList(_tmp_1);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAllViewers)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAllViewers);
                        }
                        final List<String> _tmpAllViewers = getMeetingDao().toStringList(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAttendees)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAttendees);
                        }
                        final List<String> _tmpAttendees = getMeetingDao().toStringList(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAttendeesGroups)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfAttendeesGroups);
                        }
                        final List<String> _tmpAttendeesGroups = getMeetingDao().toStringList(_tmp_4);
                        // created is read as plain text here, not converted to a Date like end,
                        // start and modified.
                        final String _tmpCreated;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmpCreated = null;
                        } else {
                            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                        }
                        // Nullable integer: a NULL stays null instead of reading as 0.
                        final Integer _tmpDefaultSecurity;
                        if (_cursor.isNull(_cursorIndexOfDefaultSecurity)) {
                            _tmpDefaultSecurity = null;
                        } else {
                            _tmpDefaultSecurity = _cursor.getInt(_cursorIndexOfDefaultSecurity);
                        }
                        // Nullable Boolean: NULL stays null, 0 becomes false and any other number
                        // becomes true, so a stored 3 reads as true.
                        final Boolean _tmpCoverPageEnabled;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCoverPageEnabled)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfCoverPageEnabled);
                        }
                        if (_tmp_5 == null) {
                            _tmpCoverPageEnabled = null;
                        } else {
                            _tmpCoverPageEnabled = _tmp_5 != 0;
                        }
                        final Boolean _tmpAgendaEnabled;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfAgendaEnabled)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfAgendaEnabled);
                        }
                        if (_tmp_6 == null) {
                            _tmpAgendaEnabled = null;
                        } else {
                            _tmpAgendaEnabled = _tmp_6 != 0;
                        }
                        final Integer _tmpDefaultDuration;
                        if (_cursor.isNull(_cursorIndexOfDefaultDuration)) {
                            _tmpDefaultDuration = null;
                        } else {
                            _tmpDefaultDuration = _cursor.getInt(_cursorIndexOfDefaultDuration);
                        }
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfEditors)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfEditors);
                        }
                        final List<String> _tmpEditors = getMeetingDao().toStringList(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfEditorsGroups)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfEditorsGroups);
                        }
                        final List<String> _tmpEditorsGroups = getMeetingDao().toStringList(_tmp_8);
                        // end converts from a nullable Long to a Date, so a meeting without an end
                        // keeps null.
                        final Long _tmpEnd;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            _tmpEnd = null;
                        } else {
                            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
                        }
                        final Date _tmpEnd_1;
                        _tmpEnd_1 = __dateConverter.fromTimestamp(_tmpEnd);
                        final String _tmpMeetingId;
                        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
                            _tmpMeetingId = null;
                        } else {
                            _tmpMeetingId = _cursor.getString(_cursorIndexOfMeetingId);
                        }
                        final String _tmpInformation;
                        if (_cursor.isNull(_cursorIndexOfInformation)) {
                            _tmpInformation = null;
                        } else {
                            _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        // The meeting's modified time is converted the same way, from Long to
                        // Date.
                        final Long _tmpModified;
                        if (_cursor.isNull(_cursorIndexOfModified)) {
                            _tmpModified = null;
                        } else {
                            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
                        }
                        final Date _tmpModified_1;
                        _tmpModified_1 = __dateConverter.fromTimestamp(_tmpModified);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpRoomId;
                        if (_cursor.isNull(_cursorIndexOfRoomId)) {
                            _tmpRoomId = null;
                        } else {
                            _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                        }
                        // The start time converts like end.
                        final Long _tmpStart;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
                        }
                        final Date _tmpStart_1;
                        _tmpStart_1 = __dateConverter.fromTimestamp(_tmpStart);
                        final String _tmpState;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _cursor.getString(_cursorIndexOfState);
                        }
                        final Integer _tmpVersion;
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null;
                        } else {
                            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        }
                        final Integer _tmpCommentsCount;
                        if (_cursor.isNull(_cursorIndexOfCommentsCount)) {
                            _tmpCommentsCount = null;
                        } else {
                            _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                        }
                        final Integer _tmpUnreadCommentsCount;
                        if (_cursor.isNull(_cursorIndexOfUnreadCommentsCount)) {
                            _tmpUnreadCommentsCount = null;
                        } else {
                            _tmpUnreadCommentsCount = _cursor.getInt(_cursorIndexOfUnreadCommentsCount);
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfViewersGroups)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfViewersGroups);
                        }
                        // viewersGroups goes through the same text-to-list converter as the other
                        // member columns.
                        final List<String> _tmpViewersGroups = getMeetingDao().toStringList(_tmp_9);
                        final Long _tmpDeleted;
                        if (_cursor.isNull(_cursorIndexOfDeleted)) {
                            _tmpDeleted = null;
                        } else {
                            _tmpDeleted = _cursor.getLong(_cursorIndexOfDeleted);
                        }
                        final Date _tmpDeleted_1;
                        _tmpDeleted_1 = __dateConverter.fromTimestamp(_tmpDeleted);
                        final Long _tmpPublishOn;
                        if (_cursor.isNull(_cursorIndexOfPublishOn)) {
                            _tmpPublishOn = null;
                        } else {
                            _tmpPublishOn = _cursor.getLong(_cursorIndexOfPublishOn);
                        }
                        // publishOn converts from a nullable Long to a Date.
                        final Date _tmpPublishOn_1;
                        _tmpPublishOn_1 = __dateConverter.fromTimestamp(_tmpPublishOn);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfViewers)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfViewers);
                        }
                        final List<String> _tmpViewers = getMeetingDao().toStringList(_tmp_10);
                        final Long _tmpLastPublished;
                        if (_cursor.isNull(_cursorIndexOfLastPublished)) {
                            _tmpLastPublished = null;
                        } else {
                            _tmpLastPublished = _cursor.getLong(_cursorIndexOfLastPublished);
                        }
                        final Date _tmpLastPublished_1;
                        _tmpLastPublished_1 = __dateConverter.fromTimestamp(_tmpLastPublished);
                        final String _tmpLastPublishingNote;
                        if (_cursor.isNull(_cursorIndexOfLastPublishingNote)) {
                            _tmpLastPublishingNote = null;
                        } else {
                            _tmpLastPublishingNote = _cursor.getString(_cursorIndexOfLastPublishingNote);
                        }
                        // eventType is read as a primitive with no null check, unlike the other
                        // numeric meeting columns.
                        final int _tmpEventType;
                        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
                        final String _tmpInvitationDocument;
                        if (_cursor.isNull(_cursorIndexOfInvitationDocument)) {
                            _tmpInvitationDocument = null;
                        } else {
                            _tmpInvitationDocument = _cursor.getString(_cursorIndexOfInvitationDocument);
                        }
                        final Long _tmpInvitationDocumentCreated;
                        if (_cursor.isNull(_cursorIndexOfInvitationDocumentCreated)) {
                            _tmpInvitationDocumentCreated = null;
                        } else {
                            _tmpInvitationDocumentCreated = _cursor.getLong(_cursorIndexOfInvitationDocumentCreated);
                        }
                        final Date _tmpInvitationDocumentCreated_1;
                        // The invitation document's creation time converts to a Date; its name and
                        // thumbnail stay as text.
                        _tmpInvitationDocumentCreated_1 = __dateConverter.fromTimestamp(_tmpInvitationDocumentCreated);
                        final String _tmpInvitationDocumentName;
                        if (_cursor.isNull(_cursorIndexOfInvitationDocumentName)) {
                            _tmpInvitationDocumentName = null;
                        } else {
                            _tmpInvitationDocumentName = _cursor.getString(_cursorIndexOfInvitationDocumentName);
                        }
                        final String _tmpInvitationThumbnail;
                        if (_cursor.isNull(_cursorIndexOfInvitationThumbnail)) {
                            _tmpInvitationThumbnail = null;
                        } else {
                            _tmpInvitationThumbnail = _cursor.getString(_cursorIndexOfInvitationThumbnail);
                        }
                        final String _tmpConferenceCall;
                        if (_cursor.isNull(_cursorIndexOfConferenceCall)) {
                            _tmpConferenceCall = null;
                        } else {
                            _tmpConferenceCall = _cursor.getString(_cursorIndexOfConferenceCall);
                        }
                        final Long _tmpDeadline;
                        if (_cursor.isNull(_cursorIndexOfDeadline)) {
                            _tmpDeadline = null;
                        } else {
                            _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
                        }
                        final Date _tmpDeadline_1;
                        // deadline converts to a Date like the other time columns.
                        _tmpDeadline_1 = __dateConverter.fromTimestamp(_tmpDeadline);
                        // The approval and confirmation flags are nullable Booleans, so each keeps
                        // three states: null, false and true.
                        final Boolean _tmpMinutesApprovalRequested;
                        final Integer _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfMinutesApprovalRequested)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(_cursorIndexOfMinutesApprovalRequested);
                        }
                        if (_tmp_11 == null) {
                            _tmpMinutesApprovalRequested = null;
                        } else {
                            _tmpMinutesApprovalRequested = _tmp_11 != 0;
                        }
                        final Boolean _tmpMinutesApproved;
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfMinutesApproved)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfMinutesApproved);
                        }
                        if (_tmp_12 == null) {
                            _tmpMinutesApproved = null;
                        } else {
                            _tmpMinutesApproved = _tmp_12 != 0;
                        }
                        final String _tmpMinutesState;
                        if (_cursor.isNull(_cursorIndexOfMinutesState)) {
                            _tmpMinutesState = null;
                        } else {
                            _tmpMinutesState = _cursor.getString(_cursorIndexOfMinutesState);
                        }
                        final Long _tmpMinutesLastPublished;
                        if (_cursor.isNull(_cursorIndexOfMinutesLastPublished)) {
                            _tmpMinutesLastPublished = null;
                        } else {
                            _tmpMinutesLastPublished = _cursor.getLong(_cursorIndexOfMinutesLastPublished);
                        }
                        final Date _tmpMinutesLastPublished_1;
                        // minutesLastPublished converts to a Date, parallel to lastPublished.
                        _tmpMinutesLastPublished_1 = __dateConverter.fromTimestamp(_tmpMinutesLastPublished);
                        final String _tmpMinutesPublishingNote;
                        if (_cursor.isNull(_cursorIndexOfMinutesPublishingNote)) {
                            _tmpMinutesPublishingNote = null;
                        } else {
                            _tmpMinutesPublishingNote = _cursor.getString(_cursorIndexOfMinutesPublishingNote);
                        }
                        final Boolean _tmpHasResolutionToConfirm;
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfHasResolutionToConfirm)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfHasResolutionToConfirm);
                        }
                        if (_tmp_13 == null) {
                            _tmpHasResolutionToConfirm = null;
                        } else {
                            _tmpHasResolutionToConfirm = _tmp_13 != 0;
                        }
                        final Boolean _tmpHasDiscussion;
                        final Integer _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfHasDiscussion)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(_cursorIndexOfHasDiscussion);
                        }
                        if (_tmp_14 == null) {
                            _tmpHasDiscussion = null;
                        } else {
                            _tmpHasDiscussion = _tmp_14 != 0;
                        }
                        final Boolean _tmpHasAllResolutionConfirmed;
                        final Integer _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfHasAllResolutionConfirmed)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getInt(_cursorIndexOfHasAllResolutionConfirmed);
                        }
                        if (_tmp_15 == null) {
                            _tmpHasAllResolutionConfirmed = null;
                        } else {
                            _tmpHasAllResolutionConfirmed = _tmp_15 != 0;
                        }
                        final Boolean _tmpAgendaApprovalRequested;
                        final Integer _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfAgendaApprovalRequested)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getInt(_cursorIndexOfAgendaApprovalRequested);
                        }
                        if (_tmp_16 == null) {
                            _tmpAgendaApprovalRequested = null;
                        } else {
                            _tmpAgendaApprovalRequested = _tmp_16 != 0;
                        }
                        final Boolean _tmpAgendaApproved;
                        final Integer _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfAgendaApproved)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getInt(_cursorIndexOfAgendaApproved);
                        }
                        if (_tmp_17 == null) {
                            _tmpAgendaApproved = null;
                        } else {
                            _tmpAgendaApproved = _tmp_17 != 0;
                        }
                        final String _tmpAgendaState;
                        if (_cursor.isNull(_cursorIndexOfAgendaState)) {
                            _tmpAgendaState = null;
                        } else {
                            _tmpAgendaState = _cursor.getString(_cursorIndexOfAgendaState);
                        }
                        final String _tmpTimezone;
                        if (_cursor.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        }
                        // instantStartTimestamp stays a Long and is not converted to a Date,
                        // unlike start and end.
                        final Long _tmpInstantStartTimestamp;
                        if (_cursor.isNull(_cursorIndexOfInstantStartTimestamp)) {
                            _tmpInstantStartTimestamp = null;
                        } else {
                            _tmpInstantStartTimestamp = _cursor.getLong(_cursorIndexOfInstantStartTimestamp);
                        }
                        final String _tmpMeetingLead;
                        if (_cursor.isNull(_cursorIndexOfMeetingLead)) {
                            _tmpMeetingLead = null;
                        } else {
                            _tmpMeetingLead = _cursor.getString(_cursorIndexOfMeetingLead);
                        }
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfMinuteViewers)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfMinuteViewers);
                        }
                        // minuteViewers is decoded by the converter like the other list columns.
                        final List<String> _tmpMinuteViewers = getMeetingDao().toStringList(_tmp_18);
                        final LeadsFeedbackFormModel _tmpLeadsFeedback;
                        // The embedded feedback object is null only when all four of its columns
                        // are NULL. If any one has a value, the object is built and the others
                        // stay null. Example: feedbackId NULL and totalAnswers 3 give an object
                        // with a null id and 3 total answers.
                        if (_cursor.isNull(_cursorIndexOfFeedbackId) && _cursor.isNull(_cursorIndexOfFeedbackDeeplink) && _cursor.isNull(_cursorIndexOfUnreadAnswers) && _cursor.isNull(_cursorIndexOfTotalAnswers)) {
                            _tmpLeadsFeedback = null;
                        } else {
                            final String _tmpLeadsFeedbackId;
                            if (_cursor.isNull(_cursorIndexOfFeedbackId)) {
                                _tmpLeadsFeedbackId = null;
                            } else {
                                _tmpLeadsFeedbackId = _cursor.getString(_cursorIndexOfFeedbackId);
                            }
                            final String _tmpLeadsFeedbackDeeplink;
                            if (_cursor.isNull(_cursorIndexOfFeedbackDeeplink)) {
                                _tmpLeadsFeedbackDeeplink = null;
                            } else {
                                _tmpLeadsFeedbackDeeplink = _cursor.getString(_cursorIndexOfFeedbackDeeplink);
                            }
                            final Integer _tmpLeadsFeedbackUnreadAnswers;
                            if (_cursor.isNull(_cursorIndexOfUnreadAnswers)) {
                                _tmpLeadsFeedbackUnreadAnswers = null;
                            } else {
                                _tmpLeadsFeedbackUnreadAnswers = _cursor.getInt(_cursorIndexOfUnreadAnswers);
                            }
                            final Integer _tmpLeadsFeedbackTotalAnswers;
                            if (_cursor.isNull(_cursorIndexOfTotalAnswers)) {
                                _tmpLeadsFeedbackTotalAnswers = null;
                            } else {
                                _tmpLeadsFeedbackTotalAnswers = _cursor.getInt(_cursorIndexOfTotalAnswers);
                            }
                            // The four feedback fields are passed in column order: id, deeplink,
                            // unread count, total count.
                            _tmpLeadsFeedback = new LeadsFeedbackFormModel(_tmpLeadsFeedbackId,_tmpLeadsFeedbackDeeplink,_tmpLeadsFeedbackUnreadAnswers,_tmpLeadsFeedbackTotalAnswers);
                        }
                        // Constructor arguments follow the SELECT column order, with the four
                        // feedback columns folded into the last argument.
                        final MeetingModel _item_1 = new MeetingModel(_tmpAllAttendees,_tmpAllEditors,_tmpAllViewers,_tmpAttendees,_tmpAttendeesGroups,_tmpCreated,_tmpDefaultSecurity,_tmpCoverPageEnabled,_tmpAgendaEnabled,_tmpDefaultDuration,_tmpDuration,_tmpEditors,_tmpEditorsGroups,_tmpEnd_1,_tmpMeetingId,_tmpInformation,_tmpLocation,_tmpModified_1,_tmpName,_tmpRoomId,_tmpStart_1,_tmpState,_tmpVersion,_tmpCommentsCount,_tmpUnreadCommentsCount,_tmpViewersGroups,_tmpDeleted_1,_tmpPublishOn_1,_tmpViewers,_tmpLastPublished_1,_tmpLastPublishingNote,_tmpEventType,_tmpInvitationDocument,_tmpInvitationDocumentCreated_1,_tmpInvitationDocumentName,_tmpInvitationThumbnail,_tmpConferenceCall,_tmpDeadline_1,_tmpMinutesApprovalRequested,_tmpMinutesApproved,_tmpMinutesState,_tmpMinutesLastPublished_1,_tmpMinutesPublishingNote,_tmpHasResolutionToConfirm,_tmpHasDiscussion,_tmpHasAllResolutionConfirmed,_tmpAgendaApprovalRequested,_tmpAgendaApproved,_tmpAgendaState,_tmpTimezone,_tmpInstantStartTimestamp,_tmpMeetingLead,_tmpMinuteViewers,_tmpLeadsFeedback);
                        // Replaces the null placeholder under an existing key, so the key set does
                        // not grow.
                        _collectionEventId.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            // Only the cursor is closed here; the meeting query object is not re-run.
            _cursor.close();
        }
    }

    /**
     * Wraps loadMeetings as a function returning Unit so it fits the batching helper's callback.
     * Each part holds at most 999 keys, so the inner call takes the single-query path instead of
     * batching again.
     */
    private Unit loadMeetingsAsUnit(
            final ArrayMap<String, MeetingModel> _map) {
        loadMeetings(_map);
        return Unit.INSTANCE;
    }
}
