package files

import java.io.File

object PathUtils {
    /** The path of fileName inside directory. */
    fun combinePath(directory: String, fileName: String): String = File(directory, fileName).path
}
