/*
 * Room-backed access to the UserModel table. Two adapters built in the constructor handle writes:
 * one runs INSERT OR IGNORE and the other runs UPDATE OR ABORT keyed on userId, and both bind the
 * same twelve columns in the same order. Reads run through CoroutinesRoom.execute with a
 * cancellation signal, while each adapter-based write runs inside its own begin, set-successful,
 * end transaction. syncUsers and saveUserIfNew instead hand this DAO to DefaultImpls inside
 * withTransaction. One shared DateConverter turns Date fields into Long timestamps on write and
 * back on read, and Booleans are stored as 1 or 0.
 */
package app.meeting.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import converter.DateConverter;
import app.documents.SyncUser;
import app.model.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDaoImpl implements UserDao2 {
  /**
   * The one database used by both adapters, every query and every transaction in this class.
   */
  private final RoomDatabase database;

  /**
   * Shared by all binds and reads so that Date and Long convert the same way in both directions.
   */
  private final DateConverter converters = new DateConverter();

  /**
   * Writes rows with INSERT OR IGNORE. It is used by insertUser and insertUsers.
   */
  private final EntityInsertionAdapter<UserModel> insertionAdapter;

  /**
   * Rewrites a whole row matched by userId. It is used by updateUsers and deleteUser.
   */
  private final EntityDeletionOrUpdateAdapter<UserModel> updateAdapter;

  /**
   * Both adapters capture __db here, so they must be built before any DAO method runs against this
   * database.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 12 follow the column list exactly. Reordering the columns means
        // renumbering every bind index in bindUserModel.
        return "INSERT OR IGNORE INTO `UserModel` (`userId`,`firstName`,`lastName`,`email`,`phone`,`profilePicture`,`profilePictureUpdatedAt`,`language`,`hasCroppedPicture`,`handSignature`,`handSignatureLastChange`,`canReceiveNotifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserModel entity) {
        bindUserModel(statement, entity);
      }

      // Each nullable field becomes SQL NULL instead of a value, so a null property never throws
      // here and is stored as NULL.
      protected void bindUserModel(SupportSQLiteStatement statement, UserModel userModel) {
        if (userModel.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, userModel.getUserId());
        }
        if (userModel.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, userModel.getFirstName());
        }
        if (userModel.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, userModel.getLastName());
        }
        if (userModel.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, userModel.getEmail());
        }
        if (userModel.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, userModel.getPhone());
        }
        if (userModel.getProfilePicture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, userModel.getProfilePicture());
        }
        // The Date is stored as a Long timestamp. A null timestamp from the converter binds NULL
        // at index 7.
        final Long _tmp = converters.toTimestamp(userModel.getProfilePictureUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (userModel.getLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, userModel.getLanguage());
        }
        // The tri-state Boolean is kept as an Integer: true gives 1, false gives 0 and null stays
        // null, so it becomes NULL and not 0.
        final Integer _tmp_1;
        if (userModel.getHasCroppedPicture() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = userModel.getHasCroppedPicture() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (userModel.getHandSignature() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, userModel.getHandSignature());
        }
        // Same Date-to-Long path as index 7, here for the signature change time.
        final Long _tmp_2 = converters.toTimestamp(userModel.getHandSignatureLastChange());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (userModel.getCanReceiveNotifications() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = userModel.getCanReceiveNotifications() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
      @Override
      protected String createQuery() {
        // All twelve columns are overwritten. Placeholder 13 is the WHERE key, so the row is found
        // by the entity's own userId.
        return "UPDATE OR ABORT `UserModel` SET `userId` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`phone` = ?,`profilePicture` = ?,`profilePictureUpdatedAt` = ?,`language` = ?,`hasCroppedPicture` = ?,`handSignature` = ?,`handSignatureLastChange` = ?,`canReceiveNotifications` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserModel entity) {
        bindUserModel(statement, entity);
      }

      // Indexes 1 to 12 bind exactly as the insert adapter does. Only index 13 is extra.
      protected void bindUserModel(SupportSQLiteStatement statement, UserModel userModel) {
        if (userModel.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, userModel.getUserId());
        }
        if (userModel.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, userModel.getFirstName());
        }
        if (userModel.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, userModel.getLastName());
        }
        if (userModel.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, userModel.getEmail());
        }
        if (userModel.getPhone() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, userModel.getPhone());
        }
        if (userModel.getProfilePicture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, userModel.getProfilePicture());
        }
        final Long _tmp = converters.toTimestamp(userModel.getProfilePictureUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (userModel.getLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, userModel.getLanguage());
        }
        final Integer _tmp_1;
        if (userModel.getHasCroppedPicture() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = userModel.getHasCroppedPicture() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (userModel.getHandSignature() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, userModel.getHandSignature());
        }
        final Long _tmp_2 = converters.toTimestamp(userModel.getHandSignatureLastChange());
        if (_tmp_2 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (userModel.getCanReceiveNotifications() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = userModel.getCanReceiveNotifications() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        // The key binds the same userId that index 1 writes, so the key never changes through this
        // update. A null userId binds NULL, which `=` never matches, so no row is updated.
        if (userModel.getUserId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, userModel.getUserId());
        }
      }
    };
  }

  /**
   * A static bridge that passes the DAO in explicitly so the withTransaction lambda in
   * saveUserIfNew can forward its own continuation.
   */
  static Object insertUserInternal(UserDaoImpl dao, final UserModel user,
                                   Continuation continuation) {
    return DefaultImpls.saveUserIfNew(dao, user, continuation);
  }

  /**
   * The same bridge, used by syncUsers.
   */
  static Object insertUsersInternal(UserDaoImpl dao,
                                           final List<UserModel> list,
                                           Continuation continuation) {
    return DefaultImpls.syncUsers(dao, list, continuation);
  }

  // Type converters this DAO requires; none.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reads the first UserModel row whose userId equals the argument, and deletes nothing. The
   * result is that user or null, delivered through the continuation.
   */
  @Override
  public Object deleteUserByName(final String userId,
      Continuation argument) {
    final String _sql = "SELECT * FROM UserModel WHERE userId = ? LIMIT 1";
    // The statement comes from Room's pool with one argument slot and must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and `userId = NULL` matches nothing, so the result is null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false means no transaction is opened for this single read.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UserModel>() {
      @Override
      public UserModel call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, and the lookup throws if the table lacks
          // a column, which catches schema drift early.
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFirstName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfProfilePicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
          final int _cursorIndexOfProfilePictureUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUpdatedAt");
          final int _cursorIndexOfLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfHasCroppedPicture = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasCroppedPicture");
          final int _cursorIndexOfHandSignature = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "handSignature");
          final int _cursorIndexOfHandSignatureLastChange = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "handSignatureLastChange");
          final int _cursorIndexOfCanReceiveNotifications = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "canReceiveNotifications");
          final UserModel _result;
          // With no matching row moveToFirst is false and the method yields null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpProfilePicture;
            if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            }
            // The nullable Long is read first, because getLong on a NULL column would give 0 and
            // not null.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfProfilePictureUpdatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfProfilePictureUpdatedAt);
            }
            final Date _tmpProfilePictureUpdatedAt = converters.toDate(_tmp);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final Boolean _tmpHasCroppedPicture;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasCroppedPicture)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasCroppedPicture);
            }
            if (_tmp_1 == null) {
              _tmpHasCroppedPicture = null;
            } else {
              // Any nonzero stored value reads as true. For example, 1 and 2 both give true and 0
              // gives false.
              _tmpHasCroppedPicture = _tmp_1 != 0;
            }
            final String _tmpHandSignature;
            if (_cursor.isNull(_cursorIndexOfHandSignature)) {
              _tmpHandSignature = null;
            } else {
              _tmpHandSignature = _cursor.getString(_cursorIndexOfHandSignature);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHandSignatureLastChange)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfHandSignatureLastChange);
            }
            final Date _tmpHandSignatureLastChange = converters.toDate(_tmp_2);
            final Boolean _tmpCanReceiveNotifications;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCanReceiveNotifications)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfCanReceiveNotifications);
            }
            if (_tmp_3 == null) {
              _tmpCanReceiveNotifications = null;
            } else {
              _tmpCanReceiveNotifications = _tmp_3 != 0;
            }
            // Argument order must match the UserModel constructor, because the three Dates share a
            // type with each other, as do the Strings and the Booleans, so a swap would still
            // compile.
            _result = new UserModel(_tmpUserId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhone,_tmpProfilePicture,_tmpProfilePictureUpdatedAt,_tmpLanguage,_tmpHasCroppedPicture,_tmpHandSignature,_tmpHandSignatureLastChange,_tmpCanReceiveNotifications);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, argument);
  }

  /**
   * Overwrites each UserModel in the list, matched by userId, all in one transaction.
   */
  @Override
  public Object updateUsers(final List users,
      Continuation argument) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back every update in the batch, not only the failing one.
        database.beginTransaction();
        try {
          // With OR ABORT, a constraint violation on any entity throws and so triggers that
          // rollback.
          updateAdapter.handleMultiple(users);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, argument);
  }

  /**
   * Reads every row as a SyncUser projection of id, picture and picture time, and deletes nothing.
   */
  @Override
  public Object clearUsers(
      Continuation argument) {
    final String _sql = "SELECT userId, profilePicture, profilePictureUpdatedAt FROM UserModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SyncUser>>() {
      @Override
      public List<SyncUser> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table yields an empty list, never null.
          final List<SyncUser> _result = new ArrayList<SyncUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SyncUser _item;
            final String _tmpUserId;
            // Columns are read by position 0, 1 and 2, matching the SELECT order, so reordering
            // the SELECT means changing these indexes.
            if (_cursor.isNull(0)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(0);
            }
            final String _tmpProfilePicture;
            if (_cursor.isNull(1)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(1);
            }
            final Long _tmp;
            if (_cursor.isNull(2)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(2);
            }
            // A NULL timestamp passes to the converter as null, just as it does in the single-user
            // read.
            final Date _tmpProfilePictureUpdatedAt = converters.toDate(_tmp);
            _item = new SyncUser(_tmpUserId,_tmpProfilePicture,_tmpProfilePictureUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, argument);
  }

  /**
   * Inserts every entity in one transaction and returns one row id per entity. A failure rolls
   * back the whole list.
   */
  @Override
  public Object insertUsers(final List users,
      Continuation argument) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        try {
          // Rows that OR IGNORE skips are not inserted, so they leave any existing row with the
          // same key unchanged.
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(users);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, argument);
  }

  /**
   * Hands the list and this DAO to DefaultImpls.syncUsers, run through androidx.room.RoomDatabaseKt.withTransaction on this
   * database.
   */
  @Override
  public Object syncUsers(final List list,
      Continuation argument) {
    // withTransaction supplies its own continuation __cont to the lambda, and the outer argument
    // resumes the caller. If the delegated work throws, the whole transaction is rolled back.
    return androidx.room.RoomDatabaseKt.withTransaction(database, (__cont) -> insertUsersInternal
            (UserDaoImpl.this, list, __cont), argument);
  }

  /**
   * Runs the update adapter on one entity, so the row whose userId matches is overwritten with the
   * entity's values and not removed.
   */
  @Override
  public Object deleteUser(final UserModel user,
      Continuation argument) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // The count of rows changed that handle returns is discarded; the caller only gets Unit.
          updateAdapter.handle(user);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, argument);
  }

  /**
   * The parameter holds a single UserModel, which goes to DefaultImpls.saveUserIfNew through
   * androidx.room.RoomDatabaseKt.withTransaction.
   */
  @Override
  public Object saveUserIfNew(final UserModel list,
      Continuation argument) {
    // Because the bridge runs inside withTransaction, every database step
    // DefaultImpls.saveUserIfNew takes through this DAO shares one transaction.
    return androidx.room.RoomDatabaseKt.withTransaction(database, (__cont) -> insertUserInternal
            (UserDaoImpl.this, list, __cont), argument);
  }

  /**
   * Inserts one user in a transaction and returns the new row id as a Long.
   */
  @Override
  public Object insertUser(final UserModel user,
      Continuation argument) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          // OR IGNORE means a user whose insertion hits a constraint is skipped without an
          // exception.
          final Long _result = insertionAdapter.insertAndReturnId(user);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, argument);
  }
}
