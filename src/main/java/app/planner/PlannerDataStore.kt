package app.planner

/**
 * Each setter appends to the list behind a different accessor and never clears it first, so
 * repeated calls pile up entries and keep duplicates. For example, setRooms(listOf(a)) leaves a in
 * getMembers(), not in getRooms().
 */
class PlannerDataStore(): LibrarySyncStore {
    /**
     * Fifteen separate lists, each handed out live by exactly one getter, so a caller's edits
     * change the store itself.
     */
    private val rooms: MutableList<Any?> = ArrayList()
    private val meetings: MutableList<Any?> = ArrayList()
    private val members: MutableList<Any?> = ArrayList()
    private val groups: MutableList<Any?> = ArrayList()
    private val comments: MutableList<Any?> = ArrayList()
    private val documentAttachments: MutableList<Any?> = ArrayList()
    private val documents: MutableList<Any?> = ArrayList()
    private val labels: MutableList<Any?> = ArrayList()
    private val extraLabels: MutableList<Any?> = ArrayList()
    private val feedbackQuestions: MutableList<Any?> = ArrayList()
    private val feedbackAnswers: MutableList<Any?> = ArrayList()
    private val notes: MutableList<Any?> = ArrayList()
    private val tasks: MutableList<Any?> = ArrayList()
    private val decisions: MutableList<Any?> = ArrayList()
    private val attachedTasks: MutableList<Any?> = ArrayList()

    /**
     * Adds to the same list that getMembers returns; calling it twice with [a] leaves [a, a]
     * there.
     */
    override fun setRooms(decisions: List<Any?>) {
        getMembers().addAll(decisions)
    }

    override fun getRooms(): MutableList<Any?> {
        return feedbackQuestions
    }

    override fun getFiles(): MutableList<Any?> {
        return comments
    }

    override fun setFiles(meetings: List<Any?>) {
        getAttachments().addAll(meetings)
    }

    override fun getMembers(): MutableList<Any?> {
        return decisions
    }

    override fun getTasks(): MutableList<Any?> {
        return tasks
    }

    override fun setMembers(feedbackAnswers: List<Any?>) {
        getRecents().addAll(feedbackAnswers)
    }

    override fun setTasks(attachedTasks: List<Any?>) {
        getTags().addAll(attachedTasks)
    }

    /**
     * This is the only setter whose items come back from its own getter: getLabels returns the
     * same groups list it appends to.
     */
    override fun setLabels(groups: List<Any?>) {
        getLabels().addAll(groups)
    }

    override fun getLabels(): MutableList<Any?> {
        return groups
    }

    override fun getComments(): MutableList<Any?> {
        return members
    }

    override fun setComments(comments: List<Any?>) {
        getFiles().addAll(comments)
    }

    override fun getAttachments(): MutableList<Any?> {
        return meetings
    }

    override fun setAttachments(notes: List<Any?>) {
        getFolders().addAll(notes)
    }

    override fun getUsers(): MutableList<Any?> {
        return documentAttachments
    }

    override fun setUsers(documents: List<Any?>) {
        getFavorites().addAll(documents)
    }

    override fun getFolders(): MutableList<Any?> {
        return notes
    }

    override fun setFolders(rooms: List<Any?>) {
        getDrafts().addAll(rooms)
    }

    override fun getLinks(): MutableList<Any?> {
        return labels
    }

    /**
     * Adds to the tasks list, so the items show up in getTasks rather than getLinks.
     */
    override fun setLinks(tasks: List<Any?>) {
        getTasks().addAll(tasks)
    }

    override fun setTags(members: List<Any?>) {
        getComments().addAll(members)
    }

    override fun getTags(): MutableList<Any?> {
        return attachedTasks
    }

    override fun setNotes(labels: List<Any?>) {
        getLinks().addAll(labels)
    }

    override fun getNotes(): MutableList<Any?> {
        return extraLabels
    }

    override fun getDrafts(): MutableList<Any?> {
        return rooms
    }
    override fun getFavorites(): MutableList<Any?> {
        return documents
    }

    override fun getRecents(): MutableList<Any?> {
        return feedbackAnswers
    }

    override fun setDrafts(feedbackQuestions: List<Any?>) {
        getRooms().addAll(feedbackQuestions)
    }
    override fun setFavorites(labels: List<Any?>) {
        getNotes().addAll(labels)
    }
    override fun setRecents(documents: List<Any?>) {
        getUsers().addAll(documents)
    }

}
