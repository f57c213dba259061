/*
 * Persists ProductHierarchyNode objects one row per node, with nesting flattened: subNodes is
 * serialised to text by ProductHierarchyConverters, and each row also carries rangeId,
 * indentationLevel and isExpanded. Booleans become INTEGER 0 or 1, and the three nullable flags
 * become SQL NULL when null, which the read path turns back into null. Nodes are fetched per
 * rangeId, while delete(), getCount and getMaxLMT cover the whole table. Every insert entry point
 * binds through the ABORT adapter, so none of them overwrites an existing row.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.ProductHierarchyConverters
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.base.model.RangeConverters
import kotlin.reflect.KClass

/**
 * Implements ProductHierarchyDao on the given RoomDatabase over the `ProductHierarchyNode` table of the schema in
 * TorvaTroDatabase_Impl. Every query prepares its own statement and closes it before returning.
 */
@Suppress("ktlint:standard:property-naming")
public class ProductHierarchyDao_Impl(
    private val __db: RoomDatabase,
) : ProductHierarchyDao {
    /**
     * The query has thirteen placeholders, and bind must fill positions 1 to 13 in the column
     * order written here.
     */
    private val __insertAdapterOfProductHierarchyNode: EntityInsertAdapter<ProductHierarchyNode> =
        object : EntityInsertAdapter<ProductHierarchyNode>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `ProductHierarchyNode` (`_id`,`_kmd`,`name`,`nodeId`,`hasConfigurable`,`hasDocument`,`hasProduct`,`hasRichText`,`subNodes`,`isVisible`,`rangeId`,`indentationLevel`,`isExpanded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProductHierarchyNode) {
                statement.bindText(1, entity._id)
                RangeConverters.convertKMDToString(entity._kmd).let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
                statement.bindText(3, entity.name)
                statement.bindText(4, entity.nodeId)
                // Nullable flag: null stays distinct from false as SQL NULL, while true and false
                // become 1 and 0.
                entity.hasConfigurable.let { if (it == null) statement.bindNull(5) else statement.bindLong(5, if (it) 1L else 0L) }
                entity.hasDocument.let { if (it == null) statement.bindNull(6) else statement.bindLong(6, if (it) 1L else 0L) }
                // hasProduct and hasRichText are non-null, so they always bind as 0 or 1.
                statement.bindLong(7, if (entity.hasProduct) 1L else 0L)
                statement.bindLong(8, if (entity.hasRichText) 1L else 0L)
                // The converter is called on subNodes as it stands, and a null result from it is
                // stored as NULL.
                ProductHierarchyConverters.convertSubnodeToString(entity.subNodes).let { if (it == null) statement.bindNull(9) else statement.bindText(9, it) }
                // The visible property is stored in the column named isVisible, and the read path
                // maps it back.
                entity.visible.let { if (it == null) statement.bindNull(10) else statement.bindLong(10, if (it) 1L else 0L) }
                statement.bindText(11, entity.rangeId)
                // The Int indentationLevel is widened to Long for SQLite's INTEGER binding, for
                // example 2 becomes 2L.
                statement.bindLong(12, entity.indentationLevel.toLong())
                statement.bindLong(13, if (entity.isExpanded) 1L else 0L)
            }
        }

    private val __replaceAdapterOfProductHierarchyNode: EntityInsertAdapter<ProductHierarchyNode> =
        object : EntityInsertAdapter<ProductHierarchyNode>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ProductHierarchyNode` (`_id`,`_kmd`,`name`,`nodeId`,`hasConfigurable`,`hasDocument`,`hasProduct`,`hasRichText`,`subNodes`,`isVisible`,`rangeId`,`indentationLevel`,`isExpanded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ProductHierarchyNode) {
                statement.bindText(1, entity._id)
                RangeConverters.convertKMDToString(entity._kmd).let { if (it == null) statement.bindNull(2) else statement.bindText(2, it) }
                statement.bindText(3, entity.name)
                statement.bindText(4, entity.nodeId)
                entity.hasConfigurable.let { if (it == null) statement.bindNull(5) else statement.bindLong(5, if (it) 1L else 0L) }
                entity.hasDocument.let { if (it == null) statement.bindNull(6) else statement.bindLong(6, if (it) 1L else 0L) }
                statement.bindLong(7, if (entity.hasProduct) 1L else 0L)
                statement.bindLong(8, if (entity.hasRichText) 1L else 0L)
                ProductHierarchyConverters.convertSubnodeToString(entity.subNodes).let { if (it == null) statement.bindNull(9) else statement.bindText(9, it) }
                entity.visible.let { if (it == null) statement.bindNull(10) else statement.bindLong(10, if (it) 1L else 0L) }
                statement.bindText(11, entity.rangeId)
                statement.bindLong(12, entity.indentationLevel.toLong())
                statement.bindLong(13, if (entity.isExpanded) 1L else 0L)
            }
        }

    /**
     * Deletes by _id only, ignoring every other field of the node.
     */
    private val __deleteAdapterOfProductHierarchyNode: EntityDeleteOrUpdateAdapter<ProductHierarchyNode> =
        object : EntityDeleteOrUpdateAdapter<ProductHierarchyNode>() {
            protected override fun createQuery(): String = "DELETE FROM `ProductHierarchyNode` WHERE `_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ProductHierarchyNode) {
                statement.bindText(1, entity._id)
            }
        }

    public override fun insert(vararg obj: ProductHierarchyNode) {
        // Uses the ABORT adapter, so a conflicting node fails the call and the transaction rolls
        // back the nodes already inserted by it.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfProductHierarchyNode.insert(_connection, obj)
        }
    }

    public override fun insert(node: ProductHierarchyNode) {
        // A single node also goes through the ABORT adapter, so inserting a node whose key already
        // exists fails instead of updating it.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfProductHierarchyNode.insert(_connection, node)
        }
    }

    public override fun insert(nodes: List<ProductHierarchyNode>) {
        // The list form is ABORT too, so one conflicting node undoes the whole list.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfProductHierarchyNode.insert(_connection, nodes)
        }
    }

    public override fun delete(nodes: List<ProductHierarchyNode>) {
        // Runs one DELETE per node inside one transaction.
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfProductHierarchyNode.handleMultiple(_connection, nodes)
        }
    }

    public override fun getAllBlocking(rangeId: String): List<ProductHierarchyNode> {
        // Returns only nodes of the given range, in SQLite's order since there is no ORDER BY; the
        // flattened hierarchy is not rebuilt into a tree here.
        val _sql: String = "SELECT * FROM ProductHierarchyNode WHERE rangeId = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, rangeId)
                val _result: MutableList<ProductHierarchyNode> = mutableListOf()
                while (_stmt.step()) {
                    val _item = ProductHierarchyNode()
                    _item._id = _stmt.getText(getColumnIndexOrThrow(_stmt, "_id"))
                    getColumnIndexOrThrow(_stmt, "_kmd").let { _item._kmd = RangeConverters.convertStringToKMD(if (_stmt.isNull(it)) null else _stmt.getText(it)) }
                    _item.name = _stmt.getText(getColumnIndexOrThrow(_stmt, "name"))
                    _item.nodeId = _stmt.getText(getColumnIndexOrThrow(_stmt, "nodeId"))
                    // Any nonzero INTEGER reads as true, and NULL restores null for the nullable
                    // flags.
                    getColumnIndexOrThrow(_stmt, "hasConfigurable").let { _item.hasConfigurable = if (_stmt.isNull(it)) null else _stmt.getLong(it).toInt() != 0 }
                    getColumnIndexOrThrow(_stmt, "hasDocument").let { _item.hasDocument = if (_stmt.isNull(it)) null else _stmt.getLong(it).toInt() != 0 }
                    // Read without a NULL check, since the adapters here always write these
                    // columns as 0 or 1.
                    _item.hasProduct = _stmt.getLong(getColumnIndexOrThrow(_stmt, "hasProduct")).toInt() != 0
                    _item.hasRichText = _stmt.getLong(getColumnIndexOrThrow(_stmt, "hasRichText")).toInt() != 0
                    // NULL is passed to convertStringToSubnode as null, which matches the write
                    // side, where the converter ran before the null check.
                    getColumnIndexOrThrow(_stmt, "subNodes").let { _item.subNodes = ProductHierarchyConverters.convertStringToSubnode(if (_stmt.isNull(it)) null else _stmt.getText(it)) }
                    // The isVisible column fills the visible property.
                    getColumnIndexOrThrow(_stmt, "isVisible").let { _item.visible = if (_stmt.isNull(it)) null else _stmt.getLong(it).toInt() != 0 }
                    _item.rangeId = _stmt.getText(getColumnIndexOrThrow(_stmt, "rangeId"))
                    // toInt narrows the stored Long; values written by these adapters came from an
                    // Int, so nothing is lost.
                    _item.indentationLevel = _stmt.getLong(getColumnIndexOrThrow(_stmt, "indentationLevel")).toInt()
                    _item.isExpanded = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isExpanded")).toInt() != 0
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun delete() {
        val _sql: String = "DELETE FROM ProductHierarchyNode"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Removes the nodes of every range in one transaction.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getCount(): Int {
        // COUNT(rangeId) counts rows with a non-NULL rangeId; rows written here always bind
        // rangeId as text, so for them this equals the row count.
        val _sql: String = "SELECT COUNT(rangeId) FROM ProductHierarchyNode"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getMaxLMT(): String? {
        val _sql: String = "SELECT MAX(_kmd) FROM ProductHierarchyNode"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Returns the greatest _kmd in text order, as raw text without RangeConverters, or
                // null when there are no rows or all _kmd values are NULL.
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns no converter classes; all three converter objects are called directly.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
