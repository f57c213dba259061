package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.ExperimentalRoomApi
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.RecentlyViewed
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("ktlint")
@OptIn(ExperimentalRoomApi::class)
@Generated(value = ["androidx.room.RoomProcessor"])
class RecentlyViewedDao_Impl(
  private val __db: RoomDatabase,
) : RecentlyViewedDao {
  private val __insertAdapterOfRecentlyViewed: EntityInsertAdapter<RecentlyViewed> = object :
      EntityInsertAdapter<RecentlyViewed>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `RecentlyViewed` (`id`,`type`,`query`,`description`,`pictureUrl`,`rangeName`,`productId`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecentlyViewed) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.query)
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpDescription)
      }
      val _tmpPictureUrl: String? = entity.pictureUrl
      if (_tmpPictureUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPictureUrl)
      }
      val _tmpRangeName: String? = entity.rangeName
      if (_tmpRangeName == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpRangeName)
      }
      val _tmpProductId: String? = entity.productId
      if (_tmpProductId == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpProductId)
      }
      statement.bindText(8, entity.updatedAt)
    }
  }

  private val __insertOrReplaceAdapterOfRecentlyViewed: EntityInsertAdapter<RecentlyViewed> = object
      : EntityInsertAdapter<RecentlyViewed>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `RecentlyViewed` (`id`,`type`,`query`,`description`,`pictureUrl`,`rangeName`,`productId`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecentlyViewed) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.type)
      statement.bindText(3, entity.query)
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpDescription)
      }
      val _tmpPictureUrl: String? = entity.pictureUrl
      if (_tmpPictureUrl == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPictureUrl)
      }
      val _tmpRangeName: String? = entity.rangeName
      if (_tmpRangeName == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpRangeName)
      }
      val _tmpProductId: String? = entity.productId
      if (_tmpProductId == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpProductId)
      }
      statement.bindText(8, entity.updatedAt)
    }
  }

  public override fun insert(vararg obj: RecentlyViewed) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfRecentlyViewed.insert(_connection, obj)
    }
  }

  public override suspend fun insert(recentlyViewed: RecentlyViewed): Unit = performSuspending(__db, false, true) { _connection ->
    __insertOrReplaceAdapterOfRecentlyViewed.insert(_connection, recentlyViewed)
  }

  public override suspend fun insertAll(recentlyViewed: List<RecentlyViewed>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertOrReplaceAdapterOfRecentlyViewed.insert(_connection, recentlyViewed)
  }

  public override suspend fun getAll(): List<RecentlyViewed> {
    val _sql: String = "SELECT * FROM RecentlyViewed"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfQuery: Int = getColumnIndexOrThrow(_stmt, "query")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPictureUrl: Int = getColumnIndexOrThrow(_stmt, "pictureUrl")
        val _columnIndexOfRangeName: Int = getColumnIndexOrThrow(_stmt, "rangeName")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<RecentlyViewed> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentlyViewed
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpQuery: String
          _tmpQuery = _stmt.getText(_columnIndexOfQuery)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpPictureUrl: String?
          if (_stmt.isNull(_columnIndexOfPictureUrl)) {
            _tmpPictureUrl = null
          } else {
            _tmpPictureUrl = _stmt.getText(_columnIndexOfPictureUrl)
          }
          val _tmpRangeName: String?
          if (_stmt.isNull(_columnIndexOfRangeName)) {
            _tmpRangeName = null
          } else {
            _tmpRangeName = _stmt.getText(_columnIndexOfRangeName)
          }
          val _tmpProductId: String?
          if (_stmt.isNull(_columnIndexOfProductId)) {
            _tmpProductId = null
          } else {
            _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          }
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _item = RecentlyViewed(_tmpId,_tmpType,_tmpQuery,_tmpDescription,_tmpPictureUrl,_tmpRangeName,_tmpProductId,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete() {
    val _sql: String = "DELETE FROM RecentlyViewed"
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
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
