/*
 * Implements MemberDao over a Room database. Each read binds a MemberModel query, then
 * readInTransaction reads the member rows and joins the UserModel rows that fetchUsers loads, all
 * inside one transaction. Single lookups go through fetchFirst, list lookups through
 * fetchThreadsByIds, and observeThreads re-runs the same join whenever MemberModel or UserModel
 * changes. Writes go through saveMembers, which updates or inserts each member inside one
 * transaction, and removeMembers, a single DELETE with one placeholder per id. One-shot calls
 * release their query after reading; the observed query is kept for re-runs and released when its
 * callable is finalized.
 */
package app.meeting.db;

import app.comment.relation.MemberWithUser;
import app.model.MemberModel;
import app.model.UserModel;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import converter.DateConverter;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for MemberModel rows. Each member is returned with its UserModel, loaded by
 * userId in a second query inside the same transaction; a member whose user row is missing is
 * left out.
 */
public final class MemberDaoImpl implements MemberDao {
    /**
     * Database behind every call. readInTransaction and saveMembers begin and end transactions on
     * it directly, and CoroutinesRoom runs each call against it.
     */
    private final RoomDatabase __db;
    /**
     * Converts the created and modified member columns and the two UserModel date columns between
     * stored longs and model dates, both when reading and in saveMembers.
     */
    private final DateConverter __dateConverter = new DateConverter();

    public MemberDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    /**
     * LIMIT 1 leaves at most one member row, so the result is that member when its user row exists
     * and null otherwise, including when the member exists but its user does not.
     */
    @Override
    public Object fetchThreadDetails(String roomId, String userId, Continuation<? super MemberWithUser> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MemberModel WHERE roomId = ? AND userId = ? LIMIT 1", 2);
        query.bindString(1, roomId);
        query.bindString(2, userId);
        return fetchFirst(query, continuation);
    }

    /**
     * There is no LIMIT here: every row with this memberId is read and joined, and fetchFirst
     * keeps the first one that has a user, or returns null when none does.
     */
    @Override
    public Object fetchThread(String memberId, Continuation<? super MemberWithUser> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MemberModel WHERE memberId = ?", 1);
        query.bindString(1, memberId);
        return fetchFirst(query, continuation);
    }

