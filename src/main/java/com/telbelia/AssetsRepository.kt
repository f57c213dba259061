/*
 * Declares the suspend data-access contract for assets, customer accounts, and related catalog,
 * verification and report operations.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.AlmCountryData
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.AssetVerificationUrl
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponentWithParentName
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.AssetVerificationRequest
import com.welvibex.torvaTro.base.model.network.ObsolescenceReportRequest

interface AssetsRepository {
    /**
     * Asset
     */
    suspend fun getAssets(): List<Asset>

    /**
     * Returns a non-null Asset, unlike searchAssetProducts, which may yield null.
     */
    suspend fun getAssetById(assetId: String): Asset

    /**
     * Matches on the pair of commercial reference and serial number and returns a list.
     */
    suspend fun getAssetsByComRefSerialNumber(
        commercialReference: String,
        serialNumber: String
    ): List<Asset>

    /**
     * Only creation returns an Asset; updateAsset and deleteAsset return Unit.
     */
    suspend fun createAsset(asset: Asset) : Asset

    suspend fun updateAsset(asset: Asset)

    suspend fun deleteAsset(assetId: String)

    /**
     * Account
     */
    suspend fun getAccounts(): List<Account>

    /**
     * Accounts are addressed by siteId for lookup, update and delete.
     */
    suspend fun getAccountById(siteId: String): Account

    suspend fun saveAccount(account: Account)

    /**
     * Takes the siteId separately from the account body and returns the resulting Account.
     */
    suspend fun updateAccount(siteId:String, account: Account): Account

    suspend fun deleteAccount(siteId: String)

    /**
     * Other
     */
    suspend fun getVerificationUrl(request: AssetVerificationRequest): AssetVerificationUrl

    suspend fun getAssetExtendedCatalog(): List<ExtendedCatalogComponent>

    /**
     * Search results carry their parent's name, whereas getComponentsForParent filters by parent
     * id.
     */
    suspend fun searchExtendedCatalogRanges(searchText: String): List<ExtendedCatalogComponentWithParentName>

    suspend fun getComponentsForParent(parentId: String): List<ExtendedCatalogComponent>

    suspend fun getAssetProductSuggestions(productCommRef: String): List<Product>

    suspend fun generateObsolescenceReport(request: ObsolescenceReportRequest)

    suspend fun getAlmCountryData(): List<AlmCountryData>

    /**
     * Returns a single nullable result, in contrast to the list from getAssetProductSuggestions.
     */
    suspend fun searchAssetProducts(comRef: String): Product?
}
