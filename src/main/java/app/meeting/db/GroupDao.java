/*
 * Suspending Room data access for labels, groups and their link tables, built from hand-written
 * SQL statements. Each write method here except linkTags hands a Runnable to write, which runs it
 * inside a single Room transaction. Each statement inside goes through execute, which compiles,
 * binds, runs and closes it. The one read, findLabelsByName, runs a query outside any transaction
 * and maps GroupModel rows into Label objects. The replace methods delete a parent's links and
 * then insert the new ones, so if any statement throws, the delete is rolled back along with the
 * inserts.
 */
package app.meeting.db;

import app.cache.CorporateDocumentGroupCrossRef;
import app.model.GroupModel;
import app.model.Label;

import converter.AgendaTypeConverters;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * LabelDao over the version-22 tables: labels are LabelModel rows keyed by id, a document's label
 * links are CorporateDocumentLabelCrossRef rows and its group links CorporateDocumentGroupCrossRef
 * rows. Every write runs in one transaction.
 */
public final class GroupDao implements LabelDao {
    /**
     * Column list and eight placeholders used by insertLabels; its order must match labelArgs,
     * which binds values by position.
     */
    private static final String LABEL_COLUMNS = "(`id`,`created`,`modified`,`deleted`,`name`,`roomId`,`libraryMode`,`locallyModified`) VALUES (?,?,?,?,?,?,?,?)";

    private final RoomDatabase __db;
    /**
     * One converter serves both directions: stored longs become dates on read, and dates become
     * longs on write.
     */
    private final DateConverter __dateConverter = new DateConverter();

