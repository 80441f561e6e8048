package app.logging.file

import android.content.Context
import app.encryption.PreferencesKeyHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.SoftwareKeyStore

/**
 * The app's log files: each start writes its lines to file0.log (the last start's file moves on to file1.log), stored
 * encrypted; the debug report's archive holds them as the text that was logged.
 */
@RunWith(RobolectricTestRunner::class)
class LogArchiverTest {

    @Test
    fun twoStartsLoggingTheSameLineStoreItDifferentlyAndTheArchiveReadsBoth() = SoftwareKeyStore.use {
        val context = RuntimeEnvironment.getApplication()
        val archiver = LogArchiver(context, PreferencesKeyHolder(context.getSharedPreferences("session", Context.MODE_PRIVATE)))
        val line = "sync finished for room r-board with 12 meetings and 40 documents, all up to date"
        repeat(2) { archiver.createFileTree("file").apply { i(line) }.close() }

        val directory = File(context.filesDir, "logs_files")
        val stored = listOf("file0.log", "file1.log").map { File(directory, it).readBytes() }
        assertEquals(stored[0].size, stored[1].size)
        // Each file ends with the same line, logged at another time: its stored bytes must not repeat.
        assertFalse(stored[0].copyOfRange(stored[0].size - 64, stored[0].size)
            .contentEquals(stored[1].copyOfRange(stored[1].size - 64, stored[1].size)))

        val archive = ByteArrayOutputStream().also { archiver.compressLogsTo(it) }
        val texts = mutableMapOf<String, String>()
        ZipInputStream(archive.toByteArray().inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { texts[it.name] = zip.readBytes().toString(Charsets.UTF_8) }
        }
        assertEquals(setOf("file0.log", "file1.log"), texts.keys)
        texts.values.forEach { assertTrue(it, it.endsWith("/: $line")) }
    }
}
