/*
 * Room data access for ProductHierarchyNode rows: single and list inserts, a query by rangeId,
 * deletion of the whole table or of given nodes, a row count and the largest _kmd value. Every
 * method is blocking.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.welvibex.torvaTro.base.model.ProductHierarchyNode

@Dao
interface ProductHierarchyDao :  BaseDao<ProductHierarchyNode> {

    @Insert
    fun insert(node: ProductHierarchyNode)

    @Insert
    fun insert(nodes: List<ProductHierarchyNode>)

    @Query("SELECT * FROM ProductHierarchyNode WHERE rangeId =:rangeId")
    fun getAllBlocking(rangeId : String): List<ProductHierarchyNode>

    @Query("DELETE FROM ProductHierarchyNode")
    fun delete()

    @Delete
    fun delete(nodes: List<ProductHierarchyNode>)

    @Query("SELECT COUNT(rangeId) FROM ProductHierarchyNode")
    fun getCount(): Int

    /**
     * MAX returns NULL on an empty table, which is why the return type is nullable.
     */
    @Query("SELECT MAX(_kmd) FROM ProductHierarchyNode")
    fun getMaxLMT(): String?
}
