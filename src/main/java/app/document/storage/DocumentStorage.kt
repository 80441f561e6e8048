/*
 * Maps downloaded items to per-endpoint locations under the app's private files directory and
 * writes their encrypted content. Every path is rebuilt on each call from the current endpoint
 * name, so each endpoint keeps its own docs, invitation, avatars, logo, feedback, profile_picture,
 * docs_thumbnails and signatures folders. getFileFor picks a file for a Document2 by its type, and
 * writeDocument fills that file through the cryptor. The documents, invitations and thumbnail
 * listings read the same folders back by filename pattern. Most getters create their directory as
 * a side effect.
 */
package app.document.storage

import android.content.Context
import ch.velsator.boardroom.core.endpoint.EndpointHolder
import app.crypto2.Cryptor2
import java.io.File
import java.io.FileOutputStream
import okio.BufferedSource
import okio.buffer
import okio.sink
import app.sync.task.Document2
import app.sync.task.DocumentType
import app.util.applyIf

class DocumentStorage(
    private val cryptor: Cryptor2,
    private val endpointRepository: EndpointHolder,
    private val context: Context,
) {
    /**
     * Captures a lowercase 8-4-4-4-12 hex id after "doc-" in group 1; uppercase hex never matches.
     */
    private val documentPattern: Regex =
        Regex("doc-([a-f0-9]{8}(?:-[a-f0-9]{4}){3}-[a-f0-9]{12})")
    private val uuidPattern: Regex =
        Regex("([a-f0-9]{8}(?:-[a-f0-9]{4}){3}-[a-f0-9]{12})")

    fun getDocumentFile(documentId: String): File {
        return File(documentsDir, "doc-$documentId")
    }

    /**
     * matches needs the whole name to fit, so "doc-<uuid>-thumb" and "_part" files are left out;
     * an unreadable directory gives an empty list.
     */
    val documents: List<File>
        get() {
            return documentsDir.listFiles { f ->
                f.isFile && documentPattern.matches(f.name)
            }?.toList() ?: emptyList()
        }

    /**
     * Resolved again on each access, so an endpoint named "prod" gives filesDir/prod/docs/ and
     * switching endpoints switches folders.
     */
    private val documentsDir: File
        get() {
            val subDir =
                endpointRepository.endpoint.name + File.separatorChar + "docs" + File.separatorChar
            val dir = File(context.filesDir, subDir)
            dir.mkdirs()
            return dir
        }

    val invitations: List<File>
        get() {
            return invitationsDir.listFiles { f ->
                f.isFile && uuidPattern.matches(f.name)
            }?.toList() ?: emptyList()
        }

    private val invitationsDir: File
        get() {
            val subDir =
                endpointRepository.endpoint.name + File.separatorChar + "invitation" + File.separatorChar
            val dir = File(context.filesDir, subDir)
            dir.mkdirs()
            return dir
        }

    /**
     * Unlike the other getters this one does not create the directory, so callers must do so
     * before writing.
     */
    val signaturesDir: File
        get() {
            val subDir =
                endpointRepository.endpoint.name + File.separatorChar + "signatures" + File.separatorChar
            return File(context.filesDir, subDir)
        }

    fun getAvatarFile(userId: String): File {
        val subDir =
            endpointRepository.endpoint.name + File.separatorChar + "avatars" + File.separatorChar
        File(context.filesDir, subDir).mkdirs()
        return File(File(context.filesDir, subDir), "avatar-$userId")
    }

    /**
     * Returned as a path string ending in a separator, not as a File.
     */
    val profilePictureDir: String
        get() = context.filesDir.path + File.separatorChar + endpointRepository.endpoint.name + File.separatorChar + "profile_picture" + File.separatorChar

    fun getProfilePictureFile(userId: String): File {
        val dir = File(profilePictureDir)
        dir.mkdirs()
        return File(dir, "profile_picture-$userId")
    }

    fun getRoomLogoFile(roomId: String): File {
        val subDir =
            endpointRepository.endpoint.name + File.separatorChar + "logo" + File.separatorChar
        File(context.filesDir, subDir).mkdirs()
        return File(File(context.filesDir, subDir), "logo-$roomId")
    }

    /**
     * Stored in the docs folder as "doc-<id>-thumb", which the documents listing skips.
     */
    fun getThumbnailFile(documentId: String): File {
        return getDocumentFile("$documentId-thumb")
    }

    fun getThumbnails(documentId: String): List<File> {
        val subDir =
            endpointRepository.endpoint.name + File.separatorChar + "docs_thumbnails" + File.separatorChar
        val dir = File(context.filesDir, subDir)
        dir.mkdirs()
        // The filter receives the parent directory, so the entry itself is checked
        return dir.listFiles { parent, fileName ->
            File(parent, fileName).isFile && fileName.startsWith("doc-$documentId")
        }?.toList() ?: emptyList()
    }

    /**
     * Named by the bare meeting id, so only UUID-shaped ids appear in the invitations listing.
     */
    fun getInvitationFile(meetingId: String): File {
        return File(invitationsDir, meetingId)
    }

    fun getFeedbackFile(id: String): File {
        val subDir =
            endpointRepository.endpoint.name + File.separatorChar + "feedback" + File.separatorChar
        File(context.filesDir, subDir).mkdirs()
        return File(File(context.filesDir, subDir), "feedback-$id")
    }

    /**
     * For page 2 with watermark set, the name becomes "doc-<id>-thumb-2-watermark"; getThumbnails
     * finds both variants by their "doc-<id>" prefix.
     */
    fun getWatermarkedThumbnail(documentId: String, page: Int, watermark: Boolean): File {
        val subDir =
            endpointRepository.endpoint.name + File.separatorChar + "docs_thumbnails" + File.separatorChar
        val dir = File(context.filesDir, subDir).apply { mkdirs() }
        return File(dir, "doc-$documentId-thumb-$page".applyIf(watermark) {
            "$this-watermark"
        })
    }


    fun getFileFor(task: Document2): File {
        // A task without an id fails here with IllegalArgumentException before any path is built.
        val id = task.id ?: throw IllegalArgumentException("File needs to have id!")
        return when (task.type) {
            DocumentType.Document -> getDocumentFile(id)
            DocumentType.Invitation -> getInvitationFile(id)
            // FeedbackImage and Unknown share the feedback folder; because the when is returned as
            // a value, a new DocumentType constant must be handled here.
            DocumentType.FeedbackImage, DocumentType.Unknown -> getFeedbackFile(id)
            DocumentType.Avatar -> getAvatarFile(id)
            DocumentType.DocumentThumbnail -> getThumbnailFile(id)
            DocumentType.RoomLogo -> getRoomLogoFile(id)
            DocumentType.OwnProfilePicture -> getProfilePictureFile(id)
        }
    }

    fun extractDocumentId(file: File): String? {
        if (file.exists()) {
            // find accepts a partial match, so "doc-<uuid>-thumb" also yields the uuid; a missing
            // file yields null.
            return documentPattern.find(file.name)?.groupValues?.get(1)
        }
        return null
    }

    suspend fun writeDocument(file: File, source: BufferedSource) {
        if (file.exists()) {
            file.delete()
        }
        // Make sure the directory exists
        file.parentFile?.mkdirs()

        // Content goes to "<name>_part" first and is renamed only after encryption returns, so the
        // target name appears only for a finished write.
        val partFile = File(file.parentFile, file.name + "_part")

        if (partFile.exists()) {
            partFile.delete()
        }
        val sink = FileOutputStream(partFile).sink().buffer()
        // If encrypt throws, the rename is skipped, the target stays deleted and the part file is
        // removed by the next write.
        cryptor.encrypt(source, sink, file.name)
        partFile.renameTo(file)
    }

    companion object
}
