/*
 * Stores, lists, counts and deletes ProjectQuote rows in the `ProjectQuote` table of a Room
 * database. Writes go through one of two prebuilt insert adapters that bind the nine entity fields
 * to numbered placeholders: the blocking vararg insert uses an INSERT OR ABORT statement, and the
 * two suspending inserts use INSERT OR REPLACE. Every list query turns each row back into a
 * ProjectQuote the same way, and QuoteConverters and SyncStateRoomConverter translate the
 * spimFiles and syncState fields in both directions. The lastModifiedDate column acts as a filter:
 * most reads keep only rows where it is zero or more, and getDeleted returns only rows where it
 * equals -1.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.QuoteConverters
import com.welvibex.torvaTro.base.model.SPIMFiles
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.base.model.SyncStateRoomConverter

import kotlin.reflect.KClass

/**
 * The constructor keeps the database and builds both insert adapters once, so every call reuses
 * the same SQL text and binding code instead of building them again per call.
 */
@Suppress("ktlint:standard:filename", "ktlint:standard:max-line-length", "ktlint:standard:backing-property-naming")
public class ProjectQuoteDao_Impl(
  __db: RoomDatabase,
) : ProjectQuoteDao {
  /**
   * Every method hands this database to performBlocking or performSuspending, which supply the
   * connection that the statements run on.
   */
  private val __db: RoomDatabase

  /**
   * Adapter whose SQL uses OR ABORT; only the vararg insert uses it, so a clash with an existing
   * row fails that call instead of overwriting the row.
   */
  private val __insertAdapterOfProjectQuote: EntityInsertAdapter<ProjectQuote>

  /**
   * Adapter whose SQL uses OR REPLACE; both suspending inserts use it, so a clashing row is
   * replaced by the new one instead of causing an error.
   */
  private val __insertAdapterOfProjectQuote_1: EntityInsertAdapter<ProjectQuote>
  /**
   * The database is assigned before the adapters are built, so the object is fully set up by the
   * time any method can run.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfProjectQuote = object : EntityInsertAdapter<ProjectQuote>() {
      // Placeholders 1 to 9 follow the column list in this order, and bind must fill them in the
      // same order; adding or moving a column means changing both the SQL and the bind indices
      // together.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `ProjectQuote` (`_id`,`name`,`projectId`,`contents`,`type`,`lastModifiedDate`,`spimFiles`,`syncState`,`version`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Fields typed as non-null (_id, name, projectId, contents, lastModifiedDate) are bound
      // directly, and each nullable field is checked first and bound as SQL NULL when it is
      // absent.
      protected override fun bind(statement: SQLiteStatement, entity: ProjectQuote) {
        statement.bindText(1, entity._id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.projectId)
        statement.bindText(4, entity.contents)
        // The value is read into a local once, so the null check and the bind see the same value.
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpType)
        }
        // Negative values are stored unchanged; the read queries depend on this, because a row
        // with -1 here drops out of every `>= 0` query and shows up only in getDeleted.
        statement.bindLong(6, entity.lastModifiedDate)
        val _tmp: SPIMFiles? = entity.spimFiles
        // The converter receives the field even when it is null, and its result decides between
        // NULL and text, so a converter that returns null for a non-null SPIMFiles still stores
        // NULL.
        val _tmp_1: String? = QuoteConverters.convertSPIMFilesToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        val _tmp_2: SyncState? = entity.syncState
        // The converted Int is widened to Long for bindLong; getQuotesByState compares the stored
        // column against this same integer encoding.
        val _tmp_3: Int? = SyncStateRoomConverter.convertSyncStateToInt(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        // Same null-or-text pattern as type: a null version is stored as NULL, and the readers
        // turn NULL back into null.
        val _tmpVersion: String? = entity.version
        if (_tmpVersion == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpVersion)
        }
      }
    }
    this.__insertAdapterOfProjectQuote_1 = object : EntityInsertAdapter<ProjectQuote>() {
      // Same column list and placeholder order as the OR ABORT adapter; only the conflict clause
      // differs, so both bind bodies must stay the same when the entity changes.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ProjectQuote` (`_id`,`name`,`projectId`,`contents`,`type`,`lastModifiedDate`,`spimFiles`,`syncState`,`version`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds exactly like the first adapter, field by field, so a row written by either insert
      // path reads back identically.
      protected override fun bind(statement: SQLiteStatement, entity: ProjectQuote) {
        statement.bindText(1, entity._id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.projectId)
        statement.bindText(4, entity.contents)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpType)
        }
        statement.bindLong(6, entity.lastModifiedDate)
        val _tmp: SPIMFiles? = entity.spimFiles
        val _tmp_1: String? = QuoteConverters.convertSPIMFilesToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        val _tmp_2: SyncState? = entity.syncState
        val _tmp_3: Int? = SyncStateRoomConverter.convertSyncStateToInt(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        val _tmpVersion: String? = entity.version
        if (_tmpVersion == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpVersion)
        }
      }
    }
  }

  /**
   * Runs on the calling thread with a writable connection inside a transaction, so all rows in one
   * call are written together; a conflict under OR ABORT throws, the exception leaves the
   * transaction block, and the earlier rows of that same call are not committed.
   */
  public override fun insert(vararg obj: ProjectQuote): Unit = performBlocking(this.__db, false, true) { _connection ->
    __insertAdapterOfProjectQuote.insert(_connection, obj)
  }

  /**
   * Suspends instead of blocking, and runs the single OR REPLACE insert on a writable connection
   * inside a transaction.
   */
  public override suspend fun insert(qoute: ProjectQuote): Unit = performSuspending(this.__db, false, true) { _connection ->
    __insertAdapterOfProjectQuote_1.insert(_connection, qoute)
  }

  /**
   * Writes the whole list in one transaction; with OR REPLACE, two items that clash with each
   * other leave only the later one, and an empty list writes nothing.
   */
  public override suspend fun insert(qoute: List<ProjectQuote>): Unit = performSuspending(this.__db, false, true) { _connection ->
    __insertAdapterOfProjectQuote_1.insert(_connection, qoute)
  }

  public override suspend fun getAll(): List<ProjectQuote> {
    // Rows whose lastModifiedDate is negative are skipped; for example, rows with 5, 0 and -1
    // return only the first two.
    val _sql: String = "SELECT * FROM ProjectQuote WHERE lastModifiedDate >= 0"
    // The flags true, false ask for a read-only connection without a transaction, unlike the
    // writers, which pass false, true.
    return performSuspending(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when the column lookup or a conversion
      // throws partway through the rows.
      try {
        // Column positions are looked up by name once, before the row loop, and that lookup throws
        // if the result has no column with that name, so a renamed column fails at once instead of
        // reading the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfSpimFiles: Int = getColumnIndexOrThrow(_stmt, "spimFiles")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<ProjectQuote> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one, so an empty
        // table gives an empty list, never null.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmpContents: String
          _tmpContents = _stmt.getText(_columnIndexOfContents)
          // Nullable columns are checked with isNull before they are read, so a stored NULL
          // becomes null instead of being read as text.
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpSpimFiles: SPIMFiles?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSpimFiles)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSpimFiles)
          }
          // The converter is called even when the column is NULL, so whatever it returns for null
          // (possibly a default value) ends up in the entity.
          _tmpSpimFiles = QuoteConverters.convertStringToSPIMFiles(_tmp)
          val _tmpSyncState: SyncState?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp_1 = null
          } else {
            // The stored Long is narrowed back to Int; values written by this class started as
            // Int, so they come back unchanged.
            _tmp_1 = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp_1)
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          // Constructor arguments are passed by position in the same order as the insert column
          // list, so reordering the entity's constructor parameters requires changing this call
          // too.
          _result.add(ProjectQuote(_tmpId,_tmpName,_tmpProjectId,_tmpContents,_tmpType,_tmpLastModifiedDate,_tmpSpimFiles,_tmpSyncState,_tmpVersion))
        }
        _result
      } finally {
        // Closing here frees the statement only after the list is fully built, because the rows
        // are read while the statement is still open.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllProjectQuotes(): List<ProjectQuote> {
    // Unlike getAll, there is no lastModifiedDate filter, so rows with -1 or any other negative
    // value are returned as well.
    val _sql: String = "SELECT * FROM ProjectQuote"
    return performSuspending(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfSpimFiles: Int = getColumnIndexOrThrow(_stmt, "spimFiles")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<ProjectQuote> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmpContents: String
          _tmpContents = _stmt.getText(_columnIndexOfContents)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpSpimFiles: SPIMFiles?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSpimFiles)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSpimFiles)
          }
          _tmpSpimFiles = QuoteConverters.convertStringToSPIMFiles(_tmp)
          val _tmpSyncState: SyncState?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp_1)
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          _result.add(ProjectQuote(_tmpId,_tmpName,_tmpProjectId,_tmpContents,_tmpType,_tmpLastModifiedDate,_tmpSpimFiles,_tmpSyncState,_tmpVersion))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByProjectId(projectId: String): List<ProjectQuote> {
    // Combines the non-negative lastModifiedDate filter with an exact projectId match, and sorts
    // by name so callers get a stable order.
    val _sql: String = "SELECT * FROM ProjectQuote WHERE lastModifiedDate >= 0 AND projectId = ? ORDER BY name"
    return performSuspending(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The project id is bound as a parameter instead of being pasted into the SQL, so quotes
        // or other special characters in the id cannot change the query.
        _stmt.bindText(_argIndex, projectId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfSpimFiles: Int = getColumnIndexOrThrow(_stmt, "spimFiles")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<ProjectQuote> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmpContents: String
          _tmpContents = _stmt.getText(_columnIndexOfContents)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpSpimFiles: SPIMFiles?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSpimFiles)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSpimFiles)
          }
          _tmpSpimFiles = QuoteConverters.convertStringToSPIMFiles(_tmp)
          val _tmpSyncState: SyncState?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp_1)
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          _result.add(ProjectQuote(_tmpId,_tmpName,_tmpProjectId,_tmpContents,_tmpType,_tmpLastModifiedDate,_tmpSpimFiles,_tmpSyncState,_tmpVersion))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByProjectIdTemp(projectId: String): List<ProjectQuote> {
    // Runs the same SQL and row mapping as getByProjectId, so the two return the same rows in the
    // same order for the same id.
    val _sql: String = "SELECT * FROM ProjectQuote WHERE lastModifiedDate >= 0 AND projectId = ? ORDER BY name"
    return performSuspending(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, projectId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfSpimFiles: Int = getColumnIndexOrThrow(_stmt, "spimFiles")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<ProjectQuote> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmpContents: String
          _tmpContents = _stmt.getText(_columnIndexOfContents)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpSpimFiles: SPIMFiles?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSpimFiles)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSpimFiles)
          }
          _tmpSpimFiles = QuoteConverters.convertStringToSPIMFiles(_tmp)
          val _tmpSyncState: SyncState?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp_1)
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          _result.add(ProjectQuote(_tmpId,_tmpName,_tmpProjectId,_tmpContents,_tmpType,_tmpLastModifiedDate,_tmpSpimFiles,_tmpSyncState,_tmpVersion))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getCountByProject(projectId: String): Int {
    // Counts rows with the same filter as getByProjectId, so the count equals the size of that
    // list for the same id.
    val _sql: String = "SELECT COUNT(*) FROM ProjectQuote WHERE lastModifiedDate >= 0 AND projectId = ?"
    return performSuspending(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, projectId)
        val _result: Int
        // COUNT(*) always returns one row, so the else branch giving 0 only runs if step() finds
        // no row.
        if (_stmt.step()) {
          val _tmp: Int
          // _argIndex is still 1 here, so the column read is 1 - 1 = 0, the only column in the
          // COUNT result.
          _tmp = _stmt.getLong(_argIndex - 1).toInt()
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

  public override suspend fun getQuotesByState(syncStateId: Int): List<ProjectQuote> {
    // The id must use the same integer encoding that SyncStateRoomConverter.convertSyncStateToInt
    // writes; rows whose syncState is NULL never match, because NULL = ? is never true in SQL.
    val _sql: String = "SELECT * FROM ProjectQuote WHERE syncState = ? AND lastModifiedDate >= 0"
    return performSuspending(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int is widened to Long to match how the inserts stored the converted state.
        _stmt.bindLong(_argIndex, syncStateId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfSpimFiles: Int = getColumnIndexOrThrow(_stmt, "spimFiles")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<ProjectQuote> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmpContents: String
          _tmpContents = _stmt.getText(_columnIndexOfContents)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpSpimFiles: SPIMFiles?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSpimFiles)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSpimFiles)
          }
          _tmpSpimFiles = QuoteConverters.convertStringToSPIMFiles(_tmp)
          val _tmpSyncState: SyncState?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp_1)
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          _result.add(ProjectQuote(_tmpId,_tmpName,_tmpProjectId,_tmpContents,_tmpType,_tmpLastModifiedDate,_tmpSpimFiles,_tmpSyncState,_tmpVersion))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDeleted(): List<ProjectQuote> {
    // Only the exact value -1 matches; a row with -2 is returned neither here nor by the `>= 0`
    // queries, and only getAllProjectQuotes can see it.
    val _sql: String = "SELECT * FROM ProjectQuote WHERE lastModifiedDate == -1"
    return performSuspending(this.__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfContents: Int = getColumnIndexOrThrow(_stmt, "contents")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
        val _columnIndexOfSpimFiles: Int = getColumnIndexOrThrow(_stmt, "spimFiles")
        val _columnIndexOfSyncState: Int = getColumnIndexOrThrow(_stmt, "syncState")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: MutableList<ProjectQuote> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmpContents: String
          _tmpContents = _stmt.getText(_columnIndexOfContents)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpLastModifiedDate: Long
          _tmpLastModifiedDate = _stmt.getLong(_columnIndexOfLastModifiedDate)
          val _tmpSpimFiles: SPIMFiles?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfSpimFiles)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfSpimFiles)
          }
          _tmpSpimFiles = QuoteConverters.convertStringToSPIMFiles(_tmp)
          val _tmpSyncState: SyncState?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSyncState)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSyncState).toInt()
          }
          _tmpSyncState = SyncStateRoomConverter.convertIntToSyncState(_tmp_1)
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          _result.add(ProjectQuote(_tmpId,_tmpName,_tmpProjectId,_tmpContents,_tmpType,_tmpLastModifiedDate,_tmpSpimFiles,_tmpSyncState,_tmpVersion))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun annihilate(): Unit {
    val _sql: String = "DELETE FROM ProjectQuote"
    // Deletes on a writable connection inside a transaction, the same way the inserts write.
    return performSuspending(this.__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step() runs the DELETE; it removes every row, including those with -1 that
        // getDeleted would list.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because both converters are called directly by name inside the bind and
     * read code, so no converter instance has to be supplied to this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
