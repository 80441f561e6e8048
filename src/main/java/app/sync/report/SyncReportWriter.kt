/*
 * Builds a plain-text sync report and writes it as a series of entries to a file log tree.
 * writeSyncLog opens the tree, picks the smart or full writer from reportingData.isElnoLor, and
 * closes the tree afterwards. Each writer logs a header entry with the clock time and meta sync
 * duration, then one entry per room. Full-sync rooms are built from PlannerDataStore lists
 * filtered by room id; smart-sync rooms come from the endpoint change sets in
 * SyncRoomStore.roomList. The two StringBuilder helpers give every section a uniform layout.
 */
package app.sync.report

import app.logging.file.FileLogTree
import app.logging.file.LogArchiver
import app.planner.PlannerDataStore
import ch.velsator.boardroom.sync.api.models.EndpointDataJson
import sync3.RoomSyncState
import sync3.SyncRoomStore
import time.Clock

/**
 * Writes a text report of the last sync to the "sync_log" file.
 *
 * Depending on the sync's `isElnoLor` flag, the report either lists the ids of
 * every room's synced entities (full sync) or lists, per room, the new, changed,
 * deleted and forbidden ids of each endpoint in the smart sync response.
 */
class SyncReportWriter(
    private val reportingData: ReportingData,
    private val syncRepository: PlannerDataStore,
    private val elnoLorDataRepository: SyncRoomStore,
    private val fileLoggingManager: LogArchiver,
    private val clock: Clock,
) {

    // Appends [title] on its own line, then the items of [list] converted by
    // [transform] and joined with ", " on the next line.
    private fun <T> StringBuilder.appendSection(
        title: String,
        list: List<T>,
        transform: (T) -> CharSequence,
    ) {
        // The title and list lines are always written, so an empty list still yields its title
        // followed by a blank line.
        appendLine(title)
        appendLine(list.joinToString { transform(it) })
    }

    /**
     * Returns the whole room as one string, so the room becomes a single log entry instead of one
     * entry per section.
     */
    private fun buildRoomReport(roomId: String): String = buildString {
        appendLine("Room:$roomId")

        // Each filter keeps only entities whose roomId equals the given id, so entities from other
        // rooms never appear in this room's block.
        appendSection("Members:", syncRepository.comments.filter { it.roomId == roomId }) { it.id }
        appendSection("Notes:", syncRepository.folders.filter { it.roomId == roomId }) { it.id }
        appendSection("Decisions:", syncRepository.members.filter { it.roomId == roomId }) { it.id }
        appendSection("Tasks:", syncRepository.tasks.filter { it.roomId == roomId }) { it.id }
        // The transform returns a multi-line string ending in a newline, so joinToString puts ", "
        // at the start of each following meeting's first line, for example "Meeting
        // id:m1\n\tTopic: …\n, Meeting id:m2\n".
        appendSection("Events:", syncRepository.attachments.filter { it.roomId == roomId }) { meeting ->
            buildString {
                appendLine("Meeting id:${meeting.id}")
                // When topics is null, only the meeting id line is written; otherwise every topic
                // from flattenTopics gets one tab-indented line listing its document ids.
                meeting.topics?.flattenTopics()?.forEach { topic ->
                    appendLine("\tTopic: ${topic.id} documents: ${topic.documents.joinToString { it.id }}")
                }
            }
        }
        appendSection("Comment Threads:", syncRepository.files.filter { it.roomId == roomId }) { it.id }
        appendSection("Documents:", syncRepository.users.filter { it.roomId == roomId }) { it.id }
        appendSection("Private Documents:", syncRepository.favorites.filter { it.roomId == roomId }) { it.id }
        appendSection("Labels:", syncRepository.links.filter { it.roomId == roomId }) { it.id }
        appendSection("Private Labels:", syncRepository.notes.filter { it.roomId == roomId }) { it.id }
        appendSection("Groups:", syncRepository.labels.filter { it.roomId == roomId }) { it.id }
        appendSection("Feedback Questions:", syncRepository.rooms) { it.id }
        // A null id is printed as "no id" so the entry still shows up in the list.
        appendSection("Feedback Answers:", syncRepository.recents.filter { it.roomId == roomId }) { it.id ?: "no id" }
    }

    /**
     * Appends one line for each non-empty change list of [json]; new and changed
     * items are converted by [transform], deleted and forbidden ones are printed as they are.
     */
    private fun <T : Any> StringBuilder.appendChanges(
        json: EndpointDataJson<T>,
        transform: (T) -> CharSequence,
    ) {
        // Unlike appendSection, empty lists are skipped, so an endpoint with no changes shows only
        // its title line, and one with two new ids shows "new:a, b".
        if (json.newObjects.isNotEmpty()) {
            append("new:")
            appendLine(json.newObjects.joinToString { transform(it) })
        }
        if (json.changedObjects.isNotEmpty()) {
            append("changed:")
            appendLine(json.changedObjects.joinToString { transform(it) })
        }
        if (json.deletedObjectIds.isNotEmpty()) {
            append("deleted:")
            appendLine(json.deletedObjectIds.joinToString())
        }
        if (json.forbiddenObjectIds.isNotEmpty()) {
            append("forbidden:")
            appendLine(json.forbiddenObjectIds.joinToString())
        }
    }

    /**
     * A block is written only when both the response and that endpoint are non-null; a null
     * elnoLorResponse leaves just the "Room:" line.
     */
    private fun buildElnoLorRoomReport(roomSync: RoomSyncState): String = buildString {
        appendLine("Room:${roomSync.roomId}")

        roomSync.elnoLorResponse?.endpoints?.members?.let { json ->
            appendLine("Members:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.decisions?.let { json ->
            appendLine("Decisions:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.tasks?.let { json ->
            appendLine("Tasks:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.events?.let { json ->
            appendLine("Events:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.commentThreads?.let { json ->
            appendLine("Comment Threads:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.documents?.let { json ->
            appendLine("Documents:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.privateDocuments?.let { json ->
            appendLine("Private Documents:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.meetingDocuments?.let { json ->
            appendLine("Meeting Documents:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.labels?.let { json ->
            appendLine("Labels:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.privateLabels?.let { json ->
            appendLine("Private Labels:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.groups?.let { json ->
            appendLine("Groups:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.feedbackQuestions?.let { json ->
            appendLine("Feedback Questions:")
            appendChanges(json) { it.id }
        }
        roomSync.elnoLorResponse?.endpoints?.feedbackAnswers?.let { json ->
            appendLine("Feedback Answers:")
            // Feedback answers may lack an id, so a null id is printed as "no id".
            appendChanges(json) { it.id ?: "no id" }
        }
    }

    /**
     * The header goes out as its own entry before any room, so it always comes first in the file.
     */
    private fun writeFullSync(logTree: FileLogTree) {
        logTree.i(buildString {
            appendLine("Full Sync ${clock.now()}")
            appendLine("meta sync took: ${reportingData.metaSyncDuration()}")
        })
        // Rooms are taken from syncRepository.drafts in list order, and each one's id selects the
        // entities for its block.
        for (room in syncRepository.drafts) {
            logTree.i(buildRoomReport(room.id))
        }
    }

    private fun writeElnoLor(logTree: FileLogTree) {
        logTree.i(buildString {
            appendLine("Smart Sync ${clock.now()}")
            appendLine("meta sync took: ${reportingData.metaSyncDuration()}")
        })
        // One entry is written for each RoomSyncState, in the order of roomList.
        for (roomSync in elnoLorDataRepository.roomList) {
            logTree.i(buildElnoLorRoomReport(roomSync))
        }
    }

    /**
     * Writes the report of the last sync, smart or full, to the "sync_log" file
     * and closes it.
     */
    fun writeSyncLog() {
        // The same tree receives every entry of either report and is closed only after the chosen
        // writer has returned.
        val logTree = fileLoggingManager.createFileTree("sync_log")
        if (reportingData.isElnoLor) writeElnoLor(logTree) else writeFullSync(logTree)
        logTree.close()
    }
}
