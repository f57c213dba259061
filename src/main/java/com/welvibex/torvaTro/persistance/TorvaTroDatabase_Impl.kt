/*
 * Opens, creates, checks and clears the app's local SQLite store through Room, and gives out one
 * DAO object per accessor. When Room opens the file it uses the delegate from createOpenDelegate.
 * On a new file createAllTables builds the eighteen tables and room_master_table, and
 * onValidateSchema compares each live table with the expected columns and indices. At the end of
 * each open, onOpen starts the invalidation tracker built by createInvalidationTracker. DAO
 * objects are built on the first call to their accessor, and each one receives this database
 * instance. The version number and the hash given to the delegate have to change whenever any
 * table definition here changes.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

/**
 * Room database behind TorvaTroDatabase: schema version 36, eighteen tables and one DAO per
 * table group. Every table name is listed in five places: createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. Adding, renaming or removing a
 * table means editing all five, or opening, clearing or observing that table will go wrong.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "FINAL_UPPER_BOUND"])
public class TorvaTroDatabase_Impl : TorvaTroDatabase() {
  /**
   * Kotlin's lazy uses synchronized initialization by default. If two threads call businessDao()
   * at the same moment, only one BusinessDao_Impl is built and both threads get that same object.
   * The other seventeen DAO fields follow the same pattern, and each one is built only when its
   * accessor is first called.
   */
  private val _businessDao: Lazy<BusinessDao> = lazy {
    BusinessDao_Impl(this)
  }

  private val _categoriesDao: Lazy<CategoriesDao> = lazy {
    CategoriesDao_Impl(this)
  }

  private val _rangesDao: Lazy<RangesDao> = lazy {
    RangesDao_Impl(this)
  }

  private val _productHierarchyDao: Lazy<ProductHierarchyDao> = lazy {
    ProductHierarchyDao_Impl(this)
  }

  private val _productsDao: Lazy<ProductsDao> = lazy {
    ProductsDao_Impl(this)
  }

  private val _cartsDao: Lazy<CartsDao> = lazy {
    CartsDao_Impl(this)
  }

  private val _recommendedAppDao: Lazy<RecommendedAppDao> = lazy {
    RecommendedAppDao_Impl(this)
  }

  private val _additionalServiceDao: Lazy<AdditionalServiceDao> = lazy {
    AdditionalServiceDao_Impl(this)
  }

  /**
   * The field type is HomeTilesDao, but the public accessor that returns it is featuresDao().
   * There is no homeTilesDao() method, so search for featuresDao when tracing callers.
   */
  private val _homeTilesDao: Lazy<HomeTilesDao> = lazy {
    HomeTilesDao_Impl(this)
  }

  private val _favoriteFAQDao: Lazy<FavoriteFAQDao> = lazy {
    FavoriteFAQDao_Impl(this)
  }

  private val _favoriteDocsDao: Lazy<FavoriteDocsDao> = lazy {
    FavoriteDocsDao_Impl(this)
  }

  private val _favoriteRangeDao: Lazy<FavoriteRangeDao> = lazy {
    FavoriteRangeDao_Impl(this)
  }

  private val _favoriteProductDao: Lazy<FavoriteProductDao> = lazy {
    FavoriteProductDao_Impl(this)
  }

  /**
   * ComponentsDao is returned by extendedCatalogComponentsDao(), not by a method named after the
   * type, which matters when searching for its callers.
   */
  private val _componentsDao: Lazy<ComponentsDao> = lazy {
    ComponentsDao_Impl(this)
  }

  private val _projectQuoteDao: Lazy<ProjectQuoteDao> = lazy {
    ProjectQuoteDao_Impl(this)
  }

  private val _easyLabelDao: Lazy<EasyLabelDao> = lazy {
    EasyLabelDao_Impl(this)
  }

  private val _countryDao: Lazy<CountryDao> = lazy {
    CountryDao_Impl(this)
  }

  private val _recentlyViewedDao: Lazy<RecentlyViewedDao> = lazy {
    RecentlyViewedDao_Impl(this)
  }

  /**
   * Room calls this while setting up the database and uses the returned delegate when it opens the
   * file. The delegate carries the schema version and identity hashes, plus the callbacks below
   * that create, drop and validate the tables and react to open and migration.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 36 is compared with the version stored in the file. A lower stored version sends
    // Room down the migration path, and an equal version goes on to the identity-hash check. The
    // first hash is the one createAllTables writes into room_master_table. The second is an
    // alternative hash that Room also accepts for an existing file. If the schema below changes
    // but the version and hash do not, Room refuses to open files made with the older schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(36,
        "3722d6b3116a62c954e8cf3976bf2dd2", "f7bcca7e766d03f045f85f7f3ca10287") {
      // Room runs this on a brand-new file, and again after dropAllTables when it rebuilds the
      // schema destructively. IF NOT EXISTS lets a table that is already present stay without
      // raising an error. The backtick quoting keeps names such as the Range table and the range
      // and query columns usable, although SQLite also treats those words as keywords. Each
      // column's type and NOT NULL flag here must match its Column entry in onValidateSchema, or a
      // fresh file fails its own validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Business is keyed by the TEXT column _id, and _kmd is its only nullable column.
        // Inserting a row without count, valueId, valueName or valueOriginalName breaks a NOT NULL
        // constraint.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Business` (`_id` TEXT NOT NULL, `_kmd` TEXT, `count` TEXT NOT NULL, `valueId` TEXT NOT NULL, `valueName` TEXT NOT NULL, `valueOriginalName` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        // Category's primary key is kinID, not id. Two rows may share the same id as long as their
        // kinID differs, and a second row with an existing kinID conflicts with the stored one.
        // Only _kmd and subCategories may be NULL, and businessId is required here although Range
        // allows it to be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`kinID` TEXT NOT NULL, `id` TEXT NOT NULL, `_kmd` TEXT, `categoryName` TEXT NOT NULL, `pictureDescription` TEXT NOT NULL, `description` TEXT NOT NULL, `subCategories` TEXT, `pictureId` TEXT NOT NULL, `categoryOriginalName` TEXT NOT NULL, `pictureUrl` TEXT NOT NULL, `businessId` TEXT NOT NULL, PRIMARY KEY(`kinID`))")
        // Range has twenty-two columns, but only _id, isFavorite and rangeName are NOT NULL. Every
        // other column, including categoryId, businessId and the URL columns, accepts NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Range` (`_id` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `rangeOriginalName` TEXT, `rangeId` TEXT, `pictureDescription` TEXT, `rangeName` TEXT NOT NULL, `shortDescription` TEXT, `longDescription` TEXT, `pictureUrl` TEXT, `pictures` TEXT, `presentation1` TEXT, `presentation2` TEXT, `categoryId` TEXT, `rangeApplication` TEXT, `benefits` TEXT, `globalStatus` TEXT, `productSelectorUrl` TEXT, `productConfiguratorUrl` TEXT, `chats` TEXT, `brandPictureUrl` TEXT, `_kmd` TEXT, `businessId` TEXT, PRIMARY KEY(`_id`))")
        // In ProductHierarchyNode, three INTEGER columns (hasConfigurable, hasDocument, isVisible)
        // accept NULL. hasProduct, hasRichText, indentationLevel and isExpanded do not, so code
        // reading the first three must cope with a missing value. rangeId is NOT NULL here,
        // although the column of the same name in Range is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProductHierarchyNode` (`_id` TEXT NOT NULL, `_kmd` TEXT, `name` TEXT NOT NULL, `nodeId` TEXT NOT NULL, `hasConfigurable` INTEGER, `hasDocument` INTEGER, `hasProduct` INTEGER NOT NULL, `hasRichText` INTEGER NOT NULL, `subNodes` TEXT, `isVisible` INTEGER, `rangeId` TEXT NOT NULL, `indentationLevel` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
        // Product is keyed by productId, which is declared sixth. _id is also NOT NULL but is not
        // part of the key, so two products may share an _id. quantity, greenPremium, isFavorite,
        // isCharacteristicAvailableOffline and hasEnvironmentalDocuments are all non-NULL INTEGER
        // columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`commercialReference` TEXT NOT NULL, `pictureId` TEXT, `shortDescription` TEXT, `publicPrice` TEXT, `_kmd` TEXT, `productId` TEXT NOT NULL, `_id` TEXT NOT NULL, `pictureUrl` TEXT, `pictures` TEXT, `videos` TEXT, `greenPremium` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `eanCode` TEXT, `commercializedProduct` TEXT, `characteristicCategories` TEXT, `substitutes` TEXT, `globalStatus` TEXT, `nodeOid` TEXT, `isCharacteristicAvailableOffline` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `hasEnvironmentalDocuments` INTEGER NOT NULL, PRIMARY KEY(`productId`))")
        // Cart requires cartProducts, cartBundles, files and feId as non-NULL TEXT. It requires
        // lastModifiedDate, quoteNumber and easyLabelNumber as non-NULL INTEGER. syncState is a
        // nullable INTEGER, so a cart row may exist without a sync state.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`_id` TEXT NOT NULL, `name` TEXT, `cartProducts` TEXT NOT NULL, `cartBundles` TEXT NOT NULL, `files` TEXT NOT NULL, `account` TEXT, `lastModifiedDate` INTEGER NOT NULL, `quoteNumber` INTEGER NOT NULL, `easyLabelNumber` INTEGER NOT NULL, `clientDetails` TEXT, `syncState` INTEGER, `customFieldsMap` TEXT, `buildingSize` TEXT, `feId` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        // In AdditionalService only the _id key is NOT NULL. The other seven TEXT columns, js and
        // css included, may all be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AdditionalService` (`_id` TEXT NOT NULL, `title` TEXT, `url` TEXT, `js` TEXT, `css` TEXT, `description` TEXT, `image` TEXT, `label` TEXT, PRIMARY KEY(`_id`))")
        // HomeTile is keyed by name and has no _id column at all, so a tile whose name already
        // exists conflicts with the stored row. openExternally, requiresEmail and forceHide are
        // INTEGER columns that accept NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HomeTile` (`name` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `url` TEXT, `type` TEXT, `availability` TEXT, `deviceType` TEXT, `platformType` TEXT, `openExternally` INTEGER, `ssoTargetAppName` TEXT, `label` TEXT, `requiresEmail` INTEGER, `forceHide` INTEGER, PRIMARY KEY(`name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedApp` (`_id` TEXT NOT NULL, `packageId` TEXT, `title` TEXT, `description` TEXT, `image` TEXT, `urlScheme` TEXT, PRIMARY KEY(`_id`))")
        // FavoriteFAQ is keyed by faqId. Its _id column exists but may be NULL. The same holds for
        // the three favorites tables that follow: _id is never their primary key and always
        // nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteFAQ` (`faqId` TEXT NOT NULL, `faqTitle` TEXT, `_id` TEXT, PRIMARY KEY(`faqId`))")
        // FavoriteDocument is keyed by docReference, with docTitle and files also required.
        // docLastModificationDate is stored as nullable TEXT, unlike the INTEGER lastModifiedDate
        // columns in Cart, ProjectQuote and EasyLabel.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteDocument` (`docReference` TEXT NOT NULL, `docTitle` TEXT NOT NULL, `files` TEXT NOT NULL, `docLastModificationDate` TEXT, `_id` TEXT, `bannerUrl` TEXT, PRIMARY KEY(`docReference`))")
        // FavoriteRange is keyed by rangeId, and name is the only other required column. Range, in
        // contrast, is keyed by _id and lets rangeId be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRange` (`rangeId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `pictureId` TEXT, `pictureUrl` TEXT, `_id` TEXT, `globalStatus` TEXT, PRIMARY KEY(`rangeId`))")
        // FavoriteProduct is keyed by productId, as Product is. Its _id is nullable, whereas
        // Product's _id is NOT NULL, and reference is the only other required column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteProduct` (`reference` TEXT NOT NULL, `prod_img` TEXT, `description` TEXT, `publicPrice` TEXT, `_kmd` TEXT, `productId` TEXT NOT NULL, `_id` TEXT, `globalStatus` TEXT, PRIMARY KEY(`productId`))")
        // Besides the id key, hasNested is the only NOT NULL column in ExtendedCatalogComponent,
        // and parentId may be NULL. The column named range needs backtick quoting for the same
        // reason as the Range table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ExtendedCatalogComponent` (`id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT, `imageUrl` TEXT, `hasNested` INTEGER NOT NULL, `productIdentifier` TEXT, `brand` TEXT, `range` TEXT, `deviceType` TEXT, `subRange` TEXT, PRIMARY KEY(`id`))")
        // ProjectQuote requires name, projectId, contents and lastModifiedDate. type, spimFiles,
        // syncState and version may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProjectQuote` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `projectId` TEXT NOT NULL, `contents` TEXT NOT NULL, `type` TEXT, `lastModifiedDate` INTEGER NOT NULL, `spimFiles` TEXT, `syncState` INTEGER, `version` TEXT, PRIMARY KEY(`_id`))")
        // EasyLabel's key is _id even though it is the fifth column declared. Its version column
        // is NOT NULL, unlike the nullable version column of ProjectQuote.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EasyLabel` (`name` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `body` TEXT NOT NULL, `projectId` TEXT NOT NULL, `_id` TEXT NOT NULL, `lastModifiedDate` INTEGER NOT NULL, `panelPictureFileId` TEXT, `version` TEXT NOT NULL, `syncState` INTEGER, PRIMARY KEY(`_id`))")
        // RecentlyViewed is the only table with an INTEGER AUTOINCREMENT key. SQLite assigns id on
        // insert and does not reuse a value, even after the row with the highest id is deleted.
        // updatedAt is stored as required TEXT rather than INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyViewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `query` TEXT NOT NULL, `description` TEXT, `pictureUrl` TEXT, `rangeName` TEXT, `productId` TEXT, `updatedAt` TEXT NOT NULL)")
        // The unique index rejects a second row with the same type, query and description; for
        // example, two rows ("product", "abc", "x") conflict. SQLite treats NULLs in a unique
        // index as distinct, so rows with equal type and query and a NULL description never
        // conflict and can accumulate. The same index is expected again in onValidateSchema.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentlyViewed_type_query_description` ON `RecentlyViewed` (`type`, `query`, `description`)")
        // All five CountryModel columns are NOT NULL, so a country row cannot be stored without
        // its code, languageAndroid, name and countryTranslationKey.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CountryModel` (`_id` TEXT NOT NULL, `code` TEXT NOT NULL, `languageAndroid` TEXT NOT NULL, `name` TEXT NOT NULL, `countryTranslationKey` TEXT NOT NULL, PRIMARY KEY(`_id`))")
        // room_master_table stores the schema identity hash that Room reads on later opens to
        // check that the file matches this schema. It is not one of the entity tables listed
        // elsewhere.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so running createAllTables
        // again overwrites the stored hash instead of adding a second row. The literal must equal
        // the first hash passed to RoomOpenDelegate above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3722d6b3116a62c954e8cf3976bf2dd2')")
      }

      // Drops the eighteen entity tables when Room rebuilds the schema destructively, before it
      // calls createAllTables again. SQLite drops the RecentlyViewed unique index together with
      // its table. room_master_table is left alone here, and createAllTables later refreshes its
      // single row. IF EXISTS lets this run on a file that lacks some of the tables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Business`")
        connection.execSQL("DROP TABLE IF EXISTS `Category`")
        connection.execSQL("DROP TABLE IF EXISTS `Range`")
        connection.execSQL("DROP TABLE IF EXISTS `ProductHierarchyNode`")
        connection.execSQL("DROP TABLE IF EXISTS `Product`")
        connection.execSQL("DROP TABLE IF EXISTS `Cart`")
        connection.execSQL("DROP TABLE IF EXISTS `AdditionalService`")
        connection.execSQL("DROP TABLE IF EXISTS `HomeTile`")
        connection.execSQL("DROP TABLE IF EXISTS `RecommendedApp`")
        connection.execSQL("DROP TABLE IF EXISTS `FavoriteFAQ`")
        connection.execSQL("DROP TABLE IF EXISTS `FavoriteDocument`")
        connection.execSQL("DROP TABLE IF EXISTS `FavoriteRange`")
        connection.execSQL("DROP TABLE IF EXISTS `FavoriteProduct`")
        connection.execSQL("DROP TABLE IF EXISTS `ExtendedCatalogComponent`")
        connection.execSQL("DROP TABLE IF EXISTS `ProjectQuote`")
        connection.execSQL("DROP TABLE IF EXISTS `EasyLabel`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentlyViewed`")
        connection.execSQL("DROP TABLE IF EXISTS `CountryModel`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs at the end of each open and attaches the invalidation tracker to this connection.
      // After that, writes to the tracked tables can reach observers of DAO queries.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step and removes the triggers Room keeps for FTS tables, so
      // migration SQL does not run with those triggers still in place.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each of the eighteen tables, builds the expected TableInfo, reads the live one from
      // the connection and compares them. It returns a failed result with both descriptions at the
      // first table that differs, and a success result only when all of them match. Tables are
      // checked in the same order as in createAllTables, so a mismatch in Business hides any later
      // mismatch in Category or beyond.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Each Column entry gives the name, the declared type, the NOT NULL flag and the column's
        // position in the primary key (1 for the key column, 0 elsewhere). After those comes a
        // default value, which is null throughout this schema. The map is keyed by column name, so
        // its insertion order does not affect the comparison.
        val _columnsBusiness: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBusiness.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsBusiness.put("_kmd", TableInfo.Column("_kmd", "TEXT", false, 0, null, 1))
        _columnsBusiness.put("count", TableInfo.Column("count", "TEXT", true, 0, null, 1))
        _columnsBusiness.put("valueId", TableInfo.Column("valueId", "TEXT", true, 0, null, 1))
        _columnsBusiness.put("valueName", TableInfo.Column("valueName", "TEXT", true, 0, null, 1))
        _columnsBusiness.put("valueOriginalName", TableInfo.Column("valueOriginalName", "TEXT",
            true, 0, null, 1))
        // Every table here except RecentlyViewed passes empty foreign-key and index sets. For
        // Business, the expected description therefore holds only its six columns.
        val _foreignKeysBusiness: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBusiness: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBusiness: TableInfo = TableInfo("Business", _columnsBusiness, _foreignKeysBusiness,
            _indicesBusiness)
        // read builds a TableInfo from the table as it exists in the open file. A missing table
        // comes back with no columns and fails the comparison below.
        val _existingBusiness: TableInfo = read(connection, "Business")
        // equals compares the table name, columns, foreign keys and indices. A change in one
        // column's type, nullability or key position, or a column added or removed, makes this
        // branch return early.
        if (!_infoBusiness.equals(_existingBusiness)) {
          // The failure text names the table, shows the entity class in parentheses, and then
          // prints the expected and found TableInfo on separate lines. trimMargin strips
          // everything up to each margin bar, so source indentation does not appear in the message
          // that Room reports when it rejects the open.
          return RoomOpenDelegate.ValidationResult(false, """
              |Business(com.welvibex.torvaTro.base.model.Business).
              | Expected:
              |""".trimMargin() + _infoBusiness + """
              |
              | Found:
              |""".trimMargin() + _existingBusiness)
        }
        // Here key position 1 sits on kinID, matching PRIMARY KEY(`kinID`) in createAllTables.
        // Moving the key to id in only one of the two places would make every fresh file fail this
        // check.
        val _columnsCategory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCategory.put("kinID", TableInfo.Column("kinID", "TEXT", true, 1, null, 1))
        _columnsCategory.put("id", TableInfo.Column("id", "TEXT", true, 0, null, 1))
        _columnsCategory.put("_kmd", TableInfo.Column("_kmd", "TEXT", false, 0, null, 1))
        _columnsCategory.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null,
            1))
        _columnsCategory.put("pictureDescription", TableInfo.Column("pictureDescription", "TEXT",
            true, 0, null, 1))
        _columnsCategory.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsCategory.put("subCategories", TableInfo.Column("subCategories", "TEXT", false, 0,
            null, 1))
        _columnsCategory.put("pictureId", TableInfo.Column("pictureId", "TEXT", true, 0, null, 1))
        _columnsCategory.put("categoryOriginalName", TableInfo.Column("categoryOriginalName", "TEXT",
            true, 0, null, 1))
        _columnsCategory.put("pictureUrl", TableInfo.Column("pictureUrl", "TEXT", true, 0, null, 1))
        _columnsCategory.put("businessId", TableInfo.Column("businessId", "TEXT", true, 0, null, 1))
        val _foreignKeysCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCategory: TableInfo = TableInfo("Category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        val _existingCategory: TableInfo = read(connection, "Category")
        if (!_infoCategory.equals(_existingCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Category(com.welvibex.torvaTro.base.model.Category).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        // Nineteen of Range's twenty-two entries pass false for NOT NULL. Only _id, isFavorite and
        // rangeName pass true, matching the three NOT NULL columns of its CREATE statement.
        val _columnsRange: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRange.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsRange.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1))
        _columnsRange.put("rangeOriginalName", TableInfo.Column("rangeOriginalName", "TEXT", false,
            0, null, 1))
        _columnsRange.put("rangeId", TableInfo.Column("rangeId", "TEXT", false, 0, null, 1))
        _columnsRange.put("pictureDescription", TableInfo.Column("pictureDescription", "TEXT", false,
            0, null, 1))
        _columnsRange.put("rangeName", TableInfo.Column("rangeName", "TEXT", true, 0, null, 1))
        _columnsRange.put("shortDescription", TableInfo.Column("shortDescription", "TEXT", false, 0,
            null, 1))
        _columnsRange.put("longDescription", TableInfo.Column("longDescription", "TEXT", false, 0,
            null, 1))
        _columnsRange.put("pictureUrl", TableInfo.Column("pictureUrl", "TEXT", false, 0, null, 1))
        _columnsRange.put("pictures", TableInfo.Column("pictures", "TEXT", false, 0, null, 1))
        _columnsRange.put("presentation1", TableInfo.Column("presentation1", "TEXT", false, 0, null,
            1))
        _columnsRange.put("presentation2", TableInfo.Column("presentation2", "TEXT", false, 0, null,
            1))
        _columnsRange.put("categoryId", TableInfo.Column("categoryId", "TEXT", false, 0, null, 1))
        _columnsRange.put("rangeApplication", TableInfo.Column("rangeApplication", "TEXT", false, 0,
            null, 1))
        _columnsRange.put("benefits", TableInfo.Column("benefits", "TEXT", false, 0, null, 1))
        _columnsRange.put("globalStatus", TableInfo.Column("globalStatus", "TEXT", false, 0, null,
            1))
        _columnsRange.put("productSelectorUrl", TableInfo.Column("productSelectorUrl", "TEXT",
            false, 0, null, 1))
        _columnsRange.put("productConfiguratorUrl", TableInfo.Column("productConfiguratorUrl",
            "TEXT", false, 0, null, 1))
        _columnsRange.put("chats", TableInfo.Column("chats", "TEXT", false, 0, null, 1))
        _columnsRange.put("brandPictureUrl", TableInfo.Column("brandPictureUrl", "TEXT", false, 0,
            null, 1))
        _columnsRange.put("_kmd", TableInfo.Column("_kmd", "TEXT", false, 0, null, 1))
        _columnsRange.put("businessId", TableInfo.Column("businessId", "TEXT", false, 0, null, 1))
        val _foreignKeysRange: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRange: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRange: TableInfo = TableInfo("Range", _columnsRange, _foreignKeysRange, _indicesRange)
        val _existingRange: TableInfo = read(connection, "Range")
        if (!_infoRange.equals(_existingRange)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Range(com.welvibex.torvaTro.base.model.Range).
              | Expected:
              |""".trimMargin() + _infoRange + """
              |
              | Found:
              |""".trimMargin() + _existingRange)
        }
        // INTEGER columns are checked for both type and nullability; for example, hasConfigurable
        // is INTEGER with false and hasProduct is INTEGER with true. Making a nullable column
        // required means changing this map and the CREATE statement together, plus a version step.
        val _columnsProductHierarchyNode: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProductHierarchyNode.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsProductHierarchyNode.put("_kmd", TableInfo.Column("_kmd", "TEXT", false, 0, null, 1))
        _columnsProductHierarchyNode.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsProductHierarchyNode.put("nodeId", TableInfo.Column("nodeId", "TEXT", true, 0, null,
            1))
        _columnsProductHierarchyNode.put("hasConfigurable", TableInfo.Column("hasConfigurable",
            "INTEGER", false, 0, null, 1))
        _columnsProductHierarchyNode.put("hasDocument", TableInfo.Column("hasDocument", "INTEGER",
            false, 0, null, 1))
        _columnsProductHierarchyNode.put("hasProduct", TableInfo.Column("hasProduct", "INTEGER",
            true, 0, null, 1))
        _columnsProductHierarchyNode.put("hasRichText", TableInfo.Column("hasRichText", "INTEGER",
            true, 0, null, 1))
        _columnsProductHierarchyNode.put("subNodes", TableInfo.Column("subNodes", "TEXT", false, 0,
            null, 1))
        _columnsProductHierarchyNode.put("isVisible", TableInfo.Column("isVisible", "INTEGER", false,
            0, null, 1))
        _columnsProductHierarchyNode.put("rangeId", TableInfo.Column("rangeId", "TEXT", true, 0, null,
            1))
        _columnsProductHierarchyNode.put("indentationLevel", TableInfo.Column("indentationLevel",
            "INTEGER", true, 0, null, 1))
        _columnsProductHierarchyNode.put("isExpanded", TableInfo.Column("isExpanded", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysProductHierarchyNode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductHierarchyNode: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductHierarchyNode: TableInfo = TableInfo("ProductHierarchyNode",
            _columnsProductHierarchyNode, _foreignKeysProductHierarchyNode,
            _indicesProductHierarchyNode)
        val _existingProductHierarchyNode: TableInfo = read(connection, "ProductHierarchyNode")
        if (!_infoProductHierarchyNode.equals(_existingProductHierarchyNode)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ProductHierarchyNode(com.welvibex.torvaTro.base.model.ProductHierarchyNode).
              | Expected:
              |""".trimMargin() + _infoProductHierarchyNode + """
              |
              | Found:
              |""".trimMargin() + _existingProductHierarchyNode)
        }
        // productId has key position 1 although it is the sixth entry. _id passes true for NOT
        // NULL with position 0, matching a CREATE statement where only productId appears in
        // PRIMARY KEY.
        val _columnsProduct: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProduct.put("commercialReference", TableInfo.Column("commercialReference", "TEXT",
            true, 0, null, 1))
        _columnsProduct.put("pictureId", TableInfo.Column("pictureId", "TEXT", false, 0, null, 1))
        _columnsProduct.put("shortDescription", TableInfo.Column("shortDescription", "TEXT", false,
            0, null, 1))
        _columnsProduct.put("publicPrice", TableInfo.Column("publicPrice", "TEXT", false, 0, null,
            1))
        _columnsProduct.put("_kmd", TableInfo.Column("_kmd", "TEXT", false, 0, null, 1))
        _columnsProduct.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null, 1))
        _columnsProduct.put("_id", TableInfo.Column("_id", "TEXT", true, 0, null, 1))
        _columnsProduct.put("pictureUrl", TableInfo.Column("pictureUrl", "TEXT", false, 0, null, 1))
        _columnsProduct.put("pictures", TableInfo.Column("pictures", "TEXT", false, 0, null, 1))
        _columnsProduct.put("videos", TableInfo.Column("videos", "TEXT", false, 0, null, 1))
        _columnsProduct.put("greenPremium", TableInfo.Column("greenPremium", "INTEGER", true, 0,
            null, 1))
        _columnsProduct.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null,
            1))
        _columnsProduct.put("eanCode", TableInfo.Column("eanCode", "TEXT", false, 0, null, 1))
        _columnsProduct.put("commercializedProduct", TableInfo.Column("commercializedProduct",
            "TEXT", false, 0, null, 1))
        _columnsProduct.put("characteristicCategories", TableInfo.Column("characteristicCategories",
            "TEXT", false, 0, null, 1))
        _columnsProduct.put("substitutes", TableInfo.Column("substitutes", "TEXT", false, 0, null,
            1))
        _columnsProduct.put("globalStatus", TableInfo.Column("globalStatus", "TEXT", false, 0, null,
            1))
        _columnsProduct.put("nodeOid", TableInfo.Column("nodeOid", "TEXT", false, 0, null, 1))
        _columnsProduct.put("isCharacteristicAvailableOffline",
            TableInfo.Column("isCharacteristicAvailableOffline", "INTEGER", true, 0, null, 1))
        _columnsProduct.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, 1))
        _columnsProduct.put("hasEnvironmentalDocuments",
            TableInfo.Column("hasEnvironmentalDocuments", "INTEGER", true, 0, null, 1))
        val _foreignKeysProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProduct: TableInfo = TableInfo("Product", _columnsProduct, _foreignKeysProduct,
            _indicesProduct)
        val _existingProduct: TableInfo = read(connection, "Product")
        if (!_infoProduct.equals(_existingProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Product(com.welvibex.torvaTro.base.model.Product).
              | Expected:
              |""".trimMargin() + _infoProduct + """
              |
              | Found:
              |""".trimMargin() + _existingProduct)
        }
        // syncState is checked as a nullable INTEGER here, and also in ProjectQuote and EasyLabel,
        // so all three tables accept rows without a sync state.
        val _columnsCart: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCart.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsCart.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsCart.put("cartProducts", TableInfo.Column("cartProducts", "TEXT", true, 0, null, 1))
        _columnsCart.put("cartBundles", TableInfo.Column("cartBundles", "TEXT", true, 0, null, 1))
        _columnsCart.put("files", TableInfo.Column("files", "TEXT", true, 0, null, 1))
        _columnsCart.put("account", TableInfo.Column("account", "TEXT", false, 0, null, 1))
        _columnsCart.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "INTEGER", true, 0,
            null, 1))
        _columnsCart.put("quoteNumber", TableInfo.Column("quoteNumber", "INTEGER", true, 0, null, 1))
        _columnsCart.put("easyLabelNumber", TableInfo.Column("easyLabelNumber", "INTEGER", true, 0,
            null, 1))
        _columnsCart.put("clientDetails", TableInfo.Column("clientDetails", "TEXT", false, 0, null,
            1))
        _columnsCart.put("syncState", TableInfo.Column("syncState", "INTEGER", false, 0, null, 1))
        _columnsCart.put("customFieldsMap", TableInfo.Column("customFieldsMap", "TEXT", false, 0,
            null, 1))
        _columnsCart.put("buildingSize", TableInfo.Column("buildingSize", "TEXT", false, 0, null, 1))
        _columnsCart.put("feId", TableInfo.Column("feId", "TEXT", true, 0, null, 1))
        val _foreignKeysCart: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCart: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCart: TableInfo = TableInfo("Cart", _columnsCart, _foreignKeysCart, _indicesCart)
        val _existingCart: TableInfo = read(connection, "Cart")
        if (!_infoCart.equals(_existingCart)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Cart(com.welvibex.torvaTro.base.model.Cart).
              | Expected:
              |""".trimMargin() + _infoCart + """
              |
              | Found:
              |""".trimMargin() + _existingCart)
        }
        // All eight AdditionalService entries except _id pass false for NOT NULL, so an existing
        // file whose js or css column had gained NOT NULL would fail here.
        val _columnsAdditionalService: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAdditionalService.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsAdditionalService.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsAdditionalService.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsAdditionalService.put("js", TableInfo.Column("js", "TEXT", false, 0, null, 1))
        _columnsAdditionalService.put("css", TableInfo.Column("css", "TEXT", false, 0, null, 1))
        _columnsAdditionalService.put("description", TableInfo.Column("description", "TEXT", false,
            0, null, 1))
        _columnsAdditionalService.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsAdditionalService.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
        val _foreignKeysAdditionalService: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAdditionalService: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAdditionalService: TableInfo = TableInfo("AdditionalService",
            _columnsAdditionalService, _foreignKeysAdditionalService, _indicesAdditionalService)
        val _existingAdditionalService: TableInfo = read(connection, "AdditionalService")
        if (!_infoAdditionalService.equals(_existingAdditionalService)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |AdditionalService(com.welvibex.torvaTro.base.model.AdditionalService).
              | Expected:
              |""".trimMargin() + _infoAdditionalService + """
              |
              | Found:
              |""".trimMargin() + _existingAdditionalService)
        }
        // In HomeTile, name is the key column with position 1. The three INTEGER entries
        // openExternally, requiresEmail and forceHide pass false, matching their nullable
        // declarations.
        val _columnsHomeTile: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsHomeTile.put("name", TableInfo.Column("name", "TEXT", true, 1, null, 1))
        _columnsHomeTile.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsHomeTile.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, 1))
        _columnsHomeTile.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsHomeTile.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsHomeTile.put("availability", TableInfo.Column("availability", "TEXT", false, 0, null,
            1))
        _columnsHomeTile.put("deviceType", TableInfo.Column("deviceType", "TEXT", false, 0, null, 1))
        _columnsHomeTile.put("platformType", TableInfo.Column("platformType", "TEXT", false, 0, null,
            1))
        _columnsHomeTile.put("openExternally", TableInfo.Column("openExternally", "INTEGER", false,
            0, null, 1))
        _columnsHomeTile.put("ssoTargetAppName", TableInfo.Column("ssoTargetAppName", "TEXT", false,
            0, null, 1))
        _columnsHomeTile.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
        _columnsHomeTile.put("requiresEmail", TableInfo.Column("requiresEmail", "INTEGER", false, 0,
            null, 1))
        _columnsHomeTile.put("forceHide", TableInfo.Column("forceHide", "INTEGER", false, 0, null, 1))
        val _foreignKeysHomeTile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHomeTile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHomeTile: TableInfo = TableInfo("HomeTile", _columnsHomeTile, _foreignKeysHomeTile,
            _indicesHomeTile)
        val _existingHomeTile: TableInfo = read(connection, "HomeTile")
        if (!_infoHomeTile.equals(_existingHomeTile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |HomeTile(com.welvibex.torvaTro.base.model.HomeTile).
              | Expected:
              |""".trimMargin() + _infoHomeTile + """
              |
              | Found:
              |""".trimMargin() + _existingHomeTile)
        }
        // RecommendedApp expects six columns, and only _id is required. An extra column in the
        // live table would also make the comparison fail.
        val _columnsRecommendedApp: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRecommendedApp.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsRecommendedApp.put("packageId", TableInfo.Column("packageId", "TEXT", false, 0, null,
            1))
        _columnsRecommendedApp.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsRecommendedApp.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, 1))
        _columnsRecommendedApp.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
        _columnsRecommendedApp.put("urlScheme", TableInfo.Column("urlScheme", "TEXT", false, 0, null,
            1))
        val _foreignKeysRecommendedApp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecommendedApp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecommendedApp: TableInfo = TableInfo("RecommendedApp", _columnsRecommendedApp,
            _foreignKeysRecommendedApp, _indicesRecommendedApp)
        val _existingRecommendedApp: TableInfo = read(connection, "RecommendedApp")
        if (!_infoRecommendedApp.equals(_existingRecommendedApp)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RecommendedApp(com.welvibex.torvaTro.base.model.RecommendedApp).
              | Expected:
              |""".trimMargin() + _infoRecommendedApp + """
              |
              | Found:
              |""".trimMargin() + _existingRecommendedApp)
        }
        // The failure messages for the four favorites tables name classes from a different package
        // than the other tables. That text only appears in the message and plays no part in the
        // comparison.
        val _columnsFavoriteFAQ: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavoriteFAQ.put("faqId", TableInfo.Column("faqId", "TEXT", true, 1, null, 1))
        _columnsFavoriteFAQ.put("faqTitle", TableInfo.Column("faqTitle", "TEXT", false, 0, null, 1))
        _columnsFavoriteFAQ.put("_id", TableInfo.Column("_id", "TEXT", false, 0, null, 1))
        val _foreignKeysFavoriteFAQ: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteFAQ: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteFAQ: TableInfo = TableInfo("FavoriteFAQ", _columnsFavoriteFAQ,
            _foreignKeysFavoriteFAQ, _indicesFavoriteFAQ)
        val _existingFavoriteFAQ: TableInfo = read(connection, "FavoriteFAQ")
        if (!_infoFavoriteFAQ.equals(_existingFavoriteFAQ)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |FavoriteFAQ(com.welvibex.torvaTro.base.data.remote.FavoriteFAQ).
              | Expected:
              |""".trimMargin() + _infoFavoriteFAQ + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteFAQ)
        }
        // docReference carries key position 1. docLastModificationDate is expected as TEXT, so a
        // file that stored it as INTEGER would fail this table.
        val _columnsFavoriteDocument: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavoriteDocument.put("docReference", TableInfo.Column("docReference", "TEXT", true,
            1, null, 1))
        _columnsFavoriteDocument.put("docTitle", TableInfo.Column("docTitle", "TEXT", true, 0, null,
            1))
        _columnsFavoriteDocument.put("files", TableInfo.Column("files", "TEXT", true, 0, null, 1))
        _columnsFavoriteDocument.put("docLastModificationDate",
            TableInfo.Column("docLastModificationDate", "TEXT", false, 0, null, 1))
        _columnsFavoriteDocument.put("_id", TableInfo.Column("_id", "TEXT", false, 0, null, 1))
        _columnsFavoriteDocument.put("bannerUrl", TableInfo.Column("bannerUrl", "TEXT", false, 0,
            null, 1))
        val _foreignKeysFavoriteDocument: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteDocument: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteDocument: TableInfo = TableInfo("FavoriteDocument",
            _columnsFavoriteDocument, _foreignKeysFavoriteDocument, _indicesFavoriteDocument)
        val _existingFavoriteDocument: TableInfo = read(connection, "FavoriteDocument")
        if (!_infoFavoriteDocument.equals(_existingFavoriteDocument)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |FavoriteDocument(com.welvibex.torvaTro.base.data.remote.FavoriteDocument).
              | Expected:
              |""".trimMargin() + _infoFavoriteDocument + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteDocument)
        }
        // rangeId holds the key position and name is the only other required column. _id,
        // globalStatus and the picture columns are expected to be nullable.
        val _columnsFavoriteRange: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavoriteRange.put("rangeId", TableInfo.Column("rangeId", "TEXT", true, 1, null, 1))
        _columnsFavoriteRange.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsFavoriteRange.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, 1))
        _columnsFavoriteRange.put("pictureId", TableInfo.Column("pictureId", "TEXT", false, 0, null,
            1))
        _columnsFavoriteRange.put("pictureUrl", TableInfo.Column("pictureUrl", "TEXT", false, 0, null,
            1))
        _columnsFavoriteRange.put("_id", TableInfo.Column("_id", "TEXT", false, 0, null, 1))
        _columnsFavoriteRange.put("globalStatus", TableInfo.Column("globalStatus", "TEXT", false, 0,
            null, 1))
        val _foreignKeysFavoriteRange: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteRange: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteRange: TableInfo = TableInfo("FavoriteRange", _columnsFavoriteRange,
            _foreignKeysFavoriteRange, _indicesFavoriteRange)
        val _existingFavoriteRange: TableInfo = read(connection, "FavoriteRange")
        if (!_infoFavoriteRange.equals(_existingFavoriteRange)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |FavoriteRange(com.welvibex.torvaTro.base.data.remote.FavoriteRange).
              | Expected:
              |""".trimMargin() + _infoFavoriteRange + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteRange)
        }
        // reference passes true for NOT NULL with key position 0, while productId holds position
        // 1, matching PRIMARY KEY(`productId`) in createAllTables.
        val _columnsFavoriteProduct: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavoriteProduct.put("reference", TableInfo.Column("reference", "TEXT", true, 0, null,
            1))
        _columnsFavoriteProduct.put("prod_img", TableInfo.Column("prod_img", "TEXT", false, 0, null,
            1))
        _columnsFavoriteProduct.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, 1))
        _columnsFavoriteProduct.put("publicPrice", TableInfo.Column("publicPrice", "TEXT", false, 0,
            null, 1))
        _columnsFavoriteProduct.put("_kmd", TableInfo.Column("_kmd", "TEXT", false, 0, null, 1))
        _columnsFavoriteProduct.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null,
            1))
        _columnsFavoriteProduct.put("_id", TableInfo.Column("_id", "TEXT", false, 0, null, 1))
        _columnsFavoriteProduct.put("globalStatus", TableInfo.Column("globalStatus", "TEXT", false,
            0, null, 1))
        val _foreignKeysFavoriteProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteProduct: TableInfo = TableInfo("FavoriteProduct", _columnsFavoriteProduct,
            _foreignKeysFavoriteProduct, _indicesFavoriteProduct)
        val _existingFavoriteProduct: TableInfo = read(connection, "FavoriteProduct")
        if (!_infoFavoriteProduct.equals(_existingFavoriteProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |FavoriteProduct(com.welvibex.torvaTro.base.data.remote.FavoriteProduct).
              | Expected:
              |""".trimMargin() + _infoFavoriteProduct + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteProduct)
        }
        // hasNested is the one required INTEGER column here. parentId is expected to be nullable,
        // so top-level rows can be stored without a parent.
        val _columnsExtendedCatalogComponent: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsExtendedCatalogComponent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsExtendedCatalogComponent.put("parentId", TableInfo.Column("parentId", "TEXT", false,
            0, null, 1))
        _columnsExtendedCatalogComponent.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            1))
        _columnsExtendedCatalogComponent.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false,
            0, null, 1))
        _columnsExtendedCatalogComponent.put("hasNested", TableInfo.Column("hasNested", "INTEGER",
            true, 0, null, 1))
        _columnsExtendedCatalogComponent.put("productIdentifier",
            TableInfo.Column("productIdentifier", "TEXT", false, 0, null, 1))
        _columnsExtendedCatalogComponent.put("brand", TableInfo.Column("brand", "TEXT", false, 0,
            null, 1))
        _columnsExtendedCatalogComponent.put("range", TableInfo.Column("range", "TEXT", false, 0,
            null, 1))
        _columnsExtendedCatalogComponent.put("deviceType", TableInfo.Column("deviceType", "TEXT",
            false, 0, null, 1))
        _columnsExtendedCatalogComponent.put("subRange", TableInfo.Column("subRange", "TEXT", false,
            0, null, 1))
        val _foreignKeysExtendedCatalogComponent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExtendedCatalogComponent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExtendedCatalogComponent: TableInfo = TableInfo("ExtendedCatalogComponent",
            _columnsExtendedCatalogComponent, _foreignKeysExtendedCatalogComponent,
            _indicesExtendedCatalogComponent)
        val _existingExtendedCatalogComponent: TableInfo = read(connection, "ExtendedCatalogComponent")
        if (!_infoExtendedCatalogComponent.equals(_existingExtendedCatalogComponent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ExtendedCatalogComponent(com.welvibex.torvaTro.base.model.ExtendedCatalogComponent).
              | Expected:
              |""".trimMargin() + _infoExtendedCatalogComponent + """
              |
              | Found:
              |""".trimMargin() + _existingExtendedCatalogComponent)
        }
        // ProjectQuote expects version to be nullable TEXT. Compare EasyLabel below, where the
        // column of the same name passes true.
        val _columnsProjectQuote: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProjectQuote.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsProjectQuote.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsProjectQuote.put("projectId", TableInfo.Column("projectId", "TEXT", true, 0, null, 1))
        _columnsProjectQuote.put("contents", TableInfo.Column("contents", "TEXT", true, 0, null, 1))
        _columnsProjectQuote.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        _columnsProjectQuote.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "INTEGER",
            true, 0, null, 1))
        _columnsProjectQuote.put("spimFiles", TableInfo.Column("spimFiles", "TEXT", false, 0, null,
            1))
        _columnsProjectQuote.put("syncState", TableInfo.Column("syncState", "INTEGER", false, 0, null,
            1))
        _columnsProjectQuote.put("version", TableInfo.Column("version", "TEXT", false, 0, null, 1))
        val _foreignKeysProjectQuote: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProjectQuote: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProjectQuote: TableInfo = TableInfo("ProjectQuote", _columnsProjectQuote,
            _foreignKeysProjectQuote, _indicesProjectQuote)
        val _existingProjectQuote: TableInfo = read(connection, "ProjectQuote")
        if (!_infoProjectQuote.equals(_existingProjectQuote)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ProjectQuote(com.welvibex.torvaTro.base.model.ProjectQuote).
              | Expected:
              |""".trimMargin() + _infoProjectQuote + """
              |
              | Found:
              |""".trimMargin() + _existingProjectQuote)
        }
        // The key position 1 is on _id, the fifth entry, while name, countryCode, body, projectId,
        // lastModifiedDate and version are the other required columns.
        val _columnsEasyLabel: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsEasyLabel.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsEasyLabel.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null,
            1))
        _columnsEasyLabel.put("body", TableInfo.Column("body", "TEXT", true, 0, null, 1))
        _columnsEasyLabel.put("projectId", TableInfo.Column("projectId", "TEXT", true, 0, null, 1))
        _columnsEasyLabel.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsEasyLabel.put("lastModifiedDate", TableInfo.Column("lastModifiedDate", "INTEGER",
            true, 0, null, 1))
        _columnsEasyLabel.put("panelPictureFileId", TableInfo.Column("panelPictureFileId", "TEXT",
            false, 0, null, 1))
        _columnsEasyLabel.put("version", TableInfo.Column("version", "TEXT", true, 0, null, 1))
        _columnsEasyLabel.put("syncState", TableInfo.Column("syncState", "INTEGER", false, 0, null,
            1))
        val _foreignKeysEasyLabel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEasyLabel: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEasyLabel: TableInfo = TableInfo("EasyLabel", _columnsEasyLabel, _foreignKeysEasyLabel,
            _indicesEasyLabel)
        val _existingEasyLabel: TableInfo = read(connection, "EasyLabel")
        if (!_infoEasyLabel.equals(_existingEasyLabel)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |EasyLabel(com.welvibex.torvaTro.base.model.EasyLabel).
              | Expected:
              |""".trimMargin() + _infoEasyLabel + """
              |
              | Found:
              |""".trimMargin() + _existingEasyLabel)
        }
        // id is checked as INTEGER with key position 1. The AUTOINCREMENT keyword from the CREATE
        // statement is not part of this Column description.
        val _columnsRecentlyViewed: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRecentlyViewed.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsRecentlyViewed.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsRecentlyViewed.put("query", TableInfo.Column("query", "TEXT", true, 0, null, 1))
        _columnsRecentlyViewed.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, 1))
        _columnsRecentlyViewed.put("pictureUrl", TableInfo.Column("pictureUrl", "TEXT", false, 0,
            null, 1))
        _columnsRecentlyViewed.put("rangeName", TableInfo.Column("rangeName", "TEXT", false, 0, null,
            1))
        _columnsRecentlyViewed.put("productId", TableInfo.Column("productId", "TEXT", false, 0, null,
            1))
        _columnsRecentlyViewed.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null,
            1))
        val _foreignKeysRecentlyViewed: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentlyViewed: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected index is unique and lists type, query and description in that order, each
        // ASC. It must match the index created in createAllTables, or the comparison fails even
        // when every column matches.
        _indicesRecentlyViewed.add(TableInfo.Index("index_RecentlyViewed_type_query_description",
            true, listOf("type", "query", "description"), listOf("ASC", "ASC", "ASC")))
        val _infoRecentlyViewed: TableInfo = TableInfo("RecentlyViewed", _columnsRecentlyViewed,
            _foreignKeysRecentlyViewed, _indicesRecentlyViewed)
        val _existingRecentlyViewed: TableInfo = read(connection, "RecentlyViewed")
        if (!_infoRecentlyViewed.equals(_existingRecentlyViewed)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RecentlyViewed(com.welvibex.torvaTro.base.model.RecentlyViewed).
              | Expected:
              |""".trimMargin() + _infoRecentlyViewed + """
              |
              | Found:
              |""".trimMargin() + _existingRecentlyViewed)
        }
        // All five CountryModel entries pass true for NOT NULL, mirroring its CREATE statement,
        // where no column is nullable.
        val _columnsCountryModel: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCountryModel.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, 1))
        _columnsCountryModel.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
        _columnsCountryModel.put("languageAndroid", TableInfo.Column("languageAndroid", "TEXT", true,
            0, null, 1))
        _columnsCountryModel.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCountryModel.put("countryTranslationKey",
            TableInfo.Column("countryTranslationKey", "TEXT", true, 0, null, 1))
        val _foreignKeysCountryModel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCountryModel: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCountryModel: TableInfo = TableInfo("CountryModel", _columnsCountryModel,
            _foreignKeysCountryModel, _indicesCountryModel)
        val _existingCountryModel: TableInfo = read(connection, "CountryModel")
        if (!_infoCountryModel.equals(_existingCountryModel)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CountryModel(com.welvibex.torvaTro.base.model.CountryModel).
              | Expected:
              |""".trimMargin() + _infoCountryModel + """
              |
              | Found:
              |""".trimMargin() + _existingCountryModel)
        }
        // Reached only when all eighteen comparisons matched. The null message means there is
        // nothing to report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that records writes to the listed tables and notifies observers. The
   * shadow-table and view maps are empty because createAllTables creates no views and no FTS
   * shadow tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These names must match the table names used in createAllTables. Writes to a table left out
    // of this list would not be reported to observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Business", "Category", "Range",
        "ProductHierarchyNode", "Product", "Cart", "AdditionalService", "HomeTile",
        "RecommendedApp", "FavoriteFAQ", "FavoriteDocument", "FavoriteRange", "FavoriteProduct",
        "ExtendedCatalogComponent", "ProjectQuote", "EasyLabel", "RecentlyViewed", "CountryModel")
  }

  /**
   * Deletes every row from the eighteen tables, but leaves their definitions, the RecentlyViewed
   * index and room_master_table in place. The false argument tells Room there are no foreign keys
   * to handle, which matches the empty foreign-key sets checked above. After a clear,
   * RecentlyViewed ids continue from the last value instead of restarting at 1, because the
   * AUTOINCREMENT counter lives in sqlite_sequence, which is not cleared.
   */
  public override fun clearAllTables() {
    super.performClear(false, "Business", "Category", "Range", "ProductHierarchyNode", "Product",
        "Cart", "AdditionalService", "HomeTile", "RecommendedApp", "FavoriteFAQ", "FavoriteDocument",
        "FavoriteRange", "FavoriteProduct", "ExtendedCatalogComponent", "ProjectQuote", "EasyLabel",
        "RecentlyViewed", "CountryModel")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required, so
   * Room can check that those converters were supplied when the database is built. The map keeps
   * insertion order. Its last two entries put CountryDao before RecentlyViewedDao, the reverse of
   * the field order, which does not affect lookups by class.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(BusinessDao::class, BusinessDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoriesDao::class, CategoriesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RangesDao::class, RangesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProductHierarchyDao::class,
        ProductHierarchyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProductsDao::class, ProductsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CartsDao::class, CartsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecommendedAppDao::class, RecommendedAppDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AdditionalServiceDao::class,
        AdditionalServiceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HomeTilesDao::class, HomeTilesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteFAQDao::class, FavoriteFAQDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteDocsDao::class, FavoriteDocsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteRangeDao::class, FavoriteRangeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteProductDao::class, FavoriteProductDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ComponentsDao::class, ComponentsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProjectQuoteDao::class, ProjectQuoteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EasyLabelDao::class, EasyLabelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CountryDao::class, CountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentlyViewedDao::class, RecentlyViewedDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because this database declares no auto-migration specs, so Room has no
   * spec instances to match.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns an empty list because no version step is handled by an auto-migration. An upgrade
       * to version 36 needs a Migration supplied to the builder or Room's destructive fallback.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazy field's value: the DAO is built on the first call, and the same
   * object is returned on every later call.
   */
  public override fun businessDao(): BusinessDao = _businessDao.value

  public override fun categoriesDao(): CategoriesDao = _categoriesDao.value

  public override fun rangesDao(): RangesDao = _rangesDao.value

  public override fun productHierarchyDao(): ProductHierarchyDao = _productHierarchyDao.value

  public override fun productsDao(): ProductsDao = _productsDao.value

  public override fun cartsDao(): CartsDao = _cartsDao.value

  public override fun recommendedAppDao(): RecommendedAppDao = _recommendedAppDao.value

  public override fun additionalServiceDao(): AdditionalServiceDao = _additionalServiceDao.value

  /**
   * Returns the HomeTilesDao instance even though the method is named featuresDao, because that
   * name comes from the abstract method this overrides.
   */
  public override fun featuresDao(): HomeTilesDao = _homeTilesDao.value

  public override fun favoriteFAQDao(): FavoriteFAQDao = _favoriteFAQDao.value

  public override fun favoriteDocsDao(): FavoriteDocsDao = _favoriteDocsDao.value

  public override fun favoriteRangeDao(): FavoriteRangeDao = _favoriteRangeDao.value

  public override fun favoriteProductDao(): FavoriteProductDao = _favoriteProductDao.value

  /**
   * Returns the ComponentsDao instance under the overridden name extendedCatalogComponentsDao. The
   * underlying field is _componentsDao.
   */
  public override fun extendedCatalogComponentsDao(): ComponentsDao = _componentsDao.value

  public override fun projectQuoteDao(): ProjectQuoteDao = _projectQuoteDao.value

  public override fun easyLabelDao(): EasyLabelDao = _easyLabelDao.value

  public override fun countryDao(): CountryDao = _countryDao.value

  /**
   * recentlyViewedDao is listed after countryDao here, as in the fields, while the converter map
   * lists them in the opposite order.
   */
  public override fun recentlyViewedDao(): RecentlyViewedDao = _recentlyViewedDao.value
}
