/*
 * Maps sync API JSON into database models and writes them through the DAOs of a MainDatabase,
 * which is awaited on each public call. Public methods take untyped lists and keep only the
 * element types they expect via filterIsInstance, then route them to private save helpers.
 * saveEndpoints fans an EndpointsJson out to one helper per endpoint that is present.
 * saveRoomDetails calls the same helpers with empty delete lists and prunes per-room tables by the
 * ids it keeps.
 */
package app.sync

import app.mapping.attachedTaskFromJson
import app.mapping.decisionFromJson
import app.mapping.listCommitteeRuns
import app.mapping.listMeetingDocuments
import app.mapping.listTopicEntries
import app.mapping.taskFromJson
import app.mapping.toCommentUpdate
import app.mapping.toFeedbackResults
import app.mapping.toModel
import app.model.CorporateDocumentModel
import app.model.GroupModel
import app.model.Label
import app.model.MeetingDocumentModel
import app.model.MeetingModel
import app.model.MemberModel
import app.model.PrivateDocumentModel
import app.model.RoomModel
import app.model.UserModel
import app.planner.RoomSyncApi
import ch.velsator.boardroom.repository.room.MainDatabase
import ch.velsator.boardroom.sync.api.models.AttachedTaskJson
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import ch.velsator.boardroom.sync.api.models.CorporateDocumentJson
import ch.velsator.boardroom.sync.api.models.DecisionJson
import ch.velsator.boardroom.sync.api.models.ElnoLorResponse
import ch.velsator.boardroom.sync.api.models.EndpointsJson
import ch.velsator.boardroom.sync.api.models.FeedbackAnswerResponseJson
import ch.velsator.boardroom.sync.api.models.FeedbackQuestionJson
import ch.velsator.boardroom.sync.api.models.GroupJson
import ch.velsator.boardroom.sync.api.models.LabelJson
import ch.velsator.boardroom.sync.api.models.MeetingJson
import ch.velsator.boardroom.sync.api.models.MemberJson
import ch.velsator.boardroom.sync.api.models.NoteJson
import ch.velsator.boardroom.sync.api.models.PrivateDocumentJson
import ch.velsator.boardroom.sync.api.models.RoomJson
import ch.velsator.boardroom.sync.api.models.TaskJson
import kotlinx.coroutines.Deferred
import sync3.RoomSyncState

/**
 * Writes what the smart sync downloaded into the database: the room list, the changes of the
 * endpoints (new and changed objects stored, deleted and forbidden ids removed) and the per-room
 * lists of a full sync. Each DAO call runs its own transaction.
 */
class SyncPayloadWriter(private val db: Deferred<MainDatabase>) : RoomSyncApi {

    /** RoomJson items: the room list (rooms missing from it are removed); room ids: only the removal. */
    override suspend fun saveRooms(docs: List<*>) {
        val rooms = docs.filterIsInstance<RoomJson>()
        // The element types decide the branch. Only when every element is a RoomJson does the list
        // go to RoomSaver; an empty list also passes this test (0 == 0) and reaches RoomSaver with
        // no rooms.
        if (rooms.size == docs.size) {
            RoomSaver(rooms)(db.await())
        } else {
            // deleteAll gets only the String elements, so a list mixing RoomJson and ids deletes
            // those ids and stores none of the rooms.
            db.await().itemDao().deleteAll(docs.filterIsInstance<String>())
        }
    }

