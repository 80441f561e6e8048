package app.files

import java.nio.file.Files
import java.nio.file.Path

/**
 * Non-streaming list of direct children matching [glob] (default: all entries).
 */
fun Path.listMatchingPaths(glob: String = "*"): List<Path> =
    Files.newDirectoryStream(this, glob).use { it.toList() }
