/*
 * Room data access for labels and for the links between labels and private or corporate documents,
 * with every SQL operation run against one RoomDatabase. Writes go through CoroutinesRoom.execute
 * with its transaction flag set and open an explicit transaction around a single statement.
 * One-shot reads pass false, use a cancellation signal, and map cursor rows into Label objects, id
 * strings or counts. The constructor builds the insert, update and cross-ref delete adapters and
 * the shared statements once, and the methods reuse them. Five methods wrap a default body of the
 * MainDao interface in RoomDatabaseKt.withTransaction, so whatever that body does through this DAO
 * commits or rolls back as one unit.
 */
package app.meeting.db;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.cache.PrivateDocumentLabelCrossRef;
import converter.DateConverter;
import app.model.Label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MainDaoImpl implements MainDao {
   /**
    * Converts between Date and the Long values kept in the created, modified and deleted columns.
    * The binders store a null result as SQL NULL, and the readers hand a null column to it as a
    * null Long.
    */
   private final DateConverter dateConverter = new DateConverter();
   /**
    * The database that every adapter, shared statement and query below was built against. A
    * transaction begun on it covers any of those statements that run while it is open.
    */
   private final RoomDatabase database;
   /**
    * Used by saveSettingsRecord and insertLabels. Because its SQL is INSERT OR IGNORE, a label
    * whose row conflicts with a constraint is skipped rather than failing the call.
    */
   private final EntityInsertionAdapter<Label> labelInsertAdapter;
   /**
    * Deletes one PrivateDocumentLabelCrossRef row matched on both documentId and labelId. It is
    * used only by insertRecord.
    */
   private final EntityDeletionOrUpdateAdapter<PrivateDocumentLabelCrossRef> crossRefDeleteAdapter;
   /**
    * Rewrites every column of the LabelModel row that carries the label's id. It is used only by
    * updateLabels.
    */
   private final EntityDeletionOrUpdateAdapter<Label> labelUpdateAdapter;
   /**
    * The shared statements are compiled when first acquired and then reused. Each method acquires
    * its statement, binds it, runs it and releases it in a finally block. This one backs
    * removeUser.
    */
   private final SharedSQLiteStatement deleteLabelStatement;
   /**
    * Backs renameItem. Slot 1 is the new name and slot 2 is the label id.
    */
   private final SharedSQLiteStatement renameLabelStatement;
   /**
    * Backs touchItem. Slot 1 is the deletion time and slot 2 is the label id.
    */
   private final SharedSQLiteStatement markLabelDeletedStatement;
   /**
    * Backs removeStale. Slot 1 is the modification time and slot 2 is the label id.
    */
   private final SharedSQLiteStatement markLabelModifiedStatement;
   private final SharedSQLiteStatement clearLabelDatesStatement;
   /**
    * Backs purgeByName, with the label id as its only parameter.
    */
   private final SharedSQLiteStatement deleteCrossRefsByLabelStatement;
   /**
    * Backs clearTemp. It takes no parameters.
    */
   private final SharedSQLiteStatement deleteUnsyncedLabelsStatement;

   /**
    * The SQL that each createQuery returns is compiled when its statement is first acquired, not
    * here, so building this DAO does not touch the database file.
    */
   public MainDaoImpl(RoomDatabase __db) {
      super();
      this.database = __db;
      this.labelInsertAdapter = (EntityInsertionAdapter)(new EntityInsertionAdapter<Label>(__db) {
         protected String createQuery() {
            // There are eight placeholders in column order, and bindLabel fills them as slots 1 to
            // 8. Adding a column means changing this list and the binder together.
            return "INSERT OR IGNORE INTO `LabelModel` (`id`,`created`,`modified`,`deleted`,`name`,`roomId`,`libraryMode`,`locallyModified`) VALUES (?,?,?,?,?,?,?,?)";
         }

         protected void bind(SupportSQLiteStatement statement, Label entity) {
            this.bindLabel(statement, entity);
         }

         // SupportSQLiteStatement indexes are 1-based. Nullable strings and converted dates go
         // through bindNull, because bindString does not accept a null value.
         protected void bindLabel(SupportSQLiteStatement statement, Label entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            // Each date passes through dateConverter first. If the converter returns null, the
            // column gets SQL NULL instead of a number.
            Long _tmp = MainDaoImpl.this.dateConverter.toTimestamp(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, _tmp);
            }

            _tmp = MainDaoImpl.this.dateConverter.toTimestamp(entity.getModifiedAt());
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, _tmp);
            }

            _tmp = MainDaoImpl.this.dateConverter.toTimestamp(entity.getDeletedAt());
            if (_tmp == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, _tmp);
            }

            if (entity.getName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getName());
            }

            if (entity.getRoomId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getRoomId());
            }

            // getType fills libraryMode and getShared fills locallyModified. These two come from
            // primitives and are never bound as NULL. The flag is written as 1 for true and 0 for
            // false.
            statement.bindLong(7, (long)entity.getType());
            statement.bindLong(8, (long)(entity.getShared() ? 1 : 0));
         }
      });
      this.crossRefDeleteAdapter = (EntityDeletionOrUpdateAdapter)(new EntityDeletionOrUpdateAdapter<PrivateDocumentLabelCrossRef>(__db) {
         protected String createQuery() {
            // Both key columns must match. A null documentId or labelId binds NULL, and NULL
            // equals nothing in SQL, so no row is deleted in that case.
            return "DELETE FROM `PrivateDocumentLabelCrossRef` WHERE `documentId` = ? AND `labelId` = ?";
         }

         protected void bind(SupportSQLiteStatement statement, PrivateDocumentLabelCrossRef entity) {
            this.bindCrossRef(statement, entity);
         }

         protected void bindCrossRef(SupportSQLiteStatement statement, PrivateDocumentLabelCrossRef entity) {
            if (entity.getDocumentId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getDocumentId());
            }

            if (entity.getLabelId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getLabelId());
            }

         }
      });
      this.labelUpdateAdapter = (EntityDeletionOrUpdateAdapter)(new EntityDeletionOrUpdateAdapter<Label>(__db) {
         protected String createQuery() {
            // The ninth placeholder is the WHERE id. The binder fills it with the same value as
            // slot 1, so the row's id is rewritten to itself. OR ABORT makes a constraint
            // violation throw and undo this statement.
            return "UPDATE OR ABORT `LabelModel` SET `id` = ?,`created` = ?,`modified` = ?,`deleted` = ?,`name` = ?,`roomId` = ?,`libraryMode` = ?,`locallyModified` = ? WHERE `id` = ?";
         }

         protected void bind(SupportSQLiteStatement statement, Label entity) {
            this.bindLabel(statement, entity);
         }

         // Slots 1 to 8 are bound exactly as in the insert adapter's binder. The two binders must
         // stay in step when a column changes.
         protected void bindLabel(SupportSQLiteStatement statement, Label entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            Long _tmp = MainDaoImpl.this.dateConverter.toTimestamp(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, _tmp);
            }

            _tmp = MainDaoImpl.this.dateConverter.toTimestamp(entity.getModifiedAt());
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, _tmp);
            }

            _tmp = MainDaoImpl.this.dateConverter.toTimestamp(entity.getDeletedAt());
            if (_tmp == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, _tmp);
            }

            if (entity.getName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getName());
            }

            if (entity.getRoomId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getRoomId());
            }

            statement.bindLong(7, (long)entity.getType());
            statement.bindLong(8, (long)(entity.getShared() ? 1 : 0));
            // Slot 9 repeats the id for the WHERE clause. A label with a null id matches no row,
            // and the update changes nothing without raising an error.
            if (entity.getId() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getId());
            }

         }
      });
      this.deleteLabelStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "DELETE FROM LabelModel WHERE id = ?";
         }
      });
      this.renameLabelStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "UPDATE LabelModel SET name = ? WHERE id = ?";
         }
      });
      this.markLabelDeletedStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // Marks a label as deleted locally. The deletion time is bound, modified is cleared so
            // the row holds only one of the two times, and locallyModified is set to 1.
            return "UPDATE LabelModel SET locallyModified = 1, modified = NULL, deleted = ? WHERE id = ?";
         }
      });
      this.markLabelModifiedStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // The mirror of the deletion update: it binds modified, clears deleted and sets
            // locallyModified to 1.
            return "UPDATE LabelModel SET locallyModified = 1, modified = ?, deleted = NULL WHERE id = ?";
         }
      });
      this.clearLabelDatesStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         public String createQuery() {
            return "UPDATE LabelModel SET locallyModified = 1, modified = NULL, deleted = NULL, created = NULL WHERE id = ?";
         }
      });
      this.deleteCrossRefsByLabelStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // Removes every private link of one label, whatever the document.
            return "DELETE FROM PrivateDocumentLabelCrossRef WHERE labelId = ?";
         }
      });
      this.deleteUnsyncedLabelsStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // Deletes libraryMode 2 labels that have locallyModified = 1, no created time and a
            // deleted time. Of the four created/deleted null combinations among such labels, this
            // is the one that is removed here. reload, countRecords and cleanOrphans only read the
            // other three.
            return "DELETE FROM LabelModel WHERE locallyModified = 1 AND created IS NULL AND deleted NOT NULL AND libraryMode = 2";
         }
      });
   }

   /**
    * Returns an empty list. The date conversion in this class goes through its own dateConverter
    * field.
    */
   public static List getRequiredConverters() {
      return Collections.emptyList();
   }

   // The following helpers delegate to the interface's default implementations.
   private Object deleteLabelsForDocumentPair(String labelId, String documentId, Continuation continuation) {
      // Runs the interface's default relinkAndPrune body with this DAO as receiver, so the calls
      // inside that body land on the methods of this class. The public relinkAndPrune puts this
      // call inside a transaction. Calling the public method from here instead would loop back
      // into itself.
      return MainDao.DefaultImpls.relinkAndPrune(this, labelId, documentId, continuation);
   }

   private Object purgeLabel(String labelId, Continuation continuation) {
      // Same pattern for touchAndCheck: the interface default body runs with this DAO, inside the
      // transaction that the public touchAndCheck opens.
      return MainDao.DefaultImpls.touchAndCheck(this, labelId, continuation);
   }

   private Object removePrivateLabelsForDocument(String documentId, List labelIds, Continuation continuation) {
      // Same pattern for replaceLabels, passing the document id and the list of label ids through
      // unchanged.
      return MainDao.DefaultImpls.replaceLabels(this, documentId, labelIds, continuation);
   }

   private Object removeCorporateLabelsForDocument(String documentId, List labelIds, Continuation continuation) {
      // Same pattern for updateLabelsRefresh, passing the document id and the list of label ids
      // through unchanged.
      return MainDao.DefaultImpls.updateLabelsRefresh(this, documentId, labelIds, continuation);
   }

   private Object deleteLabels(List labels, Continuation continuation) {
      // Same pattern for syncLabels, passing the label list through unchanged.
      return MainDao.DefaultImpls.syncLabels(this, labels, continuation);
   }

   public Object replaceLabels(String documentId, List labelIds, Continuation continuation) {
      // withTransaction suspends until a transaction is open and then runs the interface default
      // body through the helper, using the transaction's continuation. It commits only if that
      // body returns normally; an exception rolls back everything the body wrote.
      return RoomDatabaseKt.withTransaction(this.database, (it) -> {
         return this.removePrivateLabelsForDocument(documentId, labelIds, (Continuation) it);
      }, continuation);
   }

   public Object updateLabelsRefresh(String documentId, List labelIds, Continuation continuation) {
      // The same transaction wrapper around the interface's updateLabelsRefresh body.
      return RoomDatabaseKt.withTransaction(this.database, (it) -> {
         return this.removeCorporateLabelsForDocument(documentId, labelIds, (Continuation) it);
      }, continuation);
   }

   public Object relinkAndPrune(String labelId, String documentId, Continuation continuation) {
      // The same transaction wrapper around the interface's relinkAndPrune body.
      return RoomDatabaseKt.withTransaction(this.database, (it) -> {
         return this.deleteLabelsForDocumentPair(labelId, documentId, (Continuation) it);
      }, continuation);
   }

   /**
    * Lists the ids of libraryMode 2 labels that have locallyModified = 1 and both a created and a
    * deleted time. The call is read-only, so execute gets false and opens no transaction.
    */
   public Object cleanOrphans(Continuation continuation) {
      // The second argument is 0 because the SQL has no placeholders. The query comes from a pool
      // and must be released once it has been used.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM LabelModel WHERE locallyModified = 1 AND deleted NOT NULL AND created NOT NULL AND libraryMode = 2", 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<String>>() {
         public List<String> call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List<String> result;
            try {
               // The list is sized from the cursor's row count. When no label matches, the result
               // is an empty list, not null.
               result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  String id;
                  // A NULL id column is passed through as a null entry; it is not skipped.
                  if (!_cursor.isNull(0)) {
                     id = _cursor.getString(0);
                  } else {
                     id = null;
                  }

                  result.add(id);
               }
            } finally {
               // Closing the cursor and releasing the pooled query in finally keeps both from
               // leaking when the read throws. The query object must not be touched after release.
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   public Object touchAndCheck(String labelId, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, (it) -> {
         return this.purgeLabel(labelId, (Continuation) it);
      }, continuation);
   }

   /**
    * Deletes the LabelModel row with this id. The statement names only LabelModel; purgeByName is
    * the method that deletes private links by label id.
    */
   public Object removeUser(String labelId, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = MainDaoImpl.this.deleteLabelStatement.acquire();
            // A null id binds NULL, and id = NULL is never true, so nothing is deleted.
            if (labelId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, labelId);
            }

            Unit result;
            try {
               // The transaction opens after binding. setTransactionSuccessful must run before
               // endTransaction, or the delete is rolled back. A rollback is also what happens
               // when executeUpdateDelete throws.
               MainDaoImpl.this.database.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  MainDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  MainDaoImpl.this.database.endTransaction();
               }
            } finally {
               // The statement is released in the outer finally so it goes back for reuse even
               // when the transaction fails. While it stays acquired, later acquire calls compile
               // a fresh statement instead of reusing it.
               MainDaoImpl.this.deleteLabelStatement.release(_stmt);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Sets the name of the label with this id. Slot order follows the SQL: name first, then id. A
    * null name stores NULL, and a null id updates no row.
    */
   public Object renameItem(String labelId, String name, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = MainDaoImpl.this.renameLabelStatement.acquire();
            if (name == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, name);
            }

            if (labelId == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, labelId);
            }

            Unit result;
            try {
               MainDaoImpl.this.database.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  MainDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  MainDaoImpl.this.database.endTransaction();
               }
            } finally {
               MainDaoImpl.this.renameLabelStatement.release(_stmt);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Marks the label deleted at deletedAt through markLabelDeletedStatement. modified becomes NULL
    * and locallyModified becomes 1 in the same update.
    */
   public Object touchItem(String labelId, Date deletedAt, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = MainDaoImpl.this.markLabelDeletedStatement.acquire();
            // If the converter returns null, deleted is stored as NULL, which leaves the row with
            // both modified and deleted cleared.
            Long _tmp = MainDaoImpl.this.dateConverter.toTimestamp(deletedAt);
            if (_tmp == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindLong(1, _tmp);
            }

            if (labelId == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, labelId);
            }

            Unit result;
            try {
               MainDaoImpl.this.database.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  MainDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  MainDaoImpl.this.database.endTransaction();
               }
            } finally {
               MainDaoImpl.this.markLabelDeletedStatement.release(_stmt);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Counts the CorporateDocumentLabelCrossRef rows for the label; nothing is deleted. COUNT(*)
    * returns one row even when nothing matches, so a label with no corporate links yields 0.
    */
   public Object deleteItem(String labelId, Continuation continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CorporateDocumentLabelCrossRef WHERE labelId = ?", 1);
      if (labelId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, labelId);
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
         public Integer call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            try {
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  return _cursor.getInt(0);
               } else {
                  return null;
               }
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   /**
    * Counts the private documents linked to labelId whose deleted is NULL; no name takes part. The
    * subquery, aliased label, holds the linked documentIds. The inner join drops links whose
    * document row is missing or deleted. Example: three links, one of them to a deleted document,
    * give 2.
    */
   public Object findItemsByName(String labelId, Continuation continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM (SELECT documentId FROM PrivateDocumentLabelCrossRef WHERE labelId = ?) label INNER JOIN PrivateDocumentModel doc ON label.documentId = doc.id AND doc.deleted IS NULL", 1);
      if (labelId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, labelId);
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
         public Integer call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            try {
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  return _cursor.getInt(0);
               } else {
                  return null;
               }
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   /**
    * The same transaction wrapper around the interface's syncLabels body.
    */
   public Object syncLabels(List labels, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, (it) -> {
         return this.deleteLabels(labels, (Continuation) it);
      }, continuation);
   }

   /**
    * Selects and deletes no row. It returns the labels whose id is in ids and whose deleted is
    * NULL, ordered by name without regard to case.
    */
   public Object deleteByNames(String[] ids, Continuation continuation) {
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM LabelModel WHERE id IN (");
      // ids must not be null, because its length is read directly.
      int _inputSize = ids.length;
      // appendPlaceholders writes one comma-separated ? per id. For three ids the SQL ends in IN
      // (?,?,?), and arguments 1 to 3 follow the array order. An empty array gives IN (), which
      // SQLite accepts and which matches no row.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(") AND deleted IS NULL ORDER BY name COLLATE NOCASE");
      // The argument count is the id count plus 0, because no placeholder follows the list.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
      int _argIndex = 1;

      // A null entry binds NULL, which matches no id but still takes its slot, so the later
      // arguments keep their positions.
      for (String _item : ids) {
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Label>>() {
         public List<Label> call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List<Label> result;
            try {
               // Columns are found by name, because SELECT * does not fix their order.
               // getColumnIndexOrThrow throws if the table lacks one.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
               int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
               int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "libraryMode");
               int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "locallyModified");
               result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  String id;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     id = null;
                  } else {
                     id = _cursor.getString(_cursorIndexOfId);
                  }

                  // _tmpTimestamp is reused for created, modified and deleted in turn. Each value
                  // is converted to a Date before the next read overwrites it.
                  Long _tmpTimestamp;
                  if (_cursor.isNull(_cursorIndexOfCreated)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfCreated);
                  }

                  Date createdAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  if (_cursor.isNull(_cursorIndexOfModified)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfModified);
                  }

                  Date modifiedAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  if (_cursor.isNull(_cursorIndexOfDeleted)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfDeleted);
                  }

                  Date deletedAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  String name;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     name = null;
                  } else {
                     name = _cursor.getString(_cursorIndexOfName);
                  }

                  String roomId;
                  if (_cursor.isNull(_cursorIndexOfRoomId)) {
                     roomId = null;
                  } else {
                     roomId = _cursor.getString(_cursorIndexOfRoomId);
                  }

                  // libraryMode becomes the label's type, and locallyModified becomes the shared
                  // flag, which is true for any non-zero value.
                  int labelMode = _cursor.getInt(_cursorIndexOfType);
                  boolean shared = _cursor.getInt(_cursorIndexOfShared) != 0;
                  // Constructor order: id, created, modified, deleted, name, roomId, libraryMode,
                  // then the locallyModified flag.
                  result.add(new Label(id, createdAt, modifiedAt, deletedAt, name, roomId, labelMode, shared));
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Checks, without linking anything, whether a libraryMode 2 label with this name and no deleted
    * time exists in roomId. A null roomId or name binds NULL, which makes that equality false.
    */
   public Object linkItem(String roomId, String name, Continuation continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM LabelModel WHERE roomId = ? AND deleted IS NULL AND name = ? AND libraryMode = 2)", 2);
      if (roomId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, roomId);
      }

      if (name == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, name);
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Boolean>() {
         public Boolean call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            Boolean result = null;
            try {
               if (_cursor.moveToFirst()) {
                  Integer _tmp;
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(0);
                  }

                  // EXISTS yields 1 or 0, which gives true or false. The result stays null only
                  // when no row or a NULL comes back.
                  if (_tmp != null) {
                     result = _tmp != 0;
                  }
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * handleMultiple runs the update once per label inside one transaction. If any update throws,
    * endTransaction runs without success and rolls back the rows already changed. A label whose id
    * matches no row changes nothing and raises no error.
    */
   public Object updateLabels(List labels, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            MainDaoImpl.this.database.beginTransaction();

            try {
               MainDaoImpl.this.labelUpdateAdapter.handleMultiple(labels);
               MainDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               MainDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Returns full libraryMode 2 labels that have locallyModified = 1 and neither a created nor a
    * deleted time.
    */
   public Object reload(Continuation continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LabelModel WHERE locallyModified = 1 AND created IS NULL AND deleted IS NULL AND libraryMode = 2", 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Label>>() {
         public List<Label> call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List<Label> result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
               int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
               int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "libraryMode");
               int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "locallyModified");
               result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  String id;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     id = null;
                  } else {
                     id = _cursor.getString(_cursorIndexOfId);
                  }

                  Long _tmpTimestamp;
                  if (_cursor.isNull(_cursorIndexOfCreated)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfCreated);
                  }

                  Date createdAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  if (_cursor.isNull(_cursorIndexOfModified)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfModified);
                  }

                  Date modifiedAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  if (_cursor.isNull(_cursorIndexOfDeleted)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfDeleted);
                  }

                  Date deletedAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  String name;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     name = null;
                  } else {
                     name = _cursor.getString(_cursorIndexOfName);
                  }

                  String roomId;
                  if (_cursor.isNull(_cursorIndexOfRoomId)) {
                     roomId = null;
                  } else {
                     roomId = _cursor.getString(_cursorIndexOfRoomId);
                  }

                  // Same mapping as in deleteByNames: libraryMode becomes the type, and any
                  // non-zero locallyModified becomes true.
                  int labelMode = _cursor.getInt(_cursorIndexOfType);
                  boolean shared = _cursor.getInt(_cursorIndexOfShared) != 0;
                  result.add(new Label(id, createdAt, modifiedAt, deletedAt, name, roomId, labelMode, shared));
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Inserts one label and returns its SQLite rowid. With OR IGNORE, a conflicting label is not
    * written and the returned id is -1.
    */
   public Object saveSettingsRecord(Label label, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
         public Long call() throws Exception {
            MainDaoImpl.this.database.beginTransaction();

            Long result;
            try {
               result = MainDaoImpl.this.labelInsertAdapter.insertAndReturnId(label);
               MainDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               MainDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Returns the documentIds of every private link of the label. Unlike findItemsByName, it does
    * not check whether the document is marked deleted.
    */
   public Object fetchRecord(String labelId, Continuation continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT documentId FROM PrivateDocumentLabelCrossRef WHERE labelId = ?", 1);
      if (labelId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, labelId);
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<String>>() {
         public List<String> call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List<String> result;
            try {
               // An empty result gives an empty list. A NULL documentId is kept as a null entry.
               result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  String documentId;
                  if (_cursor.isNull(0)) {
                     documentId = null;
                  } else {
                     documentId = _cursor.getString(0);
                  }

                  result.add(documentId);
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Deletes and inserts nothing: it removes the private cross-ref row that matches both ids of
    * crossRef.
    */
   public Object insertRecord(PrivateDocumentLabelCrossRef crossRef, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            MainDaoImpl.this.database.beginTransaction();

            try {
               // handle returns the number of rows removed, but the count is dropped, so a pair
               // that did not exist is not reported.
               MainDaoImpl.this.crossRefDeleteAdapter.handle(crossRef);
               MainDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               MainDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Keeps only the listed labels on a private document by deleting its other links. Example:
    * links A, B and C with labelIds [A, C] delete B. An empty list gives NOT IN (), which SQLite
    * treats as true, so every link of the document goes. A null inside labelIds makes NOT IN
    * evaluate to NULL for the other labels, so nothing is deleted.
    */
   public Object removeLabels(String documentId, List labelIds, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM PrivateDocumentLabelCrossRef WHERE documentId = ");
            _stringBuilder.append("?");
            _stringBuilder.append(" AND labelId NOT IN (");
            StringUtil.appendPlaceholders(_stringBuilder, labelIds.size());
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // The SQL text depends on the list size, so it is compiled on each call instead of
            // going through a shared statement.
            SupportSQLiteStatement _stmt = MainDaoImpl.this.database.compileStatement(_sql);
            if (documentId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, documentId);
            }

            // Placeholder 1 holds the document id, so the label ids start at 2.
            int _argIndex = 2;
            for (String _item : (List<String>) labelIds) {
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            // Only the execution runs inside the transaction; building, compiling and binding
            // happen before it.
            MainDaoImpl.this.database.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               MainDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               MainDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Returns full labels, not a count: libraryMode 2 rows with locallyModified = 1, a created time
    * and no deleted time.
    */
   public Object countRecords(Continuation continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LabelModel WHERE locallyModified = 1 AND created NOT NULL AND deleted IS NULL AND libraryMode = 2", 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Label>>() {
         public List<Label> call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List<Label> result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
               int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
               int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "libraryMode");
               int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "locallyModified");
               result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  String id;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     id = null;
                  } else {
                     id = _cursor.getString(_cursorIndexOfId);
                  }

                  Long _tmpTimestamp;
                  if (_cursor.isNull(_cursorIndexOfCreated)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfCreated);
                  }

                  Date createdAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  if (_cursor.isNull(_cursorIndexOfModified)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfModified);
                  }

                  Date modifiedAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  if (_cursor.isNull(_cursorIndexOfDeleted)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfDeleted);
                  }

                  Date deletedAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  String name;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     name = null;
                  } else {
                     name = _cursor.getString(_cursorIndexOfName);
                  }

                  String roomId;
                  if (_cursor.isNull(_cursorIndexOfRoomId)) {
                     roomId = null;
                  } else {
                     roomId = _cursor.getString(_cursorIndexOfRoomId);
                  }

                  int labelMode = _cursor.getInt(_cursorIndexOfType);
                  boolean shared = _cursor.getInt(_cursorIndexOfShared) != 0;
                  result.add(new Label(id, createdAt, modifiedAt, deletedAt, name, roomId, labelMode, shared));
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Inserts one private cross-ref for each id in labelIds that exists in LabelModel, and removes
    * nothing. SELECT DISTINCT collapses repeated ids, ids with no label row add nothing, and OR
    * IGNORE skips a pair that breaks a constraint. Example: [A, A, X] with only A in LabelModel
    * inserts the single row (documentId, A).
    */
   public Object detachTags(String documentId, List labelIds, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("INSERT OR IGNORE INTO PrivateDocumentLabelCrossRef (documentId, labelId) SELECT DISTINCT ");
            _stringBuilder.append("?");
            _stringBuilder.append(", id FROM LabelModel WHERE id IN (");
            StringUtil.appendPlaceholders(_stringBuilder, labelIds.size());
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            SupportSQLiteStatement _stmt = MainDaoImpl.this.database.compileStatement(_sql);
            if (documentId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, documentId);
            }

            // Placeholder 1 is the document id that the SELECT repeats on every row, so the label
            // ids start at 2.
            int _argIndex = 2;
            for (String _item : (List<String>) labelIds) {
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            MainDaoImpl.this.database.beginTransaction();

            try {
               // executeInsert returns the last inserted rowid, which is discarded. Several rows
               // may be inserted by this one statement.
               _stmt.executeInsert();
               MainDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               MainDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * The same insert-from-select as detachTags, aimed at CorporateDocumentLabelCrossRef. Repeated
    * ids are collapsed, unknown ids are skipped and conflicting pairs are ignored.
    */
   public Object attachTags(String documentId, List labelIds, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("INSERT OR IGNORE INTO CorporateDocumentLabelCrossRef (documentId, labelId) SELECT DISTINCT ");
            _stringBuilder.append("?");
            _stringBuilder.append(", id FROM LabelModel WHERE id IN (");
            StringUtil.appendPlaceholders(_stringBuilder, labelIds.size());
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            SupportSQLiteStatement _stmt = MainDaoImpl.this.database.compileStatement(_sql);
            if (documentId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, documentId);
            }

            int _argIndex = 2;
            for (String _item : (List<String>) labelIds) {
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            MainDaoImpl.this.database.beginTransaction();

            try {
               _stmt.executeInsert();
               MainDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               MainDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * The same keep-only-listed delete as removeLabels, on CorporateDocumentLabelCrossRef. An empty
    * list removes every corporate link of the document, and a null entry stops any row from being
    * deleted.
    */
   public Object addLabels(String documentId, List labelIds, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM CorporateDocumentLabelCrossRef WHERE documentId = ");
            _stringBuilder.append("?");
            _stringBuilder.append(" AND labelId NOT IN (");
            StringUtil.appendPlaceholders(_stringBuilder, labelIds.size());
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            SupportSQLiteStatement _stmt = MainDaoImpl.this.database.compileStatement(_sql);
            if (documentId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, documentId);
            }

            int _argIndex = 2;
            for (String _item : (List<String>) labelIds) {
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }

               ++_argIndex;
            }

            MainDaoImpl.this.database.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               MainDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               MainDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Returns one rowid per label, in input order, with -1 for each label that OR IGNORE skipped.
    * All inserts commit together, or none of them do if one throws.
    */
   public Object insertLabels(List labels, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
         public List<Long> call() throws Exception {
            MainDaoImpl.this.database.beginTransaction();

            List<Long> result;
            try {
               result = MainDaoImpl.this.labelInsertAdapter.insertAndReturnIdsList(labels);
               MainDaoImpl.this.database.setTransactionSuccessful();
            } finally {
               MainDaoImpl.this.database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Unlike the other reads, returns LiveData. The query is bound once here, and the invalidation
    * tracker re-runs it whenever LabelModel changes while the LiveData is observed, giving a fresh
    * list each time.
    */
   public LiveData observeRecent(String roomId, int libraryMode) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LabelModel WHERE roomId = ? AND libraryMode = ? AND deleted IS NULL ORDER BY name COLLATE NOCASE", 2);
      if (roomId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, roomId);
      }

      // The int mode is widened to long because SQLite binds integers as long.
      _statement.bindLong(2, (long)libraryMode);
      // Only LabelModel is watched, so changes to the cross-ref tables do not trigger a re-run.
      // false means each run is a plain query, not one wrapped in a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"LabelModel"}, false, new Callable<List<Label>>() {
         public List<Label> call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List<Label> result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
               int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
               int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
               int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "libraryMode");
               int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "locallyModified");
               result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  String id;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     id = null;
                  } else {
                     id = _cursor.getString(_cursorIndexOfId);
                  }

                  Long _tmpTimestamp;
                  if (_cursor.isNull(_cursorIndexOfCreated)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfCreated);
                  }

                  Date createdAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  if (_cursor.isNull(_cursorIndexOfModified)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfModified);
                  }

                  Date modifiedAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  if (_cursor.isNull(_cursorIndexOfDeleted)) {
                     _tmpTimestamp = null;
                  } else {
                     _tmpTimestamp = _cursor.getLong(_cursorIndexOfDeleted);
                  }

                  Date deletedAt = MainDaoImpl.this.dateConverter.toDate(_tmpTimestamp);
                  String name;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     name = null;
                  } else {
                     name = _cursor.getString(_cursorIndexOfName);
                  }

                  String labelRoomId;
                  if (_cursor.isNull(_cursorIndexOfRoomId)) {
                     labelRoomId = null;
                  } else {
                     labelRoomId = _cursor.getString(_cursorIndexOfRoomId);
                  }

                  int labelMode = _cursor.getInt(_cursorIndexOfType);
                  boolean shared = _cursor.getInt(_cursorIndexOfShared) != 0;
                  // The same row mapping as the other label reads, with labelRoomId read from the
                  // row's own roomId column.
                  result.add(new Label(id, createdAt, modifiedAt, deletedAt, name, labelRoomId, labelMode, shared));
               }
            } finally {
               // Only the cursor is closed on each run; the bound query stays alive for the next
               // invalidation.
               _cursor.close();
            }

            return result;
         }

         // The query is reused on every invalidation, so it is released only with the callable.
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Clears deleted and sets locallyModified = 1. modified takes the current time as a value from
    * dateConverter, like the other date columns.
    */
   public Object removeStale(String labelId, Continuation continuation) {
      // Acquires markLabelModifiedStatement and binds the time, then the id, in the SQL's slot
      // order. A null id updates no row.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = MainDaoImpl.this.markLabelModifiedStatement.acquire();
            // new Date() is taken when call runs on the executor, not when removeStale is invoked.
            Long _tmp = MainDaoImpl.this.dateConverter.toTimestamp(new Date());
            if (_tmp == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindLong(1, _tmp);
            }

            if (labelId == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, labelId);
            }

            Unit result;
            try {
               MainDaoImpl.this.database.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  MainDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  MainDaoImpl.this.database.endTransaction();
               }
            } finally {
               MainDaoImpl.this.markLabelModifiedStatement.release(_stmt);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Deletes every private cross-ref row with this labelId, whatever its document; no name is
    * matched. Corporate links are left alone.
    */
   public Object purgeByName(String labelId, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = MainDaoImpl.this.deleteCrossRefsByLabelStatement.acquire();
            if (labelId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, labelId);
            }

            Unit result;
            try {
               MainDaoImpl.this.database.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  MainDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  MainDaoImpl.this.database.endTransaction();
               }
            } finally {
               MainDaoImpl.this.deleteCrossRefsByLabelStatement.release(_stmt);
            }

            return result;
         }
      }, continuation);
   }

   public Object clearTemp(Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // The statement has no placeholders, so nothing is bound between acquire and execute.
            SupportSQLiteStatement _stmt = MainDaoImpl.this.deleteUnsyncedLabelsStatement.acquire();

            Unit result;
            try {
               MainDaoImpl.this.database.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  MainDaoImpl.this.database.setTransactionSuccessful();
                  result = Unit.INSTANCE;
               } finally {
                  MainDaoImpl.this.database.endTransaction();
               }
            } finally {
               MainDaoImpl.this.deleteUnsyncedLabelsStatement.release(_stmt);
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Counts, without moving anything, the corporate documents that carry labelId and belong to
    * groupId. The subquery takes the label's documentIds, and the join keeps those with a group
    * link to groupId. A null in either argument binds NULL and yields 0.
    */
   public Object moveItem(String labelId, String groupId, Continuation continuation) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM (SELECT documentId FROM CorporateDocumentLabelCrossRef WHERE labelId = ?) label INNER JOIN CorporateDocumentGroupCrossRef groupRef ON label.documentId = groupRef.documentId AND groupRef.groupId = ?", 2);
      if (labelId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, labelId);
      }

      if (groupId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, groupId);
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
         public Integer call() throws Exception {
            Cursor _cursor = DBUtil.query(MainDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            try {
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  return _cursor.getInt(0);
               } else {
                  return null;
               }
            } finally {
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }
}