    /**
     * The same database serves every query and transaction of this DAO.
     */
    public GroupDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertLabels(final List<Label> labels, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                // OR ABORT makes a row that breaks a constraint throw, which skips
                // setTransactionSuccessful in write and rolls back every label already inserted in
                // this call.
                for (Label label : labels) {
                    execute("INSERT OR ABORT INTO `LabelModel` " + LABEL_COLUMNS, labelArgs(label));
                }
            }
        });
    }

    @Override
    public Object deleteLabelsByName(final String name, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                execute("DELETE FROM LabelModel WHERE id = ?", name);
            }
        });
    }

    @Override
    public Object insertLabelRows(final List<CorporateDocumentGroupCrossRef> rows, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                // Each cross-ref row is inserted as given; a constraint clash throws and rolls
                // back the whole list.
                for (CorporateDocumentGroupCrossRef row : rows) {
                    execute("INSERT OR ABORT INTO `CorporateDocumentGroupCrossRef` (`documentId`,`groupId`) VALUES (?,?)", row.getDocumentId(), row.getGroupId());
                }
            }
        });
    }

    @Override
    public Object linkTags(String documentId, List<String> tags, Continuation<? super Unit> continuation) {
        // Runs the body that LabelDao itself declares for linkTags, passing this DAO in.
        return LabelDao.DefaultImpls.linkTags(this, documentId, tags, continuation);
    }

    @Override
    public Object linkLabels(String documentId, List<String> labels, Continuation<? super Unit> continuation) {
        // With OR REPLACE, a new link that breaks a uniqueness constraint makes SQLite delete the
        // clashing row and insert this one, instead of failing.
        return link("INSERT OR REPLACE", documentId, labels, continuation);
    }

    @Override
    public Object findLabelsByName(String name, Continuation<? super List<Label>> continuation) {
        // The group of this id (the one caller, MeetingRoomGroupRepository.getMeetingById, asks for a group's name).
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM GroupModel WHERE groupId = ?", new Object[]{name});
        // The false flag keeps the query outside a transaction, and the cancellation signal lets
        // Room stop the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Label>>() {
            @Override
            public List<Label> call() {
                final List<Label> labels = new ArrayList<Label>();
                final Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    // Indexes are looked up once before the loop, and a missing column throws. The
                    // Label id is read from groupId.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    final int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    final int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                    final int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
                    // Each row becomes one Label. Null timestamps reach toDate as null, and a null
                    // roomId becomes an empty string. The last two arguments are fixed at 0 and
                    // false, since they are not read from the row. No match gives an empty list.
                    while (cursor.moveToNext()) {
                        labels.add(new Label(cursor.getString(idIndex),
                                __dateConverter.toDate(cursor.isNull(createdIndex) ? null : cursor.getLong(createdIndex)),
                                __dateConverter.toDate(cursor.isNull(modifiedIndex) ? null : cursor.getLong(modifiedIndex)),
                                __dateConverter.toDate(cursor.isNull(deletedIndex) ? null : cursor.getLong(deletedIndex)),
                                cursor.getString(nameIndex), cursor.isNull(roomIdIndex) ? "" : cursor.getString(roomIdIndex), 0, false));
                    }
                } finally {
                    // Runs even when a column lookup or read throws.
                    cursor.close();
                }
                return labels;
            }
        }, continuation);
    }

    @Override
    public Object addLabelsFor(List<String> labels, String name, Continuation<? super Unit> continuation) {
        // OR IGNORE keeps an existing link and skips the clashing new one. Here the document id is
        // the second parameter, while link takes it before the label list.
        return link("INSERT OR IGNORE", name, labels, continuation);
    }

    @Override
    public Object updateLabelRows(final List<Label> rows, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                for (Label label : rows) {
                    final Object[] values = labelArgs(label);
                    // One extra slot holds the WHERE key. labelArgs gives 8 values in SET order,
                    // so args[8] is the id, for example [id, created, …, locallyModified, id].
                    final Object[] args = new Object[values.length + 1];
                    System.arraycopy(values, 0, args, 0, values.length);
                    args[values.length] = label.getId();
                    // SET also writes id with the same value the WHERE matched, so the key does
                    // not change. A label with no matching row updates nothing and does not fail.
                    execute("UPDATE OR ABORT `LabelModel` SET `id` = ?,`created` = ?,`modified` = ?,`deleted` = ?,`name` = ?,`roomId` = ?,`libraryMode` = ?,`locallyModified` = ? WHERE `id` = ?", args);
                }
            }
        });
    }

    @Override
    public Object saveGroups(final List<GroupModel> groups, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                // Fetched once per call; it turns the member id list into the single value stored
                // in membersId.
                final AgendaTypeConverters converters = __db.getTypeConverter(AgendaTypeConverters.class);
                for (GroupModel group : groups) {
                    // Updated in place, so the links to the group stay; a new group is inserted.
                    final Object[] args = new Object[]{group.getName(), group.getRoomId(), group.getInitials(), group.getColor(),
                            converters.fromStringList(group.getMembersId()), __dateConverter.toTimestamp(group.getCreated()),
                            __dateConverter.toTimestamp(group.getModified()), __dateConverter.toTimestamp(group.getDeleted()), group.getGroupId()};
                    final SupportSQLiteStatement update = __db.compileStatement("UPDATE `GroupModel` SET `name` = ?,`roomId` = ?,`initials` = ?,`color` = ?,`membersId` = ?,`created` = ?,`modified` = ?,`deleted` = ? WHERE `groupId` = ?");
                    final int updated;
                    try {
                        SimpleSQLiteQuery.bind(update, args);
                        // executeUpdateDelete returns the number of changed rows; 0 means no
                        // GroupModel row had this groupId.
                        updated = update.executeUpdateDelete();
                    } finally {
                        // A fresh statement is compiled for each group and closed here, before any
                        // insert runs.
                        closeStatement(update);
                    }
                    if (updated == 0) {
                        // The INSERT lists groupId last, so the same args array lines up as in the
                        // UPDATE: a new group's id fills the ninth placeholder in both statements.
                        execute("INSERT INTO `GroupModel` (`name`,`roomId`,`initials`,`color`,`membersId`,`created`,`modified`,`deleted`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?)", args);
                    }
                }
            }
        });
    }

    @Override
    public Object removeGroups(final List<String> groupIds, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                for (String groupId : groupIds) {
                    // One DELETE per id; an id with no row deletes nothing.
                    execute("DELETE FROM GroupModel WHERE groupId = ?", groupId);
                }
            }
        });
    }

    @Override
    public Object replaceDocumentGroups(final String documentId, final List<String> groupIds, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                // All of the document's existing links are removed first, so the result holds
                // exactly the listed groups that exist. An empty list just clears them.
                execute("DELETE FROM CorporateDocumentGroupCrossRef WHERE documentId = ?", documentId);
                for (String groupId : groupIds) {
                    // INSERT … SELECT adds a row only when GroupModel has that groupId, so unknown
                    // ids are dropped. OR IGNORE skips a row that breaks a constraint instead of
                    // failing the call.
                    execute("INSERT OR IGNORE INTO `CorporateDocumentGroupCrossRef` (`documentId`,`groupId`) SELECT ?, groupId FROM GroupModel WHERE groupId = ?",
                            documentId, groupId);
                }
            }
        });
    }

    @Override
    public Object replaceMeetingGroups(final String meetingId, final List<String> groupIds, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                // Unlike replaceDocumentGroups, these group ids are inserted without a check
                // against GroupModel.
                execute("DELETE FROM MeetingGroupCrossRef WHERE meetingId = ?", meetingId);
                for (String groupId : groupIds) {
                    execute("INSERT OR IGNORE INTO `MeetingGroupCrossRef` (`meetingId`,`groupId`) VALUES (?,?)", meetingId, groupId);
                }
            }
        });
    }

    @Override
    public Object replaceMeetingMembers(final String meetingId, final List<String> memberIds, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                // Clears the meeting's members, then adds each listed id; an empty list leaves
                // none.
                execute("DELETE FROM MeetingMemberCrossRef WHERE meetingId = ?", meetingId);
                for (String memberId : memberIds) {
                    execute("INSERT OR IGNORE INTO `MeetingMemberCrossRef` (`meetingId`,`memberId`) VALUES (?,?)", meetingId, memberId);
                }
            }
        });
    }

    /**
     * Shared by linkLabels and addLabelsFor, with insert as the statement head. For example,
     * "INSERT OR IGNORE" plus " INTO …" yields "INSERT OR IGNORE INTO
     * `CorporateDocumentLabelCrossRef` …", and each label id gets one row with the same document
     * id.
     */
    private Object link(final String insert, final String documentId, final List<String> labelIds, Continuation<? super Unit> continuation) {
        return write(continuation, new Runnable() {
            @Override
            public void run() {
                for (String labelId : labelIds) {
                    execute(insert + " INTO `CorporateDocumentLabelCrossRef` (`documentId`,`labelId`) VALUES (?,?)", documentId, labelId);
                }
            }
        });
    }

    /**
     * Values are in LABEL_COLUMNS order and serve both the INSERT and the UPDATE SET list; type
     * binds to libraryMode and shared to locallyModified.
     */
    private Object[] labelArgs(Label label) {
        return new Object[]{label.getId(), __dateConverter.toTimestamp(label.getCreatedAt()), __dateConverter.toTimestamp(label.getModifiedAt()),
                __dateConverter.toTimestamp(label.getDeletedAt()), label.getName(), label.getRoomId(), label.getType(), label.getShared()};
    }

    private Object write(Continuation<? super Unit> continuation, final Runnable body) {
        // The true flag runs the callable on Room's transaction executor, and the explicit begin
        // and end make all of body's statements commit together.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    body.run();
                    // Reached only when body returns normally. If body throws, endTransaction
                    // rolls back every statement it ran.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Arguments bind by position from index 1, and an Object[] passed in is spread as the varargs.
     * The changed-row count is discarded.
     */
    private void execute(String sql, Object... args) {
        final SupportSQLiteStatement statement = __db.compileStatement(sql);
        try {
            SimpleSQLiteQuery.bind(statement, args);
            statement.executeUpdateDelete();
        } finally {
            closeStatement(statement);
        }
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException e) {
            // close declares IOException, and wrapping it unchecked lets callers inside Runnable
            // bodies skip a throws clause.
            throw new RuntimeException(e);
        }
    }
}