    /** The lists of one room, as a full sync gives them: stored whole, the room's stale tasks, decisions, attached tasks and notes removed. */
    override suspend fun saveRoomDetails(
        room: RoomJson,
        members: List<*>,
        settings: List<*>,
        files: List<*>,
        comments: List<*>,
        attachments: List<*>,
        sections: List<*>,
        files2: List<*>,
        sections2: List<*>,
        files3: List<*>,
        flags: List<*>,
        files4: List<*>,
        sections3: List<*>,
        orders: List<*>
    ) {
        // Awaited once here and shared by every helper call below.
        val database = db.await()
        database.itemDao().upsert(RoomModel(room))
        // Each list is picked by the JSON type it carries rather than by its parameter name:
        // groups come from files, meetings from members, members from settings. Elements of any
        // other type are dropped, so a list of the wrong type stores nothing.
        saveGroups(database, files.filterIsInstance<GroupJson>(), emptyList())
        saveMeetings(database, members.filterIsInstance<MeetingJson>(), emptyList())
        saveMembers(database, settings.filterIsInstance<MemberJson>(), emptyList())
        saveCommentThreads(database, comments.filterIsInstance<CommentThreadsJson>(), emptyList())
        // Labels first: a document's label links are stored only for labels that are already there.
        saveLabels(database, files2.filterIsInstance<LabelJson>(), emptyList(), Label.LabelMode.Corporate)
        saveLabels(database, sections2.filterIsInstance<LabelJson>(), emptyList(), Label.LabelMode.Private)
        saveCorporateDocuments(database, attachments.filterIsInstance<CorporateDocumentJson>(), emptyList())
        savePrivateDocuments(database, sections.filterIsInstance<PrivateDocumentJson>(), emptyList())
        // Answers are tied to room.id here, whereas saveElnoLor passes a null room id.
        saveFeedbackAnswers(database, files3.filterIsInstance<FeedbackAnswerResponseJson>(), room.id)
        val notes = flags.filterIsInstance<NoteJson>()
        // The delete call gets the ids being kept plus room.id and runs before insertAll. Tasks,
        // decisions and attached tasks below follow the same order.
        database.fileDao().deleteExcept(notes.map { it.id }, room.id)
        database.fileDao().insertAll(notes.map { it.toModel() })
        val tasks = files4.filterIsInstance<TaskJson>()
        // Tasks follow the same pattern: kept ids with room.id first, then the models built by
        // taskFromJson.
        database.tagDao().loadUsersById(tasks.map { it.id }, room.id)
        database.tagDao().insertUserList(tasks.map { it.taskFromJson() })
        val decisions = sections3.filterIsInstance<DecisionJson>()
        database.tagDao().updateUserTags(decisions.map { it.id }, room.id)
        database.tagDao().upsertUsers(decisions.map { it.decisionFromJson() })
        val attachedTasks = orders.filterIsInstance<AttachedTaskJson>()
        // Attached tasks are identified by attachedTaskId, not id, in the room-scoped call.
        database.tagDao().replaceUserIds(attachedTasks.map { it.attachedTaskId }, room.id)
        database.tagDao().saveUsers(attachedTasks.map { it.attachedTaskFromJson() })
    }

    /** Library documents: corporate and private ones are stored. */
    override suspend fun saveFiles(files: List<*>) {
        // Both helpers get an empty delete list, so this only adds or updates documents; a list
        // holding both types stores both.
        val database = db.await()
        saveCorporateDocuments(database, files.filterIsInstance<CorporateDocumentJson>(), emptyList())
        savePrivateDocuments(database, files.filterIsInstance<PrivateDocumentJson>(), emptyList())
    }

    /** The feedback questions of a full sync: stored whole, the others removed. */
    override suspend fun saveMembers(members: List<*>) {
        // Only FeedbackQuestionJson elements reach the saver; anything else in the list is
        // ignored.
        FeedbackQuestionSaver(members.filterIsInstance<FeedbackQuestionJson>())(db.await())
    }

    /** The changes of the global endpoints. */
    override suspend fun saveElnoLor(body: ElnoLorResponse) {
        // A response without endpoints writes nothing.
        body.endpoints?.let { saveEndpoints(db.await(), it, null) }
    }

    /** One room and the changes of its endpoints. */
    override suspend fun saveRoomWithFeatures(documents: RoomJson, sync: RoomSyncState) {
        val database = db.await()
        database.itemDao().upsert(RoomModel(documents))
        // The room is upserted even when the sync state has no endpoints. Its id is passed on, so
        // feedback answers are stored under this room.
        sync.elnoLorResponse?.endpoints?.let { saveEndpoints(database, it, documents.id) }
    }

