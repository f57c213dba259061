/*
 * Suspending Room queries over the Components tree. A null parentId marks a top-level node, and
 * each child points at its parent's id. The file also holds a name search joined with
 * ExtendedCatalogFile.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponentWithParentName

@Dao
interface ComponentsDao : BaseDao<ExtendedCatalogComponent> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(components: List<ExtendedCatalogComponent>)

    @Query("Select * from Components where parentId is null")
    suspend fun getFirstLevel(): List<ExtendedCatalogComponent>

    /**
     * Returns direct children only, so walking deeper needs one call for each child.
     */
    @Query("SELECT * FROM Components WHERE parentId = :parentId")
    suspend fun getAllByParentId(parentId: String): List<ExtendedCatalogComponent>

    @Query("Delete from Components ")
    suspend fun delete()

    /**
     * The column aliases must match the field names of ExtendedCatalogComponentWithParentName so
     * that Room can fill them. The inner join drops components that have no matching file row, and
     * it repeats a component once for each matching file.
     */
    @Query("""SELECT T1.id,  
                     docs as docsges, 
                     reference as referenceges, 
                     T1.name as nameges, 
                     orderCode as orderCodeges,
                     T1.highLevelType as highLevelTypeges, 
                     readme as readmeges, 
                     shortTitle as shortTitleges,
                     infoLink as infoLinkges,
                     text as textges,
                     T1.url as urlges,
                     from_name, 
                     lastLevel, 
                     twinPicture, 
                     T1.parentId, 
                     firstLevel,
                     T2.thumbURL AS image_url 
                     FROM Components AS T1 
                     INNER JOIN ExtendedCatalogFile AS T2 
                     ON T1.id = T2.fileForeignKey 
                     WHERE LOWER(T1.name)
                     LIKE '%' || LOWER(:searchText) || '%' 
                     AND LOWER(T1.highLevelType) = 'range' 
                     AND LOWER(T1.lastLevel) = 'true' """)
  /**
   * The match is a case-insensitive substring, so "pump" finds "Hydraulic Pump". An empty
   * searchText matches every non-null name, and % or _ in it act as wildcards.
   */
  suspend   fun findLastLevelRangesWithParentNameAndUrl(searchText: String): List<ExtendedCatalogComponentWithParentName>
}
