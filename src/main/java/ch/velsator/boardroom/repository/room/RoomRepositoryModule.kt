/*
 * Wires the app's data layer in three steps: provideMainDatabase opens the database on the IO
 * scheduler and returns a Deferred, each DAO provider awaits that Deferred and pulls one accessor
 * from it, and the repository providers pass those DAO Deferreds to constructors without awaiting
 * them. Building a repository therefore returns at once; the waiting is left to whoever awaits the
 * Deferreds it holds. A failure while opening the database comes back out of every DAO provider's
 * db.await(), so each DAO Deferred fails with the same exception. Sharing one database across DAOs
 * depends on the caller passing the same database Deferred to each provider.
 */
package ch.velsator.boardroom.repository.room

import app.sync.CommentRepository
import app.sync.FeatureFlipperRepository
import app.sync.LibraryRepository
import app.sync.MeetingCommentRepository
import app.sync.MeetingFeedbackDaoWrapper
import app.sync.MeetingFeedbackRepository
import app.sync.MeetingRepository
import app.sync.MeetingRoomGroupRepository
import app.sync.MeetingSyncRepository
import app.sync.MemberRepository
import app.sync.PioneersTeaserRepository
import app.sync.PrivateDocumentSyncRepository
import app.sync.RoomRepository
import app.sync.RoomSyncRepository
import app.sync.SearchRepository
import app.sync.SyncPayloadWriter
import app.sync.SyncRepository
import app.sync.UserFetcher
import app.sync.UserRepository
import app.sync.UserStateRepository
import app.sync.UserStateRepository2
import app.sync.EntityRepository
import app.sync.AgendaItemRepository
import app.fileviewer.annotations.FileViewerRepository
import app.fileviewer.annotations.LoaderSource
import app.meeting.db.CommentDao
import app.meeting.db.DocumentRepository
import app.meeting.db.ItemDao
import app.meeting.db.ItemDao2
import app.meeting.db.ItemWriter
import app.meeting.db.KeyValueDao
import app.meeting.db.LabelDao
import app.meeting.db.MeetingFeedbackRepository as MeetingFeedbackDao
import app.meeting.db.MemberDao
import app.meeting.db.NoteDao
import app.meeting.db.PendingChangeDao
import app.meeting.db.SettingsDao
import app.meeting.db.SettingsDao2
import app.meeting.db.UserDao
import app.meeting.db.UserDao2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import android.content.Context
import android.content.SharedPreferences

import com.squareup.moshi.JsonAdapter

import ch.velsator.boardroom.core.endpoint.EndpointHolder

import app.prefs.FeatureFlipperRepositoryApi

import app.schedulers.SchedulerProvider

import tooltip.UserStateRepositoryApi

import app.keystore.MasterKeyLoader

import app.data.EncryptionKeyRepository

import converter.AgendaTypeConverters

import org.threeten.bp.Clock

/**
 * Holds no state of its own, and every provider builds a new object on each call, so two
 * repositories share a DAO only when the caller hands both the same Deferred instance.
 */
class RoomRepositoryModule {

    /**
     * Deferred<*> accepts a Deferred of any result type, so the compiler does not check which DAO
     * arrives here; the same is true of every other star-typed parameter in this class.
     */
    fun provideRoomRepository(roomDao: Deferred<*>): RoomRepository {
        return RoomRepository(roomDao)
    }

    fun provideMeetingRepository(dao: Deferred<*>): MeetingFeedbackDaoWrapper {
        return MeetingFeedbackDaoWrapper(dao)
    }

    /**
     * All five parameters are Deferred<*>, so swapping two arguments still compiles; the order has
     * to be kept in line with MeetingRepository's constructor by hand.
     */
    fun provideMeetingAgendaRepository(
        meetingDao: Deferred<*>,
        agendaItemDao: Deferred<*>,
        commentDao: Deferred<*>,
        roomDao: Deferred<*>,
        miriRaDao: Deferred<*>
    ): MeetingRepository {
        return MeetingRepository(meetingDao, agendaItemDao, commentDao, roomDao, miriRaDao)
    }

    /**
     * Unlike the star-typed providers, the type arguments here fix which DAO each position takes,
     * so passing a Deferred of the wrong DAO fails at compile time.
     */
    fun provideSearchRepository(
        meetingDao: Deferred<ItemDao2>,
        agendaItemDao: Deferred<ItemWriter>,
        documentDao: Deferred<DocumentRepository>
    ): SearchRepository {
        return SearchRepository(meetingDao, agendaItemDao, documentDao)
    }

    fun provideAttendeeRepository(dao: Deferred<*>): AgendaItemRepository {
        return AgendaItemRepository(dao)
    }

    fun provideNoteRepository(db: Deferred<SettingsDao>): EntityRepository {
        return EntityRepository(db)
    }

