package com.se.module.sedeliverynote.data.local.db.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import com.se.module.sedeliverynote.data.local.db.dao.DeliveriesDao;
import com.se.module.sedeliverynote.data.local.db.dao.DeliveriesDao_Impl;
import com.se.module.sedeliverynote.data.local.db.dao.HandlingUnitsDao;
import com.se.module.sedeliverynote.data.local.db.dao.HandlingUnitsDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;
import kotlin.reflect.KClass;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile DeliveriesDao _deliveriesDao;

  private volatile HandlingUnitsDao _handlingUnitsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(16, "86099ef6e5000583299a518a17f7b36b", "86099ef6e5000583299a518a17f7b36b") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Deliveries` (`delivery_note_number` TEXT NOT NULL, `order_number` TEXT, `list_of_packages` TEXT, `list_of_scanned_HU_number` TEXT, `is_checked_in` INTEGER, `date_last_checked_in` INTEGER, `date_last_updated` INTEGER, `no_of_checked_in_units` TEXT, `is_issue_raised` INTEGER, `customer` TEXT, `weight` REAL, `weightUnit` TEXT, `volume` REAL, `volumeUnit` TEXT, `warehouseName` TEXT, `shipToAddress` TEXT, `phone` TEXT, `hasPdf` INTEGER, `trackingNumber` TEXT, `billTo` TEXT, `shipTo` TEXT, `warehouseTo` TEXT, `dateOfFirstScan` INTEGER, `purchaserId` TEXT, `businessUnit` TEXT, `deliveryApiDetails` TEXT, PRIMARY KEY(`delivery_note_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HandlingUnits` (`box_number` TEXT NOT NULL, `list_of_materials` TEXT, `progress` TEXT, `issue_status` TEXT, `palletNumber` TEXT, `date_last_checked_in` INTEGER, `date_last_updated` INTEGER, `deliveryId` TEXT NOT NULL, `issue_id` TEXT, `volume` REAL, `volume_unit` TEXT, `weight` REAL, `weight_unit` TEXT, PRIMARY KEY(`box_number`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86099ef6e5000583299a518a17f7b36b')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Deliveries`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HandlingUnits`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Deliveries", "HandlingUnits");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "Deliveries", "HandlingUnits");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeliveriesDao.class, DeliveriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HandlingUnitsDao.class, HandlingUnitsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DeliveriesDao deliveriesDao() {
    if (_deliveriesDao != null) {
      return _deliveriesDao;
    } else {
      synchronized(this) {
        if(_deliveriesDao == null) {
          _deliveriesDao = new DeliveriesDao_Impl(this);
        }
        return _deliveriesDao;
      }
    }
  }

  @Override
  public HandlingUnitsDao handlingUnitsDao() {
    if (_handlingUnitsDao != null) {
      return _handlingUnitsDao;
    } else {
      synchronized(this) {
        if(_handlingUnitsDao == null) {
          _handlingUnitsDao = new HandlingUnitsDao_Impl(this);
        }
        return _handlingUnitsDao;
      }
    }
  }
}
