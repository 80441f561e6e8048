/*
 * Stores and reads meetings in a Room database through hand-built SQL, and assembles each meeting
 * with its room, groups, members, agenda items, documents, committee runs, notes and comment
 * threads. Writes bind a flat argument array built by meetingArgs. Reads map cursor columns by
 * name in readMeetings and the other readers. The two LiveData paths re-run their whole assembly
 * whenever one of the tables in LIST_TABLES or DETAIL_TABLES changes. Every write opens its own
 * transaction, so a failing statement rolls back the whole batch. Comment-thread and member reads
 * go to the two helper DAOs built over the same database.
 */
package app.meeting.db;

import app.agenda.VotingSummary;
import app.documents.SyncInvitation;
import app.comment.relation.AgendaItemWithDocuments;
import app.comment.relation.DocumentMeetingProjection;
import app.comment.relation.ListMeetingRelationship;
import app.comment.relation.MeetingDocumentWithUserStates;
import app.comment.relation.MemberWithUser;
import app.comment.relation.WelroZoRelationship;
import app.meeting.DocumentsData;
import app.meeting.MeetingPreparedness;
import app.model.AgendaItemModel;
import app.model.CommitteeInfoModel;
import app.model.GroupModel;
import app.model.MeetingDocumentModel;
import app.model.UserStateModel;
import app.model.AgendaItemVotingUpdate;
import app.model.LastOpenMeetingStateModel;
import app.model.LeadsFeedbackFormModel;
import app.model.MeetingModel;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.AgendaTypeConverters;
import converter.DateConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for MeetingModel rows, with the meeting's LastOpenMeetingStateModel row, its
 * group and member links (MeetingGroupCrossRef, MeetingMemberCrossRef) and the voting columns of
 * its agenda items. List columns go through AgendaTypeConverters, dates through DateConverter.
 */
public final class MeetingDaoImpl implements ItemDao2 {
    /**
     * Column list and VALUES clause shared by both MeetingModel inserts. Its 57 columns must stay
     * in the same order as the array from meetingArgs, because values bind by position. Adding a
     * column means changing this list, UPDATE, meetingArgs and readMeetings together.
     */
    private static final String COLUMNS = "(`allAttendees`,`allEditors`,`allViewers`,`attendees`,`attendeesGroups`,`created`,`defaultSecurity`,`coverPageEnabled`,`agendaEnabled`,`defaultDuration`,`duration`,`editors`,`editorsGroups`,`end`,`meetingId`,`information`,`location`,`modified`,`name`,`roomId`,`start`,`state`,`version`,`commentsCount`,`unreadCommentsCount`,`viewersGroups`,`deleted`,`publishOn`,`viewers`,`lastPublished`,`lastPublishingNote`,`eventType`,`invitationDocument`,`invitationDocumentCreated`,`invitationDocumentName`,`invitationThumbnail`,`conferenceCall`,`deadline`,`minutesApprovalRequested`,`minutesApproved`,`minutesState`,`minutesLastPublished`,`minutesPublishingNote`,`hasResolutionToConfirm`,`hasDiscussion`,`hasAllResolutionConfirmed`,`agendaApprovalRequested`,`agendaApproved`,`agendaState`,`timezone`,`instantStartTimestamp`,`meetingLead`,`minuteViewers`,`feedbackId`,`feedbackDeeplink`,`unreadAnswers`,`totalAnswers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Sets the same 57 columns in the same order as COLUMNS and takes the meeting id as a 58th
     * argument for the WHERE clause; updateAll appends that value.
     */
    private static final String UPDATE = "UPDATE OR ABORT `MeetingModel` SET `allAttendees` = ?,`allEditors` = ?,`allViewers` = ?,`attendees` = ?,`attendeesGroups` = ?,`created` = ?,`defaultSecurity` = ?,`coverPageEnabled` = ?,`agendaEnabled` = ?,`defaultDuration` = ?,`duration` = ?,`editors` = ?,`editorsGroups` = ?,`end` = ?,`meetingId` = ?,`information` = ?,`location` = ?,`modified` = ?,`name` = ?,`roomId` = ?,`start` = ?,`state` = ?,`version` = ?,`commentsCount` = ?,`unreadCommentsCount` = ?,`viewersGroups` = ?,`deleted` = ?,`publishOn` = ?,`viewers` = ?,`lastPublished` = ?,`lastPublishingNote` = ?,`eventType` = ?,`invitationDocument` = ?,`invitationDocumentCreated` = ?,`invitationDocumentName` = ?,`invitationThumbnail` = ?,`conferenceCall` = ?,`deadline` = ?,`minutesApprovalRequested` = ?,`minutesApproved` = ?,`minutesState` = ?,`minutesLastPublished` = ?,`minutesPublishingNote` = ?,`hasResolutionToConfirm` = ?,`hasDiscussion` = ?,`hasAllResolutionConfirmed` = ?,`agendaApprovalRequested` = ?,`agendaApproved` = ?,`agendaState` = ?,`timezone` = ?,`instantStartTimestamp` = ?,`meetingLead` = ?,`minuteViewers` = ?,`feedbackId` = ?,`feedbackDeeplink` = ?,`unreadAnswers` = ?,`totalAnswers` = ? WHERE `meetingId` = ?";

    /**
     * Tables watched by the list LiveData from observeList. A commit touching any of them re-runs
     * the list query and rebuilds every item.
     */
    private static final String[] LIST_TABLES = new String[]{"MeetingModel", "RoomModel", "GroupModel", "MeetingGroupCrossRef", "CommentThreadModel",
            "CommentModel", "CommentThreadMemberCrossRef", "MemberModel", "UserModel", "AgendaItemModel", "MeetingDocumentModel", "UserStateModel",
            "LastOpenMeetingStateModel"};
    /**
     * Tables watched by observeById. Unlike the list set, it includes the member links, committee
     * runs and notes that meetingDetail reads, and leaves out LastOpenMeetingStateModel.
     */
    private static final String[] DETAIL_TABLES = new String[]{"MeetingModel", "RoomModel", "GroupModel", "MeetingGroupCrossRef", "CommentThreadModel",
            "CommentModel", "CommentThreadMemberCrossRef", "MemberModel", "UserModel", "MeetingMemberCrossRef", "AgendaItemModel", "MeetingDocumentModel",
            "UserStateModel", "CommitteeInfoModel", "NoteModel"};

