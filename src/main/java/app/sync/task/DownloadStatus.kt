package app.sync.task

/**
 * The state of a file's download, stored by name.
 */
enum class DownloadStatus {
    SCHEDULED,
    WAITING,
    IN_PROGRESS,
    DONE,
    FAILED,
    PASSWORD_NEEDED,
    WRONG_PASSWORD,
    UNSUPPORTED
}
