/*
 * Stores FavoriteProduct rows in the FavoriteProduct table through a RoomDatabase, implementing
 * FavoriteProductDao. Writes go through three insert adapters that share one column order and one
 * binding routine but differ in their conflict clause (abort, replace, ignore). Reads prepare SQL
 * on a connection handed out by performSuspending and map each result row back into a
 * FavoriteProduct. Deletion is mostly soft: markDeleted sets description to 'REMOVED', the count,
 * exists and getActualProducts queries skip such rows, getDeleted returns only them, and
 * getAllProducts returns both. The price and metadata fields are stored as text through
 * ProductsConverters and RangeConverters; only annihilate removes rows outright.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.welvibex.torvaTro.base.data.remote.FavoriteProduct
import com.welvibex.torvaTro.base.model.KinveyMetaData
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductsConverters
import com.welvibex.torvaTro.base.model.RangeConverters

import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "LocalVariableName",
  "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableType"
)
class FavoriteProductDao_Impl(
  __db: RoomDatabase,
) : FavoriteProductDao {
  /**
   * Database that every method hands to performBlocking or performSuspending to obtain a
   * connection and, for writes, a transaction.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR ABORT adapter, used only by the vararg insert; a key conflict makes the statement
   * fail with an exception instead of touching the existing row.
   */
  private val __insertAdapterOfFavoriteProduct: EntityInsertAdapter<FavoriteProduct>

  /**
   * INSERT OR REPLACE adapter, used only by the single-item suspend insert; a conflicting row is
   * deleted and the new one written, so every column, description included, takes the new values.
   */
  private val __insertAdapterOfFavoriteProduct_1: EntityInsertAdapter<FavoriteProduct>

  /**
   * INSERT OR IGNORE adapter, used only by the list insert; a conflicting item is skipped without
   * error and the existing row is kept unchanged.
   */
  private val __insertAdapterOfFavoriteProduct_2: EntityInsertAdapter<FavoriteProduct>

  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteProduct = object : EntityInsertAdapter<FavoriteProduct>() {
      // The eight placeholders follow the column list order, and bind below fills positions 1 to 8
      // in that same order; adding or reordering a column means changing both, in all three
      // adapters.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `FavoriteProduct` (`reference`,`prod_img`,`description`,`publicPrice`,`_kmd`,`productId`,`_id`,`globalStatus`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteProduct) {
        // reference and productId are bound with bindText and no null check, so they are non-null
        // properties; the other six may be null and are then bound as SQL NULL.
        statement.bindText(1, entity.reference)
        val _tmpProd_img: String? = entity.prod_img
        if (_tmpProd_img == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpProd_img)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmp: Product.PublicPrice? = entity.publicPrice
        // The price is stored as converter text; a null result is stored as NULL, and the readers
        // pass that NULL back through convertStringToPublicPrice.
        val _tmp_1: String? = ProductsConverters.convertPublicPriceToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: KinveyMetaData? = entity._kmd
        // Metadata is stored as text produced by RangeConverters; a null result becomes a NULL
        // column.
        val _tmp_3: String? = RangeConverters.convertKMDToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        statement.bindText(6, entity.productId)
        val _tmp_4: String? = entity._id
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_4)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpGlobalStatus)
        }
      }
    }
    // Same binding as the abort adapter; only the conflict clause in the query differs.
    this.__insertAdapterOfFavoriteProduct_1 = object : EntityInsertAdapter<FavoriteProduct>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `FavoriteProduct` (`reference`,`prod_img`,`description`,`publicPrice`,`_kmd`,`productId`,`_id`,`globalStatus`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteProduct) {
        statement.bindText(1, entity.reference)
        val _tmpProd_img: String? = entity.prod_img
        if (_tmpProd_img == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpProd_img)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmp: Product.PublicPrice? = entity.publicPrice
        val _tmp_1: String? = ProductsConverters.convertPublicPriceToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: KinveyMetaData? = entity._kmd
        val _tmp_3: String? = RangeConverters.convertKMDToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        statement.bindText(6, entity.productId)
        val _tmp_4: String? = entity._id
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_4)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpGlobalStatus)
        }
      }
    }
    // Same binding again; only the IGNORE clause sets this adapter apart.
    this.__insertAdapterOfFavoriteProduct_2 = object : EntityInsertAdapter<FavoriteProduct>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `FavoriteProduct` (`reference`,`prod_img`,`description`,`publicPrice`,`_kmd`,`productId`,`_id`,`globalStatus`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteProduct) {
        statement.bindText(1, entity.reference)
        val _tmpProd_img: String? = entity.prod_img
        if (_tmpProd_img == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpProd_img)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmp: Product.PublicPrice? = entity.publicPrice
        val _tmp_1: String? = ProductsConverters.convertPublicPriceToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: KinveyMetaData? = entity._kmd
        val _tmp_3: String? = RangeConverters.convertKMDToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        statement.bindText(6, entity.productId)
        val _tmp_4: String? = entity._id
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_4)
        }
        val _tmpGlobalStatus: String? = entity.globalStatus
        if (_tmpGlobalStatus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpGlobalStatus)
        }
      }
    }
  }

  public override fun insert(vararg obj: FavoriteProduct) {
    // Arguments mean not read-only and inside a transaction. Unlike the other methods this one
    // blocks the calling thread; because it uses the abort adapter inside one transaction, a
    // conflict on any element throws out of the transaction, so none of the call's rows are
    // committed.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfFavoriteProduct.insert(_connection, obj)
    }
  }

  public override suspend fun insert(favProd: FavoriteProduct) {
    // Replace semantics: when favProd collides with the key of a row marked 'REMOVED', that marker
    // is overwritten by favProd's description, which brings the row back into getActualProducts
    // and exists.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFavoriteProduct_1.insert(_connection, favProd)
    }
  }

  public override suspend fun insert(items: List<FavoriteProduct>) {
    // Ignore semantics: items whose key already exists are skipped, so a soft-deleted row stays
    // 'REMOVED' even if the list contains it again.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFavoriteProduct_2.insert(_connection, items)
    }
  }

  public override suspend fun getCount(): Int =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM FavoriteProduct WHERE description is not 'REMOVED'"
    _connection.prepare(_sql).use { _stmt ->
      val _result: Int
      // COUNT(*) always yields one row here; the 0 branch only covers a statement that produces
      // none.
      if (_stmt.step()) {
        val _tmp: Int
        // The 64-bit count is narrowed with toInt, which wraps for counts above Int.MAX_VALUE.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else  {
        _result = 0
      }
      _result
    }
  }

  public override suspend fun getActualProducts(): List<FavoriteProduct> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM FavoriteProduct WHERE description is not 'REMOVED'"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
      val _columnIndexOfProdImg: Int = getColumnIndexOrThrow(_stmt, "prod_img")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfPublicPrice: Int = getColumnIndexOrThrow(_stmt, "publicPrice")
      val _columnIndexOfKMD: Int = getColumnIndexOrThrow(_stmt, "_kmd")
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
      val _result: MutableList<FavoriteProduct> = mutableListOf()
      while (_stmt.step()) {
        val _item: FavoriteProduct
        val _tmpReference: String
        // Read without an isNull check because the entity requires a value; only the nullable
        // columns are checked first.
        _tmpReference = _stmt.getText(_columnIndexOfReference)
        val _tmpProd_img: String?
        if (_stmt.isNull(_columnIndexOfProdImg)) {
          _tmpProd_img = null
        } else {
          _tmpProd_img = _stmt.getText(_columnIndexOfProdImg)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpPublicPrice: String?
        if (_stmt.isNull(_columnIndexOfPublicPrice)) {
          _tmpPublicPrice = null
        } else {
          _tmpPublicPrice = _stmt.getText(_columnIndexOfPublicPrice)
        }
        // A NULL column passes null into the converter, whose result, possibly null, becomes the
        // entity's price.
        val _tmp: Product.PublicPrice? = ProductsConverters.convertStringToPublicPrice(_tmpPublicPrice)
        val _tmpKMD: String?
        if (_stmt.isNull(_columnIndexOfKMD)) {
          _tmpKMD = null
        } else {
          _tmpKMD = _stmt.getText(_columnIndexOfKMD)
        }
        val _tmp_1: KinveyMetaData? = RangeConverters.convertStringToKMD(_tmpKMD)
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfId)
        }
        val _tmpGlobalStatus: String?
        if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
          _tmpGlobalStatus = null
        } else {
          _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
        }
        // Constructor arguments are positional in table column order; a change to
        // FavoriteProduct's constructor order must be mirrored here and in the two other
        // row-mapping loops.
        _item = FavoriteProduct(_tmpReference,_tmpProd_img,_tmpDescription,_tmp,_tmp_1,_tmpProductId,_tmp_2,_tmpGlobalStatus)
        _result.add(_item)
      }
      // An empty table or no matching rows yields an empty list, never null.
      _result
    }
  }

  public override suspend fun getAllProducts(): List<FavoriteProduct> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM FavoriteProduct"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
      val _columnIndexOfProdImg: Int = getColumnIndexOrThrow(_stmt, "prod_img")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfPublicPrice: Int = getColumnIndexOrThrow(_stmt, "publicPrice")
      val _columnIndexOfKMD: Int = getColumnIndexOrThrow(_stmt, "_kmd")
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
      val _result: MutableList<FavoriteProduct> = mutableListOf()
      while (_stmt.step()) {
        val _item: FavoriteProduct
        val _tmpReference: String
        _tmpReference = _stmt.getText(_columnIndexOfReference)
        val _tmpProd_img: String?
        if (_stmt.isNull(_columnIndexOfProdImg)) {
          _tmpProd_img = null
        } else {
          _tmpProd_img = _stmt.getText(_columnIndexOfProdImg)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpPublicPrice: String?
        if (_stmt.isNull(_columnIndexOfPublicPrice)) {
          _tmpPublicPrice = null
        } else {
          _tmpPublicPrice = _stmt.getText(_columnIndexOfPublicPrice)
        }
        val _tmp: Product.PublicPrice? = ProductsConverters.convertStringToPublicPrice(_tmpPublicPrice)
        val _tmpKMD: String?
        if (_stmt.isNull(_columnIndexOfKMD)) {
          _tmpKMD = null
        } else {
          _tmpKMD = _stmt.getText(_columnIndexOfKMD)
        }
        val _tmp_1: KinveyMetaData? = RangeConverters.convertStringToKMD(_tmpKMD)
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfId)
        }
        val _tmpGlobalStatus: String?
        if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
          _tmpGlobalStatus = null
        } else {
          _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
        }
        _item = FavoriteProduct(_tmpReference,_tmpProd_img,_tmpDescription,_tmp,_tmp_1,_tmpProductId,_tmp_2,_tmpGlobalStatus)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun exists(productId: String): Boolean =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM FavoriteProduct WHERE productId = ? AND description is not 'REMOVED'"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, productId)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        // Any count of 1 or more gives true; 0 gives false.
        _result = _tmp != 0
      } else  {
        _result = false
      }
      _result
    }
  }

  public override suspend fun getDeleted(): List<FavoriteProduct> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM FavoriteProduct WHERE description = 'REMOVED'"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
      val _columnIndexOfProdImg: Int = getColumnIndexOrThrow(_stmt, "prod_img")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfPublicPrice: Int = getColumnIndexOrThrow(_stmt, "publicPrice")
      val _columnIndexOfKMD: Int = getColumnIndexOrThrow(_stmt, "_kmd")
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfGlobalStatus: Int = getColumnIndexOrThrow(_stmt, "globalStatus")
      val _result: MutableList<FavoriteProduct> = mutableListOf()
      while (_stmt.step()) {
        val _item: FavoriteProduct
        val _tmpReference: String
        _tmpReference = _stmt.getText(_columnIndexOfReference)
        val _tmpProd_img: String?
        if (_stmt.isNull(_columnIndexOfProdImg)) {
          _tmpProd_img = null
        } else {
          _tmpProd_img = _stmt.getText(_columnIndexOfProdImg)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpPublicPrice: String?
        if (_stmt.isNull(_columnIndexOfPublicPrice)) {
          _tmpPublicPrice = null
        } else {
          _tmpPublicPrice = _stmt.getText(_columnIndexOfPublicPrice)
        }
        val _tmp: Product.PublicPrice? = ProductsConverters.convertStringToPublicPrice(_tmpPublicPrice)
        val _tmpKMD: String?
        if (_stmt.isNull(_columnIndexOfKMD)) {
          _tmpKMD = null
        } else {
          _tmpKMD = _stmt.getText(_columnIndexOfKMD)
        }
        val _tmp_1: KinveyMetaData? = RangeConverters.convertStringToKMD(_tmpKMD)
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfId)
        }
        val _tmpGlobalStatus: String?
        if (_stmt.isNull(_columnIndexOfGlobalStatus)) {
          _tmpGlobalStatus = null
        } else {
          _tmpGlobalStatus = _stmt.getText(_columnIndexOfGlobalStatus)
        }
        _item = FavoriteProduct(_tmpReference,_tmpProd_img,_tmpDescription,_tmp,_tmp_1,_tmpProductId,_tmp_2,_tmpGlobalStatus)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun markDeleted(productId: String): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE FavoriteProduct SET description='REMOVED' WHERE productId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, productId)
      _stmt.step()
      // Returns the rows changed by this UPDATE: 0 when no row has that productId, more than 1
      // when several rows share it.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Hard delete of every row, live and marked alike; no count of removed rows is returned.
   */
  public override suspend fun annihilate(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM FavoriteProduct"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list; the converters used above are called directly on their objects.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
