/*
 * Keeps fifteen in-memory lists of sync API models behind the LibrarySyncStore methods, with no
 * persistence, lookup or locking. Every getter returns the live mutable list itself, so a caller
 * that edits the returned list edits the store. Every setter appends its argument to the list
 * returned by one of those getters, and that getter's name often differs from the setter's, so
 * data is read back through whichever getter owns that list. Setters never clear a list: calling
 * one twice with the same items stores duplicates, and an empty argument leaves the list
 * unchanged.
 */
package app.planner

import ch.velsator.boardroom.sync.api.models.AttachedTaskJson
import ch.velsator.boardroom.sync.api.models.CommentThreadsJson
import ch.velsator.boardroom.sync.api.models.CorporateDocumentJson
import ch.velsator.boardroom.sync.api.models.DecisionJson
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

/**
 * Takes no constructor arguments; each list starts empty and lasts as long as the store instance.
 */
class PlannerDataStore(): LibrarySyncStore {
    private val rooms: MutableList<RoomJson> = ArrayList()
    private val meetings: MutableList<MeetingJson> = ArrayList()
    private val members: MutableList<MemberJson> = ArrayList()
    private val groups: MutableList<GroupJson> = ArrayList()
    private val comments: MutableList<CommentThreadsJson> = ArrayList()
    private val documentAttachments: MutableList<CorporateDocumentJson> = ArrayList()
    private val documents: MutableList<PrivateDocumentJson> = ArrayList()
    private val labels: MutableList<LabelJson> = ArrayList()
    /**
     * Kept apart from labels: setNotes fills labels through getLinks, while setFavorites fills
     * this list through getNotes.
     */
    private val extraLabels: MutableList<LabelJson> = ArrayList()
    private val feedbackQuestions: MutableList<FeedbackQuestionJson> = ArrayList()
    private val feedbackAnswers: MutableList<FeedbackAnswerResponseJson> = ArrayList()
    private val notes: MutableList<NoteJson> = ArrayList()
    private val tasks: MutableList<TaskJson> = ArrayList()
    private val decisions: MutableList<DecisionJson> = ArrayList()
    private val attachedTasks: MutableList<AttachedTaskJson> = ArrayList()

    /**
     * Appends to decisions through getMembers, so these items come back from getMembers, not from
     * getRooms.
     */
    override fun setRooms(decisions: List<DecisionJson>) {
        getMembers().addAll(decisions)
    }

    /**
     * Holds what setDrafts appended.
     */
    override fun getRooms(): MutableList<FeedbackQuestionJson> {
        return feedbackQuestions
    }

    override fun getFiles(): MutableList<CommentThreadsJson> {
        return comments
    }

    /**
     * Appends to meetings, read back by getAttachments.
     */
    override fun setFiles(meetings: List<MeetingJson>) {
        getAttachments().addAll(meetings)
    }

    override fun getMembers(): MutableList<DecisionJson> {
        return decisions
    }

    override fun getTasks(): MutableList<TaskJson> {
        return tasks
    }

    /**
     * Appends to feedbackAnswers, read back by getRecents.
     */
    override fun setMembers(feedbackAnswers: List<FeedbackAnswerResponseJson>) {
        getRecents().addAll(feedbackAnswers)
    }

    /**
     * Appends to attachedTasks, read back by getTags.
     */
    override fun setTasks(attachedTasks: List<AttachedTaskJson>) {
        getTags().addAll(attachedTasks)
    }

    override fun setLabels(groups: List<GroupJson>) {
        getLabels().addAll(groups)
    }

    override fun getLabels(): MutableList<GroupJson> {
        return groups
    }

    override fun getComments(): MutableList<MemberJson> {
        return members
    }

    override fun setComments(comments: List<CommentThreadsJson>) {
        getFiles().addAll(comments)
    }

    override fun getAttachments(): MutableList<MeetingJson> {
        return meetings
    }

    /**
     * Appends to notes, read back by getFolders.
     */
    override fun setAttachments(notes: List<NoteJson>) {
        getFolders().addAll(notes)
    }

    override fun getUsers(): MutableList<CorporateDocumentJson> {
        return documentAttachments
    }

    /**
     * Appends to private documents, read back by getFavorites.
     */
    override fun setUsers(documents: List<PrivateDocumentJson>) {
        getFavorites().addAll(documents)
    }

    override fun getFolders(): MutableList<NoteJson> {
        return notes
    }

    /**
     * Appends to rooms, read back by getDrafts.
     */
    override fun setFolders(rooms: List<RoomJson>) {
        getDrafts().addAll(rooms)
    }

    override fun getLinks(): MutableList<LabelJson> {
        return labels
    }

    override fun setLinks(tasks: List<TaskJson>) {
        getTasks().addAll(tasks)
    }

    /**
     * Appends to members, read back by getComments.
     */
    override fun setTags(members: List<MemberJson>) {
        getComments().addAll(members)
    }

    override fun getTags(): MutableList<AttachedTaskJson> {
        return attachedTasks
    }

    override fun setNotes(labels: List<LabelJson>) {
        getLinks().addAll(labels)
    }

    override fun getNotes(): MutableList<LabelJson> {
        return extraLabels
    }

    override fun getDrafts(): MutableList<RoomJson> {
        return rooms
    }
    override fun getFavorites(): MutableList<PrivateDocumentJson> {
        return documents
    }

    override fun getRecents(): MutableList<FeedbackAnswerResponseJson> {
        return feedbackAnswers
    }

    override fun setDrafts(feedbackQuestions: List<FeedbackQuestionJson>) {
        getRooms().addAll(feedbackQuestions)
    }
    override fun setFavorites(labels: List<LabelJson>) {
        getNotes().addAll(labels)
    }
    /**
     * Appends to the corporate document list, read back by getUsers.
     */
    override fun setRecents(documents: List<CorporateDocumentJson>) {
        getUsers().addAll(documents)
    }

}
