/*
 * Returns the archived logs as a string, which the executor uploads.
 */
package device.actions

import app.logging.file.LogArchiver

class LogFileHandler(private val fileLoggingManager: LogArchiver) : DeviceActionHandler {
    override suspend fun handle(): Any? {
        return fileLoggingManager.exportAsString()
    }
}
