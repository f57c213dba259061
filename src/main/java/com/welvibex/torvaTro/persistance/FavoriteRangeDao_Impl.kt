/*
 * Stores FavoriteRange rows in the FavoriteRange table through Room, with three insert paths and a
 * soft-delete scheme. Each write runs on a writable connection inside a transaction, and each read
 * runs on a read-only connection without one, through performBlocking or performSuspending. No
 * method here deletes a single row. markDeleted overwrites name with the literal 'REMOVED'.
 * getCount, getActualRanges and exists filter that value out, getDeleted returns only those rows,
 * and getAllRanges returns everything. Only annihilate removes rows, and it clears the whole
 * table.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.welvibex.torvaTro.base.data.remote.FavoriteRange

import kotlin.reflect.KClass

/**
 * Implements FavoriteRangeDao over the given RoomDatabase. Each query method prepares its
 * statement on the connection handed to its block and closes it in a finally, so the statement is
 * released even when stepping or reading a column throws.
 */
@Suppress("ConvertToStringTemplate", "REDUNDANT_PROJECTION_ON_VAL_REF", "REDUNDANT_PROJECTION_ON_VAR_REF")
public class FavoriteRangeDao_Impl(
  private val __db: RoomDatabase,
) : FavoriteRangeDao {
  /**
   * Writes rows with INSERT OR ABORT, so a constraint conflict makes the insert fail with an
   * exception. Only the vararg insert uses it.
   */
  private val insertAdapterAbort: EntityInsertAdapter<FavoriteRange>

  /**
   * Writes rows with INSERT OR REPLACE, so a conflicting stored row is removed and the new one
   * written in its place. Only the single-entity suspend insert uses it.
   */
  private val insertAdapterReplace: EntityInsertAdapter<FavoriteRange>

  /**
   * Writes rows with INSERT OR IGNORE, so a conflicting row is skipped without error and the rest
   * still go in. Only the list insert uses it.
   */
  private val insertAdapterIgnore: EntityInsertAdapter<FavoriteRange>

  init {
    this.insertAdapterAbort = object : EntityInsertAdapter<FavoriteRange>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `FavoriteRange` (`rangeId`,`name`,`description`,`pictureId`,`pictureUrl`,`_id`,`globalStatus`) VALUES (?,?,?,?,?,?,?)"

      // Fills placeholders 1 to 7 in the same order as the column list in createQuery. rangeId and
      // name are bound directly as text; the other five are nullable and become SQL NULL when
      // absent.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteRange) {
        statement.bindText(1, entity.rangeId)
        statement.bindText(2, entity.name)
        // Each nullable property is read once into a local so the null check and the bind see the
        // same value. bindText takes a non-null String, hence the explicit bindNull branch.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpPictureId: String? = entity.pictureId
        if (_tmpPictureId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPictureId)
        }
        val _tmpPictureUrl: String? = entity.pictureUrl
        if (_tmpPictureUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPictureUrl)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_id)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpGlobalStatus)
        }
      }
    }
    // Binding is identical to the ABORT adapter; the three adapters differ only in the conflict
    // clause of their INSERT.
    this.insertAdapterReplace = object : EntityInsertAdapter<FavoriteRange>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `FavoriteRange` (`rangeId`,`name`,`description`,`pictureId`,`pictureUrl`,`_id`,`globalStatus`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteRange) {
        statement.bindText(1, entity.rangeId)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpPictureId: String? = entity.pictureId
        if (_tmpPictureId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPictureId)
        }
        val _tmpPictureUrl: String? = entity.pictureUrl
        if (_tmpPictureUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPictureUrl)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_id)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpGlobalStatus)
        }
      }
    }
    // Binding is identical to the ABORT adapter; only the OR IGNORE clause differs.
    this.insertAdapterIgnore = object : EntityInsertAdapter<FavoriteRange>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `FavoriteRange` (`rangeId`,`name`,`description`,`pictureId`,`pictureUrl`,`_id`,`globalStatus`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteRange) {
        statement.bindText(1, entity.rangeId)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpPictureId: String? = entity.pictureId
        if (_tmpPictureId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPictureId)
        }
        val _tmpPictureUrl: String? = entity.pictureUrl
        if (_tmpPictureUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPictureUrl)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_id)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpGlobalStatus)
        }
      }
    }
  }

  /**
   * Blocking insert that runs on the calling thread, writable and inside a transaction. A conflict
   * on any of the entities throws out of this call.
   */
  public override fun insert(vararg obj: FavoriteRange) {
    performBlocking(this.__db, false, true) { _connection ->
      this.insertAdapterAbort.insert(_connection, obj)
    }
  }

  /**
   * Upsert-style write for one entity: re-inserting a range whose key conflicts with a stored row
   * overwrites that row, including resetting a 'REMOVED' name.
   */
  public override suspend fun insert(favRange: FavoriteRange): Unit = performSuspending(__db, false, true) { _connection ->
    this.insertAdapterReplace.insert(_connection, favRange)
  }

  /**
   * Inserts the whole list in one transaction. Entities that would conflict are dropped, so
   * existing rows keep their stored values, including a 'REMOVED' name.
   */
  public override suspend fun insert(favRanges: List<FavoriteRange>): Unit = performSuspending(__db, false, true) { _connection ->
    this.insertAdapterIgnore.insert(_connection, favRanges)
  }

  public override suspend fun getCount(): Int {
    // Counts only live rows, because soft-deleted ones carry the name 'REMOVED'. With rows named
    // A, B and REMOVED, the result is 2.
    val _sql: String = "SELECT COUNT(*) FROM FavoriteRange WHERE name <> 'REMOVED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row, so the 0 fallback only covers a statement that produces none.
        if (_stmt.step()) {
          // The long count from SQLite is narrowed to Int.
          val _tmp: Int = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row, live and soft-deleted, in the order SQLite yields them. An empty table
   * gives an empty list.
   */
  public override suspend fun getAllRanges(): List<FavoriteRange> {
    val _sql: String = "SELECT * FROM FavoriteRange"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once before the loop. A column missing from the
        // result throws instead of reading the wrong index.
        val _columnIndexOfRangeId: Int = getColumnIndexOrThrow(_stmt, "rangeId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPictureId: Int = getColumnIndexOrThrow(_stmt, "pictureId")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
        val _result: MutableList<FavoriteRange> = mutableListOf()
        // step() advances to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: FavoriteRange
          // rangeId and name are read without a null check because they map to non-null
          // properties.
          val _tmpRangeId: String
          _tmpRangeId = _stmt.getText(_columnIndexOfRangeId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPictureId: String?
          if (_stmt.isNull(_columnIndexOfPictureId)) {
            _tmpPictureId = null
          } else {
            _tmpPictureId = _stmt.getText(_columnIndexOfPictureId)
          }
          val _tmpPictureUrl: String?
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _tmpPictureUrl = null
          } else {
            _tmpPictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOf_id)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOf_id)
          }
          val _tmpGlobalStatus: String?
          if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
            _tmpGlobalStatus = null
          } else {
            _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
          }
          // Arguments follow FavoriteRange's constructor order, which must stay aligned with the
          // values read above.
          _item = FavoriteRange(_tmpRangeId,_tmpName,_tmpDescription,_tmpPictureId,_tmpPictureUrl,_tmp_id,_tmpGlobalStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same row mapping as getAllRanges, but soft-deleted rows are excluded with the same filter
   * getCount uses.
   */
  public override suspend fun getActualRanges(): List<FavoriteRange> {
    val _sql: String = "SELECT * FROM FavoriteRange WHERE name <> 'REMOVED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRangeId: Int = getColumnIndexOrThrow(_stmt, "rangeId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPictureId: Int = getColumnIndexOrThrow(_stmt, "pictureId")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
        val _result: MutableList<FavoriteRange> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteRange
          val _tmpRangeId: String
          _tmpRangeId = _stmt.getText(_columnIndexOfRangeId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPictureId: String?
          if (_stmt.isNull(_columnIndexOfPictureId)) {
            _tmpPictureId = null
          } else {
            _tmpPictureId = _stmt.getText(_columnIndexOfPictureId)
          }
          val _tmpPictureUrl: String?
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _tmpPictureUrl = null
          } else {
            _tmpPictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOf_id)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOf_id)
          }
          val _tmpGlobalStatus: String?
          if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
            _tmpGlobalStatus = null
          } else {
            _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
          }
          _item = FavoriteRange(_tmpRangeId,_tmpName,_tmpDescription,_tmpPictureId,_tmpPictureUrl,_tmp_id,_tmpGlobalStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * True only when a live row has this rangeId. A row that exists but was marked 'REMOVED' gives
   * false.
   */
  public override suspend fun exists(rangeId: String): Boolean {
    val _sql: String = "SELECT COUNT(*) FROM FavoriteRange WHERE rangeId = ? AND name <> 'REMOVED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // rangeId is bound as parameter 1 rather than spliced into the SQL text.
        _stmt.bindText(_argIndex, rangeId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          // Any nonzero count means present: 1 gives true and 0 gives false.
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only rows whose name is 'REMOVED', meaning those marked by markDeleted or inserted
   * with that name.
   */
  public override suspend fun getDeleted(): List<FavoriteRange> {
    val _sql: String = "SELECT * FROM FavoriteRange WHERE name = 'REMOVED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRangeId: Int = getColumnIndexOrThrow(_stmt, "rangeId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPictureId: Int = getColumnIndexOrThrow(_stmt, "pictureId")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
        val _result: MutableList<FavoriteRange> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteRange
          val _tmpRangeId: String
          _tmpRangeId = _stmt.getText(_columnIndexOfRangeId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPictureId: String?
          if (_stmt.isNull(_columnIndexOfPictureId)) {
            _tmpPictureId = null
          } else {
            _tmpPictureId = _stmt.getText(_columnIndexOfPictureId)
          }
          val _tmpPictureUrl: String?
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _tmpPictureUrl = null
          } else {
            _tmpPictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOf_id)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOf_id)
          }
          val _tmpGlobalStatus: String?
          if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
            _tmpGlobalStatus = null
          } else {
            _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
          }
          _item = FavoriteRange(_tmpRangeId,_tmpName,_tmpDescription,_tmpPictureId,_tmpPictureUrl,_tmp_id,_tmpGlobalStatus)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Soft-deletes by overwriting name and leaving the row's other columns in place, so the row
   * still shows up in getAllRanges and getDeleted.
   */
  public override suspend fun markDeleted(rangeId: String): Int {
    val _sql: String = "UPDATE FavoriteRange SET name='REMOVED' WHERE rangeId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rangeId)
        _stmt.step()
        // Returns how many rows the UPDATE changed, for example 1 for a stored rangeId and 0 for
        // an unknown one. The result is the same for an already-marked row.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Hard-deletes every row, live or soft-deleted, in one write transaction. An empty table is left
   * unchanged.
   */
  public override suspend fun annihilate() {
    val _sql: String = "DELETE FROM FavoriteRange"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The step result is ignored because DELETE returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column is bound and read as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
