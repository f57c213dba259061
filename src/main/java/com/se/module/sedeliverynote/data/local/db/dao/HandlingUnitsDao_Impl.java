/*
 * Stores and loads handling-unit rows in the SQLite table HandlingUnits through Room, implementing
 * HandlingUnitsDao as suspend functions that hand their result back through a Kotlin Continuation.
 * Writes go through CoroutinesRoom.execute with the transaction flag set, and each wraps its
 * statement in beginTransaction, setTransactionSuccessful and endTransaction. Reads take a pooled
 * RoomSQLiteQuery, bind their arguments on the calling thread, then turn the cursor into
 * HandlingUnitDetails objects inside the callable. The material list is kept in one text column:
 * HandlingUnitConverters turns it into a string on the way in and parses it back on the way out.
 * The insertion adapter and the four shared statements are set up once in the constructor and
 * reused across calls.
 */
package com.se.module.sedeliverynote.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails;
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails;
import com.se.module.sedeliverynote.helpers.local.HandlingUnitConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so anything added here will
 * not show those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HandlingUnitsDao_Impl implements HandlingUnitsDao {
  // Database that every statement in this class is compiled against and whose transactions bracket
  // each write.
  private final RoomDatabase __db;

  // One converter instance per DAO. It turns List<MaterialDetails> to and from the text held in
  // list_of_materials. It is created here rather than supplied by the database, which fits
  // getRequiredConverters returning an empty list.
  private final HandlingUnitConverters __handlingUnitConverters = new HandlingUnitConverters();

  // Binds a whole HandlingUnitDetails to the thirteen-placeholder INSERT OR REPLACE; its compiled
  // statement is reused from one insert to the next.
  private final EntityInsertionAdapter<HandlingUnitDetails> __insertionAdapterOfHandlingUnitDetails;

  // Reusable compiled UPDATE for the material list alone. Every acquire must be paired with a
  // release; while the statement is held, later acquires compile a separate statement instead of
  // reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHandlingUnitMaterials;

  // Shared UPDATE that writes the material list, progress and date_last_checked_in together,
  // following the same acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHandlingUnitMaterialsAndProgressStatus;

  // Shared UPDATE that writes the material list and issue_status together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHandlingUnitMaterialsAndIssueStatus;

  // Unparameterised DELETE of the whole table; it has nothing to bind but still goes through
  // acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHandlingUnits;

  // Only records the database and defines the SQL text. The anonymous subclasses compile their
  // statements when first acquired, so building this DAO does not touch the database.
  public HandlingUnitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHandlingUnitDetails = new EntityInsertionAdapter<HandlingUnitDetails>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes below, from 1 for box_number to 13 for
        // weight_unit. When a new row breaks a unique or primary key constraint, SQLite deletes
        // the old row and inserts this one, so a re-insert overwrites every column and writes NULL
        // wherever the new object holds null.
        return "INSERT OR REPLACE INTO `HandlingUnits` (`box_number`,`list_of_materials`,`progress`,`issue_status`,`palletNumber`,`date_last_checked_in`,`date_last_updated`,`deliveryId`,`issue_id`,`volume`,`volume_unit`,`weight`,`weight_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each field is bound by position. The boxed getters let any field be null, and a null
      // becomes SQL NULL rather than a default such as 0 or an empty string.
      @Override
      protected void bind(SupportSQLiteStatement statement, HandlingUnitDetails value) {
        if (value.getBoxNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBoxNumber());
        }
        // The whole material list becomes one string from the converter; if the converter returns
        // null, list_of_materials is stored as NULL.
        final String _tmp = __handlingUnitConverters.fromArrayList(value.getMaterialDetailsList());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // The property and column names differ here: currentStatus is written to the progress
        // column at index 3, and the read methods map progress back into currentStatus.
        if (value.getCurrentStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCurrentStatus());
        }
        if (value.getIssueStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIssueStatus());
        }
        // The pallet number has no query of its own in this class; it is only stored here and read
        // back by the SELECT * methods.
        if (value.getPalletNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPalletNumber());
        }
        // Both dates are stored as integers with bindLong. The Long is unboxed only after the null
        // check, so a null date never throws here.
        if (value.getDateLastCheckedIn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getDateLastCheckedIn());
        }
        if (value.getDateLastUpdated() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getDateLastUpdated());
        }
        // deliveryId is the column that getAllHandlingUnitsFromDelivery and
        // deleteHandlingUnitsByIds filter on, so a unit stored with a null delivery id is never
        // found or removed by those two calls.
        if (value.getDeliveryId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeliveryId());
        }
        if (value.getIssueId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getIssueId());
        }
        // Volume and weight are bound as doubles, and their units go into separate text columns,
        // 11 and 13.
        if (value.getVolume() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, value.getVolume());
        }
        if (value.getVolumeUnit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getVolumeUnit());
        }
        if (value.getWeight() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.getWeight());
        }
        if (value.getWeightUnit() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getWeightUnit());
        }
      }
    };
    this.__preparedStmtOfUpdateHandlingUnitMaterials = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only list_of_materials changes. The row is chosen by box_number, and every other column
        // keeps its value.
        final String _query = "UPDATE HandlingUnits SET list_of_materials = ? WHERE box_number == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHandlingUnitMaterialsAndProgressStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run materials, progress, date and then box number, which is not the
        // order of the Java parameters in updateHandlingUnitMaterialsAndProgressStatus, where
        // handlingUnitNumber comes before dateLastCheckedIn.
        final String _query = "UPDATE HandlingUnits SET list_of_materials = ?, progress = ?, date_last_checked_in = ? WHERE box_number == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHandlingUnitMaterialsAndIssueStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in the order materials, issue status, box number; progress and both
        // dates are not touched.
        final String _query = "UPDATE HandlingUnits SET list_of_materials = ?, issue_status = ? WHERE box_number == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHandlingUnits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM HandlingUnits";
        return _query;
      }
    };
  }

  // Runs the insert on Room's transaction context, because the flag is true. It also opens an
  // explicit transaction, so the row is committed only if insert returns normally; an exception
  // rolls it back and reaches the caller through the continuation.
  @Override
  public Object insertHandlingUnit(final HandlingUnitDetails handlingUnitDetails,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must come after the insert and before endTransaction.
        // endTransaction, in the finally block, commits when the transaction was marked successful
        // and rolls back when it was not.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHandlingUnitDetails.insert(handlingUnitDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites list_of_materials for the row whose box_number equals handlingUnitNumber. If no row
  // matches, nothing changes and no error is raised. A null handlingUnitNumber is bound as NULL,
  // and box_number == NULL is never true, so that call updates nothing.
  @Override
  public Object updateHandlingUnitMaterials(final List<MaterialDetails> materialDetailsList,
      final String handlingUnitNumber, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is taken and used on the database
        // thread rather than on the caller's.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHandlingUnitMaterials.acquire();
        int _argIndex = 1;
        // The list is converted with the same converter the insert uses, so the stored text has
        // the same form whichever method wrote it.
        final String _tmp = __handlingUnitConverters.fromArrayList(materialDetailsList);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (handlingUnitNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, handlingUnitNumber);
        }
        // The outer finally releases the statement even when beginTransaction or the update
        // throws, so the shared statement is never left held.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows. The count is dropped here,
            // so callers cannot tell whether the box number existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateHandlingUnitMaterials.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the materials, progress and date_last_checked_in in one UPDATE, so the three columns
  // change together or not at all.
  @Override
  public Object updateHandlingUnitMaterialsAndProgressStatus(
      final List<MaterialDetails> materialDetailsList, final String currentStatus,
      final String handlingUnitNumber, final Long dateLastCheckedIn,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This acquire is paired with the release in the outer finally further down.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHandlingUnitMaterialsAndProgressStatus.acquire();
        int _argIndex = 1;
        final String _tmp = __handlingUnitConverters.fromArrayList(materialDetailsList);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (currentStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, currentStatus);
        }
        // Placeholder 3 is the date and placeholder 4 the box number; binding follows the SQL, not
        // the Java parameter list.
        _argIndex = 3;
        // A null dateLastCheckedIn clears the column to NULL, and that row is then left out by
        // getHusWithLastCheckedInDate.
        if (dateLastCheckedIn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, dateLastCheckedIn);
        }
        _argIndex = 4;
        if (handlingUnitNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, handlingUnitNumber);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateHandlingUnitMaterialsAndProgressStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Like the progress update, but it changes only list_of_materials and issue_status. Progress and
  // both dates are left as they were.
  @Override
  public Object updateHandlingUnitMaterialsAndIssueStatus(
      final List<MaterialDetails> materialDetailsList, final String issueStatus,
      final String handlingUnitNumber, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement for this SQL is taken here and released in the outer finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHandlingUnitMaterialsAndIssueStatus.acquire();
        int _argIndex = 1;
        final String _tmp = __handlingUnitConverters.fromArrayList(materialDetailsList);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null issueStatus writes NULL into issue_status; it does not leave the old value in
        // place.
        if (issueStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, issueStatus);
        }
        _argIndex = 3;
        if (handlingUnitNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, handlingUnitNumber);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateHandlingUnitMaterialsAndIssueStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table in a single transaction. After it, the read methods return empty lists, and
  // getHandlingUnit returns null.
  @Override
  public Object deleteAllHandlingUnits(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There is nothing to bind, so the statement is executed straight after it is acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHandlingUnits.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllHandlingUnits.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every row with no filter and no ORDER BY, so the order of the list is whatever SQLite
  // returns.
  @Override
  public Object getAllHandlingUnits(
      final Continuation<? super List<HandlingUnitDetails>> $completion) {
    final String _sql = "SELECT * FROM HandlingUnits";
    // Pooled query object with no arguments. It must be released exactly once, which the finally
    // below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal goes to CoroutinesRoom.execute, which cancels it if the waiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The flag is false, so this read does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HandlingUnitDetails>>() {
      @Override
      public List<HandlingUnitDetails> call() throws Exception {
        // Passing false means the cursor is not copied into memory first, so rows are read
        // straight from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * does not fix their order. A missing column
          // throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
          final int _cursorIndexOfMaterialDetailsList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_materials");
          final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIssueStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_status");
          final int _cursorIndexOfPalletNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "palletNumber");
          final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
          final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
          final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_unit");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_unit");
          // The list is presized to the cursor's row count so it does not have to grow while being
          // filled.
          final List<HandlingUnitDetails> _result = new ArrayList<HandlingUnitDetails>(_cursor.getCount());
          // On an empty table moveToNext returns false at once, so the method returns an empty
          // list, not null.
          while(_cursor.moveToNext()) {
            final HandlingUnitDetails _item;
            final String _tmpBoxNumber;
            // A NULL box number comes back as null, not as an empty string.
            if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
              _tmpBoxNumber = null;
            } else {
              _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
            }
            // The stored text goes to the converter even when it is null, so
            // HandlingUnitConverters.fromString decides what a NULL column turns into.
            final List<MaterialDetails> _tmpMaterialDetailsList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMaterialDetailsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMaterialDetailsList);
            }
            _tmpMaterialDetailsList = __handlingUnitConverters.fromString(_tmp);
            final String _tmpCurrentStatus;
            if (_cursor.isNull(_cursorIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null;
            } else {
              _tmpCurrentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
            }
            final String _tmpIssueStatus;
            if (_cursor.isNull(_cursorIndexOfIssueStatus)) {
              _tmpIssueStatus = null;
            } else {
              _tmpIssueStatus = _cursor.getString(_cursorIndexOfIssueStatus);
            }
            final String _tmpPalletNumber;
            if (_cursor.isNull(_cursorIndexOfPalletNumber)) {
              _tmpPalletNumber = null;
            } else {
              _tmpPalletNumber = _cursor.getString(_cursorIndexOfPalletNumber);
            }
            // Dates and measures are read into boxed Long and Double so that a NULL column stays
            // null instead of becoming 0.
            final Long _tmpDateLastCheckedIn;
            if (_cursor.isNull(_cursorIndexOfDateLastCheckedIn)) {
              _tmpDateLastCheckedIn = null;
            } else {
              _tmpDateLastCheckedIn = _cursor.getLong(_cursorIndexOfDateLastCheckedIn);
            }
            final Long _tmpDateLastUpdated;
            if (_cursor.isNull(_cursorIndexOfDateLastUpdated)) {
              _tmpDateLastUpdated = null;
            } else {
              _tmpDateLastUpdated = _cursor.getLong(_cursorIndexOfDateLastUpdated);
            }
            final String _tmpDeliveryId;
            if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
              _tmpDeliveryId = null;
            } else {
              _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            // getDouble is called only after isNull has been checked, so a stored NULL never turns
            // into 0.0.
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final String _tmpVolumeUnit;
            if (_cursor.isNull(_cursorIndexOfVolumeUnit)) {
              _tmpVolumeUnit = null;
            } else {
              _tmpVolumeUnit = _cursor.getString(_cursorIndexOfVolumeUnit);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            // The constructor is called by position, so swapping two arguments of the same type,
            // such as the two dates or the two unit strings, would compile and silently swap their
            // values.
            _item = new HandlingUnitDetails(_tmpBoxNumber,_tmpMaterialDetailsList,_tmpCurrentStatus,_tmpIssueStatus,_tmpPalletNumber,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpDeliveryId,_tmpIssueId,_tmpVolume,_tmpVolumeUnit,_tmpWeight,_tmpWeightUnit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both steps run even if
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only the rows whose box_number appears in boxNumberList. The order follows SQLite, not
  // the input list; a box number listed twice still gives its row once, and a number with no row
  // is simply absent.
  @Override
  public Object getAllHandlingUnits(final List<String> boxNumberList,
      final Continuation<? super List<HandlingUnitDetails>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM HandlingUnits WHERE box_number IN (");
    // One placeholder per element. A null list still gets one placeholder so that the SQL stays
    // valid, and that placeholder is bound to NULL, which matches no row. For example, three box
    // numbers give IN (?,?,?) and three arguments.
    final int _inputSize = boxNumberList == null ? 1 : boxNumberList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count; RoomSQLiteQuery.acquire sizes its binding
    // slots from it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (boxNumberList == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Indexes run from 1 in list order. A null element is bound as NULL and matches no row.
      for (String _item : boxNumberList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The values are bound before the callable runs, so a change the caller makes to boxNumberList
    // afterwards does not alter the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HandlingUnitDetails>>() {
      @Override
      public List<HandlingUnitDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names are looked up once per query, not once per row, and the resulting indexes are
          // reused for every row in the loop.
          final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
          final int _cursorIndexOfMaterialDetailsList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_materials");
          final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIssueStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_status");
          final int _cursorIndexOfPalletNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "palletNumber");
          final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
          final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
          final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_unit");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_unit");
          final List<HandlingUnitDetails> _result = new ArrayList<HandlingUnitDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HandlingUnitDetails _item_1;
            final String _tmpBoxNumber;
            if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
              _tmpBoxNumber = null;
            } else {
              _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
            }
            final List<MaterialDetails> _tmpMaterialDetailsList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMaterialDetailsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMaterialDetailsList);
            }
            // Same conversion path as the unfiltered read, so both methods return material lists
            // in the same form.
            _tmpMaterialDetailsList = __handlingUnitConverters.fromString(_tmp);
            final String _tmpCurrentStatus;
            if (_cursor.isNull(_cursorIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null;
            } else {
              _tmpCurrentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
            }
            final String _tmpIssueStatus;
            if (_cursor.isNull(_cursorIndexOfIssueStatus)) {
              _tmpIssueStatus = null;
            } else {
              _tmpIssueStatus = _cursor.getString(_cursorIndexOfIssueStatus);
            }
            final String _tmpPalletNumber;
            if (_cursor.isNull(_cursorIndexOfPalletNumber)) {
              _tmpPalletNumber = null;
            } else {
              _tmpPalletNumber = _cursor.getString(_cursorIndexOfPalletNumber);
            }
            final Long _tmpDateLastCheckedIn;
            if (_cursor.isNull(_cursorIndexOfDateLastCheckedIn)) {
              _tmpDateLastCheckedIn = null;
            } else {
              _tmpDateLastCheckedIn = _cursor.getLong(_cursorIndexOfDateLastCheckedIn);
            }
            final Long _tmpDateLastUpdated;
            if (_cursor.isNull(_cursorIndexOfDateLastUpdated)) {
              _tmpDateLastUpdated = null;
            } else {
              _tmpDateLastUpdated = _cursor.getLong(_cursorIndexOfDateLastUpdated);
            }
            final String _tmpDeliveryId;
            if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
              _tmpDeliveryId = null;
            } else {
              _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final String _tmpVolumeUnit;
            if (_cursor.isNull(_cursorIndexOfVolumeUnit)) {
              _tmpVolumeUnit = null;
            } else {
              _tmpVolumeUnit = _cursor.getString(_cursorIndexOfVolumeUnit);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            // Each matching row becomes its own HandlingUnitDetails; nothing from the input list
            // is copied into the result.
            _item_1 = new HandlingUnitDetails(_tmpBoxNumber,_tmpMaterialDetailsList,_tmpCurrentStatus,_tmpIssueStatus,_tmpPalletNumber,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpDeliveryId,_tmpIssueId,_tmpVolume,_tmpVolumeUnit,_tmpWeight,_tmpWeightUnit);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The pooled query holding the bound box numbers is returned to the pool only after the
          // cursor is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one row by exact box_number and returns null when none matches. If several rows share
  // the number, only the first row the cursor yields is returned.
  @Override
  public Object getHandlingUnit(final String boxNumber,
      final Continuation<? super HandlingUnitDetails> $completion) {
    final String _sql = "SELECT * FROM HandlingUnits WHERE box_number == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null boxNumber binds NULL, and box_number == NULL is never true, so the result is null.
    if (boxNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxNumber);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HandlingUnitDetails>() {
      @Override
      public HandlingUnitDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
          final int _cursorIndexOfMaterialDetailsList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_materials");
          final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIssueStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_status");
          final int _cursorIndexOfPalletNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "palletNumber");
          final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
          final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
          final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_unit");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_unit");
          // _result is final and assigned exactly once, in one branch or the other of the if.
          final HandlingUnitDetails _result;
          // moveToFirst returns false on an empty cursor, which sends control to the null branch
          // below.
          if(_cursor.moveToFirst()) {
            final String _tmpBoxNumber;
            if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
              _tmpBoxNumber = null;
            } else {
              _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
            }
            final List<MaterialDetails> _tmpMaterialDetailsList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMaterialDetailsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMaterialDetailsList);
            }
            _tmpMaterialDetailsList = __handlingUnitConverters.fromString(_tmp);
            final String _tmpCurrentStatus;
            if (_cursor.isNull(_cursorIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null;
            } else {
              _tmpCurrentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
            }
            final String _tmpIssueStatus;
            if (_cursor.isNull(_cursorIndexOfIssueStatus)) {
              _tmpIssueStatus = null;
            } else {
              _tmpIssueStatus = _cursor.getString(_cursorIndexOfIssueStatus);
            }
            final String _tmpPalletNumber;
            if (_cursor.isNull(_cursorIndexOfPalletNumber)) {
              _tmpPalletNumber = null;
            } else {
              _tmpPalletNumber = _cursor.getString(_cursorIndexOfPalletNumber);
            }
            final Long _tmpDateLastCheckedIn;
            if (_cursor.isNull(_cursorIndexOfDateLastCheckedIn)) {
              _tmpDateLastCheckedIn = null;
            } else {
              _tmpDateLastCheckedIn = _cursor.getLong(_cursorIndexOfDateLastCheckedIn);
            }
            final Long _tmpDateLastUpdated;
            if (_cursor.isNull(_cursorIndexOfDateLastUpdated)) {
              _tmpDateLastUpdated = null;
            } else {
              _tmpDateLastUpdated = _cursor.getLong(_cursorIndexOfDateLastUpdated);
            }
            final String _tmpDeliveryId;
            if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
              _tmpDeliveryId = null;
            } else {
              _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final String _tmpVolumeUnit;
            if (_cursor.isNull(_cursorIndexOfVolumeUnit)) {
              _tmpVolumeUnit = null;
            } else {
              _tmpVolumeUnit = _cursor.getString(_cursorIndexOfVolumeUnit);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            _result = new HandlingUnitDetails(_tmpBoxNumber,_tmpMaterialDetailsList,_tmpCurrentStatus,_tmpIssueStatus,_tmpPalletNumber,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpDeliveryId,_tmpIssueId,_tmpVolume,_tmpVolumeUnit,_tmpWeight,_tmpWeightUnit);
          } else {
            // No matching row gives a null result rather than an exception, so callers must check
            // for null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the rows checked in at or after the given time. For example, with 1000, rows holding
  // 1000 or 1500 are returned and a row holding 999 is not. Rows whose date_last_checked_in is
  // NULL never match, and a null argument makes the comparison NULL for every row, giving an empty
  // list.
  @Override
  public Object getHusWithLastCheckedInDate(final Long dateLastCheckedIn,
      final Continuation<? super List<HandlingUnitDetails>> $completion) {
    final String _sql = "SELECT * FROM HandlingUnits WHERE date_last_checked_in >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateLastCheckedIn == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The threshold is bound as an integer, the same type the insert and the progress update use
      // to store the column.
      _statement.bindLong(_argIndex, dateLastCheckedIn);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HandlingUnitDetails>>() {
      @Override
      public List<HandlingUnitDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
          final int _cursorIndexOfMaterialDetailsList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_materials");
          final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIssueStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_status");
          final int _cursorIndexOfPalletNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "palletNumber");
          final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
          final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
          final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_unit");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_unit");
          // An empty result gives an empty list, never null.
          final List<HandlingUnitDetails> _result = new ArrayList<HandlingUnitDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HandlingUnitDetails _item;
            final String _tmpBoxNumber;
            if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
              _tmpBoxNumber = null;
            } else {
              _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
            }
            final List<MaterialDetails> _tmpMaterialDetailsList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMaterialDetailsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMaterialDetailsList);
            }
            _tmpMaterialDetailsList = __handlingUnitConverters.fromString(_tmp);
            final String _tmpCurrentStatus;
            if (_cursor.isNull(_cursorIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null;
            } else {
              _tmpCurrentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
            }
            final String _tmpIssueStatus;
            if (_cursor.isNull(_cursorIndexOfIssueStatus)) {
              _tmpIssueStatus = null;
            } else {
              _tmpIssueStatus = _cursor.getString(_cursorIndexOfIssueStatus);
            }
            final String _tmpPalletNumber;
            if (_cursor.isNull(_cursorIndexOfPalletNumber)) {
              _tmpPalletNumber = null;
            } else {
              _tmpPalletNumber = _cursor.getString(_cursorIndexOfPalletNumber);
            }
            final Long _tmpDateLastCheckedIn;
            if (_cursor.isNull(_cursorIndexOfDateLastCheckedIn)) {
              _tmpDateLastCheckedIn = null;
            } else {
              _tmpDateLastCheckedIn = _cursor.getLong(_cursorIndexOfDateLastCheckedIn);
            }
            final Long _tmpDateLastUpdated;
            if (_cursor.isNull(_cursorIndexOfDateLastUpdated)) {
              _tmpDateLastUpdated = null;
            } else {
              _tmpDateLastUpdated = _cursor.getLong(_cursorIndexOfDateLastUpdated);
            }
            final String _tmpDeliveryId;
            if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
              _tmpDeliveryId = null;
            } else {
              _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final String _tmpVolumeUnit;
            if (_cursor.isNull(_cursorIndexOfVolumeUnit)) {
              _tmpVolumeUnit = null;
            } else {
              _tmpVolumeUnit = _cursor.getString(_cursorIndexOfVolumeUnit);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            // Rows pass through unchanged; the threshold only filters them and does not alter any
            // returned date.
            _item = new HandlingUnitDetails(_tmpBoxNumber,_tmpMaterialDetailsList,_tmpCurrentStatus,_tmpIssueStatus,_tmpPalletNumber,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpDeliveryId,_tmpIssueId,_tmpVolume,_tmpVolumeUnit,_tmpWeight,_tmpWeightUnit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row whose deliveryId equals deliveryNumber. A delivery with no rows, or a null
  // deliveryNumber, gives an empty list.
  @Override
  public Object getAllHandlingUnitsFromDelivery(final String deliveryNumber,
      final Continuation<? super List<HandlingUnitDetails>> $completion) {
    final String _sql = "SELECT * FROM HandlingUnits WHERE deliveryId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deliveryNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The delivery number is bound as text, matching how the insert stores deliveryId.
      _statement.bindString(_argIndex, deliveryNumber);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HandlingUnitDetails>>() {
      @Override
      public List<HandlingUnitDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBoxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "box_number");
          final int _cursorIndexOfMaterialDetailsList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_materials");
          final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfIssueStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_status");
          final int _cursorIndexOfPalletNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "palletNumber");
          final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
          final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
          final int _cursorIndexOfDeliveryId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryId");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_unit");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_unit");
          // Presized from the cursor count like the other list reads, and empty when no row has
          // this delivery id.
          final List<HandlingUnitDetails> _result = new ArrayList<HandlingUnitDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HandlingUnitDetails _item;
            final String _tmpBoxNumber;
            if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
              _tmpBoxNumber = null;
            } else {
              _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
            }
            final List<MaterialDetails> _tmpMaterialDetailsList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMaterialDetailsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMaterialDetailsList);
            }
            _tmpMaterialDetailsList = __handlingUnitConverters.fromString(_tmp);
            final String _tmpCurrentStatus;
            if (_cursor.isNull(_cursorIndexOfCurrentStatus)) {
              _tmpCurrentStatus = null;
            } else {
              _tmpCurrentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
            }
            final String _tmpIssueStatus;
            if (_cursor.isNull(_cursorIndexOfIssueStatus)) {
              _tmpIssueStatus = null;
            } else {
              _tmpIssueStatus = _cursor.getString(_cursorIndexOfIssueStatus);
            }
            final String _tmpPalletNumber;
            if (_cursor.isNull(_cursorIndexOfPalletNumber)) {
              _tmpPalletNumber = null;
            } else {
              _tmpPalletNumber = _cursor.getString(_cursorIndexOfPalletNumber);
            }
            final Long _tmpDateLastCheckedIn;
            if (_cursor.isNull(_cursorIndexOfDateLastCheckedIn)) {
              _tmpDateLastCheckedIn = null;
            } else {
              _tmpDateLastCheckedIn = _cursor.getLong(_cursorIndexOfDateLastCheckedIn);
            }
            final Long _tmpDateLastUpdated;
            if (_cursor.isNull(_cursorIndexOfDateLastUpdated)) {
              _tmpDateLastUpdated = null;
            } else {
              _tmpDateLastUpdated = _cursor.getLong(_cursorIndexOfDateLastUpdated);
            }
            final String _tmpDeliveryId;
            if (_cursor.isNull(_cursorIndexOfDeliveryId)) {
              _tmpDeliveryId = null;
            } else {
              _tmpDeliveryId = _cursor.getString(_cursorIndexOfDeliveryId);
            }
            final String _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
            }
            final Double _tmpVolume;
            if (_cursor.isNull(_cursorIndexOfVolume)) {
              _tmpVolume = null;
            } else {
              _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
            }
            final String _tmpVolumeUnit;
            if (_cursor.isNull(_cursorIndexOfVolumeUnit)) {
              _tmpVolumeUnit = null;
            } else {
              _tmpVolumeUnit = _cursor.getString(_cursorIndexOfVolumeUnit);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpWeightUnit;
            if (_cursor.isNull(_cursorIndexOfWeightUnit)) {
              _tmpWeightUnit = null;
            } else {
              _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
            }
            // Every item returned carries the requested delivery id in its deliveryId field.
            _item = new HandlingUnitDetails(_tmpBoxNumber,_tmpMaterialDetailsList,_tmpCurrentStatus,_tmpIssueStatus,_tmpPalletNumber,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpDeliveryId,_tmpIssueId,_tmpVolume,_tmpVolumeUnit,_tmpWeight,_tmpWeightUnit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The strings are matched against deliveryId, not against box_number, so this removes every
  // handling unit that belongs to any of the listed deliveries.
  @Override
  public Object deleteHandlingUnitsByIds(final List<String> deliveryDetailsList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built inside the callable because its number of placeholders depends on the
        // list size. For example, two ids give DELETE FROM HandlingUnits WHERE deliveryId IN
        // (?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM HandlingUnits WHERE deliveryId IN (");
        // The list is read on the database thread after the call has started; its size fixes the
        // placeholder count, and the loop below must bind exactly that many values.
        final int _inputSize = deliveryDetailsList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call rather than shared, because the SQL text changes with the list
        // size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Indexes start at 1 and follow list order. A null id is bound as NULL and removes
        // nothing.
        for (String _item : deliveryDetailsList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The delete runs in a transaction, so the rows for all listed deliveries are removed
        // together or none are.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists no converter classes for the database to supply, so this DAO relies only on the
  // converter field created above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
