/*
 * Implements the concrete MainDatabase that Room opens: it hands out DAO objects and defines,
 * creates, checks, clears and observes a schema of 39 tables and 3 views. createOpenHelper builds
 * a RoomOpenHelper whose delegate does the file-level work. It creates every table, index and view
 * on a new file and drops them on destructive migration. On every open it turns foreign keys on
 * and starts the invalidation tracker, and after migrations it compares each table and view
 * against the expected shape. The 19 DAO getters each build one implementation on first call,
 * cache it in a volatile field and guard it with a lock on this object. The same table list
 * appears in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, so a table added to one must be added to all five.
 */
package ch.velsator.boardroom.repository.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.meeting.db.AgendaItemDaoImpl;
import app.meeting.db.AgendaItemReplacer;
import db.AgendaItemReplacerImpl;
import app.meeting.db.BaseUserList;
import app.meeting.db.CacheDao;
import app.meeting.db.CommentDao;
import app.meeting.db.CommentDaoImpl;
import app.meeting.db.DocumentDatabaseDao_Impl;
import app.meeting.db.DocumentRepository;
import app.meeting.db.EncryptionKeyDao;
import app.meeting.db.EncryptionKeyDaoImpl;
import app.meeting.db.FeedbackDaoImpl;
import app.meeting.db.FeatureFlagDaoImpl;
import app.meeting.db.GroupDao;
import app.meeting.db.ItemDao;
import app.meeting.db.ItemDao2;
import app.meeting.db.ItemWriter;
import app.meeting.db.KeyValueDao;
import app.meeting.db.LabelDao;
import app.meeting.db.MainDaoImpl;
import app.meeting.db.MainDao;
import app.meeting.db.MeetingDaoImpl;
import app.meeting.db.MeetingFeedbackRepository;
import app.meeting.db.MemberDao;
import app.meeting.db.MemberDaoImpl;
import app.meeting.db.NoteDao;
import app.meeting.db.NoteDaoImpl;
import app.meeting.db.PendingChangeDao;
import app.meeting.db.RoomModelDaoImpl;
import app.meeting.db.SearchQueryDaoImpl;
import app.meeting.db.SetupDaoImpl;
import app.meeting.db.SettingsDao;
import app.meeting.db.SettingsDao2;
import app.meeting.db.SyncFileTaskDao;
import app.meeting.db.TaskDecisionRoomDao;
import app.meeting.db.UserDao;
import app.meeting.db.UserDao2;
import app.meeting.db.UserDaoImpl;
import app.meeting.db.UserListProvider;
import app.meeting.db.UserStateDaoImpl;

