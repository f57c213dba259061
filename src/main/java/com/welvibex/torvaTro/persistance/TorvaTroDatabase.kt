/*
 * Declares the Room database over eighteen entity tables and carries the chain of hand-written SQL
 * migrations that bring an older database file up to schema 36. Room reads the @Database
 * annotation for the table set and target version, applies the listed type converters to every
 * entity and DAO, and generates the bodies of the abstract DAO accessors. Each entry in migrations
 * is built by the private migration helper, which runs its SQL block inside one transaction. The
 * 1->4 and 2->4 entries share forceUpdateToVersion4, which rebuilds five tables and rewrites
 * Room's identity row.
 */
package com.welvibex.torvaTro.persistance

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.welvibex.torvaTro.base.model.SyncState
import com.welvibex.torvaTro.base.data.remote.FavoriteDocument
import com.welvibex.torvaTro.base.data.remote.FavoriteFAQ
import com.welvibex.torvaTro.base.data.remote.FavoriteProduct
import com.welvibex.torvaTro.base.data.remote.FavoriteRange
import com.welvibex.torvaTro.base.data.remote.FavoriteTypeConverter
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.CountryModel
import com.welvibex.torvaTro.base.model.CustomFieldMapConverter
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.base.model.RecommendedApp
import com.welvibex.torvaTro.base.model.SyncStateRoomConverter

/**
 * The version here must equal the highest end version in migrations. Room finds no path to it
 * otherwise and cannot open an older file through these migrations. After migrating, Room checks
 * each listed entity against the resulting tables, so every CREATE and ALTER below has to produce
 * exactly the columns, types, nullability and primary keys the entity classes declare.
 */
@Database(
        version = 36,
        entities = [
            Business::class,
            Category::class,
            Range::class,
            ProductHierarchyNode::class,
            Product::class,
            HomeTile::class,
            FavoriteFAQ::class,
            FavoriteDocument::class,
            FavoriteRange::class,
            FavoriteProduct::class,
            ExtendedCatalogComponent::class,
            Cart::class,
            ProjectQuote::class,
            AdditionalService::class,
            RecommendedApp::class,
            EasyLabel::class,
            RecentlyViewed::class,
            CountryModel::class
        ]
)
/**
 * Converters declared at database level apply to every entity and DAO in this database, so any
 * non-primitive field stored in a TEXT or INTEGER column (such as Cart.cartProducts or the
 * syncState columns) must be covered by one of these four classes.
 */
