/*
 * Implements ProductsDao over a RoomDatabase, mapping each Product to one row of the `Product`
 * table and back. Three statement adapters are built once in the constructor and reused: two
 * insert adapters that differ only in how they handle a conflicting row, and one delete adapter
 * keyed on `commercialReference`. Every operation passes through performBlocking or
 * performSuspending with two flags: reads run read-only and outside a transaction, and writes run
 * writable inside a transaction. Read methods look up column positions by name, then copy each row
 * into a new Product, using ProductsConverters and RangeConverters to turn stored text back into
 * structured fields. observeProducts runs the same full-table query as getAll, but through the
 * invalidation tracker, so it re-runs whenever the `Product` table changes.
 */
package com.welvibex.torvaTro.persistance

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductsConverters
import com.welvibex.torvaTro.base.model.RangeConverters
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "LocalVariableName")
public class ProductsDao_Impl(
  __db: RoomDatabase,
) : ProductsDao {
  /**
   * The database every operation runs against; it supplies connections, transactions and the
   * invalidation tracker used by observeProducts.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter using INSERT OR REPLACE; only the blocking vararg insert uses it, so a row that
   * conflicts with an existing one overwrites that row instead of failing.
   */
  private val __insertAdapterOfProduct: EntityInsertAdapter<Product>

  /**
   * Insert adapter using INSERT OR ABORT, used by both suspending inserts; a conflicting row makes
   * the statement fail with a constraint error instead of replacing the existing row.
   */
  private val __insertAdapterOfProduct_1: EntityInsertAdapter<Product>

  /**
   * Delete adapter whose statement matches rows on `commercialReference` alone, so every other
   * field of the Product passed in is ignored when choosing what to delete.
   */
  private val __deleteAdapterOfProduct: EntityDeleteOrUpdateAdapter<Product>
  /**
   * Builds the three adapters once per DAO instance; each adapter only supplies its SQL text and a
   * bind function, and the adapter base classes prepare and run the statement for every entity
   * they are given.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfProduct = object : EntityInsertAdapter<Product>() {
      // Lists 21 columns with 21 placeholders; the position of each column here must equal the
      // index passed to the matching bind call below, or values would land in the wrong column.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Product` (`commercialReference`,`pictureId`,`shortDescription`,`publicPrice`,`_kmd`,`productId`,`_id`,`pictureUrl`,`pictures`,`videos`,`greenPremium`,`isFavorite`,`eanCode`,`commercializedProduct`,`characteristicCategories`,`substitutes`,`globalStatus`,`nodeOid`,`isCharacteristicAvailableOffline`,`quantity`,`hasEnvironmentalDocuments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one Product to the 21 placeholders in column order. A nullable text field is bound
      // as SQL NULL when it is null, and as text otherwise.
      override fun bind(statement: SQLiteStatement, entity: Product) {
        // `commercialReference` is bound without a null check, so the entity property is expected
        // to be a non-null String.
        statement.bindText(1, entity.commercialReference)
        val _tmpPictureId: String? = entity.pictureId
        if (_tmpPictureId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpPictureId)
        }
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpShortDescription)
        }
        // The price is stored as text made by the converter; when the converter returns null, the
        // column receives NULL instead of text.
        val _tmp: String? = ProductsConverters.convertPublicPriceToString(entity.publicPrice)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        // `_kmd` goes through RangeConverters rather than ProductsConverters; its stored text must
        // be read back with RangeConverters.convertStringToKMD for the round trip to match.
        val _tmp_1: String? = RangeConverters.convertKMDToString(entity._kmd)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_1)
        }
        // `productId` and `_id` are bound directly with no null branch, like
        // `commercialReference`, so both must hold non-null strings.
        statement.bindText(6, entity.productId)
        statement.bindText(7, entity._id)
        val _tmpPictureUrl: String? = entity.pictureUrl
        if (_tmpPictureUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPictureUrl)
        }
        // `pictures` is serialized to a single text column; a null result from the converter is
        // stored as NULL.
        val _tmp_2: String? = ProductsConverters.convertPicturesListToString(entity.pictures)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        // `videos` reuses the pictures-list converter, so both columns hold text in the same
        // format and are read back with the same decoding function.
        val _tmp_3: String? = ProductsConverters.convertPicturesListToString(entity.videos)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The read side
        // treats any nonzero value as true.
        statement.bindLong(11, if (entity.greenPremium) 1L else 0L)
        statement.bindLong(12, if (entity.isFavorite) 1L else 0L)
        val _tmpEanCode: String? = entity.eanCode
        if (_tmpEanCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpEanCode)
        }
        val _tmp_4: String? = ProductsConverters.convertComProdToString(entity.commercializedProduct)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_4)
        }
        val _tmp_5: String? = ProductsConverters.convertCharacteristicsToString(entity.characteristicCategories)
        if (_tmp_5 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_5)
        }
        val _tmp_6: String? = ProductsConverters.convertSubstitutionsToString(entity.substitutes)
        if (_tmp_6 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_6)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGlobalStatus)
        }
        val _tmpNodeOid: String? = entity.nodeOid
        if (_tmpNodeOid == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpNodeOid)
        }
        statement.bindLong(19, if (entity.isCharacteristicAvailableOffline) 1L else 0L)
        // `quantity` is widened from Int to Long for binding; for example, a quantity of 3 is
        // stored as the integer 3.
        statement.bindLong(20, entity.quantity.toLong())
        // Index 21 is the last placeholder; a column added to the SQL above needs both a new
        // placeholder and a bind call at the next index.
        statement.bindLong(21, if (entity.hasEnvironmentalDocuments) 1L else 0L)
      }
    }
    this.__insertAdapterOfProduct_1 = object : EntityInsertAdapter<Product>() {
      // Same column list as the REPLACE adapter, but with ABORT conflict handling; the two SQL
      // strings and bind bodies must stay identical apart from that keyword.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Product` (`commercialReference`,`pictureId`,`shortDescription`,`publicPrice`,`_kmd`,`productId`,`_id`,`pictureUrl`,`pictures`,`videos`,`greenPremium`,`isFavorite`,`eanCode`,`commercializedProduct`,`characteristicCategories`,`substitutes`,`globalStatus`,`nodeOid`,`isCharacteristicAvailableOffline`,`quantity`,`hasEnvironmentalDocuments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding is identical, index by index, to the REPLACE adapter's bind; a change to one
      // adapter has to be copied to the other, or the two insert paths will write different rows.
      override fun bind(statement: SQLiteStatement, entity: Product) {
        statement.bindText(1, entity.commercialReference)
        val _tmpPictureId: String? = entity.pictureId
        if (_tmpPictureId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpPictureId)
        }
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpShortDescription)
        }
        val _tmp: String? = ProductsConverters.convertPublicPriceToString(entity.publicPrice)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        val _tmp_1: String? = RangeConverters.convertKMDToString(entity._kmd)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_1)
        }
        statement.bindText(6, entity.productId)
        statement.bindText(7, entity._id)
        val _tmpPictureUrl: String? = entity.pictureUrl
        if (_tmpPictureUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPictureUrl)
        }
        val _tmp_2: String? = ProductsConverters.convertPicturesListToString(entity.pictures)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        val _tmp_3: String? = ProductsConverters.convertPicturesListToString(entity.videos)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_3)
        }
        statement.bindLong(11, if (entity.greenPremium) 1L else 0L)
        statement.bindLong(12, if (entity.isFavorite) 1L else 0L)
        val _tmpEanCode: String? = entity.eanCode
        if (_tmpEanCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpEanCode)
        }
        val _tmp_4: String? = ProductsConverters.convertComProdToString(entity.commercializedProduct)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_4)
        }
        val _tmp_5: String? = ProductsConverters.convertCharacteristicsToString(entity.characteristicCategories)
        if (_tmp_5 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_5)
        }
        val _tmp_6: String? = ProductsConverters.convertSubstitutionsToString(entity.substitutes)
        if (_tmp_6 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_6)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGlobalStatus)
        }
        val _tmpNodeOid: String? = entity.nodeOid
        if (_tmpNodeOid == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpNodeOid)
        }
        statement.bindLong(19, if (entity.isCharacteristicAvailableOffline) 1L else 0L)
        statement.bindLong(20, entity.quantity.toLong())
        statement.bindLong(21, if (entity.hasEnvironmentalDocuments) 1L else 0L)
      }
    }
    this.__deleteAdapterOfProduct = object : EntityDeleteOrUpdateAdapter<Product>() {
      // Only one placeholder, so deletion depends only on the entity's `commercialReference`; a
      // Product whose reference matches no row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `Product` WHERE `commercialReference` = ?"

      // Binds just the reference used by the WHERE clause. No other property is read.
      override fun bind(statement: SQLiteStatement, entity: Product) {
        statement.bindText(1, entity.commercialReference)
      }
    }
  }

  /**
   * Runs on the calling thread and blocks until done, inside one write transaction. Every given
   * product is inserted with REPLACE semantics, and an empty vararg writes nothing.
   */
  public override fun insert(vararg obj: Product) {
    // The flags mark the work as not read-only and as running in a transaction, so all rows of the
    // vararg commit together.
    performBlocking(this.__db, false, true) { _connection ->
      this.__insertAdapterOfProduct.insert(_connection, obj)
    }
  }

  /**
   * Suspending single insert with ABORT semantics; inserting a product that conflicts with an
   * existing row throws instead of overwriting it.
   */
  public override suspend fun insert(product: Product): Unit = performSuspending(__db, false, true, { _connection ->
      this.__insertAdapterOfProduct_1.insert(_connection, product)
  })

  /**
   * Inserts the whole list in one transaction with ABORT semantics; if any item conflicts, the
   * exception leaves the block and the transaction is rolled back, so earlier items of the same
   * list are not kept. An empty list writes nothing.
   */
  public override suspend fun insert(products: List<Product>): Unit = performSuspending(__db, false, true, { _connection ->
      this.__insertAdapterOfProduct_1.insert(_connection, products)
  })

  /**
   * Deletes by `commercialReference` through the delete adapter, inside a write transaction;
   * deleting a product with no matching row is not an error.
   */
  public override suspend fun delete(product: Product): Unit = performSuspending(__db, false, true, { _connection ->
      this.__deleteAdapterOfProduct.handle(_connection, product)
  })

  /**
   * Reads every row into a new list. The flags make the call read-only and outside a transaction,
   * and an empty table yields an empty list rather than null.
   */
  public override suspend fun getAll(): List<Product> {
    val _sql: String = "SELECT * FROM Product"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once, before stepping through rows, so `SELECT *`
        // column order does not matter; a missing column makes getColumnIndexOrThrow throw before
        // any row is read.
        val _columnIndexOfCommercialReference: Int = getColumnIndexOrThrow(_stmt, "commercialReference")
        val _columnIndexOfPictureId: Int = getColumnIndexOrThrow(_stmt, "pictureId")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfPublicPrice: Int = getColumnIndexOrThrow(_stmt, "publicPrice")
        val _columnIndexOfKmd: Int = getColumnIndexOrThrow(_stmt, "_kmd")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOfPictures: Int = getColumnIndexOrThrow(_stmt, "pictures")
        val _columnIndexOfVideos: Int = getColumnIndexOrThrow(_stmt, "videos")
        val _columnIndexOfGreenPremium: Int = getColumnIndexOrThrow(_stmt, "greenPremium")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfEanCode: Int = getColumnIndexOrThrow(_stmt, "eanCode")
        val _columnIndexOfCommercializedProduct: Int = getColumnIndexOrThrow(_stmt, "commercializedProduct")
        val _columnIndexOfCharacteristicCategories: Int = getColumnIndexOrThrow(_stmt, "characteristicCategories")
        val _columnIndexOfSubstitutes: Int = getColumnIndexOrThrow(_stmt, "substitutes")
        val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
        val _columnIndexOfNodeOid: Int = getColumnIndexOrThrow(_stmt, "nodeOid")
        val _columnIndexOfCharacteristicAvailableOffline: Int = getColumnIndexOrThrow(_stmt,
            "isCharacteristicAvailableOffline")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfHasEnvironmentalDocuments: Int = getColumnIndexOrThrow(_stmt, "hasEnvironmentalDocuments")
        val _result: MutableList<Product> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: Product
          val _tmpCommercialReference: String
          _tmpCommercialReference = _stmt.getText(_columnIndexOfCommercialReference)
          // Product is created with its no-argument constructor, and then every field is assigned
          // from the row, so every property set here must be mutable.
          _item = Product()
          _item.commercialReference = _tmpCommercialReference
          val _tmpPictureId: String?
          if (_stmt.isNull(_columnIndexOfPictureId)) {
            _tmpPictureId = null
          } else {
            _tmpPictureId = _stmt.getText(_columnIndexOfPictureId)
          }
          _item.pictureId = _tmpPictureId
          val _tmpShortDescription: String?
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _tmpShortDescription = null
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          _item.shortDescription = _tmpShortDescription
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPublicPrice)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPublicPrice)
          }
          // The converter receives null when the column is NULL; what it returns in that case
          // decides the resulting `publicPrice`.
          _item.publicPrice = ProductsConverters.convertStringToPublicPrice(_tmp_1)
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfKmd)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfKmd)
          }
          _item._kmd = RangeConverters.convertStringToKMD(_tmp_2)
          val _tmpProductId: String
          // `productId` and `_id` are read with getText and no null check, matching the insert
          // side, which always binds them as text.
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          _item.productId = _tmpProductId
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpPictureUrl: String?
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _tmpPictureUrl = null
          } else {
            _tmpPictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          _item.pictureUrl = _tmpPictureUrl
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfPictures)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfPictures)
          }
          _item.pictures = ProductsConverters.convertStringToPicturesList(_tmp_3)
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfVideos)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfVideos)
          }
          _item.videos = ProductsConverters.convertStringToPicturesList(_tmp_4)
          val _tmp_5: Int
          // Stored integers become booleans by comparing with zero: 0 gives false, and 1 or any
          // other nonzero value gives true.
          _tmp_5 = _stmt.getLong(_columnIndexOfGreenPremium).toInt()
          _item.greenPremium = _tmp_5 != 0
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _item.isFavorite = _tmp_6 != 0
          val _tmpEanCode: String?
          if (_stmt.isNull(_columnIndexOfEanCode)) {
            _tmpEanCode = null
          } else {
            _tmpEanCode = _stmt.getText(_columnIndexOfEanCode)
          }
          _item.eanCode = _tmpEanCode
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCommercializedProduct)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCommercializedProduct)
          }
          _item.commercializedProduct = ProductsConverters.convertStringToComProd(_tmp_7)
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfCharacteristicCategories)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfCharacteristicCategories)
          }
          _item.characteristicCategories = ProductsConverters.convertStringToCharacteristics(_tmp_8)
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfSubstitutes)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSubstitutes)
          }
          _item.substitutes = ProductsConverters.convertStringToSubstitutions(_tmp_9)
          val _tmpGlobalStatus: String?
          if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
            _tmpGlobalStatus = null
          } else {
            _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
          }
          _item.globalStatus = _tmpGlobalStatus
          val _tmpNodeOid: String?
          if (_stmt.isNull(_columnIndexOfNodeOid)) {
            _tmpNodeOid = null
          } else {
            _tmpNodeOid = _stmt.getText(_columnIndexOfNodeOid)
          }
          _item.nodeOid = _tmpNodeOid
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfCharacteristicAvailableOffline).toInt()
          _item.isCharacteristicAvailableOffline = _tmp_10 != 0
          val _tmp_11: Int
          // The stored integer is narrowed with toInt, so only values within Int range come back
          // unchanged; for example, a stored 3 becomes quantity 3.
          _tmp_11 = _stmt.getLong(_columnIndexOfQuantity).toInt()
          _item.quantity = _tmp_11
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfHasEnvironmentalDocuments).toInt()
          _item.hasEnvironmentalDocuments = _tmp_12 != 0
          // Rows are appended in the order the query returns them; the query has no ORDER BY, so
          // that order is whatever SQLite produces.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns LiveData that the invalidation tracker re-computes whenever the `Product` table is
   * written, so observers get a fresh full list after each insert, update or delete. The `false`
   * argument runs the query outside a transaction.
   */
  public override fun observeProducts(): LiveData<List<Product>> = __db.invalidationTracker.createLiveData(arrayOf("Product"),
      false, { _connection ->
      val _sql: String = "SELECT * FROM Product"
      // The query body runs on every recomputation, and each run prepares and closes its own
      // statement.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column lookup and row mapping are the same as in getAll; only the temporary names
        // differ, so both copies have to be changed together when a column changes.
        val _columnIndexOfCommercialReference: Int = getColumnIndexOrThrow(_stmt, "commercialReference")
        val _columnIndexOfPictureId: Int = getColumnIndexOrThrow(_stmt, "pictureId")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfPublicPrice: Int = getColumnIndexOrThrow(_stmt, "publicPrice")
        val _columnIndexOfKmd: Int = getColumnIndexOrThrow(_stmt, "_kmd")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOfPictures: Int = getColumnIndexOrThrow(_stmt, "pictures")
        val _columnIndexOfVideos: Int = getColumnIndexOrThrow(_stmt, "videos")
        val _columnIndexOfGreenPremium: Int = getColumnIndexOrThrow(_stmt, "greenPremium")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfEanCode: Int = getColumnIndexOrThrow(_stmt, "eanCode")
        val _columnIndexOfCommercializedProduct: Int = getColumnIndexOrThrow(_stmt, "commercializedProduct")
        val _columnIndexOfCharacteristicCategories: Int = getColumnIndexOrThrow(_stmt, "characteristicCategories")
        val _columnIndexOfSubstitutes: Int = getColumnIndexOrThrow(_stmt, "substitutes")
        val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
        val _columnIndexOfNodeOid: Int = getColumnIndexOrThrow(_stmt, "nodeOid")
        val _columnIndexOfCharacteristicAvailableOffline: Int = getColumnIndexOrThrow(_stmt,
            "isCharacteristicAvailableOffline")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfHasEnvironmentalDocuments: Int = getColumnIndexOrThrow(_stmt, "hasEnvironmentalDocuments")
        val _result: MutableList<Product> = mutableListOf()
        // Builds the complete list on each run; an empty table gives observers an empty list.
        while (_stmt.step()) {
          val _item: Product
          val _tmpCommercialReference: String
          _tmpCommercialReference = _stmt.getText(_columnIndexOfCommercialReference)
          _item = Product()
          _item.commercialReference = _tmpCommercialReference
          val _tmpPictureId: String?
          if (_stmt.isNull(_columnIndexOfPictureId)) {
            _tmpPictureId = null
          } else {
            _tmpPictureId = _stmt.getText(_columnIndexOfPictureId)
          }
          _item.pictureId = _tmpPictureId
          val _tmpShortDescription: String?
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _tmpShortDescription = null
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          _item.shortDescription = _tmpShortDescription
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPublicPrice)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPublicPrice)
          }
          _item.publicPrice = ProductsConverters.convertStringToPublicPrice(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfKmd)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfKmd)
          }
          _item._kmd = RangeConverters.convertStringToKMD(_tmp_1)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          _item.productId = _tmpProductId
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          _item._id = _tmpId
          val _tmpPictureUrl: String?
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _tmpPictureUrl = null
          } else {
            _tmpPictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          _item.pictureUrl = _tmpPictureUrl
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPictures)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPictures)
          }
          _item.pictures = ProductsConverters.convertStringToPicturesList(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfVideos)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfVideos)
          }
          _item.videos = ProductsConverters.convertStringToPicturesList(_tmp_3)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfGreenPremium).toInt()
          _item.greenPremium = _tmp_4 != 0
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _item.isFavorite = _tmp_5 != 0
          val _tmpEanCode: String?
          if (_stmt.isNull(_columnIndexOfEanCode)) {
            _tmpEanCode = null
          } else {
            _tmpEanCode = _stmt.getText(_columnIndexOfEanCode)
          }
          _item.eanCode = _tmpEanCode
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfCommercializedProduct)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCommercializedProduct)
          }
          _item.commercializedProduct = ProductsConverters.convertStringToComProd(_tmp_6)
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCharacteristicCategories)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCharacteristicCategories)
          }
          _item.characteristicCategories = ProductsConverters.convertStringToCharacteristics(_tmp_7)
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfSubstitutes)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfSubstitutes)
          }
          _item.substitutes = ProductsConverters.convertStringToSubstitutions(_tmp_8)
          val _tmpGlobalStatus: String?
          if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
            _tmpGlobalStatus = null
          } else {
            _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
          }
          _item.globalStatus = _tmpGlobalStatus
          val _tmpNodeOid: String?
          if (_stmt.isNull(_columnIndexOfNodeOid)) {
            _tmpNodeOid = null
          } else {
            _tmpNodeOid = _stmt.getText(_columnIndexOfNodeOid)
          }
          _item.nodeOid = _tmpNodeOid
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfCharacteristicAvailableOffline).toInt()
          _item.isCharacteristicAvailableOffline = _tmp_9 != 0
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfQuantity).toInt()
          _item.quantity = _tmp_10
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfHasEnvironmentalDocuments).toInt()
          _item.hasEnvironmentalDocuments = _tmp_11 != 0
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })

  /**
   * Returns the first row whose `productId` equals the argument, or null when none matches; if
   * several rows share that productId, only the first one stepped is returned.
   */
  public override suspend fun getByProductId(productId: String): Product? {
    val _sql: String = "SELECT * FROM Product WHERE productId = ?"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the single placeholder of the WHERE clause before any column lookup or step.
        _stmt.bindText(_argIndex, productId)
        val _columnIndexOfCommercialReference: Int = getColumnIndexOrThrow(_stmt, "commercialReference")
        val _columnIndexOfPictureId: Int = getColumnIndexOrThrow(_stmt, "pictureId")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfPublicPrice: Int = getColumnIndexOrThrow(_stmt, "publicPrice")
        val _columnIndexOfKmd: Int = getColumnIndexOrThrow(_stmt, "_kmd")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOfPictures: Int = getColumnIndexOrThrow(_stmt, "pictures")
        val _columnIndexOfVideos: Int = getColumnIndexOrThrow(_stmt, "videos")
        val _columnIndexOfGreenPremium: Int = getColumnIndexOrThrow(_stmt, "greenPremium")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfEanCode: Int = getColumnIndexOrThrow(_stmt, "eanCode")
        val _columnIndexOfCommercializedProduct: Int = getColumnIndexOrThrow(_stmt, "commercializedProduct")
        val _columnIndexOfCharacteristicCategories: Int = getColumnIndexOrThrow(_stmt, "characteristicCategories")
        val _columnIndexOfSubstitutes: Int = getColumnIndexOrThrow(_stmt, "substitutes")
        val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
        val _columnIndexOfNodeOid: Int = getColumnIndexOrThrow(_stmt, "nodeOid")
        val _columnIndexOfCharacteristicAvailableOffline: Int = getColumnIndexOrThrow(_stmt,
            "isCharacteristicAvailableOffline")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfHasEnvironmentalDocuments: Int = getColumnIndexOrThrow(_stmt, "hasEnvironmentalDocuments")
        val _result: Product?
        if (_stmt.step()) {
          val _tmpCommercialReference: String
          _tmpCommercialReference = _stmt.getText(_columnIndexOfCommercialReference)
          _result = Product()
          _result.commercialReference = _tmpCommercialReference
          val _tmpPictureId: String?
          if (_stmt.isNull(_columnIndexOfPictureId)) {
            _tmpPictureId = null
          } else {
            _tmpPictureId = _stmt.getText(_columnIndexOfPictureId)
          }
          _result.pictureId = _tmpPictureId
          val _tmpShortDescription: String?
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _tmpShortDescription = null
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          _result.shortDescription = _tmpShortDescription
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPublicPrice)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPublicPrice)
          }
          _result.publicPrice = ProductsConverters.convertStringToPublicPrice(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfKmd)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfKmd)
          }
          _result._kmd = RangeConverters.convertStringToKMD(_tmp_1)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          _result.productId = _tmpProductId
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          _result._id = _tmpId
          val _tmpPictureUrl: String?
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _tmpPictureUrl = null
          } else {
            _tmpPictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          _result.pictureUrl = _tmpPictureUrl
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfPictures)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfPictures)
          }
          _result.pictures = ProductsConverters.convertStringToPicturesList(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfVideos)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfVideos)
          }
          _result.videos = ProductsConverters.convertStringToPicturesList(_tmp_3)
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfGreenPremium).toInt()
          _result.greenPremium = _tmp_4 != 0
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _result.isFavorite = _tmp_5 != 0
          val _tmpEanCode: String?
          if (_stmt.isNull(_columnIndexOfEanCode)) {
            _tmpEanCode = null
          } else {
            _tmpEanCode = _stmt.getText(_columnIndexOfEanCode)
          }
          _result.eanCode = _tmpEanCode
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfCommercializedProduct)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfCommercializedProduct)
          }
          _result.commercializedProduct = ProductsConverters.convertStringToComProd(_tmp_6)
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfCharacteristicCategories)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfCharacteristicCategories)
          }
          _result.characteristicCategories = ProductsConverters.convertStringToCharacteristics(_tmp_7)
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfSubstitutes)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfSubstitutes)
          }
          _result.substitutes = ProductsConverters.convertStringToSubstitutions(_tmp_8)
          val _tmpGlobalStatus: String?
          if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
            _tmpGlobalStatus = null
          } else {
            _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
          }
          _result.globalStatus = _tmpGlobalStatus
          val _tmpNodeOid: String?
          if (_stmt.isNull(_columnIndexOfNodeOid)) {
            _tmpNodeOid = null
          } else {
            _tmpNodeOid = _stmt.getText(_columnIndexOfNodeOid)
          }
          _result.nodeOid = _tmpNodeOid
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfCharacteristicAvailableOffline).toInt()
          _result.isCharacteristicAvailableOffline = _tmp_9 != 0
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfQuantity).toInt()
          _result.quantity = _tmp_10
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfHasEnvironmentalDocuments).toInt()
          _result.hasEnvironmentalDocuments = _tmp_11 != 0
        } else {
          // No matching row gives null instead of an exception, so callers must handle the absent
          // case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns the sum of `quantity` over all rows, rather than the number of rows; for example, two
   * rows with quantities 2 and 3 give 5.
   */
  public override suspend fun getNumberOfProducts(): Int {
    val _sql: String = "SELECT SUM(quantity) FROM Product"
    // SQL SUM over an empty table produces a single NULL, which the block turns into a null Int;
    // the elvis at the end turns that into 0.
    return (performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // The summed value is narrowed to Int with toInt, so only totals within Int range come
            // back unchanged.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })) ?: 0
  }

  /**
   * Counts rows that have a non-null `productId`; because inserts always bind `productId` as text,
   * this matches the number of rows written through this DAO.
   */
  public override suspend fun getRowCount(): Long {
    val _sql: String = "SELECT COUNT(productId) FROM Product"
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        // COUNT always returns exactly one row, 0 for an empty table, so the else branch only
        // covers a statement that yields no row at all.
        if (_stmt.step()) {
          val _tmp: Long
          _tmp = _stmt.getLong(0)
          _result = _tmp
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Sets `quantity` on every row whose `productId` matches, inside a write transaction; a
   * productId that matches no row changes nothing and raises no error.
   */
  public override suspend fun updateQuantity(quantity: Int, productId: String): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "UPDATE Product SET quantity = ? WHERE productId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Bind order follows the SQL: index 1 is the new quantity and index 2 is the productId in
      // the WHERE clause.
      _stmt.bindLong(_argIndex, quantity.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, productId)
      // A single step() runs the UPDATE; it returns no rows and its result is not read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Deletes every row whose `productId` matches, inside a write transaction. Unlike
   * delete(product), which matches on `commercialReference`, this method matches on `productId`.
   */
  public override suspend fun removeProductById(productId: String): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM Product WHERE productId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The only placeholder is the productId for the WHERE clause.
      _stmt.bindText(_argIndex, productId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Blocking form of clearing the table: it runs on the calling thread and removes all rows in one
   * write transaction.
   */
  public override fun delete(): Unit = performBlocking(this.__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Product"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step runs the DELETE; an already empty table is left unchanged without error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Suspending twin of delete(); it runs the same statement with the same flags, but through
   * performSuspending instead of blocking the caller.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM Product"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  public companion object {
    // Reports no converter classes that must be supplied when the database is built, because the
    // converters used here are called directly by their type names instead of through provided
    // instances.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
