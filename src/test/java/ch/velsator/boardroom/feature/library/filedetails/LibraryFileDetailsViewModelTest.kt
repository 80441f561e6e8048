/*
 * Builds a LibraryFileDetailsViewModel by hand over an in-memory database that holds the test
 * server's rooms and the board's private documents, then drives one private document through a
 * rename, a favourite toggle and an open request. Each change is checked through fileFlow, waiting
 * for the first DocumentDetails that show it. The favourite toggle goes through UserStateUpdater
 * and SyncStarter, and the upload it schedules is proven by advancing the main looper past its
 * delay and waiting for WorkManager to record the worker. The steps depend on their order: seeding
 * before the view model, and each check's predicate naming the change just made.
 */
package ch.velsator.boardroom.feature.library.filedetails

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.crypto2.CipherCryptor
import app.crypto2.CipherFactory
import app.crypto2.DataCipher
import app.document.storage.DocumentDownloader
import app.document.storage.DocumentStorage
import app.document.storage.MarkFileNotPresentUseCase
import app.encryption.SecureStorage
import app.fileviewer.annotations.DispatchedDocumentCacheChecker
import app.fileviewer.render.DocumentLoader
import app.comments2.FindMemberUseCase
import app.lifecycle.ForegroundTracker
import app.main.RoomListViewModel.RoomSelection
import app.network.auth.FailureMapper
import app.room.RoomContext
import app.schedulers.DefaultSchedulerProvider
import app.security.KeyManager
import app.security.MdkStorage
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import app.settings.storage.SetupStore
import app.sync.LibraryRepository
import app.sync.SyncRepository
import app.sync.UserStateRepository2
import app.sync2.UpSyncUserStatesScheduler
import app.sync3.SyncStarter
import app.sync3.UserStateUpdater
import app.sync4.FileDownloadQueue
import app.sync4.SyncFailureHandler
import app.sync4.SyncFileFactory
import ch.velsator.boardroom.feature.fileviewer.DecryptedDocumentLoader
import ch.velsator.boardroom.feature.fileviewer.Document
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import model.document.DocumentDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.await
import testing.inMemoryMainDatabase
import testing.recordingWorkManager
import testing.unused
import java.time.Duration
import java.util.Optional

/** A private document's details: renamed here, marked favourite (the change queued for upload), opened in its room. */
@RunWith(RobolectricTestRunner::class)
class LibraryFileDetailsViewModelTest {
    /**
     * The Robolectric application is the context for the database, the shared preferences, the
     * resources and the recording WorkManager.
     */
    private val context = RuntimeEnvironment.getApplication()


    @Test
    fun privateDocumentIsRenamedMarkedFavouriteAndOpenedInItsRoom() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(context, session.moshi)
        // The service reads from the test server of this session, so rooms and documents arrive as
        // the app's sync would get them.
        val service = session.retrofit.create(BoardroomService::class.java)
        // The database is wrapped in an already completed deferred, so the writer never waits for
        // it to open.
        val writer = app.sync.SyncPayloadWriter(CompletableDeferred(db))
        runBlocking {
            // Only the rooms and the board's private documents are stored; no labels and no
            // corporate documents.
            writer.saveRooms(service.getRooms().results!!)
            writer.saveFiles(service.getPrivateDocuments("r-board").results!!)
        }
        val ran = mutableListOf<String>()
        // ran collects what WorkManager runs; the check further down looks for the upload worker's
        // class name in it.
        recordingWorkManager(context, ran)
        // A single preferences file backs the endpoint, session and setup stores, so they all read
        // the same values.
        val prefs = context.getSharedPreferences("details", android.content.Context.MODE_PRIVATE)
        val endpoints = EndpointStore(prefs)
        val schedulers = DefaultSchedulerProvider.INSTANCE
        // The secure storage given to KeyManager keeps nothing: store discards its bytes and load
        // answers null for every name.
        val keys = KeyManager(MdkStorage(), AppSessionStore(prefs, endpoints), object : SecureStorage {
            override suspend fun store(str: String, bArr: ByteArray) = Unit
            override suspend fun load(str: String): ByteArray? = null
        }, CipherFactory())
        // The same DocumentStorage serves the downloader and the document loader, so both use one
        // cipher and one key manager.
        val storage = DocumentStorage(DataCipher(keys, CipherCryptor(CipherFactory())), endpoints, context)
        // Each DAO is passed as a completed deferred, so SyncRepository gets them at once.
        val tasks = SyncRepository(CompletableDeferred(db.endpointDao()), CompletableDeferred(db.settingDao()), CompletableDeferred(db.folderDao()),
            CompletableDeferred(db.cacheDao()), schedulers)
        val analytics = object : EventTracker { override fun track(event: EventTracker.Event) {} }
        val failures = SyncFailureHandler(tasks, Optional.empty(), analytics, FailureMapper(session.moshi))
        // The library was opened in the board's room.
        val room = RoomContext().apply { selection.value = RoomSelection.RoomOnly("r-board") }
        // The SavedStateHandle entry "document" names the private document p-alice-notes that the
        // details describe.
        val viewModel = LibraryFileDetailsViewModel(LibraryRepository(CompletableDeferred(db), schedulers, SetupStore(prefs)),
            UserStateUpdater(UserStateRepository2(CompletableDeferred(db.queueDao())), SyncStarter(UpSyncUserStatesScheduler(), ForegroundTracker())),
            DocumentDownloader(tasks, storage, MarkFileNotPresentUseCase(tasks), tasks), FileDownloadQueue(tasks, failures, SyncFileFactory { error("no download in this test") }),
            failures, unused(), DocumentLoader(storage, DecryptedDocumentLoader(context, keys), FindMemberUseCase(unused(), SetupStore(prefs)), context),
            DispatchedDocumentCacheChecker(unused(), schedulers), context.resources, room, schedulers,
            SavedStateHandle(mapOf("document" to Document.LibraryPrivateDocument("p-alice-notes"))))
        // until picks the first emitted DocumentDetails that meets it, so a predicate of true
        // takes the first one at all.
        fun details(until: (DocumentDetails) -> Boolean) = viewModel.fileFlow.await(until)
        // The document starts with its server name and not marked favourite.
        assertEquals("My notes.pdf" to false, details { true }.run { name to favorite })

        viewModel.renameFile("Cash questions.pdf")
        // Waiting for a name other than the old one skips an emission from before the rename.
        assertEquals("Cash questions.pdf", details { it.name != "My notes.pdf" }.name)

        viewModel.toggleFavorite()
        // The predicate only passes once favourite reads true, so an earlier emission with false
        // is passed over.
        assertEquals(true, details { it.favorite }.favorite)
        // Ten seconds after the last change the user states go up to the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // The worker may be enqueued off the main thread, so the loop idles the looper and sleeps
        // briefly until it shows up or five seconds pass.
        val deadline = System.currentTimeMillis() + 5_000
        while ("UpSyncUserStatesWorker" !in ran && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Comparing with a one-element list shows that the upload worker ran once and that no
        // other work was recorded.
        assertEquals(listOf("UpSyncUserStatesWorker"), ran.toList())

        viewModel.sendOpenRequest()
        // The event wrapper is read with getValue and cast; any other event type would fail the
        // cast here.
        val open = viewModel.uiEvents.value!!.getValue() as LibraryFileDetailsViewModel.ViewEvent.OpenDocument
        // The room id comes from RoomContext's selection and the file id from the saved state.
        assertEquals("r-board" to "p-alice-notes", open.roomId to open.fileId)
        // The in-memory database is closed so that the test does not leave it open.
        db.close()
    }
}