@TypeConverters(GsonConverter::class, SyncStateRoomConverter::class, CustomFieldMapConverter::class, FavoriteTypeConverter::class)
abstract class TorvaTroDatabase : RoomDatabase() {
    /**
     * Room chains these entries by their start and end versions from the installed version up to
     * 36. A file at version 3, for example, runs 3->4, then 4->5, and so on through 35->36, each
     * in its own call to migrate.
     */
    companion object {

        /**
         * Each entry moves the schema one step, except the 1->4 and 2->4 jumps. The empty 26->27,
         * 27->28, 31->32 and 32->33 steps are still needed so Room finds a path across those
         * versions.
         */
        val migrations = arrayOf(
                migration(1, 4) {
                    // Any data in the five tables rebuilt by the helper is not carried over,
                    // whatever the file held at version 1.
                    forceUpdateToVersion4(it)
                },//1->4
                migration(2, 4) {
                    forceUpdateToVersion4(it)
                },//2->4
                migration(3, 4) {
                    //PRODUCT_DETAIL
                    it.execSQL("ALTER TABLE `Product` ADD COLUMN `isCharacteristicAvailableOffline` INTEGER NOT NULL DEFAULT 0")//3->4
                    it.execSQL("ALTER TABLE `Product` ADD COLUMN `productId` TEXT NOT NULL DEFAULT \"\"")//3->4
                    // Existing rows get the flag from their stored categories: NULL gives 0, the
                    // literal text [] gives 0, and any other JSON text gives 1. This backfills the
                    // NOT NULL column that the first ALTER filled with 0.
                    it.execSQL("UPDATE `Product` SET `isCharacteristicAvailableOffline` = CASE WHEN `characteristicCategories` IS NOT NULL AND `characteristicCategories` != \"[]\" THEN 1 ELSE 0 END")//3->4
                },
                migration(4, 5) {
                    // Creates the cart table fresh. It is dropped and recreated again in 11->12
                    // and 35->36 when its shape changes.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`_id` TEXT NOT NULL, `name` TEXT, `cartProducts` TEXT NOT NULL, `account` TEXT, `lastModifiedDate` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
                }, //4->5
                migration(5, 6) {
                    it.execSQL("CREATE TABLE IF NOT EXISTS `AdditionalService` (`_id` TEXT NOT NULL, `title` TEXT, `url` TEXT, `js` TEXT, `css` TEXT, `description` TEXT, `image` TEXT, PRIMARY KEY(`_id`))")//5->6
                    it.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedApp` (`_id` TEXT NOT NULL, `packageId` TEXT, `title` TEXT, `description` TEXT, `image` TEXT, `urlScheme` TEXT, PRIMARY KEY(`_id`))")//5->6
                }, //5->6
                migration(6, 7) {
                    // Each favorite table keys on the item's own identifier, not on _id, which
                    // stays nullable. A second insert of the same identifier therefore collides on
                    // the primary key.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteFAQ` (`faqId` TEXT NOT NULL, `faqTitle` TEXT, `_id` TEXT, PRIMARY KEY(`faqId`))")//6->7
                    it.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteDocument` (`docReference` TEXT NOT NULL, `docTitle` TEXT NOT NULL, `files` TEXT NOT NULL, `docLastModificationDate` TEXT, `_id` TEXT, PRIMARY KEY(`docReference`))")//6->7
                    it.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRange` (`rangeId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `pictureId` TEXT, `_id` TEXT, PRIMARY KEY(`rangeId`))")//6->7
                    it.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteProduct` (`reference` TEXT NOT NULL, `prod_img` TEXT, `description` TEXT, `publicPrice` TEXT, `_kmd` TEXT, `_id` TEXT, PRIMARY KEY(`reference`))")//6->7
                }, //6->7
                migration(7, 8) {
                    // The column is added nullable. The next step to version 10 replaces the whole
                    // table anyway, because it makes productId the primary key.
                    it.execSQL("ALTER TABLE `FavoriteProduct` ADD COLUMN `productId` TEXT DEFAULT \"\"")//7->8
                }, //7->8
                migration(8, 9) {
                    // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is
                    // given, so existing carts receive the default value.
                    it.execSQL("ALTER TABLE `Cart` ADD COLUMN `cartBundles` TEXT NOT NULL DEFAULT \"\"")//8->9
                },//8->9
                migration(9, 10) {
                    it.execSQL("DROP TABLE IF EXISTS `FavoriteProduct`")//9->10
                    // SQLite's ALTER TABLE cannot change a primary key, so the table is dropped
                    // and recreated keyed on productId. Rows from the old table are not copied, so
                    // favorites saved before this step are gone afterwards.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteProduct` (`reference` TEXT NOT NULL, `prod_img` TEXT, `description` TEXT, `publicPrice` TEXT, `_kmd` TEXT, `productId` TEXT NOT NULL, `_id` TEXT, PRIMARY KEY(`productId`))")//9->10
                }, //9->10
                migration(10, 11) {
                    it.execSQL("CREATE TABLE IF NOT EXISTS `ExtendedCatalogComponent` (`id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT, `imageUrl` TEXT, `hasNested` INTEGER NOT NULL, PRIMARY KEY(`id`))")//10->11
                }, //10->11
                migration(11, 12) {
                    it.execSQL("DROP TABLE IF EXISTS `Cart`")//11->12
                    // Drop and recreate is used because the new shape adds NOT NULL columns
                    // (quoteNumber) without a default. Existing carts are not copied into the new
                    // table.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`_id` TEXT NOT NULL, `name` TEXT, `cartProducts` TEXT NOT NULL, `cartBundles` TEXT NOT NULL, `account` TEXT, `lastModifiedDate` INTEGER NOT NULL, `quoteNumber` INTEGER NOT NULL, `clientDetails` TEXT, PRIMARY KEY(`_id`))")//11->12
                    it.execSQL("CREATE TABLE IF NOT EXISTS `ProjectQuote` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `projectId` TEXT NOT NULL, `contents` TEXT NOT NULL, `type` TEXT, `lastModifiedDate` INTEGER NOT NULL, `spimFiles` TEXT, PRIMARY KEY(`_id`))")//11->12
                }, //11->12
                migration(12, 13) {
                    it.execSQL("ALTER TABLE `FavoriteRange` ADD COLUMN `pictureUrl` TEXT")//12->13
                }, //12->13
                migration(13, 14) {
                    it.execSQL("ALTER TABLE `Product` ADD COLUMN `pictures` TEXT")//13->14
                }, //13->14
                migration(14, 15) {
                    it.execSQL("ALTER TABLE `AdditionalService` ADD COLUMN `label` TEXT")//14->15
                }, //14->15
                migration(15, 16) {
                    it.execSQL("ALTER TABLE `Product` ADD COLUMN `globalStatus` TEXT")//15->16
                    it.execSQL("ALTER TABLE `FavoriteProduct` ADD COLUMN `globalStatus` TEXT")//15->16
                }, //15->16
                migration(16, 17) {
                    it.execSQL("ALTER TABLE `Cart` ADD COLUMN `files` TEXT NOT NULL DEFAULT \"\"")//16->17
                }, //16->17
                migration(17, 18) {
                    it.execSQL("ALTER TABLE `Range` ADD COLUMN `globalStatus` TEXT")//17->18
                }, //17->18
                migration(18, 19) {
                    it.execSQL("ALTER TABLE `FavoriteDocument` ADD COLUMN `bannerUrl` TEXT")//18->19
                }, //18->19
                migration(19, 20) {
                    it.execSQL("ALTER TABLE `ExtendedCatalogComponent` ADD COLUMN `productIdentifier` TEXT")//19->20
                    it.execSQL("ALTER TABLE `ExtendedCatalogComponent` ADD COLUMN `brand` TEXT")//19->20
                    it.execSQL("ALTER TABLE `ExtendedCatalogComponent` ADD COLUMN `range` TEXT")//19->20
                    it.execSQL("ALTER TABLE `ExtendedCatalogComponent` ADD COLUMN `deviceType` TEXT")//19->20
                    it.execSQL("ALTER TABLE `ExtendedCatalogComponent` ADD COLUMN `subRange` TEXT")//19->20
                }, //19->20
                migration(20, 21) {
                    it.execSQL("ALTER TABLE `FavoriteRange` ADD COLUMN `globalStatus` TEXT")//20->21
                }, //20->21
                migration(21, 22) {
                    it.execSQL("DROP TABLE IF EXISTS `Product`")//21->22
                    // The primary key moves from _id to productId and quantity is added as NOT
                    // NULL, which ALTER TABLE cannot do, so stored products are discarded and the
                    // table is rebuilt.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`_kmd` TEXT, `_id` TEXT NOT NULL, `commercialReference` TEXT NOT NULL, `pictureId` TEXT, `pictureUrl` TEXT, `shortDescription` TEXT, `greenPremium` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `eanCode` TEXT, `publicPrice` TEXT, `commercializedProduct` TEXT, `characteristicCategories` TEXT, `substitutes` TEXT, `nodeOid` TEXT, `productId` TEXT NOT NULL, `isCharacteristicAvailableOffline` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `pictures` TEXT, `globalStatus` TEXT, PRIMARY KEY(`productId`))")//21->22
                }, //21->22
                migration(22, 23) {
                    it.execSQL("CREATE TABLE IF NOT EXISTS `HomeTile` (`name` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `url` TEXT, `type` TEXT, `availability` TEXT, `deviceType` TEXT, `platformType` TEXT, `openExternally` INTEGER, `ssoTargetAppName` TEXT, PRIMARY KEY(`name`))")//22->23
                }, //22->23
                migration(23, 24) {
                    it.execSQL("ALTER TABLE `HomeTile` ADD COLUMN `label` TEXT")
                    // Cart rows keep NULL in syncState after this step; only ProjectQuote rows are
                    // backfilled below.
                    it.execSQL("ALTER TABLE `Cart` ADD COLUMN `syncState` INTEGER")
                    it.execSQL("ALTER TABLE `ProjectQuote` ADD COLUMN `syncState` INTEGER")
                    // Every quote that exists at migration time is set to the CreateOrUpdate
                    // state's id. The value comes from the SyncState model at build time, so
                    // changing that id later alters what this step writes on devices still
                    // upgrading from 23.
                    it.execSQL("UPDATE `ProjectQuote` SET `syncState` = ${SyncState.CreateOrUpdate.id}")
                }, //23->24
                migration(24, 25) {
                    it.execSQL("ALTER TABLE `ProjectQuote` ADD COLUMN `version` TEXT")
                }, //24->25
                migration(25, 26) {
                    it.execSQL("DROP TABLE IF EXISTS `Product`")//25->26
                    // Adds the videos column by rebuilding the table again, so product rows cached
                    // before version 26 are not kept.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`_kmd` TEXT, `_id` TEXT NOT NULL, `commercialReference` TEXT NOT NULL, `pictureId` TEXT, `pictureUrl` TEXT, `shortDescription` TEXT, `greenPremium` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `eanCode` TEXT, `publicPrice` TEXT, `commercializedProduct` TEXT, `characteristicCategories` TEXT, `substitutes` TEXT, `nodeOid` TEXT, `productId` TEXT NOT NULL, `isCharacteristicAvailableOffline` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `pictures` TEXT,`videos` TEXT, `globalStatus` TEXT, PRIMARY KEY(`productId`))")//25->26
                }, //25->26
                migration(26, 27) {
                    // no db data migration
                },
                migration(27, 28) {
                    // no db data migration
                },
                migration(28, 29) {
                    it.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyViewed` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `query` TEXT NOT NULL, `description` TEXT NOT NULL, `pictureUrl` TEXT, `rangeName` TEXT, `productId` TEXT, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // The unique index rejects a second row with the same type, query and
                    // description.
                    it.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_RecentlyViewed_type_query_description ON RecentlyViewed (type, query, description)")
                },
                migration(29, 30) {
                    // removing not null constraint on description
                    it.execSQL("DROP TABLE IF EXISTS `RecentlyViewed`")
                    // SQLite cannot drop a NOT NULL constraint in place, so the table is
                    // recreated. Dropping it also dropped its index, which is why the index is
                    // created again on the next line. In a SQLite unique index NULLs compare as
                    // distinct, so after this step two rows with equal type and query and a NULL
                    // description do not collide.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyViewed` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `query` TEXT NOT NULL, `description` TEXT, `pictureUrl` TEXT, `rangeName` TEXT, `productId` TEXT, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    it.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_RecentlyViewed_type_query_description ON RecentlyViewed (type, query, description)")
                },
                migration(30, 31) {
                    // The NOT NULL column needs a non-null default for ALTER TABLE to succeed on
                    // existing cart rows.
                    it.execSQL("ALTER TABLE `Cart` ADD COLUMN `buildingSize` TEXT NOT NULL DEFAULT \"\"")
                },
                migration(31, 32) {
                    // no db data migration
                },
                migration(32, 33) {
                    // no db data migration
                },
                migration(33, 34) {
                    // countryTranslationKey carries a default so inserts that omit it still
                    // satisfy NOT NULL, matching what the entity class must declare for Room's
                    // schema check.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `CountryModel` (`_id` TEXT NOT NULL, `code` TEXT NOT NULL, `languageAndroid` TEXT NOT NULL, `name` TEXT NOT NULL, `countryTranslationKey` TEXT NOT NULL DEFAULT \"\", PRIMARY KEY(`_id`))")
                },
                migration(34, 35) {
                    it.execSQL("DROP TABLE IF EXISTS `HomeTile`")
                    // HomeTile is rebuilt with requiresEmail and forceHide; existing tiles are
                    // discarded.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `HomeTile` (`name` TEXT NOT NULL, `title` TEXT, `icon` TEXT, `url` TEXT, `type` TEXT, `availability` TEXT, `deviceType` TEXT, `platformType` TEXT, `openExternally` INTEGER, `ssoTargetAppName` TEXT, `label` TEXT, `requiresEmail` INTEGER, `forceHide` INTEGER, PRIMARY KEY(`name`))")
                    it.execSQL("DROP TABLE IF EXISTS `Product`")
                    // Product is rebuilt with hasEnvironmentalDocuments NOT NULL DEFAULT 0; cached
                    // product rows are discarded.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`_kmd` TEXT, `_id` TEXT NOT NULL, `commercialReference` TEXT NOT NULL, `pictureId` TEXT, `pictureUrl` TEXT, `shortDescription` TEXT, `greenPremium` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `eanCode` TEXT, `publicPrice` TEXT, `commercializedProduct` TEXT, `characteristicCategories` TEXT, `substitutes` TEXT, `nodeOid` TEXT, `productId` TEXT NOT NULL, `isCharacteristicAvailableOffline` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `pictures` TEXT, `videos` TEXT, `globalStatus` TEXT, `hasEnvironmentalDocuments` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`productId`))")
                }, // 34->35
                migration(35, 36) {
                    // Easylabel
                    it.execSQL("DROP TABLE IF EXISTS `Cart`")
                    // The new Cart adds easyLabelNumber and feId as NOT NULL without defaults and
                    // turns buildingSize nullable, so existing carts are dropped rather than
                    // altered. Unquoted column names are still valid SQL here.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`_id` TEXT NOT NULL, `name` TEXT, `cartProducts` TEXT NOT NULL, `cartBundles` TEXT NOT NULL,`files` TEXT NOT NULL, `account` TEXT, `lastModifiedDate` INTEGER NOT NULL, `quoteNumber` INTEGER NOT NULL, `clientDetails` TEXT, easyLabelNumber INTEGER NOT NULL, syncState INTEGER, customFieldsMap TEXT, buildingSize TEXT, feId TEXT NOT NULL, PRIMARY KEY(`_id`))")
                    // IF NOT EXISTS keeps the labels of a file that already has the table.
                    it.execSQL("CREATE TABLE IF NOT EXISTS `EasyLabel` (`name` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `body` TEXT NOT NULL, `projectId` TEXT NOT NULL, `_id` TEXT NOT NULL, `lastModifiedDate` INTEGER NOT NULL, `panelPictureFileId` TEXT, `version` TEXT NOT NULL, `syncState` INTEGER, PRIMARY KEY(`_id`))")
                }, // 35->36
        )

        /**
         * Drops the five tables and creates them in their version-4 shape, with Product keyed on
         * _id. All other tables are left as they are, so a version 1 or 2 file ends this step with
         * only these tables plus whatever it already had.
         */
        private fun forceUpdateToVersion4(it: SupportSQLiteDatabase) {
            it.execSQL("DROP TABLE IF EXISTS `Business`")
            it.execSQL("DROP TABLE IF EXISTS `Category`")
            it.execSQL("DROP TABLE IF EXISTS `Range`")
            it.execSQL("DROP TABLE IF EXISTS `ProductHierarchyNode`")
            it.execSQL("DROP TABLE IF EXISTS `Product`")
            it.execSQL("CREATE TABLE IF NOT EXISTS `Business` (`_id` TEXT NOT NULL, `_kmd` TEXT, `count` TEXT NOT NULL, `valueId` TEXT NOT NULL, `valueName` TEXT NOT NULL, `valueOriginalName` TEXT NOT NULL, PRIMARY KEY(`_id`))")
            it.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`kinID` TEXT NOT NULL, `id` TEXT NOT NULL, `_kmd` TEXT, `categoryName` TEXT NOT NULL, `pictureDescription` TEXT NOT NULL, `description` TEXT NOT NULL, `subCategories` TEXT, `pictureId` TEXT NOT NULL, `categoryOriginalName` TEXT NOT NULL, `pictureUrl` TEXT NOT NULL, `businessId` TEXT NOT NULL, PRIMARY KEY(`kinID`))")
            it.execSQL("CREATE TABLE IF NOT EXISTS `Range` (`_id` TEXT NOT NULL, `_kmd` TEXT, `isFavorite` INTEGER NOT NULL, `rangeOriginalName` TEXT, `rangeId` TEXT, `pictureDescription` TEXT, `rangeName` TEXT NOT NULL, `shortDescription` TEXT, `longDescription` TEXT, `pictureUrl` TEXT, `pictures` TEXT, `presentation1` TEXT, `presentation2` TEXT, `categoryId` TEXT, `rangeApplication` TEXT, `benefits` TEXT, `productSelectorUrl` TEXT, `productConfiguratorUrl` TEXT, `chats` TEXT, `brandPictureUrl` TEXT, `businessId` TEXT, PRIMARY KEY(`_id`))")
            it.execSQL("CREATE TABLE IF NOT EXISTS `ProductHierarchyNode` (`_id` TEXT NOT NULL, `_kmd` TEXT, `name` TEXT NOT NULL, `nodeId` TEXT NOT NULL, `hasConfigurable` INTEGER, `hasDocument` INTEGER, `hasProduct` INTEGER NOT NULL, `hasRichText` INTEGER NOT NULL, `subNodes` TEXT, `isVisible` INTEGER, `rangeId` TEXT NOT NULL, `indentationLevel` INTEGER NOT NULL, `isExpanded` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
            it.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`_kmd` TEXT, `_id` TEXT NOT NULL, `commercialReference` TEXT NOT NULL, `pictureId` TEXT, `pictureUrl` TEXT, `shortDescription` TEXT, `greenPremium` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `eanCode` TEXT, `publicPrice` TEXT, `commercializedProduct` TEXT, `characteristicCategories` TEXT, `substitutes` TEXT, `nodeOid` TEXT, `productId` TEXT NOT NULL, `isCharacteristicAvailableOffline` INTEGER NOT NULL, PRIMARY KEY(`_id`))")
            // Writes the identity row that Room reads from room_master_table to confirm the
            // schema. INSERT OR REPLACE overwrites any existing row with the same id instead of
            // failing on the primary key.
            it.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            it.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2fb43b2d96a2699a624c12d2a82815c1\")")
        }

