/*
 * DONE, FAILED, PASSWORD_NEEDED and WRONG_PASSWORD count as finished; every other download status
 * counts as unfinished.
 */
package app.sync.task

fun Document2.isFinished(): Boolean =
        status == DownloadStatus.DONE ||
                status == DownloadStatus.FAILED ||
                status == DownloadStatus.PASSWORD_NEEDED ||
                status == DownloadStatus.WRONG_PASSWORD