    private suspend fun saveEndpoints(database: MainDatabase, endpoints: EndpointsJson, roomId: String?) {
        // Each endpoint is optional. A missing one leaves its tables untouched; a present one
        // applies both its new-and-changed objects and its deleted-and-forbidden ids.
        endpoints.groups?.let { saveGroups(database, it.newAndChangedObjects, it.deletedAndForbiddenObjectIds) }
        endpoints.events?.let { saveMeetings(database, it.newAndChangedObjects, it.deletedAndForbiddenObjectIds) }
        endpoints.members?.let { saveMembers(database, it.newAndChangedObjects, it.deletedAndForbiddenObjectIds) }
        endpoints.commentThreads?.let { saveCommentThreads(database, it.newAndChangedObjects, it.deletedAndForbiddenObjectIds) }
        // Labels are saved before documents here too, keeping the order saveRoomDetails relies on.
        // Corporate and private labels differ only in the LabelMode stamped on each Label.
        endpoints.labels?.let { saveLabels(database, it.newAndChangedObjects, it.deletedAndForbiddenObjectIds, Label.LabelMode.Corporate) }
        endpoints.privateLabels?.let { saveLabels(database, it.newAndChangedObjects, it.deletedAndForbiddenObjectIds, Label.LabelMode.Private) }
        endpoints.documents?.let { saveCorporateDocuments(database, it.newAndChangedObjects, it.deletedAndForbiddenObjectIds) }
        endpoints.privateDocuments?.let { savePrivateDocuments(database, it.newAndChangedObjects, it.deletedAndForbiddenObjectIds) }
        endpoints.meetingDocuments?.let { data ->
            // A changed document keeps the meeting and agenda item it is stored under; new ones come with their meeting.
            val stored = data.newAndChangedObjects.map { it.id }.chunked(999).flatMap { database.folderDao().getDocumentsByIds(it) }.toSet()
            database.documentDao().replaceAll(data.newAndChangedObjects.filter { it.id in stored }.map {
                // One preview query per kept document supplies the meeting id and agenda item id
                // carried into the rebuilt model.
                val key = database.folderDao().getDocumentPreview(it.id)
                MeetingDocumentModel(it, key.meetingId, key.agendaItemId)
            })
            // Deletes run one id at a time, unlike the chunked deletes used for meetings and
            // members.
            data.deletedAndForbiddenObjectIds.forEach { database.folderDao().removeDocument(it) }
        }
        endpoints.notes?.let {
            // Notes, tasks, decisions and attached tasks from endpoints are written and deleted by
            // id lists only, with no room id, unlike the room-scoped calls in saveRoomDetails.
            database.fileDao().insertAll(it.newAndChangedObjects.map { note -> note.toModel() })
            database.fileDao().deleteByIds(it.deletedAndForbiddenObjectIds)
        }
        endpoints.tasks?.let {
            database.tagDao().insertUserList(it.newAndChangedObjects.map { task -> task.taskFromJson() })
            database.tagDao().deleteUsersBatch(it.deletedAndForbiddenObjectIds)
        }
        endpoints.decisions?.let {
            database.tagDao().upsertUsers(it.newAndChangedObjects.map { decision -> decision.decisionFromJson() })
            database.tagDao().deleteUsers(it.deletedAndForbiddenObjectIds)
        }
        endpoints.attachedTasks?.let {
            database.tagDao().saveUsers(it.newAndChangedObjects.map { task -> task.attachedTaskFromJson() })
            database.tagDao().clearUsersList(it.deletedAndForbiddenObjectIds)
        }
        // This saver takes the deleted ids first and the new objects second, the reverse of the
        // other calls here.
        endpoints.feedbackQuestions?.let { FeedbackBatchSaver(it.deletedAndForbiddenObjectIds, it.newAndChangedObjects)(database) }
        // roomId is null for the global endpoints, which selects the toFeedbackResults overload
        // without a room.
        endpoints.feedbackAnswers?.let { saveFeedbackAnswers(database, it.newAndChangedObjects, roomId) }
    }

    private suspend fun saveGroups(database: MainDatabase, groups: List<GroupJson>, deletedIds: List<String>) {
        // Groups are saved first; the delete list then goes to the DAO whole, without chunking.
        database.participantDao().saveGroups(groups.map { GroupModel(it) })
        database.participantDao().removeGroups(deletedIds)
    }

