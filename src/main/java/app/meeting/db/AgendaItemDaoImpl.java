/*
 * Stores agenda items in the `AgendaItemModel` table and reads them back. Each public method takes
 * a Kotlin Continuation and passes a Callable to CoroutinesRoom.execute, or a block to
 * RoomDatabaseKt.withTransaction, which finishes the coroutine with the Callable's result. Writes
 * go through two adapters built in the constructor, and their bind methods convert each field to a
 * column value. Strings bind as text, whole numbers as longs, nullable Booleans as 1, 0 or NULL,
 * the start date as a timestamp through DateConverter, and lists and maps as strings through
 * AgendaTypeConverters. fetchItem checks whether a row exists, and deleteItem reads one row back
 * by reversing those conversions. Both adapters and both readers share the lazily cached converter
 * instance and the single DateConverter.
 */
package app.meeting.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.agenda.VotingSummary;
import converter.AgendaTypeConverters;
import converter.DateConverter;
import app.model.AgendaItemModel;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ItemWriter over the AgendaItemModel table. The insert SQL, both bind methods, the
 * update SET list and the read in deleteItem all handle the same 28 columns. Adding a column means
 * changing all of them together and keeping every placeholder position aligned with its column
 * name.
 */
public final class AgendaItemDaoImpl implements ItemWriter {
    /**
     * The database behind every statement, cursor and transaction here. getConverters also takes
     * the AgendaTypeConverters instance from it.
     */
    private final RoomDatabase __db;

    /**
     * Unlike AgendaTypeConverters, this converter is created by the class itself, not supplied by
     * the database. The same instance turns startsAt into a timestamp when writing and back into a
     * Date when reading.
     */
    private final DateConverter dateConverter = new DateConverter();

    /**
     * Built once in the constructor and reused for every insertItems call. Its INSERT uses OR
     * IGNORE, so a row that breaks a table constraint is skipped rather than raising an error.
     */
    private final EntityInsertionAdapter<AgendaItemModel> __insertionAdapterOfAgendaItemModel;

    /**
     * Built once in the constructor and used by updateItems. Its UPDATE matches rows by
     * agendaItemId and uses OR ABORT, so a constraint violation fails the statement with an
     * exception.
     */
    private final EntityDeletionOrUpdateAdapter<AgendaItemModel> __updateAdapterOfAgendaItemModel;

    /**
     * Stays null until the first getConverters call, and only that synchronized method assigns it.
     */
    private AgendaTypeConverters converters_Impl;

