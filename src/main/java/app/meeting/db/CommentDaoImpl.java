/*
 * Implements CommentDao over Room by hand. Each suspend method receives a Kotlin Continuation and
 * hands a Callable to CoroutinesRoom.execute, while the two observe methods return
 * CoroutinesRoom.createFlow queries that re-run when the listed tables change. Every SQL write
 * goes through the private execute helper, which compiles, binds and runs one statement;
 * single-statement writes go through write, and multi-step writes open their own transaction.
 * Reads map cursor rows by column name through the null-aware string, integer, real, bool and date
 * helpers. Members with their users are loaded through a MemberDaoImpl built on the same database.
 */
package app.meeting.db;

import app.cache.CommentThreadMemberCrossRef;
import app.comment.relation.CommentReactionWithReactionMemberRelationship;
import app.comment.relation.CommentThreadWithComments;
import app.comment.relation.CommentThreadWithMember;
import app.comment.relation.CommentWithMemberRelationship;
import app.comment.relation.MemberWithUser;
import app.mapping.CommentUpdateContainer;
import app.model.CommentAsReadUpdate;
import app.model.CommentModel;
import app.model.CommentReactionMemberModel;
import app.model.CommentReactionModel;
import app.model.CommentThreadModel;
import app.model.MemberModel;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for comment threads, their comments, participants and reactions. Writes run in
 * one transaction each; threads and reactions are read with their comments or members in the same
 * transaction.
 */
public final class CommentDaoImpl implements CommentDao {
    /**
     * This is an upsert of a thread row; syncCommentThreads binds its fourteen placeholders in
     * this column order, with the two UTC times as the Long values that time() returns.
     */
    private static final String INSERT_THREAD = "INSERT OR REPLACE INTO `CommentThreadModel` (`commentThreadId`,`state`,`meetingId`,`roomId`,`agendaItemId`,`meetingDocumentId`,`meetingDocumentPage`,`unreadCommentsCount`,`commentsCount`,`createdUTC`,`modifiedUTC`,`isPublic`,`meetingDocumentPageX`,`meetingDocumentPageY`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    private static final String INSERT_COMMENT = "INSERT OR REPLACE INTO `CommentModel` (`commentId`,`threadId`,`text`,`memberId`,`authorName`,`authorLastName`,`unread`,`created`,`modified`) VALUES (?,?,?,?,?,?,?,?,?)";
    private static final String INSERT_THREAD_MEMBER = "INSERT OR REPLACE INTO `CommentThreadMemberCrossRef` (`commentThreadId`,`memberId`) VALUES (?,?)";
    /**
     * Members use INSERT OR IGNORE, unlike the other inserts. A row that conflicts with a stored
     * one is skipped, so members already stored are not overwritten by the copies in a comment
     * update.
     */
    private static final String INSERT_MEMBER = "INSERT OR IGNORE INTO `MemberModel` (`memberId`,`created`,`modified`,`deleted`,`title`,`role`,`is_visible`,`roomId`,`isMeetingOrganiser`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    /**
     * `order` is quoted because ORDER is an SQL keyword.
     */
    private static final String INSERT_REACTION = "INSERT OR REPLACE INTO `CommentReactionModel` (`id`,`commentId`,`meetingId`,`text`,`order`,`dirty`,`softDeleted`) VALUES (?,?,?,?,?,?,?)";
    private static final String INSERT_REACTION_MEMBER = "INSERT OR REPLACE INTO `CommentReactionMemberModel` (`id`,`commentId`,`text`,`order`,`memberId`,`firstName`,`lastName`,`profilePicture`,`dirty`,`softDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";

    private final RoomDatabase __db;
    /**
     * Built on this DAO's database, so the member reads it makes run inside the transactions
     * opened here.
     */
    private final MemberDaoImpl __members;
    /**
     * One converter serves both directions: time() writes dates and date() reads them back, so the
     * two agree on the stored form.
     */
    private final DateConverter __dateConverter = new DateConverter();