    /**
     * Database every statement, cursor and transaction in this class runs on.
     */
    private final RoomDatabase __db;
    /**
     * Converts Date to the stored Long and back for every date column read or written here.
     */
    private final DateConverter __dateConverter = new DateConverter();
    /**
     * Comment-thread DAO over the same database; both assemblers call its meetingThreads.
     */
    private final CommentDaoImpl __comments;
    /**
     * Member DAO over the same database; meetingDetail uses it to load members by id.
     */
    private final MemberDaoImpl __members;
    /**
     * Loaded lazily by getConverters rather than in the constructor; read it only through that
     * method.
     */
    private AgendaTypeConverters __converters;

    /**
     * Builds the helper DAOs from the same RoomDatabase so their queries share its connection and
     * transactions.
     */
    public MeetingDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__comments = new CommentDaoImpl(roomDatabase);
        this.__members = new MemberDaoImpl(roomDatabase);
    }

    /**
     * Tells Room that this DAO needs an AgendaTypeConverters instance registered on the database.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(AgendaTypeConverters.class);
    }

    /**
     * Synchronized so concurrent first calls from different threads store a single instance. Later
     * calls return the cached one without asking the database again.
     */
    private synchronized AgendaTypeConverters getConverters() {
        if (__converters == null) {
            __converters = __db.getTypeConverter(AgendaTypeConverters.class);
        }
        return __converters;
    }

    /** Removes the member links of these meetings. */
    @Override
    public void markUploaded(List<String> ids) {
        // The statement text ends in "IN (" because executeIn appends one placeholder per id and
        // the closing bracket.
        executeIn("DELETE FROM MeetingMemberCrossRef WHERE meetingId IN (", ids);
    }

    /** Removes the group links of these meetings. */
    @Override
    public void markDirty(List<String> ids) {
        // Same pattern as markUploaded, against the group link table.
        executeIn("DELETE FROM MeetingGroupCrossRef WHERE meetingId IN (", ids);
    }

    /**
     * Blocking read of all meetings whose roomId equals parentId, with no relations attached.
     */
    @Override
    public List<MeetingModel> loadChildren(String parentId) {
        // Room throws here if the call comes from inside a suspending transaction, where a
        // blocking query could deadlock.
        __db.assertNotSuspendingTransaction();
        return readMeetings(new SimpleSQLiteQuery("SELECT * FROM MeetingModel WHERE roomId = ?", new Object[]{parentId}));
    }

    /** Sets the meeting's agendaApproved flag (its approval, MeetingSyncRepository.setMeetingFlag). */
    @Override
    public Object updateDirty(String id, boolean dirty, Continuation<? super Unit> continuation) {
        // The boolean binds as 1 or 0; a meeting id with no row updates nothing and raises no
        // error.
        return write(continuation, "UPDATE MeetingModel SET agendaApproved = ? WHERE meetingId = ?", dirty, id);
    }

    /**
     * Suspending bulk upsert: INSERT OR REPLACE overwrites a stored row that conflicts on a key,
     * so re-sending a meeting refreshes every column.
     */
    @Override
    public Object insertAll(final List<MeetingModel> items, Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable in a transaction on its writer path. The
        // explicit begin/end inside nests in it, so all rows commit or none do.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    for (MeetingModel item : items) {
                        execute("INSERT OR REPLACE INTO `MeetingModel` " + COLUMNS, meetingArgs(item));
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes only the MeetingModel row; link and state rows of that meeting are not touched here.
     */
    @Override
    public Object deleteById(String id, Continuation<? super Unit> continuation) {
        return write(continuation, "DELETE FROM MeetingModel WHERE meetingId = ?", id);
    }

    /** Links the meeting parentId to each group of ids. */
    @Override
    public Object setParent(final List<String> ids, final String parentId, Continuation<? super Unit> continuation) {
        // One transaction for all links, so a failing insert leaves none of the new links behind.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    for (String id : ids) {
                        // INSERT OR IGNORE keeps an existing link row instead of failing, so
                        // calling this twice with the same ids is harmless.
                        execute("INSERT OR IGNORE INTO `MeetingGroupCrossRef` (`meetingId`,`groupId`) VALUES (?,?)", parentId, id);
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /** The meeting with its room, agenda items, groups, members and comment threads. */
    @Override
    public LiveData<WelroZoRelationship> observeById(String id) {
        // Query built once and reused on every re-run of the LiveData callable.
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM MeetingModel WHERE meetingId = ?", new Object[]{id});
        // The true argument tells Room to run the callable inside a transaction; it is re-invoked
        // whenever a table in DETAIL_TABLES changes.
        return __db.getInvalidationTracker().createLiveData(DETAIL_TABLES, true, new Callable<WelroZoRelationship>() {
            @Override
            public WelroZoRelationship call() {
                // meetingDetail issues many separate queries; one transaction makes them see a
                // single consistent state.
                __db.beginTransaction();
                try {
                    final List<MeetingModel> meetings = readMeetings(query);
                    // Null when no meeting has this id, and also when meetingDetail finds no room
                    // for it.
                    final WelroZoRelationship result = meetings.isEmpty() ? null : meetingDetail(meetings.get(0));
                    __db.setTransactionSuccessful();
                    return result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Suspending check that a meeting row with this id is stored.
     */
    @Override
    public Object exists(String id, Continuation<? super Boolean> continuation) {
        // EXISTS always yields one row holding 0 or 1, so readInt's no-row fallback of 0 is never
        // needed here.
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT EXISTS(SELECT * FROM MeetingModel WHERE meetingId = ?)", new Object[]{id});
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any nonzero count reads as true, e.g. 1 → true, 0 → false.
                return readInt(query) != 0;
            }
        }, continuation);
    }

    /**
     * Records when a meeting was last opened; meetingListItem later reads this date back as the
     * list item's lastOpen.
     */
    @Override
    public Object saveMeeting(LastOpenMeetingStateModel state, Continuation<? super Unit> continuation) {
        // OR REPLACE swaps a row that conflicts on a key for the new date instead of failing.
        return write(continuation, "INSERT OR REPLACE INTO `LastOpenMeetingStateModel` (`meetingId`,`date`) VALUES (?,?)",
                state.getMeetingId(), __dateConverter.toTimestamp(state.getDate()));
    }

    /**
     * Suspending plain read of one meeting, with no relations, or null when it is missing.
     */
    @Override
    public Object fetchById(String id, Continuation<? super MeetingModel> continuation) {
        // readMeetings reads columns by name, so the query must select every MeetingModel column;
        // SELECT * does.
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM MeetingModel WHERE meetingId = ?", new Object[]{id});
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<MeetingModel>() {
            @Override
            public MeetingModel call() {
                final List<MeetingModel> meetings = readMeetings(query);
                // Takes the first row only; with no match the result is null, not an empty list.
                return meetings.isEmpty() ? null : meetings.get(0);
            }
        }, continuation);
    }

    /**
     * Blocking variant of updateBatch; both go through updateAll.
     */
    @Override
    public void update(List<MeetingModel> items) {
        // Guards against blocking inside a suspending transaction, as in loadChildren.
        __db.assertNotSuspendingTransaction();
        updateAll(items);
    }

    /**
     * LiveData of every stored meeting as list items; meetings whose room is missing are left out
     * by meetingListItem.
     */
    @Override
    public LiveData<List<ListMeetingRelationship>> observeAll() {
        // Runs the list assembly of observeList on every meeting row, with no filter.
        return observeList(new SimpleSQLiteQuery("SELECT * FROM MeetingModel"));
    }

    /** Search: the meetings whose name contains the text id, of room title (any room when null). */
    @Override
    public Object updateTitle(String id, String title, Continuation<? super List<ListMeetingRelationship>> continuation) {
        // The room argument binds twice: a null room makes "? IS NULL" true, so every room
        // matches. Example: id "board" becomes the pattern "%board%", which matches the name "Q3
        // board review".
        return searchMeetings(continuation, "SELECT * FROM MeetingModel WHERE name LIKE ? AND (? IS NULL OR roomId = ?)",
                "%" + id + "%", title, title);
    }

    /** Search: as updateTitle, of room name, only meetings of one of the groups tags. */
    @Override
    public Object updateTags(String id, String name, List<String> tags, Continuation<? super List<ListMeetingRelationship>> continuation) {
        // The group filter is a subquery on the link table. A meeting linked to several of the
        // tags is still returned once, since IN only tests membership.
        final StringBuilder sql = new StringBuilder("SELECT * FROM MeetingModel WHERE name LIKE ? AND roomId = ? AND meetingId IN "
                + "(SELECT meetingId FROM MeetingGroupCrossRef WHERE groupId IN (");
        // One placeholder per tag, e.g. three tags → "?,?,?".
        StringUtil.appendPlaceholders(sql, tags.size());
        sql.append("))");
        final List<Object> args = new ArrayList<Object>();
        // Argument order must follow the placeholders: name pattern, room, then the tags in list
        // order.
        args.add("%" + id + "%");
        args.add(name);
        args.addAll(tags);
        // toArray turns the list into the varargs array that binds in order.
        return searchMeetings(continuation, sql.toString(), args.toArray());
    }

    /**
     * Shared by both searches. It builds list items the same way observeList does, but returns
     * them once through a coroutine instead of LiveData.
     */
    private Object searchMeetings(Continuation<? super List<ListMeetingRelationship>> continuation, String sql, Object... args) {
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, args);
        // Runs as a transaction so the many per-meeting lookups in meetingListItem see one
        // consistent state.
        return CoroutinesRoom.execute(__db, true, new Callable<List<ListMeetingRelationship>>() {
            @Override
            public List<ListMeetingRelationship> call() {
                final List<ListMeetingRelationship> result = new ArrayList<ListMeetingRelationship>();
                for (MeetingModel m : readMeetings(query)) {
                    final ListMeetingRelationship item = meetingListItem(m);
                    // A meeting whose room row is not stored yields null and is skipped, so the
                    // result can hold fewer items than matching rows.
                    if (item != null) {
                        result.add(item);
                    }
                }
                return result;
            }
        }, continuation);
    }

    /**
     * Moves a meeting in time by rewriting only its start and end columns.
     */
    @Override
    public Object updateRange(String id, Date start, Date end, Continuation<? super Unit> continuation) {
        // The end column is quoted with backticks because END is an SQL keyword.
        return write(continuation, "UPDATE MeetingModel SET start = ?, `end` = ? WHERE meetingId = ?",
                __dateConverter.toTimestamp(start), __dateConverter.toTimestamp(end), id);
    }

    /** Inserts the meetings that are not stored yet; a stored one gets -1 in the returned ids. */
    @Override
    public List<Long> insert(List<MeetingModel> items) {
        // Blocking insert that never overwrites a stored meeting.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> ids = new ArrayList<Long>(items.size());
            for (MeetingModel item : items) {
                // A statement is compiled and closed for each item; its values come from
                // meetingArgs in COLUMNS order.
                final SupportSQLiteStatement statement = __db.compileStatement("INSERT OR IGNORE INTO `MeetingModel` " + COLUMNS);
                try {
                    SimpleSQLiteQuery.bind(statement, meetingArgs(item));
                    // executeInsert returns the new row id, or -1 when OR IGNORE skipped a
                    // conflicting row. The returned list keeps the input order, e.g. [new, stored]
                    // → [rowid, -1].
                    ids.add(statement.executeInsert());
                } finally {
                    closeStatement(statement);
                }
            }
            __db.setTransactionSuccessful();
            return ids;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Live list of the meetings of one room; parentId is matched against roomId.
     */
    @Override
    public LiveData<List<ListMeetingRelationship>> observeChildren(String parentId) {
        // Same assembly and watched tables as observeAll, filtered by room.
        return observeList(new SimpleSQLiteQuery("SELECT * FROM MeetingModel WHERE roomId = ?", new Object[]{parentId}));
    }

    /**
     * The body lives in the interface's default implementation; this passes the DAO itself so that
     * body can call back into it.
     */
    @Override
    public Object saveMeetingIfExists(LastOpenMeetingStateModel state, Continuation<? super Unit> continuation) {
        // Delegates to the interface default with this DAO as receiver.
        return ItemDao2.DefaultImpls.saveMeetingIfExists(this, state, continuation);
    }

    /** The ids among items that are stored. */
    @Override
    public List<String> filterChanged(List<String> items) {
        // Blocking call; Room rejects it inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT meetingId FROM MeetingModel WHERE meetingId IN (");
        // One placeholder per input id, e.g. ["a","b"] → "IN (?,?)".
        StringUtil.appendPlaceholders(builder, items.size());
        builder.append(")");
        final List<String> ids = new ArrayList<String>();
        // The ids bind as query arguments, never as SQL text.
        final Cursor cursor = DBUtil.query(__db, new SimpleSQLiteQuery(builder.toString(), items.toArray()), false, null);
        try {
            while (cursor.moveToNext()) {
                // Reads only column 0, the meetingId. Each stored id appears once even if it is
                // repeated in the input, and the order follows the cursor, not the input.
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /**
     * Delegates to the interface default, passing this DAO along with the arguments.
     */
    @Override
    public Object moveItem(AgendaItemVotingUpdate update, String itemId, Date start, Date end, Continuation<? super Unit> continuation) {
        // Delegates to the interface default with this DAO as receiver.
        return ItemDao2.DefaultImpls.moveItem(this, update, itemId, start, end, continuation);
    }

    /**
     * One-shot form of observeById: the same detail assembly, returned once through a coroutine,
     * with parentId used as the meeting id.
     */
    @Override
    public Object getCount(String parentId, Continuation<? super WelroZoRelationship> continuation) {
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM MeetingModel WHERE meetingId = ?", new Object[]{parentId});
        // Runs in a transaction because meetingDetail makes many queries that should see one
        // state.
        return CoroutinesRoom.execute(__db, true, new Callable<WelroZoRelationship>() {
            @Override
            public WelroZoRelationship call() {
                final List<MeetingModel> meetings = readMeetings(query);
                // Null when the meeting is missing or meetingDetail finds no room for it.
                return meetings.isEmpty() ? null : meetingDetail(meetings.get(0));
            }
        }, continuation);
    }

    /**
     * Suspending form of update; updateAll opens its own inner transaction.
     */
    @Override
    public Object updateBatch(final List<MeetingModel> items, Continuation<? super Unit> continuation) {
        // Room's transactional execute wraps the nested transaction from updateAll.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                updateAll(items);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    /**
     * Reads every meeting and keeps only the fields needed for invitation documents.
     */
    @Override
    public Object loadAll(Continuation<? super List<SyncInvitation>> continuation) {
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM MeetingModel");
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<SyncInvitation>>() {
            @Override
            public List<SyncInvitation> call() {
                final List<SyncInvitation> invitations = new ArrayList<SyncInvitation>();
                for (MeetingModel m : readMeetings(query)) {
                    // One SyncInvitation per meeting row, including meetings with no invitation
                    // document, whose fields are then whatever the row holds.
                    invitations.add(new SyncInvitation(m.getMeetingId(), m.getInvitationDocument(), m.getInvitationThumbnail(), m.getInvitationDocumentCreated()));
                }
                return invitations;
            }
        }, continuation);
    }

    /** Writes the voting columns of the agenda item named by the update. */
    @Override
    public Object insertRecord(AgendaItemVotingUpdate update, Continuation<? super Unit> continuation) {
        // The summary is optional; both summary columns are written as NULL when it is absent.
        final VotingSummary summary = update.getVotingSummary();
        // Lists become text through AgendaTypeConverters before binding, and Boolean flags bind as
        // 1 or 0. A missing agenda item id updates no row.
        return write(continuation, "UPDATE AgendaItemModel SET votingDecision = ?, allowedVoteDecisions = ?, votingDecisionReason = ?, allowedToVote = ?, votingEnabledBefore = ?, votingEnabledDuring = ?, votingEnabledAfter = ?, ownVote = ?, summary = ?, summaryPercent = ? WHERE agendaItemId = ?",
                update.getVotingDecision(), getConverters().fromVoteDecisions(update.getAllowedVoteDecisions()), update.getVotingDecisionReason(),
                update.getAllowedToVote(), update.getVotingEnabledBefore(), update.getVotingEnabledDuring(), update.getVotingEnabledAfter(),
                update.getOwnVote(), summary == null ? null : getConverters().fromSummary(summary.getSummary()),
                summary == null ? null : getConverters().fromSummaryPercent(summary.getSummaryPercent()), update.getAgendaItemId());
    }

    /**
     * Deletes several meetings by id in one statement.
     */
    @Override
    public Object deleteBatch(final List<String> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // executeIn opens an inner transaction inside the one Room opened for this
                // callable.
                executeIn("DELETE FROM MeetingModel WHERE meetingId IN (", ids);
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    /** The meetings of room start that are linked to group end. */
    @Override
    public LiveData<List<ListMeetingRelationship>> observeRange(String start, String end) {
        // The inner join keeps only meetings that have a link row for the given group. The first
        // argument binds to roomId and the second to groupId.
        return observeList(new SimpleSQLiteQuery("SELECT MeetingModel.* FROM MeetingModel INNER JOIN MeetingGroupCrossRef ref ON ref.meetingId = MeetingModel.meetingId WHERE MeetingModel.roomId = ? AND ref.groupId = ?", new Object[]{start, end}));
    }

    /**
     * Stores the feedback form of meeting query (ownerId the form id, parentId its deeplink, limit
     * and offset the unread and total answers) and returns the updated meeting.
     */
    @Override
    public Object searchItems(final String query, final String ownerId, final String parentId, final Integer limit, final Integer offset,
            Continuation<? super List<MeetingModel>> continuation) {
        // Write and re-read share one transaction, so the returned rows already include the new
        // feedback values.
        return CoroutinesRoom.execute(__db, true, new Callable<List<MeetingModel>>() {
            @Override
            public List<MeetingModel> call() {
                __db.beginTransaction();
                try {
                    // Argument order follows the SET list; the last value, query, is the meeting
                    // id in the WHERE clause.
                    execute("UPDATE MeetingModel SET feedbackId = ?, feedbackDeeplink = ?, unreadAnswers = ?, totalAnswers = ? WHERE meetingId = ?",
                            ownerId, parentId, limit, offset, query);
                    // Returns a list with one meeting, or an empty list when no meeting has this
                    // id.
                    final List<MeetingModel> meetings = readMeetings(new SimpleSQLiteQuery("SELECT * FROM MeetingModel WHERE meetingId = ?", new Object[]{query}));
                    __db.setTransactionSuccessful();
                    return meetings;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Delegates to the interface default with this DAO as receiver.
     */
    @Override
    public Object insertChunked(List<MeetingModel> items, Continuation<? super Unit> continuation) {
        // Delegates to the interface default, passing this DAO and the items.
        return ItemDao2.DefaultImpls.insertChunked(this, items, continuation);
    }

    /**
     * Common LiveData builder for the three list queries. The query must return full MeetingModel
     * rows, because readMeetings reads them column by column.
     */
    private LiveData<List<ListMeetingRelationship>> observeList(final SimpleSQLiteQuery query) {
        // A commit touching any table in LIST_TABLES makes Room call this callable again and emit
        // a fresh list.
        return __db.getInvalidationTracker().createLiveData(LIST_TABLES, true, new Callable<List<ListMeetingRelationship>>() {
            @Override
            public List<ListMeetingRelationship> call() {
                __db.beginTransaction();
                try {
                    final List<ListMeetingRelationship> result = new ArrayList<ListMeetingRelationship>();
                    for (MeetingModel m : readMeetings(query)) {
                        final ListMeetingRelationship item = meetingListItem(m);
                        // Drops meetings whose room row is missing, as in searchMeetings.
                        if (item != null) {
                            result.add(item);
                        }
                    }
                    __db.setTransactionSuccessful();
                    return result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /** A meeting of the list, or null when its room is not stored. */
    @SuppressWarnings("unchecked")
    private ListMeetingRelationship meetingListItem(MeetingModel m) {
        // The room comes first: with no room row the method stops before any other lookup. The
        // cursor still closes in the finally block.
        final Cursor room = DBUtil.query(__db, new SimpleSQLiteQuery("SELECT id, name, commentsEnabled FROM RoomModel WHERE id = ?", new Object[]{m.getRoomId()}), false, null);
        final ListMeetingRelationship.RoomMeetingProjection roomProjection;
        try {
            // moveToFirst is false on an empty cursor, which makes the whole list item null.
            if (!room.moveToFirst()) {
                return null;
            }
            roomProjection = new ListMeetingRelationship.RoomMeetingProjection(room.getString(0), room.getString(1), room.getInt(2) != 0);
        } finally {
            room.close();
        }
        // Every lookup below is keyed by this meeting id.
        final String meetingId = m.getMeetingId();
        final LeadsFeedbackFormModel feedback = m.getLeadsFeedbackFormModel();
        final ListMeetingRelationship.ListMeetingProjection meeting = new ListMeetingRelationship.ListMeetingProjection(meetingId, m.getName(),
                m.getEventType(), m.getStart(), m.getEnd(), m.getTimezone(), m.getAgendaApprovalRequested(), m.getAgendaApproved(),
                (List) m.getAllAttendees(), m.getModified(), m.getInstantStartTimestamp(), m.getRoomId(), m.getMeetingLead(),
                feedback == null ? null : feedback.getUnreadAnswers(), feedback == null ? null : feedback.getTotalAnswers(), (List) m.getMinuteViewers(), m.getLocation());
        // Stays null when no MeetingPreparednessData row exists. When a row exists, a NULL
        // isPublished reads as false and NULL counts read as 0.
        MeetingPreparedness preparedness = null;
        final Cursor prepared = DBUtil.query(__db, new SimpleSQLiteQuery("SELECT * FROM MeetingPreparednessData WHERE meetingId = ?", new Object[]{meetingId}), false, null);
        try {
            if (prepared.moveToFirst()) {
                // The Boolean.TRUE test maps NULL to false; each count is read twice, once for the
                // null test and once for the value.
                preparedness = new MeetingPreparedness(meetingId, bool(prepared, "isPublished") == Boolean.TRUE,
                        integer(prepared, "votingCount") == null ? 0 : integer(prepared, "votingCount"),
                        integer(prepared, "pendingVotingCount") == null ? 0 : integer(prepared, "pendingVotingCount"));
            }
        } finally {
            prepared.close();
        }
        // Stays null when no MeetingDocumentsData row exists for the meeting.
        DocumentsData documents = null;
        final Cursor data = DBUtil.query(__db, new SimpleSQLiteQuery("SELECT * FROM MeetingDocumentsData WHERE meetingId = ?", new Object[]{meetingId}), false, null);
        try {
            if (data.moveToFirst()) {
                // Reads both counts as primitive ints by column name; the column lookup throws if
                // the view lacks either column.
                documents = new DocumentsData(meetingId, data.getInt(CursorUtil.getColumnIndexOrThrow(data, "documentsCount")),
                        data.getInt(CursorUtil.getColumnIndexOrThrow(data, "unreadDocumentsCount")));
            }
        } finally {
            data.close();
        }
        // Null until the meeting has a row from saveMeeting; the stored Long goes back through
        // DateConverter.
        Date lastOpen = null;
        final Cursor opened = DBUtil.query(__db, new SimpleSQLiteQuery("SELECT date FROM LastOpenMeetingStateModel WHERE meetingId = ?", new Object[]{meetingId}), false, null);
        try {
            if (opened.moveToFirst()) {
                // Column 0 is the only selected column, date.
                lastOpen = __dateConverter.toDate(opened.getLong(0));
            }
        } finally {
            opened.close();
        }
        // Combines the projections with the meeting's groups and comment threads from the comments
        // DAO.
        return new ListMeetingRelationship(meeting, roomProjection, groups(meetingId), __comments.meetingThreads(meetingId), preparedness, documents, lastOpen);
    }

    /** The meeting with its room, agenda items, groups, members and threads, or null when its room is not stored. */
    private WelroZoRelationship meetingDetail(MeetingModel m) {
        // Detail view of the room: adds the logo colours and velsatorMeet to the list fields.
        // Nullable colours are tested with isNull, and integer flags become booleans by != 0.
        final Cursor room = DBUtil.query(__db, new SimpleSQLiteQuery(
                "SELECT id, name, commentsEnabled, logoBackgroundColor, logoForegroundColor, velsatorMeet FROM RoomModel WHERE id = ?", new Object[]{m.getRoomId()}), false, null);
        final WelroZoRelationship.RoomMeetingProjection roomProjection;
        try {
            // No room row makes the whole detail result null, which observeById and getCount pass
            // on.
            if (!room.moveToFirst()) {
                return null;
            }
            roomProjection = new WelroZoRelationship.RoomMeetingProjection(room.getString(0), room.getString(1), room.getInt(2) != 0,
                    room.isNull(3) ? null : room.getString(3), room.isNull(4) ? null : room.getString(4), room.getInt(5) != 0);
        } finally {
            room.close();
        }
        final String meetingId = m.getMeetingId();
        // Agenda items arrive in their `order` column. Each one triggers three more lookups:
        // documents, committee runs and latest note.
        final List<AgendaItemWithDocuments> agendaItems = new ArrayList<AgendaItemWithDocuments>();
        for (AgendaItemModel item : readAgendaItems(meetingId)) {
            // The meeting is passed so each document can carry the meeting's end time and
            // timezone.
            agendaItems.add(new AgendaItemWithDocuments(item, documents(item.getAgendaItemId(), m), committeeRun(item.getAgendaItemId()), note(item.getAgendaItemId())));
        }
        // Member ids are collected first so the members DAO can load all of them with one id-list
        // query.
        final List<String> memberIds = new ArrayList<String>();
        final Cursor members = DBUtil.query(__db, new SimpleSQLiteQuery("SELECT memberId FROM MeetingMemberCrossRef WHERE meetingId = ?", new Object[]{meetingId}), false, null);
        try {
            while (members.moveToNext()) {
                memberIds.add(members.getString(0));
            }
        } finally {
            members.close();
        }
        // With no member links the result is an empty list and the members DAO is not asked at
        // all.
        final List<MemberWithUser> memberList = memberIds.isEmpty()
                ? new ArrayList<MemberWithUser>() : __members.readInTransaction(__members.byIdsQuery(memberIds), true);
        // Groups and threads come from the same helpers the list view uses.
        return new WelroZoRelationship(m, roomProjection, agendaItems, groups(meetingId), memberList, __comments.meetingThreads(meetingId));
    }

    /**
     * Groups linked to a meeting through the link table, each built from GroupModel columns read
     * by name.
     */
    private List<GroupModel> groups(String meetingId) {
        final List<GroupModel> groups = new ArrayList<GroupModel>();
        // GroupModel.* keeps the result to group columns only, so the names read below resolve to
        // the group table.
        final Cursor cursor = DBUtil.query(__db, new SimpleSQLiteQuery(
                "SELECT GroupModel.* FROM GroupModel INNER JOIN MeetingGroupCrossRef ref ON ref.groupId = GroupModel.groupId WHERE ref.meetingId = ?", new Object[]{meetingId}), false, null);
        try {
            while (cursor.moveToNext()) {
                // membersId is stored as text and turned back into a list by the shared
                // converters; date columns go through DateConverter.
                groups.add(new GroupModel(string(cursor, "groupId"), string(cursor, "name"), string(cursor, "roomId"), string(cursor, "initials"),
                        string(cursor, "color"), getConverters().toStringList(string(cursor, "membersId")), date(cursor, "created"),
                        date(cursor, "modified"), date(cursor, "deleted")));
            }
        } finally {
            cursor.close();
        }
        return groups;
    }

    /**
     * Agenda items of a meeting in their `order` sequence, including voting state and converted
     * list columns.
     */
    @SuppressWarnings("unchecked")
    private List<AgendaItemModel> readAgendaItems(String meetingId) {
        final AgendaTypeConverters c = getConverters();
        final List<AgendaItemModel> items = new ArrayList<AgendaItemModel>();
        // Order follows the `order` column, which is backtick-quoted because ORDER is an SQL
        // keyword.
        final Cursor cursor = DBUtil.query(__db, new SimpleSQLiteQuery(
                "SELECT * FROM AgendaItemModel WHERE parentMeetingId = ? ORDER BY `order`", new Object[]{meetingId}), false, null);
        try {
            while (cursor.moveToNext()) {
                final String summary = string(cursor, "summary");
                final String summaryPercent = string(cursor, "summaryPercent");
                // A VotingSummary is built when either summary column is non-NULL; only both NULL
                // gives null.
                final VotingSummary votingSummary = summary == null && summaryPercent == null
                        ? null : new VotingSummary(c.toSummary(summary), c.toSummaryPercent(summaryPercent));
                // The three votingEnabled flags become plain true or false, with NULL → false;
                // other Boolean and Integer columns keep NULL as null.
                items.add(new AgendaItemModel(string(cursor, "agendaItemId"), string(cursor, "parentMeetingId"), integer(cursor, "category"),
                        integer(cursor, "level"), string(cursor, "agendaTime"), date(cursor, "startsAt"), bool(cursor, "isMasked"),
                        bool(cursor, "hasUniquePermissions"), integer(cursor, "duration"), integer(cursor, "order"), string(cursor, "remarks"),
                        votingSummary, bool(cursor, "isPublished"), string(cursor, "presenter"), integer(cursor, "votingDecision"),
                        c.toVoteDecisions(string(cursor, "allowedVoteDecisions")), string(cursor, "name"), c.toStringList(string(cursor, "topics")),
                        string(cursor, "agendaNumber"), string(cursor, "votingDecisionReason"), c.toStringList(string(cursor, "allowedAttendees")),
                        c.toStringList(string(cursor, "allowedViewers")), bool(cursor, "allowedToVote"), integer(cursor, "ownVote"),
                        bool(cursor, "votingEnabledBefore") == Boolean.TRUE, bool(cursor, "votingEnabledDuring") == Boolean.TRUE,
                        bool(cursor, "votingEnabledAfter") == Boolean.TRUE));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Documents of one agenda item, each paired with its user-state rows and a projection of the
     * meeting's end and timezone.
     */
    private List<MeetingDocumentWithUserStates> documents(String agendaItemId, MeetingModel meeting) {
        final AgendaTypeConverters c = getConverters();
        final List<MeetingDocumentModel> documents = new ArrayList<MeetingDocumentModel>();
        // Documents come in their `order` column; the cursor is closed before the per-document
        // state queries start.
        final Cursor cursor = DBUtil.query(__db, new SimpleSQLiteQuery(
                "SELECT * FROM MeetingDocumentModel WHERE agendaItemId = ? ORDER BY `order`", new Object[]{agendaItemId}), false, null);
        try {
            while (cursor.moveToNext()) {
                documents.add(new MeetingDocumentModel(string(cursor, "id"), string(cursor, "letterLabel"), integer(cursor, "level"),
                        integer(cursor, "order"), integer(cursor, "pageCount"), string(cursor, "name"), bool(cursor, "hasUniquePermissions"),
                        string(cursor, "mimeType"), c.toStringList(string(cursor, "labels")), c.toStringList(string(cursor, "allowedViewers")),
                        string(cursor, "file"), string(cursor, "thumbnail"), date(cursor, "annotationUpdate"), bool(cursor, "isPasswordProtected"),
                        string(cursor, "meetingId"), string(cursor, "agendaItemId"), date(cursor, "created"), date(cursor, "replacedAt")));
            }
        } finally {
            cursor.close();
        }
        // One projection object built per agenda item and shared by all of its documents.
        final DocumentMeetingProjection projection = new DocumentMeetingProjection(meeting.getEnd(), meeting.getTimezone());
        final List<MeetingDocumentWithUserStates> result = new ArrayList<MeetingDocumentWithUserStates>(documents.size());
        for (MeetingDocumentModel document : documents) {
            final List<UserStateModel> states = new ArrayList<UserStateModel>();
            // User states are matched by stateId equal to the document id, with one query per
            // document.
            final Cursor state = DBUtil.query(__db, new SimpleSQLiteQuery("SELECT * FROM UserStateModel WHERE stateId = ?", new Object[]{document.getId()}), false, null);
            try {
                while (state.moveToNext()) {
                    states.add(new UserStateModel(string(state, "stateId"), string(state, "type"), string(state, "name"), date(state, "expiry"),
                            bool(state, "valueBoolean"), string(state, "valueString"), integer(state, "valueInt"), bool(state, "localUpdate") == Boolean.TRUE));
                }
            } finally {
                state.close();
            }
            // Each document keeps its own state list, which may be empty.
            result.add(new MeetingDocumentWithUserStates(document, states, projection));
        }
        return result;
    }

    /**
     * Committee runs stored for one agenda item, in whatever order the query returns them.
     */
    private List<CommitteeInfoModel> committeeRun(String agendaItemId) {
        final List<CommitteeInfoModel> runs = new ArrayList<CommitteeInfoModel>();
        final Cursor cursor = DBUtil.query(__db, new SimpleSQLiteQuery("SELECT * FROM CommitteeInfoModel WHERE agendaItemId = ?", new Object[]{agendaItemId}), false, null);
        try {
            while (cursor.moveToNext()) {
                // category is read as a primitive int, unlike the nullable readers used elsewhere.
                runs.add(new CommitteeInfoModel(string(cursor, "agendaItemId"), string(cursor, "committee"),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "category")), date(cursor, "date")));
            }
        } finally {
            cursor.close();
        }
        return runs;
    }

    /** The text of the agenda item's latest note, or null. */
    private String note(String agendaItemId) {
        // Sorting by modified descending with LIMIT 1 keeps only the most recently modified note.
        final Cursor cursor = DBUtil.query(__db, new SimpleSQLiteQuery(
                "SELECT text FROM NoteModel WHERE agendaItemId = ? ORDER BY modified DESC LIMIT 1", new Object[]{agendaItemId}), false, null);
        try {
            // Null both when no note exists and when the latest note's text is NULL.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Rewrites every column of each meeting, matched by meetingId. A meeting with no stored row
     * changes nothing and raises no error.
     */
    private void updateAll(List<MeetingModel> items) {
        __db.beginTransaction();
        try {
            for (MeetingModel item : items) {
                final Object[] values = meetingArgs(item);
                // copyOf keeps the 57 column values and adds one empty slot at the end.
                final Object[] args = Arrays.copyOf(values, values.length + 1);
                // The 58th argument fills the WHERE meetingId = ? of UPDATE, e.g. values[0..56]
                // then args[57] = id.
                args[values.length] = item.getMeetingId();
                execute(UPDATE, args);
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs a statement whose prefix ends in "IN (" against a list of ids. Example: prefix "DELETE
     * ... IN (" with ids ["a","b"] becomes "DELETE ... IN (?,?)" bound to a and b.
     */
    private void executeIn(String prefix, List<String> ids) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(prefix);
        // Placeholder count equals the list size, so the bound array always fits.
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        // Its own transaction, which nests inside the one Room opens when called from deleteBatch.
        __db.beginTransaction();
        try {
            execute(builder.toString(), ids.toArray());
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Replaces the committee runs of the given agenda items: first clears them, then inserts the
     * new runs, all in one transaction.
     */
    @Override
    public Object replaceCommitteeRuns(final List<String> agendaItemIds, final List<CommitteeInfoModel> runs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Deletes come first, so an agenda item listed in agendaItemIds with no entry
                    // in runs ends up with no runs.
                    for (String agendaItemId : agendaItemIds) {
                        execute("DELETE FROM CommitteeInfoModel WHERE agendaItemId = ?", agendaItemId);
                    }
                    // A run whose agenda item is not in agendaItemIds is still inserted, and OR
                    // REPLACE swaps any row it conflicts with on a key.
                    for (CommitteeInfoModel run : runs) {
                        execute("INSERT OR REPLACE INTO `CommitteeInfoModel` (`agendaItemId`,`committee`,`category`,`date`) VALUES (?,?,?,?)",
                                run.getAgendaItemId(), run.getCommittee(), run.getCategory(), time(run.getDate()));
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Wraps one statement in a suspending transactional call. Most single-statement writes here go
     * through it.
     */
    private Object write(Continuation<? super Unit> continuation, final String sql, final Object... args) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    execute(sql, args);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Compiles, binds by position and runs a statement that returns no rows; the statement is
     * closed even when binding or execution throws.
     */
    private void execute(String sql, Object... args) {
        final SupportSQLiteStatement statement = __db.compileStatement(sql);
        try {
            SimpleSQLiteQuery.bind(statement, args);
            // executeUpdateDelete is used for inserts too, since the affected-row count is not
            // needed.
            statement.executeUpdateDelete();
        } finally {
            closeStatement(statement);
        }
    }

    /**
     * SupportSQLiteStatement.close declares IOException; it is rethrown unchecked so callers
     * inside Callable bodies need no checked handler.
     */
    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (IOException e) {
            // Wrapping keeps the original exception as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * First column of the first row as an int, or 0 when the query returns no row.
     */
    private int readInt(SimpleSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // moveToFirst is false on an empty cursor, which gives the 0 fallback.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Flattens a meeting into the positional values for COLUMNS and UPDATE: lists become converter
     * text, dates become timestamps, and Booleans and numbers go unchanged.
     */
    @SuppressWarnings("unchecked")
    private Object[] meetingArgs(MeetingModel m) {
        final AgendaTypeConverters c = getConverters();
        final LeadsFeedbackFormModel feedback = m.getLeadsFeedbackFormModel();
        // created passes as is, not through time(), matching readMeetings, which reads created as
        // a string. The four feedback values become NULL when the meeting has no feedback form.
        return new Object[]{c.fromStringList((List) m.getAllAttendees()), c.fromStringList((List) m.getAllEditors()),
                c.fromStringList((List) m.getAllViewers()), c.fromStringList((List) m.getAttendees()), c.fromStringList((List) m.getAttendeesGroups()),
                m.getCreated(), m.getDefaultSecurity(), m.getCoverPageEnabled(), m.getAgendaEnabled(), m.getDefaultDuration(), m.getDuration(),
                c.fromStringList((List) m.getEditors()), c.fromStringList((List) m.getEditorsGroups()), time(m.getEnd()), m.getMeetingId(),
                m.getInformation(), m.getLocation(), time(m.getModified()), m.getName(), m.getRoomId(), time(m.getStart()), m.getState(),
                m.getVersion(), m.getCommentsCount(), m.getUnreadCommentsCount(), c.fromStringList((List) m.getViewersGroups()), time(m.getDeleted()),
                time(m.getPublishOn()), c.fromStringList((List) m.getViewers()), time(m.getLastPublished()), m.getLastPublishingNote(),
                m.getEventType(), m.getInvitationDocument(), time(m.getInvitationDocumentCreated()), m.getInvitationDocumentName(),
                m.getInvitationThumbnail(), m.getConferenceCall(), time(m.getDeadline()), m.getMinutesApprovalRequested(), m.getMinutesApproved(),
                m.getMinutesState(), time(m.getMinutesLastPublished()), m.getMinutesPublishingNote(), m.getHasResolutionToConfirm(),
                m.getHasDiscussion(), m.getHasAllResolutionConfirmed(), m.getAgendaApprovalRequested(), m.getAgendaApproved(), m.getAgendaState(),
                m.getTimezone(), m.getInstantStartTimestamp(), m.getMeetingLead(), c.fromStringList((List) m.getMinuteViewers()),
                feedback == null ? null : feedback.getFeedbackId(), feedback == null ? null : feedback.getFeedbackDeeplink(),
                feedback == null ? null : feedback.getUnreadAnswers(), feedback == null ? null : feedback.getTotalAnswers()};
    }

    /**
     * Short form of DateConverter.toTimestamp, used in the argument arrays.
     */
    private Long time(Date date) {
        return __dateConverter.toTimestamp(date);
    }

    /**
     * Turns each cursor row into a MeetingModel by column name. The query must therefore select
     * every MeetingModel column, or CursorUtil throws for the first one missing.
     */
    private List<MeetingModel> readMeetings(SimpleSQLiteQuery query) {
        final AgendaTypeConverters c = getConverters();
        final List<MeetingModel> meetings = new ArrayList<MeetingModel>();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // The four feedback columns are read first so they can be folded into one optional
                // object.
                final String feedbackId = string(cursor, "feedbackId");
                final String feedbackDeeplink = string(cursor, "feedbackDeeplink");
                final Integer unreadAnswers = integer(cursor, "unreadAnswers");
                final Integer totalAnswers = integer(cursor, "totalAnswers");
                // As in the other meeting readers: no feedback object only when all four columns are NULL.
                final LeadsFeedbackFormModel feedback = feedbackId == null && feedbackDeeplink == null && unreadAnswers == null && totalAnswers == null
                        ? null : new LeadsFeedbackFormModel(feedbackId, feedbackDeeplink, unreadAnswers, totalAnswers);
                // List columns are decoded by the shared converters, and date columns go through
                // DateConverter via date(). eventType is the one column read as a primitive int.
                meetings.add(new MeetingModel((List) c.toStringList(string(cursor, "allAttendees")), (List) c.toStringList(string(cursor, "allEditors")),
                        (List) c.toStringList(string(cursor, "allViewers")), (List) c.toStringList(string(cursor, "attendees")),
                        (List) c.toStringList(string(cursor, "attendeesGroups")), string(cursor, "created"), integer(cursor, "defaultSecurity"),
                        bool(cursor, "coverPageEnabled"), bool(cursor, "agendaEnabled"), integer(cursor, "defaultDuration"), integer(cursor, "duration"),
                        (List) c.toStringList(string(cursor, "editors")), (List) c.toStringList(string(cursor, "editorsGroups")), date(cursor, "end"),
                        string(cursor, "meetingId"), string(cursor, "information"), string(cursor, "location"), date(cursor, "modified"),
                        string(cursor, "name"), string(cursor, "roomId"), date(cursor, "start"), string(cursor, "state"), integer(cursor, "version"),
                        integer(cursor, "commentsCount"), integer(cursor, "unreadCommentsCount"), (List) c.toStringList(string(cursor, "viewersGroups")),
                        date(cursor, "deleted"), date(cursor, "publishOn"), (List) c.toStringList(string(cursor, "viewers")), date(cursor, "lastPublished"),
                        string(cursor, "lastPublishingNote"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventType")),
                        string(cursor, "invitationDocument"), date(cursor, "invitationDocumentCreated"), string(cursor, "invitationDocumentName"),
                        string(cursor, "invitationThumbnail"), string(cursor, "conferenceCall"), date(cursor, "deadline"),
                        bool(cursor, "minutesApprovalRequested"), bool(cursor, "minutesApproved"), string(cursor, "minutesState"),
                        date(cursor, "minutesLastPublished"), string(cursor, "minutesPublishingNote"), bool(cursor, "hasResolutionToConfirm"),
                        bool(cursor, "hasDiscussion"), bool(cursor, "hasAllResolutionConfirmed"), bool(cursor, "agendaApprovalRequested"),
                        bool(cursor, "agendaApproved"), string(cursor, "agendaState"), string(cursor, "timezone"),
                        longValue(cursor, "instantStartTimestamp"), string(cursor, "meetingLead"), (List) c.toStringList(string(cursor, "minuteViewers")),
                        feedback));
            }
        } finally {
            cursor.close();
        }
        return meetings;
    }

    /**
     * Nullable String by column name; NULL stays null instead of whatever the cursor would return
     * for it.
     */
    private static String string(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Nullable Integer; NULL gives null, not 0.
     */
    private static Integer integer(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * Nullable Long, also the source for every date column.
     */
    private static Long longValue(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * Nullable Boolean: NULL → null, 0 → false, any other integer → true, e.g. 2 → true.
     */
    private static Boolean bool(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    /**
     * Reads the column as a nullable Long and lets DateConverter turn it into a Date.
     */
    private Date date(Cursor cursor, String column) {
        return __dateConverter.toDate(longValue(cursor, column));
    }
}
