/*
 * Stores and loads Range objects in the SQLite table `Range` through Room, as the implementation
 * of RangesDao. The constructor builds three reusable statement adapters: two inserts that differ
 * only in how they treat a conflicting row, and a delete matched on rangeId. The write methods
 * pass these adapters a connection inside a writable transaction. The read methods prepare their
 * SQL on each call, bind arguments, find column positions by name and copy every column into a new
 * Range, passing pictures, chats and _kmd through RangeConverters in both directions. The 22
 * columns named in the INSERT text, the bind positions and the read code must stay in the same
 * order.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.RangeConverters
import kotlin.reflect.KClass

/**
 * Every public method opens its own connection scope through performBlocking, so once the class is
 * constructed its methods can be called in any order.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier")
public class RangesDao_Impl(
  __db: RoomDatabase,
) : RangesDao {
  /**
   * Database handle given to performBlocking by every method; it is set once in init and never
   * replaced.
   */
  private val db: RoomDatabase

  /**
   * Insert adapter using INSERT OR REPLACE; only the vararg insert uses it.
   */
  private val insertAdapterOfRange: EntityInsertAdapter<Range>

  /**
   * Insert adapter using INSERT OR ABORT, shared by the single-Range and List insert overloads.
   */
  private val insertAdapterOfRange_1: EntityInsertAdapter<Range>

  /**
   * Deletes rows by rangeId, not by _id; only delete(ranges) uses it.
   */
  private val deleteAdapterOfRange: EntityDeleteOrUpdateAdapter<Range>
  init {
    // Fields are assigned here rather than at declaration, so the adapters below can read db if
    // they need it.
    this.db = __db
    // With OR REPLACE, a row that breaks a uniqueness constraint of the table is removed and the
    // new row is written in its place, so the call succeeds where the ABORT adapter would throw.
    this.insertAdapterOfRange = object : EntityInsertAdapter<Range>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Range` (`_id`,`isFavorite`,`rangeOriginalName`,`rangeId`,`pictureDescription`,`rangeName`,`shortDescription`,`longDescription`,`pictureUrl`,`pictures`,`presentation1`,`presentation2`,`categoryId`,`rangeApplication`,`benefits`,`globalStatus`,`productSelectorUrl`,`productConfiguratorUrl`,`chats`,`brandPictureUrl`,`_kmd`,`businessId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder n in the INSERT text receives the nth listed column, so position 1 is `_id`
      // and position 22 is `businessId`. Adding a field means changing the query, both bind
      // methods and both readers together.
      protected override fun bind(statement: SQLiteStatement, entity: Range) {
        // `_id` and `rangeName` (position 6) are bound without a null check, so they are read as
        // non-null properties of Range.
        statement.bindText(1, entity._id)
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpRangeOriginalName: String? = entity.rangeOriginalName
        // Each nullable property becomes SQL NULL rather than an empty string, which lets the
        // readers restore null through their isNull checks.
        if (_tmpRangeOriginalName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRangeOriginalName)
        }
        val _tmpRangeId: String? = entity.rangeId
        if (_tmpRangeId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRangeId)
        }
        val _tmpPictureDescription: String? = entity.pictureDescription
        if (_tmpPictureDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPictureDescription)
        }
        statement.bindText(6, entity.rangeName)
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpShortDescription)
        }
        val _tmpLongDescription: String? = entity.longDescription
        if (_tmpLongDescription == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLongDescription)
        }
        val _tmpPictureUrl: String? = entity.pictureUrl
        if (_tmpPictureUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPictureUrl)
        }
        val _tmpPictures = entity.pictures
        // The list of pictures is stored as a single text column; when the converter returns null,
        // the column is written as NULL.
        val _tmp_1: String? = RangeConverters.convertListPicturesToString(_tmpPictures)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_1)
        }
        val _tmpPresentation1: String? = entity.presentation1
        if (_tmpPresentation1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPresentation1)
        }
        val _tmpPresentation2: String? = entity.presentation2
        if (_tmpPresentation2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPresentation2)
        }
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCategoryId)
        }
        val _tmpRangeApplication: String? = entity.rangeApplication
        if (_tmpRangeApplication == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpRangeApplication)
        }
        val _tmpBenefits: String? = entity.benefits
        if (_tmpBenefits == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpBenefits)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpGlobalStatus)
        }
        val _tmpProductSelectorUrl: String? = entity.productSelectorUrl
        if (_tmpProductSelectorUrl == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpProductSelectorUrl)
        }
        val _tmpProductConfiguratorUrl: String? = entity.productConfiguratorUrl
        if (_tmpProductConfiguratorUrl == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpProductConfiguratorUrl)
        }
        val _tmpChats = entity.chats
        // chats is also turned into one text value by RangeConverters before binding, and read
        // back with the matching converter.
        val _tmp_2: String? = RangeConverters.convertListProfileChatToString(_tmpChats)
        if (_tmp_2 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_2)
        }
        val _tmpBrandPictureUrl: String? = entity.brandPictureUrl
        if (_tmpBrandPictureUrl == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpBrandPictureUrl)
        }
        val _tmp_kmd = entity._kmd
        // _kmd is stored as the string made by convertKMDToString, and getMaxLMT compares these
        // stored strings.
        val _tmp_3: String? = RangeConverters.convertKMDToString(_tmp_kmd)
        if (_tmp_3 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_3)
        }
        val _tmpBusinessId: String? = entity.businessId
        if (_tmpBusinessId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpBusinessId)
        }
      }
    }
    // This is the same column list and binding as the adapter above, with one difference: a
    // conflicting row makes SQLite raise a constraint error instead of replacing the old row.
    this.insertAdapterOfRange_1 = object : EntityInsertAdapter<Range>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Range` (`_id`,`isFavorite`,`rangeOriginalName`,`rangeId`,`pictureDescription`,`rangeName`,`shortDescription`,`longDescription`,`pictureUrl`,`pictures`,`presentation1`,`presentation2`,`categoryId`,`rangeApplication`,`benefits`,`globalStatus`,`productSelectorUrl`,`productConfiguratorUrl`,`chats`,`brandPictureUrl`,`_kmd`,`businessId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The bind order here must match the REPLACE adapter's order exactly, because both are read
      // by the same two query methods.
      protected override fun bind(statement: SQLiteStatement, entity: Range) {
        statement.bindText(1, entity._id)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpRangeOriginalName: String? = entity.rangeOriginalName
        if (_tmpRangeOriginalName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRangeOriginalName)
        }
        val _tmpRangeId: String? = entity.rangeId
        if (_tmpRangeId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpRangeId)
        }
        val _tmpPictureDescription: String? = entity.pictureDescription
        if (_tmpPictureDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPictureDescription)
        }
        statement.bindText(6, entity.rangeName)
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpShortDescription)
        }
        val _tmpLongDescription: String? = entity.longDescription
        if (_tmpLongDescription == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLongDescription)
        }
        val _tmpPictureUrl: String? = entity.pictureUrl
        if (_tmpPictureUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPictureUrl)
        }
        val _tmpPictures = entity.pictures
        val _tmp_1: String? = RangeConverters.convertListPicturesToString(_tmpPictures)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_1)
        }
        val _tmpPresentation1: String? = entity.presentation1
        if (_tmpPresentation1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPresentation1)
        }
        val _tmpPresentation2: String? = entity.presentation2
        if (_tmpPresentation2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpPresentation2)
        }
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCategoryId)
        }
        val _tmpRangeApplication: String? = entity.rangeApplication
        if (_tmpRangeApplication == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpRangeApplication)
        }
        val _tmpBenefits: String? = entity.benefits
        if (_tmpBenefits == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpBenefits)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpGlobalStatus)
        }
        val _tmpProductSelectorUrl: String? = entity.productSelectorUrl
        if (_tmpProductSelectorUrl == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpProductSelectorUrl)
        }
        val _tmpProductConfiguratorUrl: String? = entity.productConfiguratorUrl
        if (_tmpProductConfiguratorUrl == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpProductConfiguratorUrl)
        }
        val _tmpChats = entity.chats
        val _tmp_2: String? = RangeConverters.convertListProfileChatToString(_tmpChats)
        if (_tmp_2 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_2)
        }
        val _tmpBrandPictureUrl: String? = entity.brandPictureUrl
        if (_tmpBrandPictureUrl == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpBrandPictureUrl)
        }
        val _tmp_kmd = entity._kmd
        val _tmp_3: String? = RangeConverters.convertKMDToString(_tmp_kmd)
        if (_tmp_3 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_3)
        }
        val _tmpBusinessId: String? = entity.businessId
        if (_tmpBusinessId == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpBusinessId)
        }
      }
    }
    this.deleteAdapterOfRange = object : EntityDeleteOrUpdateAdapter<Range>() {
      // Every row whose rangeId equals the bound value is deleted, so rows that share a rangeId
      // are all removed together.
      protected override fun createQuery(): String = "DELETE FROM `Range` WHERE `rangeId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Range) {
        // A Range with a null rangeId binds NULL, and in SQL `rangeId = NULL` is never true, so
        // that Range deletes nothing.
        val _tmpRangeId: String? = entity.rangeId
        if (_tmpRangeId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpRangeId)
        }
      }
    }
  }

  /**
   * The flags mean a writable connection inside a transaction. All entities in the array go
   * through the REPLACE statement, so duplicates of stored rows overwrite them instead of failing.
   */
  public override fun insert(vararg obj: Range): Unit {
    performBlocking(db, false, true) { _connection ->
      insertAdapterOfRange.insert(_connection, obj)
    }
  }

  /**
   * Uses the ABORT adapter. If a uniqueness constraint is broken, the exception leaves the
   * transaction and nothing is written.
   */
  public override fun insert(range: Range): Unit {
    performBlocking(db, false, true) { _connection ->
      insertAdapterOfRange_1.insert(_connection, range)
    }
  }

  /**
   * Every element is inserted inside one transaction, so if one element fails, for example the
   * second of three, the rows already inserted by this call are rolled back as well. An empty list
   * writes nothing.
   */
  public override fun insert(range: List<Range>): Unit {
    performBlocking(db, false, true) { _connection ->
      insertAdapterOfRange_1.insert(_connection, range)
    }
  }

  /**
   * Runs the rangeId delete once for each element in one transaction. The count of affected rows
   * that handleMultiple reports is not returned to the caller.
   */
  public override fun delete(ranges: List<Range>): Unit {
    performBlocking(db, false, true) { _connection ->
      deleteAdapterOfRange.handleMultiple(_connection, ranges)
    }
  }

  /**
   * Returns every row matching both ids, in the order SQLite gives them, since there is no ORDER
   * BY. If nothing matches, the result is an empty list.
   */
  public override fun getAllBlocking(categoryId: String, businessId: String): List<Range> {
    // A NULL categoryId or businessId in a row never equals a bound text value, so such rows are
    // never returned here.
    val _sql: String = "SELECT * FROM Range WHERE categoryId = ? AND businessId = ?"
    // The flags mean a read-only connection with no transaction. The prepared statement is closed
    // in finally, even when a lookup or a converter throws.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, categoryId)
        _argIndex = 2
        _stmt.bindText(_argIndex, businessId)
        // Columns are found by name once, before the loop, because SELECT * does not fix their
        // positions in the code. A renamed or dropped column makes this throw before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfRangeOriginalName: Int = getColumnIndexOrThrow(_stmt, "rangeOriginalName")
        val _columnIndexOfRangeId: Int = getColumnIndexOrThrow(_stmt, "rangeId")
        val _columnIndexOfPictureDescription: Int = getColumnIndexOrThrow(_stmt, "pictureDescription")
        val _columnIndexOfRangeName: Int = getColumnIndexOrThrow(_stmt, "rangeName")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfLongDescription: Int = getColumnIndexOrThrow(_stmt, "longDescription")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOfPictures: Int = getColumnIndexOrThrow(_stmt, "pictures")
        val _columnIndexOfPresentation1: Int = getColumnIndexOrThrow(_stmt, "presentation1")
        val _columnIndexOfPresentation2: Int = getColumnIndexOrThrow(_stmt, "presentation2")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfRangeApplication: Int = getColumnIndexOrThrow(_stmt, "rangeApplication")
        val _columnIndexOfBenefits: Int = getColumnIndexOrThrow(_stmt, "benefits")
        val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
        val _columnIndexOfProductSelectorUrl: Int = getColumnIndexOrThrow(_stmt, "productSelectorUrl")
        val _columnIndexOfProductConfiguratorUrl: Int = getColumnIndexOrThrow(_stmt, "productConfiguratorUrl")
        val _columnIndexOfChats: Int = getColumnIndexOrThrow(_stmt, "chats")
        val _columnIndexOfBrandPictureUrl: Int = getColumnIndexOrThrow(_stmt, "brandPictureUrl")
        val _columnIndexOfKmd: Int = getColumnIndexOrThrow(_stmt, "_kmd")
        val _columnIndexOfBusinessId: Int = getColumnIndexOrThrow(_stmt, "businessId")
        val _result: MutableList<Range> = mutableListOf<Range>()
        // step() moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: Range
          // Each row gets its own new Range, so the objects in the result share no state.
          _item = Range()
          _item._id = _stmt.getText(_columnIndexOfId)
          val _tmp: Int
          // Any non-zero stored value counts as true; a stored 2 would give isFavorite = true, not
          // an error.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _item.isFavorite = _tmp != 0
          if (_stmt.isNull(_columnIndexOfRangeOriginalName)) {
            _item.rangeOriginalName = null
          } else {
            _item.rangeOriginalName = _stmt.getText(_columnIndexOfRangeOriginalName)
          }
          if (_stmt.isNull(_columnIndexOfRangeId)) {
            _item.rangeId = null
          } else {
            _item.rangeId = _stmt.getText(_columnIndexOfRangeId)
          }
          if (_stmt.isNull(_columnIndexOfPictureDescription)) {
            _item.pictureDescription = null
          } else {
            _item.pictureDescription = _stmt.getText(_columnIndexOfPictureDescription)
          }
          // rangeName is read without an isNull check, matching the non-null bind on insert.
          _item.rangeName = _stmt.getText(_columnIndexOfRangeName)
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _item.shortDescription = null
          } else {
            _item.shortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          if (_stmt.isNull(_columnIndexOfLongDescription)) {
            _item.longDescription = null
          } else {
            _item.longDescription = _stmt.getText(_columnIndexOfLongDescription)
          }
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _item.pictureUrl = null
          } else {
            _item.pictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          val _tmpPictures: String?
          if (_stmt.isNull(_columnIndexOfPictures)) {
            _tmpPictures = null
          } else {
            _tmpPictures = _stmt.getText(_columnIndexOfPictures)
          }
          // The raw text, or null, goes to the converter, so what a NULL column turns into depends
          // on convertStringToListPictures.
          _item.pictures = RangeConverters.convertStringToListPictures(_tmpPictures)
          if (_stmt.isNull(_columnIndexOfPresentation1)) {
            _item.presentation1 = null
          } else {
            _item.presentation1 = _stmt.getText(_columnIndexOfPresentation1)
          }
          if (_stmt.isNull(_columnIndexOfPresentation2)) {
            _item.presentation2 = null
          } else {
            _item.presentation2 = _stmt.getText(_columnIndexOfPresentation2)
          }
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _item.categoryId = null
          } else {
            _item.categoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          if (_stmt.isNull(_columnIndexOfRangeApplication)) {
            _item.rangeApplication = null
          } else {
            _item.rangeApplication = _stmt.getText(_columnIndexOfRangeApplication)
          }
          if (_stmt.isNull(_columnIndexOfBenefits)) {
            _item.benefits = null
          } else {
            _item.benefits = _stmt.getText(_columnIndexOfBenefits)
          }
          if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
            _item.globalStatus = null
          } else {
            _item.globalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
          }
          if (_stmt.isNull(_columnIndexOfProductSelectorUrl)) {
            _item.productSelectorUrl = null
          } else {
            _item.productSelectorUrl = _stmt.getText(_columnIndexOfProductSelectorUrl)
          }
          if (_stmt.isNull(_columnIndexOfProductConfiguratorUrl)) {
            _item.productConfiguratorUrl = null
          } else {
            _item.productConfiguratorUrl = _stmt.getText(_columnIndexOfProductConfiguratorUrl)
          }
          val _tmpChats: String?
          if (_stmt.isNull(_columnIndexOfChats)) {
            _tmpChats = null
          } else {
            _tmpChats = _stmt.getText(_columnIndexOfChats)
          }
          _item.chats = RangeConverters.convertStringToListProfileChat(_tmpChats)
          if (_stmt.isNull(_columnIndexOfBrandPictureUrl)) {
            _item.brandPictureUrl = null
          } else {
            _item.brandPictureUrl = _stmt.getText(_columnIndexOfBrandPictureUrl)
          }
          val _tmp_kmd: String?
          if (_stmt.isNull(_columnIndexOfKmd)) {
            _tmp_kmd = null
          } else {
            _tmp_kmd = _stmt.getText(_columnIndexOfKmd)
          }
          _item._kmd = RangeConverters.convertStringToKMD(_tmp_kmd)
          if (_stmt.isNull(_columnIndexOfBusinessId)) {
            _item.businessId = null
          } else {
            _item.businessId = _stmt.getText(_columnIndexOfBusinessId)
          }
          _result.add(_item)
        }
        // The list is the value of the block, and performBlocking returns it to the caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns exactly one Range. Without ORDER BY, if several rows share the rangeId, the first row
   * SQLite yields is used and the rest are ignored.
   */
  public override fun get(rangeId: String): Range {
    val _sql: String = "SELECT * FROM Range WHERE rangeId = ?"
    // Reads with the same column mapping as getAllBlocking, but the function steps at most once.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rangeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfRangeOriginalName: Int = getColumnIndexOrThrow(_stmt, "rangeOriginalName")
        val _columnIndexOfRangeId: Int = getColumnIndexOrThrow(_stmt, "rangeId")
        val _columnIndexOfPictureDescription: Int = getColumnIndexOrThrow(_stmt, "pictureDescription")
        val _columnIndexOfRangeName: Int = getColumnIndexOrThrow(_stmt, "rangeName")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfLongDescription: Int = getColumnIndexOrThrow(_stmt, "longDescription")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOfPictures: Int = getColumnIndexOrThrow(_stmt, "pictures")
        val _columnIndexOfPresentation1: Int = getColumnIndexOrThrow(_stmt, "presentation1")
        val _columnIndexOfPresentation2: Int = getColumnIndexOrThrow(_stmt, "presentation2")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfRangeApplication: Int = getColumnIndexOrThrow(_stmt, "rangeApplication")
        val _columnIndexOfBenefits: Int = getColumnIndexOrThrow(_stmt, "benefits")
        val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
        val _columnIndexOfProductSelectorUrl: Int = getColumnIndexOrThrow(_stmt, "productSelectorUrl")
        val _columnIndexOfProductConfiguratorUrl: Int = getColumnIndexOrThrow(_stmt, "productConfiguratorUrl")
        val _columnIndexOfChats: Int = getColumnIndexOrThrow(_stmt, "chats")
        val _columnIndexOfBrandPictureUrl: Int = getColumnIndexOrThrow(_stmt, "brandPictureUrl")
        val _columnIndexOfKmd: Int = getColumnIndexOrThrow(_stmt, "_kmd")
        val _columnIndexOfBusinessId: Int = getColumnIndexOrThrow(_stmt, "businessId")
        val _result: Range
        // A single step is enough. When it returns false, no row matched and the else branch
        // throws.
        if (_stmt.step()) {
          _result = Range()
          _result._id = _stmt.getText(_columnIndexOfId)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _result.isFavorite = _tmp != 0
          if (_stmt.isNull(_columnIndexOfRangeOriginalName)) {
            _result.rangeOriginalName = null
          } else {
            _result.rangeOriginalName = _stmt.getText(_columnIndexOfRangeOriginalName)
          }
          if (_stmt.isNull(_columnIndexOfRangeId)) {
            _result.rangeId = null
          } else {
            _result.rangeId = _stmt.getText(_columnIndexOfRangeId)
          }
          if (_stmt.isNull(_columnIndexOfPictureDescription)) {
            _result.pictureDescription = null
          } else {
            _result.pictureDescription = _stmt.getText(_columnIndexOfPictureDescription)
          }
          _result.rangeName = _stmt.getText(_columnIndexOfRangeName)
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _result.shortDescription = null
          } else {
            _result.shortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          if (_stmt.isNull(_columnIndexOfLongDescription)) {
            _result.longDescription = null
          } else {
            _result.longDescription = _stmt.getText(_columnIndexOfLongDescription)
          }
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _result.pictureUrl = null
          } else {
            _result.pictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          val _tmpPictures: String?
          if (_stmt.isNull(_columnIndexOfPictures)) {
            _tmpPictures = null
          } else {
            _tmpPictures = _stmt.getText(_columnIndexOfPictures)
          }
          _result.pictures = RangeConverters.convertStringToListPictures(_tmpPictures)
          if (_stmt.isNull(_columnIndexOfPresentation1)) {
            _result.presentation1 = null
          } else {
            _result.presentation1 = _stmt.getText(_columnIndexOfPresentation1)
          }
          if (_stmt.isNull(_columnIndexOfPresentation2)) {
            _result.presentation2 = null
          } else {
            _result.presentation2 = _stmt.getText(_columnIndexOfPresentation2)
          }
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _result.categoryId = null
          } else {
            _result.categoryId = _stmt.getText(_columnIndexOfCategoryId)
          }
          if (_stmt.isNull(_columnIndexOfRangeApplication)) {
            _result.rangeApplication = null
          } else {
            _result.rangeApplication = _stmt.getText(_columnIndexOfRangeApplication)
          }
          if (_stmt.isNull(_columnIndexOfBenefits)) {
            _result.benefits = null
          } else {
            _result.benefits = _stmt.getText(_columnIndexOfBenefits)
          }
          if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
            _result.globalStatus = null
          } else {
            _result.globalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
          }
          if (_stmt.isNull(_columnIndexOfProductSelectorUrl)) {
            _result.productSelectorUrl = null
          } else {
            _result.productSelectorUrl = _stmt.getText(_columnIndexOfProductSelectorUrl)
          }
          if (_stmt.isNull(_columnIndexOfProductConfiguratorUrl)) {
            _result.productConfiguratorUrl = null
          } else {
            _result.productConfiguratorUrl = _stmt.getText(_columnIndexOfProductConfiguratorUrl)
          }
          val _tmpChats: String?
          if (_stmt.isNull(_columnIndexOfChats)) {
            _tmpChats = null
          } else {
            _tmpChats = _stmt.getText(_columnIndexOfChats)
          }
          _result.chats = RangeConverters.convertStringToListProfileChat(_tmpChats)
          if (_stmt.isNull(_columnIndexOfBrandPictureUrl)) {
            _result.brandPictureUrl = null
          } else {
            _result.brandPictureUrl = _stmt.getText(_columnIndexOfBrandPictureUrl)
          }
          val _tmp_kmd: String?
          if (_stmt.isNull(_columnIndexOfKmd)) {
            _tmp_kmd = null
          } else {
            _tmp_kmd = _stmt.getText(_columnIndexOfKmd)
          }
          _result._kmd = RangeConverters.convertStringToKMD(_tmp_kmd)
          if (_stmt.isNull(_columnIndexOfBusinessId)) {
            _result.businessId = null
          } else {
            _result.businessId = _stmt.getText(_columnIndexOfBusinessId)
          }
        } else {
          // error() throws IllegalStateException, so a missing rangeId reaches the caller as an
          // exception, never as null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.welvibex.torvaTro.base.model.Range'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts every row in the table, whatever its category or business.
   */
  public override fun getCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM Range"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields one row. The 0 branch only covers a step that returns no row.
        if (_stmt.step()) {
          val _tmp: Int
          // toInt() keeps only the low 32 bits of the Long, so a count above Int.MAX_VALUE would
          // wrap around.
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

  /**
   * Returns the greatest stored _kmd text, or null when there is none.
   */
  public override fun getMaxLMT(): String? {
    // MAX skips NULL values and compares the stored strings in SQLite's order. The result is raw
    // text that has not been passed through convertStringToKMD.
    val _sql: String = "SELECT MAX(_kmd) FROM Range"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step() && !_stmt.isNull(0)) {
          _result = _stmt.getText(0)
        } else {
          // MAX over an empty table gives NULL.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the whole table in a writable transaction; the affected row count is not reported.
   */
  public override fun delete(): Unit {
    val _sql: String = "DELETE FROM Range"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE produces no result rows, so one step runs the statement to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, even though the read and write code above calls RangeConverters
     * directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
