/*
 * Declares the Room database with its DAO accessors and opens it asynchronously. openDatabaseAsync
 * starts a coroutine on the I/O scheduler. The coroutine waits for the lock, loads the master key
 * and names the file after the current endpoint. It then builds the database with the type
 * converter, the migration list and a SQLCipher open-helper factory keyed by that key. Callers get
 * a Deferred and must await it before reaching any DAO.
 */
package ch.velsator.boardroom.repository.room

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.RoomDatabase
import ch.velsator.boardroom.core.endpoint.EndpointHolder
import converter.AgendaTypeConverters
import app.meeting.db.AgendaItemReplacer
import app.meeting.db.CacheDao
import app.meeting.db.CommentDao
import app.meeting.db.DocumentRepository
import app.meeting.db.EncryptionKeyDao
import app.meeting.db.ItemDao
import app.meeting.db.ItemDao2
import app.meeting.db.ItemWriter
import app.meeting.db.KeyValueDao
import app.meeting.db.LabelDao
import app.meeting.db.MainDao
import app.meeting.db.MeetingFeedbackRepository
import app.meeting.db.MemberDao
import app.meeting.db.NoteDao
import app.meeting.db.PendingChangeDao
import app.meeting.db.SettingsDao
import app.meeting.db.SettingsDao2
import app.meeting.db.UserDao
import app.meeting.db.UserDao2
import app.schedulers.SchedulerProvider
import app.keystore.MasterKeyLoader
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import app.database.migrations.AddLatestStateChangeText
import app.database.migrations.AddMeetingAnswerCounts
import app.database.migrations.AddMeetingDocumentCreated
import app.database.migrations.AddMeetingDocumentReplacedAt
import app.database.migrations.AddMeetingFeedbackColumns
import app.database.migrations.AddMeetingMinuteViewers
import app.database.migrations.AddRoomIdIndexes
import app.database.migrations.AddVotingAndPreparednessView
import app.database.migrations.ClearUserPhone
import app.database.migrations.CreateAttachedTaskTable
import app.database.migrations.CreateCommentReactionTables
import app.database.migrations.CreateCommitteeInfoTable
import app.database.migrations.CreateMeetingWithDocumentSearchView
import app.database.migrations.CreateNoteTable
import app.database.migrations.DeleteSignatureSyncFiles
import migration.LegacyCleanup
import migration.SyncFileMigration
import migration.SyncStatusMigration
import app.database.migrations.UpdatePortugueseUserLanguage
import net.sqlcipher.database.SupportFactory

/**
 * Abstract, so Room's generated subclass implements each accessor below and returns the DAO type
 * in its signature.
 */
abstract class MainDatabase : RoomDatabase() {
    abstract fun meetingDao(): EncryptionKeyDao
    abstract fun documentDao(): AgendaItemReplacer
    abstract fun participantDao(): LabelDao
    abstract fun noteDao(): KeyValueDao
    abstract fun userDao(): MeetingFeedbackRepository
    abstract fun attachmentDao(): ItemWriter
    abstract fun fileDao(): NoteDao
    abstract fun syncDao(): CacheDao
    abstract fun libraryDao(): SettingsDao
    abstract fun itemDao(): ItemDao
    abstract fun folderDao(): DocumentRepository
    abstract fun boardDao(): CommentDao
    abstract fun resolutionDao(): MainDao
    abstract fun voteDao(): MemberDao
    abstract fun tagDao(): UserDao
    abstract fun endpointDao(): SettingsDao2
    abstract fun cacheDao(): UserDao2
    abstract fun queueDao(): PendingChangeDao
    abstract fun settingDao(): ItemDao2

    companion object {
        /**
         * Returns at once with a Deferred. If the lock never completes, the Deferred never
         * completes either. If key loading or building throws, await() rethrows that exception.
         */
        fun openDatabaseAsync(
            context: Context,
            endpointRepository: EndpointHolder,
            keyManager: MasterKeyLoader,
            lock: CompletableDeferred<Unit>,
            dispatchersProvider: SchedulerProvider,
            converter: AgendaTypeConverters,
            sharedPreferences: SharedPreferences
        ): Deferred<MainDatabase> {
            // The work belongs to GlobalScope, not to the caller, so cancelling the caller's scope
            // does not stop the database from opening.
            return GlobalScope.async(dispatchersProvider.ioScheduler) {
                // Nothing below runs until some other component completes the lock, so the master
                // key is never loaded before that point.
                lock.await()
                // This key is handed to SupportFactory, which uses it to encrypt and open the
                // file; an existing file will not open with a different key.
                val key = keyManager.loadMasterKey()
                // Each endpoint has its own file. An endpoint named prod maps to
                // prod.main_database, so switching endpoints opens separate data.
                val endpoint = endpointRepository.endpoint.name
                // Room chains migrations by their start and end versions, not by their order in
                // the list. SyncFileMigration appears three times with different arguments, each a
                // separate migration. build() does not open the file; that happens on first
                // access, which is when migration or key errors show up.
                Room.databaseBuilder(
                    context,
                    MainDatabase::class.java,
                    "$endpoint.main_database"
                )
                    .addTypeConverter(converter)
                    .addMigrations(
                        AddMeetingDocumentCreated(sharedPreferences),
                        AddRoomIdIndexes(),
                        CreateCommitteeInfoTable(sharedPreferences),
                        AddMeetingDocumentReplacedAt,
                        CreateMeetingWithDocumentSearchView,
                        AddMeetingFeedbackColumns(sharedPreferences),
                        SyncFileMigration(
                            8,
                            "velsatorMeet",
                            sharedPreferences
                        ),
                        SyncStatusMigration(sharedPreferences),
                        LegacyCleanup,
                        SyncFileMigration(
                            11,
                            "privateLibraryUpload",
                            sharedPreferences,
                            syncStatus = 1
                        ),
                        AddMeetingAnswerCounts(sharedPreferences),
                        UpdatePortugueseUserLanguage,
                        CreateAttachedTaskTable(sharedPreferences),
                        AddVotingAndPreparednessView(sharedPreferences),
                        CreateCommentReactionTables(sharedPreferences),
                        SyncFileMigration(
                            17,
                            "dcrMeetings",
                            sharedPreferences,
                            syncStatus = 1
                        ),
                        CreateNoteTable(sharedPreferences),
                        AddLatestStateChangeText(sharedPreferences),
                        ClearUserPhone(),
                        DeleteSignatureSyncFiles(),
                        AddMeetingMinuteViewers()
                    )
                    .openHelperFactory(SupportFactory(key))
                    .build()
            }
        }
    }
}
