/*
 * Stores and reads meeting feedback in a Room database: feedback questions, lead feedback results,
 * their yes/no answers, typed free-text feedback, and an answer counter on meetings. Each row type
 * has its own insertion adapter that binds model fields to SQL parameters. Null fields become
 * NULL, Booleans become 1 or 0, and dates become timestamps through one shared DateConverter;
 * questions also have an update adapter keyed by id. Blocking methods open a transaction on the
 * calling thread, Continuation-taking methods run through CoroutinesRoom.execute, and the two Flow
 * methods re-run their query whenever a listed table changes. getFeedbackFlow reads one result
 * row, then fills its answers and custom feedback with two batched queries keyed by resultId.
 */
package app.meeting.db;

import app.sync.SaveFeedbackDatabaseData;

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

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import androidx.collection.ArrayMap;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import app.comment.relation.LeadFeedbackResultWithAnswers;

import app.model.LeadFeedbackAnswerModel;
import app.model.LeadFeedbackCustomFeedbackModel;
import app.model.LeadFeedbackResultModel;
import app.model.MeetingFeedbackQuestionModel;

import ch.velsator.boardroom.sync.api.models.MeetingFeedbackQuestionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import converter.DateConverter;

import kotlin.coroutines.Continuation;

/**
 * Builds every adapter and shared statement once in the constructor over one database and reuses
 * them on each call. Write methods each run a single statement or adapter call inside its own
 * transaction, except the two withTransaction methods that group more work.
 */