    /**
     * Hands the repository the whole database Deferred rather than a single DAO Deferred;
     * provideSyncPayloadWriter and provideLoaderSource do the same.
     */
    fun provideTaskRepository(db: Deferred<MainDatabase>): PrivateDocumentSyncRepository {
        return PrivateDocumentSyncRepository(db)
    }

    fun provideAttachmentRepository(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider,
        setupRepository: app.auth.ApiService
    ): LibraryRepository {
        return LibraryRepository(db, dispatchersProvider, setupRepository)
    }

    fun provideCommentRepository(
        commentDao: Deferred<CommentDao>,
        dispatchersProvider: SchedulerProvider
    ): CommentRepository {
        return CommentRepository(commentDao, dispatchersProvider)
    }

    /**
     * Two providers share this name; Kotlin tells them apart by the second parameter's type,
     * SchedulerProvider here and Deferred<PendingChangeDao> in the one below, so the second
     * argument decides which overload a call binds to.
     */
    fun provideFeatureFlipperRepository(
        featureFlipperDao: Deferred<KeyValueDao>,
        dispatchersProvider: SchedulerProvider
    ): FeatureFlipperRepository {
        return FeatureFlipperRepository(featureFlipperDao, dispatchersProvider)
    }

    fun provideWelroZoRepository(
        meetingDao: Deferred<ItemDao2>,
        roomDao: Deferred<ItemDao>,
        groupDao: Deferred<LabelDao>
    ): MeetingRoomGroupRepository {
        return MeetingRoomGroupRepository(meetingDao, roomDao, groupDao)
    }

    fun provideUserRepository(userDao: Deferred<UserDao2>): UserRepository {
        return UserRepository(userDao)
    }

    fun provideMemberRepository(
        memberDao: Deferred<MemberDao>,
        dispatchersProvider: SchedulerProvider
    ): MemberRepository {
        return MemberRepository(memberDao, dispatchersProvider)
    }

    /**
     * The declared return type is the FeatureFlipperRepositoryApi interface while the object built
     * is a PioneersTeaserRepository, so callers only see the interface's members.
     */
    fun provideFeatureFlipperRepository(
        featureFlipperDao: Deferred<KeyValueDao>,
        userStateDao: Deferred<PendingChangeDao>
    ): FeatureFlipperRepositoryApi {
        return PioneersTeaserRepository(featureFlipperDao, userStateDao)
    }

    fun provideMeetingCommentRepository(
        dao: Deferred<*>,
        dispatchersProvider: SchedulerProvider
    ): MeetingCommentRepository {
        return MeetingCommentRepository(dao, dispatchersProvider)
    }

    fun provideWelroZoSource(
        welroZoDao: Deferred<ItemDao2>,
        agendaItemDao: Deferred<ItemWriter>,
        documentDao: Deferred<DocumentRepository>
    ): MeetingSyncRepository {
        return MeetingSyncRepository(welroZoDao, agendaItemDao, documentDao)
    }

    fun provideSyncFileTaskRepository(
        syncFileTaskDao: Deferred<SettingsDao2>,
        meetingDao: Deferred<ItemDao2>,
        documentDao: Deferred<DocumentRepository>,
        userDao: Deferred<UserDao2>,
        dispatchersProvider: SchedulerProvider
    ): SyncRepository {
        return SyncRepository(
            syncFileTaskDao,
            meetingDao,
            documentDao,
            userDao,
            dispatchersProvider
        )
    }

    /**
     * The Clock is taken as a parameter instead of being created here, so the time source
     * RoomSyncRepository receives is whatever the caller supplies.
     */
    fun provideRoomDetailsRepository(
        roomDao: Deferred<ItemDao>,
        memberDao: Deferred<MemberDao>,
        miriRaDao: Deferred<UserDao>,
        notesDao: Deferred<NoteDao>,
        userStateDao: Deferred<PendingChangeDao>,
        utcClock: Clock
    ): RoomSyncRepository {
        return RoomSyncRepository(roomDao, memberDao, miriRaDao, notesDao, userStateDao, utcClock)
    }

    fun provideSyncPayloadWriter(db: Deferred<MainDatabase>): SyncPayloadWriter {
        return SyncPayloadWriter(db)
    }

    /**
     * Returns the LoaderSource interface, though the object built is a FileViewerRepository given
     * the whole database Deferred and the scheduler.
     */
    fun provideLoaderSource(db: Deferred<MainDatabase>, dispatchersProvider: SchedulerProvider): LoaderSource {
        return FileViewerRepository(db, dispatchersProvider)
    }

    fun provideMeetingFeedbackRepository(meetingFeedbackDao: Deferred<MeetingFeedbackDao>): MeetingFeedbackRepository {
        return MeetingFeedbackRepository(meetingFeedbackDao)
    }

