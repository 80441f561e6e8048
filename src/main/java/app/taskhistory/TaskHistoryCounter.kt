package app.taskhistory

/**
 * The counter variable of the task-history counter card; the card reads none of its members.
 */
class TaskHistoryCounter