public final class FeedbackDaoImpl implements MeetingFeedbackRepository {
    /**
     * Shared by both question adapters and by getAllFeedback, so the created and modified columns
     * are written and read back through the same converter instance.
     */
    private final DateConverter __dateConverter = new DateConverter();
    /**
     * Every adapter, shared statement, ad hoc query and transaction in this class runs against
     * this one database, so they all see the same tables and the same invalidation tracking that
     * drives the Flow methods.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LeadFeedbackAnswerModel> __insertionAdapterOfLeadFeedbackAnswer;
    private final EntityInsertionAdapter<LeadFeedbackCustomFeedbackModel> __insertionAdapterOfLeadFeedbackCustomFeedback;
    private final EntityInsertionAdapter<LeadFeedbackResultModel> __insertionAdapterOfLeadFeedbackResult;
    private final EntityInsertionAdapter<MeetingFeedbackQuestionModel> __insertionAdapterOfMeetingFeedbackQuestionModel;
    /**
     * Updates question rows matched by id. It backs updateMeetingFeedbackQuestionModel, which runs
     * the whole list through it inside one transaction.
     */
    private final EntityDeletionOrUpdateAdapter<MeetingFeedbackQuestionModel> __updateAdapterOfMeetingFeedbackQuestionModel;
    /**
     * Each of these three shared statements is compiled once and handed out through acquire and
     * release. Every method that uses one returns it in a finally block, so a failed update still
     * gives the statement back for the next caller.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestions;
    private final SharedSQLiteStatement __preparedStmtOfDeleteResultsByRoom;
    private final SharedSQLiteStatement __preparedStmtOfUpdateMeetingAnswers;

    /**
     * Writes one question row per model with INSERT OR IGNORE, so a row that clashes with an
     * existing key is skipped and the stored row stays as it was. Used by
     * insertMeetingFeedbackQuestionModel, which asks for the new row ids.
     */
    private class MeetingFeedbackQuestionInsertionAdapter extends EntityInsertionAdapter<MeetingFeedbackQuestionModel> {
        MeetingFeedbackQuestionInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            return "INSERT OR IGNORE INTO `MeetingFeedbackQuestionModel` (`id`,`created`,`modified`,`type`,`imageUrl`,`order`,`copyEn`,`copyDe`,`copyFr`,`copyIt`,`copyPt`,`mandatory`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement supportSQLiteStatement, MeetingFeedbackQuestionModel meetingFeedbackQuestionModel) {
            if (meetingFeedbackQuestionModel.getId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, meetingFeedbackQuestionModel.getId());
            }
            // created and modified are turned into Long timestamps by the shared converter; a null
            // result from the converter is stored as NULL rather than a number.
            Long timestamp = FeedbackDaoImpl.this.__dateConverter.toTimestamp(meetingFeedbackQuestionModel.getCreated());
            if (timestamp == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindLong(2, timestamp);
            }
            Long timestamp2 = FeedbackDaoImpl.this.__dateConverter.toTimestamp(meetingFeedbackQuestionModel.getModified());
            if (timestamp2 == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindLong(3, timestamp2);
            }
            if (meetingFeedbackQuestionModel.getType() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, meetingFeedbackQuestionModel.getType());
            }
            if (meetingFeedbackQuestionModel.getImageUrl() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, meetingFeedbackQuestionModel.getImageUrl());
            }
            if (meetingFeedbackQuestionModel.getOrder() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                // order is a nullable Integer, stored through bindLong; a null order leaves the
                // column NULL, which getAllFeedback's ORDER BY sorts ahead of every numbered row.
                supportSQLiteStatement.bindLong(6, meetingFeedbackQuestionModel.getOrder().intValue());
            }
            if (meetingFeedbackQuestionModel.getCopyEn() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, meetingFeedbackQuestionModel.getCopyEn());
            }
            if (meetingFeedbackQuestionModel.getCopyDe() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, meetingFeedbackQuestionModel.getCopyDe());
            }
            if (meetingFeedbackQuestionModel.getCopyFr() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, meetingFeedbackQuestionModel.getCopyFr());
            }
            if (meetingFeedbackQuestionModel.getCopyIt() == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, meetingFeedbackQuestionModel.getCopyIt());
            }
            if (meetingFeedbackQuestionModel.getCopyPt() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, meetingFeedbackQuestionModel.getCopyPt());
            }
            // SQLite has no boolean type, so true is stored as 1, false as 0, and a null Boolean
            // as NULL; getAllFeedback maps any non-zero value back to true.
            Boolean mandatory = meetingFeedbackQuestionModel.getMandatory();
            Integer mandatoryValue = mandatory == null ? null : Integer.valueOf(mandatory.booleanValue() ? 1 : 0);
            if (mandatoryValue == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindLong(12, mandatoryValue.intValue());
            }
            Boolean active = meetingFeedbackQuestionModel.isActive();
            Integer activeValue = active != null ? Integer.valueOf(active.booleanValue() ? 1 : 0) : null;
            if (activeValue == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindLong(13, activeValue.intValue());
            }
        }
    }

    /**
     * Writes lead feedback result rows with INSERT OR REPLACE, so a row that clashes with an
     * existing key is removed and this one is written in its place. Used by
     * clearFeedbackQuestions.
     */
    private class LeadFeedbackResultInsertionAdapter extends EntityInsertionAdapter<LeadFeedbackResultModel> {
        LeadFeedbackResultInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `LeadFeedbackResultModel` (`resultId`,`meetingId`,`roomId`,`memberId`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement supportSQLiteStatement, LeadFeedbackResultModel leadFeedbackResult) {
            if (leadFeedbackResult.getResultId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, leadFeedbackResult.getResultId());
            }
            if (leadFeedbackResult.getMeetingId() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, leadFeedbackResult.getMeetingId());
            }
            if (leadFeedbackResult.getRoomId() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, leadFeedbackResult.getRoomId());
            }
            if (leadFeedbackResult.getMemberId() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, leadFeedbackResult.getMemberId());
            }
        }
    }

    /**
     * Writes one answer per question and result with INSERT OR REPLACE, so saving an answer again
     * for a clashing key overwrites it instead of failing. Used by insertFeedbackQuestions.
     */
    private class LeadFeedbackAnswerInsertionAdapter extends EntityInsertionAdapter<LeadFeedbackAnswerModel> {
        LeadFeedbackAnswerInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `LeadFeedbackAnswerModel` (`questionId`,`resultId`,`answer`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement supportSQLiteStatement, LeadFeedbackAnswerModel leadFeedbackAnswer) {
            if (leadFeedbackAnswer.getQuestionId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, leadFeedbackAnswer.getQuestionId());
            }
            if (leadFeedbackAnswer.getResultId() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, leadFeedbackAnswer.getResultId());
            }
            // The answer Boolean is stored as 1, 0 or NULL; the relation fetch below turns any
            // non-zero integer back into true, for example a stored 1 reads back as true and 0 as
            // false.
            Boolean answer = leadFeedbackAnswer.getAnswer();
            Integer answerValue = answer == null ? null : Integer.valueOf(answer.booleanValue() ? 1 : 0);
            if (answerValue == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindLong(3, answerValue.intValue());
            }
        }
    }

    /**
     * Writes typed custom feedback entries with INSERT OR REPLACE. Used by
     * updateFeedbackQuestions. The id column goes through nullif, so a model whose id is 0 is
     * written with a NULL id instead of the number 0.
     */
    private class LeadFeedbackCustomFeedbackInsertionAdapter extends EntityInsertionAdapter<LeadFeedbackCustomFeedbackModel> {
        LeadFeedbackCustomFeedbackInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            // nullif(?, 0) returns NULL when the bound value equals 0 and the value itself
            // otherwise. For example, id 0 is written as NULL and id 7 as 7.
            return "INSERT OR REPLACE INTO `LeadFeedbackCustomFeedbackModel` (`resultId`,`type`,`value`,`id`) VALUES (?,?,?,nullif(?, 0))";
        }

        @Override
        protected void bind(SupportSQLiteStatement supportSQLiteStatement, LeadFeedbackCustomFeedbackModel leadFeedbackCustomFeedback) {
            if (leadFeedbackCustomFeedback.getResultId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, leadFeedbackCustomFeedback.getResultId());
            }
            // The type is always written as its enum name and never as NULL. The switch in the
            // converter throws NullPointerException on a null type and IllegalArgumentException on
            // a constant it does not list.
            supportSQLiteStatement.bindString(2, FeedbackDaoImpl.this.__MeetingFeedbackQuestionType_enumToString(leadFeedbackCustomFeedback.getType()));
            if (leadFeedbackCustomFeedback.getValue() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, leadFeedbackCustomFeedback.getValue());
            }
            // getId() is bound directly with bindLong and has no null branch, so every entry
            // carries a number here; 0 is the value turned into NULL by the query.
            supportSQLiteStatement.bindLong(4, leadFeedbackCustomFeedback.getId());
        }
    }

    /**
     * Rewrites every column of the question row whose id equals the model's id, using UPDATE OR
     * ABORT. A constraint clash rolls back only the failing statement and raises an error, which
     * then ends the surrounding transaction in updateMeetingFeedbackQuestionModel without marking
     * it successful.
     */
    private class MeetingFeedbackQuestionUpdateAdapter extends EntityDeletionOrUpdateAdapter<MeetingFeedbackQuestionModel> {
        MeetingFeedbackQuestionUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        protected String createQuery() {
            // The id appears twice: once in SET as the new value and once in WHERE as the key to
            // match. Both are bound from the same getId(), so the key itself never changes through
            // this adapter.
            return "UPDATE OR ABORT `MeetingFeedbackQuestionModel` SET `id` = ?,`created` = ?,`modified` = ?,`type` = ?,`imageUrl` = ?,`order` = ?,`copyEn` = ?,`copyDe` = ?,`copyFr` = ?,`copyIt` = ?,`copyPt` = ?,`mandatory` = ?,`isActive` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SupportSQLiteStatement supportSQLiteStatement, MeetingFeedbackQuestionModel meetingFeedbackQuestionModel) {
            if (meetingFeedbackQuestionModel.getId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, meetingFeedbackQuestionModel.getId());
            }
            Long timestamp = FeedbackDaoImpl.this.__dateConverter.toTimestamp(meetingFeedbackQuestionModel.getCreated());
            if (timestamp == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindLong(2, timestamp);
            }
            Long timestamp2 = FeedbackDaoImpl.this.__dateConverter.toTimestamp(meetingFeedbackQuestionModel.getModified());
            if (timestamp2 == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindLong(3, timestamp2);
            }
            if (meetingFeedbackQuestionModel.getType() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, meetingFeedbackQuestionModel.getType());
            }
            if (meetingFeedbackQuestionModel.getImageUrl() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, meetingFeedbackQuestionModel.getImageUrl());
            }
            if (meetingFeedbackQuestionModel.getOrder() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindLong(6, meetingFeedbackQuestionModel.getOrder().intValue());
            }
            if (meetingFeedbackQuestionModel.getCopyEn() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, meetingFeedbackQuestionModel.getCopyEn());
            }
            if (meetingFeedbackQuestionModel.getCopyDe() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, meetingFeedbackQuestionModel.getCopyDe());
            }
            if (meetingFeedbackQuestionModel.getCopyFr() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, meetingFeedbackQuestionModel.getCopyFr());
            }
            if (meetingFeedbackQuestionModel.getCopyIt() == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, meetingFeedbackQuestionModel.getCopyIt());
            }
            if (meetingFeedbackQuestionModel.getCopyPt() == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, meetingFeedbackQuestionModel.getCopyPt());
            }
            Boolean mandatory = meetingFeedbackQuestionModel.getMandatory();
            Integer mandatoryValue = mandatory == null ? null : Integer.valueOf(mandatory.booleanValue() ? 1 : 0);
            if (mandatoryValue == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindLong(12, mandatoryValue.intValue());
            }
            Boolean active = meetingFeedbackQuestionModel.isActive();
            Integer activeValue = active != null ? Integer.valueOf(active.booleanValue() ? 1 : 0) : null;
            if (activeValue == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindLong(13, activeValue.intValue());
            }
            // Position 14 is the WHERE key. A null id binds NULL, and `id` = NULL is never true in
            // SQL, so such a model updates no row.
            if (meetingFeedbackQuestionModel.getId() == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindString(14, meetingFeedbackQuestionModel.getId());
            }
        }
    }

    /**
     * Resets the unread counter to 0 and sets the total answer count for one meeting row. Used by
     * updateQuestionPosition.
     */
    private class UpdateMeetingAnswersStatement extends SharedSQLiteStatement {
        UpdateMeetingAnswersStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // unreadAnswers is a literal 0 in the SQL, so only totalAnswers and meetingId are
            // bound, at positions 1 and 2.
            return "UPDATE MeetingModel SET unreadAnswers = 0, totalAnswers = ? WHERE meetingId = ?";
        }
    }

    /**
     * Removes every question row with no condition. Used by loadFeedbackState.
     */
    private class DeleteAllQuestionsStatement extends SharedSQLiteStatement {
        DeleteAllQuestionsStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM MeetingFeedbackQuestionModel";
        }
    }

    /**
     * Removes all result rows for one roomId. Used by deleteFeedbackForMeeting; binding NULL
     * matches nothing, because == NULL is never true in SQL.
     */
    private class DeleteResultsByRoomStatement extends SharedSQLiteStatement {
        DeleteResultsByRoomStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM LeadFeedbackResultModel WHERE roomId == ?";
        }
    }

    /**
     * All adapters and shared statements are created here over the same database. Their SQL is
     * compiled lazily by Room on first use, so building the DAO does no database work.
     */
    public FeedbackDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfMeetingFeedbackQuestionModel = new MeetingFeedbackQuestionInsertionAdapter(database);
        this.__insertionAdapterOfLeadFeedbackResult = new LeadFeedbackResultInsertionAdapter(database);
        this.__insertionAdapterOfLeadFeedbackAnswer = new LeadFeedbackAnswerInsertionAdapter(database);
        this.__insertionAdapterOfLeadFeedbackCustomFeedback = new LeadFeedbackCustomFeedbackInsertionAdapter(database);
        this.__updateAdapterOfMeetingFeedbackQuestionModel = new MeetingFeedbackQuestionUpdateAdapter(database);
        this.__preparedStmtOfDeleteAllQuestions = new DeleteAllQuestionsStatement(database);
        this.__preparedStmtOfDeleteResultsByRoom = new DeleteResultsByRoomStatement(database);
        this.__preparedStmtOfUpdateMeetingAnswers = new UpdateMeetingAnswersStatement(database);
    }

    /**
     * Fills each list in the map with the answer rows whose resultId equals that list's key. Keys
     * with no answers keep an empty list, and answers whose resultId is not a key are skipped. The
     * caller must pre-create one list per key; the method only appends.
     */
    private void __fetchRelationshipLeadFeedbackAnswerModelAscomAppModelLeadFeedbackAnswer(ArrayMap<String, ArrayList<LeadFeedbackAnswerModel>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // SQLite limits how many ? parameters one statement may hold, 999 by default. Larger maps
        // are split by RelationUtil into smaller maps, each fed back into this method, so every
        // chunk stays under the limit while the same lists are filled.
        if (map.size() > 999) {
            // Too many keys for one query: fetch in chunks
            RelationUtil.recursiveFetchArrayMap(map, true, chunk -> {
                __fetchRelationshipLeadFeedbackAnswerModelAscomAppModelLeadFeedbackAnswer(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT `questionId`,`resultId`,`answer` FROM `LeadFeedbackAnswerModel` WHERE `resultId` IN (");
        int size = keySet.size();
        // One placeholder per key, for example three keys give IN (?,?,?); the keys are then bound
        // in the map's iteration order at positions 1, 2 and 3.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int argIndex = 1;
        for (String key : keySet) {
            if (key == null) {
                roomQuery.bindNull(argIndex);
            } else {
                roomQuery.bindString(argIndex, key);
            }
            argIndex++;
        }
        // The relation query is run without cancellation support and without copying, because it
        // is issued from inside the caller's query work.
        Cursor query = DBUtil.query(this.__db, roomQuery, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "resultId");
            // If the result has no resultId column, no row can be matched to a key, so the method
            // stops and leaves every list empty.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String resultId;
                if (!query.isNull(columnIndex)) {
                    resultId = query.getString(columnIndex);
                } else {
                    resultId = null;
                }
                if (resultId != null) {
                    ArrayList<LeadFeedbackAnswerModel> arrayList = map.get(resultId);
                    if (arrayList != null) {
                        // The values are read by fixed positions 0, 1 and 2 because the SELECT
                        // above lists questionId, resultId and answer in that order. Reordering
                        // the SELECT would require changing these indexes too.
                        String questionId = query.isNull(0) ? null : query.getString(0);
                        String answerResultId = query.isNull(1) ? null : query.getString(1);
                        Integer answerValue = query.isNull(2) ? null : Integer.valueOf(query.getInt(2));
                        arrayList.add(new LeadFeedbackAnswerModel(questionId, answerResultId, answerValue == null ? null : Boolean.valueOf(answerValue.intValue() != 0)));
                    }
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Same batching and matching as the answer fetch, but for custom feedback rows: each row is
     * appended to the list whose key equals its resultId, and unmatched rows are ignored.
     */
    private void __fetchRelationshipLeadFeedbackCustomFeedbackModelAscomAppModelLeadFeedbackCustomFeedback(ArrayMap<String, ArrayList<LeadFeedbackCustomFeedbackModel>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // Too many keys for one query: fetch in chunks
            RelationUtil.recursiveFetchArrayMap(map, true, chunk -> {
                __fetchRelationshipLeadFeedbackCustomFeedbackModelAscomAppModelLeadFeedbackCustomFeedback(chunk);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT `resultId`,`type`,`value`,`id` FROM `LeadFeedbackCustomFeedbackModel` WHERE `resultId` IN (");
        int size = keySet.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int argIndex = 1;
        for (String key : keySet) {
            if (key == null) {
                roomQuery.bindNull(argIndex);
            } else {
                roomQuery.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor query = DBUtil.query(this.__db, roomQuery, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(query, "resultId");
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                String resultId;
                if (!query.isNull(columnIndex)) {
                    resultId = query.getString(columnIndex);
                } else {
                    resultId = null;
                }
                if (resultId != null) {
                    ArrayList<LeadFeedbackCustomFeedbackModel> arrayList = map.get(resultId);
                    if (arrayList != null) {
                        String feedbackResultId = query.isNull(0) ? null : query.getString(0);
                        // Position 1 is the type column, read as a string and mapped back to the
                        // enum. A NULL or unlisted value makes the converter throw, which aborts
                        // the whole flow query rather than skipping the row.
                        MeetingFeedbackQuestionType type = __MeetingFeedbackQuestionType_stringToEnum(query.getString(1));
                        String value = query.isNull(2) ? null : query.getString(2);
                        // The id is read as a primitive long, so a NULL id in the table comes back
                        // as 0 here.
                        long id = query.getLong(3);
                        arrayList.add(new LeadFeedbackCustomFeedbackModel(feedbackResultId, type, value, id));
                    }
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Maps each listed constant to its exact name, and these names are what the custom feedback
     * table stores. A constant missing from this switch reaches the default branch and throws
     * IllegalArgumentException instead of being written.
     */
    private String __MeetingFeedbackQuestionType_enumToString(MeetingFeedbackQuestionType meetingFeedbackQuestionType) {
        switch (meetingFeedbackQuestionType) {
            case COMPLIMENT:
                return "COMPLIMENT";
            case WISH:
                return "WISH";
            case GENERAL:
                return "GENERAL";
            case UNKNOWN:
                return "UNKNOWN";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + meetingFeedbackQuestionType);
        }
    }

    /**
     * Reverse of the mapping above, with exact, case-sensitive matching. For example "WISH"
     * returns WISH, while "wish" or any unlisted string throws IllegalArgumentException, and a
     * null string makes the switch throw NullPointerException.
     */
    private MeetingFeedbackQuestionType __MeetingFeedbackQuestionType_stringToEnum(String str) {
        switch (str) {
            case "COMPLIMENT":
                return MeetingFeedbackQuestionType.COMPLIMENT;
            case "WISH":
                return MeetingFeedbackQuestionType.WISH;
            case "UNKNOWN":
                return MeetingFeedbackQuestionType.UNKNOWN;
            case "GENERAL":
                return MeetingFeedbackQuestionType.GENERAL;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Returns an empty list, since this DAO creates its own DateConverter instead of needing one
     * supplied.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void updateMeetingFeedbackQuestionModel(final List<MeetingFeedbackQuestionModel> list) {
        // Room throws here if a coroutine transaction is already open and this blocking call comes
        // from a thread that does not own it, instead of letting the call block against that
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the update once per model in list order. Because every update is
            // inside one transaction, an abort on any model discards the updates already made for
            // earlier ones.
            this.__updateAdapterOfMeetingFeedbackQuestionModel.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Flow<LeadFeedbackResultWithAnswers> getFeedbackFlow(String str, String str2) {
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM LeadFeedbackResultModel WHERE meetingId = ? AND roomId = ? LIMIT 1", 2);
        if (str == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, str);
        }
        if (str2 == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, str2);
        }
        final Callable<LeadFeedbackResultWithAnswers> callable = new Callable<LeadFeedbackResultWithAnswers>() {
            // The same prepared query is reused on every re-run of the flow, so it cannot be
            // released after one call. It is released only when the callable itself is collected.
            @Override
            protected void finalize() {
                roomQuery.release();
            }

            @Override
            public LeadFeedbackResultWithAnswers call() {
                LeadFeedbackResultWithAnswers result = null;
                // This query is run with copying allowed, unlike the relation fetches it triggers.
                Cursor query = DBUtil.query(FeedbackDaoImpl.this.__db, roomQuery, true, null);
                try {
                    int indexOfResultId = CursorUtil.getColumnIndexOrThrow(query, "resultId");
                    int indexOfMeetingId = CursorUtil.getColumnIndexOrThrow(query, "meetingId");
                    int indexOfRoomId = CursorUtil.getColumnIndexOrThrow(query, "roomId");
                    int indexOfMemberId = CursorUtil.getColumnIndexOrThrow(query, "memberId");
                    // One map per relation, both keyed by the same resultId. The first pass over
                    // the cursor only collects keys with empty lists, so the relation fetches can
                    // fill them in two batched queries instead of one query per row.
                    ArrayMap<String, ArrayList<LeadFeedbackAnswerModel>> answers = new ArrayMap<>();
                    ArrayMap<String, ArrayList<LeadFeedbackCustomFeedbackModel>> customFeedback = new ArrayMap<>();
                    while (query.moveToNext()) {
                        String answersKey = query.isNull(indexOfResultId) ? null : query.getString(indexOfResultId);
                        // With LIMIT 1 the maps hold at most one key, so the 999-key split in the
                        // fetch methods is never reached from here. A NULL resultId adds no key,
                        // so no lookup is made for it.
                        if (answersKey != null && !answers.containsKey(answersKey)) {
                            answers.put(answersKey, new ArrayList<>());
                        }
                        String customFeedbackKey = query.isNull(indexOfResultId) ? null : query.getString(indexOfResultId);
                        if (customFeedbackKey != null && !customFeedback.containsKey(customFeedbackKey)) {
                            customFeedback.put(customFeedbackKey, new ArrayList<>());
                        }
                    }
                    // Rewinds the cursor after the key-collecting pass. The result row is then
                    // read again with moveToFirst.
                    query.moveToPosition(-1);
                    __fetchRelationshipLeadFeedbackAnswerModelAscomAppModelLeadFeedbackAnswer(answers);
                    __fetchRelationshipLeadFeedbackCustomFeedbackModelAscomAppModelLeadFeedbackCustomFeedback(customFeedback);
                    // If the query found no row, result stays null and the flow emits null for
                    // this run.
                    if (query.moveToFirst()) {
                        String resultId = query.isNull(indexOfResultId) ? null : query.getString(indexOfResultId);
                        String meetingId = query.isNull(indexOfMeetingId) ? null : query.getString(indexOfMeetingId);
                        String roomId = query.isNull(indexOfRoomId) ? null : query.getString(indexOfRoomId);
                        String memberId = query.isNull(indexOfMemberId) ? null : query.getString(indexOfMemberId);
                        LeadFeedbackResultModel leadFeedbackResult = new LeadFeedbackResultModel(resultId, meetingId, roomId, memberId);
                        String answersKey = query.isNull(indexOfResultId) ? null : query.getString(indexOfResultId);
                        // A row whose resultId is NULL gets fresh empty lists. Otherwise the list
                        // comes from the map filled above, which holds an entry for every non-null
                        // key even when no related rows were found.
                        ArrayList<LeadFeedbackAnswerModel> answerList = answersKey != null ? answers.get(answersKey) : new ArrayList<>();
                        String customFeedbackKey = query.isNull(indexOfResultId) ? null : query.getString(indexOfResultId);
                        ArrayList<LeadFeedbackCustomFeedbackModel> customFeedbackList = customFeedbackKey != null ? customFeedback.get(customFeedbackKey) : new ArrayList<>();
                        result = new LeadFeedbackResultWithAnswers(leadFeedbackResult, answerList, customFeedbackList);
                    }
                } finally {
                    query.close();
                }
                return result;
            }
        };
        // The flow re-runs the callable whenever any of the three listed tables changes. For
        // example, a new answer row causes a fresh emission with the updated answer list attached.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"LeadFeedbackAnswerModel", "LeadFeedbackCustomFeedbackModel", "LeadFeedbackResultModel"}, callable);
    }

    /**
     * Writes the given result rows with INSERT OR REPLACE in one blocking transaction, so either
     * all rows are written or, if one fails, none are.
     */
    @Override
    public void clearFeedbackQuestions(final List<LeadFeedbackResultModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLeadFeedbackResult.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object updateQuestionPosition(final String str, final int totalAnswers, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The parameters are bound before the transaction opens. The outer finally
                // releases the shared statement even when the update or the transaction throws.
                SupportSQLiteStatement acquire = FeedbackDaoImpl.this.__preparedStmtOfUpdateMeetingAnswers.acquire();
                acquire.bindLong(1, totalAnswers);
                String str2 = str;
                if (str2 == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, str2);
                }
                try {
                    FeedbackDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FeedbackDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    FeedbackDaoImpl.this.__preparedStmtOfUpdateMeetingAnswers.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<MeetingFeedbackQuestionModel>> getAllFeedback() {
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM MeetingFeedbackQuestionModel ORDER BY `order`", 0);
        final Callable<List<MeetingFeedbackQuestionModel>> callable = new Callable<List<MeetingFeedbackQuestionModel>>() {
            @Override
            protected void finalize() {
                roomQuery.release();
            }

            @Override
            public List<MeetingFeedbackQuestionModel> call() {
                // Unlike getFeedbackFlow, this query is run without copying.
                Cursor query = DBUtil.query(FeedbackDaoImpl.this.__db, roomQuery, false, null);
                try {
                    // getColumnIndexOrThrow fails fast if any expected column is missing from the
                    // table, instead of reading values from a wrong position.
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int indexOfCreated = CursorUtil.getColumnIndexOrThrow(query, "created");
                    int indexOfModified = CursorUtil.getColumnIndexOrThrow(query, "modified");
                    int indexOfType = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int indexOfImageUrl = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int indexOfOrder = CursorUtil.getColumnIndexOrThrow(query, "order");
                    int indexOfCopyEn = CursorUtil.getColumnIndexOrThrow(query, "copyEn");
                    int indexOfCopyDe = CursorUtil.getColumnIndexOrThrow(query, "copyDe");
                    int indexOfCopyFr = CursorUtil.getColumnIndexOrThrow(query, "copyFr");
                    int indexOfCopyIt = CursorUtil.getColumnIndexOrThrow(query, "copyIt");
                    int indexOfCopyPt = CursorUtil.getColumnIndexOrThrow(query, "copyPt");
                    int indexOfMandatory = CursorUtil.getColumnIndexOrThrow(query, "mandatory");
                    int indexOfIsActive = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                    // The list is presized to the cursor's row count, so adding rows does not grow
                    // it again.
                    ArrayList<MeetingFeedbackQuestionModel> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        String id = query.isNull(indexOfId) ? null : query.getString(indexOfId);
                        Long createdValue = query.isNull(indexOfCreated) ? null : Long.valueOf(query.getLong(indexOfCreated));
                        Date date = FeedbackDaoImpl.this.__dateConverter.toDate(createdValue);
                        Long modifiedValue = query.isNull(indexOfModified) ? null : Long.valueOf(query.getLong(indexOfModified));
                        Date date2 = FeedbackDaoImpl.this.__dateConverter.toDate(modifiedValue);
                        String type = query.isNull(indexOfType) ? null : query.getString(indexOfType);
                        String imageUrl = query.isNull(indexOfImageUrl) ? null : query.getString(indexOfImageUrl);
                        Integer order = query.isNull(indexOfOrder) ? null : Integer.valueOf(query.getInt(indexOfOrder));
                        String copyEn = query.isNull(indexOfCopyEn) ? null : query.getString(indexOfCopyEn);
                        String copyDe = query.isNull(indexOfCopyDe) ? null : query.getString(indexOfCopyDe);
                        String copyFr = query.isNull(indexOfCopyFr) ? null : query.getString(indexOfCopyFr);
                        String copyIt = query.isNull(indexOfCopyIt) ? null : query.getString(indexOfCopyIt);
                        String copyPt = query.isNull(indexOfCopyPt) ? null : query.getString(indexOfCopyPt);
                        Integer mandatoryValue = query.isNull(indexOfMandatory) ? null : Integer.valueOf(query.getInt(indexOfMandatory));
                        // Stored 1 and 0 become true and false, any other non-zero value also
                        // becomes true, and NULL stays null; isActive is mapped the same way when
                        // the model is built.
                        Boolean bool = mandatoryValue == null ? null : Boolean.valueOf(mandatoryValue.intValue() != 0);
                        Integer activeValue = query.isNull(indexOfIsActive) ? null : Integer.valueOf(query.getInt(indexOfIsActive));
                        arrayList.add(new MeetingFeedbackQuestionModel(id, date, date2, type, imageUrl, order, copyEn, copyDe, copyFr, copyIt, copyPt, bool, activeValue == null ? null : Boolean.valueOf(activeValue.intValue() != 0)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        };
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"MeetingFeedbackQuestionModel"}, callable);
    }

    @Override
    public Object insertFeedbackQuestions(final List<LeadFeedbackAnswerModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FeedbackDaoImpl.this.__db.beginTransaction();
                try {
                    FeedbackDaoImpl.this.__insertionAdapterOfLeadFeedbackAnswer.insert(list);
                    FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeedbackDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<Long> insertMeetingFeedbackQuestionModel(final List<MeetingFeedbackQuestionModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfMeetingFeedbackQuestionModel.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object saveFeedback(final SaveFeedbackDatabaseData saveFeedbackDatabaseData, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> MeetingFeedbackRepository.DefaultImpls.saveFeedback(this, saveFeedbackDatabaseData, transactionContinuation),
                continuation);
    }

    @Override
    public Object insertFeedbackOptions(final List<String> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM MeetingFeedbackQuestionModel WHERE id IN (");
                StringUtil.appendPlaceholders(newStringBuilder, list.size());
                newStringBuilder.append(")");
                // The statement text depends on the list size, so it is compiled on each call
                // instead of being held as a shared statement. The ids are bound at positions 1 to
                // list.size() in list order.
                SupportSQLiteStatement compileStatement = FeedbackDaoImpl.this.__db.compileStatement(newStringBuilder.toString());
                int argIndex = 1;
                for (String str : list) {
                    if (str == null) {
                        compileStatement.bindNull(argIndex);
                    } else {
                        compileStatement.bindString(argIndex, str);
                    }
                    argIndex++;
                }
                FeedbackDaoImpl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeedbackDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFeedbackAnswers(final List<String> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM MeetingFeedbackQuestionModel WHERE id NOT IN (");
                StringUtil.appendPlaceholders(newStringBuilder, list.size());
                newStringBuilder.append(")");
                SupportSQLiteStatement compileStatement = FeedbackDaoImpl.this.__db.compileStatement(newStringBuilder.toString());
                int argIndex = 1;
                // If any bound id is null, NOT IN yields NULL instead of true for every id that is
                // not in the list, so such a call deletes no rows.
                for (String str : list) {
                    if (str == null) {
                        compileStatement.bindNull(argIndex);
                    } else {
                        compileStatement.bindString(argIndex, str);
                    }
                    argIndex++;
                }
                FeedbackDaoImpl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeedbackDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateFeedbackOptions(final List<String> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM LeadFeedbackResultModel WHERE resultId IN (");
                StringUtil.appendPlaceholders(newStringBuilder, list.size());
                newStringBuilder.append(")");
                SupportSQLiteStatement compileStatement = FeedbackDaoImpl.this.__db.compileStatement(newStringBuilder.toString());
                int argIndex = 1;
                for (String str : list) {
                    if (str == null) {
                        compileStatement.bindNull(argIndex);
                    } else {
                        compileStatement.bindString(argIndex, str);
                    }
                    argIndex++;
                }
                FeedbackDaoImpl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeedbackDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateFeedbackQuestions(final List<LeadFeedbackCustomFeedbackModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FeedbackDaoImpl.this.__db.beginTransaction();
                try {
                    FeedbackDaoImpl.this.__insertionAdapterOfLeadFeedbackCustomFeedback.insert(list);
                    FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeedbackDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveFeedbackQuestionsWithSync(List<MeetingFeedbackQuestionModel> list, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> MeetingFeedbackRepository.DefaultImpls.saveFeedbackQuestionsWithSync(this, list, transactionContinuation),
                continuation);
    }

    @Override
    public Object deleteFeedbackForMeeting(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = FeedbackDaoImpl.this.__preparedStmtOfDeleteResultsByRoom.acquire();
                String str2 = str;
                if (str2 == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str2);
                }
                try {
                    FeedbackDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FeedbackDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    FeedbackDaoImpl.this.__preparedStmtOfDeleteResultsByRoom.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object saveFeedbackAnswers(final List<String> list, final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM LeadFeedbackResultModel WHERE (resultId NOT IN (");
                // The list size fixes where the room parameter goes. It is bound after all list
                // entries, at size + 1, so with an empty list it sits at position 1 and every
                // result in the room is deleted.
                int size = list.size();
                StringUtil.appendPlaceholders(newStringBuilder, size);
                newStringBuilder.append(")");
                newStringBuilder.append(" AND roomId = ");
                newStringBuilder.append("?");
                newStringBuilder.append(")");
                SupportSQLiteStatement compileStatement = FeedbackDaoImpl.this.__db.compileStatement(newStringBuilder.toString());
                int argIndex = 1;
                for (String str2 : list) {
                    if (str2 == null) {
                        compileStatement.bindNull(argIndex);
                    } else {
                        compileStatement.bindString(argIndex, str2);
                    }
                    argIndex++;
                }
                int roomIdIndex = size + 1;
                String str3 = str;
                // A null room binds NULL, and roomId = NULL is never true, so the call deletes
                // nothing. A null entry in the list has the same effect through NOT IN.
                if (str3 == null) {
                    compileStatement.bindNull(roomIdIndex);
                } else {
                    compileStatement.bindString(roomIdIndex, str3);
                }
                FeedbackDaoImpl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FeedbackDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object loadFeedbackState(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction opens and released in the outer
                // finally, so it is handed back even if the delete or the transaction end throws.
                SupportSQLiteStatement acquire = FeedbackDaoImpl.this.__preparedStmtOfDeleteAllQuestions.acquire();
                try {
                    FeedbackDaoImpl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FeedbackDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FeedbackDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    FeedbackDaoImpl.this.__preparedStmtOfDeleteAllQuestions.release(acquire);
                }
            }
        }, continuation);
    }
}
