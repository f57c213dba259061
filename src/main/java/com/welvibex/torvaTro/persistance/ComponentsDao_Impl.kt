/*
 * Stores and reads ExtendedCatalogComponent rows in a Room database, turning each entity into ten
 * bound columns on write and rebuilding entities from named column indexes on read. Two insert
 * adapters share one binding layout and differ only in how they handle key conflicts: the vararg
 * insert uses ABORT and the list insert uses REPLACE. Every operation runs through performBlocking
 * or performSuspending on the single shared RoomDatabase. Reads pass isReadOnly = true without a
 * transaction, and writes pass isReadOnly = false inside a transaction. Each query prepares its
 * statement, maps every row, and closes the statement in a finally block.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponentWithParentName
import kotlin.reflect.KClass

/**
 * Holds no state besides the database and the two adapters, so every method depends only on the
 * shared db and on the table layout named in the SQL strings.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class ComponentsDao_Impl(
  private val db: RoomDatabase,
) : ComponentsDao {
  /**
   * Placeholder positions 1 to 10 follow the column list in createQuery, and bind must fill them
   * in that same order. INSERT OR ABORT makes a constraint conflict fail the statement instead of
   * overwriting the stored row.
   */
  private val insertAbortAdapter: EntityInsertAdapter<ExtendedCatalogComponent> = object :
      EntityInsertAdapter<ExtendedCatalogComponent>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `ExtendedCatalogComponent` (`id`,`parentId`,`name`,`imageUrl`,`hasNested`,`productIdentifier`,`brand`,`range`,`deviceType`,`subRange`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // The id at index 1 is bound without a null check, so it must be non-null. Every other text
    // column binds SQL NULL when the property is null, so a null value is stored as NULL and not
    // as an empty string.
    protected override fun bind(statement: SQLiteStatement, entity: ExtendedCatalogComponent) {
      statement.bindText(1, entity.id)
      val _tmpParentId: String? = entity.parentId
      if (_tmpParentId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpParentId)
      }
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmpImageUrl: String? = entity.imageUrl
      if (_tmpImageUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpImageUrl)
      }
      // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
      // binds 0. The hasNested = 0 filter in findLastLevelRangesWithParentNameAndUrl depends on
      // this encoding.
      val _tmp: Int = if (entity.hasNested) 1 else 0
      statement.bindLong(5, _tmp.toLong())
      val _tmpProductIdentifier: String? = entity.productIdentifier
      if (_tmpProductIdentifier == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpProductIdentifier)
      }
      val _tmpBrand: String? = entity.brand
      if (_tmpBrand == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpBrand)
      }
      val _tmpRange: String? = entity.range
      if (_tmpRange == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpRange)
      }
      val _tmpDeviceType: String? = entity.deviceType
      if (_tmpDeviceType == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeviceType)
      }
      val _tmpSubRange: String? = entity.subRange
      if (_tmpSubRange == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpSubRange)
      }
    }
  }

  /**
   * Has the same column order and binding as insertAbortAdapter, but with OR REPLACE a row that
   * conflicts on a unique or primary key is deleted and the new row is written in its place.
   */
  private val insertReplaceAdapter: EntityInsertAdapter<ExtendedCatalogComponent> = object :
      EntityInsertAdapter<ExtendedCatalogComponent>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ExtendedCatalogComponent` (`id`,`parentId`,`name`,`imageUrl`,`hasNested`,`productIdentifier`,`brand`,`range`,`deviceType`,`subRange`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Any change to the column list must be made here and in insertAbortAdapter in the same way,
    // or the two insert paths will write different layouts.
    protected override fun bind(statement: SQLiteStatement, entity: ExtendedCatalogComponent) {
      statement.bindText(1, entity.id)
      val _tmpParentId: String? = entity.parentId
      if (_tmpParentId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpParentId)
      }
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmpImageUrl: String? = entity.imageUrl
      if (_tmpImageUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpImageUrl)
      }
      val _tmp: Int = if (entity.hasNested) 1 else 0
      statement.bindLong(5, _tmp.toLong())
      val _tmpProductIdentifier: String? = entity.productIdentifier
      if (_tmpProductIdentifier == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpProductIdentifier)
      }
      val _tmpBrand: String? = entity.brand
      if (_tmpBrand == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpBrand)
      }
      val _tmpRange: String? = entity.range
      if (_tmpRange == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpRange)
      }
      val _tmpDeviceType: String? = entity.deviceType
      if (_tmpDeviceType == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpDeviceType)
      }
      val _tmpSubRange: String? = entity.subRange
      if (_tmpSubRange == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpSubRange)
      }
    }
  }

  /**
   * Blocks the calling thread and writes inside a transaction. Because it uses the ABORT adapter,
   * a row whose key already exists raises an exception that propagates out of the transaction
   * block rather than being overwritten.
   */
  public override fun insert(vararg obj: ExtendedCatalogComponent) {
    performBlocking(db, false, true) { _connection ->
      insertAbortAdapter.insert(_connection, obj)
    }
  }

  /**
   * Suspends instead of blocking and uses the REPLACE adapter. Inserting a list whose ids already
   * exist refreshes those rows, and an empty list writes nothing.
   */
  public override suspend fun insert(components: List<ExtendedCatalogComponent>) {
    performSuspending(db, false, true) { _connection ->
      insertReplaceAdapter.insert(_connection, components)
    }
  }

  /**
   * Returns the rows whose parentId is NULL, which have no parent and sit at the top of the
   * hierarchy. An empty table gives an empty list.
   */
  public override suspend fun getFirstLevel(): List<ExtendedCatalogComponent> {
    val _sql: String = "SELECT * FROM ExtendedCatalogComponent WHERE parentId IS NULL"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or row mapping
      // throws, so no statement is left open on the connection.
      try {
        // Column positions are resolved by name once, before any row is read.
        // getColumnIndexOrThrow fails if the result set lacks a column, so SELECT * must still
        // return all ten names.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfHasNested: Int = getColumnIndexOrThrow(_stmt, "hasNested")
        val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt,
            "productIdentifier")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfRange: Int = getColumnIndexOrThrow(_stmt, "range")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfSubRange: Int = getColumnIndexOrThrow(_stmt, "subRange")
        val _result: MutableList<ExtendedCatalogComponent> = mutableListOf()
        // step() returns true once per result row and false when the rows are exhausted. With no
        // matching rows the loop never runs and the empty list is returned.
        while (_stmt.step()) {
          val _item: ExtendedCatalogComponent
          val _tmpId: String
          // Reads id without an isNull check, which matches the non-null binding on insert.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpHasNested: Boolean
          val _tmp: Int
          // Any nonzero stored value counts as true. For example, 1 becomes true, 0 becomes false,
          // and a stray 2 would also read as true.
          _tmp = _stmt.getLong(_columnIndexOfHasNested).toInt()
          _tmpHasNested = _tmp != 0
          val _tmpProductIdentifier: String?
          if (_stmt.isNull(_columnIndexOfProductIdentifier)) {
            _tmpProductIdentifier = null
          } else {
            _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpRange: String?
          if (_stmt.isNull(_columnIndexOfRange)) {
            _tmpRange = null
          } else {
            _tmpRange = _stmt.getText(_columnIndexOfRange)
          }
          val _tmpDeviceType: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmpDeviceType = null
          } else {
            _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          }
          val _tmpSubRange: String?
          if (_stmt.isNull(_columnIndexOfSubRange)) {
            _tmpSubRange = null
          } else {
            _tmpSubRange = _stmt.getText(_columnIndexOfSubRange)
          }
          // The constructor arguments are positional: id, parentId, name, imageUrl, hasNested,
          // productIdentifier, brand, range, deviceType, subRange. Reordering the entity's
          // parameters would silently swap fields.
          _item =
              ExtendedCatalogComponent(_tmpId,_tmpParentId,_tmpName,_tmpImageUrl,_tmpHasNested,_tmpProductIdentifier,_tmpBrand,_tmpRange,_tmpDeviceType,_tmpSubRange)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the direct children of the given parentId. SQL equality never matches NULL, so this
   * call cannot return top-level rows; getFirstLevel covers those.
   */
  public override suspend fun getAllByParentId(parentId: String): List<ExtendedCatalogComponent> {
    val _sql: String = "SELECT * FROM ExtendedCatalogComponent WHERE parentId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the single ? placeholder at index 1. The value is compared as text, so an id that
        // matches no row yields an empty list.
        _stmt.bindText(_argIndex, parentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfHasNested: Int = getColumnIndexOrThrow(_stmt, "hasNested")
        val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt,
            "productIdentifier")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfRange: Int = getColumnIndexOrThrow(_stmt, "range")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfSubRange: Int = getColumnIndexOrThrow(_stmt, "subRange")
        val _result: MutableList<ExtendedCatalogComponent> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExtendedCatalogComponent
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpHasNested: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasNested).toInt()
          _tmpHasNested = _tmp != 0
          val _tmpProductIdentifier: String?
          if (_stmt.isNull(_columnIndexOfProductIdentifier)) {
            _tmpProductIdentifier = null
          } else {
            _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpRange: String?
          if (_stmt.isNull(_columnIndexOfRange)) {
            _tmpRange = null
          } else {
            _tmpRange = _stmt.getText(_columnIndexOfRange)
          }
          val _tmpDeviceType: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmpDeviceType = null
          } else {
            _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          }
          val _tmpSubRange: String?
          if (_stmt.isNull(_columnIndexOfSubRange)) {
            _tmpSubRange = null
          } else {
            _tmpSubRange = _stmt.getText(_columnIndexOfSubRange)
          }
          _item =
              ExtendedCatalogComponent(_tmpId,_tmpParentId,_tmpName,_tmpImageUrl,_tmpHasNested,_tmpProductIdentifier,_tmpBrand,_tmpRange,_tmpDeviceType,_tmpSubRange)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds leaf rows (hasNested = 0) whose name contains searchText and joins each to its parent
   * row. The INNER JOIN drops rows whose parentId is NULL or points to a missing id. The CASE
   * falls back to the parent's image: a leaf with imageUrl NULL and a parent with imageUrl "p.png"
   * comes back with image_url "p.png". searchText is bound unchanged between '%' wildcards, so %
   * or _ inside it act as wildcards unless preceded by the ESCAPE character #. SQLite's default
   * LIKE ignores case only for ASCII letters.
   */
  public override suspend
      fun findLastLevelRangesWithParentNameAndUrl(searchText: String): List<ExtendedCatalogComponentWithParentName> {
    val _sql: String =
        "SELECT ran.*, CASE WHEN ran.imageUrl IS NOT NULL THEN ran.imageUrl ELSE par.imageUrl END AS image_url, par.name AS parentName FROM ExtendedCatalogComponent ran INNER JOIN ExtendedCatalogComponent par ON par.id = ran.parentId WHERE ran.hasNested = 0 AND ran.name LIKE '%' || ? || '%' ESCAPE '#'"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // With searchText "ab", the pattern becomes %ab% and matches names such as "xAbY". A NULL
        // name never matches.
        _stmt.bindText(_argIndex, searchText)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfHasNested: Int = getColumnIndexOrThrow(_stmt, "hasNested")
        val _columnIndexOfProductIdentifier: Int = getColumnIndexOrThrow(_stmt,
            "productIdentifier")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfRange: Int = getColumnIndexOrThrow(_stmt, "range")
        val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_stmt, "deviceType")
        val _columnIndexOfSubRange: Int = getColumnIndexOrThrow(_stmt, "subRange")
        // The entity's imageUrl is read from the image_url alias, which carries the parent
        // fallback, and not from the leaf's own imageUrl column returned by ran.*.
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
        // parentName comes from par.name and is NULL when the parent row has no name.
        val _columnIndexOfParentName: Int = getColumnIndexOrThrow(_stmt, "parentName")
        val _result: MutableList<ExtendedCatalogComponentWithParentName> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExtendedCatalogComponentWithParentName
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParentId: String?
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpHasNested: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasNested).toInt()
          _tmpHasNested = _tmp != 0
          val _tmpProductIdentifier: String?
          if (_stmt.isNull(_columnIndexOfProductIdentifier)) {
            _tmpProductIdentifier = null
          } else {
            _tmpProductIdentifier = _stmt.getText(_columnIndexOfProductIdentifier)
          }
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpRange: String?
          if (_stmt.isNull(_columnIndexOfRange)) {
            _tmpRange = null
          } else {
            _tmpRange = _stmt.getText(_columnIndexOfRange)
          }
          val _tmpDeviceType: String?
          if (_stmt.isNull(_columnIndexOfDeviceType)) {
            _tmpDeviceType = null
          } else {
            _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType)
          }
          val _tmpSubRange: String?
          if (_stmt.isNull(_columnIndexOfSubRange)) {
            _tmpSubRange = null
          } else {
            _tmpSubRange = _stmt.getText(_columnIndexOfSubRange)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpParentName: String?
          if (_stmt.isNull(_columnIndexOfParentName)) {
            _tmpParentName = null
          } else {
            _tmpParentName = _stmt.getText(_columnIndexOfParentName)
          }
          // This constructor uses a different order from ExtendedCatalogComponent: imageUrl is
          // fourth and parentName is sixth, just after hasNested. Matching the arguments to the
          // wrong positions would mix up text fields without any compile error.
          _item =
              ExtendedCatalogComponentWithParentName(_tmpId,_tmpParentId,_tmpName,_tmpImageUrl,_tmpHasNested,_tmpParentName,_tmpProductIdentifier,_tmpBrand,_tmpRange,_tmpDeviceType,_tmpSubRange)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in the table inside a write transaction. Rows added later by either insert
   * method start from an empty table.
   */
  public override suspend fun delete() {
    val _sql: String = "DELETE FROM ExtendedCatalogComponent"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no result rows, so a single step() runs it to completion and its return
        // value is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list is empty because every column maps directly to SQLite text or integer values, so no
   * type converters are involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
