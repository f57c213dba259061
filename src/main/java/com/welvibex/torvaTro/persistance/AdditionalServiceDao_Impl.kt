package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.base.model.AdditionalServiceConverters
import com.welvibex.torvaTro.base.model.CSSInject
import com.welvibex.torvaTro.base.model.EnabledData

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
@Generated(value = ["androidx.room.RoomProcessor"])
public class AdditionalServiceDao_Impl(
  __db: RoomDatabase,
) : AdditionalServiceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAdditionalService: EntityInsertAdapter<AdditionalService>

  private val __insertAdapterOfAdditionalService_1: EntityInsertAdapter<AdditionalService>

  init {
    this.__db = __db
    this.__insertAdapterOfAdditionalService = object : EntityInsertAdapter<AdditionalService>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `AdditionalService` (`_id`,`title`,`url`,`js`,`css`,`description`,`image`,`label`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AdditionalService) {
        statement.bindText(1, entity._id)
        val _tmpTitle: kotlin.String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpUrl: kotlin.String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUrl)
        }
        val _tmpJs: EnabledData? = entity.js
        val _tmp: kotlin.String? = AdditionalServiceConverters.convertJSDataToString(_tmpJs)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        val _tmpCss: CSSInject? = entity.css
        val _tmp_1: kotlin.String? = AdditionalServiceConverters.convertCSSInjectToString(_tmpCss)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_1)
        }
        val _tmpDescription: kotlin.String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        val _tmpImage: kotlin.String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImage)
        }
        val _tmpLabel: kotlin.String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLabel)
        }
      }
    }
    this.__insertAdapterOfAdditionalService_1 = object :
        EntityInsertAdapter<AdditionalService>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AdditionalService` (`_id`,`title`,`url`,`js`,`css`,`description`,`image`,`label`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AdditionalService) {
        statement.bindText(1, entity._id)
        val _tmpTitle: kotlin.String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpUrl: kotlin.String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUrl)
        }
        val _tmpJs: EnabledData? = entity.js
        val _tmp: kotlin.String? = AdditionalServiceConverters.convertJSDataToString(_tmpJs)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        val _tmpCss: CSSInject? = entity.css
        val _tmp_1: kotlin.String? = AdditionalServiceConverters.convertCSSInjectToString(_tmpCss)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_1)
        }
        val _tmpDescription: kotlin.String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        val _tmpImage: kotlin.String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpImage)
        }
        val _tmpLabel: kotlin.String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLabel)
        }
      }
    }
  }

  public override fun insert(vararg obj: AdditionalService) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAdditionalService.insert(_connection, obj)
    }
  }

  public override suspend fun insert(additionalServices: List<AdditionalService>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAdditionalService_1.insert(_connection, additionalServices)
  }

  public override suspend fun getAllBlocking(): List<AdditionalService> {
    val _sql: String = "SELECT * FROM AdditionalService"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfJs: Int = getColumnIndexOrThrow(_stmt, "js")
        val _columnIndexOfCss: Int = getColumnIndexOrThrow(_stmt, "css")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _result: MutableList<AdditionalService> = mutableListOf()
        while (_stmt.step()) {
          val _item: AdditionalService
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpJs_1: String?
          if (_stmt.isNull(_columnIndexOfJs)) {
            _tmpJs_1 = null
          } else {
            _tmpJs_1 = _stmt.getText(_columnIndexOfJs)
          }
          val _tmpJs_2: EnabledData? = AdditionalServiceConverters.convertStringToJSData(_tmpJs_1)
          val _tmpCss_1: String?
          if (_stmt.isNull(_columnIndexOfCss)) {
            _tmpCss_1 = null
          } else {
            _tmpCss_1 = _stmt.getText(_columnIndexOfCss)
          }
          val _tmpCss_2: CSSInject? = AdditionalServiceConverters.convertStringToCSSInject(_tmpCss_1)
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
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          _item = AdditionalService(_tmpId,_tmpTitle,_tmpUrl,_tmpJs_2,_tmpCss_2,_tmpDescription,_tmpImage,_tmpLabel)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM AdditionalService"
    return performSuspending(__db, false, true) { _connection ->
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
