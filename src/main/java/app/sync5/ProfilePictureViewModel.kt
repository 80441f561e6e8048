/*
 * Feeds a screen with sync status, a forced-update flag and an encrypted profile picture. The init
 * block starts three coroutines: deduplicated sync statuses go into syncStatusLiveData, the update
 * check result goes into updateStatus, and each userId from setupRepository.store rewires the
 * picture watchers. A picture load reads the user's file, decrypts it into bytes and pairs it with
 * memberRepository.fetchThread and the boolean preference in an AvatarResult. Reloads come from
 * files moved into or deleted from the picture directory, or from a preference change, and
 * onCleared releases both watchers.
 */
package app.sync5

import android.content.SharedPreferences
import android.os.FileObserver
import app.agenda.Member
import app.navdrawer.FlowCoordinator
import ch.velsator.boardroom.core.functional.Event
import app.analytics.EventTracker
import app.auth.ApiService
import app.comments2.CommentsRemoteSource
import app.core.base.BaseViewModel
import app.crypto2.Cryptor2
import app.document.storage.DocumentStorage
import app.prefs2.BooleanPrefDelegate
import app.schedulers.SchedulerProvider
import app.sync5.SyncStatusRepository.SyncStatus
import app.session.SessionManager
import app.updates.AppUpdateChecker
import app.util2.NullSafe
import app.viewmodel.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okio.buffer
import java.io.File

class ProfilePictureViewModel(
        private val getSyncStatus: SyncStatusRepository,
        private val appLock: SessionManager,
        private val analytics: EventTracker,
        private val fileManager: DocumentStorage,
        private val cryptor: Cryptor2,
        private val setupRepository: ApiService,
        private val memberRepository: CommentsRemoteSource,
        private val sharedPreferences: SharedPreferences,
        private val updateManager: AppUpdateChecker,
        dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    /**
     * Reads a boolean from sharedPreferences that is false when unset.
     */
    private val ambassadorPreference = BooleanPrefDelegate(sharedPreferences, false)

    // The property name is the preference key.
    private val velsatorAmbassadorParticipant by ambassadorPreference

    val syncStatusLiveData = androidx.lifecycle.MutableLiveData<SyncStatus?>()
    val participant = MutableLiveData<Event<FlowCoordinator.Flow>>()
    val profileImage = MutableLiveData<AvatarResult>()
    /**
     * The buffer lets requestRefresh queue signals before anyone collects, and receiveAsFlow hands
     * each signal to only one collector.
     */
    private val refreshChannel = Channel<Unit>(Channel.BUFFERED)
    val refreshFlow: Flow<Unit> = refreshChannel.receiveAsFlow()

    val updateStatus = MutableLiveData(false)

    /**
     * Kept so the watcher can be stopped when the user changes and in onCleared.
     */
    private var fileObserver: FileObserver? = null
    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    init {
        launch {
            // distinctUntilChanged drops consecutive equal statuses, so the LiveData changes only
            // when the status does.
            getSyncStatus.observeStatus().distinctUntilChanged().collect { status ->
                syncStatusLiveData.value = status
            }
        }
        launch {
            updateStatus.value = updateManager.checkForForcedUpdate()
        }
        launch {
            // Each new userId replaces the previous user's observer and listener.
            setupRepository.store.collect { userId -> observeForProfilePictureChanges(userId) }
        }
    }

    private suspend fun observeForProfilePictureChanges(userId: String) {
        // Without this, each user switch would leave an older watcher running that keeps reloading
        // the previous userId.
        fileObserver?.stopWatching()
        preferenceListener?.let { sharedPreferences.unregisterOnSharedPreferenceChangeListener(it) }
        loadProfilePicture(userId)
        watchPictureDirectory(userId)
        preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { pref, key ->
            onPreferenceChanged(userId, pref, key)
        }
        // The field keeps a strong reference, because SharedPreferences holds registered listeners
        // only weakly.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener!!)
    }

    private fun loadProfilePicture(userId: String) = launch(Dispatchers.IO) {
        // A missing file, or a null from decrypt, leaves avatar null; takeIf(isActive) discards
        // bytes read after cancellation.
        val avatar = fileManager.getProfilePictureFile(userId)
                .takeIf { it.absoluteFile.exists() }?.let { file ->
                    cryptor.decrypt(file)?.let { source ->
                        source.buffer().use { it.readByteArray() }.takeIf { isActive }
                    }
                }
        // The fetched thread and the decrypted bytes both go to NullSafe.letTwoNonNull, along with
        // the current preference value.
        NullSafe.letTwoNonNull(memberRepository.fetchThread(userId), avatar) { participant, avatar ->
            profileImage.value = AvatarResult(participant, avatar, velsatorAmbassadorParticipant)
        }
    }

    private fun onPreferenceChanged(userId: String, pref: SharedPreferences, key: String?) {
        // Using the property reference's name keeps this check in step with the delegate's key.
        if (key == ::velsatorAmbassadorParticipant.name) {
            loadProfilePicture(userId)
        }
    }

    private fun watchPictureDirectory(userId: String) {
        // The directory is created first so the observer has an existing path to watch.
        val dir = File(fileManager.profilePictureDir).also {
            if (!it.exists()) it.mkdirs()
        }
        // Events fire for any file in the directory, not only this user's picture.
        fileObserver = object : FileObserver(dir, FileObserver.MOVED_TO or FileObserver.DELETE) {
            override fun onEvent(event: Int, path: String?) {
                when (event) {
                    // A move reloads only if this user's file now exists, while a delete always
                    // reloads.
                    MOVED_TO -> path?.let { reloadPictureIfExists(userId) }
                    DELETE -> loadProfilePicture(userId)
                }
            }
        }
        fileObserver?.startWatching()
    }

    private fun reloadPictureIfExists(userId: String) {
        if (fileManager.getProfilePictureFile(userId).exists())
            loadProfilePicture(userId)
    }

    /**
     * Tracks the lock event and locks the app.
     */
    fun lockApp() {
        analytics.track(EventTracker.Event.AppLockedEvent)
        appLock.updateSessionState(true)
    }

    /** About: the settings, which show the app's version (MainActivity navigates on [participant]). */
    fun showAbout() = participant.setValue(Event(FlowCoordinator.Flow.SettingsFlow))

    fun requestRefresh() {
        // send runs in a coroutine because it can suspend once the buffer is full.
        launch {
            refreshChannel.send(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        fileObserver?.stopWatching()
        preferenceListener?.let { sharedPreferences.unregisterOnSharedPreferenceChangeListener(it) }
    }
}
