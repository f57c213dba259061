/*
 * Stores and loads Cart rows in a single SQLite table through the Room library. On the way in,
 * each Cart's nested values become text or integer columns, and on the way out they are turned
 * back into objects. Two insert adapters share one fourteen-column binding and differ only in
 * conflict handling: the blocking vararg insert aborts on a conflict, while the suspending inserts
 * replace the existing row. Every query method prepares its statement, looks up column indexes
 * once, steps through the rows rebuilding Cart objects, and closes the statement in a finally
 * block. A lastModifiedDate of -1 marks rows that getDeleted returns and that getAll and
 * getProjectsByState leave out.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartFile
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.CartsConverters
import com.welvibex.torvaTro.base.model.CustomFieldMapConverter
import com.welvibex.torvaTro.base.model.CustomFieldsMap
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.base.model.SyncStateRoomConverter
import kotlin.reflect.KClass

/**
 * Implements CartsDao against the given RoomDatabase. Every method runs its work inside
 * performBlocking or performSuspending on that database, so a connection is borrowed only for the
 * length of one block. Each query statement is closed before its block returns.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CartsDao_Impl(
    __db: RoomDatabase,
) : CartsDao {
    /**
     * Database that every method runs against. It is assigned once in init from the constructor
     * argument of the same name and never replaced.
     */
    private val __db: RoomDatabase

    /**
     * Adapter used only by the blocking vararg insert. Its INSERT OR ABORT makes a conflicting row
     * fail the statement instead of overwriting the stored one.
     */
    private val __insertAdapterOfCart: EntityInsertAdapter<Cart>

    /**
     * Adapter used by both suspending inserts. Its INSERT OR REPLACE lets a Cart whose key already
     * exists overwrite the stored row, so those calls behave as upserts.
     */
    private val __insertAdapterOfCart_1: EntityInsertAdapter<Cart>

    /**
     * One converter instance for the customFieldsMap column. Both adapters' bind methods and every
     * query use it, in both directions. It is never handed null, because each caller checks for
     * null before calling it.
     */
    private val __customFieldMapConverter: CustomFieldMapConverter = CustomFieldMapConverter()

    init {
        // The constructor parameter has the same name as the property, so the explicit this is
        // what stores the database in the field.
        this.__db = __db
        // Both adapters bind the same fourteen parameters in the same order. A change to the Cart
        // columns must be made in both bind methods and in both column lists, or one insert path
        // will write shifted values.
        this.__insertAdapterOfCart = object : EntityInsertAdapter<Cart>() {
            // Placeholder positions 1 to 14 follow this column list, and bind fills them by
            // number. Reordering a column here without reordering its bind call stores that value
            // under the wrong column.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `Cart` (`_id`,`name`,`cartProducts`,`cartBundles`,`files`,`account`,`lastModifiedDate`,`quoteNumber`,`easyLabelNumber`,`clientDetails`,`syncState`,`customFieldsMap`,`buildingSize`,`feId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Nullable values are bound with bindNull when absent, so the column holds SQL NULL.
            // Values that are non-null in Kotlin, such as _id, lastModifiedDate and feId, are
            // bound directly without a check.
            protected override fun bind(statement: SQLiteStatement, entity: Cart) {
                // _id is bound as text with no null branch, so every Cart must carry a non-null id
                // string.
                statement.bindText(1, entity._id)
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpName)
                }
                // The three collection fields are stored as text through CartsConverters, and a
                // null converter result stores NULL. When such a row is read back, a null from the
                // reading converter makes the !! in the query methods throw.
                val _tmp: String? = CartsConverters.convertCartProductsToString(entity.cartProducts)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                val _tmp_1: String? = CartsConverters.convertCartBundlesToString(entity.cartBundles)
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_1)
                }
                val _tmp_2: String? = CartsConverters.convertCartDocumentFilesToString(entity.files)
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_2)
                }
                // The nullable account is handed to the converter as it is. Whether the column
                // gets NULL or text depends only on the nullable string that the converter
                // returns.
                val _tmp_3: CartAccount? = entity.account
                val _tmp_4: String? = CartsConverters.convertCartAccountToString(_tmp_3)
                if (_tmp_4 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_4)
                }
                // lastModifiedDate doubles as a state marker for the queries. A value of -1 puts
                // the row in getDeleted, and any value of 0 or more lets it appear in getAll and
                // getProjectsByState.
                statement.bindLong(7, entity.lastModifiedDate)
                // quoteNumber and easyLabelNumber are Ints widened to Long for binding. The
                // queries narrow them back with toInt, which returns the same number for anything
                // written through these adapters.
                statement.bindLong(8, entity.quoteNumber.toLong())
                statement.bindLong(9, entity.easyLabelNumber.toLong())
                val _tmp_5: SPIMClientDetails? = entity.clientDetails
                val _tmp_6: String? = CartsConverters.convertSpimClientDetailsToString(_tmp_5)
                if (_tmp_6 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_6)
                }
                // syncState is stored as an integer via SyncStateRoomConverter, and a null Int
                // from the converter stores NULL. The queries read NULL back as a null Int and
                // pass it to the reverse converter.
                val _tmp_7: SyncState? = entity.syncState
                val _tmp_8: Int? = SyncStateRoomConverter.convertSyncStateToInt(_tmp_7)
                if (_tmp_8 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmp_8.toLong())
                }
                // Unlike the other converted fields, customFieldsMap is checked for null here, so
                // the instance converter only ever receives a real map. A null map stores SQL
                // NULL.
                val _tmpCustomFieldsMap: CustomFieldsMap? = entity.customFieldsMap
                val _tmp_9: String?
                if (_tmpCustomFieldsMap == null) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = __customFieldMapConverter.fieldToString(_tmpCustomFieldsMap)
                }
                if (_tmp_9 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_9)
                }
                val _tmpBuildingSize: String? = entity.buildingSize
                if (_tmpBuildingSize == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpBuildingSize)
                }
                // feId, like _id, is bound without a null check and must be non-null. It fills the
                // last of the fourteen placeholders.
                statement.bindText(14, entity.feId)
            }
        }
        // Second adapter, identical in binding to the first. Only the conflict clause in
        // createQuery differs.
        this.__insertAdapterOfCart_1 = object : EntityInsertAdapter<Cart>() {
            // On a uniqueness conflict, OR REPLACE makes SQLite delete the existing row and insert
            // this one. Every column, including lastModifiedDate and syncState, then takes the new
            // Cart's values; nothing is merged with the old row.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Cart` (`_id`,`name`,`cartProducts`,`cartBundles`,`files`,`account`,`lastModifiedDate`,`quoteNumber`,`easyLabelNumber`,`clientDetails`,`syncState`,`customFieldsMap`,`buildingSize`,`feId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Same parameter order and null handling as the first adapter's bind. The two must be
            // kept in step so that both insert paths store identical column values.
            protected override fun bind(statement: SQLiteStatement, entity: Cart) {
                statement.bindText(1, entity._id)
                val _tmpName: String? = entity.name
                if (_tmpName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpName)
                }
                val _tmp: String? = CartsConverters.convertCartProductsToString(entity.cartProducts)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp)
                }
                val _tmp_1: String? = CartsConverters.convertCartBundlesToString(entity.cartBundles)
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_1)
                }
                val _tmp_2: String? = CartsConverters.convertCartDocumentFilesToString(entity.files)
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmp_2)
                }
                val _tmp_3: CartAccount? = entity.account
                val _tmp_4: String? = CartsConverters.convertCartAccountToString(_tmp_3)
                if (_tmp_4 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmp_4)
                }
                // The same state-marker rule applies on this path. Writing -1 here through a
                // suspending insert moves an existing cart into the set that getDeleted returns
                // and out of getAll.
                statement.bindLong(7, entity.lastModifiedDate)
                statement.bindLong(8, entity.quoteNumber.toLong())
                statement.bindLong(9, entity.easyLabelNumber.toLong())
                val _tmp_5: SPIMClientDetails? = entity.clientDetails
                val _tmp_6: String? = CartsConverters.convertSpimClientDetailsToString(_tmp_5)
                if (_tmp_6 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_6)
                }
                val _tmp_7: SyncState? = entity.syncState
                val _tmp_8: Int? = SyncStateRoomConverter.convertSyncStateToInt(_tmp_7)
                if (_tmp_8 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmp_8.toLong())
                }
                val _tmpCustomFieldsMap: CustomFieldsMap? = entity.customFieldsMap
                val _tmp_9: String?
                if (_tmpCustomFieldsMap == null) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = __customFieldMapConverter.fieldToString(_tmpCustomFieldsMap)
                }
                if (_tmp_9 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmp_9)
                }
                val _tmpBuildingSize: String? = entity.buildingSize
                if (_tmpBuildingSize == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpBuildingSize)
                }
                // Last binding. The placeholder count in createQuery and the highest index bound
                // here must both stay at 14.
                statement.bindText(14, entity.feId)
            }
        }
    }

    /**
     * Blocking insert of any number of carts with the abort-on-conflict adapter. The calling
     * thread waits until the write finishes.
     */
    public override fun insert(vararg obj: Cart) {
        // false marks this as a write and true wraps it in a transaction. If any cart in obj
        // conflicts and the insert throws, rows already inserted in this call are rolled back with
        // it. An empty obj opens the transaction with nothing to insert.
        performBlocking(__db, false, true, { _connection ->
            __insertAdapterOfCart.insert(_connection, obj)
        })
    }

    /**
     * Suspending upsert of one cart, using the replace adapter inside a write transaction. An
     * existing row with the same key is replaced wholesale.
     */
    public override suspend fun insert(cart: Cart): Unit = performSuspending(__db, false,
        true) { _connection ->
        __insertAdapterOfCart_1.insert(_connection, cart)
    }

    /**
     * Suspending upsert of a list in one transaction, so a failure partway rolls back the carts
     * already written in this call. When two entries share a key, each replaces the one before it,
     * so the later entry is the one left stored.
     */
    public override suspend fun insert(carts: List<Cart>): Unit = performSuspending(__db,
        false, true) { _connection ->
        __insertAdapterOfCart_1.insert(_connection, carts)
    }

    /**
     * Returns the cart whose _id equals id. When no row matches, it fails with an exception
     * instead of returning null.
     */
    public override suspend fun get(id: String): Cart {
        val _sql: String = "SELECT * FROM Cart WHERE _id = ?"
        // The arguments true and false request a read-only block without a transaction, which
        // matches the SELECT it runs.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The single placeholder takes id as text, so _argIndex stays at 1.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Column positions are looked up by name once, after binding and before stepping.
                // getColumnIndexOrThrow throws if the result lacks any of these columns, so a
                // renamed column fails here before any row is read.
                val _columnIndexOf_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCartProducts: Int = getColumnIndexOrThrow(_stmt, "cartProducts")
                val _columnIndexOfCartBundles: Int = getColumnIndexOrThrow(_stmt, "cartBundles")
                val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedDate")
                val _columnIndexOfQuoteNumber: Int = getColumnIndexOrThrow(_stmt, "quoteNumber")
                val _columnIndexOfEasyLabelNumber: Int = getColumnIndexOrThrow(_stmt,
                    "easyLabelNumber")
                val _columnIndexOfClientDetails: Int = getColumnIndexOrThrow(_stmt, "clientDetails")
                val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
                val _columnIndexOfCustomFieldsMap: Int = getColumnIndexOrThrow(_stmt,
                    "customFieldsMap")
                val _columnIndexOfBuildingSize: Int = getColumnIndexOrThrow(_stmt, "buildingSize")
                val _columnIndexOfFeId: Int = getColumnIndexOrThrow(_stmt, "feId")
                // Null here means that step found no row, and the elvis operator at the end turns
                // that into an error.
                val _result: Cart?
                if (_stmt.step()) {
                    // _id is read with getText and no null check, matching the non-null bind on
                    // insert.
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOf_Id)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCartProducts: String?
                    if (_stmt.isNull(_columnIndexOfCartProducts)) {
                        _tmpCartProducts = null
                    } else {
                        _tmpCartProducts = _stmt.getText(_columnIndexOfCartProducts)
                    }
                    // A NULL cartProducts column still reaches the converter, as null. If the
                    // converter returns null, the !! in the Cart constructor call throws a
                    // NullPointerException and the whole call fails.
                    val _tmpCartProducts_1: ArrayList<CartProduct>? =
                        CartsConverters.convertStringToCartProducts(_tmpCartProducts)
                    val _tmpCartBundles: String?
                    if (_stmt.isNull(_columnIndexOfCartBundles)) {
                        _tmpCartBundles = null
                    } else {
                        _tmpCartBundles = _stmt.getText(_columnIndexOfCartBundles)
                    }
                    val _tmpCartBundles_1: ArrayList<CartBundle>? =
                        CartsConverters.convertStringToCartBundles(_tmpCartBundles)
                    val _tmpFiles: String?
                    if (_stmt.isNull(_columnIndexOfFiles)) {
                        _tmpFiles = null
                    } else {
                        _tmpFiles = _stmt.getText(_columnIndexOfFiles)
                    }
                    val _tmpFiles_1: ArrayList<CartFile>? =
                        CartsConverters.convertStringToDocumentFiles(_tmpFiles)
                    val _tmpAccount: String?
                    if (_stmt.isNull(_columnIndexOfAccount)) {
                        _tmpAccount = null
                    } else {
                        _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    }
                    val _tmpAccount_1: CartAccount? =
                        CartsConverters.convertStringToCartAccount(_tmpAccount)
                    val _tmpLastModifiedDate: Long
                    _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
                    val _tmpQuoteNumber: Int
                    // Both numbers are stored as 64-bit integers and narrowed with toInt, which
                    // keeps only the low 32 bits. A stored 4294967297 would come back as 1; values
                    // written by the adapters started as Int, so they return unchanged.
                    _tmpQuoteNumber = _stmt.getLong(_columnIndexOfQuoteNumber).toInt()
                    val _tmpEasyLabelNumber: Int
                    _tmpEasyLabelNumber = _stmt.getLong(_columnIndexOfEasyLabelNumber).toInt()
                    val _tmpClientDetails: String?
                    if (_stmt.isNull(_columnIndexOfClientDetails)) {
                        _tmpClientDetails = null
                    } else {
                        _tmpClientDetails = _stmt.getText(_columnIndexOfClientDetails)
                    }
                    val _tmpClientDetails_1: SPIMClientDetails? =
                        CartsConverters.convertStringToSpimClientDetails(_tmpClientDetails)
                    // The syncState column can be NULL, but Cart takes a non-null SyncState. A
                    // NULL column passes null to convertIntToSyncState, and its non-null result is
                    // used as it is.
                    val _tmpSyncState: Int?
                    if (_stmt.isNull(_columnIndexOfSyncState)) {
                        _tmpSyncState = null
                    } else {
                        _tmpSyncState = _stmt.getLong(_columnIndexOfSyncState).toInt()
                    }
                    val _tmpSyncState_1: SyncState =
                        SyncStateRoomConverter.convertIntToSyncState(_tmpSyncState)
                    val _tmpCustomFieldsMap: String?
                    if (_stmt.isNull(_columnIndexOfCustomFieldsMap)) {
                        _tmpCustomFieldsMap = null
                    } else {
                        _tmpCustomFieldsMap = _stmt.getText(_columnIndexOfCustomFieldsMap)
                    }
                    // The converter instance is skipped for NULL, so the rebuilt Cart has a null
                    // customFieldsMap exactly when the column is NULL.
                    val _tmpCustomFieldsMap_1: CustomFieldsMap?
                    if (_tmpCustomFieldsMap == null) {
                        _tmpCustomFieldsMap_1 = null
                    } else {
                        _tmpCustomFieldsMap_1 =
                            __customFieldMapConverter.stringToField(_tmpCustomFieldsMap)
                    }
                    val _tmpBuildingSize: String?
                    if (_stmt.isNull(_columnIndexOfBuildingSize)) {
                        _tmpBuildingSize = null
                    } else {
                        _tmpBuildingSize = _stmt.getText(_columnIndexOfBuildingSize)
                    }
                    val _tmpFeId: String
                    _tmpFeId = _stmt.getText(_columnIndexOfFeId)
                    // Arguments follow the Cart constructor order, which matches the column order
                    // of the insert statements. The three collection values must be non-null here,
                    // or !! throws.
                    _result =
                        Cart(_tmp, _tmpName, _tmpCartProducts_1!!, _tmpCartBundles_1!!, _tmpFiles_1!!,
                            _tmpAccount_1, _tmpLastModifiedDate, _tmpQuoteNumber,
                            _tmpEasyLabelNumber, _tmpClientDetails_1, _tmpSyncState_1,
                            _tmpCustomFieldsMap_1, _tmpBuildingSize, _tmpFeId)
                } else {
                    _result = null
                }
                // If the SELECT matched more than one row, only the first stepped row is used.
                // With none, error throws an IllegalStateException carrying this message.
                _result ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <Cart>.")
            } finally {
                // Closing in finally releases the prepared statement whether the read succeeds, a
                // converter throws, or the row is missing.
                _stmt.close()
            }
        }
    }

    /**
     * Returns every cart whose lastModifiedDate is zero or more; rows at -1 are left to
     * getDeleted.
     */
    public override suspend fun getAll(): List<Cart> {
        // The >= 0 filter also hides other negative values such as -2. getDeleted does not return
        // those either, so only getAllProjects sees them.
        val _sql: String = "SELECT * FROM Cart WHERE lastModifiedDate >= 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOf_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCartProducts: Int = getColumnIndexOrThrow(_stmt, "cartProducts")
                val _columnIndexOfCartBundles: Int = getColumnIndexOrThrow(_stmt, "cartBundles")
                val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedDate")
                val _columnIndexOfQuoteNumber: Int = getColumnIndexOrThrow(_stmt, "quoteNumber")
                val _columnIndexOfEasyLabelNumber: Int = getColumnIndexOrThrow(_stmt,
                    "easyLabelNumber")
                val _columnIndexOfClientDetails: Int = getColumnIndexOrThrow(_stmt, "clientDetails")
                val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
                val _columnIndexOfCustomFieldsMap: Int = getColumnIndexOrThrow(_stmt,
                    "customFieldsMap")
                val _columnIndexOfBuildingSize: Int = getColumnIndexOrThrow(_stmt, "buildingSize")
                val _columnIndexOfFeId: Int = getColumnIndexOrThrow(_stmt, "feId")
                // Rows are appended in the order SQLite steps them, and this query sets no ORDER
                // BY. When no rows match, the result is an empty list, not an error.
                val _result: MutableList<Cart> = mutableListOf()
                // Each step advances to the next row and returns false after the last. The column
                // indexes found above are reused for every row.
                while (_stmt.step()) {
                    val _item: Cart
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOf_Id)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCartProducts: String?
                    if (_stmt.isNull(_columnIndexOfCartProducts)) {
                        _tmpCartProducts = null
                    } else {
                        _tmpCartProducts = _stmt.getText(_columnIndexOfCartProducts)
                    }
                    val _tmpCartProducts_1: ArrayList<CartProduct>? =
                        CartsConverters.convertStringToCartProducts(_tmpCartProducts)
                    val _tmpCartBundles: String?
                    if (_stmt.isNull(_columnIndexOfCartBundles)) {
                        _tmpCartBundles = null
                    } else {
                        _tmpCartBundles = _stmt.getText(_columnIndexOfCartBundles)
                    }
                    val _tmpCartBundles_1: ArrayList<CartBundle>? =
                        CartsConverters.convertStringToCartBundles(_tmpCartBundles)
                    val _tmpFiles: String?
                    if (_stmt.isNull(_columnIndexOfFiles)) {
                        _tmpFiles = null
                    } else {
                        _tmpFiles = _stmt.getText(_columnIndexOfFiles)
                    }
                    val _tmpFiles_1: ArrayList<CartFile>? =
                        CartsConverters.convertStringToDocumentFiles(_tmpFiles)
                    val _tmpAccount: String?
                    if (_stmt.isNull(_columnIndexOfAccount)) {
                        _tmpAccount = null
                    } else {
                        _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    }
                    val _tmpAccount_1: CartAccount? =
                        CartsConverters.convertStringToCartAccount(_tmpAccount)
                    val _tmpLastModifiedDate: Long
                    _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
                    val _tmpQuoteNumber: Int
                    _tmpQuoteNumber = _stmt.getLong(_columnIndexOfQuoteNumber).toInt()
                    val _tmpEasyLabelNumber: Int
                    _tmpEasyLabelNumber = _stmt.getLong(_columnIndexOfEasyLabelNumber).toInt()
                    val _tmpClientDetails: String?
                    if (_stmt.isNull(_columnIndexOfClientDetails)) {
                        _tmpClientDetails = null
                    } else {
                        _tmpClientDetails = _stmt.getText(_columnIndexOfClientDetails)
                    }
                    val _tmpClientDetails_1: SPIMClientDetails? =
                        CartsConverters.convertStringToSpimClientDetails(_tmpClientDetails)
                    val _tmpSyncState: Int?
                    if (_stmt.isNull(_columnIndexOfSyncState)) {
                        _tmpSyncState = null
                    } else {
                        _tmpSyncState = _stmt.getLong(_columnIndexOfSyncState).toInt()
                    }
                    val _tmpSyncState_1: SyncState =
                        SyncStateRoomConverter.convertIntToSyncState(_tmpSyncState)
                    val _tmpCustomFieldsMap: String?
                    if (_stmt.isNull(_columnIndexOfCustomFieldsMap)) {
                        _tmpCustomFieldsMap = null
                    } else {
                        _tmpCustomFieldsMap = _stmt.getText(_columnIndexOfCustomFieldsMap)
                    }
                    val _tmpCustomFieldsMap_1: CustomFieldsMap?
                    if (_tmpCustomFieldsMap == null) {
                        _tmpCustomFieldsMap_1 = null
                    } else {
                        _tmpCustomFieldsMap_1 =
                            __customFieldMapConverter.stringToField(_tmpCustomFieldsMap)
                    }
                    val _tmpBuildingSize: String?
                    if (_stmt.isNull(_columnIndexOfBuildingSize)) {
                        _tmpBuildingSize = null
                    } else {
                        _tmpBuildingSize = _stmt.getText(_columnIndexOfBuildingSize)
                    }
                    val _tmpFeId: String
                    _tmpFeId = _stmt.getText(_columnIndexOfFeId)
                    _item =
                        Cart(_tmp, _tmpName, _tmpCartProducts_1!!, _tmpCartBundles_1!!, _tmpFiles_1!!,
                            _tmpAccount_1, _tmpLastModifiedDate, _tmpQuoteNumber,
                            _tmpEasyLabelNumber, _tmpClientDetails_1, _tmpSyncState_1,
                            _tmpCustomFieldsMap_1, _tmpBuildingSize, _tmpFeId)
                    // Each Cart is fully built before it is added. A converter exception on a
                    // later row therefore leaves no half-built entry, because the whole list is
                    // abandoned with the exception.
                    _result.add(_item)
                }
                // Once stepping ends, the mutable list is returned as List<Cart>.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row in Cart with no filter, including carts marked -1 and those with any other
     * negative lastModifiedDate.
     */
    public override suspend fun getAllProjects(): List<Cart> {
        val _sql: String = "SELECT * FROM Cart"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOf_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCartProducts: Int = getColumnIndexOrThrow(_stmt, "cartProducts")
                val _columnIndexOfCartBundles: Int = getColumnIndexOrThrow(_stmt, "cartBundles")
                val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedDate")
                val _columnIndexOfQuoteNumber: Int = getColumnIndexOrThrow(_stmt, "quoteNumber")
                val _columnIndexOfEasyLabelNumber: Int = getColumnIndexOrThrow(_stmt,
                    "easyLabelNumber")
                val _columnIndexOfClientDetails: Int = getColumnIndexOrThrow(_stmt, "clientDetails")
                val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
                val _columnIndexOfCustomFieldsMap: Int = getColumnIndexOrThrow(_stmt,
                    "customFieldsMap")
                val _columnIndexOfBuildingSize: Int = getColumnIndexOrThrow(_stmt, "buildingSize")
                val _columnIndexOfFeId: Int = getColumnIndexOrThrow(_stmt, "feId")
                val _result: MutableList<Cart> = mutableListOf()
                // The row mapping is the same as in getAll; only the SQL differs. A change to how
                // a column is read must be repeated in each query method.
                while (_stmt.step()) {
                    val _item: Cart
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOf_Id)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCartProducts: String?
                    if (_stmt.isNull(_columnIndexOfCartProducts)) {
                        _tmpCartProducts = null
                    } else {
                        _tmpCartProducts = _stmt.getText(_columnIndexOfCartProducts)
                    }
                    val _tmpCartProducts_1: ArrayList<CartProduct>? =
                        CartsConverters.convertStringToCartProducts(_tmpCartProducts)
                    val _tmpCartBundles: String?
                    if (_stmt.isNull(_columnIndexOfCartBundles)) {
                        _tmpCartBundles = null
                    } else {
                        _tmpCartBundles = _stmt.getText(_columnIndexOfCartBundles)
                    }
                    val _tmpCartBundles_1: ArrayList<CartBundle>? =
                        CartsConverters.convertStringToCartBundles(_tmpCartBundles)
                    val _tmpFiles: String?
                    if (_stmt.isNull(_columnIndexOfFiles)) {
                        _tmpFiles = null
                    } else {
                        _tmpFiles = _stmt.getText(_columnIndexOfFiles)
                    }
                    val _tmpFiles_1: ArrayList<CartFile>? =
                        CartsConverters.convertStringToDocumentFiles(_tmpFiles)
                    val _tmpAccount: String?
                    if (_stmt.isNull(_columnIndexOfAccount)) {
                        _tmpAccount = null
                    } else {
                        _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    }
                    val _tmpAccount_1: CartAccount? =
                        CartsConverters.convertStringToCartAccount(_tmpAccount)
                    val _tmpLastModifiedDate: Long
                    _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
                    val _tmpQuoteNumber: Int
                    _tmpQuoteNumber = _stmt.getLong(_columnIndexOfQuoteNumber).toInt()
                    val _tmpEasyLabelNumber: Int
                    _tmpEasyLabelNumber = _stmt.getLong(_columnIndexOfEasyLabelNumber).toInt()
                    val _tmpClientDetails: String?
                    if (_stmt.isNull(_columnIndexOfClientDetails)) {
                        _tmpClientDetails = null
                    } else {
                        _tmpClientDetails = _stmt.getText(_columnIndexOfClientDetails)
                    }
                    val _tmpClientDetails_1: SPIMClientDetails? =
                        CartsConverters.convertStringToSpimClientDetails(_tmpClientDetails)
                    val _tmpSyncState: Int?
                    if (_stmt.isNull(_columnIndexOfSyncState)) {
                        _tmpSyncState = null
                    } else {
                        _tmpSyncState = _stmt.getLong(_columnIndexOfSyncState).toInt()
                    }
                    val _tmpSyncState_1: SyncState =
                        SyncStateRoomConverter.convertIntToSyncState(_tmpSyncState)
                    val _tmpCustomFieldsMap: String?
                    if (_stmt.isNull(_columnIndexOfCustomFieldsMap)) {
                        _tmpCustomFieldsMap = null
                    } else {
                        _tmpCustomFieldsMap = _stmt.getText(_columnIndexOfCustomFieldsMap)
                    }
                    val _tmpCustomFieldsMap_1: CustomFieldsMap?
                    if (_tmpCustomFieldsMap == null) {
                        _tmpCustomFieldsMap_1 = null
                    } else {
                        _tmpCustomFieldsMap_1 =
                            __customFieldMapConverter.stringToField(_tmpCustomFieldsMap)
                    }
                    val _tmpBuildingSize: String?
                    if (_stmt.isNull(_columnIndexOfBuildingSize)) {
                        _tmpBuildingSize = null
                    } else {
                        _tmpBuildingSize = _stmt.getText(_columnIndexOfBuildingSize)
                    }
                    val _tmpFeId: String
                    _tmpFeId = _stmt.getText(_columnIndexOfFeId)
                    _item =
                        Cart(_tmp, _tmpName, _tmpCartProducts_1!!, _tmpCartBundles_1!!, _tmpFiles_1!!,
                            _tmpAccount_1, _tmpLastModifiedDate, _tmpQuoteNumber,
                            _tmpEasyLabelNumber, _tmpClientDetails_1, _tmpSyncState_1,
                            _tmpCustomFieldsMap_1, _tmpBuildingSize, _tmpFeId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns only carts whose lastModifiedDate is exactly -1, the marker that the other filtered
     * queries exclude.
     */
    public override suspend fun getDeleted(): List<Cart> {
        // In SQLite, == is the same equality test as =, so a row at -2 does not match.
        val _sql: String = "SELECT * FROM Cart WHERE lastModifiedDate == -1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOf_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCartProducts: Int = getColumnIndexOrThrow(_stmt, "cartProducts")
                val _columnIndexOfCartBundles: Int = getColumnIndexOrThrow(_stmt, "cartBundles")
                val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedDate")
                val _columnIndexOfQuoteNumber: Int = getColumnIndexOrThrow(_stmt, "quoteNumber")
                val _columnIndexOfEasyLabelNumber: Int = getColumnIndexOrThrow(_stmt,
                    "easyLabelNumber")
                val _columnIndexOfClientDetails: Int = getColumnIndexOrThrow(_stmt, "clientDetails")
                val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
                val _columnIndexOfCustomFieldsMap: Int = getColumnIndexOrThrow(_stmt,
                    "customFieldsMap")
                val _columnIndexOfBuildingSize: Int = getColumnIndexOrThrow(_stmt, "buildingSize")
                val _columnIndexOfFeId: Int = getColumnIndexOrThrow(_stmt, "feId")
                val _result: MutableList<Cart> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Cart
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOf_Id)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCartProducts: String?
                    if (_stmt.isNull(_columnIndexOfCartProducts)) {
                        _tmpCartProducts = null
                    } else {
                        _tmpCartProducts = _stmt.getText(_columnIndexOfCartProducts)
                    }
                    val _tmpCartProducts_1: ArrayList<CartProduct>? =
                        CartsConverters.convertStringToCartProducts(_tmpCartProducts)
                    val _tmpCartBundles: String?
                    if (_stmt.isNull(_columnIndexOfCartBundles)) {
                        _tmpCartBundles = null
                    } else {
                        _tmpCartBundles = _stmt.getText(_columnIndexOfCartBundles)
                    }
                    val _tmpCartBundles_1: ArrayList<CartBundle>? =
                        CartsConverters.convertStringToCartBundles(_tmpCartBundles)
                    val _tmpFiles: String?
                    if (_stmt.isNull(_columnIndexOfFiles)) {
                        _tmpFiles = null
                    } else {
                        _tmpFiles = _stmt.getText(_columnIndexOfFiles)
                    }
                    val _tmpFiles_1: ArrayList<CartFile>? =
                        CartsConverters.convertStringToDocumentFiles(_tmpFiles)
                    val _tmpAccount: String?
                    if (_stmt.isNull(_columnIndexOfAccount)) {
                        _tmpAccount = null
                    } else {
                        _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    }
                    val _tmpAccount_1: CartAccount? =
                        CartsConverters.convertStringToCartAccount(_tmpAccount)
                    val _tmpLastModifiedDate: Long
                    _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
                    val _tmpQuoteNumber: Int
                    _tmpQuoteNumber = _stmt.getLong(_columnIndexOfQuoteNumber).toInt()
                    val _tmpEasyLabelNumber: Int
                    _tmpEasyLabelNumber = _stmt.getLong(_columnIndexOfEasyLabelNumber).toInt()
                    val _tmpClientDetails: String?
                    if (_stmt.isNull(_columnIndexOfClientDetails)) {
                        _tmpClientDetails = null
                    } else {
                        _tmpClientDetails = _stmt.getText(_columnIndexOfClientDetails)
                    }
                    val _tmpClientDetails_1: SPIMClientDetails? =
                        CartsConverters.convertStringToSpimClientDetails(_tmpClientDetails)
                    val _tmpSyncState: Int?
                    if (_stmt.isNull(_columnIndexOfSyncState)) {
                        _tmpSyncState = null
                    } else {
                        _tmpSyncState = _stmt.getLong(_columnIndexOfSyncState).toInt()
                    }
                    val _tmpSyncState_1: SyncState =
                        SyncStateRoomConverter.convertIntToSyncState(_tmpSyncState)
                    val _tmpCustomFieldsMap: String?
                    if (_stmt.isNull(_columnIndexOfCustomFieldsMap)) {
                        _tmpCustomFieldsMap = null
                    } else {
                        _tmpCustomFieldsMap = _stmt.getText(_columnIndexOfCustomFieldsMap)
                    }
                    val _tmpCustomFieldsMap_1: CustomFieldsMap?
                    if (_tmpCustomFieldsMap == null) {
                        _tmpCustomFieldsMap_1 = null
                    } else {
                        _tmpCustomFieldsMap_1 =
                            __customFieldMapConverter.stringToField(_tmpCustomFieldsMap)
                    }
                    val _tmpBuildingSize: String?
                    if (_stmt.isNull(_columnIndexOfBuildingSize)) {
                        _tmpBuildingSize = null
                    } else {
                        _tmpBuildingSize = _stmt.getText(_columnIndexOfBuildingSize)
                    }
                    val _tmpFeId: String
                    _tmpFeId = _stmt.getText(_columnIndexOfFeId)
                    _item =
                        Cart(_tmp, _tmpName, _tmpCartProducts_1!!, _tmpCartBundles_1!!, _tmpFiles_1!!,
                            _tmpAccount_1, _tmpLastModifiedDate, _tmpQuoteNumber,
                            _tmpEasyLabelNumber, _tmpClientDetails_1, _tmpSyncState_1,
                            _tmpCustomFieldsMap_1, _tmpBuildingSize, _tmpFeId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns carts that are not marked with a negative date and have the given stored syncState
     * integer. The caller passes the integer form, so it must use the same numbering that
     * SyncStateRoomConverter writes.
     */
    public override suspend fun getProjectsByState(syncStateId: Int): List<Cart> {
        // A row whose syncState is NULL never matches, because NULL = ? is not true. The
        // lastModifiedDate filter is the same one getAll applies.
        val _sql: String = "SELECT * FROM Cart WHERE syncState = ? AND lastModifiedDate >= 0"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // syncStateId is widened to Long for the single placeholder.
                _stmt.bindLong(_argIndex, syncStateId.toLong())
                val _columnIndexOf_Id: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCartProducts: Int = getColumnIndexOrThrow(_stmt, "cartProducts")
                val _columnIndexOfCartBundles: Int = getColumnIndexOrThrow(_stmt, "cartBundles")
                val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
                val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
                val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt,
                    "lastModifiedDate")
                val _columnIndexOfQuoteNumber: Int = getColumnIndexOrThrow(_stmt, "quoteNumber")
                val _columnIndexOfEasyLabelNumber: Int = getColumnIndexOrThrow(_stmt,
                    "easyLabelNumber")
                val _columnIndexOfClientDetails: Int = getColumnIndexOrThrow(_stmt, "clientDetails")
                val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
                val _columnIndexOfCustomFieldsMap: Int = getColumnIndexOrThrow(_stmt,
                    "customFieldsMap")
                val _columnIndexOfBuildingSize: Int = getColumnIndexOrThrow(_stmt, "buildingSize")
                val _columnIndexOfFeId: Int = getColumnIndexOrThrow(_stmt, "feId")
                // As in the other list queries, no matching rows yields an empty list. Rows come
                // back with the same null rules and !! checks as getAll.
                val _result: MutableList<Cart> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Cart
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOf_Id)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpCartProducts: String?
                    if (_stmt.isNull(_columnIndexOfCartProducts)) {
                        _tmpCartProducts = null
                    } else {
                        _tmpCartProducts = _stmt.getText(_columnIndexOfCartProducts)
                    }
                    val _tmpCartProducts_1: ArrayList<CartProduct>? =
                        CartsConverters.convertStringToCartProducts(_tmpCartProducts)
                    val _tmpCartBundles: String?
                    if (_stmt.isNull(_columnIndexOfCartBundles)) {
                        _tmpCartBundles = null
                    } else {
                        _tmpCartBundles = _stmt.getText(_columnIndexOfCartBundles)
                    }
                    val _tmpCartBundles_1: ArrayList<CartBundle>? =
                        CartsConverters.convertStringToCartBundles(_tmpCartBundles)
                    val _tmpFiles: String?
                    if (_stmt.isNull(_columnIndexOfFiles)) {
                        _tmpFiles = null
                    } else {
                        _tmpFiles = _stmt.getText(_columnIndexOfFiles)
                    }
                    val _tmpFiles_1: ArrayList<CartFile>? =
                        CartsConverters.convertStringToDocumentFiles(_tmpFiles)
                    val _tmpAccount: String?
                    if (_stmt.isNull(_columnIndexOfAccount)) {
                        _tmpAccount = null
                    } else {
                        _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                    }
                    val _tmpAccount_1: CartAccount? =
                        CartsConverters.convertStringToCartAccount(_tmpAccount)
                    val _tmpLastModifiedDate: Long
                    _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
                    val _tmpQuoteNumber: Int
                    _tmpQuoteNumber = _stmt.getLong(_columnIndexOfQuoteNumber).toInt()
                    val _tmpEasyLabelNumber: Int
                    _tmpEasyLabelNumber = _stmt.getLong(_columnIndexOfEasyLabelNumber).toInt()
                    val _tmpClientDetails: String?
                    if (_stmt.isNull(_columnIndexOfClientDetails)) {
                        _tmpClientDetails = null
                    } else {
                        _tmpClientDetails = _stmt.getText(_columnIndexOfClientDetails)
                    }
                    val _tmpClientDetails_1: SPIMClientDetails? =
                        CartsConverters.convertStringToSpimClientDetails(_tmpClientDetails)
                    val _tmpSyncState: Int?
                    if (_stmt.isNull(_columnIndexOfSyncState)) {
                        _tmpSyncState = null
                    } else {
                        _tmpSyncState = _stmt.getLong(_columnIndexOfSyncState).toInt()
                    }
                    val _tmpSyncState_1: SyncState =
                        SyncStateRoomConverter.convertIntToSyncState(_tmpSyncState)
                    val _tmpCustomFieldsMap: String?
                    if (_stmt.isNull(_columnIndexOfCustomFieldsMap)) {
                        _tmpCustomFieldsMap = null
                    } else {
                        _tmpCustomFieldsMap = _stmt.getText(_columnIndexOfCustomFieldsMap)
                    }
                    val _tmpCustomFieldsMap_1: CustomFieldsMap?
                    if (_tmpCustomFieldsMap == null) {
                        _tmpCustomFieldsMap_1 = null
                    } else {
                        _tmpCustomFieldsMap_1 =
                            __customFieldMapConverter.stringToField(_tmpCustomFieldsMap)
                    }
                    val _tmpBuildingSize: String?
                    if (_stmt.isNull(_columnIndexOfBuildingSize)) {
                        _tmpBuildingSize = null
                    } else {
                        _tmpBuildingSize = _stmt.getText(_columnIndexOfBuildingSize)
                    }
                    val _tmpFeId: String
                    _tmpFeId = _stmt.getText(_columnIndexOfFeId)
                    _item =
                        Cart(_tmp, _tmpName, _tmpCartProducts_1!!, _tmpCartBundles_1!!, _tmpFiles_1!!,
                            _tmpAccount_1, _tmpLastModifiedDate, _tmpQuoteNumber,
                            _tmpEasyLabelNumber, _tmpClientDetails_1, _tmpSyncState_1,
                            _tmpCustomFieldsMap_1, _tmpBuildingSize, _tmpFeId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row in Cart, including rows marked -1, inside a write transaction.
     */
    public override suspend fun annihilate() {
        val _sql: String = "DELETE FROM Cart"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A DELETE returns no rows, so a single step runs it to completion. The number of
                // removed rows is not reported to the caller.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Rewrites account and lastModifiedDate on every matching cart and returns how many rows
     * changed.
     */
    public override suspend fun updateByAccountId(
        accountId: String,
        account: CartAccount,
        lastModifiedDate: Long,
    ): Int {
        // Matches every cart whose serialized account text contains the given id
        val _sql: String =
            "UPDATE Cart SET account = ?, lastModifiedDate = ?  WHERE account LIKE '%' || ? || '%'"
        // Runs in a write transaction, so the matching rows update together or, if the statement
        // fails, none of them do.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The new account is converted the same way the insert adapters convert it. A null
                // conversion result sets the column to NULL on every matched row.
                val _tmp: String? = CartsConverters.convertCartAccountToString(account)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _tmp)
                }
                // _argIndex is set to the placeholder order in the SQL: 1 is the new account, 2
                // the new date and 3 the search text.
                _argIndex = 2
                _stmt.bindLong(_argIndex, lastModifiedDate)
                _argIndex = 3
                // accountId is placed inside the LIKE pattern. With accountId 42, any cart whose
                // account text contains 42 anywhere, such as in 142, matches. Percent and
                // underscore characters in accountId act as LIKE wildcards, and SQLite's LIKE
                // ignores ASCII letter case by default.
                _stmt.bindText(_argIndex, accountId)
                _stmt.step()
                // getTotalChangedRows reads the change count of the last statement on this
                // connection, so it runs right after step. Three matched carts give 3, and none
                // gives 0.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list because the only instance-based converter is created inside this
         * class as __customFieldMapConverter. CartsConverters and SyncStateRoomConverter are
         * called directly by name.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
