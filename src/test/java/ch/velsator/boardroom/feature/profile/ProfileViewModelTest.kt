/*
 * Builds the profile view model from the real stores, repositories and cipher, all wired to a test
 * server session and an in-memory database. The test first seeds the database and the shared
 * settings the way the sync would. It then polls the profile LiveData until a predicate holds and
 * checks the values first shown. Finally it saves a new first name and language, and checks both
 * the shown profile and the server's users row.
 */
package ch.velsator.boardroom.feature.profile

import android.content.Context
import android.os.Looper
import app.crypto2.CipherCryptor
import app.crypto2.CipherFactory
import app.crypto2.DataCipher
import app.document.storage.DocumentStorage
import app.encryption.SecureStorage
import app.instance.InstanceCreator
import app.network.auth.FailureMapper
import app.profile.PhoneNumberFormatter
import app.profile.ProfileData
import app.profile.UserProfileUpdater
import app.schedulers.DefaultSchedulerProvider
import app.security.KeyManager
import app.security.MdkStorage
import app.settings.storage.AppSessionStore
import app.settings.storage.EndpointStore
import app.settings.storage.SetupStore
import app.sync.MemberRepository
import app.sync.UserRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import language.SharedPrefsLanguageStore
import locale.SetLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sync.api.service.BoardroomService
import testing.ServerSession
import testing.inMemoryMainDatabase

/** The profile screen: the user's name, phone and language shown; a new name and language saved on the server and shown. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    /**
     * Robolectric's application context; the database and the shared preferences below are both
     * built from it.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun profileIsShownAndANewNameAndLanguageSaved() = ServerSession().use { session ->
        val db = inMemoryMainDatabase(context, session.moshi)
        // The one service that talks to the session's server, used for seeding and by
        // UserProfileUpdater, so a saved profile lands in session.server's rows checked at the
        // end.
        val service = session.retrofit.create(BoardroomService::class.java)
        // One preferences file is shared by SetupStore, AppSessionStore, EndpointStore and the
        // language store, so every component reads what the seeding wrote.
        val prefs = context.getSharedPreferences("profile", Context.MODE_PRIVATE)
        val setup = SetupStore(prefs)
        // The CompletableDeferred is created already completed with the DAO, so the repository's
        // access to it never waits.
        val users = UserRepository(CompletableDeferred(db.cacheDao()))
        val schedulers = DefaultSchedulerProvider.INSTANCE
        // Alice as the sync leaves her: the board's members stored with their users, her id and phone kept in the settings.
        runBlocking {
            // runBlocking is needed because the writer and service calls suspend; it keeps the
            // seeding finished before the view model is built.
            val writer = app.sync.SyncPayloadWriter(CompletableDeferred(db))
            // single throws unless exactly one listed room has the id "r-board".
            val board = service.getRooms().results!!.single { it.id == "r-board" }
            writer.saveRooms(listOf(board))
            // Only the members argument carries data; every other detail list is empty.
            writer.saveRoomDetails(board, emptyList<Any>(), service.getMembers("r-board").results!!, emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
                emptyList<Any>(), emptyList<Any>())
            // rawResults must be non-null, or the seeding fails here with a NullPointerException.
            val alice = service.getCurrentUser().rawResults!!
            setup.fetchDocument(alice.id)
            setup.fetchMeeting(alice.phone)
        }
        // A SecureStorage stub whose store discards its input and whose load always returns null.
        val keys = KeyManager(MdkStorage(), AppSessionStore(prefs, EndpointStore(prefs)), object : SecureStorage {
            override suspend fun store(str: String, bArr: ByteArray) = Unit
            override suspend fun load(str: String): ByteArray? = null
        }, CipherFactory())
        // The same cipher instance goes to the view model and to DocumentStorage.
        val cipher = DataCipher(keys, CipherCryptor(CipherFactory()))
        val viewModel = ProfileViewModel(setup, users, MemberRepository(CompletableDeferred(db.voteDao()), schedulers),
            PhoneNumberFormatter(InstanceCreator().create(context), setup), cipher, DocumentStorage(cipher, EndpointStore(prefs), context),
            UserProfileUpdater(schedulers, service, FailureMapper(session.moshi), users), SetLocale(context, SharedPrefsLanguageStore(prefs)),
            schedulers)
        // Polls the profile: it idles the main looper so posted LiveData updates are delivered,
        // then sleeps 5 ms, for up to 10 s. After the deadline it returns the current value
        // whether or not until held, so a timeout shows up as a failed assert, or as a
        // NullPointerException if no value ever arrived.
        fun profile(until: (ProfileData) -> Boolean): ProfileData {
            val deadline = System.currentTimeMillis() + 10_000
            // A null value makes ?.let yield null, which is not true, so polling goes on.
            while (viewModel.getProfile().value?.let(until) != true && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            return viewModel.getProfile().value!!
        }

        // The predicate accepts any value, so this is the first profile emitted.
        val shown = profile { true }
        assertEquals(listOf("Alice", "Keller", "alice@example.org", 0), listOf(shown.firstName, shown.lastName, shown.email, shown.version))
        // authToken carries the phone number seeded above, as PhoneNumberFormatter renders it,
        // with the escaped prefix included.
        assertEquals("\uD83C\uDDE8\uD83C\uDDED +41 44 000 00 01", shown.authToken)

        // French is the third language offered.
        viewModel.saveProfile("Alicia", "Keller", 2)
        // Waiting on the new first name covers the server round trip and the update that follows
        // it.
        val saved = profile { it.firstName == "Alicia" }
        // version follows the chosen language index: it is 0 at first and 2 after saving with
        // index 2.
        assertEquals("fr" to 2, saved.language to saved.version)
        // Server side: the saved fields reach u-alice's row in the server's users table.
        val row = session.server.rows("users").single { it["id"] == "u-alice" }
        assertEquals("Alicia" to "fr", row["first_name"] to row["language"])
        db.close()
    }
}