/**
 * Silences unchecked and deprecation warnings for the whole class; the annotation has no effect at
 * run time. The class is final, so the getters, schema callbacks and table lists here are the
 * whole behavior of this database object beyond what MainDatabase and RoomDatabase supply.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
  // Cache for queueDao: null until the first call, then the UserStateDaoImpl that call built,
  // returned as PendingChangeDao. volatile lets the getter's unlocked null check see a fully
  // constructed object that another thread wrote under the lock.
  private volatile PendingChangeDao _pendingChangeDao;

  // Cache for noteDao, holding a FeatureFlagDaoImpl typed as KeyValueDao. Like every DAO field
  // here, it is written only inside a synchronized(this) block and read without the lock
  // afterwards.
  private volatile KeyValueDao _featureFlipperDao;

  // Cache for itemDao, holding a RoomModelDaoImpl typed as ItemDao. Nothing in this class sets it
  // back to null, so all callers share the one instance for the life of this database object.
  private volatile ItemDao _roomModelDao;

  // Cache for settingDao, holding a MeetingDaoImpl typed as ItemDao2; getRequiredTypeConverters
  // lists MeetingDaoImpl's converters under ItemDao2, so the two places name the same class.
  private volatile ItemDao2 _groupDao;

  // Cache for participantDao, holding a GroupDao instance typed as LabelDao;
  // getRequiredTypeConverters pairs LabelDao with GroupDao's converter list.
  private volatile LabelDao _labelDao;

  // Cache for meetingDao, holding an EncryptionKeyDaoImpl typed as EncryptionKeyDao; the table it
  // sits beside in the schema, EncryptionKeyModel, is emptied by clearAllTables like every other
  // table.
  private volatile EncryptionKeyDao _dcrEncryptionKeyDao;

  // Cache for boardDao, holding a CommentDaoImpl typed as CommentDao.
  private volatile CommentDao _dcrCommentDao;

  // Cache for endpointDao, holding a SyncFileTaskDao instance typed as SettingsDao2.
  private volatile SettingsDao2 _dcrEndpointDao;

  // Cache for fileDao, holding a NoteDaoImpl typed as NoteDao.
  private volatile NoteDao _noteDao;

  // Cache for folderDao, holding a DocumentDatabaseDao_Impl typed as DocumentRepository.
  private volatile DocumentRepository _privateDocumentDao;

  // Cache for cacheDao, holding a UserDaoImpl typed as UserDao2.
  private volatile UserDao2 _userDao;

  // Cache for tagDao, holding a TaskDecisionRoomDao instance typed as UserDao.
  private volatile UserDao _taskDecisionRoomDao;

  // Cache for resolutionDao, holding the MainDaoImpl instance typed as MainDao.
  private volatile MainDao _mainDao;

  // Cache for userDao, holding a FeedbackDaoImpl typed as MeetingFeedbackRepository.
  private volatile MeetingFeedbackRepository _meetingFeed;

  // Cache for voteDao, holding a MemberDaoImpl typed as MemberDao.
  private volatile MemberDao _memberDao;

  // Cache for attachmentDao, holding an AgendaItemDaoImpl typed as ItemWriter.
  private volatile ItemWriter _meetingDao2;

  // Cache for documentDao, holding an AgendaItemReplacerImpl typed as AgendaItemReplacer; that
  // class comes from the db package, not from app.meeting.db like the interface.
  private volatile AgendaItemReplacer _meetingDocumentDao;

  // Cache for libraryDao, holding a SetupDaoImpl typed as SettingsDao.
  private volatile SettingsDao _committeeInfoDao;

  // Cache for syncDao, holding a SearchQueryDaoImpl typed as CacheDao.
  private volatile CacheDao _attachedTaskDao;

  // Returns the one AgendaItemDaoImpl for this database, typed as ItemWriter, using double-checked
  // locking. A non-null cached value is returned without any lock. Otherwise the caller locks this
  // object, checks again, and builds the DAO only if no other thread did so first. Two threads
  // racing on the first call therefore both get the same instance. Every other DAO getter below
  // repeats this shape with its own field and class.
  @Override
  public ItemWriter attachmentDao() {
    // Fast path: once the field is set, the method returns after a single volatile read and never
    // synchronizes again.
    if (_meetingDao2 != null) {
      return _meetingDao2;
    } else {
      // The monitor is this database object, shared by every DAO getter. First calls to different
      // getters therefore wait for one another, and a slow DAO constructor holds them all up once.
      synchronized(this) {
        // Re-check under the lock: another thread may have filled the field between the unlocked
        // read and entering the monitor. Without this check a second instance would be built and
        // would replace the first one some callers already hold.
        if(_meetingDao2 == null) {
          // The DAO gets only this database object, so whatever it needs it must reach through
          // that reference.
          _meetingDao2 = new AgendaItemDaoImpl(this);
        }
        return _meetingDao2;
      }
    }
  }

  // Returns the single CommentDaoImpl, typed as CommentDao and cached in _dcrCommentDao, by the
  // same lazy locked scheme. CommentDao's entry in getRequiredTypeConverters also names
  // CommentDaoImpl, so replacing the class here means replacing it there too.
  @Override
  public CommentDao boardDao() {
    if (_dcrCommentDao != null) {
      return _dcrCommentDao;
    } else {
      synchronized(this) {
        if(_dcrCommentDao == null) {
          _dcrCommentDao = new CommentDaoImpl(this);
        }
        return _dcrCommentDao;
      }
    }
  }

  // Returns the single AgendaItemReplacerImpl, typed as AgendaItemReplacer and cached in
  // _meetingDocumentDao. The converter map keys AgendaItemReplacer to AgendaItemReplacerImpl's
  // list, which matches this choice of class.
  @Override
  public AgendaItemReplacer documentDao() {
    if (_meetingDocumentDao != null) {
      return _meetingDocumentDao;
    } else {
      synchronized(this) {
        if(_meetingDocumentDao == null) {
          _meetingDocumentDao = new AgendaItemReplacerImpl(this);
        }
        return _meetingDocumentDao;
      }
    }
  }

  // Returns the single DocumentDatabaseDao_Impl, typed as DocumentRepository and cached in
  // _privateDocumentDao. Because the instance is shared by every caller and thread, it must not
  // keep per-call state.
  @Override
  public DocumentRepository folderDao() {
    if (_privateDocumentDao != null) {
      return _privateDocumentDao;
    } else {
      synchronized(this) {
        if(_privateDocumentDao == null) {
          _privateDocumentDao = new DocumentDatabaseDao_Impl(this);
        }
        return _privateDocumentDao;
      }
    }
  }

  // Returns the single EncryptionKeyDaoImpl, typed as EncryptionKeyDao and cached in
  // _dcrEncryptionKeyDao, built on first use under the lock on this object.
  @Override
  public EncryptionKeyDao meetingDao() {
    if (_dcrEncryptionKeyDao != null) {
      return _dcrEncryptionKeyDao;
    } else {
      synchronized(this) {
        if(_dcrEncryptionKeyDao == null) {
          _dcrEncryptionKeyDao = new EncryptionKeyDaoImpl(this);
        }
        return _dcrEncryptionKeyDao;
      }
    }
  }

  // Returns the single FeatureFlagDaoImpl, typed as KeyValueDao and cached in _featureFlipperDao.
  // The converter map pairs KeyValueDao with FeatureFlagDaoImpl's list.
  @Override
  public KeyValueDao noteDao() {
    if (_featureFlipperDao != null) {
      return _featureFlipperDao;
    } else {
      synchronized(this) {
        if(_featureFlipperDao == null) {
          _featureFlipperDao = new FeatureFlagDaoImpl(this);
        }
        return _featureFlipperDao;
      }
    }
  }

  // Returns the single GroupDao instance, typed as LabelDao and cached in _labelDao. The converter
  // map pairs LabelDao with GroupDao.getRequiredConverters, so both places name GroupDao.
  @Override
  public LabelDao participantDao() {
    if (_labelDao != null) {
      return _labelDao;
    } else {
      synchronized(this) {
        if(_labelDao == null) {
          _labelDao = new GroupDao(this);
        }
        return _labelDao;
      }
    }
  }

  // Returns the single MainDaoImpl instance cached in _mainDao, typed as MainDao, with the same
  // once-only locking as attachmentDao.
  @Override
  public MainDao resolutionDao() {
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        if(_mainDao == null) {
          // getRequiredTypeConverters lists MainDaoImpl's converters under MainDao, the same class
          // built here.
          _mainDao = new MainDaoImpl(this);
        }
        return _mainDao;
      }
    }
  }

  // Returns the single MeetingDaoImpl, typed as ItemDao2 and cached in _groupDao, built once under
  // the lock on this object and reused by every later call.
  @Override
  public ItemDao2 settingDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new MeetingDaoImpl(this);
        }
        return _groupDao;
      }
    }
  }

  // Returns the single FeedbackDaoImpl, typed as MeetingFeedbackRepository and cached in
  // _meetingFeed. Its converter entry is keyed by MeetingFeedbackRepository.
  @Override
  public MeetingFeedbackRepository userDao() {
    if (_meetingFeed != null) {
      return _meetingFeed;
    } else {
      synchronized(this) {
        if(_meetingFeed == null) {
          _meetingFeed = new FeedbackDaoImpl(this);
        }
        return _meetingFeed;
      }
    }
  }

  // Returns the single MemberDaoImpl, typed as MemberDao and cached in _memberDao, by the same
  // double-checked pattern as attachmentDao.
  @Override
  public MemberDao voteDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDaoImpl(this);
        }
        return _memberDao;
      }
    }
  }

  // Returns the single NoteDaoImpl, typed as NoteDao and cached in _noteDao. NoteDao is the last
  // key the converter map adds.
  @Override
  public NoteDao fileDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDaoImpl(this);
        }
        return _noteDao;
      }
    }
  }

  // Returns the single RoomModelDaoImpl, typed as ItemDao and cached in _roomModelDao. The
  // converter map pairs ItemDao with RoomModelDaoImpl's list.
  @Override
  public ItemDao itemDao() {
    if (_roomModelDao != null) {
      return _roomModelDao;
    } else {
      synchronized(this) {
        if(_roomModelDao == null) {
          _roomModelDao = new RoomModelDaoImpl(this);
        }
        return _roomModelDao;
      }
    }
  }

  // Returns the single SearchQueryDaoImpl, typed as CacheDao and cached in _attachedTaskDao, built
  // on first use under the lock on this object.
  @Override
  public CacheDao syncDao() {
    if (_attachedTaskDao != null) {
      return _attachedTaskDao;
    } else {
      synchronized(this) {
        if(_attachedTaskDao == null) {
          _attachedTaskDao = new SearchQueryDaoImpl(this);
        }
        return _attachedTaskDao;
      }
    }
  }

  // Returns the single SetupDaoImpl, typed as SettingsDao and cached in _committeeInfoDao. The
  // converter map pairs SettingsDao with SetupDaoImpl's list.
  @Override
  public SettingsDao libraryDao() {
    if (_committeeInfoDao != null) {
      return _committeeInfoDao;
    } else {
      synchronized(this) {
        if(_committeeInfoDao == null) {
          _committeeInfoDao = new SetupDaoImpl(this);
        }
        return _committeeInfoDao;
      }
    }
  }

  // Returns the single SyncFileTaskDao instance, typed as SettingsDao2 and cached in
  // _dcrEndpointDao. The converter map pairs SettingsDao2 with SyncFileTaskDao's list.
  @Override
  public SettingsDao2 endpointDao() {
    if (_dcrEndpointDao != null) {
      return _dcrEndpointDao;
    } else {
      synchronized(this) {
        if(_dcrEndpointDao == null) {
          _dcrEndpointDao = new SyncFileTaskDao(this);
        }
        return _dcrEndpointDao;
      }
    }
  }

  // Returns the single TaskDecisionRoomDao instance, typed as UserDao and cached in
  // _taskDecisionRoomDao. The converter map pairs UserDao with that class's list.
  @Override
  public UserDao tagDao() {
    if (_taskDecisionRoomDao != null) {
      return _taskDecisionRoomDao;
    } else {
      synchronized(this) {
        if(_taskDecisionRoomDao == null) {
          _taskDecisionRoomDao = new TaskDecisionRoomDao(this);
        }
        return _taskDecisionRoomDao;
      }
    }
  }

  // Returns the single UserDaoImpl, typed as UserDao2 and cached in _userDao, by the same lazy
  // locked scheme as the other getters.
  @Override
  public UserDao2 cacheDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  // Returns the single UserStateDaoImpl, typed as PendingChangeDao and cached in
  // _pendingChangeDao. PendingChangeDao is the first key the converter map adds.
  @Override
  public PendingChangeDao queueDao() {
    if (_pendingChangeDao != null) {
      return _pendingChangeDao;
    } else {
      synchronized(this) {
        if(_pendingChangeDao == null) {
          _pendingChangeDao = new UserStateDaoImpl(this);
        }
        return _pendingChangeDao;
      }
    }
  }

  // Empties every table in one transaction. Foreign keys are checked only at commit, so the
  // order of the deletes does not matter.
  @Override
  public void clearAllTables() {
    // Room's check that the caller is not on the main thread. Unless the builder allowed
    // main-thread queries, this throws before any table is touched.
    super.assertNotMainThread();
    // Getting the writable database opens the file through the helper from createOpenHelper if it
    // is not open yet, which runs create, migration or validation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the RoomDatabase transaction methods rather than calling _db directly, so
      // Room's invalidation tracker is kept in step and observers are told about the deletes when
      // the transaction ends.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Holds the same 39 table names, in the same order, as createAllTables and the invalidation
      // tracker. A table left out here keeps its rows after a clear. Views are absent because they
      // hold no rows of their own.
      for (String _table : new String[]{"UserStateModel","FeatureFlipperModel","RoomModel","GroupModel","MeetingModel","MemberModel","UserModel","AgendaItemModel","VoteModel","EncryptionKeyModel","CommentThreadModel","CommentModel","CommentReactionModel","CommentReactionMemberModel","SyncFileTaskModel","CorporateDocumentModel","MeetingDocumentModel","PrivateDocumentModel","LastOpenMeetingStateModel","MeetingFeedbackQuestionModel","TaskModel","DecisionModel","AttachedTaskModel","LabelModel","UserRequestModel","SetupDataModel","UserBooleanPreferenceModel","SearchQueryModel","CommitteeInfoModel","LeadFeedbackResultModel","LeadFeedbackAnswerModel","LeadFeedbackCustomFeedbackModel","NoteModel","MeetingGroupCrossRef","MeetingMemberCrossRef","CommentThreadMemberCrossRef","PrivateDocumentLabelCrossRef","CorporateDocumentLabelCrossRef","CorporateDocumentGroupCrossRef"}) {
        // The backticks quote each name as an identifier. A DELETE with no WHERE removes every row
        // but keeps the table and its indices, so the schema that onValidateSchema expects is
        // untouched.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Reached only when every DELETE succeeded. If one throws, control skips this line and
      // endTransaction rolls back all the deletes, leaving every table as before.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so each beginTransaction above is always matched and the
      // connection is never left inside an open transaction by this method.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had already opened an outer
      // transaction, endTransaction above only closed the nested level, this test is false, and
      // the file is not rebuilt.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that pages freed by the deletes go back to the file system instead
        // of staying as free pages inside it.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker Room uses to tell observers which tables changed. Observers of a view are
  // woken by writes to the tables the view reads, so each view must map to every table its SQL
  // reads.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map is empty because this schema has no full-text tables whose content
    // lives in another table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables its SELECT reads. Keys are lower-case view names, matching how
    // the tracker looks up names it is given.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(3);
    HashSet<String> _tmp;
    // MeetingDocumentsData reads two tables. A change to a document's unread state in
    // UserStateModel, as well as a change to MeetingDocumentModel itself, must wake observers of
    // that view.
    _tmp = new HashSet<String>(2);
    _tmp.add("MeetingDocumentModel");
    _tmp.add("UserStateModel");
    _viewTables.put("meetingdocumentsdata", _tmp);
    _tmp = new HashSet<String>(1);
    _tmp.add("AgendaItemModel");
    // MeetingPreparednessData reads only AgendaItemModel, so any agenda item write, a vote flag
    // change for example, invalidates it.
    _viewTables.put("meetingpreparednessdata", _tmp);
    _tmp = new HashSet<String>(2);
    _tmp.add("MeetingDocumentModel");
    _tmp.add("MeetingModel");
    // MeetingWithDocumentSearchView joins documents with their meetings, so renaming a meeting in
    // MeetingModel also invalidates search results built from the view.
    _viewTables.put("meetingwithdocumentsearchview", _tmp);
    // Lists every observable table, in the same order as clearAllTables and createAllTables. An
    // observer asking for a table not named here is rejected by the tracker, so a new table must
    // be added to this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserStateModel","FeatureFlipperModel","RoomModel","GroupModel","MeetingModel","MemberModel","UserModel","AgendaItemModel","VoteModel","EncryptionKeyModel","CommentThreadModel","CommentModel","CommentReactionModel","CommentReactionMemberModel","SyncFileTaskModel","CorporateDocumentModel","MeetingDocumentModel","PrivateDocumentModel","LastOpenMeetingStateModel","MeetingFeedbackQuestionModel","TaskModel","DecisionModel","AttachedTaskModel","LabelModel","UserRequestModel","SetupDataModel","UserBooleanPreferenceModel","SearchQueryModel","CommitteeInfoModel","LeadFeedbackResultModel","LeadFeedbackAnswerModel","LeadFeedbackCustomFeedbackModel","NoteModel","MeetingGroupCrossRef","MeetingMemberCrossRef","CommentThreadMemberCrossRef","PrivateDocumentLabelCrossRef","CorporateDocumentLabelCrossRef","CorporateDocumentGroupCrossRef");
  }

  // Wires Room's open helper for this schema. The anonymous delegate supplies table creation,
  // dropping, open-time setup and validation. The two hash strings after it let RoomOpenHelper
  // compare the file's stored identity with this schema before any DAO runs SQL.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is given schema version 22; RoomOpenHelper compares it with the file's version
    // to choose between creating, migrating or simply opening. The first hash after the delegate
    // must equal the value createAllTables writes into room_master_table, and the second is
    // accepted as a legacy form of the identity. A file whose stored hash matches neither is
    // refused.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(22) {
      // Runs on a new file, and after dropAllTables during a destructive migration. Tables and
      // indices use IF NOT EXISTS, but the three views do not, so this method expects the views to
      // be absent.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per (stateId, name) pair, so each id can carry several named states. The
        // nullable value columns hold whichever kind the state uses. There is no foreign key, so
        // state rows outlive the objects their stateId refers to. MeetingDocumentsData relies on
        // this pair key to join at most one unread-state row per document.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserStateModel` (`stateId` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `expiry` INTEGER, `valueBoolean` INTEGER, `valueString` TEXT, `valueInt` INTEGER, `localUpdate` INTEGER NOT NULL, PRIMARY KEY(`stateId`, `name`))");
        // Keyed by flag name and roomId together, so the same flag name can hold a different
        // enabled value per room. roomId is NOT NULL but has no foreign key, so flags are not
        // removed when a room is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureFlipperModel` (`name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `roomId` TEXT NOT NULL, PRIMARY KEY(`name`, `roomId`))");
        // Root of most cascades. Eleven tables reference RoomModel(id) with ON DELETE CASCADE, so
        // deleting one room removes its groups, meetings, members, comment threads, documents,
        // tasks, decisions, attached tasks, labels and notes, and then their own children. A NOT
        // NULL column added later by ALTER TABLE needs a default value, since SQLite rejects
        // adding a NOT NULL column without one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomModel` (`created` INTEGER, `id` TEXT NOT NULL, `modified` INTEGER, `logo` TEXT, `name` TEXT NOT NULL, `slug` TEXT, `privateDocumentsEnabled` INTEGER, `defaultSecurity` INTEGER, `defaultTimezone` TEXT, `logoBackgroundColor` TEXT, `logoForegroundColor` TEXT, `downloadDisabled` INTEGER, `logoPosition` INTEGER, `feedbackEnabled` INTEGER, `requireExplanationForMinuteStatusChange` INTEGER NOT NULL, `minutesEnabled` INTEGER NOT NULL, `commentsEnabled` INTEGER NOT NULL, `allowsCopyPasteInDocuments` INTEGER NOT NULL, `showWatermarkOnPreview` INTEGER NOT NULL, `allowsAccessToLibrary` INTEGER NOT NULL, `velsatorMeet` INTEGER NOT NULL, `privateLibraryUpload` INTEGER NOT NULL, `dcrMeetings` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // roomId is nullable. SQLite treats a NULL foreign key as satisfied, so a group with no
        // roomId belongs to no room and is never removed by a room cascade. ON UPDATE NO ACTION
        // makes changing a room id fail while groups still point at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupModel` (`groupId` TEXT NOT NULL, `name` TEXT NOT NULL, `roomId` TEXT, `initials` TEXT NOT NULL, `color` TEXT NOT NULL, `membersId` TEXT NOT NULL, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, PRIMARY KEY(`groupId`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the foreign key, so that deleting a room can find its groups
        // without scanning the whole table; every cascading child column in this schema gets such
        // an index or is the first column of its primary key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GroupModel_roomId` ON `GroupModel` (`roomId`)");
        // Central parent for meeting data: AgendaItemModel, MeetingDocumentModel,
        // LastOpenMeetingStateModel, LeadFeedbackResultModel and MeetingMemberCrossRef all cascade
        // from meetingId. `end` is backquoted because END is an SQLite keyword; the search view
        // quotes it the same way. created is declared TEXT here, and validation expects TEXT for
        // this column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetingModel` (`allAttendees` TEXT, `allEditors` TEXT, `allViewers` TEXT, `attendees` TEXT, `attendeesGroups` TEXT, `created` TEXT, `defaultSecurity` INTEGER, `coverPageEnabled` INTEGER, `agendaEnabled` INTEGER, `defaultDuration` INTEGER, `duration` INTEGER, `editors` TEXT, `editorsGroups` TEXT, `end` INTEGER, `meetingId` TEXT NOT NULL, `information` TEXT, `location` TEXT, `modified` INTEGER, `name` TEXT NOT NULL, `roomId` TEXT, `start` INTEGER, `state` TEXT, `version` INTEGER, `commentsCount` INTEGER, `unreadCommentsCount` INTEGER, `viewersGroups` TEXT, `deleted` INTEGER, `publishOn` INTEGER, `viewers` TEXT, `lastPublished` INTEGER, `lastPublishingNote` TEXT, `eventType` INTEGER NOT NULL, `invitationDocument` TEXT, `invitationDocumentCreated` INTEGER, `invitationDocumentName` TEXT, `invitationThumbnail` TEXT, `conferenceCall` TEXT, `deadline` INTEGER, `minutesApprovalRequested` INTEGER, `minutesApproved` INTEGER, `minutesState` TEXT, `minutesLastPublished` INTEGER, `minutesPublishingNote` TEXT, `hasResolutionToConfirm` INTEGER, `hasDiscussion` INTEGER, `hasAllResolutionConfirmed` INTEGER, `agendaApprovalRequested` INTEGER, `agendaApproved` INTEGER, `agendaState` TEXT, `timezone` TEXT, `instantStartTimestamp` INTEGER, `meetingLead` TEXT, `minuteViewers` TEXT, `feedbackId` TEXT, `feedbackDeeplink` TEXT, `unreadAnswers` INTEGER, `totalAnswers` INTEGER, PRIMARY KEY(`meetingId`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MeetingModel_roomId` ON `MeetingModel` (`roomId`)");
        // References UserModel before that table is created a few statements below. SQLite allows
        // this because foreign keys are resolved when rows change, not when tables are created.
        // Deleting either the user or the room removes the member row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MemberModel` (`memberId` TEXT NOT NULL, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, `title` TEXT, `role` INTEGER, `is_visible` INTEGER, `roomId` TEXT, `isMeetingOrganiser` INTEGER, `userId` TEXT NOT NULL, PRIMARY KEY(`memberId`), FOREIGN KEY(`userId`) REFERENCES `UserModel`(`userId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MemberModel_userId` ON `MemberModel` (`userId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MemberModel_roomId` ON `MemberModel` (`roomId`)");
        // Parent of MemberModel through userId. It has no roomId and no foreign keys of its own,
        // so only clearAllTables or an explicit delete removes users.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `phone` TEXT, `profilePicture` TEXT, `profilePictureUpdatedAt` INTEGER, `language` TEXT, `hasCroppedPicture` INTEGER, `handSignature` TEXT, `handSignatureLastChange` INTEGER, `canReceiveNotifications` INTEGER, PRIMARY KEY(`userId`))");
        // Each item belongs to exactly one meeting, since parentMeetingId is NOT NULL and
        // cascades. `order` is quoted because ORDER is a keyword. allowedToVote,
        // votingEnabledBefore and ownVote feed the MeetingPreparednessData view. The four
        // list-like TEXT columns and the three votingEnabled flags are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgendaItemModel` (`agendaItemId` TEXT NOT NULL, `parentMeetingId` TEXT NOT NULL, `category` INTEGER, `level` INTEGER, `agendaTime` TEXT, `startsAt` INTEGER, `isMasked` INTEGER, `hasUniquePermissions` INTEGER, `duration` INTEGER, `order` INTEGER, `remarks` TEXT, `isPublished` INTEGER, `presenter` TEXT, `votingDecision` INTEGER, `allowedVoteDecisions` TEXT NOT NULL, `name` TEXT, `topics` TEXT NOT NULL, `agendaNumber` TEXT, `votingDecisionReason` TEXT, `allowedAttendees` TEXT NOT NULL, `allowedViewers` TEXT NOT NULL, `allowedToVote` INTEGER, `ownVote` INTEGER, `votingEnabledBefore` INTEGER NOT NULL, `votingEnabledDuring` INTEGER NOT NULL, `votingEnabledAfter` INTEGER NOT NULL, `summary` TEXT, `summaryPercent` TEXT, PRIMARY KEY(`agendaItemId`), FOREIGN KEY(`parentMeetingId`) REFERENCES `MeetingModel`(`meetingId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AgendaItemModel_parentMeetingId` ON `AgendaItemModel` (`parentMeetingId`)");
        // The (parentId, member) key allows one vote row per member per agenda item; a second
        // insert for the same pair conflicts. The cascade chain is room, meeting, agenda item,
        // vote, so deleting a meeting also clears its votes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VoteModel` (`parentId` TEXT NOT NULL, `member` TEXT NOT NULL, `admin` TEXT, `decision` INTEGER, `justification` TEXT, PRIMARY KEY(`parentId`, `member`), FOREIGN KEY(`parentId`) REFERENCES `AgendaItemModel`(`agendaItemId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VoteModel_parentId` ON `VoteModel` (`parentId`)");
        // Key material is stored under a unique alias as a NOT NULL BLOB with no foreign key.
        // clearAllTables deletes these rows along with everything else.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EncryptionKeyModel` (`alias` TEXT NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`alias`))");
        // Only roomId is a foreign key. meetingId, agendaItemId and meetingDocumentId are plain
        // columns, so removing a meeting or document leaves its threads in place until their room
        // is deleted. The page X and Y positions are REAL, the only floating-point columns in the
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentThreadModel` (`commentThreadId` TEXT NOT NULL, `state` TEXT, `meetingId` TEXT, `roomId` TEXT, `agendaItemId` TEXT, `meetingDocumentId` TEXT, `meetingDocumentPage` INTEGER, `unreadCommentsCount` INTEGER, `commentsCount` INTEGER, `createdUTC` INTEGER, `modifiedUTC` INTEGER, `isPublic` INTEGER, `meetingDocumentPageX` REAL, `meetingDocumentPageY` REAL, PRIMARY KEY(`commentThreadId`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommentThreadModel_roomId` ON `CommentThreadModel` (`roomId`)");
        // threadId is nullable; a comment with no thread is not tied to any thread and no thread
        // cascade removes it. Deleting a thread removes its comments, which in turn cascade to
        // reactions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentModel` (`commentId` TEXT NOT NULL, `threadId` TEXT, `text` TEXT, `memberId` TEXT, `authorName` TEXT, `authorLastName` TEXT, `unread` INTEGER, `created` INTEGER, `modified` INTEGER, PRIMARY KEY(`commentId`), FOREIGN KEY(`threadId`) REFERENCES `CommentThreadModel`(`commentThreadId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommentModel_threadId` ON `CommentModel` (`threadId`)");
        // Reactions cascade from their comment. The NOT NULL dirty and softDeleted flags mean
        // every insert must supply them, as no default is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentReactionModel` (`id` TEXT NOT NULL, `commentId` TEXT NOT NULL, `meetingId` TEXT, `text` TEXT NOT NULL, `order` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `softDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`commentId`) REFERENCES `CommentModel`(`commentId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommentReactionModel_commentId` ON `CommentReactionModel` (`commentId`)");
        // The (id, memberId) key lets one reaction id be recorded once per member. id references
        // CommentReactionModel(id); because it is also the first primary key column, the key's own
        // index serves the cascade, and only memberId gets a separate index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentReactionMemberModel` (`id` TEXT NOT NULL, `commentId` TEXT NOT NULL, `text` TEXT NOT NULL, `order` INTEGER NOT NULL, `memberId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `profilePicture` TEXT, `dirty` INTEGER NOT NULL, `softDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`, `memberId`), FOREIGN KEY(`id`) REFERENCES `CommentReactionModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommentReactionMemberModel_memberId` ON `CommentReactionMemberModel` (`memberId`)");
        // Keyed by (fileType, id), so the same id may appear once per file type. Five columns are
        // NOT NULL, and there are no foreign keys, so rows here are independent of rooms and
        // meetings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncFileTaskModel` (`fileType` TEXT NOT NULL, `id` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `status` TEXT NOT NULL, `progress` INTEGER, `size` INTEGER, `priority` INTEGER, `failCode` TEXT, `fileUpdateDate` INTEGER, `password` TEXT, PRIMARY KEY(`fileType`, `id`))");
        // roomId is NOT NULL here, unlike in GroupModel, so every corporate document belongs to a
        // room and goes when that room is deleted. Its label and group links in the
        // cross-reference tables cascade from it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CorporateDocumentModel` (`id` TEXT NOT NULL, `groups` TEXT, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, `name` TEXT, `roomId` TEXT NOT NULL, `level` INTEGER, `mimeType` TEXT, `labels` TEXT, `pageCount` INTEGER, `uploadedBy` TEXT, `members` TEXT, `file` TEXT, `thumbnail` TEXT, `annotationUpdate` INTEGER, `isPasswordProtected` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CorporateDocumentModel_roomId` ON `CorporateDocumentModel` (`roomId`)");
        // Has two cascading parents. The row is removed when either its meeting or its agenda item
        // is deleted, and a meeting delete reaches it both directly and through the agenda item.
        // Both meetingId and agendaItemId are NOT NULL and separately indexed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetingDocumentModel` (`id` TEXT NOT NULL, `letterLabel` TEXT, `level` INTEGER, `order` INTEGER, `pageCount` INTEGER, `name` TEXT, `hasUniquePermissions` INTEGER, `mimeType` TEXT, `labels` TEXT, `allowedViewers` TEXT, `file` TEXT, `thumbnail` TEXT, `annotationUpdate` INTEGER, `isPasswordProtected` INTEGER, `meetingId` TEXT NOT NULL, `agendaItemId` TEXT NOT NULL, `created` INTEGER, `replacedAt` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`meetingId`) REFERENCES `MeetingModel`(`meetingId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`agendaItemId`) REFERENCES `AgendaItemModel`(`agendaItemId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MeetingDocumentModel_meetingId` ON `MeetingDocumentModel` (`meetingId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MeetingDocumentModel_agendaItemId` ON `MeetingDocumentModel` (`agendaItemId`)");
        // roomId is NOT NULL and cascades. locallyModified is a NOT NULL flag with no default, so
        // every insert must set it. Label links in PrivateDocumentLabelCrossRef cascade from this
        // table's id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrivateDocumentModel` (`id` TEXT NOT NULL, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, `name` TEXT, `file` TEXT, `roomId` TEXT NOT NULL, `mimeType` TEXT, `labels` TEXT, `pageCount` INTEGER, `ownerId` TEXT, `thumbnail` TEXT, `annotationUpdate` INTEGER, `isPasswordProtected` INTEGER, `locallyModified` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PrivateDocumentModel_roomId` ON `PrivateDocumentModel` (`roomId`)");
        // meetingId is both the primary key and the foreign key, so there is at most one row per
        // meeting and it disappears with the meeting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastOpenMeetingStateModel` (`meetingId` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`meetingId`), FOREIGN KEY(`meetingId`) REFERENCES `MeetingModel`(`meetingId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Stands alone, with no foreign keys. The five copy columns are nullable TEXT, so a
        // question may lack any of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetingFeedbackQuestionModel` (`id` TEXT NOT NULL, `created` INTEGER, `modified` INTEGER, `type` TEXT, `imageUrl` TEXT, `order` INTEGER, `copyEn` TEXT, `copyDe` TEXT, `copyFr` TEXT, `copyIt` TEXT, `copyPt` TEXT, `mandatory` INTEGER, `isActive` INTEGER, PRIMARY KEY(`id`))");
        // roomId is nullable and cascades. agendaItemId and eventId are plain columns without
        // foreign keys, so tasks are not removed with the agenda item or meeting they name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskModel` (`id` TEXT NOT NULL, `canEditStatus` INTEGER NOT NULL, `dueAt` INTEGER, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, `text` TEXT NOT NULL, `hasDate` INTEGER NOT NULL, `state` TEXT NOT NULL, `stateOrder` INTEGER NOT NULL, `order` INTEGER NOT NULL, `roomId` TEXT, `hasMeetingAccess` INTEGER NOT NULL, `latestStateChangeText` TEXT, `hasAssignee` INTEGER NOT NULL, `assigneeType` TEXT, `assigneeMemberId` TEXT, `assigneeUserId` TEXT, `assigneeEmail` TEXT, `assigneeName` TEXT, `agendaItemId` TEXT, `agendaItemName` TEXT, `eventId` TEXT, `eventName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_TaskModel_roomId` ON `TaskModel` (`roomId`)");
        // Same column set as TaskModel plus expectedOutcome and reviewAt, with the same nullable
        // cascading roomId and no foreign key on agenda or event ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DecisionModel` (`id` TEXT NOT NULL, `expectedOutcome` TEXT NOT NULL, `canEditStatus` INTEGER NOT NULL, `reviewAt` INTEGER, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, `text` TEXT NOT NULL, `hasDate` INTEGER NOT NULL, `state` TEXT NOT NULL, `stateOrder` INTEGER NOT NULL, `order` INTEGER NOT NULL, `roomId` TEXT, `hasMeetingAccess` INTEGER NOT NULL, `latestStateChangeText` TEXT, `hasAssignee` INTEGER NOT NULL, `assigneeType` TEXT, `assigneeMemberId` TEXT, `assigneeUserId` TEXT, `assigneeEmail` TEXT, `assigneeName` TEXT, `agendaItemId` TEXT, `agendaItemName` TEXT, `eventId` TEXT, `eventName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_DecisionModel_roomId` ON `DecisionModel` (`roomId`)");
        // Repeats TaskModel's columns under its own attachedTaskId key, plus originalTaskId and
        // attachment placement columns, all NOT NULL and none of them foreign keys. Only roomId
        // cascades, so deleting the original task or the meeting named here leaves the attached
        // copy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachedTaskModel` (`attachedTaskId` TEXT NOT NULL, `originalTaskId` TEXT NOT NULL, `attachedToAgendaItem` TEXT NOT NULL, `attachedToMeeting` TEXT NOT NULL, `attachedOrder` INTEGER NOT NULL, `canEditStatus` INTEGER NOT NULL, `dueAt` INTEGER, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, `text` TEXT NOT NULL, `hasDate` INTEGER NOT NULL, `state` TEXT NOT NULL, `stateOrder` INTEGER NOT NULL, `order` INTEGER NOT NULL, `roomId` TEXT, `hasMeetingAccess` INTEGER NOT NULL, `latestStateChangeText` TEXT, `hasAssignee` INTEGER NOT NULL, `assigneeType` TEXT, `assigneeMemberId` TEXT, `assigneeUserId` TEXT, `assigneeEmail` TEXT, `assigneeName` TEXT, `agendaItemId` TEXT, `agendaItemName` TEXT, `eventId` TEXT, `eventName` TEXT, PRIMARY KEY(`attachedTaskId`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AttachedTaskModel_roomId` ON `AttachedTaskModel` (`roomId`)");
        // roomId is NOT NULL and cascades. Deleting a label removes its rows in both label
        // cross-reference tables, which point at LabelModel(id) with ON DELETE CASCADE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabelModel` (`id` TEXT NOT NULL, `created` INTEGER, `modified` INTEGER, `deleted` INTEGER, `name` TEXT NOT NULL, `roomId` TEXT NOT NULL, `libraryMode` INTEGER NOT NULL, `locallyModified` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LabelModel_roomId` ON `LabelModel` (`roomId`)");
        // One row per (roomId, requestType); inserting the same pair again conflicts. roomId has
        // no foreign key here, so requests stay when their room is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserRequestModel` (`roomId` TEXT NOT NULL, `requestType` TEXT NOT NULL, `sender` TEXT, PRIMARY KEY(`roomId`, `requestType`))");
        // Single-key table with no foreign keys. Every column except id is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SetupDataModel` (`id` TEXT NOT NULL, `email` TEXT, `phone` TEXT, `joinedAt` INTEGER, `userId` TEXT, `authState` TEXT, `elnoLorToken` TEXT, PRIMARY KEY(`id`))");
        // One boolean value per key; value is NOT NULL, so a preference row always holds 0 or 1 as
        // written by its DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserBooleanPreferenceModel` (`key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The query text itself is the primary key, so storing the same text twice conflicts with
        // the existing row instead of adding one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchQueryModel` (`query` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        // One row per (agendaItemId, committee), cascading from the agenda item. The separate
        // committee index serves lookups by committee, since committee is the second key column
        // and the primary key index cannot be searched by it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommitteeInfoModel` (`agendaItemId` TEXT NOT NULL, `committee` TEXT NOT NULL, `category` INTEGER NOT NULL, `date` INTEGER, PRIMARY KEY(`agendaItemId`, `committee`), FOREIGN KEY(`agendaItemId`) REFERENCES `AgendaItemModel`(`agendaItemId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommitteeInfoModel_committee` ON `CommitteeInfoModel` (`committee`)");
        // Cascades from MeetingModel through meetingId. Answers and custom feedback cascade from
        // resultId, so deleting a meeting removes its whole feedback tree.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LeadFeedbackResultModel` (`resultId` TEXT NOT NULL, `meetingId` TEXT NOT NULL, `roomId` TEXT, `memberId` TEXT NOT NULL, PRIMARY KEY(`resultId`), FOREIGN KEY(`meetingId`) REFERENCES `MeetingModel`(`meetingId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One answer per (questionId, resultId). questionId has no foreign key to
        // MeetingFeedbackQuestionModel, so answers survive removal of their question.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LeadFeedbackAnswerModel` (`questionId` TEXT NOT NULL, `resultId` TEXT NOT NULL, `answer` INTEGER, PRIMARY KEY(`questionId`, `resultId`), FOREIGN KEY(`resultId`) REFERENCES `LeadFeedbackResultModel`(`resultId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LeadFeedbackAnswerModel_resultId` ON `LeadFeedbackAnswerModel` (`resultId`)");
        // id is an INTEGER PRIMARY KEY AUTOINCREMENT declared last; SQLite assigns it and never
        // reuses a value. DELETE does not reset the sequence, so after clearAllTables the next id
        // continues above the highest one ever used. resultId cascades from
        // LeadFeedbackResultModel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LeadFeedbackCustomFeedbackModel` (`resultId` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`resultId`) REFERENCES `LeadFeedbackResultModel`(`resultId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LeadFeedbackCustomFeedbackModel_resultId` ON `LeadFeedbackCustomFeedbackModel` (`resultId`)");
        // roomId is nullable and cascades, like TaskModel; agendaItemId and eventId are unenforced
        // plain columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoteModel` (`noteId` TEXT NOT NULL, `roomId` TEXT, `text` TEXT, `created` INTEGER, `modified` INTEGER, `isDraft` INTEGER, `agendaItemId` TEXT, `agendaItemName` TEXT, `eventId` TEXT, `eventName` TEXT, PRIMARY KEY(`noteId`), FOREIGN KEY(`roomId`) REFERENCES `RoomModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_NoteModel_roomId` ON `NoteModel` (`roomId`)");
        // Has no foreign keys at all, so these links outlive the meeting or group they name and
        // are removed only by explicit deletes or clearAllTables. groupId is indexed because it is
        // the second key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetingGroupCrossRef` (`meetingId` TEXT NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`meetingId`, `groupId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MeetingGroupCrossRef_groupId` ON `MeetingGroupCrossRef` (`groupId`)");
        // Only meetingId is a foreign key, so deleting a meeting removes its member links but
        // deleting a member does not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetingMemberCrossRef` (`meetingId` TEXT NOT NULL, `memberId` TEXT NOT NULL, PRIMARY KEY(`meetingId`, `memberId`), FOREIGN KEY(`meetingId`) REFERENCES `MeetingModel`(`meetingId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MeetingMemberCrossRef_memberId` ON `MeetingMemberCrossRef` (`memberId`)");
        // Links threads to members. Rows cascade from CommentThreadModel, while memberId is
        // unenforced and indexed for lookups by member.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentThreadMemberCrossRef` (`commentThreadId` TEXT NOT NULL, `memberId` TEXT NOT NULL, PRIMARY KEY(`commentThreadId`, `memberId`), FOREIGN KEY(`commentThreadId`) REFERENCES `CommentThreadModel`(`commentThreadId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommentThreadMemberCrossRef_memberId` ON `CommentThreadMemberCrossRef` (`memberId`)");
        // Both columns are cascading foreign keys, so a link goes when either its private document
        // or its label is deleted. Each column gets its own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrivateDocumentLabelCrossRef` (`documentId` TEXT NOT NULL, `labelId` TEXT NOT NULL, PRIMARY KEY(`documentId`, `labelId`), FOREIGN KEY(`documentId`) REFERENCES `PrivateDocumentModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`labelId`) REFERENCES `LabelModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PrivateDocumentLabelCrossRef_documentId` ON `PrivateDocumentLabelCrossRef` (`documentId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PrivateDocumentLabelCrossRef_labelId` ON `PrivateDocumentLabelCrossRef` (`labelId`)");
        // Same shape as the private label links but pointing at CorporateDocumentModel(id).
        // Removing either side removes the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CorporateDocumentLabelCrossRef` (`documentId` TEXT NOT NULL, `labelId` TEXT NOT NULL, PRIMARY KEY(`documentId`, `labelId`), FOREIGN KEY(`documentId`) REFERENCES `CorporateDocumentModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`labelId`) REFERENCES `LabelModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CorporateDocumentLabelCrossRef_documentId` ON `CorporateDocumentLabelCrossRef` (`documentId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CorporateDocumentLabelCrossRef_labelId` ON `CorporateDocumentLabelCrossRef` (`labelId`)");
        // Links corporate documents to groups, cascading from both. documentId, as the first key
        // column, uses the primary key index, so only groupId has its own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CorporateDocumentGroupCrossRef` (`documentId` TEXT NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`documentId`, `groupId`), FOREIGN KEY(`documentId`) REFERENCES `CorporateDocumentModel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `GroupModel`(`groupId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CorporateDocumentGroupCrossRef_groupId` ON `CorporateDocumentGroupCrossRef` (`groupId`)");
        // Per meeting, documentsCount counts its documents and unreadDocumentsCount sums 1 for
        // each document whose unread state is not 0. A missing state row gives NULL, NULL = 0 is
        // not true, so such a document counts as unread. For example, three documents with states
        // 0, 1 and none give 3 and 2. The double-quoted name is read as a string because no column
        // has that name. The PK (stateId, name) keeps the join to one row per document.
        _db.execSQL("CREATE VIEW `MeetingDocumentsData` AS SELECT MeetingDocumentModel.meetingId as meetingId,\n                    COUNT(*) as documentsCount,\n                    SUM(\n                        CASE\n                            WHEN UserStateModel.valueBoolean = 0 THEN 0\n                            ELSE 1\n                        END\n                    ) as unreadDocumentsCount\n                FROM \n                    MeetingDocumentModel \n               LEFT JOIN UserStateModel ON\n                    MeetingDocumentModel.id = UserStateModel.stateId AND UserStateModel.name = \"MeetingDocumentIsUnread\"\n                GROUP BY\n                    meetingId");
        // One row per meeting that has agenda items; a meeting without items has no row, and for
        // listed meetings isPublished is 1. votingCount counts items with allowedToVote > 0 and
        // votingEnabledBefore > 0, and pendingVotingCount counts those whose ownVote is 0 or -1.
        // For example, items (1,1,0), (1,1,2), (1,0,-1) and (0,1,0) give 2 and 1. A NULL ownVote
        // or allowedToVote is never counted.
        _db.execSQL("CREATE VIEW `MeetingPreparednessData` AS SELECT parentMeetingId as meetingId,\n                    COUNT(*) > 0 as isPublished,\n                    SUM(\n                        CASE\n                            WHEN (allowedToVote > 0 AND votingEnabledBefore > 0) THEN 1\n                            ELSE 0\n                        END\n                    ) as votingCount,\n                    SUM(\n                        CASE\n                            WHEN (allowedToVote > 0 AND votingEnabledBefore > 0) AND (AgendaItemModel.ownVote == 0 OR AgendaItemModel.ownVote == -1) THEN 1\n                            ELSE 0\n                        END\n                    ) as pendingVotingCount\n                FROM \n                    AgendaItemModel\n                GROUP BY\n                    meetingId");
        // One row per meeting document, with meeting fields attached through the LEFT JOIN.
        // roomId, start, `end`, timezone and instantStartTimestamp exist only in MeetingModel, and
        // id and mimeType only in MeetingDocumentModel, so these names resolve without
        // qualification. A column of the same name added to the other table would make the view
        // ambiguous. This SQL must match onValidateSchema character for character.
        _db.execSQL("CREATE VIEW `MeetingWithDocumentSearchView` AS SELECT \n                    MeetingDocumentModel.meetingId,\n                    MeetingModel.name as meetingName,\n                    roomId,\n                    instantStartTimestamp,\n                    start,\n                    `end`,\n                    timezone,\n                    \n                    MeetingDocumentModel.name as documentName, \n                    id as documentId,\n                    mimeType \n                FROM MeetingDocumentModel \n                LEFT JOIN MeetingModel \n                ON MeetingDocumentModel.meetingId = MeetingModel.meetingId");
        // Room's bookkeeping table. It is not in the clear or drop lists, so clearing the data
        // keeps the identity row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under the fixed id; OR REPLACE keeps a single row even if this
        // runs on a file that already has one. RoomOpenHelper compares this stored value with the
        // hash it was constructed with on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cbd234756c54ee55e7221e7df53d508e')");
      }

      // Used for destructive migration: every table and view is dropped, then each registered
      // callback hears onDestructiveMigration on the same connection. RoomOpenHelper then calls
      // createAllTables to rebuild the empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops tables in the same order as the other lists. IF EXISTS lets this run on a file
        // that lacks some of the tables, such as one from an older version.
        _db.execSQL("DROP TABLE IF EXISTS `UserStateModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FeatureFlipperModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomModel`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MeetingModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MemberModel`");
        _db.execSQL("DROP TABLE IF EXISTS `UserModel`");
        _db.execSQL("DROP TABLE IF EXISTS `AgendaItemModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VoteModel`");
        _db.execSQL("DROP TABLE IF EXISTS `EncryptionKeyModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentThreadModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentReactionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentReactionMemberModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncFileTaskModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CorporateDocumentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MeetingDocumentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PrivateDocumentModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LastOpenMeetingStateModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MeetingFeedbackQuestionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskModel`");
        _db.execSQL("DROP TABLE IF EXISTS `DecisionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `AttachedTaskModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LabelModel`");
        _db.execSQL("DROP TABLE IF EXISTS `UserRequestModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SetupDataModel`");
        _db.execSQL("DROP TABLE IF EXISTS `UserBooleanPreferenceModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchQueryModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CommitteeInfoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LeadFeedbackResultModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LeadFeedbackAnswerModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LeadFeedbackCustomFeedbackModel`");
        _db.execSQL("DROP TABLE IF EXISTS `NoteModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MeetingGroupCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `MeetingMemberCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentThreadMemberCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `PrivateDocumentLabelCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `CorporateDocumentLabelCrossRef`");
        _db.execSQL("DROP TABLE IF EXISTS `CorporateDocumentGroupCrossRef`");
        // Views go after the tables they read; SQLite does not stop a table from being dropped
        // while a view still names it, so the order only has to leave nothing behind.
        _db.execSQL("DROP VIEW IF EXISTS `MeetingDocumentsData`");
        _db.execSQL("DROP VIEW IF EXISTS `MeetingPreparednessData`");
        _db.execSQL("DROP VIEW IF EXISTS `MeetingWithDocumentSearchView`");
        // mCallbacks is the base-class list of callbacks registered on the builder and may be null
        // when none were added. It is walked by index so callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a new file. This delegate adds no rows of its own beyond
      // the identity row and only forwards to the registered callbacks, in order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step. The order matters: the base class
      // gets the connection, foreign keys are switched on, the tracker is prepared, and only then
      // do callbacks run, so their writes are checked and observed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base-class field before anything else, so base-class code
        // reached from the tracker setup and the callbacks sees an open database.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection. Without this every ON DELETE
        // CASCADE in the schema is ignored, and rows such as votes or comments would outlive their
        // parents.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection, so table changes can be recorded
        // and reported to observers of the tables and views listed in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Left empty, so nothing is done to the file before the migration steps run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations and before validation. This schema has no full-text tables, so the
      // call can only remove such sync triggers if a file has them.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks, after migrations, that the file matches this schema exactly. Each table's expected
      // columns, foreign keys and indices are compared with what SQLite reports, then each view's
      // SQL. The first mismatch returns false with a message naming the entity and showing
      // expected and found, and later tables are not checked. Room turns a false result into an
      // exception that stops the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity equal to the column count, 8 here; it only sizes the map and does not
        // limit it.
        final HashMap<String, TableInfo.Column> _columnsUserStateModel = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // and default value. stateId has position 1 and name position 2, matching PRIMARY
        // KEY(stateId, name). Other columns have 0, meaning they are not in the key. All defaults
        // are null, so no column default is compared.
        _columnsUserStateModel.put("stateId", new TableInfo.Column("stateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStateModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStateModel.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStateModel.put("expiry", new TableInfo.Column("expiry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStateModel.put("valueBoolean", new TableInfo.Column("valueBoolean", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStateModel.put("valueString", new TableInfo.Column("valueString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStateModel.put("valueInt", new TableInfo.Column("valueInt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserStateModel.put("localUpdate", new TableInfo.Column("localUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the file must have no foreign keys and no indices on this table; an
        // extra index added by a migration would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStateModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStateModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserStateModel = new TableInfo("UserStateModel", _columnsUserStateModel, _foreignKeysUserStateModel, _indicesUserStateModel);
        final TableInfo _existingUserStateModel = TableInfo.read(_db, "UserStateModel");
        // Equality compares columns by SQLite type affinity, nullability and primary-key
        // membership, plus the foreign key and index sets. A NOT NULL mismatch alone is enough to
        // fail.
        if (! _infoUserStateModel.equals(_existingUserStateModel)) {
          // The message names the table and its entity class and prints both descriptions, so the
          // failing difference can be seen by comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, "UserStateModel(ch.velsator.boardroom.repository.room.models.UserStateModel).\n"
                  + " Expected:\n" + _infoUserStateModel + "\n"
                  + " Found:\n" + _existingUserStateModel);
        }
        final HashMap<String, TableInfo.Column> _columnsFeatureFlipperModel = new HashMap<String, TableInfo.Column>(3);
        _columnsFeatureFlipperModel.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlipperModel.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlipperModel.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureFlipperModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureFlipperModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureFlipperModel = new TableInfo("FeatureFlipperModel", _columnsFeatureFlipperModel, _foreignKeysFeatureFlipperModel, _indicesFeatureFlipperModel);
        final TableInfo _existingFeatureFlipperModel = TableInfo.read(_db, "FeatureFlipperModel");
        if (! _infoFeatureFlipperModel.equals(_existingFeatureFlipperModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FeatureFlipperModel(ch.velsator.boardroom.repository.room.models.FeatureFlipperModel).\n"
                  + " Expected:\n" + _infoFeatureFlipperModel + "\n"
                  + " Found:\n" + _existingFeatureFlipperModel);
        }
        // RoomModel is described with 23 columns. The last nine are NOT NULL flags, so a migration
        // that adds them as nullable columns fails here.
        final HashMap<String, TableInfo.Column> _columnsRoomModel = new HashMap<String, TableInfo.Column>(23);
        _columnsRoomModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("privateDocumentsEnabled", new TableInfo.Column("privateDocumentsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("defaultSecurity", new TableInfo.Column("defaultSecurity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("defaultTimezone", new TableInfo.Column("defaultTimezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("logoBackgroundColor", new TableInfo.Column("logoBackgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("logoForegroundColor", new TableInfo.Column("logoForegroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("downloadDisabled", new TableInfo.Column("downloadDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("logoPosition", new TableInfo.Column("logoPosition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("feedbackEnabled", new TableInfo.Column("feedbackEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("requireExplanationForMinuteStatusChange", new TableInfo.Column("requireExplanationForMinuteStatusChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("minutesEnabled", new TableInfo.Column("minutesEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("commentsEnabled", new TableInfo.Column("commentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("allowsCopyPasteInDocuments", new TableInfo.Column("allowsCopyPasteInDocuments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("showWatermarkOnPreview", new TableInfo.Column("showWatermarkOnPreview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("allowsAccessToLibrary", new TableInfo.Column("allowsAccessToLibrary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("velsatorMeet", new TableInfo.Column("velsatorMeet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("privateLibraryUpload", new TableInfo.Column("privateLibraryUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomModel.put("dcrMeetings", new TableInfo.Column("dcrMeetings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomModel = new TableInfo("RoomModel", _columnsRoomModel, _foreignKeysRoomModel, _indicesRoomModel);
        final TableInfo _existingRoomModel = TableInfo.read(_db, "RoomModel");
        if (! _infoRoomModel.equals(_existingRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomModel(ch.velsator.boardroom.repository.room.models.RoomModel).\n"
                  + " Expected:\n" + _infoRoomModel + "\n"
                  + " Found:\n" + _existingRoomModel);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupModel = new HashMap<String, TableInfo.Column>(9);
        _columnsGroupModel.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupModel.put("initials", new TableInfo.Column("initials", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupModel.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupModel.put("membersId", new TableInfo.Column("membersId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupModel = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. This matches the CASCADE and NO ACTION clauses
        // in createAllTables, and a different action in the file fails validation.
        _foreignKeysGroupModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGroupModel = new HashSet<TableInfo.Index>(1);
        // Index arguments are the index name, a uniqueness flag that is false here, the column
        // list and the sort order per column. The name must match the one createAllTables uses.
        _indicesGroupModel.add(new TableInfo.Index("index_GroupModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoGroupModel = new TableInfo("GroupModel", _columnsGroupModel, _foreignKeysGroupModel, _indicesGroupModel);
        final TableInfo _existingGroupModel = TableInfo.read(_db, "GroupModel");
        if (! _infoGroupModel.equals(_existingGroupModel)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupModel(ch.velsator.boardroom.repository.room.models.GroupModel).\n"
                  + " Expected:\n" + _infoGroupModel + "\n"
                  + " Found:\n" + _existingGroupModel);
        }
        // 57 columns, the largest table in the schema. The order of put calls does not matter
        // because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsMeetingModel = new HashMap<String, TableInfo.Column>(57);
        _columnsMeetingModel.put("allAttendees", new TableInfo.Column("allAttendees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("allEditors", new TableInfo.Column("allEditors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("allViewers", new TableInfo.Column("allViewers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("attendees", new TableInfo.Column("attendees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("attendeesGroups", new TableInfo.Column("attendeesGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected with TEXT affinity, unlike the INTEGER created columns in other tables. A
        // migration that stores this column as INTEGER fails validation.
        _columnsMeetingModel.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("defaultSecurity", new TableInfo.Column("defaultSecurity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("coverPageEnabled", new TableInfo.Column("coverPageEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("agendaEnabled", new TableInfo.Column("agendaEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("defaultDuration", new TableInfo.Column("defaultDuration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("editors", new TableInfo.Column("editors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("editorsGroups", new TableInfo.Column("editorsGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name are plain end; quoting is only needed inside SQL text.
        _columnsMeetingModel.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("information", new TableInfo.Column("information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("start", new TableInfo.Column("start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("unreadCommentsCount", new TableInfo.Column("unreadCommentsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("viewersGroups", new TableInfo.Column("viewersGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("publishOn", new TableInfo.Column("publishOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("viewers", new TableInfo.Column("viewers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("lastPublished", new TableInfo.Column("lastPublished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("lastPublishingNote", new TableInfo.Column("lastPublishingNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // eventType is the only NOT NULL column in MeetingModel besides meetingId and name.
        _columnsMeetingModel.put("eventType", new TableInfo.Column("eventType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("invitationDocument", new TableInfo.Column("invitationDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("invitationDocumentCreated", new TableInfo.Column("invitationDocumentCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("invitationDocumentName", new TableInfo.Column("invitationDocumentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("invitationThumbnail", new TableInfo.Column("invitationThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("conferenceCall", new TableInfo.Column("conferenceCall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("deadline", new TableInfo.Column("deadline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("minutesApprovalRequested", new TableInfo.Column("minutesApprovalRequested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("minutesApproved", new TableInfo.Column("minutesApproved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("minutesState", new TableInfo.Column("minutesState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("minutesLastPublished", new TableInfo.Column("minutesLastPublished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("minutesPublishingNote", new TableInfo.Column("minutesPublishingNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("hasResolutionToConfirm", new TableInfo.Column("hasResolutionToConfirm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("hasDiscussion", new TableInfo.Column("hasDiscussion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("hasAllResolutionConfirmed", new TableInfo.Column("hasAllResolutionConfirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("agendaApprovalRequested", new TableInfo.Column("agendaApprovalRequested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("agendaApproved", new TableInfo.Column("agendaApproved", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("agendaState", new TableInfo.Column("agendaState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("instantStartTimestamp", new TableInfo.Column("instantStartTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("meetingLead", new TableInfo.Column("meetingLead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("minuteViewers", new TableInfo.Column("minuteViewers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("feedbackId", new TableInfo.Column("feedbackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("feedbackDeeplink", new TableInfo.Column("feedbackDeeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("unreadAnswers", new TableInfo.Column("unreadAnswers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingModel.put("totalAnswers", new TableInfo.Column("totalAnswers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMeetingModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMeetingModel = new HashSet<TableInfo.Index>(1);
        _indicesMeetingModel.add(new TableInfo.Index("index_MeetingModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoMeetingModel = new TableInfo("MeetingModel", _columnsMeetingModel, _foreignKeysMeetingModel, _indicesMeetingModel);
        final TableInfo _existingMeetingModel = TableInfo.read(_db, "MeetingModel");
        if (! _infoMeetingModel.equals(_existingMeetingModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetingModel(ch.velsator.boardroom.repository.room.models.MeetingModel).\n"
                  + " Expected:\n" + _infoMeetingModel + "\n"
                  + " Found:\n" + _existingMeetingModel);
        }
        final HashMap<String, TableInfo.Column> _columnsMemberModel = new HashMap<String, TableInfo.Column>(10);
        _columnsMemberModel.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("role", new TableInfo.Column("role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("isMeetingOrganiser", new TableInfo.Column("isMeetingOrganiser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemberModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // MemberModel expects exactly two foreign keys, to UserModel and RoomModel, each with its
        // own index; both sets are compared as wholes.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemberModel = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMemberModel.add(new TableInfo.ForeignKey("UserModel", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("userId")));
        _foreignKeysMemberModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMemberModel = new HashSet<TableInfo.Index>(2);
        _indicesMemberModel.add(new TableInfo.Index("index_MemberModel_userId", false, Arrays.asList("userId"),
            Arrays.asList("ASC")));
        _indicesMemberModel.add(new TableInfo.Index("index_MemberModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoMemberModel = new TableInfo("MemberModel", _columnsMemberModel, _foreignKeysMemberModel, _indicesMemberModel);
        final TableInfo _existingMemberModel = TableInfo.read(_db, "MemberModel");
        if (! _infoMemberModel.equals(_existingMemberModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MemberModel(ch.velsator.boardroom.repository.room.models.MemberModel).\n"
                  + " Expected:\n" + _infoMemberModel + "\n"
                  + " Found:\n" + _existingMemberModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUserModel = new HashMap<String, TableInfo.Column>(12);
        _columnsUserModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("profilePictureUpdatedAt", new TableInfo.Column("profilePictureUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("hasCroppedPicture", new TableInfo.Column("hasCroppedPicture", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("handSignature", new TableInfo.Column("handSignature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("handSignatureLastChange", new TableInfo.Column("handSignatureLastChange", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("canReceiveNotifications", new TableInfo.Column("canReceiveNotifications", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserModel = new TableInfo("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
        final TableInfo _existingUserModel = TableInfo.read(_db, "UserModel");
        if (! _infoUserModel.equals(_existingUserModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserModel(ch.velsator.boardroom.repository.room.models.UserModel).\n"
                  + " Expected:\n" + _infoUserModel + "\n"
                  + " Found:\n" + _existingUserModel);
        }
        final HashMap<String, TableInfo.Column> _columnsAgendaItemModel = new HashMap<String, TableInfo.Column>(28);
        _columnsAgendaItemModel.put("agendaItemId", new TableInfo.Column("agendaItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // parentMeetingId is NOT NULL and not part of the key (position 0); the view
        // MeetingPreparednessData groups by it.
        _columnsAgendaItemModel.put("parentMeetingId", new TableInfo.Column("parentMeetingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("agendaTime", new TableInfo.Column("agendaTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("startsAt", new TableInfo.Column("startsAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("isMasked", new TableInfo.Column("isMasked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("hasUniquePermissions", new TableInfo.Column("hasUniquePermissions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("isPublished", new TableInfo.Column("isPublished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("presenter", new TableInfo.Column("presenter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("votingDecision", new TableInfo.Column("votingDecision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("allowedVoteDecisions", new TableInfo.Column("allowedVoteDecisions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("topics", new TableInfo.Column("topics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("agendaNumber", new TableInfo.Column("agendaNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("votingDecisionReason", new TableInfo.Column("votingDecisionReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("allowedAttendees", new TableInfo.Column("allowedAttendees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("allowedViewers", new TableInfo.Column("allowedViewers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("allowedToVote", new TableInfo.Column("allowedToVote", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("ownVote", new TableInfo.Column("ownVote", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("votingEnabledBefore", new TableInfo.Column("votingEnabledBefore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("votingEnabledDuring", new TableInfo.Column("votingEnabledDuring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("votingEnabledAfter", new TableInfo.Column("votingEnabledAfter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAgendaItemModel.put("summaryPercent", new TableInfo.Column("summaryPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaItemModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAgendaItemModel.add(new TableInfo.ForeignKey("MeetingModel", "CASCADE", "NO ACTION",Arrays.asList("parentMeetingId"), Arrays.asList("meetingId")));
        final HashSet<TableInfo.Index> _indicesAgendaItemModel = new HashSet<TableInfo.Index>(1);
        _indicesAgendaItemModel.add(new TableInfo.Index("index_AgendaItemModel_parentMeetingId", false, Arrays.asList("parentMeetingId"),
            Arrays.asList("ASC")));
        final TableInfo _infoAgendaItemModel = new TableInfo("AgendaItemModel", _columnsAgendaItemModel, _foreignKeysAgendaItemModel, _indicesAgendaItemModel);
        final TableInfo _existingAgendaItemModel = TableInfo.read(_db, "AgendaItemModel");
        if (! _infoAgendaItemModel.equals(_existingAgendaItemModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AgendaItemModel(ch.velsator.boardroom.repository.room.models.AgendaItemModel).\n"
                  + " Expected:\n" + _infoAgendaItemModel + "\n"
                  + " Found:\n" + _existingAgendaItemModel);
        }
        // Five columns, with parentId at key position 1 and member at position 2, matching PRIMARY
        // KEY(parentId, member).
        final HashMap<String, TableInfo.Column> _columnsVoteModel = new HashMap<String, TableInfo.Column>(5);
        _columnsVoteModel.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteModel.put("member", new TableInfo.Column("member", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteModel.put("admin", new TableInfo.Column("admin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteModel.put("decision", new TableInfo.Column("decision", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoteModel.put("justification", new TableInfo.Column("justification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoteModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVoteModel.add(new TableInfo.ForeignKey("AgendaItemModel", "CASCADE", "NO ACTION",Arrays.asList("parentId"), Arrays.asList("agendaItemId")));
        final HashSet<TableInfo.Index> _indicesVoteModel = new HashSet<TableInfo.Index>(1);
        _indicesVoteModel.add(new TableInfo.Index("index_VoteModel_parentId", false, Arrays.asList("parentId"),
            Arrays.asList("ASC")));
        final TableInfo _infoVoteModel = new TableInfo("VoteModel", _columnsVoteModel, _foreignKeysVoteModel, _indicesVoteModel);
        final TableInfo _existingVoteModel = TableInfo.read(_db, "VoteModel");
        if (! _infoVoteModel.equals(_existingVoteModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VoteModel(ch.velsator.boardroom.repository.room.models.VoteModel).\n"
                  + " Expected:\n" + _infoVoteModel + "\n"
                  + " Found:\n" + _existingVoteModel);
        }
        final HashMap<String, TableInfo.Column> _columnsEncryptionKeyModel = new HashMap<String, TableInfo.Column>(2);
        _columnsEncryptionKeyModel.put("alias", new TableInfo.Column("alias", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The only BLOB column in the schema, and it is NOT NULL, so a key row cannot exist
        // without its value.
        _columnsEncryptionKeyModel.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEncryptionKeyModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEncryptionKeyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEncryptionKeyModel = new TableInfo("EncryptionKeyModel", _columnsEncryptionKeyModel, _foreignKeysEncryptionKeyModel, _indicesEncryptionKeyModel);
        final TableInfo _existingEncryptionKeyModel = TableInfo.read(_db, "EncryptionKeyModel");
        if (! _infoEncryptionKeyModel.equals(_existingEncryptionKeyModel)) {
          return new RoomOpenHelper.ValidationResult(false, "EncryptionKeyModel(ch.velsator.boardroom.repository.room.models.EncryptionKeyModel).\n"
                  + " Expected:\n" + _infoEncryptionKeyModel + "\n"
                  + " Found:\n" + _existingEncryptionKeyModel);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentThreadModel = new HashMap<String, TableInfo.Column>(14);
        _columnsCommentThreadModel.put("commentThreadId", new TableInfo.Column("commentThreadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("meetingId", new TableInfo.Column("meetingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("agendaItemId", new TableInfo.Column("agendaItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("meetingDocumentId", new TableInfo.Column("meetingDocumentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("meetingDocumentPage", new TableInfo.Column("meetingDocumentPage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("unreadCommentsCount", new TableInfo.Column("unreadCommentsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("createdUTC", new TableInfo.Column("createdUTC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("modifiedUTC", new TableInfo.Column("modifiedUTC", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity; a migration that declared these as INTEGER would fail this comparison.
        _columnsCommentThreadModel.put("meetingDocumentPageX", new TableInfo.Column("meetingDocumentPageX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadModel.put("meetingDocumentPageY", new TableInfo.Column("meetingDocumentPageY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentThreadModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommentThreadModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommentThreadModel = new HashSet<TableInfo.Index>(1);
        _indicesCommentThreadModel.add(new TableInfo.Index("index_CommentThreadModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoCommentThreadModel = new TableInfo("CommentThreadModel", _columnsCommentThreadModel, _foreignKeysCommentThreadModel, _indicesCommentThreadModel);
        final TableInfo _existingCommentThreadModel = TableInfo.read(_db, "CommentThreadModel");
        if (! _infoCommentThreadModel.equals(_existingCommentThreadModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentThreadModel(ch.velsator.boardroom.repository.room.models.CommentThreadModel).\n"
                  + " Expected:\n" + _infoCommentThreadModel + "\n"
                  + " Found:\n" + _existingCommentThreadModel);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentModel = new HashMap<String, TableInfo.Column>(9);
        _columnsCommentModel.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentModel.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentModel.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentModel.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentModel.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentModel.put("authorLastName", new TableInfo.Column("authorLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentModel.put("unread", new TableInfo.Column("unread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommentModel.add(new TableInfo.ForeignKey("CommentThreadModel", "CASCADE", "NO ACTION",Arrays.asList("threadId"), Arrays.asList("commentThreadId")));
        final HashSet<TableInfo.Index> _indicesCommentModel = new HashSet<TableInfo.Index>(1);
        _indicesCommentModel.add(new TableInfo.Index("index_CommentModel_threadId", false, Arrays.asList("threadId"),
            Arrays.asList("ASC")));
        final TableInfo _infoCommentModel = new TableInfo("CommentModel", _columnsCommentModel, _foreignKeysCommentModel, _indicesCommentModel);
        final TableInfo _existingCommentModel = TableInfo.read(_db, "CommentModel");
        if (! _infoCommentModel.equals(_existingCommentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentModel(ch.velsator.boardroom.repository.room.models.CommentModel).\n"
                  + " Expected:\n" + _infoCommentModel + "\n"
                  + " Found:\n" + _existingCommentModel);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentReactionModel = new HashMap<String, TableInfo.Column>(7);
        _columnsCommentReactionModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionModel.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionModel.put("meetingId", new TableInfo.Column("meetingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionModel.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionModel.put("softDeleted", new TableInfo.Column("softDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentReactionModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommentReactionModel.add(new TableInfo.ForeignKey("CommentModel", "CASCADE", "NO ACTION",Arrays.asList("commentId"), Arrays.asList("commentId")));
        final HashSet<TableInfo.Index> _indicesCommentReactionModel = new HashSet<TableInfo.Index>(1);
        _indicesCommentReactionModel.add(new TableInfo.Index("index_CommentReactionModel_commentId", false, Arrays.asList("commentId"),
            Arrays.asList("ASC")));
        final TableInfo _infoCommentReactionModel = new TableInfo("CommentReactionModel", _columnsCommentReactionModel, _foreignKeysCommentReactionModel, _indicesCommentReactionModel);
        final TableInfo _existingCommentReactionModel = TableInfo.read(_db, "CommentReactionModel");
        if (! _infoCommentReactionModel.equals(_existingCommentReactionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentReactionModel(ch.velsator.boardroom.repository.room.models.CommentReactionModel).\n"
                  + " Expected:\n" + _infoCommentReactionModel + "\n"
                  + " Found:\n" + _existingCommentReactionModel);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentReactionMemberModel = new HashMap<String, TableInfo.Column>(10);
        _columnsCommentReactionMemberModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("commentId", new TableInfo.Column("commentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentReactionMemberModel.put("softDeleted", new TableInfo.Column("softDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentReactionMemberModel = new HashSet<TableInfo.ForeignKey>(1);
        // The child and parent column are both named id, linking a member reaction row to its
        // CommentReactionModel row.
        _foreignKeysCommentReactionMemberModel.add(new TableInfo.ForeignKey("CommentReactionModel", "CASCADE", "NO ACTION",Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCommentReactionMemberModel = new HashSet<TableInfo.Index>(1);
        _indicesCommentReactionMemberModel.add(new TableInfo.Index("index_CommentReactionMemberModel_memberId", false, Arrays.asList("memberId"),
            Arrays.asList("ASC")));
        final TableInfo _infoCommentReactionMemberModel = new TableInfo("CommentReactionMemberModel", _columnsCommentReactionMemberModel, _foreignKeysCommentReactionMemberModel, _indicesCommentReactionMemberModel);
        final TableInfo _existingCommentReactionMemberModel = TableInfo.read(_db, "CommentReactionMemberModel");
        if (! _infoCommentReactionMemberModel.equals(_existingCommentReactionMemberModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentReactionMemberModel(ch.velsator.boardroom.repository.room.models.CommentReactionMemberModel).\n"
                  + " Expected:\n" + _infoCommentReactionMemberModel + "\n"
                  + " Found:\n" + _existingCommentReactionMemberModel);
        }
        // Both key columns, fileType at position 1 and id at position 2, form the composite key;
        // no foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsSyncFileTaskModel = new HashMap<String, TableInfo.Column>(11);
        _columnsSyncFileTaskModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("failCode", new TableInfo.Column("failCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("fileUpdateDate", new TableInfo.Column("fileUpdateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncFileTaskModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncFileTaskModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncFileTaskModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncFileTaskModel = new TableInfo("SyncFileTaskModel", _columnsSyncFileTaskModel, _foreignKeysSyncFileTaskModel, _indicesSyncFileTaskModel);
        final TableInfo _existingSyncFileTaskModel = TableInfo.read(_db, "SyncFileTaskModel");
        if (! _infoSyncFileTaskModel.equals(_existingSyncFileTaskModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncFileTaskModel(ch.velsator.boardroom.repository.room.models.SyncFileTaskModel).\n"
                  + " Expected:\n" + _infoSyncFileTaskModel + "\n"
                  + " Found:\n" + _existingSyncFileTaskModel);
        }
        final HashMap<String, TableInfo.Column> _columnsCorporateDocumentModel = new HashMap<String, TableInfo.Column>(17);
        _columnsCorporateDocumentModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("uploadedBy", new TableInfo.Column("uploadedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("annotationUpdate", new TableInfo.Column("annotationUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentModel.put("isPasswordProtected", new TableInfo.Column("isPasswordProtected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporateDocumentModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCorporateDocumentModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCorporateDocumentModel = new HashSet<TableInfo.Index>(1);
        _indicesCorporateDocumentModel.add(new TableInfo.Index("index_CorporateDocumentModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoCorporateDocumentModel = new TableInfo("CorporateDocumentModel", _columnsCorporateDocumentModel, _foreignKeysCorporateDocumentModel, _indicesCorporateDocumentModel);
        final TableInfo _existingCorporateDocumentModel = TableInfo.read(_db, "CorporateDocumentModel");
        if (! _infoCorporateDocumentModel.equals(_existingCorporateDocumentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CorporateDocumentModel(ch.velsator.boardroom.repository.room.models.CorporateDocumentModel).\n"
                  + " Expected:\n" + _infoCorporateDocumentModel + "\n"
                  + " Found:\n" + _existingCorporateDocumentModel);
        }
        final HashMap<String, TableInfo.Column> _columnsMeetingDocumentModel = new HashMap<String, TableInfo.Column>(18);
        _columnsMeetingDocumentModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("letterLabel", new TableInfo.Column("letterLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("hasUniquePermissions", new TableInfo.Column("hasUniquePermissions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("allowedViewers", new TableInfo.Column("allowedViewers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("annotationUpdate", new TableInfo.Column("annotationUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("isPasswordProtected", new TableInfo.Column("isPasswordProtected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("agendaItemId", new TableInfo.Column("agendaItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingDocumentModel.put("replacedAt", new TableInfo.Column("replacedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected, to MeetingModel and AgendaItemModel, each cascading on
        // delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingDocumentModel = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMeetingDocumentModel.add(new TableInfo.ForeignKey("MeetingModel", "CASCADE", "NO ACTION",Arrays.asList("meetingId"), Arrays.asList("meetingId")));
        _foreignKeysMeetingDocumentModel.add(new TableInfo.ForeignKey("AgendaItemModel", "CASCADE", "NO ACTION",Arrays.asList("agendaItemId"), Arrays.asList("agendaItemId")));
        final HashSet<TableInfo.Index> _indicesMeetingDocumentModel = new HashSet<TableInfo.Index>(2);
        _indicesMeetingDocumentModel.add(new TableInfo.Index("index_MeetingDocumentModel_meetingId", false, Arrays.asList("meetingId"),
            Arrays.asList("ASC")));
        _indicesMeetingDocumentModel.add(new TableInfo.Index("index_MeetingDocumentModel_agendaItemId", false, Arrays.asList("agendaItemId"),
            Arrays.asList("ASC")));
        final TableInfo _infoMeetingDocumentModel = new TableInfo("MeetingDocumentModel", _columnsMeetingDocumentModel, _foreignKeysMeetingDocumentModel, _indicesMeetingDocumentModel);
        final TableInfo _existingMeetingDocumentModel = TableInfo.read(_db, "MeetingDocumentModel");
        if (! _infoMeetingDocumentModel.equals(_existingMeetingDocumentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetingDocumentModel(ch.velsator.boardroom.repository.room.models.MeetingDocumentModel).\n"
                  + " Expected:\n" + _infoMeetingDocumentModel + "\n"
                  + " Found:\n" + _existingMeetingDocumentModel);
        }
        final HashMap<String, TableInfo.Column> _columnsPrivateDocumentModel = new HashMap<String, TableInfo.Column>(15);
        _columnsPrivateDocumentModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL here, unlike roomId in GroupModel or MeetingModel; a migration must not relax
        // it.
        _columnsPrivateDocumentModel.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("annotationUpdate", new TableInfo.Column("annotationUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("isPasswordProtected", new TableInfo.Column("isPasswordProtected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentModel.put("locallyModified", new TableInfo.Column("locallyModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateDocumentModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrivateDocumentModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrivateDocumentModel = new HashSet<TableInfo.Index>(1);
        _indicesPrivateDocumentModel.add(new TableInfo.Index("index_PrivateDocumentModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoPrivateDocumentModel = new TableInfo("PrivateDocumentModel", _columnsPrivateDocumentModel, _foreignKeysPrivateDocumentModel, _indicesPrivateDocumentModel);
        final TableInfo _existingPrivateDocumentModel = TableInfo.read(_db, "PrivateDocumentModel");
        if (! _infoPrivateDocumentModel.equals(_existingPrivateDocumentModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PrivateDocumentModel(ch.velsator.boardroom.repository.room.models.PrivateDocumentModel).\n"
                  + " Expected:\n" + _infoPrivateDocumentModel + "\n"
                  + " Found:\n" + _existingPrivateDocumentModel);
        }
        final HashMap<String, TableInfo.Column> _columnsLastOpenMeetingStateModel = new HashMap<String, TableInfo.Column>(2);
        _columnsLastOpenMeetingStateModel.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastOpenMeetingStateModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastOpenMeetingStateModel = new HashSet<TableInfo.ForeignKey>(1);
        // meetingId is at once the whole primary key and the foreign key to MeetingModel. No
        // separate index is expected because the primary key covers it.
        _foreignKeysLastOpenMeetingStateModel.add(new TableInfo.ForeignKey("MeetingModel", "CASCADE", "NO ACTION",Arrays.asList("meetingId"), Arrays.asList("meetingId")));
        final HashSet<TableInfo.Index> _indicesLastOpenMeetingStateModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastOpenMeetingStateModel = new TableInfo("LastOpenMeetingStateModel", _columnsLastOpenMeetingStateModel, _foreignKeysLastOpenMeetingStateModel, _indicesLastOpenMeetingStateModel);
        final TableInfo _existingLastOpenMeetingStateModel = TableInfo.read(_db, "LastOpenMeetingStateModel");
        if (! _infoLastOpenMeetingStateModel.equals(_existingLastOpenMeetingStateModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LastOpenMeetingStateModel(ch.velsator.boardroom.repository.room.models.LastOpenMeetingStateModel).\n"
                  + " Expected:\n" + _infoLastOpenMeetingStateModel + "\n"
                  + " Found:\n" + _existingLastOpenMeetingStateModel);
        }
        // 13 columns and no foreign keys or indices; the five copy columns are all nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMeetingFeedbackQuestionModel = new HashMap<String, TableInfo.Column>(13);
        _columnsMeetingFeedbackQuestionModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("copyEn", new TableInfo.Column("copyEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("copyDe", new TableInfo.Column("copyDe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("copyFr", new TableInfo.Column("copyFr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("copyIt", new TableInfo.Column("copyIt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("copyPt", new TableInfo.Column("copyPt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("mandatory", new TableInfo.Column("mandatory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingFeedbackQuestionModel.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingFeedbackQuestionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeetingFeedbackQuestionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeetingFeedbackQuestionModel = new TableInfo("MeetingFeedbackQuestionModel", _columnsMeetingFeedbackQuestionModel, _foreignKeysMeetingFeedbackQuestionModel, _indicesMeetingFeedbackQuestionModel);
        final TableInfo _existingMeetingFeedbackQuestionModel = TableInfo.read(_db, "MeetingFeedbackQuestionModel");
        if (! _infoMeetingFeedbackQuestionModel.equals(_existingMeetingFeedbackQuestionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetingFeedbackQuestionModel(ch.velsator.boardroom.repository.room.models.MeetingFeedbackQuestionModel).\n"
                  + " Expected:\n" + _infoMeetingFeedbackQuestionModel + "\n"
                  + " Found:\n" + _existingMeetingFeedbackQuestionModel);
        }
        // 24 columns. DecisionModel adds expectedOutcome and reviewAt in place of dueAt, and
        // AttachedTaskModel adds five attachment columns, so the three descriptions overlap but
        // are checked separately.
        final HashMap<String, TableInfo.Column> _columnsTaskModel = new HashMap<String, TableInfo.Column>(24);
        _columnsTaskModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("canEditStatus", new TableInfo.Column("canEditStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("dueAt", new TableInfo.Column("dueAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("hasDate", new TableInfo.Column("hasDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("stateOrder", new TableInfo.Column("stateOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("hasMeetingAccess", new TableInfo.Column("hasMeetingAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("latestStateChangeText", new TableInfo.Column("latestStateChangeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("hasAssignee", new TableInfo.Column("hasAssignee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("assigneeType", new TableInfo.Column("assigneeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("assigneeMemberId", new TableInfo.Column("assigneeMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("assigneeUserId", new TableInfo.Column("assigneeUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("assigneeEmail", new TableInfo.Column("assigneeEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("assigneeName", new TableInfo.Column("assigneeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("agendaItemId", new TableInfo.Column("agendaItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("agendaItemName", new TableInfo.Column("agendaItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTaskModel = new HashSet<TableInfo.Index>(1);
        _indicesTaskModel.add(new TableInfo.Index("index_TaskModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoTaskModel = new TableInfo("TaskModel", _columnsTaskModel, _foreignKeysTaskModel, _indicesTaskModel);
        final TableInfo _existingTaskModel = TableInfo.read(_db, "TaskModel");
        if (! _infoTaskModel.equals(_existingTaskModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskModel(ch.velsator.boardroom.repository.room.models.TaskModel).\n"
                  + " Expected:\n" + _infoTaskModel + "\n"
                  + " Found:\n" + _existingTaskModel);
        }
        // 25 columns, the task columns with dueAt replaced by reviewAt plus expectedOutcome.
        final HashMap<String, TableInfo.Column> _columnsDecisionModel = new HashMap<String, TableInfo.Column>(25);
        _columnsDecisionModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("expectedOutcome", new TableInfo.Column("expectedOutcome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("canEditStatus", new TableInfo.Column("canEditStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("reviewAt", new TableInfo.Column("reviewAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("hasDate", new TableInfo.Column("hasDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("stateOrder", new TableInfo.Column("stateOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("hasMeetingAccess", new TableInfo.Column("hasMeetingAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("latestStateChangeText", new TableInfo.Column("latestStateChangeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("hasAssignee", new TableInfo.Column("hasAssignee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("assigneeType", new TableInfo.Column("assigneeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("assigneeMemberId", new TableInfo.Column("assigneeMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("assigneeUserId", new TableInfo.Column("assigneeUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("assigneeEmail", new TableInfo.Column("assigneeEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("assigneeName", new TableInfo.Column("assigneeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("agendaItemId", new TableInfo.Column("agendaItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("agendaItemName", new TableInfo.Column("agendaItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecisionModel.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDecisionModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDecisionModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDecisionModel = new HashSet<TableInfo.Index>(1);
        _indicesDecisionModel.add(new TableInfo.Index("index_DecisionModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoDecisionModel = new TableInfo("DecisionModel", _columnsDecisionModel, _foreignKeysDecisionModel, _indicesDecisionModel);
        final TableInfo _existingDecisionModel = TableInfo.read(_db, "DecisionModel");
        if (! _infoDecisionModel.equals(_existingDecisionModel)) {
          return new RoomOpenHelper.ValidationResult(false, "DecisionModel(ch.velsator.boardroom.repository.room.models.DecisionModel).\n"
                  + " Expected:\n" + _infoDecisionModel + "\n"
                  + " Found:\n" + _existingDecisionModel);
        }
        // 28 columns: attachedTaskId is the key, and the four attachment columns plus
        // attachedOrder are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAttachedTaskModel = new HashMap<String, TableInfo.Column>(28);
        _columnsAttachedTaskModel.put("attachedTaskId", new TableInfo.Column("attachedTaskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("originalTaskId", new TableInfo.Column("originalTaskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("attachedToAgendaItem", new TableInfo.Column("attachedToAgendaItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("attachedToMeeting", new TableInfo.Column("attachedToMeeting", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("attachedOrder", new TableInfo.Column("attachedOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("canEditStatus", new TableInfo.Column("canEditStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("dueAt", new TableInfo.Column("dueAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("hasDate", new TableInfo.Column("hasDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("stateOrder", new TableInfo.Column("stateOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("hasMeetingAccess", new TableInfo.Column("hasMeetingAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("latestStateChangeText", new TableInfo.Column("latestStateChangeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("hasAssignee", new TableInfo.Column("hasAssignee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("assigneeType", new TableInfo.Column("assigneeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("assigneeMemberId", new TableInfo.Column("assigneeMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("assigneeUserId", new TableInfo.Column("assigneeUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("assigneeEmail", new TableInfo.Column("assigneeEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("assigneeName", new TableInfo.Column("assigneeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("agendaItemId", new TableInfo.Column("agendaItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("agendaItemName", new TableInfo.Column("agendaItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachedTaskModel.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachedTaskModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachedTaskModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAttachedTaskModel = new HashSet<TableInfo.Index>(1);
        _indicesAttachedTaskModel.add(new TableInfo.Index("index_AttachedTaskModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoAttachedTaskModel = new TableInfo("AttachedTaskModel", _columnsAttachedTaskModel, _foreignKeysAttachedTaskModel, _indicesAttachedTaskModel);
        final TableInfo _existingAttachedTaskModel = TableInfo.read(_db, "AttachedTaskModel");
        if (! _infoAttachedTaskModel.equals(_existingAttachedTaskModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachedTaskModel(ch.velsator.boardroom.repository.room.models.AttachedTaskModel).\n"
                  + " Expected:\n" + _infoAttachedTaskModel + "\n"
                  + " Found:\n" + _existingAttachedTaskModel);
        }
        final HashMap<String, TableInfo.Column> _columnsLabelModel = new HashMap<String, TableInfo.Column>(8);
        _columnsLabelModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // roomId is NOT NULL with a cascading foreign key, so every label needs an existing room
        // when foreign keys are on.
        _columnsLabelModel.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelModel.put("libraryMode", new TableInfo.Column("libraryMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabelModel.put("locallyModified", new TableInfo.Column("locallyModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabelModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLabelModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLabelModel = new HashSet<TableInfo.Index>(1);
        _indicesLabelModel.add(new TableInfo.Index("index_LabelModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoLabelModel = new TableInfo("LabelModel", _columnsLabelModel, _foreignKeysLabelModel, _indicesLabelModel);
        final TableInfo _existingLabelModel = TableInfo.read(_db, "LabelModel");
        if (! _infoLabelModel.equals(_existingLabelModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LabelModel(ch.velsator.boardroom.repository.room.models.LabelModel).\n"
                  + " Expected:\n" + _infoLabelModel + "\n"
                  + " Found:\n" + _existingLabelModel);
        }
        // roomId and requestType together form the key, and no foreign key is expected.
        final HashMap<String, TableInfo.Column> _columnsUserRequestModel = new HashMap<String, TableInfo.Column>(3);
        _columnsUserRequestModel.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequestModel.put("requestType", new TableInfo.Column("requestType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRequestModel.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRequestModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRequestModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRequestModel = new TableInfo("UserRequestModel", _columnsUserRequestModel, _foreignKeysUserRequestModel, _indicesUserRequestModel);
        final TableInfo _existingUserRequestModel = TableInfo.read(_db, "UserRequestModel");
        if (! _infoUserRequestModel.equals(_existingUserRequestModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRequestModel(ch.velsator.boardroom.repository.room.models.UserRequestModel).\n"
                  + " Expected:\n" + _infoUserRequestModel + "\n"
                  + " Found:\n" + _existingUserRequestModel);
        }
        final HashMap<String, TableInfo.Column> _columnsSetupDataModel = new HashMap<String, TableInfo.Column>(7);
        _columnsSetupDataModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupDataModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupDataModel.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupDataModel.put("joinedAt", new TableInfo.Column("joinedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupDataModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupDataModel.put("authState", new TableInfo.Column("authState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSetupDataModel.put("elnoLorToken", new TableInfo.Column("elnoLorToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSetupDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSetupDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSetupDataModel = new TableInfo("SetupDataModel", _columnsSetupDataModel, _foreignKeysSetupDataModel, _indicesSetupDataModel);
        final TableInfo _existingSetupDataModel = TableInfo.read(_db, "SetupDataModel");
        if (! _infoSetupDataModel.equals(_existingSetupDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SetupDataModel(ch.velsator.boardroom.repository.room.models.SetupDataModel).\n"
                  + " Expected:\n" + _infoSetupDataModel + "\n"
                  + " Found:\n" + _existingSetupDataModel);
        }
        final HashMap<String, TableInfo.Column> _columnsUserBooleanPreferenceModel = new HashMap<String, TableInfo.Column>(2);
        _columnsUserBooleanPreferenceModel.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserBooleanPreferenceModel.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserBooleanPreferenceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserBooleanPreferenceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBooleanPreferenceModel = new TableInfo("UserBooleanPreferenceModel", _columnsUserBooleanPreferenceModel, _foreignKeysUserBooleanPreferenceModel, _indicesUserBooleanPreferenceModel);
        final TableInfo _existingUserBooleanPreferenceModel = TableInfo.read(_db, "UserBooleanPreferenceModel");
        if (! _infoUserBooleanPreferenceModel.equals(_existingUserBooleanPreferenceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UserBooleanPreferenceModel(ch.velsator.boardroom.repository.room.models.UserBooleanPreferenceModel).\n"
                  + " Expected:\n" + _infoUserBooleanPreferenceModel + "\n"
                  + " Found:\n" + _existingUserBooleanPreferenceModel);
        }
        // The query text is the sole key column, matching one row per distinct query.
        final HashMap<String, TableInfo.Column> _columnsSearchQueryModel = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchQueryModel.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchQueryModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchQueryModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchQueryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchQueryModel = new TableInfo("SearchQueryModel", _columnsSearchQueryModel, _foreignKeysSearchQueryModel, _indicesSearchQueryModel);
        final TableInfo _existingSearchQueryModel = TableInfo.read(_db, "SearchQueryModel");
        if (! _infoSearchQueryModel.equals(_existingSearchQueryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchQueryModel(ch.velsator.boardroom.repository.room.models.SearchQueryModel).\n"
                  + " Expected:\n" + _infoSearchQueryModel + "\n"
                  + " Found:\n" + _existingSearchQueryModel);
        }
        // category is NOT NULL and date nullable; the key is (agendaItemId, committee).
        final HashMap<String, TableInfo.Column> _columnsCommitteeInfoModel = new HashMap<String, TableInfo.Column>(4);
        _columnsCommitteeInfoModel.put("agendaItemId", new TableInfo.Column("agendaItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitteeInfoModel.put("committee", new TableInfo.Column("committee", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitteeInfoModel.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommitteeInfoModel.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommitteeInfoModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommitteeInfoModel.add(new TableInfo.ForeignKey("AgendaItemModel", "CASCADE", "NO ACTION",Arrays.asList("agendaItemId"), Arrays.asList("agendaItemId")));
        final HashSet<TableInfo.Index> _indicesCommitteeInfoModel = new HashSet<TableInfo.Index>(1);
        _indicesCommitteeInfoModel.add(new TableInfo.Index("index_CommitteeInfoModel_committee", false, Arrays.asList("committee"),
            Arrays.asList("ASC")));
        final TableInfo _infoCommitteeInfoModel = new TableInfo("CommitteeInfoModel", _columnsCommitteeInfoModel, _foreignKeysCommitteeInfoModel, _indicesCommitteeInfoModel);
        final TableInfo _existingCommitteeInfoModel = TableInfo.read(_db, "CommitteeInfoModel");
        if (! _infoCommitteeInfoModel.equals(_existingCommitteeInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CommitteeInfoModel(ch.velsator.boardroom.repository.room.models.CommitteeInfoModel).\n"
                  + " Expected:\n" + _infoCommitteeInfoModel + "\n"
                  + " Found:\n" + _existingCommitteeInfoModel);
        }
        final HashMap<String, TableInfo.Column> _columnsLeadFeedbackResultModel = new HashMap<String, TableInfo.Column>(4);
        _columnsLeadFeedbackResultModel.put("resultId", new TableInfo.Column("resultId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadFeedbackResultModel.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadFeedbackResultModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadFeedbackResultModel.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeadFeedbackResultModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLeadFeedbackResultModel.add(new TableInfo.ForeignKey("MeetingModel", "CASCADE", "NO ACTION",Arrays.asList("meetingId"), Arrays.asList("meetingId")));
        // Expects no index, even though meetingId is a cascading foreign key; an index added by a
        // migration would fail this check.
        final HashSet<TableInfo.Index> _indicesLeadFeedbackResultModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeadFeedbackResultModel = new TableInfo("LeadFeedbackResultModel", _columnsLeadFeedbackResultModel, _foreignKeysLeadFeedbackResultModel, _indicesLeadFeedbackResultModel);
        final TableInfo _existingLeadFeedbackResultModel = TableInfo.read(_db, "LeadFeedbackResultModel");
        if (! _infoLeadFeedbackResultModel.equals(_existingLeadFeedbackResultModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LeadFeedbackResultModel(ch.velsator.boardroom.repository.room.models.LeadFeedbackResultModel).\n"
                  + " Expected:\n" + _infoLeadFeedbackResultModel + "\n"
                  + " Found:\n" + _existingLeadFeedbackResultModel);
        }
        // The key is (questionId, resultId), and only resultId is a foreign key, with its own
        // index.
        final HashMap<String, TableInfo.Column> _columnsLeadFeedbackAnswerModel = new HashMap<String, TableInfo.Column>(3);
        _columnsLeadFeedbackAnswerModel.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadFeedbackAnswerModel.put("resultId", new TableInfo.Column("resultId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadFeedbackAnswerModel.put("answer", new TableInfo.Column("answer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeadFeedbackAnswerModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLeadFeedbackAnswerModel.add(new TableInfo.ForeignKey("LeadFeedbackResultModel", "CASCADE", "NO ACTION",Arrays.asList("resultId"), Arrays.asList("resultId")));
        final HashSet<TableInfo.Index> _indicesLeadFeedbackAnswerModel = new HashSet<TableInfo.Index>(1);
        _indicesLeadFeedbackAnswerModel.add(new TableInfo.Index("index_LeadFeedbackAnswerModel_resultId", false, Arrays.asList("resultId"),
            Arrays.asList("ASC")));
        final TableInfo _infoLeadFeedbackAnswerModel = new TableInfo("LeadFeedbackAnswerModel", _columnsLeadFeedbackAnswerModel, _foreignKeysLeadFeedbackAnswerModel, _indicesLeadFeedbackAnswerModel);
        final TableInfo _existingLeadFeedbackAnswerModel = TableInfo.read(_db, "LeadFeedbackAnswerModel");
        if (! _infoLeadFeedbackAnswerModel.equals(_existingLeadFeedbackAnswerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LeadFeedbackAnswerModel(ch.velsator.boardroom.repository.room.models.LeadFeedbackAnswerModel).\n"
                  + " Expected:\n" + _infoLeadFeedbackAnswerModel + "\n"
                  + " Found:\n" + _existingLeadFeedbackAnswerModel);
        }
        final HashMap<String, TableInfo.Column> _columnsLeadFeedbackCustomFeedbackModel = new HashMap<String, TableInfo.Column>(4);
        _columnsLeadFeedbackCustomFeedbackModel.put("resultId", new TableInfo.Column("resultId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadFeedbackCustomFeedbackModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeadFeedbackCustomFeedbackModel.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is INTEGER at key position 1. AUTOINCREMENT is not part of this description, so only
        // the type, NOT NULL flag and key position are checked.
        _columnsLeadFeedbackCustomFeedbackModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeadFeedbackCustomFeedbackModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLeadFeedbackCustomFeedbackModel.add(new TableInfo.ForeignKey("LeadFeedbackResultModel", "CASCADE", "NO ACTION",Arrays.asList("resultId"), Arrays.asList("resultId")));
        final HashSet<TableInfo.Index> _indicesLeadFeedbackCustomFeedbackModel = new HashSet<TableInfo.Index>(1);
        _indicesLeadFeedbackCustomFeedbackModel.add(new TableInfo.Index("index_LeadFeedbackCustomFeedbackModel_resultId", false, Arrays.asList("resultId"),
            Arrays.asList("ASC")));
        final TableInfo _infoLeadFeedbackCustomFeedbackModel = new TableInfo("LeadFeedbackCustomFeedbackModel", _columnsLeadFeedbackCustomFeedbackModel, _foreignKeysLeadFeedbackCustomFeedbackModel, _indicesLeadFeedbackCustomFeedbackModel);
        final TableInfo _existingLeadFeedbackCustomFeedbackModel = TableInfo.read(_db, "LeadFeedbackCustomFeedbackModel");
        if (! _infoLeadFeedbackCustomFeedbackModel.equals(_existingLeadFeedbackCustomFeedbackModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LeadFeedbackCustomFeedbackModel(ch.velsator.boardroom.repository.room.models.LeadFeedbackCustomFeedbackModel).\n"
                  + " Expected:\n" + _infoLeadFeedbackCustomFeedbackModel + "\n"
                  + " Found:\n" + _existingLeadFeedbackCustomFeedbackModel);
        }
        final HashMap<String, TableInfo.Column> _columnsNoteModel = new HashMap<String, TableInfo.Column>(10);
        _columnsNoteModel.put("noteId", new TableInfo.Column("noteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("modified", new TableInfo.Column("modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("agendaItemId", new TableInfo.Column("agendaItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("agendaItemName", new TableInfo.Column("agendaItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteModel.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNoteModel.add(new TableInfo.ForeignKey("RoomModel", "CASCADE", "NO ACTION",Arrays.asList("roomId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNoteModel = new HashSet<TableInfo.Index>(1);
        _indicesNoteModel.add(new TableInfo.Index("index_NoteModel_roomId", false, Arrays.asList("roomId"),
            Arrays.asList("ASC")));
        final TableInfo _infoNoteModel = new TableInfo("NoteModel", _columnsNoteModel, _foreignKeysNoteModel, _indicesNoteModel);
        final TableInfo _existingNoteModel = TableInfo.read(_db, "NoteModel");
        if (! _infoNoteModel.equals(_existingNoteModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NoteModel(ch.velsator.boardroom.repository.room.models.NoteModel).\n"
                  + " Expected:\n" + _infoNoteModel + "\n"
                  + " Found:\n" + _existingNoteModel);
        }
        final HashMap<String, TableInfo.Column> _columnsMeetingGroupCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMeetingGroupCrossRef.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingGroupCrossRef.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Expects no foreign keys; a migration that added them to this cross-reference table would
        // fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingGroupCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeetingGroupCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesMeetingGroupCrossRef.add(new TableInfo.Index("index_MeetingGroupCrossRef_groupId", false, Arrays.asList("groupId"),
            Arrays.asList("ASC")));
        final TableInfo _infoMeetingGroupCrossRef = new TableInfo("MeetingGroupCrossRef", _columnsMeetingGroupCrossRef, _foreignKeysMeetingGroupCrossRef, _indicesMeetingGroupCrossRef);
        final TableInfo _existingMeetingGroupCrossRef = TableInfo.read(_db, "MeetingGroupCrossRef");
        if (! _infoMeetingGroupCrossRef.equals(_existingMeetingGroupCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetingGroupCrossRef(ch.velsator.boardroom.repository.room.crossreference.MeetingGroupCrossRef).\n"
                  + " Expected:\n" + _infoMeetingGroupCrossRef + "\n"
                  + " Found:\n" + _existingMeetingGroupCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsMeetingMemberCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsMeetingMemberCrossRef.put("meetingId", new TableInfo.Column("meetingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeetingMemberCrossRef.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Only the meetingId foreign key is expected; memberId is indexed but unenforced.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingMemberCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMeetingMemberCrossRef.add(new TableInfo.ForeignKey("MeetingModel", "CASCADE", "NO ACTION",Arrays.asList("meetingId"), Arrays.asList("meetingId")));
        final HashSet<TableInfo.Index> _indicesMeetingMemberCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesMeetingMemberCrossRef.add(new TableInfo.Index("index_MeetingMemberCrossRef_memberId", false, Arrays.asList("memberId"),
            Arrays.asList("ASC")));
        final TableInfo _infoMeetingMemberCrossRef = new TableInfo("MeetingMemberCrossRef", _columnsMeetingMemberCrossRef, _foreignKeysMeetingMemberCrossRef, _indicesMeetingMemberCrossRef);
        final TableInfo _existingMeetingMemberCrossRef = TableInfo.read(_db, "MeetingMemberCrossRef");
        if (! _infoMeetingMemberCrossRef.equals(_existingMeetingMemberCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetingMemberCrossRef(ch.velsator.boardroom.repository.room.crossreference.MeetingMemberCrossRef).\n"
                  + " Expected:\n" + _infoMeetingMemberCrossRef + "\n"
                  + " Found:\n" + _existingMeetingMemberCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentThreadMemberCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsCommentThreadMemberCrossRef.put("commentThreadId", new TableInfo.Column("commentThreadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentThreadMemberCrossRef.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentThreadMemberCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCommentThreadMemberCrossRef.add(new TableInfo.ForeignKey("CommentThreadModel", "CASCADE", "NO ACTION",Arrays.asList("commentThreadId"), Arrays.asList("commentThreadId")));
        final HashSet<TableInfo.Index> _indicesCommentThreadMemberCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesCommentThreadMemberCrossRef.add(new TableInfo.Index("index_CommentThreadMemberCrossRef_memberId", false, Arrays.asList("memberId"),
            Arrays.asList("ASC")));
        final TableInfo _infoCommentThreadMemberCrossRef = new TableInfo("CommentThreadMemberCrossRef", _columnsCommentThreadMemberCrossRef, _foreignKeysCommentThreadMemberCrossRef, _indicesCommentThreadMemberCrossRef);
        final TableInfo _existingCommentThreadMemberCrossRef = TableInfo.read(_db, "CommentThreadMemberCrossRef");
        if (! _infoCommentThreadMemberCrossRef.equals(_existingCommentThreadMemberCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentThreadMemberCrossRef(ch.velsator.boardroom.repository.room.crossreference.CommentThreadMemberCrossRef).\n"
                  + " Expected:\n" + _infoCommentThreadMemberCrossRef + "\n"
                  + " Found:\n" + _existingCommentThreadMemberCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsPrivateDocumentLabelCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsPrivateDocumentLabelCrossRef.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateDocumentLabelCrossRef.put("labelId", new TableInfo.Column("labelId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Two cascading foreign keys, to PrivateDocumentModel(id) and LabelModel(id), both
        // required for a match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateDocumentLabelCrossRef = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPrivateDocumentLabelCrossRef.add(new TableInfo.ForeignKey("PrivateDocumentModel", "CASCADE", "NO ACTION",Arrays.asList("documentId"), Arrays.asList("id")));
        _foreignKeysPrivateDocumentLabelCrossRef.add(new TableInfo.ForeignKey("LabelModel", "CASCADE", "NO ACTION",Arrays.asList("labelId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrivateDocumentLabelCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesPrivateDocumentLabelCrossRef.add(new TableInfo.Index("index_PrivateDocumentLabelCrossRef_documentId", false, Arrays.asList("documentId"),
            Arrays.asList("ASC")));
        _indicesPrivateDocumentLabelCrossRef.add(new TableInfo.Index("index_PrivateDocumentLabelCrossRef_labelId", false, Arrays.asList("labelId"),
            Arrays.asList("ASC")));
        final TableInfo _infoPrivateDocumentLabelCrossRef = new TableInfo("PrivateDocumentLabelCrossRef", _columnsPrivateDocumentLabelCrossRef, _foreignKeysPrivateDocumentLabelCrossRef, _indicesPrivateDocumentLabelCrossRef);
        final TableInfo _existingPrivateDocumentLabelCrossRef = TableInfo.read(_db, "PrivateDocumentLabelCrossRef");
        if (! _infoPrivateDocumentLabelCrossRef.equals(_existingPrivateDocumentLabelCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "PrivateDocumentLabelCrossRef(ch.velsator.boardroom.repository.room.crossreference.PrivateDocumentLabelCrossRef).\n"
                  + " Expected:\n" + _infoPrivateDocumentLabelCrossRef + "\n"
                  + " Found:\n" + _existingPrivateDocumentLabelCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsCorporateDocumentLabelCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsCorporateDocumentLabelCrossRef.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentLabelCrossRef.put("labelId", new TableInfo.Column("labelId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporateDocumentLabelCrossRef = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCorporateDocumentLabelCrossRef.add(new TableInfo.ForeignKey("CorporateDocumentModel", "CASCADE", "NO ACTION",Arrays.asList("documentId"), Arrays.asList("id")));
        _foreignKeysCorporateDocumentLabelCrossRef.add(new TableInfo.ForeignKey("LabelModel", "CASCADE", "NO ACTION",Arrays.asList("labelId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCorporateDocumentLabelCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesCorporateDocumentLabelCrossRef.add(new TableInfo.Index("index_CorporateDocumentLabelCrossRef_documentId", false, Arrays.asList("documentId"),
            Arrays.asList("ASC")));
        _indicesCorporateDocumentLabelCrossRef.add(new TableInfo.Index("index_CorporateDocumentLabelCrossRef_labelId", false, Arrays.asList("labelId"),
            Arrays.asList("ASC")));
        final TableInfo _infoCorporateDocumentLabelCrossRef = new TableInfo("CorporateDocumentLabelCrossRef", _columnsCorporateDocumentLabelCrossRef, _foreignKeysCorporateDocumentLabelCrossRef, _indicesCorporateDocumentLabelCrossRef);
        final TableInfo _existingCorporateDocumentLabelCrossRef = TableInfo.read(_db, "CorporateDocumentLabelCrossRef");
        if (! _infoCorporateDocumentLabelCrossRef.equals(_existingCorporateDocumentLabelCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "CorporateDocumentLabelCrossRef(ch.velsator.boardroom.repository.room.crossreference.CorporateDocumentLabelCrossRef).\n"
                  + " Expected:\n" + _infoCorporateDocumentLabelCrossRef + "\n"
                  + " Found:\n" + _existingCorporateDocumentLabelCrossRef);
        }
        final HashMap<String, TableInfo.Column> _columnsCorporateDocumentGroupCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsCorporateDocumentGroupCrossRef.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateDocumentGroupCrossRef.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporateDocumentGroupCrossRef = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCorporateDocumentGroupCrossRef.add(new TableInfo.ForeignKey("CorporateDocumentModel", "CASCADE", "NO ACTION",Arrays.asList("documentId"), Arrays.asList("id")));
        _foreignKeysCorporateDocumentGroupCrossRef.add(new TableInfo.ForeignKey("GroupModel", "CASCADE", "NO ACTION",Arrays.asList("groupId"), Arrays.asList("groupId")));
        // One index, on groupId; documentId relies on the primary key index.
        final HashSet<TableInfo.Index> _indicesCorporateDocumentGroupCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesCorporateDocumentGroupCrossRef.add(new TableInfo.Index("index_CorporateDocumentGroupCrossRef_groupId", false, Arrays.asList("groupId"),
            Arrays.asList("ASC")));
        final TableInfo _infoCorporateDocumentGroupCrossRef = new TableInfo("CorporateDocumentGroupCrossRef", _columnsCorporateDocumentGroupCrossRef, _foreignKeysCorporateDocumentGroupCrossRef, _indicesCorporateDocumentGroupCrossRef);
        final TableInfo _existingCorporateDocumentGroupCrossRef = TableInfo.read(_db, "CorporateDocumentGroupCrossRef");
        if (! _infoCorporateDocumentGroupCrossRef.equals(_existingCorporateDocumentGroupCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "CorporateDocumentGroupCrossRef(ch.velsator.boardroom.repository.room.crossreference.CorporateDocumentGroupCrossRef).\n"
                  + " Expected:\n" + _infoCorporateDocumentGroupCrossRef + "\n"
                  + " Found:\n" + _existingCorporateDocumentGroupCrossRef);
        }
        // A view is compared by name and the exact SQL stored in sqlite_master. Whitespace, line
        // breaks and quoting must be identical to the string createAllTables executes, so editing
        // one copy without the other fails every open after a migration.
        final ViewInfo _infoMeetingDocumentsData = new ViewInfo("MeetingDocumentsData", "CREATE VIEW `MeetingDocumentsData` AS SELECT MeetingDocumentModel.meetingId as meetingId,\n                    COUNT(*) as documentsCount,\n                    SUM(\n                        CASE\n                            WHEN UserStateModel.valueBoolean = 0 THEN 0\n                            ELSE 1\n                        END\n                    ) as unreadDocumentsCount\n                FROM \n                    MeetingDocumentModel \n               LEFT JOIN UserStateModel ON\n                    MeetingDocumentModel.id = UserStateModel.stateId AND UserStateModel.name = \"MeetingDocumentIsUnread\"\n                GROUP BY\n                    meetingId");
        // Reads the stored CREATE VIEW text for this name; a missing view reads back without SQL
        // and fails the comparison.
        final ViewInfo _existingMeetingDocumentsData = ViewInfo.read(_db, "MeetingDocumentsData");
        if (! _infoMeetingDocumentsData.equals(_existingMeetingDocumentsData)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetingDocumentsData(ch.velsator.boardroom.repository.room.views.MeetingDocumentsData).\n"
                  + " Expected:\n" + _infoMeetingDocumentsData + "\n"
                  + " Found:\n" + _existingMeetingDocumentsData);
        }
        // Must be byte for byte the same SQL as the MeetingPreparednessData statement in
        // createAllTables.
        final ViewInfo _infoMeetingPreparednessData = new ViewInfo("MeetingPreparednessData", "CREATE VIEW `MeetingPreparednessData` AS SELECT parentMeetingId as meetingId,\n                    COUNT(*) > 0 as isPublished,\n                    SUM(\n                        CASE\n                            WHEN (allowedToVote > 0 AND votingEnabledBefore > 0) THEN 1\n                            ELSE 0\n                        END\n                    ) as votingCount,\n                    SUM(\n                        CASE\n                            WHEN (allowedToVote > 0 AND votingEnabledBefore > 0) AND (AgendaItemModel.ownVote == 0 OR AgendaItemModel.ownVote == -1) THEN 1\n                            ELSE 0\n                        END\n                    ) as pendingVotingCount\n                FROM \n                    AgendaItemModel\n                GROUP BY\n                    meetingId");
        final ViewInfo _existingMeetingPreparednessData = ViewInfo.read(_db, "MeetingPreparednessData");
        if (! _infoMeetingPreparednessData.equals(_existingMeetingPreparednessData)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetingPreparednessData(ch.velsator.boardroom.repository.room.views.MeetingPreparednessData).\n"
                  + " Expected:\n" + _infoMeetingPreparednessData + "\n"
                  + " Found:\n" + _existingMeetingPreparednessData);
        }
        // Must be byte for byte the same SQL as the MeetingWithDocumentSearchView statement in
        // createAllTables.
        final ViewInfo _infoMeetingWithDocumentSearchView = new ViewInfo("MeetingWithDocumentSearchView", "CREATE VIEW `MeetingWithDocumentSearchView` AS SELECT \n                    MeetingDocumentModel.meetingId,\n                    MeetingModel.name as meetingName,\n                    roomId,\n                    instantStartTimestamp,\n                    start,\n                    `end`,\n                    timezone,\n                    \n                    MeetingDocumentModel.name as documentName, \n                    id as documentId,\n                    mimeType \n                FROM MeetingDocumentModel \n                LEFT JOIN MeetingModel \n                ON MeetingDocumentModel.meetingId = MeetingModel.meetingId");
        final ViewInfo _existingMeetingWithDocumentSearchView = ViewInfo.read(_db, "MeetingWithDocumentSearchView");
        if (! _infoMeetingWithDocumentSearchView.equals(_existingMeetingWithDocumentSearchView)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetingWithDocumentSearchView(ch.velsator.boardroom.repository.room.views.MeetingWithDocumentSearchView).\n"
                  + " Expected:\n" + _infoMeetingWithDocumentSearchView + "\n"
                  + " Found:\n" + _existingMeetingWithDocumentSearchView);
        }
        // Reached only when all 39 tables and 3 views matched; a null message is enough for
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cbd234756c54ee55e7221e7df53d508e", "5e02fd08093513c1ea0a2bdf8a7d8df9");
    // The helper configuration carries only the context, the database name and the callback. A
    // null name gives an in-memory database, for which nothing persists after close.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the helper that actually opens files
    // is chosen by whoever built that configuration; this method does not open the database
    // itself.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns a new empty list and ignores the given specs, so this database supplies no automatic
  // migrations. Any step between schema versions must come from migrations in the configuration or
  // from destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Returns an empty set, so the builder need not supply any AutoMigrationSpec instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room checks these
  // against the converter instances given to the builder and fails if one is missing. Each key
  // must match the implementation class its getter builds, or the check looks at the wrong list.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The value is whatever UserStateDaoImpl.getRequiredConverters() returns. This map does not check or
    // copy it.
    _typeConvertersMap.put(PendingChangeDao.class, UserStateDaoImpl.getRequiredConverters());
    // KeyValueDao pairs with FeatureFlagDaoImpl, the class noteDao builds.
    _typeConvertersMap.put(KeyValueDao.class, FeatureFlagDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, RoomModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao2.class, MeetingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LabelDao.class, GroupDao.getRequiredConverters());
    _typeConvertersMap.put(EncryptionKeyDao.class, EncryptionKeyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CommentDao.class, CommentDaoImpl.getRequiredConverters());
    // SettingsDao2 pairs with SyncFileTaskDao, the class endpointDao builds.
    _typeConvertersMap.put(SettingsDao2.class, SyncFileTaskDao.getRequiredConverters());
    _typeConvertersMap.put(DocumentRepository.class, DocumentDatabaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao2.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MeetingFeedbackRepository.class, FeedbackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, TaskDecisionRoomDao.getRequiredConverters());
    _typeConvertersMap.put(MemberDao.class, MemberDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemWriter.class, AgendaItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AgendaItemReplacer.class, AgendaItemReplacerImpl.getRequiredConverters());
    // UserListProvider is keyed to BaseUserList; no getter in this class builds either, so this
    // entry is the only one without a matching DAO accessor.
    _typeConvertersMap.put(UserListProvider.class, BaseUserList.getRequiredConverters());
    _typeConvertersMap.put(MainDao.class, MainDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SetupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CacheDao.class, SearchQueryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoteDao.class, NoteDaoImpl.getRequiredConverters());
    // The map holds 20 entries, one per put call, and a new map is built on every call.
    return _typeConvertersMap;
  }
}
