/*
 * Stores Category objects as rows of eleven columns, nine of them plain text. _kmd goes through
 * RangeConverters and subCategories through CategoryConverters. The insert and replace adapters
 * share one binding order and differ only in how they handle conflicts, while delete matches on
 * kinID, not on the id column. Reads are scoped by businessId, so the only statements that cover
 * the whole table are the clear, the count and max(_kmd).
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.CategoryConverters
import com.welvibex.torvaTro.base.model.RangeConverters
import kotlin.reflect.KClass

/**
 * Implements CategoriesDao on the given RoomDatabase over the `Category` table of the schema in
 * TorvaTroDatabase_Impl. Every query prepares its own statement and closes it before returning.
 */
@Suppress("ktlint:standard:property-naming")
public class CategoriesDao_Impl(
    private val __db: RoomDatabase,
) : CategoriesDao {
    /**
     * Bound positions 1 to 11 must follow this column list exactly, and the replace adapter below
     * repeats the same order.
     */
    private val __insertAdapterOfCategory: EntityInsertAdapter<Category> =
        object : EntityInsertAdapter<Category>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `Category` (`kinID`,`id`,`_kmd`,`categoryName`,`pictureDescription`,`description`,`subCategories`,`pictureId`,`categoryOriginalName`,`pictureUrl`,`businessId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Category) {
                statement.bindText(1, entity.kinID)
                statement.bindText(2, entity.id)
                // _kmd receives whatever string convertKMDToString returns, or SQL NULL when it
                // returns null.
                RangeConverters.convertKMDToString(entity._kmd).let { if (it == null) statement.bindNull(3) else statement.bindText(3, it) }
                statement.bindText(4, entity.categoryName)
                statement.bindText(5, entity.pictureDescription)
                statement.bindText(6, entity.description)
                // Here the null check comes before conversion, unlike _kmd: a null subCategories
                // list is stored as NULL, and convertListSubCatsToString only ever receives a
                // non-null list.
                entity.subCategories.let { if (it == null) statement.bindNull(7) else statement.bindText(7, CategoryConverters.convertListSubCatsToString(it)) }
                statement.bindText(8, entity.pictureId)
                statement.bindText(9, entity.categoryOriginalName)
                statement.bindText(10, entity.pictureUrl)
                statement.bindText(11, entity.businessId)
            }
        }

    /**
     * Used by both the single and list inserts; a conflicting row is removed and the new one
     * written, so these calls act as upserts.
     */
    private val __replaceAdapterOfCategory: EntityInsertAdapter<Category> =
        object : EntityInsertAdapter<Category>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `Category` (`kinID`,`id`,`_kmd`,`categoryName`,`pictureDescription`,`description`,`subCategories`,`pictureId`,`categoryOriginalName`,`pictureUrl`,`businessId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Category) {
                statement.bindText(1, entity.kinID)
                statement.bindText(2, entity.id)
                RangeConverters.convertKMDToString(entity._kmd).let { if (it == null) statement.bindNull(3) else statement.bindText(3, it) }
                statement.bindText(4, entity.categoryName)
                statement.bindText(5, entity.pictureDescription)
                statement.bindText(6, entity.description)
                entity.subCategories.let { if (it == null) statement.bindNull(7) else statement.bindText(7, CategoryConverters.convertListSubCatsToString(it)) }
                statement.bindText(8, entity.pictureId)
                statement.bindText(9, entity.categoryOriginalName)
                statement.bindText(10, entity.pictureUrl)
                statement.bindText(11, entity.businessId)
            }
        }

    private val __deleteAdapterOfCategory: EntityDeleteOrUpdateAdapter<Category> =
        object : EntityDeleteOrUpdateAdapter<Category>() {
            // Rows are identified by kinID, not by id; a Category whose kinID matches no row
            // deletes nothing.
            protected override fun createQuery(): String = "DELETE FROM `Category` WHERE `kinID` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Category) {
                statement.bindText(1, entity.kinID)
            }
        }

    public override fun insert(vararg obj: Category) {
        // Only this vararg form uses the ABORT adapter, so a conflicting Category fails the call
        // and the transaction rolls back the rows it had already inserted.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfCategory.insert(_connection, obj)
        }
    }

    public override fun insert(category: List<Category>) {
        // Upserts the whole list in one transaction, and an empty list writes nothing.
        performBlocking(__db, false, true) { _connection ->
            __replaceAdapterOfCategory.insert(_connection, category)
        }
    }

    public override fun insert(category: Category) {
        performBlocking(__db, false, true) { _connection ->
            __replaceAdapterOfCategory.insert(_connection, category)
        }
    }

    public override fun delete(categories: List<Category>) {
        // Runs one DELETE per list item inside a single transaction, so an empty list changes
        // nothing.
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfCategory.handleMultiple(_connection, categories)
        }
    }

    public override fun getAllBlocking(businessId: String): List<Category> {
        // Filters on businessId, so categories of other businesses never appear, and an unknown
        // businessId yields an empty list rather than an error.
        val _sql: String = "SELECT * FROM Category WHERE businessId = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, businessId)
                val _result: MutableList<Category> = mutableListOf()
                while (_stmt.step()) {
                    val _item = Category()
                    _item.kinID = _stmt.getText(getColumnIndexOrThrow(_stmt, "kinID"))
                    _item.id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id"))
                    // A NULL _kmd is still handed to convertStringToKMD, as null.
                    getColumnIndexOrThrow(_stmt, "_kmd").let { _item._kmd = RangeConverters.convertStringToKMD(if (_stmt.isNull(it)) null else _stmt.getText(it)) }
                    _item.categoryName = _stmt.getText(getColumnIndexOrThrow(_stmt, "categoryName"))
                    _item.pictureDescription = _stmt.getText(getColumnIndexOrThrow(_stmt, "pictureDescription"))
                    _item.description = _stmt.getText(getColumnIndexOrThrow(_stmt, "description"))
                    // The NULL check comes first here: a NULL column leaves subCategories null
                    // without calling convertStringToListSubCats, which matches how bind stored a
                    // null list.
                    getColumnIndexOrThrow(_stmt, "subCategories").let { _item.subCategories = if (_stmt.isNull(it)) null else CategoryConverters.convertStringToListSubCats(_stmt.getText(it)) }
                    _item.pictureId = _stmt.getText(getColumnIndexOrThrow(_stmt, "pictureId"))
                    _item.categoryOriginalName = _stmt.getText(getColumnIndexOrThrow(_stmt, "categoryOriginalName"))
                    _item.pictureUrl = _stmt.getText(getColumnIndexOrThrow(_stmt, "pictureUrl"))
                    _item.businessId = _stmt.getText(getColumnIndexOrThrow(_stmt, "businessId"))
                    _result.add(_item)
                }
                // Rows are in SQLite's own order, since the query has no ORDER BY.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun delete() {
        val _sql: String = "DELETE FROM Category"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Clears the categories of every business, not just those of one businessId.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getCount(): Int {
        val _sql: String = "SELECT count(*) FROM Category"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // count(*) always returns one row, and toInt narrows the Long count to Int.
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getMaxLMT(): String? {
        val _sql: String = "SELECT max(_kmd) FROM Category"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Returns the greatest _kmd in text order across all businesses, as raw text
                // without RangeConverters, or null when the table is empty or every _kmd is NULL.
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns no converter classes, because both converter objects are called directly in this
         * class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
