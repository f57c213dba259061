/*
 * Stores, reads and soft-deletes FavoriteDocument rows in one SQLite table through Room's
 * connection helpers. Three insert adapters share the same six-column binding and differ only in
 * their conflict clause: abort, replace or ignore. Each public insert overload picks one of them.
 * A row counts as deleted when its docTitle holds the literal 'REMOVED'. markDeleted writes that
 * value; getCount, getActualDocs and exists skip such rows, getDeleted returns only them, and
 * getAllDocs returns both kinds. The files list passes through FavoriteTypeConverter in both
 * directions: to a string column on write and back to a list on read.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.data.remote.FavoriteDocument
import com.welvibex.torvaTro.base.data.remote.FavoriteFile
import com.welvibex.torvaTro.base.data.remote.FavoriteTypeConverter
import kotlin.reflect.KClass

/**
 * Room DAO bound to a single RoomDatabase. Its only state is the database and three insert
 * adapters, all set once in init and never reassigned, so the same instance can serve every call.
 */
public class FavoriteDocsDao_Impl(
  __db: RoomDatabase,
) : FavoriteDocsDao {
  private val db: RoomDatabase

  /**
   * Abort-on-conflict adapter used by the vararg insert. A row that breaks a table constraint
   * makes the statement throw instead of overwriting or skipping the stored row.
   */
  private val __insertAdapterOfFavoriteDocument: EntityInsertAdapter<FavoriteDocument>

  /**
   * Replace-on-conflict adapter used by the single-document suspend insert. On a key conflict,
   * SQLite removes the stored row and writes the new one in its place.
   */
  private val __insertAdapterOfFavoriteDocument_1: EntityInsertAdapter<FavoriteDocument>

  /**
   * Ignore-on-conflict adapter used by the list insert. A conflicting row is skipped silently, and
   * the rest of the list is still written.
   */
  private val __insertAdapterOfFavoriteDocument_2: EntityInsertAdapter<FavoriteDocument>
  init {
    this.db = __db
    this.__insertAdapterOfFavoriteDocument = object : EntityInsertAdapter<FavoriteDocument>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `FavoriteDocument` (`docReference`,`docTitle`,`files`,`docLastModificationDate`,`_id`,`bannerUrl`) VALUES (?,?,?,?,?,?)"

      // Parameter indices 1 to 6 must match the column order in the INSERT text above.
      // docReference and docTitle are non-null and bound directly, while each nullable field is
      // bound as SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: FavoriteDocument) {
        val _tmpdocReference: String = entity.docReference
        statement.bindText(1, _tmpdocReference)
        val _tmpdocTitle: String = entity.docTitle
        statement.bindText(2, _tmpdocTitle)
        // The list is stored as converter text. If the converter returns null, the column becomes
        // NULL; should that NULL convert back to null on read, every read method below throws on
        // that row.
        val _tmp: String? = FavoriteTypeConverter.convertFavoriteFileToString(entity.files)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmpDocLastModificationDate: String? = entity.docLastModificationDate
        if (_tmpDocLastModificationDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDocLastModificationDate)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_id)
        }
        val _tmpBannerUrl: String? = entity.bannerUrl
        if (_tmpBannerUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBannerUrl)
        }
      }
    }
    // Binding is identical to the abort adapter. A change to the column list or order must be made
    // in all three adapters and in the read mappings.
    this.__insertAdapterOfFavoriteDocument_1 = object : EntityInsertAdapter<FavoriteDocument>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FavoriteDocument` (`docReference`,`docTitle`,`files`,`docLastModificationDate`,`_id`,`bannerUrl`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteDocument) {
        val _tmpdocReference: String = entity.docReference
        statement.bindText(1, _tmpdocReference)
        val _tmpdocTitle: String = entity.docTitle
        statement.bindText(2, _tmpdocTitle)
        val _tmp: String? = FavoriteTypeConverter.convertFavoriteFileToString(entity.files)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmpDocLastModificationDate: String? = entity.docLastModificationDate
        if (_tmpDocLastModificationDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDocLastModificationDate)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_id)
        }
        val _tmpBannerUrl: String? = entity.bannerUrl
        if (_tmpBannerUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBannerUrl)
        }
      }
    }
    // Same binding again. Only the OR IGNORE clause in the query text differs.
    this.__insertAdapterOfFavoriteDocument_2 = object : EntityInsertAdapter<FavoriteDocument>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `FavoriteDocument` (`docReference`,`docTitle`,`files`,`docLastModificationDate`,`_id`,`bannerUrl`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteDocument) {
        val _tmpdocReference: String = entity.docReference
        statement.bindText(1, _tmpdocReference)
        val _tmpdocTitle: String = entity.docTitle
        statement.bindText(2, _tmpdocTitle)
        val _tmp: String? = FavoriteTypeConverter.convertFavoriteFileToString(entity.files)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        val _tmpDocLastModificationDate: String? = entity.docLastModificationDate
        if (_tmpDocLastModificationDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDocLastModificationDate)
        }
        val _tmp_id: String? = entity._id
        if (_tmp_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_id)
        }
        val _tmpBannerUrl: String? = entity.bannerUrl
        if (_tmpBannerUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpBannerUrl)
        }
      }
    }
  }

  /**
   * Blocks the calling thread and inserts the whole array in one writable transaction. A conflict
   * makes the call throw out of that transaction, and an empty array writes nothing.
   */
  public override fun insert(vararg obj: FavoriteDocument): Unit = performBlocking(db, false, true) { _connection ->
    __insertAdapterOfFavoriteDocument.insert(_connection, obj)
  }

  /**
   * Suspends and writes one document with replace semantics. A document that conflicts on the
   * table's key overwrites the stored row, including a 'REMOVED' title, which makes a soft-deleted
   * row visible again.
   */
  public override suspend fun insert(favDoc: FavoriteDocument): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfFavoriteDocument_1.insert(_connection, favDoc)
  }

  /**
   * Suspends and writes the list with ignore semantics. Rows already present keep their stored
   * values, so a soft-deleted row stays marked as removed.
   */
  public override suspend fun insert(favDocs: List<FavoriteDocument>): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfFavoriteDocument_2.insert(_connection, favDocs)
  }

  /**
   * Counts rows whose title is not 'REMOVED'. COUNT(*) always yields one row, so the zero branch
   * only covers a step that returns no row.
   */
  public override suspend fun getCount(): Int = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM FavoriteDocument WHERE docTitle <> 'REMOVED'"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        // SQLite returns the count as a Long. toInt keeps only the low 32 bits, so a count beyond
        // Int.MAX_VALUE would wrap.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Returns every row, soft-deleted ones included. Those rows carry 'REMOVED' as their docTitle
   * instead of their earlier title.
   */
  public override suspend fun getAllDocs(): List<FavoriteDocument> = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM FavoriteDocument"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDocReference: Int = getColumnIndexOrThrow(_stmt, "docReference")
      val _columnIndexOfDocTitle: Int = getColumnIndexOrThrow(_stmt, "docTitle")
      val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
      val _columnIndexOfDocLastModificationDate: Int = getColumnIndexOrThrow(_stmt,
          "docLastModificationDate")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _result: MutableList<FavoriteDocument> = mutableListOf()
      // Each step yields one row mapped to a new FavoriteDocument. An empty table leaves the loop
      // at once and returns an empty list.
      while (_stmt.step()) {
        val _item: FavoriteDocument
        val _tmpDocReference: String
        _tmpDocReference = _stmt.getText(_columnIndexOfDocReference)
        val _tmpDocTitle: String
        _tmpDocTitle = _stmt.getText(_columnIndexOfDocTitle)
        val _tmpFiles: String?
        if (_stmt.isNull(_columnIndexOfFiles)) {
          _tmpFiles = null
        } else {
          _tmpFiles = _stmt.getText(_columnIndexOfFiles)
        }
        // The stored text is turned back into a list. A null result hits error(), which throws
        // IllegalStateException and abandons the whole read, so no partial list is returned.
        val _tmp: List<FavoriteFile>? = FavoriteTypeConverter.convertStringToFavoriteFile(_tmpFiles)
        if (_tmp == null) {
          error("Expected NON-NULL 'kotlin.collections.List<com.welvibex.torvaTro.base.`data`.remote.FavoriteFile>', but it was NULL.")
        } else {
          val _tmpFiles_1: List<FavoriteFile> = _tmp
          val _tmpDocLastModificationDate: String?
          if (_stmt.isNull(_columnIndexOfDocLastModificationDate)) {
            _tmpDocLastModificationDate = null
          } else {
            _tmpDocLastModificationDate = _stmt.getText(_columnIndexOfDocLastModificationDate)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOfId)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          // Constructor arguments follow the entity's field order, which is the same order the
          // insert adapters bind.
          _item = FavoriteDocument(_tmpDocReference,_tmpDocTitle,_tmpFiles_1,_tmpDocLastModificationDate,_tmp_id,_tmpBannerUrl)
          _result.add(_item)
        }
      }
      _result
    }
  }

  /**
   * Same row mapping as getAllDocs, restricted to rows whose title is not 'REMOVED'.
   */
  public override suspend fun getActualDocs(): List<FavoriteDocument> = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM FavoriteDocument WHERE docTitle <> 'REMOVED'"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDocReference: Int = getColumnIndexOrThrow(_stmt, "docReference")
      val _columnIndexOfDocTitle: Int = getColumnIndexOrThrow(_stmt, "docTitle")
      val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
      val _columnIndexOfDocLastModificationDate: Int = getColumnIndexOrThrow(_stmt,
          "docLastModificationDate")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _result: MutableList<FavoriteDocument> = mutableListOf()
      while (_stmt.step()) {
        val _item: FavoriteDocument
        val _tmpDocReference: String
        _tmpDocReference = _stmt.getText(_columnIndexOfDocReference)
        val _tmpDocTitle: String
        _tmpDocTitle = _stmt.getText(_columnIndexOfDocTitle)
        val _tmpFiles: String?
        if (_stmt.isNull(_columnIndexOfFiles)) {
          _tmpFiles = null
        } else {
          _tmpFiles = _stmt.getText(_columnIndexOfFiles)
        }
        val _tmp: List<FavoriteFile>? = FavoriteTypeConverter.convertStringToFavoriteFile(_tmpFiles)
        if (_tmp == null) {
          error("Expected NON-NULL 'kotlin.collections.List<com.welvibex.torvaTro.base.`data`.remote.FavoriteFile>', but it was NULL.")
        } else {
          val _tmpFiles_1: List<FavoriteFile> = _tmp
          val _tmpDocLastModificationDate: String?
          if (_stmt.isNull(_columnIndexOfDocLastModificationDate)) {
            _tmpDocLastModificationDate = null
          } else {
            _tmpDocLastModificationDate = _stmt.getText(_columnIndexOfDocLastModificationDate)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOfId)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          _item = FavoriteDocument(_tmpDocReference,_tmpDocTitle,_tmpFiles_1,_tmpDocLastModificationDate,_tmp_id,_tmpBannerUrl)
          _result.add(_item)
        }
      }
      _result
    }
  }

  /**
   * Returns true when at least one row with this reference is not marked removed. For example,
   * after markDeleted("a") the row still exists, but exists("a") returns false because COUNT is 0.
   */
  public override suspend fun exists(docReference: String): Boolean = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM FavoriteDocument WHERE docReference = ? AND docTitle <> 'REMOVED'"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, docReference)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        // Any non-zero count maps to true, so duplicate references still give a plain boolean.
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }

  /**
   * Selects only soft-deleted rows. Each returned item keeps its reference, files, date, _id and
   * banner, but its title reads 'REMOVED'.
   */
  public override suspend fun getDeleted(): List<FavoriteDocument> = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM FavoriteDocument WHERE docTitle = 'REMOVED'"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDocReference: Int = getColumnIndexOrThrow(_stmt, "docReference")
      val _columnIndexOfDocTitle: Int = getColumnIndexOrThrow(_stmt, "docTitle")
      val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
      val _columnIndexOfDocLastModificationDate: Int = getColumnIndexOrThrow(_stmt,
          "docLastModificationDate")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _result: MutableList<FavoriteDocument> = mutableListOf()
      while (_stmt.step()) {
        val _item: FavoriteDocument
        val _tmpDocReference: String
        _tmpDocReference = _stmt.getText(_columnIndexOfDocReference)
        val _tmpDocTitle: String
        _tmpDocTitle = _stmt.getText(_columnIndexOfDocTitle)
        val _tmpFiles: String?
        if (_stmt.isNull(_columnIndexOfFiles)) {
          _tmpFiles = null
        } else {
          _tmpFiles = _stmt.getText(_columnIndexOfFiles)
        }
        val _tmp: List<FavoriteFile>? = FavoriteTypeConverter.convertStringToFavoriteFile(_tmpFiles)
        if (_tmp == null) {
          error("Expected NON-NULL 'kotlin.collections.List<com.welvibex.torvaTro.base.`data`.remote.FavoriteFile>', but it was NULL.")
        } else {
          val _tmpFiles_1: List<FavoriteFile> = _tmp
          val _tmpDocLastModificationDate: String?
          if (_stmt.isNull(_columnIndexOfDocLastModificationDate)) {
            _tmpDocLastModificationDate = null
          } else {
            _tmpDocLastModificationDate = _stmt.getText(_columnIndexOfDocLastModificationDate)
          }
          val _tmp_id: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_id = null
          } else {
            _tmp_id = _stmt.getText(_columnIndexOfId)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          _item = FavoriteDocument(_tmpDocReference,_tmpDocTitle,_tmpFiles_1,_tmpDocLastModificationDate,_tmp_id,_tmpBannerUrl)
          _result.add(_item)
        }
      }
      _result
    }
  }

  /**
   * Soft delete: only the title is overwritten, and the row stays in the table. The WHERE clause
   * does not check the current title, so marking an already removed reference again still counts
   * it as changed.
   */
  public override suspend fun markDeleted(docReference: String): Int = performSuspending(db, false, true) { _connection ->
    val _sql: String = "UPDATE FavoriteDocument SET docTitle='REMOVED' WHERE docReference = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, docReference)
      _stmt.step()
      // Reads SQLite's change count for the last statement, so it must follow step(). An unknown
      // reference returns 0.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Hard delete of every row, soft-deleted ones included, inside a writable transaction. Nothing
   * remains for getDeleted afterwards.
   */
  public override suspend fun annihilate(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM FavoriteDocument"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * FavoriteTypeConverter is called directly above, so no converter instance has to be supplied to
   * this DAO and the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
