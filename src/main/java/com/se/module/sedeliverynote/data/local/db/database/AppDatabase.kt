/*
 * Defines the Room database that holds the deliveries and HandlingUnits tables at schema version
 * 16. It registers three converter classes for field types SQLite cannot store directly, and keeps
 * a single process-wide instance. getDatabase builds that instance on the first call and returns
 * the same object afterwards. The hand-written migrations form a chain from version 7 to 16; Room
 * runs each step from the installed version up to 16 in ascending order, so each step assumes the
 * schema the previous one left. A step either adds nullable columns, which leaves existing rows
 * with NULL there, or rebuilds a table by create, copy, drop and rename.
 */
package com.se.module.sedeliverynote.data.local.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.se.module.sedeliverynote.data.local.db.dao.DeliveriesDao
import com.se.module.sedeliverynote.data.local.db.dao.HandlingUnitsDao
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.helpers.local.DeliveryApiConverters
import com.se.module.sedeliverynote.helpers.local.DeliveryConverters
import com.se.module.sedeliverynote.helpers.local.HandlingUnitConverters

/**
 * With exportSchema = false Room writes no schema file. Version 16 has to match the end of the
 * migration chain registered in buildDatabase, or Room finds no path when it opens an older
 * database. The converters listed here apply to every entity and DAO of this database, which is
 * how the DAOs' list parameters become column values.
 */
@Database(entities = [DeliveryDetails::class, HandlingUnitDetails::class], version = 16, exportSchema = false)
@TypeConverters(DeliveryConverters::class, HandlingUnitConverters::class, DeliveryApiConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun deliveriesDao(): DeliveriesDao

    abstract fun handlingUnitsDao(): HandlingUnitsDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Rows already present get NULL in date_last_updated.
         */
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new column 'date_last_updated' to the 'HandlingUnits' table
                database.execSQL("ALTER TABLE HandlingUnits ADD COLUMN date_last_updated INTEGER")
            }
        }

        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            // SQLite table names are case-insensitive, so Deliveries here is the same table the
            // DAO queries as deliveries.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new column 'dateOfFirstScan' to the 'Deliveries' table
                database.execSQL("ALTER TABLE Deliveries ADD COLUMN dateOfFirstScan INTEGER")
            }
        }

        /**
         * Rebuilds HandlingUnits because SQLite's ALTER TABLE cannot change a column's constraints
         * or the primary key. The new table declares box_number as a non-null primary key and
         * deliveryId as non-null.
         */
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            // The copy names its columns, so an old column that is not listed is not carried over.
            // A row with NULL box_number or deliveryId fails the NOT NULL constraint, and the
            // migration fails with it.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create a new table with the updated schema
                database.execSQL(
                    "CREATE TABLE HandlingUnitDetails_new (" +
                    "box_number TEXT NOT NULL PRIMARY KEY," +
                    "list_of_materials TEXT," +
                    "progress TEXT," +
                    "issue_status TEXT," +
                    "palletNumber TEXT," +
                    "date_last_checked_in INTEGER," +
                    "date_last_updated INTEGER," +
                    "deliveryId TEXT NOT NULL" +
                ")"
                )

// Copy the data from the old table to the new table
                database.execSQL(
                    "INSERT INTO HandlingUnitDetails_new " +
                "(box_number, list_of_materials, progress, issue_status, palletNumber, date_last_checked_in, date_last_updated, deliveryId) " +
                "SELECT box_number, list_of_materials, progress, issue_status, palletNumber, date_last_checked_in, date_last_updated, deliveryId " +
                "FROM HandlingUnits"
                )

// Drop the old table
                database.execSQL("DROP TABLE HandlingUnits")

// Rename the new table to match the old table name
                database.execSQL("ALTER TABLE HandlingUnitDetails_new RENAME TO HandlingUnits")
            }
        }

        /**
         * Existing delivery rows get NULL in both new columns.
         */
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new columns 'purchaserId' and 'businessUnit' to the 'deliveries' table
                database.execSQL("ALTER TABLE Deliveries ADD COLUMN purchaserId TEXT")
                // This is a separate statement because SQLite's ALTER TABLE adds one column per
                // statement.
                database.execSQL("ALTER TABLE Deliveries ADD COLUMN businessUnit TEXT")
            }
        }

        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            // Adds the delivery column first, then rebuilds HandlingUnits with the same layout and
            // copy as MIGRATION_9_10.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new column 'deliveryApiDetails' to the 'Deliveries' table
                database.execSQL("ALTER TABLE Deliveries ADD COLUMN deliveryApiDetails TEXT")

// Create a new table with the updated schema
                database.execSQL(
                    "CREATE TABLE HandlingUnitDetails_new (" +
                    "box_number TEXT NOT NULL PRIMARY KEY," +
                    "list_of_materials TEXT," +
                    "progress TEXT," +
                    "issue_status TEXT," +
                    "palletNumber TEXT," +
                    "date_last_checked_in INTEGER," +
                    "date_last_updated INTEGER," +
                    "deliveryId TEXT NOT NULL" +
                ")"
                )

