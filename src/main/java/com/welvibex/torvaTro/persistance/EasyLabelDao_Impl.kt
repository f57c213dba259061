package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.base.model.SyncStateRoomConverter

import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EasyLabelDao_Impl(
  __db: RoomDatabase,
) : EasyLabelDao {
  private val db: RoomDatabase

  private val insertAbortAdapter: EntityInsertAdapter<EasyLabel>

  private val insertReplaceAdapter: EntityInsertAdapter<EasyLabel>

  init {
    this.db = __db
    this.insertAbortAdapter = object : EntityInsertAdapter<EasyLabel>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `EasyLabel` (`name`,`countryCode`,`body`,`projectId`,`_id`,`lastModifiedDate`,`panelPictureFileId`,`version`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EasyLabel) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.countryCode)
        statement.bindText(3, entity.body)
        statement.bindText(4, entity.projectId)
        statement.bindText(5, entity._id)
        statement.bindLong(6, entity.lastModifiedDate)
        val _tmpPanelPictureFileId: String? = entity.panelPictureFileId
        if (_tmpPanelPictureFileId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPanelPictureFileId)
        }
        statement.bindText(8, entity.version)
        val _tmp: Int? = SyncStateRoomConverter.convertSyncStateToInt(entity.syncState)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp.toLong())
        }
      }
    }
    this.insertReplaceAdapter = object : EntityInsertAdapter<EasyLabel>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `EasyLabel` (`name`,`countryCode`,`body`,`projectId`,`_id`,`lastModifiedDate`,`panelPictureFileId`,`version`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EasyLabel) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.countryCode)
        statement.bindText(3, entity.body)
        statement.bindText(4, entity.projectId)
        statement.bindText(5, entity._id)
        statement.bindLong(6, entity.lastModifiedDate)
        val _tmpPanelPictureFileId: String? = entity.panelPictureFileId
        if (_tmpPanelPictureFileId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPanelPictureFileId)
        }
        statement.bindText(8, entity.version)
        val _tmp: Int? = SyncStateRoomConverter.convertSyncStateToInt(entity.syncState)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp.toLong())
        }
      }
    }
  }
        public override fun insert(vararg obj: EasyLabel?): Unit = performBlocking(this.db, false, true) { _connection ->
          this.insertAbortAdapter.insert(_connection, obj)
        }

  public override suspend fun insert(easyLabel: EasyLabel?): Unit = performSuspending(this.db, false, true) { _connection ->
    this.insertReplaceAdapter.insert(_connection, easyLabel)
  }

  public override suspend fun insert(easyLabels: List<EasyLabel>): Unit = performSuspending(this.db, false, true) { _connection ->
    this.insertReplaceAdapter.insert(_connection, easyLabels)
  }

  public override suspend fun getAll(): List<EasyLabel> {
    val _sql: String = "SELECT * FROM EasyLabel WHERE lastModifiedDate >= 0"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfPanelPictureFileId: Int = getColumnIndexOrThrow(_stmt, "panelPictureFileId")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<EasyLabel> = mutableListOf()
        while (_stmt.step()) {
          val _item: EasyLabel
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmp_id: String
          _tmp_id = _stmt.getText(_columnIndexOfId)
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpPanelPictureFileId: String?
          if (_stmt.isNull(_columnIndexOfPanelPictureFileId)) {
            _tmpPanelPictureFileId = null
          } else {
            _tmpPanelPictureFileId = _stmt.getText(_columnIndexOfPanelPictureFileId)
          }
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpSyncState: SyncState?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp)
          _item =
              EasyLabel(_tmpName,_tmpCountryCode,_tmpBody,_tmpProjectId,_tmp_id,_tmpLastModifiedDate,_tmpPanelPictureFileId,_tmpVersion,_tmpSyncState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllEasyLabels(): List<EasyLabel> {
    val _sql: String = "SELECT * FROM EasyLabel"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfPanelPictureFileId: Int = getColumnIndexOrThrow(_stmt, "panelPictureFileId")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<EasyLabel> = mutableListOf()
        while (_stmt.step()) {
          val _item: EasyLabel
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmp_id: String
          _tmp_id = _stmt.getText(_columnIndexOfId)
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpPanelPictureFileId: String?
          if (_stmt.isNull(_columnIndexOfPanelPictureFileId)) {
            _tmpPanelPictureFileId = null
          } else {
            _tmpPanelPictureFileId = _stmt.getText(_columnIndexOfPanelPictureFileId)
          }
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpSyncState: SyncState?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp)
          _item =
              EasyLabel(_tmpName,_tmpCountryCode,_tmpBody,_tmpProjectId,_tmp_id,_tmpLastModifiedDate,_tmpPanelPictureFileId,_tmpVersion,_tmpSyncState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByProjectId(projectId: String): List<EasyLabel> {
    val _sql: String =
        "SELECT * FROM EasyLabel WHERE lastModifiedDate >= 0 AND projectId = ? ORDER BY name"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, projectId)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfPanelPictureFileId: Int = getColumnIndexOrThrow(_stmt, "panelPictureFileId")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<EasyLabel> = mutableListOf()
        while (_stmt.step()) {
          val _item: EasyLabel
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmp_id: String
          _tmp_id = _stmt.getText(_columnIndexOfId)
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpPanelPictureFileId: String?
          if (_stmt.isNull(_columnIndexOfPanelPictureFileId)) {
            _tmpPanelPictureFileId = null
          } else {
            _tmpPanelPictureFileId = _stmt.getText(_columnIndexOfPanelPictureFileId)
          }
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpSyncState: SyncState?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp)
          _item = EasyLabel(_tmpName,_tmpCountryCode,_tmpBody,_tmpProjectId,_tmp_id,_tmpLastModifiedDate,_tmpPanelPictureFileId,_tmpVersion,_tmpSyncState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountByProject(projectId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM EasyLabel WHERE lastModifiedDate >= 0 AND projectId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, projectId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEasyLabelsByState(syncStateId: Int): List<EasyLabel> {
    val _sql: String = "SELECT * FROM EasyLabel WHERE syncState = ? AND lastModifiedDate >= 0"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, syncStateId.toLong())
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfPanelPictureFileId: Int = getColumnIndexOrThrow(_stmt, "panelPictureFileId")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<EasyLabel> = mutableListOf()
        while (_stmt.step()) {
          val _item: EasyLabel
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmp_id: String
          _tmp_id = _stmt.getText(_columnIndexOfId)
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpPanelPictureFileId: String?
          if (_stmt.isNull(_columnIndexOfPanelPictureFileId)) {
            _tmpPanelPictureFileId = null
          } else {
            _tmpPanelPictureFileId = _stmt.getText(_columnIndexOfPanelPictureFileId)
          }
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpSyncState: SyncState?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp)
          _item = EasyLabel(_tmpName,_tmpCountryCode,_tmpBody,_tmpProjectId,_tmp_id,_tmpLastModifiedDate,_tmpPanelPictureFileId,_tmpVersion,_tmpSyncState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDeleted(): List<EasyLabel> {
    val _sql: String = "SELECT * FROM EasyLabel WHERE lastModifiedDate == -1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfPanelPictureFileId: Int = getColumnIndexOrThrow(_stmt, "panelPictureFileId")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _result: MutableList<EasyLabel> = mutableListOf()
        while (_stmt.step()) {
          val _item: EasyLabel
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmp_id: String
          _tmp_id = _stmt.getText(_columnIndexOfId)
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpPanelPictureFileId: String?
          if (_stmt.isNull(_columnIndexOfPanelPictureFileId)) {
            _tmpPanelPictureFileId = null
          } else {
            _tmpPanelPictureFileId = _stmt.getText(_columnIndexOfPanelPictureFileId)
          }
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpSyncState: SyncState?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp)
          _item = EasyLabel(_tmpName,_tmpCountryCode,_tmpBody,_tmpProjectId,_tmp_id,_tmpLastModifiedDate,_tmpPanelPictureFileId,_tmpVersion,_tmpSyncState)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun annihilate(): Unit {
    val _sql: String = "DELETE FROM EasyLabel"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = listOf()
  }
}
