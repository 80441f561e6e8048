/*
 * A content provider that hands a client the app's logs as a single encrypted file on each open
 * request. onCreate registers one URI pattern, and openFile depends on it: a matching URI gets the
 * compressed logs written through an OpenPGP encryption stream into a temporary file. The file is
 * then reopened as a read-only descriptor and unlinked. getType and getStreamTypes give a fixed
 * MIME type. Query, insert, update and delete all throw UnsupportedOperationException.
 */
package ch.velsator.boardroom.util.logger

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import ch.velsator.boardroom.core.App
import org.pgpainless.PGPainless
import org.pgpainless.encryption_signing.EncryptionOptions
import org.pgpainless.encryption_signing.ProducerOptions
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

class LogFileProvider : ContentProvider() {

    companion object {
        /**
         * The code the matcher returns for a URI that fits the single pattern added in onCreate.
         */
        const private val matchCode: Int = 1
    }

    /**
     * Built with NO_MATCH, so any URI that fits no registered pattern matches as -1.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    /**
     * Returns the same type for every URI, including URIs that openFile would reject.
     */
    override fun getType(uri: Uri): String? {
        return "application/zip"
    }

    override fun onCreate(): Boolean {
        uriMatcher.addURI("ch.velsator.boardroom.LogFileProvider", "*", matchCode)
        return true
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Rejecting with FileNotFoundException is how openFile reports an unknown URI to the
        // ContentResolver caller.
        if (uriMatcher.match(uri) != matchCode) {
            throw FileNotFoundException("Unsupported uri: $uri")
        }

        // A null suffix makes the name end in ".tmp". The file goes in the default temporary
        // directory, and each call creates a new one.
        val tempLogFile = File.createTempFile("templogfile", null)

        // Logs are written into an ASCII-armored stream encrypted for the public key below
        val encryptor = PGPainless.encryptAndOrSign()
        // publicKeyRing returns null if the armored key cannot be parsed, so the !! turns a bad
        // key into a NullPointerException on every open. The resulting stream is what
        // compressLogsTo writes into.
        val cryptoStream = encryptor.onOutputStream(FileOutputStream(tempLogFile))
            .withOptions(ProducerOptions.encrypt(EncryptionOptions().addRecipient(PGPainless.readKeyRing().publicKeyRing("-----BEGIN PGP PUBLIC KEY BLOCK-----\n\nmQINBGJVbkIBEACzMLnjIEXhrxSvNi15k2oPGI35JZSZ0SkJLfz89b8ji9dNlLyQ\nIUd0JvSZrnfoWhXqJarMlySPEvPaT0Ny8PC6Ye9wouJI+x5B1jyvwo7oOmbc51u2\nAKFpdumAhmnrUn+znK4UkD8kxPbGJ7eWQFtrIo1LLaC8W/xSD6gQkBBzidTXzRP8\n8QDWrdsI0WWlKocu8+F0BV/69qtxHLBn/Icl5lwjuS97NGGesm/rGh5xXnXGcx6Z\nwXD0xNJjkASQdogV24mkYf11bRjyJnkMmAIZ7qhhJ3944UHrz1vwwpQFt/EyeERU\nIMZAV53ze+yAxmkcnmOzqALkOj/SmJFSCLT20ErASMtOlg3EFDuUVk2CY9fAEwV9\n6vETYClVo2kWhGen5mvYenGPEI5aMNQNn0nJxPWVTaQjU2ztlBYtJJ82o82sax5d\n8MdkGME4XHfzX93LbYS3jIm4KyYNYA08KZ5tpIL5ksuuUX4k5uiAk1+fxNcrDoIE\nF0VYOMmaJp3VJvQRs3cTUXLLKjLHNhriseiFpb/uBaf1MrJg67X9Wgq8ckD/4tbA\nsSWnd9VKgVCNBgq49MGw1kFDJXQ94FIO+b+4PAMY+OPdXtgzTMgPqp4G9+iIfrn0\nTOW4AynNVSM1TN5THUKYMQrvulHArb2QZ4OrV4dviMh43/WoBjAVfKNBEQARAQAB\ntCxTaGVycGFueSBBbmRyb2lkIExvZ3MgPHN1cHBvcnRAc2hlcnBhbnkuY29tPokC\nVAQTAQgAPhYhBKbLzVjrgAydm+LCYQKlsQAsZZGBBQJiVW5CAhsDBQkHhh9cBQsJ\nCAcCBhUKCQgLAgQWAgMBAh4BAheAAAoJEAKlsQAsZZGBId0P/ja9kDvDnk2Ff18z\nxAkMG1aE/N1wlNoYvQJEyrGl9oDhy+CQAwuoqfiKU+2C5e6nq7g/1pBjgKDkcvcq\nXf4k6Q1yYuNvRlS/q/q9zQobDXkQEQEoIyNBVwu8qvX65aAHhEtdgFkIxEsk1dxG\nkqMotGAMR2wtpmF6ijg6mET4EgvGXV7SkSECacs5efqfN9AkywKMJnnIDQCcBvf6\n54F+hJaTHx71e+XjY7Xy9WhLxcaQgqjxTKOflvFH6fzbow/k6X3/aOKwJ80gutO0\nKiUZytqY9ViphD75jBNtijcvkcCwEIyknko8Y/8Zqb1tSpj4jMXmA/XLxX2VRf5j\nlpqOAo7NAESFUraWOrkYg2PsKHDfrNxGScqOdvzJXnI/X3JCgGYiM3Ax0oBR+Khp\nFaSp+IbJmmwhsiRXp3+vU1+2QU3CSdRqWP/tKsrnczz2qFMAZWqljt67x9RQW+Hd\nyGtJE5FG9/UGIyXumVQXpaFOTIGnGEF6FtjwAHbpoCO3JdExFdCtWMUyJ57YhaY8\n4soA06JV+YjOWaRi22+FX7H7VxE/SiUVNaicr2lXBQpLpkkes5zuIXNOVcsS4k0g\n3D8OrH5cIoXsqBYyKW7eYM6NJREi6/hjs1Nh7T8gB2P3OHCFKPbzvw9ARSs/mQu0\nvkdCYyb53RAkhnjp9n4zvPDPRNpeuQINBGJVbkIBEADQ7pUFcBYTPgUQ0PTnE2P5\nE8gmGuLCjm2rcVRqHUbv0BKAnK+7H4qdbk+Mgskj24ewxxu5AwQw3N9m0fvGhigR\nHR1CYjdrW561+X8lNp6eWkbmpUbolyiot+eVeDpWZZOYFUApUKkDsgBZ5k7Jy9+l\nC7xPlXynuls/RiUVnPTpCn8b5wh7P3yYB0RtFTsY/NDl8kfKtLj1cadG/LL/aIYB\nS6rszsFQ/LXsK40yiIfpiedfvVEcHD9Bj9X5YzhB8lteE01c0gUfnxw4RNny7YwG\nz/yI17IblJ/oBiCu20p+kJBxyoaE6j8LlTZObvdW1UnzeWEIw6n+pTLth0kfnkbh\nsP+a7NCidHPLJFCGECzUcpUvTjQTXWyTDaXRgwjD5GyAGCdL78GtfYcJ09hGHLL3\n27+3SREpDoUlPQSeWOF8u1dkJy988Rq4MXsTkvtVQ1y2J6UetMxdr7WJWHgeetAx\npD1YdspttaZT/NKWtrqQyxGCCF11FDBUcXDZ7PNkfqtjC1jpsRjD5449Ezm5H7K0\nZggPQLJ7foqXhldM4Y/qUS0AIkXoltR0+ngHZSfhzZjF1pr8d9+JNSKXhDCBa+hO\nqMg8ppjPdjubjzsoXi3aaKnRhoQn1GvKDXoqgpg+437AAAfnnuxCe7QrwQo5G99P\nnAfJ0Kh0QfTGzScgDbSO5wARAQABiQI8BBgBCAAmFiEEpsvNWOuADJ2b4sJhAqWx\nACxlkYEFAmJVbkICGwwFCQeGH1wACgkQAqWxACxlkYFBgRAApwy7+tWIuz1vUQlC\n+A7RK3YghbgMIlT48qSP4//swiZ0R44CZ9+fYxlrK7zr05aOb1r+xN124aMn/3kZ\nz36iGgcclVr2awG0O7hSUyJOMR7tJ9XjbQCmdgT1+oDBUuf6HIQmGGEXc2Zkj6Vd\n9eQje0BR5xMOAKBYLV9NMqq+GQgJYRqcjpHHJw8Welszjr7H2eWeoU84R7POkMHb\n6xDqcEh2tEnA+g2NdytUynDhFFgy1beTKEs5sS5bd9ktynF3vBnnaqX3PVzyqh1w\nVrdyXNPTwCaKTIfgAItlmIdFcbJP1X7VcpVUt8RSB9lnfttp4YFMLWL9G/eD272C\nIOK8t5Ojr+hrnKAjFlflb/gcIpbuezcqc3ZdmTod2fgcNEeZosv1eHaNAiSdaiWw\nQxzGFpq2IoybJWz4UwIwurDUfmtW7DV8kN3rb9Ho95vZ3bontzNZn6Xt+x7s+3sX\nOXCv4Ks/LejFMO+GFWwPkUqrIyoOsfNoYAavug9qCNz+dRlwdn8mv8tTisR0eDpM\nBl4NBoqNl7mkYxq/AMAmnP23rO9srqFNX2kfookgLwWygm3j2CSs+Fb6IQSmcgjH\nuBrbew4r+uCv556flSr/wwlWdXo5LkbzNvkWfuGSuvKHIx5p0Y4YU0DMJ+kBBqf1\nRKNfR4gz97ZmmdO2E/jeCc4gaDo=\n=XcMa\n-----END PGP PUBLIC KEY BLOCK-----")!!)).setAsciiArmor(true))

        (context?.applicationContext as App).fileLoggingManager.compressLogsTo(cryptoStream)

        // Closing finishes the encrypted message and its armor footer before the file is read
        // back. A descriptor opened earlier could expose a truncated message.
        cryptoStream.close()
        // Removal at VM exit remains as a fallback; the file is also unlinked once the descriptor
        // below is open, and that open descriptor stays readable.
        tempLogFile.deleteOnExit()
        // Always read-only, whatever mode the caller passed to openFile.
        val descriptor = ParcelFileDescriptor.open(tempLogFile, ParcelFileDescriptor.MODE_READ_ONLY)
        // Unlinking after the open removes the file's name. The data stays reachable through the
        // descriptor until it is closed.
        tempLogFile.delete()
        // The receiver owns the descriptor and must close it; closing frees the unlinked file's
        // storage.
        return descriptor
    }

    /**
     * This provider serves only file streams, so it offers no cursor-based access.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        throw UnsupportedOperationException() // Not supported
    }

    /**
     * The mimeTypeFilter is not consulted; one type is returned for every URI and filter.
     */
    override fun getStreamTypes(uri: Uri, mimeTypeFilter: String): Array<String>? {
        return arrayOf("application/zip")
    }

    /**
     * Insert, update and delete all reject writes, so clients can use this provider only for
     * reading.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException() // Not supported
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException() // Not supported
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException() // Not supported
    }

}