    public CommentDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__members = new MemberDaoImpl(roomDatabase);
    }

    /**
     * The list is empty because the only converter, DateConverter, is instantiated in the field
     * above rather than supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteCommentThread(String threadId, Continuation<? super Unit> continuation) {
        return write(continuation, "DELETE FROM CommentThreadModel WHERE commentThreadId = ?", threadId);
    }

    @Override
    public Object fetchCommentThread(String commentId, Continuation<? super CommentModel> continuation) {
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM CommentModel WHERE commentId = ?", new Object[]{commentId});
        // false means a single-table read needs no transaction; the cancellation signal lets a
        // cancelled coroutine abort the query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<CommentModel>() {
            @Override
            public CommentModel call() {
                final List<CommentModel> comments = readComments(query);
                // An unknown id yields an empty list and so null; if several rows matched, only
                // the first is returned.
                return comments.isEmpty() ? null : comments.get(0);
            }
        }, continuation);
    }

    @Override
    public Object syncCommentThreads(final CommentUpdateContainer update, Continuation<? super Unit> continuation) {
        // true selects Room's transaction dispatcher; the transaction itself is opened explicitly
        // inside the callable.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The whole update runs in one transaction, so a failure part-way leaves the
                // stored comment data as it was.
                __db.beginTransaction();
                try {
                    // Deletes run first, so a thread that is listed both for deletion and among
                    // the new threads ends up stored.
                    for (String threadId : update.getCommentThreadsToDelete()) {
                        execute("DELETE FROM CommentThreadModel WHERE commentThreadId = ?", threadId);
                    }
                    // Members are written before the threads, comments and cross-refs that name
                    // them by memberId.
                    insertMembers(update.getAllowedMembers());
                    for (CommentThreadModel thread : update.getCommentThreads()) {
                        // The arguments follow INSERT_THREAD's column list exactly.
                        // SimpleSQLiteQuery.bind picks the bind call by Java type, so null binds
                        // NULL and a Boolean such as isPublic becomes 1 or 0.
                        execute(INSERT_THREAD, thread.getCommentThreadId(), thread.getState(), thread.getMeetingId(), thread.getRoomId(),
                                thread.getAgendaItemId(), thread.getMeetingDocumentId(), thread.getMeetingDocumentPage(),
                                thread.getUnreadCommentsCount(), thread.getCommentsCount(), time(thread.getCreatedUTC()),
                                time(thread.getModifiedUTC()), thread.isPublic(), thread.getMeetingDocumentPageX(), thread.getMeetingDocumentPageY());
                    }
                    for (CommentModel comment : update.getComments()) {
                        execute(INSERT_COMMENT, comment.getCommentId(), comment.getThreadId(), comment.getText(), comment.getMemberId(),
                                comment.getAuthorName(), comment.getAuthorLastName(), comment.getUnread(), time(comment.getCreated()),
                                time(comment.getModified()));
                    }
                    // Cross-refs are upserted, not replaced per thread, so participants missing
                    // from the update stay stored; addParticipants is the path that replaces them.
                    insertThreadMembers(update.getCommentThreadMembers());
                    // Reactions are written before their member rows, the same order that
                    // createComment uses.
                    for (CommentReactionModel reaction : update.getCommentReactions()) {
                        insertReaction(reaction);
                    }
                    for (CommentReactionMemberModel member : update.getReactionsMembers()) {
                        insertReactionMember(member);
                    }
                    // This is reached only if every statement succeeded. An exception skips it,
                    // and endTransaction then rolls the whole update back; the other transactional
                    // methods here follow the same pattern.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object fetchComments(String threadId, Continuation<? super Unit> continuation) {
        // Clears unread on every comment of the thread in one statement; a thread with no comments
        // changes no rows.
        return write(continuation, "UPDATE CommentModel SET unread = 0 WHERE threadId = ?", threadId);
    }

    @Override
    public Object createComment(final CommentReactionModel reaction, final CommentReactionMemberModel member, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The reaction row and its first member row commit together, so a failure
                    // stores neither of them.
                    insertReaction(reaction);
                    insertReactionMember(member);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateComment(final CommentReactionMemberModel member, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // This is an upsert: a stored row that conflicts is replaced whole, its dirty
                    // and softDeleted flags included.
                    insertReactionMember(member);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object markCommentsRead(final List<CommentAsReadUpdate> updates, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Each update sets the comment's unread to its own value, so one call can mark
                    // comments read or unread. An empty list commits an empty transaction.
                    for (CommentAsReadUpdate update : updates) {
                        execute("UPDATE CommentModel SET unread = ? WHERE commentId = ?", update.getUnread(), update.getCommentId());
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<CommentReactionWithReactionMemberRelationship>> observeCommentThread(String meetingId) {
        // Reactions flagged by markReactionRemoved drop out of this stream until restoreReaction
        // clears the flag.
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM CommentReactionModel WHERE meetingId = ? AND softDeleted = 0 ORDER BY `order`", new Object[]{meetingId});
        // The query re-runs whenever either reaction table changes, so adding a member also
        // re-emits. true picks the transaction dispatcher, because readReactions opens its own
        // transaction.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"CommentReactionMemberModel", "CommentReactionModel"}, new Callable<List<CommentReactionWithReactionMemberRelationship>>() {
            @Override
            public List<CommentReactionWithReactionMemberRelationship> call() {
                return readReactions(query);
            }
        });
    }

    @Override
    public Flow<List<CommentThreadWithComments>> observeAgendaItemThreads(String agendaItemId) {
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM CommentThreadModel WHERE agendaItemId = ?", new Object[]{agendaItemId});
        // UserModel and MemberModel are observed too, because each emission carries the comment
        // authors with their users.
        return CoroutinesRoom.createFlow(__db, true, new String[]{"UserModel", "MemberModel", "CommentModel", "CommentThreadModel"}, new Callable<List<CommentThreadWithComments>>() {
            @Override
            public List<CommentThreadWithComments> call() {
                return readThreads(query);
            }
        });
    }

    @Override
    public Object addParticipants(final String threadId, final CommentUpdateContainer update, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Clearing first makes the call a replacement. With stored participants A and
                    // B, and an update naming B and C for this thread, the thread ends with B and
                    // C.
                    execute("DELETE FROM CommentThreadMemberCrossRef WHERE commentThreadId = ?", threadId);
                    // All allowed members are stored, including those of other threads, because
                    // the filter below applies only to the cross-refs.
                    insertMembers(update.getAllowedMembers());
                    final List<CommentThreadMemberCrossRef> threadMembers = new ArrayList<CommentThreadMemberCrossRef>();
                    for (CommentThreadMemberCrossRef threadMember : update.getCommentThreadMembers()) {
                        // threadId is on the left, so a cross-ref with a null thread id is simply
                        // skipped.
                        if (threadId.equals(threadMember.getCommentThreadId())) {
                            threadMembers.add(threadMember);
                        }
                    }
                    insertThreadMembers(threadMembers);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object markCommentRead(String threadId, String commentId, Continuation<? super Unit> continuation) {
        // Both ids must match, so a comment id that belongs to another thread changes nothing.
        return write(continuation, "UPDATE CommentModel SET unread = 0 WHERE threadId = ? AND commentId = ?", threadId, commentId);
    }

    @Override
    public Object updateCommentThread(String threadId, String state, Continuation<? super Unit> continuation) {
        return write(continuation, "UPDATE CommentThreadModel SET state = ? WHERE commentThreadId = ?", state, threadId);
    }

    @Override
    public Object getCommentThread(String threadId, Continuation<? super Unit> continuation) {
        // Resets only the thread's stored counter; the unread flags of its comments are left as
        // they are.
        return write(continuation, "UPDATE CommentThreadModel SET unreadCommentsCount = 0 WHERE commentThreadId = ?", threadId);
    }

    @Override
    public Object resolveCommentThread(String threadId, String memberId, Continuation<? super Unit> continuation) {
        // Removes one participant link; the member row itself stays.
        return write(continuation, "DELETE FROM CommentThreadMemberCrossRef WHERE commentThreadId = ? AND memberId = ?", threadId, memberId);
    }

    @Override
    public Object archiveCommentThread(String threadId, Continuation<? super Unit> continuation) {
        // The literal "done" is bound as a parameter; updateCommentThread writes whatever state
        // string it is given.
        return write(continuation, "UPDATE CommentThreadModel SET state = ? WHERE commentThreadId = ?", "done", threadId);
    }

    @Override
    public Object getCommentReactions(String commentId, Continuation<? super List<CommentReactionWithReactionMemberRelationship>> continuation) {
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM CommentReactionModel WHERE commentId = ? AND softDeleted = 0 ORDER BY `order`", new Object[]{commentId});
        // Unlike observeCommentThread, this reads once. true is passed because readReactions opens
        // a transaction.
        return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<List<CommentReactionWithReactionMemberRelationship>>() {
            @Override
            public List<CommentReactionWithReactionMemberRelationship> call() {
                return readReactions(query);
            }
        }, continuation);
    }

    @Override
    public Object loadComments(String threadId, Continuation<? super Boolean> continuation) {
        // EXISTS yields exactly one row holding 0 or 1, which exists() turns into a Boolean.
        return exists(continuation, "SELECT EXISTS(SELECT * FROM CommentThreadModel WHERE commentThreadId = ?)", threadId);
    }

    @Override
    public Object clearComments(String commentId, Continuation<? super Boolean> continuation) {
        // This is the same EXISTS pattern as loadComments, run against the comment table.
        return exists(continuation, "SELECT EXISTS(SELECT * FROM CommentModel WHERE commentId = ?)", commentId);
    }

    @Override
    public Object confirmReaction(String reactionKey, Continuation<? super Unit> continuation) {
        // Once dirty is 0, the row no longer matches the dirty = 1 condition of
        // rollbackAddedReaction.
        return write(continuation, "UPDATE CommentReactionModel SET dirty = 0 WHERE id = ?", reactionKey);
    }

    @Override
    public Object confirmReactionMember(String memberId, String reactionKey, Continuation<? super Unit> continuation) {
        // The reaction key binds to the id column and the member to memberId, which is the reverse
        // of the method's parameter order.
        return write(continuation, "UPDATE CommentReactionMemberModel SET dirty = 0 WHERE id = ? AND memberId = ?", reactionKey, memberId);
    }

    @Override
    public Object markReactionRemoved(String reactionKey, Continuation<? super Unit> continuation) {
        // Only sets the flag. The row stays in the table but is hidden from the reaction reads.
        return write(continuation, "UPDATE CommentReactionModel SET softDeleted = 1 WHERE id = ?", reactionKey);
    }

    @Override
    public Object markReactionMemberRemoved(String memberId, String reactionKey, Continuation<? super Unit> continuation) {
        return write(continuation, "UPDATE CommentReactionMemberModel SET softDeleted = 1 WHERE id = ? AND memberId = ?", reactionKey, memberId);
    }

    @Override
    public Object rollbackAddedReaction(final String reactionKey, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Member rows are deleted before the reaction, and only rows still marked
                    // dirty are deleted. For example, if the reaction was confirmed but a newly
                    // added member was not, only that member row goes.
                    execute("DELETE FROM CommentReactionMemberModel WHERE id = ? AND dirty = 1", reactionKey);
                    execute("DELETE FROM CommentReactionModel WHERE id = ? AND dirty = 1", reactionKey);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object restoreReaction(String reactionKey, Continuation<? super Unit> continuation) {
        // Reverses only the flag; a reaction that rollbackAddedReaction has deleted cannot be
        // brought back this way.
        return write(continuation, "UPDATE CommentReactionModel SET softDeleted = 0 WHERE id = ?", reactionKey);
    }

    @Override
    public Object restoreReactionMember(String memberId, String reactionKey, Continuation<? super Unit> continuation) {
        // Both keys are needed, so restoring one member leaves the reaction's other soft-deleted
        // members as they are.
        return write(continuation, "UPDATE CommentReactionMemberModel SET softDeleted = 0 WHERE id = ? AND memberId = ?", reactionKey, memberId);
    }

    /**
     * Shared by every single-statement write: the callable wraps execute in its own transaction
     * and resolves to Unit.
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
     * Reads column 0 of the first row; an empty result counts as false rather than failing.
     */
    private Object exists(Continuation<? super Boolean> continuation, String sql, Object... args) {
        final SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, args);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * Compiles a new statement on each call. The finally block closes it even if binding or
     * execution throws, and an IOException from close is swallowed so that it does not replace the
     * original exception.
     */
    private void execute(String sql, Object... args) {
        final SupportSQLiteStatement statement = __db.compileStatement(sql);
        try {
            // With no args, bind binds nothing and the statement runs as written.
            SimpleSQLiteQuery.bind(statement, args);
            statement.executeUpdateDelete();
        } finally {
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    private Long time(Date date) {
        return __dateConverter.toTimestamp(date);
    }

    private void insertMembers(List<MemberModel> members) {
        for (MemberModel member : members) {
            // The column order follows INSERT_MEMBER; isVisible fills the is_visible column.
            execute(INSERT_MEMBER, member.getMemberId(), time(member.getCreated()), time(member.getModified()), member.getDeleted(),
                    member.getTitle(), member.getRole(), member.isVisible(), member.getRoomId(), member.isMeetingOrganiser(), member.getUserId());
        }
    }

    private void insertThreadMembers(List<CommentThreadMemberCrossRef> threadMembers) {
        for (CommentThreadMemberCrossRef threadMember : threadMembers) {
            execute(INSERT_THREAD_MEMBER, threadMember.getCommentThreadId(), threadMember.getMemberId());
        }
    }

    private void insertReaction(CommentReactionModel reaction) {
        execute(INSERT_REACTION, reaction.getId(), reaction.getCommentId(), reaction.getMeetingId(), reaction.getText(), reaction.getOrder(),
                reaction.getDirty(), reaction.getSoftDeleted());
    }

    private void insertReactionMember(CommentReactionMemberModel member) {
        execute(INSERT_REACTION_MEMBER, member.getId(), member.getCommentId(), member.getText(), member.getOrder(), member.getMemberId(),
                member.getFirstName(), member.getLastName(), member.getProfilePicture(), member.getDirty(), member.getSoftDeleted());
    }

    /**
     * Opens its own transaction, so a thread and its comments and authors are read together.
     */
    private List<CommentThreadWithComments> readThreads(SimpleSQLiteQuery query) {
        __db.beginTransaction();
        try {
            final List<CommentThreadModel> threads = readThreadRows(query);
            final List<CommentThreadWithComments> result = new ArrayList<CommentThreadWithComments>(threads.size());
            for (CommentThreadModel thread : threads) {
                // This costs one comment query per thread, plus one member query when the thread
                // has authors.
                result.add(new CommentThreadWithComments(thread, commentsWithMembers(thread)));
            }
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The meeting's threads, each with its participants and its comments with their authors. The
     * caller runs it inside its own transaction.
     */
    List<CommentThreadWithMember> meetingThreads(String meetingId) {
        final List<CommentThreadModel> threads = readThreadRows(new SimpleSQLiteQuery("SELECT * FROM CommentThreadModel WHERE meetingId = ?", new Object[]{meetingId}));
        final List<CommentThreadWithMember> result = new ArrayList<CommentThreadWithMember>(threads.size());
        for (CommentThreadModel thread : threads) {
            final List<String> memberIds = new ArrayList<String>();
            // Participant ids are read one thread at a time, in the order SQLite returns them.
            final Cursor cursor = DBUtil.query(__db, new SimpleSQLiteQuery(
                    "SELECT memberId FROM CommentThreadMemberCrossRef WHERE commentThreadId = ?", new Object[]{thread.getCommentThreadId()}), false, null);
            try {
                while (cursor.moveToNext()) {
                    memberIds.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            // An empty participant list skips the member query, so byIdsQuery is only built with
            // at least one id.
            final List<MemberWithUser> allowedMembers = memberIds.isEmpty()
                    ? new ArrayList<MemberWithUser>() : __members.readInTransaction(__members.byIdsQuery(memberIds), true);
            // Each thread carries its participant list and, separately, the authors of its
            // comments; the two lists may differ.
            result.add(new CommentThreadWithMember(thread, allowedMembers, commentsWithMembers(thread)));
        }
        return result;
    }

    private List<CommentThreadModel> readThreadRows(SimpleSQLiteQuery query) {
        final List<CommentThreadModel> threads = new ArrayList<CommentThreadModel>();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            while (cursor.moveToNext()) {
                threads.add(new CommentThreadModel(string(cursor, "commentThreadId"), string(cursor, "state"), string(cursor, "meetingId"),
                        string(cursor, "roomId"), string(cursor, "agendaItemId"), string(cursor, "meetingDocumentId"),
                        integer(cursor, "meetingDocumentPage"), integer(cursor, "unreadCommentsCount"), integer(cursor, "commentsCount"),
                        date(cursor, "createdUTC"), date(cursor, "modifiedUTC"), bool(cursor, "isPublic"),
                        real(cursor, "meetingDocumentPageX"), real(cursor, "meetingDocumentPageY")));
            }
        } finally {
            cursor.close();
        }
        return threads;
    }

    private List<CommentWithMemberRelationship> commentsWithMembers(CommentThreadModel thread) {
        // Sorted by created, so the returned list keeps the order of the comments.
        final List<CommentModel> comments = readComments(new SimpleSQLiteQuery(
                "SELECT * FROM CommentModel WHERE threadId = ? ORDER BY created", new Object[]{thread.getCommentThreadId()}));
        // The LinkedHashSet drops duplicate authors and keeps first-seen order: comments by A, B
        // and A give the member query the ids A and B.
        final LinkedHashSet<String> memberIds = new LinkedHashSet<String>();
        for (CommentModel comment : comments) {
            if (comment.getMemberId() != null) {
                memberIds.add(comment.getMemberId());
            }
        }
        final HashMap<String, MemberWithUser> members = new HashMap<String, MemberWithUser>();
        if (!memberIds.isEmpty()) {
            for (MemberWithUser member : __members.readInTransaction(__members.byIdsQuery(new ArrayList<String>(memberIds)), true)) {
                // Keyed by memberId, so each comment finds its author in one map lookup.
                members.put(member.getMember().getMemberId(), member);
            }
        }
        final List<CommentWithMemberRelationship> withMembers = new ArrayList<CommentWithMemberRelationship>(comments.size());
        for (CommentModel comment : comments) {
            // A comment with no memberId, or whose member row is absent, gets a null member.
            withMembers.add(new CommentWithMemberRelationship(comment, comment.getMemberId() == null ? null : members.get(comment.getMemberId())));
        }
        return withMembers;
    }

    private List<CommentModel> readComments(SimpleSQLiteQuery query) {
        final List<CommentModel> comments = new ArrayList<CommentModel>();
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            while (cursor.moveToNext()) {
                comments.add(new CommentModel(string(cursor, "commentId"), string(cursor, "threadId"), string(cursor, "text"),
                        string(cursor, "memberId"), string(cursor, "authorName"), string(cursor, "authorLastName"), bool(cursor, "unread"),
                        date(cursor, "created"), date(cursor, "modified")));
            }
        } finally {
            cursor.close();
        }
        return comments;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<CommentReactionWithReactionMemberRelationship> readReactions(SimpleSQLiteQuery query) {
        __db.beginTransaction();
        try {
            final List<CommentReactionModel> reactions = new ArrayList<CommentReactionModel>();
            final Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                while (cursor.moveToNext()) {
                    // order is read as a primitive int, unlike the other columns, which go through
                    // the nullable helpers.
                    reactions.add(new CommentReactionModel(string(cursor, "id"), string(cursor, "commentId"), string(cursor, "meetingId"),
                            string(cursor, "text"), cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                            bool(cursor, "dirty"), bool(cursor, "softDeleted")));
                }
            } finally {
                cursor.close();
            }
            final List<CommentReactionWithReactionMemberRelationship> result = new ArrayList<CommentReactionWithReactionMemberRelationship>(reactions.size());
            for (CommentReactionModel reaction : reactions) {
                final ArrayList members = new ArrayList();
                // Member rows are selected by the reaction's id and sorted by their own order
                // column.
                final Cursor memberCursor = DBUtil.query(__db, new SimpleSQLiteQuery(
                        "SELECT * FROM CommentReactionMemberModel WHERE id = ? ORDER BY `order`", new Object[]{reaction.getId()}), false, null);
                try {
                    while (memberCursor.moveToNext()) {
                        members.add(new CommentReactionMemberModel(string(memberCursor, "id"), string(memberCursor, "commentId"),
                                string(memberCursor, "text"), memberCursor.getInt(CursorUtil.getColumnIndexOrThrow(memberCursor, "order")),
                                string(memberCursor, "memberId"), string(memberCursor, "firstName"), string(memberCursor, "lastName"),
                                string(memberCursor, "profilePicture"), bool(memberCursor, "dirty"), bool(memberCursor, "softDeleted")));
                    }
                } finally {
                    memberCursor.close();
                }
                // A reaction with no member rows still appears in the result, with an empty member
                // list.
                result.add(new CommentReactionWithReactionMemberRelationship(reaction, members));
            }
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    private static String string(Cursor cursor, String column) {
        // The column is looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws.
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // SQL NULL maps to null, not to an empty string.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Integer integer(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // A boxed Integer keeps SQL NULL distinct from 0.
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private static Float real(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // A boxed Float keeps SQL NULL distinct from 0.0.
        return cursor.isNull(index) ? null : cursor.getFloat(index);
    }

    private static Boolean bool(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // Any non-zero integer counts as true, so 2 also reads as true; NULL stays null.
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    private Date date(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // NULL is passed on as a null timestamp, and the DateConverter decides the resulting Date.
        return __dateConverter.toDate(cursor.isNull(index) ? null : cursor.getLong(index));
    }
}
