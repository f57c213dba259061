/*
 * Maps Business objects to rows of six text columns, converting _kmd through RangeConverters in
 * both directions and storing a null conversion result as SQL NULL. Writes go through three
 * prebuilt adapters: one aborts on conflict, one replaces, and one deletes by _id. Reads prepare
 * their SQL inline and copy each row into a new Business. Every call goes through Room's
 * performBlocking, with queries flagged read-only and writes run inside a transaction.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.base.model.RangeConverters
import kotlin.reflect.KClass

/**
 * Implements BusinessDao on the given RoomDatabase over the `Business` table of the schema in
 * TorvaTroDatabase_Impl. Every query prepares its own statement and closes it before returning.
 */
@Suppress("ktlint:standard:property-naming")
public class BusinessDao_Impl(
    private val __db: RoomDatabase,
) : BusinessDao {
    /**
     * ABORT variant: a row that conflicts with an existing key makes the insert fail rather than
     * overwrite, and only the vararg insert uses it.
     */
    private val __insertAdapterOfBusiness: EntityInsertAdapter<Business> =
        object : EntityInsertAdapter<Business>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `Business` (`_id`,`_kmd`,`count`,`valueId`,`valueName`,`valueOriginalName`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Business) {
                statement.bindText(1, entity._id)
                // The converter's result is checked, not the raw _kmd, so whenever
                // convertKMDToString yields null the column gets SQL NULL, which max(_kmd) in
                // getMaxLMT then skips.
                RangeConverters.convertKMDToString(entity._kmd).let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
                // count is bound with bindText, so it is stored as a string and any comparison in
                // SQL is textual, not numeric.
                statement.bindText(3, entity.count)
                statement.bindText(4, entity.valueId)
                statement.bindText(5, entity.valueName)
                statement.bindText(6, entity.valueOriginalName)
            }
        }

    /**
     * REPLACE variant shared by the list and single inserts: a conflicting row is deleted and the
     * new one written, so re-inserting a Business with the same key updates it.
     */
    private val __replaceAdapterOfBusiness: EntityInsertAdapter<Business> =
        object : EntityInsertAdapter<Business>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Business` (`_id`,`_kmd`,`count`,`valueId`,`valueName`,`valueOriginalName`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Business) {
                statement.bindText(1, entity._id)
                RangeConverters.convertKMDToString(entity._kmd).let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
                statement.bindText(3, entity.count)
                statement.bindText(4, entity.valueId)
                statement.bindText(5, entity.valueName)
                statement.bindText(6, entity.valueOriginalName)
            }
        }

    /**
     * Matches rows by _id alone; the other fields of the passed Business are ignored, and an _id
     * with no row deletes nothing.
     */
    private val __deleteAdapterOfBusiness: EntityDeleteOrUpdateAdapter<Business> =
        object : EntityDeleteOrUpdateAdapter<Business>() {
            protected override fun createQuery(): String = "DELETE FROM `Business` WHERE `_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Business) {
                statement.bindText(1, entity._id)
            }
        }

    public override fun insert(vararg obj: Business) {
        // Unlike the other two inserts, this one uses the ABORT adapter, so a conflicting Business
        // fails the whole call, and the transaction undoes the rows this call had already
        // inserted.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfBusiness.insert(_connection, obj)
        }
    }

    public override fun insert(businesses: List<Business>) {
        // An empty list opens a transaction and writes nothing.
        performBlocking(__db, false, true) { _connection ->
            __replaceAdapterOfBusiness.insert(_connection, businesses)
        }
    }

    public override fun insert(business: Business) {
        performBlocking(__db, false, true) { _connection ->
            __replaceAdapterOfBusiness.insert(_connection, business)
        }
    }

    public override fun delete(business: List<Business>) {
        // Runs the DELETE once per Business in the list, all inside one transaction.
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfBusiness.handleMultiple(_connection, business)
        }
    }

    public override fun getAllBlocking(): List<Business> {
        val _sql: String = "SELECT * FROM Business"
        // Read-only and outside a transaction; rows come back in whatever order SQLite returns,
        // since the query has no ORDER BY.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<Business> = mutableListOf()
                while (_stmt.step()) {
                    val _item = Business()
                    // Column indexes are looked up by name on every row, and getColumnIndexOrThrow
                    // throws if a column is missing from the result set.
                    _item._id = _stmt.getText(getColumnIndexOrThrow(_stmt, "_id"))
                    // A NULL _kmd is still passed to convertStringToKMD, as null, so the converter
                    // decides what an absent value becomes.
                    getColumnIndexOrThrow(_stmt, "_kmd").let { _item._kmd = RangeConverters.convertStringToKMD(if (_stmt.isNull(it)) null else _stmt.getText(it)) }
                    _item.count = _stmt.getText(getColumnIndexOrThrow(_stmt, "count"))
                    _item.valueId = _stmt.getText(getColumnIndexOrThrow(_stmt, "valueId"))
                    _item.valueName = _stmt.getText(getColumnIndexOrThrow(_stmt, "valueName"))
                    _item.valueOriginalName = _stmt.getText(getColumnIndexOrThrow(_stmt, "valueOriginalName"))
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                _stmt.close()
            }
        }
    }

    public override fun delete() {
        val _sql: String = "DELETE FROM Business"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A single step runs the DELETE, which has no WHERE and so removes every Business
                // row in one transaction.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getBusinessById(businessId: String): Business {
        // LIMIT 1 means the loop below runs at most once.
        val _sql: String = "SELECT * FROM Business WHERE _id = ? LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, businessId)
                val _result: MutableList<Business> = mutableListOf()
                while (_stmt.step()) {
                    val _item = Business()
                    _item._id = _stmt.getText(getColumnIndexOrThrow(_stmt, "_id"))
                    getColumnIndexOrThrow(_stmt, "_kmd").let { _item._kmd = RangeConverters.convertStringToKMD(if (_stmt.isNull(it)) null else _stmt.getText(it)) }
                    _item.count = _stmt.getText(getColumnIndexOrThrow(_stmt, "count"))
                    _item.valueId = _stmt.getText(getColumnIndexOrThrow(_stmt, "valueId"))
                    _item.valueName = _stmt.getText(getColumnIndexOrThrow(_stmt, "valueName"))
                    _item.valueOriginalName = _stmt.getText(getColumnIndexOrThrow(_stmt, "valueOriginalName"))
                    _result.add(_item)
                }
                // first() throws NoSuchElementException when no row has this _id, so an unknown id
                // raises an exception instead of returning null.
                _result.first()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getCount(): Int {
        val _sql: String = "SELECT count(*) FROM Business"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // count(*) always produces exactly one non-NULL row, so the 0 branch is only a
                // guard; toInt narrows the Long, which would wrap past Int.MAX_VALUE rows.
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getMaxLMT(): String? {
        // max compares the stored _kmd text, so the result is the greatest value in string order.
        // It is returned raw, without RangeConverters, and is null when the table is empty or
        // every _kmd is NULL.
        val _sql: String = "SELECT max(_kmd) FROM Business"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns no converter classes; the RangeConverters calls above are made directly rather
         * than through an instance the database must supply.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
