/*
 * Loads the signed-in user's profile through a chain of suspend steps that each fill fields of one
 * ProfileData, then publishes it through profileState. saveProfile sends the edited names and a
 * language tag; on success it runs setLocale, reloads the profile and shows ArchiveTab for a
 * while. The UI observes three holders: the profile, a ProfileTab view state and failures wrapped
 * in Once. Temporary tab states all go through setStateTemporarily, which posts a state and later
 * reverts it to EmptyTab.
 */
package ch.velsator.boardroom.feature.profile

import androidx.lifecycle.LiveData
import app.auth.ApiService
import app.core.base.BaseViewModel
import ch.velsator.boardroom.core.exception.Failure
import ch.velsator.boardroom.sync.api.models.UserProfileJson
import app.comments2.CommentsRemoteSource
import app.crypto2.Cryptor2
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.livedata.StateLiveData
import app.coroutines.CoroutineRunner
import language.Language
import okio.buffer
import app.profile.PhoneNumberFormatter
import app.profile.ProfileData
import app.profile.ProfileRepository
import app.profile.UserProfileUpdater
import app.schedulers.SchedulerProvider
import app.state.Once
import app.document.storage.DocumentStorage
import app.util.indexOfOrNull
import java.io.File
import java.util.Locale

class ProfileViewModel constructor(
    private val setupRepository: ApiService,
    private val profileRepository: ProfileRepository,
    private val memberRepository: CommentsRemoteSource,
    private val phoneDataFetch: PhoneNumberFormatter,
    private val cryptor: Cryptor2,
    private val fileManager: DocumentStorage,
    private val updateProfile: UserProfileUpdater,
    private val setLocale: CoroutineRunner<String?, *>,
    dispatchersProvider: SchedulerProvider
) : BaseViewModel(dispatchersProvider) {

    private val profileState = StateLiveData<ProfileData>()
    /**
     * Starts at NoneTab. resetState sets UnsetTab, and the save and failure paths move it through
     * other tabs.
     */
    private val viewState = StateLiveData<ProfileTab>(ProfileTab.NoneTab)
    private val failureState = StateLiveData<Once<Failure>>()

    init {
        // Loading starts as soon as the view model is created. It runs again after each successful
        // save.
        loadProfile()
    }

    // Builds the profile step by step; nothing is published if a step yields no profile.
    private fun loadProfile() {
        launch {
            // A null user id ends the chain before the profile repository is queried.
            val currentUserId = loadCurrentUserId() ?: return@launch
            var profile: ProfileData = fetchProfile(currentUserId) ?: return@launch
            profile = fetchMemberDetails(profile, currentUserId) ?: return@launch
            profile = decryptPhotoFile(profile, currentUserId) ?: return@launch
            profile = fetchPhoneNumber(profile) ?: return@launch
            profile = populateLanguages(profile) ?: return@launch
            postProfile(profile)
        }
    }

    private suspend fun loadCurrentUserId(): String? {
        return setupRepository.getProfile()
    }

    private suspend fun fetchProfile(uid: String): ProfileData? {
        return profileRepository.getProfile(uid)
    }

    private suspend fun fetchMemberDetails(
        profile: ProfileData,
        uid: String
    ): ProfileData? {
        // Whatever fetchThread returns is stored as avatar, null included. This step always
        // returns the profile, so it never stops the chain.
        val member = memberRepository.fetchThread(uid)
        profile.avatar = member
        return profile
    }

    // Any failure, a missing file or an inactive scope leaves the avatar bytes empty.
    private suspend fun decryptPhotoFile(
        profile: ProfileData,
        uid: String
    ): ProfileData? {
        val bytes = runCatching {
            val file = fileManager.getProfilePictureFile(uid).takeIf(File::exists)
                ?: return@runCatching null
            // If decrypt returns null, data is null. use closes the buffered source once all bytes
            // are read.
            val data = cryptor.decrypt(file)?.buffer()?.use { it.readByteArray() }
            if (isActive) data else null
        }.getOrNull()
        profile.avatarBytes = bytes
        return profile
    }

    private suspend fun fetchPhoneNumber(profile: ProfileData): ProfileData? {
        val phoneNumber = phoneDataFetch.getFormattedPhoneNumber()
        // The formatted phone number is stored in authToken, as the field stands.
        profile.authToken = phoneNumber
        return profile
    }

    private fun populateLanguages(profile: ProfileData): ProfileData? {
        val languages = Language.values()
        // roles and permissions are parallel lists in Language.values() order, so one index picks
        // a display name and its tag. saveProfile relies on this when it reads permissions at the
        // picker index.
        profile.roles = languages.map { it.locale.displayLanguage }
        profile.permissions = languages.map { it.locale.toLanguageTag() }
        profile.language?.let {
            val locale = Locale.forLanguageTag(it)
            val version = languages.indexOfOrNull(Language.fromLocale(locale))
            // version is the saved language's position in that order. A tag that matches no listed
            // Language falls back to 0, the first entry. When language is null, version keeps
            // whatever it already held.
            profile.version = version ?: 0
        }
        return profile
    }

    private fun postProfile(profile: ProfileData?) {
        profile?.let(profileState::postValue)
    }

    fun resetState() {
        viewState.value = ProfileTab.UnsetTab
    }

    fun getFailure(): LiveData<Once<Failure>> {
        return failureState;
    }

    fun getProfile(): LiveData<ProfileData> {
        return profileState
    }

    fun getState(): LiveData<ProfileTab> {
        return viewState
    }

    fun refreshProfile() {
        profileState.value = getProfile().value
        viewState.value = ProfileTab.EmptyTab
    }

    fun saveProfile(firstName: String, lastName: String, languageVersion: Int) {
        viewState.value = ProfileTab.SecondaryTab
        // The picker index is mapped back to its tag and lowercased with the default locale. If no
        // profile is loaded yet, the language sent is null.
        val language = getProfile().value?.permissions?.get(languageVersion)?.toString()
            ?.lowercase(Locale.getDefault())

        updateProfile.updateUserProfile(
            UserProfileJson(firstName, lastName, language),
            continuation = {
                viewState.value = ProfileTab.SecondaryTab
            },
            result = { failureOrProfile ->
                failureOrProfile.fold(
                    { failure ->
                        handleFailure(failure)
                    },
                    { updatedProfile ->
                        launch {
                            // Once the locale step returns, the profile is rebuilt by a fresh
                            // loadProfile pass, and ArchiveTab is flashed.
                            setLocale.runBlocking(updatedProfile.language)
                            loadProfile()
                            setStateTemporarily(ProfileTab.ArchiveTab)
                        }
                    }
                )
            }
        )
    }

    /**
     * A null or blank name gives EditingState. Any character from INVALID_CHARACTERS gives
     * IdleState, and anything else gives SavedState. For example, "Ann<" yields IdleState and "  "
     * yields EditingState.
     */
    fun validateName(name: String?): ProfileState {
        when {
            name == null || name.isBlank() -> {
                return ProfileState.EditingState
            }
            name.any { it in INVALID_CHARACTERS } -> {
                return ProfileState.IdleState
            }
            else -> return ProfileState.SavedState
        }
    }

    fun handleFailure(failure: Failure) {
        // postValue lets this be called from any thread. PrimaryTab is then shown for three
        // seconds.
        failureState.postValue(Once(failure))
        setStateTemporarily(ProfileTab.PrimaryTab)
    }

    // Shows the given state for three seconds, then falls back to the empty state.
    private fun setStateTemporarily(state: ProfileTab) {
        launch {
            // Each call runs its own coroutine. A later call's state can therefore be replaced
            // early by an earlier call's revert to EmptyTab.
            viewState.postValue(state)
            delay(3000)
            viewState.postValue(ProfileTab.EmptyTab)
        }
    }

    companion object {
        private val INVALID_CHARACTERS = charArrayOf('=', '*', '>', '<', ';')
    }
}
