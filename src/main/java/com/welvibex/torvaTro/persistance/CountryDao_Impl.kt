/*
 * Implements CountryDao on a RoomDatabase, storing CountryModel rows in the CountryModel table
 * with five text columns. Two insert adapters share the same binding code and differ only in
 * conflict handling. The blocking vararg insert aborts on a conflict, while both suspending
 * inserts replace the existing row. Reads run on a read-only connection without a transaction:
 * they prepare a statement, map each row into a CountryModel and close the statement in a finally
 * block. Writes run inside a transaction. All work goes through the injected database, and the
 * class holds no state beyond the two adapters.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.welvibex.torvaTro.base.model.CountryModel

import kotlin.reflect.KClass

@Suppress("ktlint:standard:property-naming")
public class CountryDao_Impl(
    private val __db: RoomDatabase,
) : CountryDao {
    /**
     * Used only by the vararg insert. With OR ABORT, a row that breaks a uniqueness constraint
     * makes the statement fail with a constraint error instead of overwriting the stored row.
     */
    private val __insertAdapterOfCountryModel: EntityInsertAdapter<CountryModel> =
        object : EntityInsertAdapter<CountryModel>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `CountryModel` (`_id`,`code`,`languageAndroid`,`name`,`countryTranslationKey`) VALUES (?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: CountryModel,
            ) {
                // Placeholders are 1-based and follow the column list in createQuery, so
                // reordering either side needs the same change on the other side. Every field is
                // bound as text.
                statement.bindText(1, entity._id)
                statement.bindText(2, entity.code)
                statement.bindText(3, entity.languageAndroid)
                statement.bindText(4, entity.name)
                statement.bindText(5, entity.countryTranslationKey)
            }
        }

    /**
     * Same statement as the insert adapter but with OR REPLACE, so a conflicting row is deleted
     * and the new one written. Both suspending inserts use this adapter.
     */
    private val __replaceAdapterOfCountryModel: EntityInsertAdapter<CountryModel> =
        object : EntityInsertAdapter<CountryModel>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `CountryModel` (`_id`,`code`,`languageAndroid`,`name`,`countryTranslationKey`) VALUES (?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: CountryModel,
            ) {
                statement.bindText(1, entity._id)
                statement.bindText(2, entity.code)
                statement.bindText(3, entity.languageAndroid)
                statement.bindText(4, entity.name)
                statement.bindText(5, entity.countryTranslationKey)
            }
        }

    /**
     * Blocks the calling thread. The false/true flags ask for a writable connection inside a
     * transaction, so if one model in the array aborts, the whole batch is rolled back and the
     * exception reaches the caller.
     */
    public override fun insert(vararg obj: CountryModel) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfCountryModel.insert(_connection, obj)
        }
    }

    public override suspend fun insert(country: CountryModel) {
        performSuspending(__db, false, true) { _connection ->
            __replaceAdapterOfCountryModel.insert(_connection, country)
        }
    }

    /**
     * All rows of the list are written within one transaction, and an empty list writes nothing.
     */
    public override suspend fun insert(countries: List<CountryModel>) {
        performSuspending(__db, false, true) { _connection ->
            __replaceAdapterOfCountryModel.insert(_connection, countries)
        }
    }

    public override suspend fun getAll(): List<CountryModel> {
        val _sql: String = "SELECT * FROM CountryModel"
        // The true/false flags ask for a read-only connection with no explicit transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indices are looked up by name once before the loop because SELECT * returns
                // columns in table order. A missing column throws before any row is read.
                val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfLanguageAndroid: Int = getColumnIndexOrThrow(_stmt, "languageAndroid")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCountryTranslationKey: Int = getColumnIndexOrThrow(_stmt, "countryTranslationKey")
                val _result: MutableList<CountryModel> = mutableListOf()
                // step() returns false after the last row, so an empty table yields an empty list.
                while (_stmt.step()) {
                    val _item: CountryModel
                    val _tmp_id: String
                    _tmp_id = _stmt.getText(_columnIndexOf_id)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpLanguageAndroid: String
                    _tmpLanguageAndroid = _stmt.getText(_columnIndexOfLanguageAndroid)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCountryTranslationKey: String
                    _tmpCountryTranslationKey = _stmt.getText(_columnIndexOfCountryTranslationKey)
                    _item =
                        CountryModel(
                            _id = _tmp_id,
                            code = _tmpCode,
                            languageAndroid = _tmpLanguageAndroid,
                            name = _tmpName,
                            countryTranslationKey = _tmpCountryTranslationKey,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or a row
                // read throws.
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row whose code equals the argument. For example, code "DE" with two matching
     * rows gives a two-element list, and no match gives an empty list.
     */
    public override suspend fun getAllByCode(code: String): List<CountryModel> {
        val _sql: String = "SELECT * FROM CountryModel WHERE code = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The single ? is bound at index 1 before the first step. The value travels as a
                // parameter rather than being spliced into the SQL text.
                _stmt.bindText(_argIndex, code)
                val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfLanguageAndroid: Int = getColumnIndexOrThrow(_stmt, "languageAndroid")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCountryTranslationKey: Int = getColumnIndexOrThrow(_stmt, "countryTranslationKey")
                val _result: MutableList<CountryModel> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CountryModel
                    val _tmp_id: String
                    _tmp_id = _stmt.getText(_columnIndexOf_id)
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpLanguageAndroid: String
                    _tmpLanguageAndroid = _stmt.getText(_columnIndexOfLanguageAndroid)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCountryTranslationKey: String
                    _tmpCountryTranslationKey = _stmt.getText(_columnIndexOfCountryTranslationKey)
                    _item =
                        CountryModel(
                            _id = _tmp_id,
                            code = _tmpCode,
                            languageAndroid = _tmpLanguageAndroid,
                            name = _tmpName,
                            countryTranslationKey = _tmpCountryTranslationKey,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row inside one transaction. A single step() runs the DELETE, which returns no
     * rows.
     */
    public override suspend fun annihilate() {
        val _sql: String = "DELETE FROM CountryModel"
        performSuspending(__db, false, true) { _connection ->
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
         * Empty because every column is read and written as plain text, so no type converters are
         * needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