    /** The meetings with their attendee groups, agenda items (with committee runs) and documents. */
    private suspend fun saveMeetings(database: MainDatabase, meetings: List<MeetingJson>, deletedIds: List<String>) {
        // The meeting rows are written first. A null attendee list becomes an empty one, so each
        // per-meeting replace call always receives a list.
        database.settingDao().insertChunked(meetings.map { MeetingModel(it) })
        meetings.forEach { database.participantDao().replaceMeetingGroups(it.id, it.attendeesGroups.orEmpty()) }
        meetings.forEach { database.participantDao().replaceMeetingMembers(it.id, it.allAttendees.orEmpty()) }
        // Agenda items and committee runs are derived from the same meetings. The committee-run
        // replace is keyed by the agenda item ids just synced.
        val agendaItems = meetings.listTopicEntries()
        database.attachmentDao().syncItems(agendaItems)
        database.settingDao().replaceCommitteeRuns(agendaItems.map { it.agendaItemId }, meetings.listCommitteeRuns())
        database.documentDao().replaceAll(meetings.listMeetingDocuments())
        // Meeting deletes run last, at most 999 ids per call.
        deletedIds.chunked(999).forEach { database.settingDao().deleteBatch(it) }
    }

    private suspend fun saveMembers(database: MainDatabase, members: List<MemberJson>, deletedIds: List<String>) {
        // Each member's user is stored as a UserModel before the MemberModel itself; the deletes
        // only go through voteDao.
        database.cacheDao().syncUsers(members.map { UserModel(it.user) })
        database.voteDao().saveMembers(members.map { MemberModel(it) })
        deletedIds.chunked(999).forEach { database.voteDao().removeMembers(it) }
    }

    private suspend fun saveCommentThreads(database: MainDatabase, threads: List<CommentThreadsJson>, deletedIds: List<String>) {
        // toCommentUpdate combines new threads and deleted ids into one update, written in a
        // single DAO call.
        database.boardDao().syncCommentThreads(threads.toCommentUpdate(deletedIds))
    }

    /** Corporate documents with their labels and groups. */
    private suspend fun saveCorporateDocuments(database: MainDatabase, documents: List<CorporateDocumentJson>, deletedIds: List<String>) {
        database.folderDao().saveCorporateDocuments(documents.map { CorporateDocumentModel(it) })
        // Links are rewritten one document at a time, after the documents themselves are saved;
        // null labels or groups become empty lists.
        documents.forEach {
            database.folderDao().syncDocumentMetadata(it.id, it.roomId, it.labels.orEmpty())
            database.participantDao().replaceDocumentGroups(it.id, it.groups.orEmpty())
        }
        // Corporate deletes run at most 999 ids per call.
        deletedIds.chunked(999).forEach { database.folderDao().deleteDocumentsById(it) }
    }

    /** Private documents with their labels. */
    private suspend fun savePrivateDocuments(database: MainDatabase, documents: List<PrivateDocumentJson>, deletedIds: List<String>) {
        database.folderDao().savePrivDocuments(documents.map { PrivateDocumentModel(it) })
        // Private document labels go through resolutionDao, while corporate ones go through
        // folderDao.syncDocumentMetadata together with the room id.
        documents.forEach { database.resolutionDao().replaceLabels(it.id, it.labels.orEmpty()) }
        // Private deletes run one id per call, with no chunking.
        deletedIds.forEach { database.folderDao().deleteDocumentById(it) }
    }

    private suspend fun saveLabels(database: MainDatabase, labels: List<LabelJson>, deletedIds: List<String>, mode: Label.LabelMode) {
        database.resolutionDao().syncLabels(labels.map { Label(it, mode) })
        // Deleted labels are removed one id per call.
        deletedIds.forEach { database.resolutionDao().removeUser(it) }
    }

    private suspend fun saveFeedbackAnswers(database: MainDatabase, answers: List<FeedbackAnswerResponseJson>, roomId: String?) {
        // With a room id, every answer is tied to that room; without one, the overload without a
        // room is used.
        database.userDao().saveFeedback(if (roomId == null) answers.toFeedbackResults() else answers.toFeedbackResults(roomId))
    }
}