    /**
     * Runs with Room's transaction flag set and a cancellation signal. The query is released after
     * the read because this call runs only once. Members come back in cursor order, minus those
     * without a stored user.
     */
    @Override
    public Object fetchThreadsByIds(List<String> memberIds, Continuation<? super List<MemberWithUser>> continuation) {
        final RoomSQLiteQuery query = byIdsQuery(memberIds);
        return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<List<MemberWithUser>>() {
            @Override
            public List<MemberWithUser> call() {
                return readInTransaction(query, true);
            }
        }, continuation);
    }

    /**
     * Delegates to fetchThreadsByIds with the same ids and continuation, so its result is
     * identical to that call.
     */
    @Override
    public Object deleteByIds(List<String> memberIds, Continuation<? super List<MemberWithUser>> continuation) {
        return fetchThreadsByIds(memberIds, continuation);
    }

    /**
     * Watches both UserModel and MemberModel, so a change to either table, such as an edited user
     * name, triggers a new read. A room whose only member belongs to userId emits an empty list.
     */
    @Override
    public Flow<List<MemberWithUser>> observeThreads(String userId, String roomId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MemberModel WHERE roomId = ? AND userId != ?", 2);
        query.bindString(1, roomId);
        query.bindString(2, userId);
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"UserModel", "MemberModel"}, new Callable<List<MemberWithUser>>() {
            @Override
            protected void finalize() {
                query.release();
            }

            @Override
            public List<MemberWithUser> call() {
                // Passing false keeps the bound query alive for the next invalidation.
                return readInTransaction(query, false);
            }
        });
    }

    /**
     * Builds one placeholder per id. For example, three ids give "IN (?,?,?)" with bindings 1 to 3
     * in list order. The caller owns the returned query and must release it.
     */
    RoomSQLiteQuery byIdsQuery(List<String> memberIds) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM MemberModel WHERE memberId IN (");
        StringUtil.appendPlaceholders(builder, memberIds.size());
        builder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), memberIds.size());
        int index = 1;
        for (String id : memberIds) {
            // An external assignee has no member id: a null binds as NULL, as Room binds it.
            if (id == null) query.bindNull(index); else query.bindString(index, id);
            index++;
        }
        return query;
    }

    /**
     * Shared by both single lookups. It runs the join once, releases the query, and maps an empty
     * result to null.
     */
    private Object fetchFirst(final RoomSQLiteQuery query, Continuation<? super MemberWithUser> continuation) {
        return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<MemberWithUser>() {
            @Override
            public MemberWithUser call() {
                final List<MemberWithUser> result = readInTransaction(query, true);
                return result.isEmpty() ? null : result.get(0);
            }
        }, continuation);
    }

    /**
     * The member read and the user lookup run inside one transaction, so together they see a
     * single state of both tables. The release flag says whether the caller's query is finished
     * after this read: true for one-shot calls, false for the observed one. If anything throws,
     * setTransactionSuccessful is skipped and the transaction ends without being marked
     * successful.
     */
    List<MemberWithUser> readInTransaction(RoomSQLiteQuery query, boolean release) {
        __db.beginTransaction();
        try {
            final List<MemberModel> members = new ArrayList<MemberModel>();
            final Cursor cursor = DBUtil.query(__db, query, false, null);
            try {
                // Columns are looked up by name once per read, and getColumnIndexOrThrow throws if
                // a column is absent from the cursor.
                final int memberIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memberId");
                final int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                final int modifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified");
                final int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                final int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                final int isVisibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_visible");
                final int roomIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
                final int organiserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMeetingOrganiser");
                final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                while (cursor.moveToNext()) {
                    // memberId and userId are read without a null check. The other columns map SQL
                    // NULL to null, and the two flag columns map 0 to false and any other int to
                    // true.
                    members.add(new MemberModel(cursor.getString(memberIdIndex),
                            __dateConverter.toDate(cursor.isNull(createdIndex) ? null : cursor.getLong(createdIndex)),
                            __dateConverter.toDate(cursor.isNull(modifiedIndex) ? null : cursor.getLong(modifiedIndex)),
                            cursor.isNull(deletedIndex) ? null : cursor.getInt(deletedIndex),
                            cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                            cursor.isNull(roleIndex) ? null : cursor.getInt(roleIndex),
                            cursor.isNull(isVisibleIndex) ? null : cursor.getInt(isVisibleIndex) != 0,
                            cursor.isNull(roomIdIndex) ? null : cursor.getString(roomIdIndex),
                            cursor.isNull(organiserIndex) ? null : cursor.getInt(organiserIndex) != 0,
                            cursor.getString(userIdIndex)));
                }
            } finally {
                // The member cursor is closed, and the query released if asked, before the user
                // lookup opens its own cursor.
                cursor.close();
                if (release) {
                    query.release();
                }
            }
            // Example: members A(u1), B(u2) and C(u1) with only u1 stored give [A, C]. B is
            // dropped, and the order follows the member cursor.
            final HashMap<String, UserModel> users = fetchUsers(members);
            final List<MemberWithUser> result = new ArrayList<MemberWithUser>(members.size());
            for (MemberModel member : members) {
                final UserModel user = users.get(member.getUserId());
                if (user != null) {
                    result.add(new MemberWithUser(member, user));
                }
            }
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns users keyed by userId. An empty member list returns an empty map without running a
     * query. Each member gets its own placeholder, so two members sharing u1 bind u1 twice, yet
     * the IN match still returns that user row once.
     */
    private HashMap<String, UserModel> fetchUsers(List<MemberModel> members) {
        final HashMap<String, UserModel> users = new HashMap<String, UserModel>();
        if (members.isEmpty()) {
            return users;
        }
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM UserModel WHERE userId IN (");
        StringUtil.appendPlaceholders(builder, members.size());
        builder.append(")");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), members.size());
        int index = 1;
        for (MemberModel member : members) {
            query.bindString(index, member.getUserId());
            index++;
        }
        final Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            final int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            final int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            final int pictureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicture");
            final int pictureUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePictureUpdatedAt");
            final int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            final int croppedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCroppedPicture");
            final int signatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handSignature");
            final int signatureChangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "handSignatureLastChange");
            final int notificationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canReceiveNotifications");
            while (cursor.moveToNext()) {
                final UserModel user = new UserModel(cursor.getString(userIdIndex),
                        cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex),
                        cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex),
                        cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex),
                        cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex),
                        cursor.isNull(pictureIndex) ? null : cursor.getString(pictureIndex),
                        __dateConverter.toDate(cursor.isNull(pictureUpdatedIndex) ? null : cursor.getLong(pictureUpdatedIndex)),
                        cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex),
                        cursor.isNull(croppedIndex) ? null : cursor.getInt(croppedIndex) != 0,
                        cursor.isNull(signatureIndex) ? null : cursor.getString(signatureIndex),
                        __dateConverter.toDate(cursor.isNull(signatureChangeIndex) ? null : cursor.getLong(signatureChangeIndex)),
                        cursor.isNull(notificationsIndex) ? null : cursor.getInt(notificationsIndex) != 0);
                // Keying by userId lets readInTransaction find each member's user in one map
                // lookup.
                users.put(user.getUserId(), user);
            }
        } finally {
            cursor.close();
            // This query is built inside this method, so it is released here, unlike the caller's
            // query.
            query.release();
        }
        return users;
    }

    /**
     * Writes all members inside one transaction, so if any statement throws, none of the list is
     * kept.
     */
    @Override
    public Object saveMembers(final List<MemberModel> members, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    for (MemberModel m : members) {
                        // Updated in place, so rows that reference the member keep it; a new member is inserted.
                        final Object[] args = new Object[]{__dateConverter.toTimestamp(m.getCreated()), __dateConverter.toTimestamp(m.getModified()),
                                m.getDeleted(), m.getTitle(), m.getRole(), m.isVisible(), m.getRoomId(), m.isMeetingOrganiser(), m.getUserId(), m.getMemberId()};
                        // The ten placeholders follow args: the nine SET columns, then memberId in
                        // the WHERE clause. The INSERT lists its columns in the same order with
                        // memberId last, so one args array fits both statements.
                        // SimpleSQLiteQuery.bind writes Booleans as 1 or 0 and nulls as NULL.
                        final SupportSQLiteStatement update = __db.compileStatement("UPDATE `MemberModel` SET `created` = ?,`modified` = ?,`deleted` = ?,`title` = ?,`role` = ?,`is_visible` = ?,`roomId` = ?,`isMeetingOrganiser` = ?,`userId` = ? WHERE `memberId` = ?");
                        try {
                            SimpleSQLiteQuery.bind(update, args);
                            // Zero changed rows means no row has this memberId yet, so the same
                            // args go to the INSERT. For example, a first sync inserts every
                            // member and a repeat sync updates them all.
                            if (update.executeUpdateDelete() == 0) {
                                final SupportSQLiteStatement insert = __db.compileStatement("INSERT INTO `MemberModel` (`created`,`modified`,`deleted`,`title`,`role`,`is_visible`,`roomId`,`isMeetingOrganiser`,`userId`,`memberId`) VALUES (?,?,?,?,?,?,?,?,?,?)");
                                try {
                                    SimpleSQLiteQuery.bind(insert, args);
                                    insert.executeInsert();
                                } finally {
                                    insert.close();
                                }
                            }
                        } finally {
                            update.close();
                        }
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
     * Runs one DELETE with a placeholder per id, bound from the list in order. Ids with no stored
     * row are simply unmatched. This callable begins no transaction of its own.
     */
    @Override
    public Object removeMembers(final List<String> memberIds, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder sql = StringUtil.newStringBuilder();
                sql.append("DELETE FROM MemberModel WHERE memberId IN (");
                StringUtil.appendPlaceholders(sql, memberIds.size());
                sql.append(")");
                final SupportSQLiteStatement statement = __db.compileStatement(sql.toString());
                try {
                    // toArray yields the id Strings in list order, and SimpleSQLiteQuery.bind
                    // binds them as text to placeholders 1 to n.
                    SimpleSQLiteQuery.bind(statement, memberIds.toArray());
                    statement.executeUpdateDelete();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
        }, continuation);
    }

    /**
     * Returns an empty list; the DateConverter this class uses is constructed in its own field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
