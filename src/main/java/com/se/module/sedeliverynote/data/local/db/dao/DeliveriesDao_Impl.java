/*
 * Stores and loads delivery records, mapping DeliveryDetails objects to rows of the Deliveries
 * table and back, and attaches each delivery's rows from the HandlingUnits table on request.
 * Writes go through one of two paths. The first is an insertion or deletion adapter that binds an
 * entity field by field. The second is one of five reusable UPDATE/DELETE statements, which is
 * acquired, bound, run inside a transaction and then released. Reads acquire a RoomSQLiteQuery,
 * find each column's index by name, and rebuild every row through the 26-argument DeliveryDetails
 * constructor. List, boolean and nested API values are converted on the way in and again on the
 * way out, so the write and read paths must agree on those encodings. Each interface method hands
 * its work to CoroutinesRoom.execute, and the result reaches the caller through the Continuation.
 */
package com.se.module.sedeliverynote.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails;
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits;
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails;
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails;
import com.se.module.sedeliverynote.helpers.local.DeliveryApiConverters;
import com.se.module.sedeliverynote.helpers.local.DeliveryConverters;
import com.se.module.sedeliverynote.helpers.local.HandlingUnitConverters;
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class implements DeliveriesDao and is built once per RoomDatabase. Every statement object it
 * holds is tied to that database instance through the constructor, so an instance must not be
 * shared with another database.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class DeliveriesDao_Impl implements DeliveriesDao {
  // This database handle is shared by all adapters and statements. It is also the object every
  // transaction begins and ends on, so all work done by one method commits or rolls back together.
  private final RoomDatabase __db;

  // Converts between List<String> values and the single text column used for list_of_packages and
  // list_of_scanned_HU_number. fromArrayList is used when writing and fromString when reading, so
  // changing either side changes what existing rows decode to.
  private final DeliveryConverters __deliveryConverters = new DeliveryConverters();

  // Converts the DeliveryApi object to and from text. It is written by fromDeliveryApi into the
  // deliveryApiDetails column, and read back by toDeliveryApi when a row is rebuilt.
  private final DeliveryApiConverters __deliveryApiConverters = new DeliveryApiConverters();

  // Converts the list_of_materials text of a HandlingUnits row into a List<MaterialDetails>. This
  // class only uses it when reading, inside the relationship fetch at the end.
  private final HandlingUnitConverters __handlingUnitConverters = new HandlingUnitConverters();

  // Writes a whole DeliveryDetails row using INSERT OR REPLACE. insertDelivery is the only caller.
  private final EntityInsertionAdapter<DeliveryDetails> __insertionAdapterOfDeliveryDetails;

  // Deletes entities by matching delivery_note_number alone. None of the entity's other fields
  // affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<DeliveryDetails> __deletionAdapterOfDeliveryDetails;

  // The SharedSQLiteStatement fields each hold one fixed SQL string, which is compiled lazily and
  // reused. A caller must acquire the statement, bind it, run it and release it. Releasing hands
  // the compiled statement back, so the next call can reuse it instead of compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDeliveries;

  // Replaces the scanned handling-unit list and the last-updated time of one delivery.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDelivery;

  // Runs an UPDATE of the check-in columns rather than an insert. It therefore changes nothing
  // when no row has the given delivery number.
  private final SharedSQLiteStatement __preparedStmtOfInsertDeliveryCheckInDetails;

  // Sets the last-updated time and the issue flag of one delivery, leaving its scanned list
  // untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeliveryWithIssueStatusAndLastUpdationDate;

  // Like the issue-status statement above, but it also rewrites the scanned handling-unit list in
  // the same UPDATE.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeliveryWithBoxListIssueStatusAndLastUpdationDate;

  // Only builds the adapter and statement objects here. Each SQL string is supplied through
  // createQuery, which the Room base classes call when they need a compiled statement, so no
  // database work happens during construction.
  public DeliveriesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeliveryDetails = new EntityInsertionAdapter<DeliveryDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This lists 26 columns and 26 placeholders. The bind method below fills the placeholders
        // by position, from 1 to 26, in exactly this column order, so adding, removing or
        // reordering a column means changing both lists together. Under OR REPLACE, SQLite deletes
        // any existing row that conflicts on a unique constraint before inserting, so saving a
        // delivery that is already stored overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Deliveries` (`delivery_note_number`,`order_number`,`list_of_packages`,`list_of_scanned_HU_number`,`is_checked_in`,`date_last_checked_in`,`date_last_updated`,`no_of_checked_in_units`,`is_issue_raised`,`customer`,`weight`,`weightUnit`,`volume`,`volumeUnit`,`warehouseName`,`shipToAddress`,`phone`,`hasPdf`,`trackingNumber`,`billTo`,`shipTo`,`warehouseTo`,`dateOfFirstScan`,`purchaserId`,`businessUnit`,`deliveryApiDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every nullable field is checked before binding. A null becomes SQL NULL through bindNull,
      // while any other value uses the bind call that matches its column type. The result is that
      // missing values stay NULL in the table, with no defaults substituted.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeliveryDetails entity) {
        if (entity.getDeliveryNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeliveryNumber());
        }
        if (entity.getOrderNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrderNumber());
        }
        // The converter's output is checked rather than the list itself. A null string from
        // fromArrayList is what decides whether column 3 becomes NULL.
        final String _tmp = __deliveryConverters.fromArrayList(entity.getTotalPackagesList());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __deliveryConverters.fromArrayList(entity.getListOfHandlingUnitNumber());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // Boolean fields are stored as integers: true becomes 1 and false becomes 0. A null
        // Boolean goes through the Integer temporary as null, so the column keeps three states.
        // The read paths map any non-zero integer back to true, and 0 back to false.
        final Integer _tmp_2;
        if (entity.isCheckedIn() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isCheckedIn() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        if (entity.getDateLastCheckedIn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDateLastCheckedIn());
        }
        if (entity.getDateLastUpdated() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDateLastUpdated());
        }
        // no_of_checked_in_units is bound as text with bindString, even though its name suggests a
        // count. The read paths use getString for it too, so the value makes a full round trip as
        // a string.
        if (entity.getCheckedInUnitsCount() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCheckedInUnitsCount());
        }
        final Integer _tmp_3;
        if (entity.isIssueRaised() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isIssueRaised() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        if (entity.getCustomer() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCustomer());
        }
        // Weight and volume are bound with bindDouble, so they round-trip as doubles. Their unit
        // strings are stored in the separate columns that follow.
        if (entity.getWeight() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getWeight());
        }
        if (entity.getWeightUnit() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getWeightUnit());
        }
        if (entity.getVolume() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getVolume());
        }
        if (entity.getVolumeUnit() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVolumeUnit());
        }
        if (entity.getWarehouseName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getWarehouseName());
        }
        if (entity.getShipToAddress() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getShipToAddress());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPhone());
        }
        final Integer _tmp_4;
        if (entity.getHasPdf() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getHasPdf() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_4);
        }
        if (entity.getTrackingNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getTrackingNumber());
        }
        if (entity.getBillTo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getBillTo());
        }
        if (entity.getShipTo() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getShipTo());
        }
        if (entity.getWarehouseTo() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getWarehouseTo());
        }
        // dateOfFirstScan is stored as a long, the same way as the other date columns. Every read
        // path restores it with getLong into a nullable Long.
        if (entity.getDateOfFirstScan() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getDateOfFirstScan());
        }
        if (entity.getPurchaserId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPurchaserId());
        }
        if (entity.getBusinessUnit() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBusinessUnit());
        }
        // The whole DeliveryApi object is flattened to one text column through the API converter.
        // Its null check applies to the converter's output, just as with the list columns above.
        final String _tmp_5 = __deliveryApiConverters.fromDeliveryApi(entity.getDeliveryApiDetails());
        if (_tmp_5 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfDeliveryDetails = new EntityDeletionOrUpdateAdapter<DeliveryDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The single placeholder is filled with the entity's delivery number. An entity whose
        // delivery number is null binds NULL, and since "= NULL" is never true in SQL, no row is
        // deleted for it.
        return "DELETE FROM `Deliveries` WHERE `delivery_note_number` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeliveryDetails entity) {
        if (entity.getDeliveryNumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeliveryNumber());
        }
      }
    };
    // Removes every row of Deliveries, because the statement has no WHERE clause. Only
    // deleteAllDeliveries acquires it.
    this.__preparedStmtOfDeleteAllDeliveries = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Deliveries";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDelivery = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholders are ordered list, date, delivery number. updateDelivery binds in this
        // order even though its parameters arrive in a different order.
        final String _query = "UPDATE Deliveries SET list_of_scanned_HU_number = ?, date_last_updated = ? WHERE delivery_note_number == ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertDeliveryCheckInDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are five placeholders, ordered is_checked_in, no_of_checked_in_units,
        // date_last_checked_in, date_last_updated and delivery_note_number.
        // insertDeliveryCheckInDetails binds indexes 1 to 5 in this order.
        final String _query = "UPDATE Deliveries SET is_checked_in = ?, no_of_checked_in_units = ?, date_last_checked_in = ?, date_last_updated = ? WHERE delivery_note_number == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeliveryWithIssueStatusAndLastUpdationDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The date comes first, then the issue flag, then the key. The method that uses this
        // statement takes its parameters as key, date, flag, so its bind order does not follow its
        // parameter order.
        final String _query = "UPDATE Deliveries SET date_last_updated = ?, is_issue_raised = ? WHERE delivery_note_number == ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeliveryWithBoxListIssueStatusAndLastUpdationDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are four placeholders, ordered scanned list, date, issue flag and key. The
        // matching method binds them as 1 to 4 in this order.
        final String _query = "UPDATE Deliveries SET list_of_scanned_HU_number = ?, date_last_updated = ?, is_issue_raised = ? WHERE delivery_note_number == ?";
        return _query;
      }
    };
  }

  // A Kotlin suspend function appears in Java with an extra Continuation parameter and an Object
  // return, which carries either the result or a suspension marker. Passing true asks
  // CoroutinesRoom to run the Callable as a write, on Room's transaction dispatcher.
  @Override
  public Object insertDelivery(final DeliveryDetails deliveryDetails,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert runs between beginTransaction and setTransactionSuccessful. If insert throws,
        // the success mark is skipped and endTransaction in the finally block rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeliveryDetails.insert(deliveryDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each given entity by its delivery number, all inside one transaction. Either every
  // listed row is removed, or, on an exception, none are.
  @Override
  public Object deleteDeliveries(final List<DeliveryDetails> deliveryDetailsList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete statement once per list element. An element
          // whose delivery number matches no row is simply skipped, without an error.
          __deletionAdapterOfDeliveryDetails.handleMultiple(deliveryDetailsList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllDeliveries(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired outside the transaction. The outer finally block
        // releases it even when beginTransaction or the delete throws, so the compiled statement
        // is always handed back for later calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDeliveries.acquire();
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
          __preparedStmtOfDeleteAllDeliveries.release(_stmt);
        }
      }
    }, $completion);
  }

  // Parameters arrive as list, number, date, but they are bound in the SQL order: list at 1, date
  // at 2, number at 3. For example, huNumberList ["H1","H2"], deliveryNumber "D1" and
  // dateLastUpdated 1000 binds the converted list text at 1, 1000 at 2 and "D1" at 3.
  @Override
  public Object updateDelivery(final List<String> huNumberList, final String deliveryNumber,
      final Long dateLastUpdated, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction starts and outside the try block. Because of
        // that, an exception thrown by the converter while binding skips the release in the
        // finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDelivery.acquire();
        int _argIndex = 1;
        final String _tmp = __deliveryConverters.fromArrayList(huNumberList);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (dateLastUpdated == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, dateLastUpdated);
        }
        _argIndex = 3;
        if (deliveryNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deliveryNumber);
        }
        // The nested try blocks put the transaction inside the statement's lifetime.
        // endTransaction runs first, and the statement is released after it.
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
          __preparedStmtOfUpdateDelivery.release(_stmt);
        }
      }
    }, $completion);
  }

  // Despite its name, this method runs the UPDATE held in
  // __preparedStmtOfInsertDeliveryCheckInDetails. It only changes an existing row whose
  // delivery_note_number equals deliveryNumber, and it creates no row.
  @Override
  public Object insertDeliveryCheckInDetails(final Boolean checkedIn,
      final String numberOfCheckedInUnits, final Long dateLastCheckedIn,
      final Long dateLastUpdated, final String deliveryNumber,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsertDeliveryCheckInDetails.acquire();
        // Here the parameter order matches the placeholder order, 1 to 5. checkedIn is reduced to
        // 1, 0 or NULL in the same way the insertion adapter reduces booleans.
        int _argIndex = 1;
        final Integer _tmp;
        if (checkedIn == null) {
          _tmp = null;
        } else {
          _tmp = checkedIn ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (numberOfCheckedInUnits == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, numberOfCheckedInUnits);
        }
        _argIndex = 3;
        if (dateLastCheckedIn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, dateLastCheckedIn);
        }
        _argIndex = 4;
        if (dateLastUpdated == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, dateLastUpdated);
        }
        _argIndex = 5;
        if (deliveryNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deliveryNumber);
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
          __preparedStmtOfInsertDeliveryCheckInDetails.release(_stmt);
        }
      }
    }, $completion);
  }

  // The parameter order (number, date, flag) differs from the SQL placeholder order (date, flag,
  // number). Binding follows the SQL: for "D1", 2000 and true, it binds 2000 at 1, then 1 at 2,
  // then "D1" at 3.
  @Override
  public Object updateDeliveryWithIssueStatusAndLastUpdationDate(final String deliveryNumber,
      final Long newLastUpdationDate, final Boolean isIssueRaised,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeliveryWithIssueStatusAndLastUpdationDate.acquire();
        int _argIndex = 1;
        if (newLastUpdationDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, newLastUpdationDate);
        }
        _argIndex = 2;
        final Integer _tmp;
        if (isIssueRaised == null) {
          _tmp = null;
        } else {
          _tmp = isIssueRaised ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (deliveryNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deliveryNumber);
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
          __preparedStmtOfUpdateDeliveryWithIssueStatusAndLastUpdationDate.release(_stmt);
        }
      }
    }, $completion);
  }

  // This is the four-placeholder update. The list goes to 1, the date to 2, the issue flag as 1, 0
  // or NULL to 3, and the delivery number to 4. All four columns change in one statement, so a
  // reader never sees the list updated without the flag.
  @Override
  public Object updateDeliveryWithBoxListIssueStatusAndLastUpdationDate(
      final List<String> huNumberList, final String deliveryNumber, final Long newLastUpdationDate,
      final Boolean isIssueRaised, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeliveryWithBoxListIssueStatusAndLastUpdationDate.acquire();
        int _argIndex = 1;
        final String _tmp = __deliveryConverters.fromArrayList(huNumberList);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (newLastUpdationDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, newLastUpdationDate);
        }
        _argIndex = 3;
        final Integer _tmp_1;
        if (isIssueRaised == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = isIssueRaised ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp_1);
        }
        _argIndex = 4;
        if (deliveryNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deliveryNumber);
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
          __preparedStmtOfUpdateDeliveryWithBoxListIssueStatusAndLastUpdationDate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every delivery row with no filter. It passes false, so the query runs as a read, outside
  // a transaction, on Room's query dispatcher.
  @Override
  public Object getAllDeliveries(final Continuation<? super List<DeliveryDetails>> $completion) {
    final String _sql = "SELECT * FROM Deliveries";
    // Acquiring with 0 arguments takes a pooled query object with no bind slots. The finally block
    // inside the Callable returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to execute, so a cancelled coroutine can interrupt the running query
    // instead of waiting for the cursor to be read in full.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeliveryDetails>>() {
      @Override
      @NonNull
      public List<DeliveryDetails> call() throws Exception {
        // Passing false for maybeCopy reads the cursor directly. This method walks it only once,
        // from start to end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position. getColumnIndexOrThrow throws if any
          // expected column is missing, so a table that lacks a column fails here rather than
          // producing half-filled objects.
          final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_note_number");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfTotalPackagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_packages");
          final int _cursorIndexOfListOfHandlingUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_scanned_HU_number");
          final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
          final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
          final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
          final int _cursorIndexOfCheckedInUnitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_checked_in_units");
          final int _cursorIndexOfIsIssueRaised = CursorUtil.getColumnIndexOrThrow(_cursor, "is_issue_raised");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnit");
          final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
          final int _cursorIndexOfShipToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipToAddress");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfBillTo = CursorUtil.getColumnIndexOrThrow(_cursor, "billTo");
          final int _cursorIndexOfShipTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shipTo");
          final int _cursorIndexOfWarehouseTo = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseTo");
          final int _cursorIndexOfDateOfFirstScan = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfFirstScan");
          final int _cursorIndexOfPurchaserId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaserId");
          final int _cursorIndexOfBusinessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnit");
          final int _cursorIndexOfDeliveryApiDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryApiDetails");
          // The list is pre-sized to the cursor's row count. moveToNext then yields one
          // DeliveryDetails per row, in the order SQLite returns them, and an empty table gives an
          // empty list.
          final List<DeliveryDetails> _result = new ArrayList<DeliveryDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeliveryDetails _item;
            final String _tmpDeliveryNumber;
            if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
              _tmpDeliveryNumber = null;
            } else {
              _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final List<String> _tmpTotalPackagesList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTotalPackagesList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTotalPackagesList);
            }
            // The converter receives null when the column is NULL. Whatever fromString returns for
            // null is what the entity gets.
            _tmpTotalPackagesList = __deliveryConverters.fromString(_tmp);
            final List<String> _tmpListOfHandlingUnitNumber;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListOfHandlingUnitNumber)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListOfHandlingUnitNumber);
            }
            _tmpListOfHandlingUnitNumber = __deliveryConverters.fromString(_tmp_1);
            final Boolean _tmpIsCheckedIn;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            }
            if (_tmp_2 == null) {
              _tmpIsCheckedIn = null;
            } else {
              // Any non-zero stored value reads as true. For example, 1 gives true and 0 gives
              // false, while a NULL column skips the comparison and stays null.
              _tmpIsCheckedIn = _tmp_2 != 0;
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
            final String _tmpCheckedInUnitsCount;
            if (_cursor.isNull(_cursorIndexOfCheckedInUnitsCount)) {
              _tmpCheckedInUnitsCount = null;
            } else {
              _tmpCheckedInUnitsCount = _cursor.getString(_cursorIndexOfCheckedInUnitsCount);
            }
            final Boolean _tmpIsIssueRaised;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsIssueRaised)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsIssueRaised);
            }
            if (_tmp_3 == null) {
              _tmpIsIssueRaised = null;
            } else {
              _tmpIsIssueRaised = _tmp_3 != 0;
            }
            final String _tmpCustomer;
            if (_cursor.isNull(_cursorIndexOfCustomer)) {
              _tmpCustomer = null;
            } else {
              _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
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
            final String _tmpWarehouseName;
            if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
              _tmpWarehouseName = null;
            } else {
              _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
            }
            final String _tmpShipToAddress;
            if (_cursor.isNull(_cursorIndexOfShipToAddress)) {
              _tmpShipToAddress = null;
            } else {
              _tmpShipToAddress = _cursor.getString(_cursorIndexOfShipToAddress);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Boolean _tmpHasPdf;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasPdf)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasPdf);
            }
            if (_tmp_4 == null) {
              _tmpHasPdf = null;
            } else {
              _tmpHasPdf = _tmp_4 != 0;
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpBillTo;
            if (_cursor.isNull(_cursorIndexOfBillTo)) {
              _tmpBillTo = null;
            } else {
              _tmpBillTo = _cursor.getString(_cursorIndexOfBillTo);
            }
            final String _tmpShipTo;
            if (_cursor.isNull(_cursorIndexOfShipTo)) {
              _tmpShipTo = null;
            } else {
              _tmpShipTo = _cursor.getString(_cursorIndexOfShipTo);
            }
            final String _tmpWarehouseTo;
            if (_cursor.isNull(_cursorIndexOfWarehouseTo)) {
              _tmpWarehouseTo = null;
            } else {
              _tmpWarehouseTo = _cursor.getString(_cursorIndexOfWarehouseTo);
            }
            final Long _tmpDateOfFirstScan;
            if (_cursor.isNull(_cursorIndexOfDateOfFirstScan)) {
              _tmpDateOfFirstScan = null;
            } else {
              _tmpDateOfFirstScan = _cursor.getLong(_cursorIndexOfDateOfFirstScan);
            }
            final String _tmpPurchaserId;
            if (_cursor.isNull(_cursorIndexOfPurchaserId)) {
              _tmpPurchaserId = null;
            } else {
              _tmpPurchaserId = _cursor.getString(_cursorIndexOfPurchaserId);
            }
            final String _tmpBusinessUnit;
            if (_cursor.isNull(_cursorIndexOfBusinessUnit)) {
              _tmpBusinessUnit = null;
            } else {
              _tmpBusinessUnit = _cursor.getString(_cursorIndexOfBusinessUnit);
            }
            final DeliveryApi _tmpDeliveryApiDetails;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeliveryApiDetails)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryApiDetails);
            }
            _tmpDeliveryApiDetails = __deliveryApiConverters.toDeliveryApi(_tmp_5);
            // The constructor arguments are positional. They must follow the entity's constructor
            // order, which also happens to be the same order as the 26 columns in the insert
            // statement.
            _item = new DeliveryDetails(_tmpDeliveryNumber,_tmpOrderNumber,_tmpTotalPackagesList,_tmpListOfHandlingUnitNumber,_tmpIsCheckedIn,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpCheckedInUnitsCount,_tmpIsIssueRaised,_tmpCustomer,_tmpWeight,_tmpWeightUnit,_tmpVolume,_tmpVolumeUnit,_tmpWarehouseName,_tmpShipToAddress,_tmpPhone,_tmpHasPdf,_tmpTrackingNumber,_tmpBillTo,_tmpShipTo,_tmpWarehouseTo,_tmpDateOfFirstScan,_tmpPurchaserId,_tmpBusinessUnit,_tmpDeliveryApiDetails);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is released in finally, so both happen even
          // when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads only the rows whose delivery number is in the list. The SQL is built with one
  // placeholder per element, so the statement text changes with the list size.
  @Override
  public Object getAllDeliveries(final List<String> deliveryNumberList,
      final Continuation<? super List<DeliveryDetails>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Deliveries WHERE delivery_note_number IN (");
    // The placeholder count comes from the list. For ["A","B","C"] it is 3, giving "IN (?,?,?)"
    // with A at 1, B at 2 and C at 3. A null list still gets one placeholder, which is bound NULL,
    // and "IN (NULL)" matches no row.
    final int _inputSize = deliveryNumberList == null ? 1 : deliveryNumberList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null elements are bound as NULL and never match any row. The index increases either way, so
    // later elements stay in their own slots.
    if (deliveryNumberList == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : deliveryNumberList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Binding is finished before execute is called. The Callable only runs the query that is
    // already bound, then maps rows the same way as the unfiltered overload.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeliveryDetails>>() {
      @Override
      @NonNull
      public List<DeliveryDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_note_number");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfTotalPackagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_packages");
          final int _cursorIndexOfListOfHandlingUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_scanned_HU_number");
          final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
          final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
          final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
          final int _cursorIndexOfCheckedInUnitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_checked_in_units");
          final int _cursorIndexOfIsIssueRaised = CursorUtil.getColumnIndexOrThrow(_cursor, "is_issue_raised");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnit");
          final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
          final int _cursorIndexOfShipToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipToAddress");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfBillTo = CursorUtil.getColumnIndexOrThrow(_cursor, "billTo");
          final int _cursorIndexOfShipTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shipTo");
          final int _cursorIndexOfWarehouseTo = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseTo");
          final int _cursorIndexOfDateOfFirstScan = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfFirstScan");
          final int _cursorIndexOfPurchaserId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaserId");
          final int _cursorIndexOfBusinessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnit");
          final int _cursorIndexOfDeliveryApiDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryApiDetails");
          // Rows come back in SQLite's order, not in the order of deliveryNumberList. A number
          // that matches nothing adds no entry, and a number listed twice still returns its row
          // only once.
          final List<DeliveryDetails> _result = new ArrayList<DeliveryDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeliveryDetails _item_1;
            final String _tmpDeliveryNumber;
            if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
              _tmpDeliveryNumber = null;
            } else {
              _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final List<String> _tmpTotalPackagesList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTotalPackagesList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTotalPackagesList);
            }
            _tmpTotalPackagesList = __deliveryConverters.fromString(_tmp);
            final List<String> _tmpListOfHandlingUnitNumber;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListOfHandlingUnitNumber)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListOfHandlingUnitNumber);
            }
            _tmpListOfHandlingUnitNumber = __deliveryConverters.fromString(_tmp_1);
            final Boolean _tmpIsCheckedIn;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            }
            if (_tmp_2 == null) {
              _tmpIsCheckedIn = null;
            } else {
              _tmpIsCheckedIn = _tmp_2 != 0;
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
            final String _tmpCheckedInUnitsCount;
            if (_cursor.isNull(_cursorIndexOfCheckedInUnitsCount)) {
              _tmpCheckedInUnitsCount = null;
            } else {
              _tmpCheckedInUnitsCount = _cursor.getString(_cursorIndexOfCheckedInUnitsCount);
            }
            final Boolean _tmpIsIssueRaised;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsIssueRaised)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsIssueRaised);
            }
            if (_tmp_3 == null) {
              _tmpIsIssueRaised = null;
            } else {
              _tmpIsIssueRaised = _tmp_3 != 0;
            }
            final String _tmpCustomer;
            if (_cursor.isNull(_cursorIndexOfCustomer)) {
              _tmpCustomer = null;
            } else {
              _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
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
            final String _tmpWarehouseName;
            if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
              _tmpWarehouseName = null;
            } else {
              _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
            }
            final String _tmpShipToAddress;
            if (_cursor.isNull(_cursorIndexOfShipToAddress)) {
              _tmpShipToAddress = null;
            } else {
              _tmpShipToAddress = _cursor.getString(_cursorIndexOfShipToAddress);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Boolean _tmpHasPdf;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasPdf)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasPdf);
            }
            if (_tmp_4 == null) {
              _tmpHasPdf = null;
            } else {
              _tmpHasPdf = _tmp_4 != 0;
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpBillTo;
            if (_cursor.isNull(_cursorIndexOfBillTo)) {
              _tmpBillTo = null;
            } else {
              _tmpBillTo = _cursor.getString(_cursorIndexOfBillTo);
            }
            final String _tmpShipTo;
            if (_cursor.isNull(_cursorIndexOfShipTo)) {
              _tmpShipTo = null;
            } else {
              _tmpShipTo = _cursor.getString(_cursorIndexOfShipTo);
            }
            final String _tmpWarehouseTo;
            if (_cursor.isNull(_cursorIndexOfWarehouseTo)) {
              _tmpWarehouseTo = null;
            } else {
              _tmpWarehouseTo = _cursor.getString(_cursorIndexOfWarehouseTo);
            }
            final Long _tmpDateOfFirstScan;
            if (_cursor.isNull(_cursorIndexOfDateOfFirstScan)) {
              _tmpDateOfFirstScan = null;
            } else {
              _tmpDateOfFirstScan = _cursor.getLong(_cursorIndexOfDateOfFirstScan);
            }
            final String _tmpPurchaserId;
            if (_cursor.isNull(_cursorIndexOfPurchaserId)) {
              _tmpPurchaserId = null;
            } else {
              _tmpPurchaserId = _cursor.getString(_cursorIndexOfPurchaserId);
            }
            final String _tmpBusinessUnit;
            if (_cursor.isNull(_cursorIndexOfBusinessUnit)) {
              _tmpBusinessUnit = null;
            } else {
              _tmpBusinessUnit = _cursor.getString(_cursorIndexOfBusinessUnit);
            }
            final DeliveryApi _tmpDeliveryApiDetails;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeliveryApiDetails)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryApiDetails);
            }
            _tmpDeliveryApiDetails = __deliveryApiConverters.toDeliveryApi(_tmp_5);
            _item_1 = new DeliveryDetails(_tmpDeliveryNumber,_tmpOrderNumber,_tmpTotalPackagesList,_tmpListOfHandlingUnitNumber,_tmpIsCheckedIn,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpCheckedInUnitsCount,_tmpIsIssueRaised,_tmpCustomer,_tmpWeight,_tmpWeightUnit,_tmpVolume,_tmpVolumeUnit,_tmpWarehouseName,_tmpShipToAddress,_tmpPhone,_tmpHasPdf,_tmpTrackingNumber,_tmpBillTo,_tmpShipTo,_tmpWarehouseTo,_tmpDateOfFirstScan,_tmpPurchaserId,_tmpBusinessUnit,_tmpDeliveryApiDetails);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the first row whose delivery_note_number equals deliveryNumber, or null if there is
  // none. A null deliveryNumber binds NULL, which matches nothing, so the result is null.
  @Override
  public Object getDelivery(final String deliveryNumber,
      final Continuation<? super DeliveryDetails> $completion) {
    final String _sql = "SELECT * FROM Deliveries WHERE delivery_note_number == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deliveryNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryNumber);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeliveryDetails>() {
      @Override
      @Nullable
      public DeliveryDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_note_number");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfTotalPackagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_packages");
          final int _cursorIndexOfListOfHandlingUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_scanned_HU_number");
          final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
          final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
          final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
          final int _cursorIndexOfCheckedInUnitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_checked_in_units");
          final int _cursorIndexOfIsIssueRaised = CursorUtil.getColumnIndexOrThrow(_cursor, "is_issue_raised");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnit");
          final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
          final int _cursorIndexOfShipToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipToAddress");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfBillTo = CursorUtil.getColumnIndexOrThrow(_cursor, "billTo");
          final int _cursorIndexOfShipTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shipTo");
          final int _cursorIndexOfWarehouseTo = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseTo");
          final int _cursorIndexOfDateOfFirstScan = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfFirstScan");
          final int _cursorIndexOfPurchaserId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaserId");
          final int _cursorIndexOfBusinessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnit");
          final int _cursorIndexOfDeliveryApiDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryApiDetails");
          final DeliveryDetails _result;
          // moveToFirst returns false on an empty result. Only the first row is ever mapped, and
          // any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpDeliveryNumber;
            if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
              _tmpDeliveryNumber = null;
            } else {
              _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
            }
            final String _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
            }
            final List<String> _tmpTotalPackagesList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTotalPackagesList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTotalPackagesList);
            }
            _tmpTotalPackagesList = __deliveryConverters.fromString(_tmp);
            final List<String> _tmpListOfHandlingUnitNumber;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListOfHandlingUnitNumber)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListOfHandlingUnitNumber);
            }
            _tmpListOfHandlingUnitNumber = __deliveryConverters.fromString(_tmp_1);
            final Boolean _tmpIsCheckedIn;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            }
            if (_tmp_2 == null) {
              _tmpIsCheckedIn = null;
            } else {
              _tmpIsCheckedIn = _tmp_2 != 0;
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
            final String _tmpCheckedInUnitsCount;
            if (_cursor.isNull(_cursorIndexOfCheckedInUnitsCount)) {
              _tmpCheckedInUnitsCount = null;
            } else {
              _tmpCheckedInUnitsCount = _cursor.getString(_cursorIndexOfCheckedInUnitsCount);
            }
            final Boolean _tmpIsIssueRaised;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsIssueRaised)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsIssueRaised);
            }
            if (_tmp_3 == null) {
              _tmpIsIssueRaised = null;
            } else {
              _tmpIsIssueRaised = _tmp_3 != 0;
            }
            final String _tmpCustomer;
            if (_cursor.isNull(_cursorIndexOfCustomer)) {
              _tmpCustomer = null;
            } else {
              _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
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
            final String _tmpWarehouseName;
            if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
              _tmpWarehouseName = null;
            } else {
              _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
            }
            final String _tmpShipToAddress;
            if (_cursor.isNull(_cursorIndexOfShipToAddress)) {
              _tmpShipToAddress = null;
            } else {
              _tmpShipToAddress = _cursor.getString(_cursorIndexOfShipToAddress);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final Boolean _tmpHasPdf;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHasPdf)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasPdf);
            }
            if (_tmp_4 == null) {
              _tmpHasPdf = null;
            } else {
              _tmpHasPdf = _tmp_4 != 0;
            }
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpBillTo;
            if (_cursor.isNull(_cursorIndexOfBillTo)) {
              _tmpBillTo = null;
            } else {
              _tmpBillTo = _cursor.getString(_cursorIndexOfBillTo);
            }
            final String _tmpShipTo;
            if (_cursor.isNull(_cursorIndexOfShipTo)) {
              _tmpShipTo = null;
            } else {
              _tmpShipTo = _cursor.getString(_cursorIndexOfShipTo);
            }
            final String _tmpWarehouseTo;
            if (_cursor.isNull(_cursorIndexOfWarehouseTo)) {
              _tmpWarehouseTo = null;
            } else {
              _tmpWarehouseTo = _cursor.getString(_cursorIndexOfWarehouseTo);
            }
            final Long _tmpDateOfFirstScan;
            if (_cursor.isNull(_cursorIndexOfDateOfFirstScan)) {
              _tmpDateOfFirstScan = null;
            } else {
              _tmpDateOfFirstScan = _cursor.getLong(_cursorIndexOfDateOfFirstScan);
            }
            final String _tmpPurchaserId;
            if (_cursor.isNull(_cursorIndexOfPurchaserId)) {
              _tmpPurchaserId = null;
            } else {
              _tmpPurchaserId = _cursor.getString(_cursorIndexOfPurchaserId);
            }
            final String _tmpBusinessUnit;
            if (_cursor.isNull(_cursorIndexOfBusinessUnit)) {
              _tmpBusinessUnit = null;
            } else {
              _tmpBusinessUnit = _cursor.getString(_cursorIndexOfBusinessUnit);
            }
            final DeliveryApi _tmpDeliveryApiDetails;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDeliveryApiDetails)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryApiDetails);
            }
            _tmpDeliveryApiDetails = __deliveryApiConverters.toDeliveryApi(_tmp_5);
            _result = new DeliveryDetails(_tmpDeliveryNumber,_tmpOrderNumber,_tmpTotalPackagesList,_tmpListOfHandlingUnitNumber,_tmpIsCheckedIn,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpCheckedInUnitsCount,_tmpIsIssueRaised,_tmpCustomer,_tmpWeight,_tmpWeightUnit,_tmpVolume,_tmpVolumeUnit,_tmpWarehouseName,_tmpShipToAddress,_tmpPhone,_tmpHasPdf,_tmpTrackingNumber,_tmpBillTo,_tmpShipTo,_tmpWarehouseTo,_tmpDateOfFirstScan,_tmpPurchaserId,_tmpBusinessUnit,_tmpDeliveryApiDetails);
          } else {
            // No matching row leaves _result null. That is why call() is marked @Nullable here,
            // while the list readers are marked @NonNull.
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

  // Returns every delivery paired with its HandlingUnits rows. The rows are matched where
  // HandlingUnits.deliveryId equals Deliveries.delivery_note_number.
  @Override
  public Object getAllDeliveriesWithHandlingUnits(
      final Continuation<? super List<DeliveryWithHandlingUnits>> $completion) {
    final String _sql = "SELECT * FROM Deliveries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true runs the read on the transaction dispatcher. The two queries below, deliveries
    // and then their handling units, then see the same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DeliveryWithHandlingUnits>>() {
      @Override
      @NonNull
      public List<DeliveryWithHandlingUnits> call() throws Exception {
        // The transaction covers both the Deliveries cursor and the relationship query. Without
        // it, a write between the two reads could leave handling units that do not match the
        // delivery list.
        __db.beginTransaction();
        try {
          // Passing true for maybeCopy lets DBUtil copy the result into memory when the platform
          // cursor might not hold every row. This cursor is walked twice, once to collect keys and
          // once to build objects.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDeliveryNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_note_number");
            final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
            final int _cursorIndexOfTotalPackagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_packages");
            final int _cursorIndexOfListOfHandlingUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "list_of_scanned_HU_number");
            final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
            final int _cursorIndexOfDateLastCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_checked_in");
            final int _cursorIndexOfDateLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_updated");
            final int _cursorIndexOfCheckedInUnitsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_checked_in_units");
            final int _cursorIndexOfIsIssueRaised = CursorUtil.getColumnIndexOrThrow(_cursor, "is_issue_raised");
            final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "weightUnit");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfVolumeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeUnit");
            final int _cursorIndexOfWarehouseName = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseName");
            final int _cursorIndexOfShipToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "shipToAddress");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfHasPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPdf");
            final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
            final int _cursorIndexOfBillTo = CursorUtil.getColumnIndexOrThrow(_cursor, "billTo");
            final int _cursorIndexOfShipTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shipTo");
            final int _cursorIndexOfWarehouseTo = CursorUtil.getColumnIndexOrThrow(_cursor, "warehouseTo");
            final int _cursorIndexOfDateOfFirstScan = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfFirstScan");
            final int _cursorIndexOfPurchaserId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaserId");
            final int _cursorIndexOfBusinessUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUnit");
            final int _cursorIndexOfDeliveryApiDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryApiDetails");
            // Maps each distinct delivery number to an initially empty list. The relationship
            // fetch fills these lists in place, and the second pass reads them back out.
            final androidx.collection.ArrayMap<String, ArrayList<HandlingUnitDetails>> _collectionHandlingUnits = new androidx.collection.ArrayMap<String, ArrayList<HandlingUnitDetails>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfDeliveryNumber);
              }
              // Null delivery numbers are left out of the map. containsKey stops a repeated number
              // from replacing a list already created for it.
              if (_tmpKey != null) {
                if (!_collectionHandlingUnits.containsKey(_tmpKey)) {
                  _collectionHandlingUnits.put(_tmpKey, new ArrayList<HandlingUnitDetails>());
                }
              }
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // The relationship fetch has to run between the two passes. It needs the full key set
            // from the first pass, and the second pass reads the lists it fills.
            __fetchRelationshipHandlingUnitsAscomSeModuleSedeliverynoteDataLocalDbEntityHandlingUnitDetails(_collectionHandlingUnits);
            // The second pass builds one DeliveryDetails per row with the same column mapping as
            // the other readers, and then pairs it with that row's handling-unit list.
            final List<DeliveryWithHandlingUnits> _result = new ArrayList<DeliveryWithHandlingUnits>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DeliveryWithHandlingUnits _item;
              final DeliveryDetails _tmpDelivery;
              final String _tmpDeliveryNumber;
              if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
                _tmpDeliveryNumber = null;
              } else {
                _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
              }
              final String _tmpOrderNumber;
              if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                _tmpOrderNumber = null;
              } else {
                _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
              }
              final List<String> _tmpTotalPackagesList;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTotalPackagesList)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTotalPackagesList);
              }
              _tmpTotalPackagesList = __deliveryConverters.fromString(_tmp);
              final List<String> _tmpListOfHandlingUnitNumber;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfListOfHandlingUnitNumber)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfListOfHandlingUnitNumber);
              }
              _tmpListOfHandlingUnitNumber = __deliveryConverters.fromString(_tmp_1);
              final Boolean _tmpIsCheckedIn;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
              }
              if (_tmp_2 == null) {
                _tmpIsCheckedIn = null;
              } else {
                _tmpIsCheckedIn = _tmp_2 != 0;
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
              final String _tmpCheckedInUnitsCount;
              if (_cursor.isNull(_cursorIndexOfCheckedInUnitsCount)) {
                _tmpCheckedInUnitsCount = null;
              } else {
                _tmpCheckedInUnitsCount = _cursor.getString(_cursorIndexOfCheckedInUnitsCount);
              }
              final Boolean _tmpIsIssueRaised;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsIssueRaised)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsIssueRaised);
              }
              if (_tmp_3 == null) {
                _tmpIsIssueRaised = null;
              } else {
                _tmpIsIssueRaised = _tmp_3 != 0;
              }
              final String _tmpCustomer;
              if (_cursor.isNull(_cursorIndexOfCustomer)) {
                _tmpCustomer = null;
              } else {
                _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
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
              final String _tmpWarehouseName;
              if (_cursor.isNull(_cursorIndexOfWarehouseName)) {
                _tmpWarehouseName = null;
              } else {
                _tmpWarehouseName = _cursor.getString(_cursorIndexOfWarehouseName);
              }
              final String _tmpShipToAddress;
              if (_cursor.isNull(_cursorIndexOfShipToAddress)) {
                _tmpShipToAddress = null;
              } else {
                _tmpShipToAddress = _cursor.getString(_cursorIndexOfShipToAddress);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final Boolean _tmpHasPdf;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfHasPdf)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasPdf);
              }
              if (_tmp_4 == null) {
                _tmpHasPdf = null;
              } else {
                _tmpHasPdf = _tmp_4 != 0;
              }
              final String _tmpTrackingNumber;
              if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
                _tmpTrackingNumber = null;
              } else {
                _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
              }
              final String _tmpBillTo;
              if (_cursor.isNull(_cursorIndexOfBillTo)) {
                _tmpBillTo = null;
              } else {
                _tmpBillTo = _cursor.getString(_cursorIndexOfBillTo);
              }
              final String _tmpShipTo;
              if (_cursor.isNull(_cursorIndexOfShipTo)) {
                _tmpShipTo = null;
              } else {
                _tmpShipTo = _cursor.getString(_cursorIndexOfShipTo);
              }
              final String _tmpWarehouseTo;
              if (_cursor.isNull(_cursorIndexOfWarehouseTo)) {
                _tmpWarehouseTo = null;
              } else {
                _tmpWarehouseTo = _cursor.getString(_cursorIndexOfWarehouseTo);
              }
              final Long _tmpDateOfFirstScan;
              if (_cursor.isNull(_cursorIndexOfDateOfFirstScan)) {
                _tmpDateOfFirstScan = null;
              } else {
                _tmpDateOfFirstScan = _cursor.getLong(_cursorIndexOfDateOfFirstScan);
              }
              final String _tmpPurchaserId;
              if (_cursor.isNull(_cursorIndexOfPurchaserId)) {
                _tmpPurchaserId = null;
              } else {
                _tmpPurchaserId = _cursor.getString(_cursorIndexOfPurchaserId);
              }
              final String _tmpBusinessUnit;
              if (_cursor.isNull(_cursorIndexOfBusinessUnit)) {
                _tmpBusinessUnit = null;
              } else {
                _tmpBusinessUnit = _cursor.getString(_cursorIndexOfBusinessUnit);
              }
              final DeliveryApi _tmpDeliveryApiDetails;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDeliveryApiDetails)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfDeliveryApiDetails);
              }
              _tmpDeliveryApiDetails = __deliveryApiConverters.toDeliveryApi(_tmp_5);
              _tmpDelivery = new DeliveryDetails(_tmpDeliveryNumber,_tmpOrderNumber,_tmpTotalPackagesList,_tmpListOfHandlingUnitNumber,_tmpIsCheckedIn,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpCheckedInUnitsCount,_tmpIsIssueRaised,_tmpCustomer,_tmpWeight,_tmpWeightUnit,_tmpVolume,_tmpVolumeUnit,_tmpWarehouseName,_tmpShipToAddress,_tmpPhone,_tmpHasPdf,_tmpTrackingNumber,_tmpBillTo,_tmpShipTo,_tmpWarehouseTo,_tmpDateOfFirstScan,_tmpPurchaserId,_tmpBusinessUnit,_tmpDeliveryApiDetails);
              final ArrayList<HandlingUnitDetails> _tmpHandlingUnitsCollection;
              final String _tmpKey_1;
              // The key is read again from the same column as in the first pass. A delivery with
              // no HandlingUnits rows gets the empty list created in the first pass, not null.
              if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfDeliveryNumber);
              }
              if (_tmpKey_1 != null) {
                _tmpHandlingUnitsCollection = _collectionHandlingUnits.get(_tmpKey_1);
              } else {
                // A row whose delivery number is NULL was never added to the map. It gets a fresh
                // empty list instead, so the pair always holds a list.
                _tmpHandlingUnitsCollection = new ArrayList<HandlingUnitDetails>();
              }
              _item = new DeliveryWithHandlingUnits(_tmpDelivery,_tmpHandlingUnitsCollection);
              _result.add(_item);
            }
            // Marking success before the finally blocks lets endTransaction commit. If mapping
            // throws, this line is skipped and the transaction ends without commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the rows whose delivery numbers are in the list, and takes the number strings
  // themselves rather than entities. The statement text depends on the list length, so it is
  // compiled on every call instead of being shared.
  @Override
  public Object deleteDeliveriesByIds(final List<String> deliveryDetailsList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Deliveries WHERE delivery_note_number IN (");
        // The list is used directly, with no null check, to size the IN clause. For example,
        // ["D1","D2"] gives "IN (?,?)".
        final int _inputSize = deliveryDetailsList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // compileStatement creates a new statement for this exact placeholder count. It is not a
        // SharedSQLiteStatement, so no release step follows.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : deliveryDetailsList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding finishes before the transaction begins. The delete then runs in one transaction,
        // removing every matching row together or, on an exception, none.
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

  // Returns an empty list. The three converters this class needs are created as its own fields, so
  // no converter instance has to be supplied to it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the HandlingUnits rows whose deliveryId equals that list's key.
  // It changes the lists in place and returns nothing, so callers must already hold references to
  // the lists.
  private void __fetchRelationshipHandlingUnitsAscomSeModuleSedeliverynoteDataLocalDbEntityHandlingUnitDetails(
      @NonNull final ArrayMap<String, ArrayList<HandlingUnitDetails>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means there is nothing to look up. The method returns before building an
    // "IN ()" query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Stays under 999 bound parameters, a long-standing SQLite default limit on host parameters. A
    // larger map is split by RelationUtil into batches of at most 999 keys, and this same method
    // runs on each batch, so each batch query stays within the limit.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipHandlingUnitsAscomSeModuleSedeliverynoteDataLocalDbEntityHandlingUnitDetails(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select list is explicit, so the column positions are fixed. The hard-coded indexes 0 to
    // 12 below depend on this exact order.
    _stringBuilder.append("SELECT `box_number`,`list_of_materials`,`progress`,`issue_status`,`palletNumber`,`date_last_checked_in`,`date_last_updated`,`deliveryId`,`issue_id`,`volume`,`volume_unit`,`weight`,`weight_unit` FROM `HandlingUnits` WHERE `deliveryId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // There is one bound argument per map key. For keys {"D1","D2"} the query ends "IN (?,?)",
    // with D1 bound at 1 and D2 at 2, in the key set's iteration order.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is not copied, because it is read only once. No transaction is opened here, since
    // the caller already holds one.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name, and -1 means it is missing. In that case the method
      // returns early, and every list in _map stays as it was, usually empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deliveryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These are positions in the explicit select list above, not name lookups. Index 7 is the
      // deliveryId column, which fills the handling unit's delivery number field.
      final int _cursorIndexOfBoxNumber = 0;
      final int _cursorIndexOfTotalMaterialsList = 1;
      final int _cursorIndexOfProgress = 2;
      final int _cursorIndexOfIssueStatus = 3;
      final int _cursorIndexOfPalletNumber = 4;
      final int _cursorIndexOfDateLastCheckedIn = 5;
      final int _cursorIndexOfDateLastUpdated = 6;
      final int _cursorIndexOfDeliveryNumber = 7;
      final int _cursorIndexOfIssueId = 8;
      final int _cursorIndexOfVolume = 9;
      final int _cursorIndexOfVolumeUnit = 10;
      final int _cursorIndexOfWeight = 11;
      final int _cursorIndexOfWeightUnit = 12;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a null deliveryId are skipped. So are rows whose key has no list in the map,
        // which can happen when the map holds only one batch of keys.
        if (_tmpKey != null) {
          final ArrayList<HandlingUnitDetails> _relation = _map.get(_tmpKey);
          if (_relation != null) {
            final HandlingUnitDetails _item_1;
            final String _tmpBoxNumber;
            if (_cursor.isNull(_cursorIndexOfBoxNumber)) {
              _tmpBoxNumber = null;
            } else {
              _tmpBoxNumber = _cursor.getString(_cursorIndexOfBoxNumber);
            }
            final List<MaterialDetails> _tmpTotalMaterialsList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTotalMaterialsList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTotalMaterialsList);
            }
            // list_of_materials text becomes a List<MaterialDetails> through the handling-unit
            // converter. A NULL column is passed to the converter as null.
            _tmpTotalMaterialsList = __handlingUnitConverters.fromString(_tmp);
            final String _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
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
            final String _tmpDeliveryNumber;
            if (_cursor.isNull(_cursorIndexOfDeliveryNumber)) {
              _tmpDeliveryNumber = null;
            } else {
              _tmpDeliveryNumber = _cursor.getString(_cursorIndexOfDeliveryNumber);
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
            // Each HandlingUnitDetails is appended to the list its delivery owns. Units therefore
            // appear in the order the query returns them, and a delivery with several units gets
            // all of them in one list.
            _item_1 = new HandlingUnitDetails(_tmpBoxNumber,_tmpTotalMaterialsList,_tmpProgress,_tmpIssueStatus,_tmpPalletNumber,_tmpDateLastCheckedIn,_tmpDateLastUpdated,_tmpDeliveryNumber,_tmpIssueId,_tmpVolume,_tmpVolumeUnit,_tmpWeight,_tmpWeightUnit);
            _relation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed in finally, whatever the outcome. The pooled query _stmt is not
      // released in this method.
      _cursor.close();
    }
  }
}
