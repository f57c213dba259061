/*
 * Stores HomeTile objects in the HomeTile SQLite table through Room connections and reads them
 * back. Two insert adapters map the thirteen entity properties onto positional parameters, and
 * getAll and getByName map result rows back into HomeTile objects. Lists become text through
 * GsonConverter, labels through LabelInfo's own conversion functions, and booleans become 1 or 0,
 * with null kept as SQL NULL. Blocking methods run through performBlocking and suspending ones
 * through performSuspending; writes run inside a transaction and reads are marked read-only. The
 * query and delete methods close each statement they prepare in a finally block.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.HomeTile.LabelInfo
import kotlin.reflect.KClass

/**
 * Implements HomeTilesDao over the given RoomDatabase. Its only state is the database handle and
 * the two insert adapters, which are built once in init and reused by every insert call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class HomeTilesDao_Impl(
  private val __db: RoomDatabase,
) : HomeTilesDao {
  /**
   * Insert adapter using INSERT OR ABORT: a row that breaks a uniqueness constraint of the table
   * makes the statement fail instead of overwriting the stored row. Only the vararg insert uses
   * it.
   */
  private val __insertAdapterOfHomeTile: EntityInsertAdapter<HomeTile>

  /**
   * Insert adapter using INSERT OR REPLACE: a conflicting stored row is deleted and the new row is
   * written in its place. Only the suspending list insert uses it.
   */
  private val __insertAdapterOfHomeTile_1: EntityInsertAdapter<HomeTile>
  /**
   * Both adapters must be assigned here because their fields are vals without initialisers. Their
   * bind bodies are identical; the adapters differ only in the conflict clause returned by
   * createQuery.
   */
  init {
    this.__insertAdapterOfHomeTile = object : EntityInsertAdapter<HomeTile>() {
      // The order of the column list fixes the 1-based parameter indices used in bind, from name
      // at 1 to forceHide at 13. Adding or reordering a column means changing the SQL and every
      // index together.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `HomeTile` (`name`,`title`,`icon`,`url`,`type`,`availability`,`deviceType`,`platformType`,`openExternally`,`ssoTargetAppName`,`label`,`requiresEmail`,`forceHide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each HomeTile property to its parameter. A nullable text property binds SQL NULL
      // when it is null and its text otherwise.
      protected override fun bind(statement: SQLiteStatement, entity: HomeTile) {
        // name is bound with no null check because the property is non-nullable, so this column
        // always receives a value.
        statement.bindText(1, entity.name)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpIcon)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpType)
        }
        val _tmpAvailability: String? = entity.availability
        if (_tmpAvailability == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAvailability)
        }
        val _tmpDeviceType: List<String>? = entity.deviceType
        // A null list is stored as NULL. A non-null list, even an empty one, goes through
        // GsonConverter and is stored as the text it returns.
        val _tmp: String? = _tmpDeviceType?.let { GsonConverter.convertStringsListToString(it) }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpPlatformType: List<String>? = entity.platformType
        val _tmp_1: String? = _tmpPlatformType?.let { GsonConverter.convertStringsListToString(it)
            }
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        val _tmpOpenExternally: Boolean? = entity.openExternally
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null becomes NULL,
        // so the column keeps all three states.
        val _tmp_2: Int? = _tmpOpenExternally?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        val _tmpSsoTargetAppName: String? = entity.ssoTargetAppName
        if (_tmpSsoTargetAppName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSsoTargetAppName)
        }
        val _tmpLabel: LabelInfo? = entity.label
        // Unlike the lists, the label is passed to convertLabelToString even when it is null. NULL
        // is bound only if that function returns null.
        val _tmp_3: String? = HomeTile.LabelInfo.convertLabelToString(_tmpLabel)
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_3)
        }
        val _tmpRequiresEmail: Boolean? = entity.requiresEmail
        val _tmp_4: Int? = _tmpRequiresEmail?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_4.toLong())
        }
        val _tmpForceHide: Boolean? = entity.forceHide
        val _tmp_5: Int? = _tmpForceHide?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_5.toLong())
        }
      }
    }
    // Uses the same bindings as the first adapter, so any change to the column mapping must be
    // made in both bind methods.
    this.__insertAdapterOfHomeTile_1 = object : EntityInsertAdapter<HomeTile>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `HomeTile` (`name`,`title`,`icon`,`url`,`type`,`availability`,`deviceType`,`platformType`,`openExternally`,`ssoTargetAppName`,`label`,`requiresEmail`,`forceHide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HomeTile) {
        statement.bindText(1, entity.name)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpIcon)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpType)
        }
        val _tmpAvailability: String? = entity.availability
        if (_tmpAvailability == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAvailability)
        }
        val _tmpDeviceType: List<String>? = entity.deviceType
        val _tmp: String? = _tmpDeviceType?.let { GsonConverter.convertStringsListToString(it) }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpPlatformType: List<String>? = entity.platformType
        val _tmp_1: String? = _tmpPlatformType?.let { GsonConverter.convertStringsListToString(it)
            }
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        val _tmpOpenExternally: Boolean? = entity.openExternally
        val _tmp_2: Int? = _tmpOpenExternally?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        val _tmpSsoTargetAppName: String? = entity.ssoTargetAppName
        if (_tmpSsoTargetAppName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSsoTargetAppName)
        }
        val _tmpLabel: LabelInfo? = entity.label
        val _tmp_3: String? = HomeTile.LabelInfo.convertLabelToString(_tmpLabel)
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_3)
        }
        val _tmpRequiresEmail: Boolean? = entity.requiresEmail
        val _tmp_4: Int? = _tmpRequiresEmail?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_4.toLong())
        }
        val _tmpForceHide: Boolean? = entity.forceHide
        val _tmp_5: Int? = _tmpForceHide?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_5.toLong())
        }
      }
    }
  }

  /**
   * Blocking insert of zero or more tiles through the OR ABORT adapter, inside one write
   * transaction (read-only false, transaction true). On a conflict the exception leaves the call
   * and the transaction is rolled back, so tiles written earlier in the same call are not kept
   * either.
   */
  public override fun insert(vararg obj: HomeTile) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfHomeTile.insert(_connection, obj)
    }
  }

  /**
   * Suspending insert of a list through the OR REPLACE adapter, also inside one write transaction.
   * Tiles that conflict with stored rows overwrite those rows instead of failing.
   */
  public override suspend fun insert(additionalServices: List<HomeTile>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfHomeTile_1.insert(_connection, additionalServices)
    }
  }

  /**
   * Reads every row into a new list and returns it. An empty table yields an empty list, not null.
   * The read runs read-only and outside a transaction.
   */
  public override suspend fun getAll(): List<HomeTile> {
    val _sql: String = "SELECT * FROM HomeTile"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before any row is stepped, so the mapping
        // does not depend on the column order that SELECT * returns. A missing column throws at
        // this point.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAvailability: Int = getColumnIndexOrThrow(_stmt, "availability")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfPlatformType: Int = getColumnIndexOrThrow(_stmt, "platformType")
        val _columnIndexOfOpenExternally: Int = getColumnIndexOrThrow(_stmt, "openExternally")
        val _columnIndexOfSsoTargetAppName: Int = getColumnIndexOrThrow(_stmt, "ssoTargetAppName")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfRequiresEmail: Int = getColumnIndexOrThrow(_stmt, "requiresEmail")
        val _columnIndexOfForceHide: Int = getColumnIndexOrThrow(_stmt, "forceHide")
        val _result: MutableList<HomeTile> = mutableListOf()
        // step moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: HomeTile
          val _tmpName: String
          // name is read with no NULL check, matching its non-nullable property.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpAvailability: String?
          if (_stmt.isNull(_columnIndexOfAvailability)) {
            _tmpAvailability = null
          } else {
            _tmpAvailability = _stmt.getText(_columnIndexOfAvailability)
          }
          val _tmpDeviceType: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDeviceType)
          }
          // A NULL column is still passed to the converter, whose return type is a non-null list.
          // A tile saved with a null list therefore does not read back as null.
          _tmpDeviceType = GsonConverter.convertStringToStringsList(_tmp)
          val _tmpPlatformType: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPlatformType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPlatformType)
          }
          _tmpPlatformType = GsonConverter.convertStringToStringsList(_tmp_1)
          val _tmpOpenExternally: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfOpenExternally)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfOpenExternally).toInt()
          }
          // Any non-zero integer reads back as true, zero as false and NULL as null. For example,
          // a stored 2 becomes true.
          _tmpOpenExternally = _tmp_2?.let { it != 0 }
          val _tmpSsoTargetAppName: String?
          if (_stmt.isNull(_columnIndexOfSsoTargetAppName)) {
            _tmpSsoTargetAppName = null
          } else {
            _tmpSsoTargetAppName = _stmt.getText(_columnIndexOfSsoTargetAppName)
          }
          val _tmpLabel: LabelInfo?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLabel)
          }
          // convertStringToLabel receives null for a NULL column and decides for itself which
          // label that produces.
          _tmpLabel = HomeTile.LabelInfo.convertStringToLabel(_tmp_3)
          val _tmpRequiresEmail: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfRequiresEmail)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfRequiresEmail).toInt()
          }
          _tmpRequiresEmail = _tmp_4?.let { it != 0 }
          val _tmpForceHide: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfForceHide)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfForceHide).toInt()
          }
          _tmpForceHide = _tmp_5?.let { it != 0 }
          _item =
              HomeTile(_tmpName,_tmpTitle,_tmpIcon,_tmpUrl,_tmpType,_tmpAvailability,_tmpDeviceType,_tmpPlatformType,_tmpOpenExternally,_tmpSsoTargetAppName,_tmpLabel,_tmpRequiresEmail,_tmpForceHide)
          _result.add(_item)
        }
        // This list is the lambda's value, and performSuspending returns it as the result of
        // getAll.
        _result
      } finally {
        // Closing in finally releases the prepared statement even if a column lookup or a
        // converter throws partway through the loop.
        _stmt.close()
      }
    }
  }

  /**
   * Blocking lookup of the first row whose name equals the argument. When no row matches, the
   * lambda yields null and checkNotNull throws IllegalStateException with the message below, so
   * callers must pass only names that are stored.
   */
  public override fun getByName(name: String): HomeTile {
    val _sql: String = "SELECT * FROM HomeTile WHERE name = ? LIMIT 1"
    return checkNotNull(performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The query's single ? placeholder is bound at index 1 before any step.
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfAvailability: Int = getColumnIndexOrThrow(_stmt, "availability")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfPlatformType: Int = getColumnIndexOrThrow(_stmt, "platformType")
        val _columnIndexOfOpenExternally: Int = getColumnIndexOrThrow(_stmt, "openExternally")
        val _columnIndexOfSsoTargetAppName: Int = getColumnIndexOrThrow(_stmt, "ssoTargetAppName")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfRequiresEmail: Int = getColumnIndexOrThrow(_stmt, "requiresEmail")
        val _columnIndexOfForceHide: Int = getColumnIndexOrThrow(_stmt, "forceHide")
        val _result: HomeTile?
        if (_stmt.step()) {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpAvailability: String?
          if (_stmt.isNull(_columnIndexOfAvailability)) {
            _tmpAvailability = null
          } else {
            _tmpAvailability = _stmt.getText(_columnIndexOfAvailability)
          }
          val _tmpDeviceType: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDeviceType)
          }
          _tmpDeviceType = GsonConverter.convertStringToStringsList(_tmp)
          val _tmpPlatformType: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPlatformType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPlatformType)
          }
          _tmpPlatformType = GsonConverter.convertStringToStringsList(_tmp_1)
          val _tmpOpenExternally: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfOpenExternally)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfOpenExternally).toInt()
          }
          _tmpOpenExternally = _tmp_2?.let { it != 0 }
          val _tmpSsoTargetAppName: String?
          if (_stmt.isNull(_columnIndexOfSsoTargetAppName)) {
            _tmpSsoTargetAppName = null
          } else {
            _tmpSsoTargetAppName = _stmt.getText(_columnIndexOfSsoTargetAppName)
          }
          val _tmpLabel: LabelInfo?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLabel)
          }
          _tmpLabel = HomeTile.LabelInfo.convertStringToLabel(_tmp_3)
          val _tmpRequiresEmail: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfRequiresEmail)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfRequiresEmail).toInt()
          }
          _tmpRequiresEmail = _tmp_4?.let { it != 0 }
          val _tmpForceHide: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfForceHide)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfForceHide).toInt()
          }
          _tmpForceHide = _tmp_5?.let { it != 0 }
          _result =
              HomeTile(_tmpName,_tmpTitle,_tmpIcon,_tmpUrl,_tmpType,_tmpAvailability,_tmpDeviceType,_tmpPlatformType,_tmpOpenExternally,_tmpSsoTargetAppName,_tmpLabel,_tmpRequiresEmail,_tmpForceHide)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }) { "The query result was empty, but expected a single row to return a NON-NULL object of type <HomeTile>." }
  }

  /**
   * Suspending removal of every HomeTile row inside one write transaction. delete runs the same
   * SQL through performBlocking for callers outside a coroutine.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM HomeTile"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step runs the statement to completion and its
        // boolean result is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocking counterpart of deleteAll, with the same SQL, the same transaction setting and the
   * same statement cleanup.
   */
  public override fun delete() {
    val _sql: String = "DELETE FROM HomeTile"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list because GsonConverter and the LabelInfo functions
   * are called directly in the mapping code rather than supplied to the database as type converter
   * instances.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
