/*
 * Sends each log entry from the tree into a java.util.logging Logger whose FileHandler writes
 * rotating files encrypted by EncryptedLogFile. LogFileBuilder gathers the level, path, file size,
 * file count, append flag and key. build() then creates the logger, attaches a handler with a
 * message-only formatter if the logger has none, and passes both to the tree. log() skips entries
 * the base tree rejects, formats the rest, maps the Android priority to a Level and writes a
 * record. close() releases the handler's open file.
 */
package app.logging.file

import android.util.Log
import files.PathUtils
import tree.BaseTree
import java.io.File
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.crypto.SecretKey

class FileLogTree protected constructor(
    level: Int,
    private val logger: Logger,
    private val handler: FileHandler?, private val path: String, private val fileCount: Int
) : BaseTree(level) {

    /**
     * ERROR and ASSERT both map to SEVERE. An unknown priority falls to FINEST, which the logger
     * still accepts because build() sets it to Level.ALL.
     */
    private fun toLevel(priority: Int): Level {
        return when (priority) {
            Log.INFO -> Level.INFO
            Log.DEBUG -> Level.FINE
            Log.VERBOSE -> Level.FINER
            Log.ERROR -> Level.SEVERE
            Log.ASSERT -> Level.SEVERE
            Log.WARN -> Level.WARNING
            else -> Level.FINEST
        }
    }

    fun close() {
        handler?.close()
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // the base tree returns true when this entry is to be left out
        if (isLoggable(priority, tag, message, t)) {
            return
        }

        val priorityString = formatMessage(priority, tag, message)
        logger.log(toLevel(priority), priorityString)

        if (t != null) {
            // The throwable is written as its own record, at the same level, with an empty
            // message.
            logger.log(toLevel(priority), "", t)
        }
    }

    class LogFileBuilder {
        private var level: Int = Log.INFO
        /**
         * The limit is 1,048,576 bytes per file before rotation, so with the default of 3 files
         * the set holds about 3 MiB.
         */
        private var maxFileSize = 1024 * 1024
        private var maxFiles = 3
        private var fileName = "log"
        private var directory: String = ""
        private var append = true
        private var key: SecretKey? = null

        fun setDirectory(d: File): LogFileBuilder {
            directory = d.absolutePath
            return this
        }

        fun setMaxFiles(e: Int): LogFileBuilder {
            maxFiles = e
            return this
        }

        fun setFileName(fn: String): LogFileBuilder {
            fileName = fn
            return this
        }

        fun setEncryption(k: SecretKey): LogFileBuilder {
            key = k
            return this
        }

        fun setAppend(append: Boolean): LogFileBuilder {
            this.append = append
            return this
        }

        fun setLevel(level: Int): LogFileBuilder {
            this.level = level
            return this
        }

        fun setMaxFileSize(d: Int): LogFileBuilder {
            maxFileSize = d
            return this
        }

        fun build(): FileLogTree {
            // The combined path is the FileHandler pattern, so a file name such as "file%g.log"
            // numbers the rotated files.
            val path = PathUtils.combinePath(directory, fileName)

            val logger = NamedLogger.create("FileLoggerTree")
            logger.level = Level.ALL
            var handler: FileHandler
            if (logger.handlers.isEmpty()) {
                // setEncryption must be called before build(); a null key throws a
                // NullPointerException here.
                val logFile = EncryptedLogFile(path, maxFileSize, maxFiles, append, key!!)
                handler = logFile.handler

                handler.formatter = MessageOnlyFormatter()
                logger.addHandler(handler)
            } else {
                // This branch reuses the logger's first handler and assumes it is a FileHandler;
                // the cast throws if it is not.
                handler = logger.handlers[0] as FileHandler
            }
            return FileLogTree(level, logger, handler, path, maxFiles)
        }

        companion object

    }

    private class MessageOnlyFormatter : Formatter() {
        /**
         * Only the preformatted message is written, with no level, time or added separator.
         */
        override fun format(record: LogRecord): String = record.message
    }

    /**
     * The protected Logger constructor is used directly, so each create() call returns a new
     * logger rather than one looked up by name.
     */
    private class NamedLogger(name: String) : Logger(name, null) {
        companion object {
            fun create(name: String): Logger {
                return NamedLogger(name)
            }
        }
    }

    companion object

}