    /**
     * Only builds the two adapters around the given database. No SQL runs here, and the type
     * converters are not fetched until a bind or read first needs them.
     */
    public AgendaItemDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // The adapter calls createQuery to get the SQL text and calls bind once per entity before
        // each execution. Both must agree on column order.
        this.__insertionAdapterOfAgendaItemModel = new EntityInsertionAdapter<AgendaItemModel>(__db) {
            @Override
            protected String createQuery() {
                // There are 28 column names and 28 placeholders. For a row skipped by OR IGNORE,
                // SQLite reports no new row id, and the returned id list holds -1 in that item's
                // position.
                return "INSERT OR IGNORE INTO `AgendaItemModel` (`agendaItemId`,`parentMeetingId`,`category`,`level`,`agendaTime`,`startsAt`,`isMasked`,`hasUniquePermissions`,`duration`,`order`,`remarks`,`isPublished`,`presenter`,`votingDecision`,`allowedVoteDecisions`,`name`,`topics`,`agendaNumber`,`votingDecisionReason`,`allowedAttendees`,`allowedViewers`,`allowedToVote`,`ownVote`,`votingEnabledBefore`,`votingEnabledDuring`,`votingEnabledAfter`,`summary`,`summaryPercent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AgendaItemModel entity) {
                // Each nullable field is tested before binding. A null becomes SQL NULL, and only
                // a non-null value reaches bindString or bindLong.
                if (entity.getAgendaItemId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAgendaItemId());
                }
                if (entity.getParentMeetingId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParentMeetingId());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    // category is a boxed Integer, widened to long by bindLong. The null test must
                    // come first, because unboxing a null Integer throws NullPointerException.
                    statement.bindLong(3, entity.getCategory());
                }
                if (entity.getLevel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getLevel());
                }
                if (entity.getAgendaTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAgendaTime());
                }
                // The timestamp is a boxed Long. NULL is bound whenever toTimestamp returns null,
                // and deleteItem passes the stored long, or null, back through toDate.
                final Long _tmp = dateConverter.toTimestamp(entity.getStartsAt());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                // A nullable Boolean is stored in three states: true as 1, false as 0, null as
                // NULL. deleteItem reads any nonzero integer back as true.
                final Integer _tmp_1 = entity.isMasked() == null ? null : (entity.isMasked() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                // hasUniquePermissions uses the same three-state encoding as isMasked, so a null
                // flag keeps its NULL distinct from a stored false.
                final Integer _tmp_2 = entity.getHasUniquePermissions() == null ? null : (entity.getHasUniquePermissions() ? 1 : 0);
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_2);
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getDuration());
                }
                if (entity.getOrder() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getOrder());
                }
                if (entity.getRemarks() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getRemarks());
                }
                // isPublished is stored the same way: true as 1, false as 0, null as NULL.
                final Integer _tmp_3 = entity.isPublished() == null ? null : (entity.isPublished() ? 1 : 0);
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_3);
                }
                if (entity.getPresenter() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getPresenter());
                }
                if (entity.getVotingDecision() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getVotingDecision());
                }
                // getConverters fetches the converter from the database on its first call. This
                // string is what deleteItem later hands to toVoteDecisions, and NULL is stored
                // when the converter returns null.
                final String _tmp_4 = getConverters().fromVoteDecisions(entity.getAllowedVoteDecisions());
                if (_tmp_4 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_4);
                }
                if (entity.getName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getName());
                }
                // The same fromStringList conversion is used for topics, allowedAttendees and
                // allowedViewers. deleteItem reverses all three with toStringList.
                final String _tmp_5 = getConverters().fromStringList(entity.getTopics());
                if (_tmp_5 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_5);
                }
                if (entity.getAgendaNumber() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getAgendaNumber());
                }
                if (entity.getVotingDecisionReason() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getVotingDecisionReason());
                }
                final String _tmp_6 = getConverters().fromStringList(entity.getAllowedAttendees());
                if (_tmp_6 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_6);
                }
                final String _tmp_7 = getConverters().fromStringList(entity.getAllowedViewers());
                if (_tmp_7 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_7);
                }
                // fetchItem tests `allowedToVote = 1`. Only items stored as true match that test,
                // while false (0) and null (NULL) do not.
                final Integer _tmp_8 = entity.getAllowedToVote() == null ? null : (entity.getAllowedToVote() ? 1 : 0);
                if (_tmp_8 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _tmp_8);
                }
                // fetchItem compares this column with `ownVote > 0`. A null ownVote is stored as
                // NULL, and that comparison is not true for NULL.
                if (entity.getOwnVote() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity.getOwnVote());
                }
                // The three votingEnabled flags are primitive booleans with no null branch, so
                // these columns always receive 0 or 1.
                final int _tmp_9 = entity.getVotingEnabledBefore() ? 1 : 0;
                statement.bindLong(24, _tmp_9);
                final int _tmp_10 = entity.getVotingEnabledDuring() ? 1 : 0;
                statement.bindLong(25, _tmp_10);
                final int _tmp_11 = entity.getVotingEnabledAfter() ? 1 : 0;
                statement.bindLong(26, _tmp_11);
                // The embedded VotingSummary spans columns 27 and 28. A null summary writes NULL
                // to both. deleteItem builds a summary only when at least one of the two is
                // non-null, so a summary whose converters both return null reads back as a null
                // summary.
                final VotingSummary _tmp_12 = entity.getVotingSummary();
                if (_tmp_12 != null) {
                    final String _tmp_13 = getConverters().fromSummary(_tmp_12.getSummary());
                    if (_tmp_13 == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmp_13);
                    }
                    final String _tmp_14 = getConverters().fromSummaryPercent(_tmp_12.getSummaryPercent());
                    if (_tmp_14 == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmp_14);
                    }
                } else {
                    statement.bindNull(27);
                    statement.bindNull(28);
                }
            }
        };
        // This adapter writes every column of an existing row, using the entity's own agendaItemId
        // to find the row.
        this.__updateAdapterOfAgendaItemModel = new EntityDeletionOrUpdateAdapter<AgendaItemModel>(__db) {
            @Override
            protected String createQuery() {
                // The SET list has 28 placeholders and the WHERE clause adds a 29th. agendaItemId
                // is both assigned in SET and matched in WHERE, so the key is written back with
                // the value it was matched on.
                return "UPDATE OR ABORT `AgendaItemModel` SET `agendaItemId` = ?,`parentMeetingId` = ?,`category` = ?,`level` = ?,`agendaTime` = ?,`startsAt` = ?,`isMasked` = ?,`hasUniquePermissions` = ?,`duration` = ?,`order` = ?,`remarks` = ?,`isPublished` = ?,`presenter` = ?,`votingDecision` = ?,`allowedVoteDecisions` = ?,`name` = ?,`topics` = ?,`agendaNumber` = ?,`votingDecisionReason` = ?,`allowedAttendees` = ?,`allowedViewers` = ?,`allowedToVote` = ?,`ownVote` = ?,`votingEnabledBefore` = ?,`votingEnabledDuring` = ?,`votingEnabledAfter` = ?,`summary` = ?,`summaryPercent` = ? WHERE `agendaItemId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AgendaItemModel entity) {
                if (entity.getAgendaItemId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getAgendaItemId());
                }
                if (entity.getParentMeetingId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParentMeetingId());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getCategory());
                }
                if (entity.getLevel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getLevel());
                }
                if (entity.getAgendaTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAgendaTime());
                }
                // Uses the same DateConverter instance as the insert path, so dates written by
                // either adapter read back the same way.
                final Long _tmp = dateConverter.toTimestamp(entity.getStartsAt());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                // Same three-state Boolean encoding as in the insert bind: 1, 0 or NULL.
                final Integer _tmp_1 = entity.isMasked() == null ? null : (entity.isMasked() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                final Integer _tmp_2 = entity.getHasUniquePermissions() == null ? null : (entity.getHasUniquePermissions() ? 1 : 0);
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_2);
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getDuration());
                }
                if (entity.getOrder() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getOrder());
                }
                if (entity.getRemarks() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getRemarks());
                }
                final Integer _tmp_3 = entity.isPublished() == null ? null : (entity.isPublished() ? 1 : 0);
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_3);
                }
                if (entity.getPresenter() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getPresenter());
                }
                if (entity.getVotingDecision() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getVotingDecision());
                }
                // This calls the same converters as the insert bind, so rows written by either
                // adapter store identical strings for equal fields.
                final String _tmp_4 = getConverters().fromVoteDecisions(entity.getAllowedVoteDecisions());
                if (_tmp_4 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_4);
                }
                if (entity.getName() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getName());
                }
                final String _tmp_5 = getConverters().fromStringList(entity.getTopics());
                if (_tmp_5 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_5);
                }
                if (entity.getAgendaNumber() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getAgendaNumber());
                }
                if (entity.getVotingDecisionReason() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getVotingDecisionReason());
                }
                final String _tmp_6 = getConverters().fromStringList(entity.getAllowedAttendees());
                if (_tmp_6 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_6);
                }
                final String _tmp_7 = getConverters().fromStringList(entity.getAllowedViewers());
                if (_tmp_7 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_7);
                }
                final Integer _tmp_8 = entity.getAllowedToVote() == null ? null : (entity.getAllowedToVote() ? 1 : 0);
                if (_tmp_8 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, _tmp_8);
                }
                if (entity.getOwnVote() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity.getOwnVote());
                }
                // As in the insert bind, these flags always store 0 or 1.
                final int _tmp_9 = entity.getVotingEnabledBefore() ? 1 : 0;
                statement.bindLong(24, _tmp_9);
                final int _tmp_10 = entity.getVotingEnabledDuring() ? 1 : 0;
                statement.bindLong(25, _tmp_10);
                final int _tmp_11 = entity.getVotingEnabledAfter() ? 1 : 0;
                statement.bindLong(26, _tmp_11);
                // A null summary clears both summary columns of the existing row. A non-null
                // summary overwrites each column with its converted value, or with NULL where a
                // converter returns null.
                final VotingSummary _tmp_12 = entity.getVotingSummary();
                if (_tmp_12 != null) {
                    final String _tmp_13 = getConverters().fromSummary(_tmp_12.getSummary());
                    if (_tmp_13 == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmp_13);
                    }
                    final String _tmp_14 = getConverters().fromSummaryPercent(_tmp_12.getSummaryPercent());
                    if (_tmp_14 == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _tmp_14);
                    }
                } else {
                    statement.bindNull(27);
                    statement.bindNull(28);
                }
                // WHERE `agendaItemId` = ?
                if (entity.getAgendaItemId() == null) {
                    // A null id binds NULL, and under SQL rules `agendaItemId = NULL` is never
                    // true, so an entity with a null id updates no row.
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getAgendaItemId());
                }
            }
        };
    }

    // The type converters are provided by the database and fetched on first use.
    private synchronized AgendaTypeConverters getConverters() {
        // The method is synchronized, so two threads making the first call together do one lookup
        // and then both use the same cached instance.
        if (converters_Impl == null) {
            converters_Impl = this.__db.getTypeConverter(AgendaTypeConverters.class);
        }
        return converters_Impl;
    }

    /**
     * Names the only converter class this implementation asks the database for,
     * AgendaTypeConverters, which getConverters requests by that class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(AgendaTypeConverters.class);
    }

    /**
     * Completes with true when the item with this id under this meeting allows voting or already
     * has a positive own vote. For example, a row with allowedToVote NULL and ownVote 2 gives
     * true, while a row with allowedToVote 0 and ownVote 0 or NULL gives false. A missing row also
     * gives false.
     */
    @Override
    public Object fetchItem(final String parentId, final String id,
            final Continuation<? super Boolean> $completion) {
        // SELECT EXISTS returns a single row holding 0 or 1. The parentheses around the OR keep it
        // from escaping the two equality tests joined by AND.
        final String _sql = "SELECT EXISTS(SELECT * FROM AgendaItemModel WHERE parentMeetingId = ? AND agendaItemId = ? AND (allowedToVote = 1 OR ownVote > 0))";
        // Takes a pooled query with room for two arguments. It must be released exactly once,
        // which the finally block below does after the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Arguments are bound in the order their placeholders appear. A null parentId binds NULL,
        // which no `parentMeetingId = ?` test matches.
        if (parentId == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, parentId);
        }
        _argIndex = 2;
        if (id == null) {
            query.bindNull(_argIndex);
        } else {
            query.bindString(_argIndex, id);
        }
        // The signal ties the query to the calling coroutine, so Room can cancel the work if that
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false means this read does not ask Room for a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try {
                    final Boolean _result;
                    // The EXISTS value is read as an integer and converted: 0 becomes false and
                    // any other value becomes true.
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
                    query.release();
                }
            }
        }, $completion);
    }

    /**
     * All items go to the adapter in one call. The try/finally guarantees __db.endTransaction() runs whether
     * the insert succeeds or throws, and __db.setTransactionSuccessful() is reached only after the adapter returns
     * without throwing. Rows skipped by OR IGNORE raise no exception.
     */
    @Override
    public Object insertItems(final List<AgendaItemModel> items,
            final Continuation<? super List<Long>> $completion) {
        // Passing true runs the Callable as transactional work. The explicit begin/end calls
        // inside still open the transaction itself.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // The ids come back in the same order as items, one per item, with -1 for any
                    // item skipped by OR IGNORE.
                    final List<Long> _result = __insertionAdapterOfAgendaItemModel.insertAndReturnIdsList(items);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object syncItems(final List items,
            final Continuation $completion) {
        // Calls made by the default implementation back into this DAO open their own transactions.
        // Android nests those inside the outer one, so everything commits or rolls back together
        // when the outer block ends.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
            return ItemWriter.DefaultImpls.syncItems(AgendaItemDaoImpl.this, items, (Continuation) __cont);
        }, $completion);
    }

    /**
     * Deletes every row whose parentMeetingId equals any of the given ids. The IN clause has one
     * placeholder per id; for example, three ids build `in (?,?,?)`.
     */
    @Override
    public Object removeItems(final List<String> parentIds,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM AgendaItemModel WHERE parentMeetingId in (");
                final int _inputSize = parentIds.size();
                // The placeholder count must equal the list size, because the loop below binds
                // exactly one value per list element.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // The SQL text depends on the list size, so the statement is compiled fresh on
                // each call rather than held like the adapters.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Values are bound from index 1 in list order. A null element binds NULL, which
                // matches no row under the IN test.
                for (String _item : parentIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Compiling and binding happen before __db.beginTransaction(). If either fails, __db.beginTransaction() is never
                // called and the finally block never runs, so __db.endTransaction() only follows a call to
                // __db.beginTransaction().
                __db.beginTransaction();
                try {
                    // The number of deleted rows returned here is discarded. The coroutine
                    // completes with Unit whether or not any rows matched.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs the UPDATE once per item inside one transaction. An item whose id matches no row
     * changes nothing and raises no error.
     */
    @Override
    public Object updateItems(final List<AgendaItemModel> items,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // If any item's UPDATE aborts, the exception skips setTransactionSuccessful,
                    // so endTransaction rolls back the updates already made for earlier items in
                    // the list.
                    __updateAdapterOfAgendaItemModel.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Reads the row with the given agendaItemId and completes with it as an AgendaItemModel, or
     * with null when no row has that id. No rows are changed.
     */
    @Override
    public Object deleteItem(final String id,
            final Continuation<? super AgendaItemModel> $completion) {
        // agendaItemId is the key the update adapter matches on. LIMIT 1 caps the read at one row
        // in any case.
        final String _sql = "SELECT * FROM AgendaItemModel WHERE agendaItemId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // This read, like fetchItem, runs without a transaction and can be cancelled through the
        // signal.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AgendaItemModel>() {
            @Override
            public AgendaItemModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name before the cursor moves.
                    // getColumnIndexOrThrow throws if a name is absent, so the table must have all
                    // 28 columns.
                    final int _cursorIndexOfAgendaItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaItemId");
                    final int _cursorIndexOfParentMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentMeetingId");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfAgendaTime = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaTime");
                    final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
                    final int _cursorIndexOfIsMasked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMasked");
                    final int _cursorIndexOfHasUniquePermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUniquePermissions");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
                    final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublished");
                    final int _cursorIndexOfPresenter = CursorUtil.getColumnIndexOrThrow(_cursor, "presenter");
                    final int _cursorIndexOfVotingDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "votingDecision");
                    final int _cursorIndexOfAllowedVoteDecisions = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedVoteDecisions");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTopics = CursorUtil.getColumnIndexOrThrow(_cursor, "topics");
                    final int _cursorIndexOfAgendaNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "agendaNumber");
                    final int _cursorIndexOfVotingDecisionReason = CursorUtil.getColumnIndexOrThrow(_cursor, "votingDecisionReason");
                    final int _cursorIndexOfAllowedAttendees = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedAttendees");
                    final int _cursorIndexOfAllowedViewers = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedViewers");
                    final int _cursorIndexOfAllowedToVote = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedToVote");
                    final int _cursorIndexOfOwnVote = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVote");
                    final int _cursorIndexOfIsVotingEnabledBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "votingEnabledBefore");
                    final int _cursorIndexOfIsVotingEnabledDuring = CursorUtil.getColumnIndexOrThrow(_cursor, "votingEnabledDuring");
                    final int _cursorIndexOfIsVotingEnabledAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "votingEnabledAfter");
                    final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
                    final int _cursorIndexOfSummaryPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryPercent");
                    final AgendaItemModel _result;
                    // moveToFirst returns false when no row matched, and the result is then null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAgendaItemId;
                        // isNull is tested before every nullable read, so a NULL column becomes a
                        // Java null rather than whatever getString or getInt would return for it.
                        if (_cursor.isNull(_cursorIndexOfAgendaItemId)) {
                            _tmpAgendaItemId = null;
                        } else {
                            _tmpAgendaItemId = _cursor.getString(_cursorIndexOfAgendaItemId);
                        }
                        final String _tmpParentMeetingId;
                        if (_cursor.isNull(_cursorIndexOfParentMeetingId)) {
                            _tmpParentMeetingId = null;
                        } else {
                            _tmpParentMeetingId = _cursor.getString(_cursorIndexOfParentMeetingId);
                        }
                        final Integer _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                        }
                        final Integer _tmpLevel;
                        if (_cursor.isNull(_cursorIndexOfLevel)) {
                            _tmpLevel = null;
                        } else {
                            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        }
                        final String _tmpAgendaTime;
                        if (_cursor.isNull(_cursorIndexOfAgendaTime)) {
                            _tmpAgendaTime = null;
                        } else {
                            _tmpAgendaTime = _cursor.getString(_cursorIndexOfAgendaTime);
                        }
                        final Long _tmpStartsAt;
                        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
                            _tmpStartsAt = null;
                        } else {
                            _tmpStartsAt = _cursor.getLong(_cursorIndexOfStartsAt);
                        }
                        // The stored long, or null, goes back through the same DateConverter
                        // instance used by both bind methods.
                        final Date _tmpStartsAt_1 = dateConverter.toDate(_tmpStartsAt);
                        final Boolean _tmpIsMasked;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsMasked)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsMasked);
                        }
                        // Reverses the three-state encoding: NULL gives null, 0 gives false, and
                        // any other integer gives true. For example, a stored 2 reads back as
                        // true.
                        if (_tmp == null) {
                            _tmpIsMasked = null;
                        } else {
                            _tmpIsMasked = _tmp != 0;
                        }
                        final Boolean _tmpHasUniquePermissions;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHasUniquePermissions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfHasUniquePermissions);
                        }
                        if (_tmp_1 == null) {
                            _tmpHasUniquePermissions = null;
                        } else {
                            _tmpHasUniquePermissions = _tmp_1 != 0;
                        }
                        final Integer _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        }
                        final Integer _tmpOrder;
                        if (_cursor.isNull(_cursorIndexOfOrder)) {
                            _tmpOrder = null;
                        } else {
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        }
                        final String _tmpRemarks;
                        if (_cursor.isNull(_cursorIndexOfRemarks)) {
                            _tmpRemarks = null;
                        } else {
                            _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
                        }
                        final Boolean _tmpIsPublished;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsPublished)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPublished);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsPublished = null;
                        } else {
                            _tmpIsPublished = _tmp_2 != 0;
                        }
                        final String _tmpPresenter;
                        if (_cursor.isNull(_cursorIndexOfPresenter)) {
                            _tmpPresenter = null;
                        } else {
                            _tmpPresenter = _cursor.getString(_cursorIndexOfPresenter);
                        }
                        final Integer _tmpVotingDecision;
                        if (_cursor.isNull(_cursorIndexOfVotingDecision)) {
                            _tmpVotingDecision = null;
                        } else {
                            _tmpVotingDecision = _cursor.getInt(_cursorIndexOfVotingDecision);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAllowedVoteDecisions)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAllowedVoteDecisions);
                        }
                        // The converter receives null when the column is NULL. What it returns for
                        // null is decided by AgendaTypeConverters, not here.
                        final List _tmpAllowedVoteDecisions = getConverters().toVoteDecisions(_tmp_3);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfTopics)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfTopics);
                        }
                        // topics, allowedAttendees and allowedViewers all pass through
                        // toStringList, the reverse of the fromStringList calls in both bind
                        // methods.
                        final List _tmpTopics = getConverters().toStringList(_tmp_4);
                        final String _tmpAgendaNumber;
                        if (_cursor.isNull(_cursorIndexOfAgendaNumber)) {
                            _tmpAgendaNumber = null;
                        } else {
                            _tmpAgendaNumber = _cursor.getString(_cursorIndexOfAgendaNumber);
                        }
                        final String _tmpVotingDecisionReason;
                        if (_cursor.isNull(_cursorIndexOfVotingDecisionReason)) {
                            _tmpVotingDecisionReason = null;
                        } else {
                            _tmpVotingDecisionReason = _cursor.getString(_cursorIndexOfVotingDecisionReason);
                        }
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfAllowedAttendees)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfAllowedAttendees);
                        }
                        final List _tmpAllowedAttendees = getConverters().toStringList(_tmp_5);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfAllowedViewers)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfAllowedViewers);
                        }
                        final List _tmpAllowedViewers = getConverters().toStringList(_tmp_6);
                        final Boolean _tmpAllowedToVote;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfAllowedToVote)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfAllowedToVote);
                        }
                        if (_tmp_7 == null) {
                            _tmpAllowedToVote = null;
                        } else {
                            _tmpAllowedToVote = _tmp_7 != 0;
                        }
                        final Integer _tmpOwnVote;
                        if (_cursor.isNull(_cursorIndexOfOwnVote)) {
                            _tmpOwnVote = null;
                        } else {
                            _tmpOwnVote = _cursor.getInt(_cursorIndexOfOwnVote);
                        }
                        final boolean _tmpIsVotingEnabledBefore;
                        // These three flags are read with no isNull test, matching the primitive
                        // booleans the bind methods always store as 0 or 1.
                        _tmpIsVotingEnabledBefore = _cursor.getInt(_cursorIndexOfIsVotingEnabledBefore) != 0;
                        final boolean _tmpIsVotingEnabledDuring;
                        _tmpIsVotingEnabledDuring = _cursor.getInt(_cursorIndexOfIsVotingEnabledDuring) != 0;
                        final boolean _tmpIsVotingEnabledAfter;
                        _tmpIsVotingEnabledAfter = _cursor.getInt(_cursorIndexOfIsVotingEnabledAfter) != 0;
                        final VotingSummary _tmpVotingSummary;
                        // A VotingSummary is built when at least one of its two columns is
                        // non-null. For example, summary NULL with summaryPercent set still builds
                        // a summary, passing null to toSummary and the stored string to
                        // toSummaryPercent.
                        if (!(_cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfSummaryPercent))) {
                            final String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfSummary)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfSummary);
                            }
                            final Map _tmpSummary = getConverters().toSummary(_tmp_8);
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfSummaryPercent)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfSummaryPercent);
                            }
                            final Map _tmpSummaryPercent = getConverters().toSummaryPercent(_tmp_9);
                            // Each half of the summary comes from its own converter, so one half
                            // may be null while the other holds a map.
                            _tmpVotingSummary = new VotingSummary(_tmpSummary, _tmpSummaryPercent);
                        } else {
                            _tmpVotingSummary = null;
                        }
                        // The constructor's argument order differs from the column order: the
                        // VotingSummary goes in right after remarks, even though its two columns
                        // come last in the table. Arguments must follow the constructor's order.
                        _result = new AgendaItemModel(_tmpAgendaItemId,_tmpParentMeetingId,_tmpCategory,_tmpLevel,_tmpAgendaTime,_tmpStartsAt_1,_tmpIsMasked,_tmpHasUniquePermissions,_tmpDuration,_tmpOrder,_tmpRemarks,_tmpVotingSummary,_tmpIsPublished,_tmpPresenter,_tmpVotingDecision,_tmpAllowedVoteDecisions,_tmpName,_tmpTopics,_tmpAgendaNumber,_tmpVotingDecisionReason,_tmpAllowedAttendees,_tmpAllowedViewers,_tmpAllowedToVote,_tmpOwnVote,_tmpIsVotingEnabledBefore,_tmpIsVotingEnabledDuring,_tmpIsVotingEnabledAfter);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled statement released even when a column
                    // lookup or a converter throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
