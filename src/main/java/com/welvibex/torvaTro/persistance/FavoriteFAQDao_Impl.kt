/*
 * Keeps favourite FAQ entries in the FavoriteFAQ table through a RoomDatabase, and marks an entry
 * as deleted by setting its title to 'REMOVED' rather than deleting the row. Three insert adapters
 * share one column binding and differ only in the conflict clause (ABORT, REPLACE, IGNORE), and
 * each is wired to one insert overload. Writes run through performBlocking or performSuspending
 * inside a transaction, while reads run read-only without one. Each method prepares its own
 * statement and closes it in a finally block. Counts, getActualFaqs and exists skip marked rows,
 * getDeleted returns only marked rows, and getAllFaqs and annihilate ignore the marker.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.data.remote.FavoriteFAQ
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "SUBTYPE_IS_ALWAYS_INFERRED")
class FavoriteFAQDao_Impl(
  __db: RoomDatabase,
) : FavoriteFAQDao {
  /**
   * The database every method hands to performBlocking or performSuspending to borrow a
   * connection.
   */
  private val __db: RoomDatabase

  /**
   * Only the vararg insert uses this adapter, so any key conflict there makes the statement fail.
   */
  private val __insertAdapterOfFavoriteFAQ: EntityInsertAdapter<FavoriteFAQ>

  private val __insertAdapterOfFavoriteFAQReplace: EntityInsertAdapter<FavoriteFAQ>

  private val __insertAdapterOfFavoriteFAQIgnore: EntityInsertAdapter<FavoriteFAQ>

  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteFAQ = object : EntityInsertAdapter<FavoriteFAQ>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `FavoriteFAQ` (`faqId`,`faqTitle`,`_id`) VALUES (?,?,?)"

      // Binds by position to the column list in createQuery. faqId is non-null and always bound as
      // text, while a null faqTitle or _id is bound as SQL NULL. All three placeholders therefore
      // always get a value.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteFAQ) {
        statement.bindText(1, entity.faqId)
        val _tmpFaqTitle: String? = entity.faqTitle
        if (_tmpFaqTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFaqTitle)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_id)
        }
      }
    }
    // Same binding as the ABORT adapter, but on a conflict SQLite removes the stored row and
    // inserts this one in its place.
    this.__insertAdapterOfFavoriteFAQReplace = object : EntityInsertAdapter<FavoriteFAQ>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FavoriteFAQ` (`faqId`,`faqTitle`,`_id`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteFAQ) {
        statement.bindText(1, entity.faqId)
        val _tmpFaqTitle: String? = entity.faqTitle
        if (_tmpFaqTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFaqTitle)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_id)
        }
      }
    }
    // Same binding again, but a conflicting row is skipped without error and the remaining
    // entities are still inserted.
    this.__insertAdapterOfFavoriteFAQIgnore = object : EntityInsertAdapter<FavoriteFAQ>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `FavoriteFAQ` (`faqId`,`faqTitle`,`_id`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteFAQ) {
        statement.bindText(1, entity.faqId)
        val _tmpFaqTitle: String? = entity.faqTitle
        if (_tmpFaqTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFaqTitle)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_id)
        }
      }
    }
  }

  /**
   * Runs on the calling thread inside a transaction. With ABORT, a conflict throws, and the
   * transaction rolls back rows already inserted by this call. A call passing exactly one entity
   * resolves to the suspending overload below, because Kotlin prefers a non-vararg match.
   */
  public override fun insert(vararg obj: FavoriteFAQ): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteFAQ.insert(_connection, obj)
  }

  /**
   * Re-saving an FAQ overwrites the stored title and _id. This also clears a 'REMOVED' marker
   * whenever the new title differs from it.
   */
  public override suspend fun insert(favFAQ: FavoriteFAQ): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteFAQReplace.insert(_connection, favFAQ)
  }

  /**
   * Entities that conflict with stored rows or with earlier list items are skipped, and an empty
   * list inserts nothing.
   */
  public override suspend fun insert(favFAQs: List<FavoriteFAQ>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteFAQIgnore.insert(_connection, favFAQs)
  }

  public override suspend fun getCount(): Int {
    // For a NULL title, faqTitle <> 'REMOVED' evaluates to NULL rather than true. Such rows are
    // therefore left out here, in getActualFaqs and in exists, and getDeleted's equality test
    // leaves them out as well.
    val _sql: String = "SELECT COUNT(*) FROM FavoriteFAQ WHERE faqTitle <> 'REMOVED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields exactly one row, so the 0 branch only runs if the step returns
        // none.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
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

  public override suspend fun getAllFaqs(): List<FavoriteFAQ> {
    val _sql: String = "SELECT * FROM FavoriteFAQ"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once before the loop, because SELECT * follows the
        // table's column order. A missing column throws instead of reading the wrong one.
        val _columnIndexOfFaqId: Int = getColumnIndexOrThrow(_stmt, "faqId")
        val _columnIndexOfFaqTitle: Int = getColumnIndexOrThrow(_stmt, "faqTitle")
        val _columnIndexOf_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: MutableList<FavoriteFAQ> = mutableListOf<FavoriteFAQ>()
        // Each step yields one row, and each nullable column is checked with isNull before
        // getText. An empty table gives an empty list.
        while (_stmt.step()) {
          val _item: FavoriteFAQ
          val _tmpFaqId: String
          _tmpFaqId = _stmt.getText(_columnIndexOfFaqId)
          val _tmpFaqTitle: String?
          if (_stmt.isNull(_columnIndexOfFaqTitle)) {
            _tmpFaqTitle = null
          } else {
            _tmpFaqTitle = _stmt.getText(_columnIndexOfFaqTitle)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOf_Id)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOf_Id)
          }
          // The constructor arguments are positional: id, then title, then _id.
          _item = FavoriteFAQ(_tmpFaqId,_tmpFaqTitle,_tmp_id)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getActualFaqs(): List<FavoriteFAQ> {
    // Uses the same row mapping as getAllFaqs, but keeps only rows whose title is non-null and not
    // 'REMOVED'.
    val _sql: String = "SELECT * FROM FavoriteFAQ WHERE faqTitle <> 'REMOVED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfFaqId: Int = getColumnIndexOrThrow(_stmt, "faqId")
        val _columnIndexOfFaqTitle: Int = getColumnIndexOrThrow(_stmt, "faqTitle")
        val _columnIndexOf_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: MutableList<FavoriteFAQ> = mutableListOf<FavoriteFAQ>()
        while (_stmt.step()) {
          val _item: FavoriteFAQ
          val _tmpFaqId: String
          _tmpFaqId = _stmt.getText(_columnIndexOfFaqId)
          val _tmpFaqTitle: String?
          if (_stmt.isNull(_columnIndexOfFaqTitle)) {
            _tmpFaqTitle = null
          } else {
            _tmpFaqTitle = _stmt.getText(_columnIndexOfFaqTitle)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOf_Id)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOf_Id)
          }
          _item = FavoriteFAQ(_tmpFaqId,_tmpFaqTitle,_tmp_id)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun exists(faqId: String): Boolean {
    val _sql: String = "SELECT COUNT(*) FROM FavoriteFAQ WHERE faqId = ? AND faqTitle <> 'REMOVED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the single placeholder, so the count covers only rows with this exact faqId.
        _stmt.bindText(_argIndex, faqId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          // A count of 1 gives true and 0 gives false, so a marked entry reports false even though
          // its row still exists.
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

  public override suspend fun getDeleted(): List<FavoriteFAQ> {
    // Returns only marked rows, which are the ones markDeleted has touched and that no later
    // REPLACE insert has overwritten.
    val _sql: String = "SELECT * FROM FavoriteFAQ WHERE faqTitle = 'REMOVED'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfFaqId: Int = getColumnIndexOrThrow(_stmt, "faqId")
        val _columnIndexOfFaqTitle: Int = getColumnIndexOrThrow(_stmt, "faqTitle")
        val _columnIndexOf_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: MutableList<FavoriteFAQ> = mutableListOf<FavoriteFAQ>()
        while (_stmt.step()) {
          val _item: FavoriteFAQ
          val _tmpFaqId: String
          _tmpFaqId = _stmt.getText(_columnIndexOfFaqId)
          val _tmpFaqTitle: String?
          if (_stmt.isNull(_columnIndexOfFaqTitle)) {
            _tmpFaqTitle = null
          } else {
            _tmpFaqTitle = _stmt.getText(_columnIndexOfFaqTitle)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOf_Id)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOf_Id)
          }
          _item = FavoriteFAQ(_tmpFaqId,_tmpFaqTitle,_tmp_id)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markDeleted(faqId: String): Int {
    // The row stays in the table, so getAllFaqs and getDeleted can still return it.
    val _sql: String = "UPDATE FavoriteFAQ SET faqTitle='REMOVED' WHERE faqId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, faqId)
        _stmt.step()
        // Reads how many rows the UPDATE just stepped changed. The result is 0 when no row has
        // this faqId, and a row that is already marked still counts, because every matched row is
        // updated.
        val _result: Int = getTotalChangedRows(_connection)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun annihilate(): Unit {
    // Deletes every row, marked or not, inside a transaction.
    val _sql: String = "DELETE FROM FavoriteFAQ"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * All three columns are plain text, so no type converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