// Copy the data from the old table to the new table
                database.execSQL(
                    "INSERT INTO HandlingUnitDetails_new " +
                "(box_number, list_of_materials, progress, issue_status, palletNumber, date_last_checked_in, date_last_updated, deliveryId) " +
                "SELECT box_number, list_of_materials, progress, issue_status, palletNumber, date_last_checked_in, date_last_updated, deliveryId " +
                "FROM HandlingUnits"
                )

// Drop the old table
                database.execSQL("DROP TABLE HandlingUnits")

// Rename the new table to match the old table name
                database.execSQL("ALTER TABLE HandlingUnitDetails_new RENAME TO HandlingUnits")
            }
        }

        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            // Rebuilds HandlingUnits and only then appends issue_id. The copy does not mention
            // issue_id, so every existing box starts with NULL there.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create a new table with the updated schema
                database.execSQL(
                    "CREATE TABLE HandlingUnitDetails_new (" +
                    "box_number TEXT NOT NULL PRIMARY KEY," +
                    "list_of_materials TEXT," +
                    "progress TEXT," +
                    "issue_status TEXT," +
                    "palletNumber TEXT," +
                    "date_last_checked_in INTEGER," +
                    "date_last_updated INTEGER," +
                    "deliveryId TEXT NOT NULL" +
                ")"
                )

// Copy the data from the old table to the new table
                database.execSQL(
                    "INSERT INTO HandlingUnitDetails_new " +
                "(box_number, list_of_materials, progress, issue_status, palletNumber, date_last_checked_in, date_last_updated, deliveryId) " +
                "SELECT box_number, list_of_materials, progress, issue_status, palletNumber, date_last_checked_in, date_last_updated, deliveryId " +
                "FROM HandlingUnits"
                )

// Drop the old table
                database.execSQL("DROP TABLE HandlingUnits")

// Rename the new table to match the old table name
                database.execSQL("ALTER TABLE HandlingUnitDetails_new RENAME TO HandlingUnits")

                // Add the new column 'issue_id' to the 'HandlingUnits' table
                database.execSQL("ALTER TABLE HandlingUnits ADD COLUMN issue_id TEXT")
            }
        }

        /**
         * Rebuilds deliveries under the temporary name delivery_details_temp, with
         * delivery_note_number as non-null primary key. It copies all 26 listed columns by name
         * and renames the table at the end. After the chain finishes, Room checks the resulting
         * table against the DeliveryDetails entity and refuses to open the database on a mismatch.
         */
        val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create a new table with the updated schema
                database.execSQL(
                    "CREATE TABLE delivery_details_temp (" +
                    "delivery_note_number TEXT NOT NULL PRIMARY KEY," +
                    "order_number TEXT," +
                    "list_of_packages TEXT," +
                    "list_of_scanned_HU_number TEXT," +
                    "is_checked_in INTEGER," +
                    "date_last_checked_in INTEGER," +
                    "date_last_updated INTEGER," +
                    "no_of_checked_in_units TEXT," +
                    "is_issue_raised INTEGER," +
                    "customer TEXT," +
                    "weight REAL," +
                    "weightUnit TEXT," +
                    "volume REAL," +
                    "volumeUnit TEXT," +
                    "warehouseName TEXT," +
                    "shipToAddress TEXT," +
                    "phone TEXT," +
                    "hasPdf INTEGER," +
                    "trackingNumber TEXT," +
                    "billTo TEXT," +
                    "shipTo TEXT," +
                    "warehouseTo TEXT," +
                    "dateOfFirstScan INTEGER," +
                    "purchaserId TEXT," +
                    "businessUnit TEXT," +
                    "deliveryApiDetails TEXT" +
                ")"
                )

// Copy the data from the old table to the new table
                database.execSQL(
                    "INSERT INTO delivery_details_temp (" +
                    "delivery_note_number, order_number, list_of_packages, list_of_scanned_HU_number," +
                    "is_checked_in, date_last_checked_in, date_last_updated, no_of_checked_in_units," +
                    "is_issue_raised, customer, weight, weightUnit, volume, volumeUnit, warehouseName," +
                    "shipToAddress, phone, hasPdf, trackingNumber, billTo, shipTo, warehouseTo," +
                    "dateOfFirstScan, purchaserId, businessUnit, deliveryApiDetails" +
                ")" +
                "SELECT " +
                    "delivery_note_number, order_number, list_of_packages, list_of_scanned_HU_number," +
                    "is_checked_in, date_last_checked_in, date_last_updated, no_of_checked_in_units," +
                    "is_issue_raised, customer, weight, weightUnit, volume, volumeUnit, warehouseName," +
                    "shipToAddress, phone, hasPdf, trackingNumber, billTo, shipTo, warehouseTo," +
                    "dateOfFirstScan, purchaserId, businessUnit, deliveryApiDetails " +
                "FROM deliveries"
                )

