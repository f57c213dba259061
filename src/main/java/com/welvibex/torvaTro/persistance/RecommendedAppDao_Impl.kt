package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.ExperimentalRoomApi
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvibex.torvaTro.base.model.RecommendedApp
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Suppress("ktlint")
@OptIn(ExperimentalRoomApi::class)
@Generated(value = ["androidx.room.RoomProcessor"])
class RecommendedAppDao_Impl(
  private val __db: RoomDatabase,
) : RecommendedAppDao {
  private val __insertAdapterOfRecommendedApp: EntityInsertAdapter<RecommendedApp> = object :
      EntityInsertAdapter<RecommendedApp>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `RecommendedApp` (`_id`,`packageId`,`title`,`description`,`image`,`urlScheme`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecommendedApp) {
      statement.bindText(1, entity._id)
      val _tmpPackageId: String? = entity.packageId
      if (_tmpPackageId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpPackageId)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTitle)
      }
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpDescription)
      }
      val _tmpImage: String? = entity.image
      if (_tmpImage == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpImage)
      }
      val _tmpUrlScheme: String? = entity.urlScheme
      if (_tmpUrlScheme == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpUrlScheme)
      }
    }
  }

  private val __insertOrReplaceAdapterOfRecommendedApp: EntityInsertAdapter<RecommendedApp> = object
      : EntityInsertAdapter<RecommendedApp>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `RecommendedApp` (`_id`,`packageId`,`title`,`description`,`image`,`urlScheme`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecommendedApp) {
      statement.bindText(1, entity._id)
      val _tmpPackageId: String? = entity.packageId
      if (_tmpPackageId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpPackageId)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTitle)
      }
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpDescription)
      }
      val _tmpImage: String? = entity.image
      if (_tmpImage == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpImage)
      }
      val _tmpUrlScheme: String? = entity.urlScheme
      if (_tmpUrlScheme == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpUrlScheme)
      }
    }
  }

  public override fun insert(vararg obj: RecommendedApp) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfRecommendedApp.insert(_connection, obj)
    }
  }

  public override suspend fun insert(list: List<RecommendedApp>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertOrReplaceAdapterOfRecommendedApp.insert(_connection, list)
  }

  public override suspend fun getAllBlocking(): List<RecommendedApp> {
    val _sql: String = "SELECT * FROM RecommendedApp ORDER BY title"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOf_id: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfPackageId: Int = getColumnIndexOrThrow(_stmt, "packageId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfUrlScheme: Int = getColumnIndexOrThrow(_stmt, "urlScheme")
        val _result: MutableList<RecommendedApp> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecommendedApp
          val __id: String
          __id = _stmt.getText(_columnIndexOf_id)
          val _tmpPackageId: String?
          if (_stmt.isNull(_columnIndexOfPackageId)) {
            _tmpPackageId = null
          } else {
            _tmpPackageId = _stmt.getText(_columnIndexOfPackageId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpUrlScheme: String?
          if (_stmt.isNull(_columnIndexOfUrlScheme)) {
            _tmpUrlScheme = null
          } else {
            _tmpUrlScheme = _stmt.getText(_columnIndexOfUrlScheme)
          }
          _item = RecommendedApp(__id,_tmpPackageId,_tmpTitle,_tmpDescription,_tmpImage,_tmpUrlScheme)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM RecommendedApp"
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