        /**
         * Builds a Migration whose migrate runs the given block inside a transaction opened on the
         * database Room passes in. The later steps in the chain run against the result of this
         * one.
         */
        private fun migration(from: Int, to: Int, transaction: (it: SupportSQLiteDatabase) -> Unit): Migration = object : Migration(from, to) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // If any execSQL in the block throws, setTransactionSuccessful is skipped and
                // endTransaction in finally closes the transaction unsuccessfully. The block's
                // changes are then not committed, and the exception propagates to Room, which
                // fails the open.
                database.beginTransaction()
                try {
                    transaction.invoke(database)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Room generates the implementation of each abstract accessor below. Every DAO operates on
     * this database's connection, so the migrations must have run before any of them are used.
     */
    abstract fun rangesDao(): RangesDao

    abstract fun categoriesDao(): CategoriesDao

    abstract fun businessDao(): BusinessDao

    abstract fun productHierarchyDao(): ProductHierarchyDao

    abstract fun productsDao(): ProductsDao

    abstract fun featuresDao(): HomeTilesDao

    abstract fun favoriteFAQDao(): FavoriteFAQDao

    abstract fun favoriteRangeDao(): FavoriteRangeDao

    abstract fun favoriteDocsDao(): FavoriteDocsDao

    abstract fun favoriteProductDao(): FavoriteProductDao

    abstract fun cartsDao(): CartsDao

    abstract fun extendedCatalogComponentsDao(): ComponentsDao

    abstract fun projectQuoteDao(): ProjectQuoteDao

    abstract fun additionalServiceDao(): AdditionalServiceDao

    abstract fun recommendedAppDao(): RecommendedAppDao

    abstract fun easyLabelDao(): EasyLabelDao

    abstract fun recentlyViewedDao(): RecentlyViewedDao

    abstract fun countryDao(): CountryDao
}