// Drop the old table
                database.execSQL("DROP TABLE deliveries")

// Rename the new table to match the old table name
                database.execSQL("ALTER TABLE delivery_details_temp RENAME TO deliveries")
            }
        }

        // Migration from version 14 to 15
        val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            // Repeats the create, copy, drop and rename of MIGRATION_13_14. The temporary name is
            // free again here because the previous step renamed that table to deliveries.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create a new table with all the columns
                database.execSQL(
                    "CREATE TABLE delivery_details_temp (" +
                    "delivery_note_number TEXT NOT NULL PRIMARY KEY," +
                    "order_number TEXT," +
                    "list_of_packages TEXT," +
                    "list_of_scanned_HU_number TEXT," +
                    "is_checked_in INTEGER," +
                    "date_last_checked_in INTEGER," +
                    "date_last_updated INTEGER," +
                    "no_of_checked_in_units TEXT," +
                    "is_issue_raised INTEGER," +
                    "customer TEXT," +
                    "weight REAL," +
                    "weightUnit TEXT," +
                    "volume REAL," +
                    "volumeUnit TEXT," +
                    "warehouseName TEXT," +
                    "shipToAddress TEXT," +
                    "phone TEXT," +
                    "hasPdf INTEGER," +
                    "trackingNumber TEXT," +
                    "billTo TEXT," +
                    "shipTo TEXT," +
                    "warehouseTo TEXT," +
                    "dateOfFirstScan INTEGER," +
                    "purchaserId TEXT," +
                    "businessUnit TEXT," +
                    "deliveryApiDetails TEXT" +
                ")"
                )

// Insert data from the old table to the new table
                database.execSQL(
                    "INSERT INTO delivery_details_temp (" +
                    "delivery_note_number, order_number, list_of_packages, list_of_scanned_HU_number," +
                    "is_checked_in, date_last_checked_in, date_last_updated, no_of_checked_in_units," +
                    "is_issue_raised, customer, weight, weightUnit, volume, volumeUnit, warehouseName," +
                    "shipToAddress, phone, hasPdf, trackingNumber, billTo, shipTo, warehouseTo," +
                    "dateOfFirstScan, purchaserId, businessUnit, deliveryApiDetails" +
                ")" +
                "SELECT " +
                    "delivery_note_number, order_number, list_of_packages, list_of_scanned_HU_number," +
                    "is_checked_in, date_last_checked_in, date_last_updated, no_of_checked_in_units," +
                    "is_issue_raised, customer, weight, weightUnit, volume, volumeUnit, warehouseName," +
                    "shipToAddress, phone, hasPdf, trackingNumber, billTo, shipTo, warehouseTo," +
                    "dateOfFirstScan, purchaserId, businessUnit, deliveryApiDetails " +
                "FROM deliveries"
                )

// Drop the old table
                database.execSQL("DROP TABLE deliveries")

// Rename the new table to match the old table name
                database.execSQL("ALTER TABLE delivery_details_temp RENAME TO deliveries")
            }
        }

        val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            // Existing boxes get NULL in volume, volume_unit, weight and weight_unit, one ALTER
            // per column.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add new columns to the HandlingUnits table
                database.execSQL("ALTER TABLE HandlingUnits ADD COLUMN volume REAL")
                database.execSQL("ALTER TABLE HandlingUnits ADD COLUMN volume_unit TEXT")
                database.execSQL("ALTER TABLE HandlingUnits ADD COLUMN weight REAL")
                database.execSQL("ALTER TABLE HandlingUnits ADD COLUMN weight_unit TEXT")
            }
        }

        /**
         * Double-checked locking: the first check skips the lock once the instance exists, and the
         * second, inside synchronized on the companion object, stops two threads that both saw
         * null from each building a database. The context is used only by the call that builds.
         * Later calls ignore it, so a null context throws only there, from context!! in
         * buildDatabase.
         */
        fun getDatabase(context: Context?): AppDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            // Non-null at this point because the block above either found or assigned an instance;
            // if buildDatabase throws, control leaves before this line.
            return INSTANCE!!
        }

        private fun buildDatabase(context: Context?): AppDatabase {
            // Using applicationContext keeps the singleton from holding on to an Activity that was
            // passed in. Room matches migrations by their start and end versions, so the order of
            // the addMigrations calls does not change the path taken. The file is opened and
            // migrated on first use, not here.
            return Room.databaseBuilder(
                context!!.applicationContext,
                AppDatabase::class.java, "deliveries_database"
            ).addMigrations(MIGRATION_7_8).addMigrations(MIGRATION_8_9).addMigrations(MIGRATION_9_10).addMigrations(MIGRATION_10_11).addMigrations(MIGRATION_11_12).addMigrations(MIGRATION_12_13).addMigrations(MIGRATION_13_14).addMigrations(MIGRATION_14_15).addMigrations(MIGRATION_15_16).build()
        }
    }
}
