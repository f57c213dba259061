/*
 * Serves asset, site account, product and catalog data by calling relative endpoints through the
 * generic get, post, put and delete helpers on AmplifySDK, and keeps local catalog and cart data
 * in sync through the two DAOs. Most methods are a single network call whose decoded body is
 * returned as is. Fetching the extended catalog maps the response, replaces the stored components
 * and then reads the first level back from the DAO. Updating an account also rewrites the cart
 * rows that reference it. Paths for a single item join a base constant with an id.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.AlmCountryData
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.AssetVerificationUrl
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponentWithParentName
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.AssetVerificationRequest
import com.welvibex.torvaTro.base.model.network.AutoCompleteComRefRequest
import com.welvibex.torvaTro.base.model.network.ObsolescenceReportRequest
import com.welvibex.torvaTro.base.model.network.SearchProductRequest
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.delete
import com.welvibex.torvaTro.kinvey.get
import com.welvibex.torvaTro.kinvey.post
import com.welvibex.torvaTro.kinvey.put
import com.welvibex.torvaTro.persistance.CartsDao
import com.welvibex.torvaTro.persistance.ComponentsDao

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val assetsUrl = "/assets"
/**
 * Site accounts sit under the assets path, so "$accountsUrl/$siteId" with siteId "42" gives
 * "/assets/sites/42".
 */
private const val accountsUrl = "/assets/sites"

private const val verificationUrl = "/assets/getVerificationUrl"

private const val obsolescenceReportUrl = "/assets/generateObsolescenceReport"
private const val extendedCatalogUrl = "/assets/getExtendedCatalog"
private const val productSearchUrl = "/assets/product/search"
private const val productAutocompleteUrl = "/assets/product/autocomplete"

/**
 * This is the only endpoint outside the "/assets" prefix.
 */
private const val almCountryDataUrl = "/collection/alm-countries"

class AssetsRepositoryImpl(
    private val amplifySDK: AmplifySDK,
    private val componentsDao: ComponentsDao,
    private val cartsDao: CartsDao
) : AssetsRepository {

    override suspend fun getAssets(): List<Asset> = amplifySDK.get<List<Asset>>(assetsUrl)

    override suspend fun getAssetsByComRefSerialNumber(
        commercialReference: String,
        serialNumber: String
    ): List<Asset> {
        val parameters = mapOf(
            "commercialReference" to commercialReference,
            "serialNumber" to serialNumber
        )
        return amplifySDK.get<List<Asset>>(assetsUrl, parameters)
    }

    /**
     * With assetId "abc" the request goes to "/assets/abc".
     */
    override suspend fun getAssetById(assetId: String): Asset = amplifySDK.get<Asset>("$assetsUrl/$assetId")

    override suspend fun deleteAsset(assetId: String) { amplifySDK.delete<Any>("$assetsUrl/$assetId") }

    override suspend fun createAsset(asset: Asset) =
        amplifySDK.post<Asset>(assetsUrl, asset)

    override suspend fun updateAsset(asset: Asset) {
        amplifySDK.put<Any>("$assetsUrl/${asset._id}", asset)
    }

    override suspend fun getAccounts(): List<Account> = amplifySDK.get<List<Account>>(accountsUrl)

    /**
     * This is a POST to the same path that saveAccount posts to; the body wraps only the site id
     * in Asset.SiteDetails.
     */
    override suspend fun getAccountById(siteId: String): Account =
        amplifySDK.post<Account>(accountsUrl, Asset.SiteDetails(siteId))

    override suspend fun saveAccount(account: Account) {
        amplifySDK.post<Account>(accountsUrl, account)
    }

    override suspend fun updateAccount(siteId: String, account: Account): Account {
        // The server's response is what gets returned, but the carts below are updated from the
        // account that was passed in. If the put throws, the carts are never touched.
        val updatedAccount = amplifySDK.put<Account>("$accountsUrl/$siteId", account)
        // Keep carts that reference this account in sync
        account._id?.let {
            // Cart rows are only rewritten when the account has an _id; the current time in
            // milliseconds is passed along with the new CartAccount.
            cartsDao.updateByAccountId(it, CartAccount(account), System.currentTimeMillis())
        }
        return updatedAccount
    }

    override suspend fun deleteAccount(siteId: String) { amplifySDK.delete<Any>("$accountsUrl/$siteId") }

    override suspend fun generateObsolescenceReport(request: ObsolescenceReportRequest) {
        amplifySDK.post<Any>(obsolescenceReportUrl, request)
    }

    override suspend fun getVerificationUrl(request: AssetVerificationRequest): AssetVerificationUrl =
        amplifySDK.post<AssetVerificationUrl>(verificationUrl, request)

    override suspend fun getAssetExtendedCatalog(): List<ExtendedCatalogComponent> =
        amplifySDK.get<List<Asset.Component>>(extendedCatalogUrl).let {
            // Mapping runs before the delete, so a failed download or mapping leaves the stored
            // catalog intact.
            val components = mapComponentsToList(it)
            // Clearing the table before the insert keeps old components from lingering next to the
            // new ones, and getFirstLevel runs last so it reads the freshly inserted rows.
            componentsDao.delete()
            componentsDao.insert(components)
            componentsDao.getFirstLevel()
        }

    private suspend fun mapComponentsToList(components: List<Asset.Component>): List<ExtendedCatalogComponent> =
        withContext(Dispatchers.IO) {
            mapComponentsToListItems(components)
        }

    override suspend fun searchAssetProducts(comRef: String): Product =
        amplifySDK.post<Product>(productSearchUrl, SearchProductRequest(comRef.uppercase(Locale.ROOT)))

    override suspend fun getAssetProductSuggestions(productCommRef: String): List<Product> =
        withContext(Dispatchers.IO) {
            amplifySDK.post<List<Product>>(productAutocompleteUrl, AutoCompleteComRefRequest(productCommRef))
        }

    override suspend fun getAlmCountryData(): List<AlmCountryData> =
        amplifySDK.get<List<AlmCountryData>>(almCountryDataUrl)

    /**
     * This reads only the local components that the last catalog fetch stored; no network call is
     * made.
     */
    override suspend fun getComponentsForParent(parentId: String) = componentsDao.getAllByParentId(parentId)

    // Escape LIKE wildcards so they are matched literally
    override suspend fun searchExtendedCatalogRanges(searchText: String): List<ExtendedCatalogComponentWithParentName> =
        componentsDao.findLastLevelRangesWithParentNameAndUrl(searchText.replace("#", "##").replace("_", "#_").replace("%", "#%"))
}