    fun provideEncryptionKeyRepository(encryptionKeyDao: Deferred<*>): EncryptionKeyRepository {
        return EncryptionKeyRepository(encryptionKeyDao)
    }

    /**
     * This provider and the next build two different classes over a Deferred<PendingChangeDao>;
     * when the caller passes the same instance to both, they work on one underlying DAO.
     */
    fun provideUserStateRepository(userStateDao: Deferred<PendingChangeDao>): UserStateRepositoryApi {
        return UserStateRepository(userStateDao)
    }

    fun provideUserStateSyncRepository(userStateDao: Deferred<PendingChangeDao>): UserStateRepository2 {
        return UserStateRepository2(userStateDao)
    }

    fun provideUserSyncRepository(userDao: Deferred<UserDao2>): UserFetcher {
        return UserFetcher(userDao)
    }

    /**
     * Each call returns a new CompletableDeferred<Unit> that is not yet complete; anything
     * awaiting it suspends until complete is called on it. Its type matches the lock parameter of
     * provideMainDatabase.
     */
    fun provideCoroutineScope(): CompletableDeferred<Unit> {
        return CompletableDeferred()
    }

    // region -------- Room Database DAOs -------- //

    // Completes dataBaseUpAndReadyFlag once the database creation has finished, successfully or not.
    fun provideMainDatabase(
        appContext: Context,
        endpointRepository: EndpointHolder,
        keyManager: MasterKeyLoader,
        lock: CompletableDeferred<Unit>,
        dispatchersProvider: SchedulerProvider,
        stringListAdapter: JsonAdapter<List<String>>,
        intListAdapter: JsonAdapter<List<Int>>,
        stringIntMapAdapter: JsonAdapter<Map<String, Int>>,
        stringStringMapAdapter: JsonAdapter<Map<String, String>>,
        dataBaseUpAndReadyFlag: CompletableDeferred<Unit>,
        sharedPreferences: SharedPreferences
    ): Deferred<MainDatabase> = GlobalScope.async(dispatchersProvider.ioScheduler) {
        // openDatabaseAsync returns a deferred that is awaited here, so the outer deferred ends with the same
        // database or the same exception. The lock handed in is the caller's instance, not one
        // made here.
        MainDatabase.openDatabaseAsync(
            appContext,
            endpointRepository,
            keyManager,
            lock,
            dispatchersProvider,
            AgendaTypeConverters(stringListAdapter, intListAdapter, stringStringMapAdapter, stringIntMapAdapter),
            sharedPreferences
        ).apply {
            // The flag only records that the open attempt ended, not that it succeeded, so code
            // released by it still has to await the database Deferred to learn the outcome; a
            // later complete call on an already completed flag returns false and changes nothing.
            invokeOnCompletion { dataBaseUpAndReadyFlag.complete(Unit) }
        }.await()
    }

    /**
     * Every DAO provider below follows this pattern: async starts at once in GlobalScope on the IO
     * scheduler, suspends on db.await(), then returns one accessor. If the database Deferred
     * fails, await rethrows, so this Deferred fails with the same exception. GlobalScope gives the
     * coroutine no parent job, so only cancelling the returned Deferred stops it early.
     */
    fun provideAgendaItemDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().attachmentDao()
    }

    fun provideCommentDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().boardDao()
    }

    fun provideDocumentDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().folderDao()
    }

    fun provideEncryptionKeyDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().meetingDao()
    }

    fun provideFeatureFlipperDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().noteDao()
    }

    fun provideGroupDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().participantDao()
    }

    /**
     * The return type is inferred from the accessor called, so changing which accessor a provider
     * calls also changes its Deferred's type, and with it which typed repository parameters it can
     * be passed to.
     */
    fun provideMeetingDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().settingDao()
    }

    fun provideMeetingFeedbackDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().userDao()
    }

    /**
     * Calls the same accessor as provideMeetingDao, but in its own coroutine, so it yields a
     * second Deferred that resolves to whatever settingDao() returns.
     */
    fun provideWelroZoDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().settingDao()
    }

    fun provideMemberDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().voteDao()
    }

    fun provideNotesDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().fileDao()
    }

    fun provideRoomDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().itemDao()
    }

    fun provideSyncDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().syncDao()
    }

    fun provideSyncFileTaskDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().endpointDao()
    }

    fun provideMiriRaDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().tagDao()
    }

    fun provideUserDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().cacheDao()
    }

    fun provideUserStateDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        db.await().queueDao()
    }

    fun provideSettingsDao(
        db: Deferred<MainDatabase>,
        dispatchersProvider: SchedulerProvider
    ) = GlobalScope.async(dispatchersProvider.ioScheduler) {
        // As with the providers above, each call starts a new coroutine; once the database
        // Deferred has completed, db.await() returns at once and the coroutine only fetches the
        // accessor.
        db.await().libraryDao()
    }

    // endregion
}
