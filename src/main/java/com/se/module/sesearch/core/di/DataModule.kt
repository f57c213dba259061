/*
 * Lazily creates one of each remote data source. The search source uses the default network
 * client, and the product and country-info sources use the eShop client.
 */
package com.se.module.sesearch.core.di

import com.se.module.sesearch.data.dataSource.CountryInfoRemoteDataSource
import com.se.module.sesearch.data.dataSource.ProductRemoteDataSource
import com.se.module.sesearch.data.dataSource.SearchModuleDataSource
import com.se.module.sesearch.data.dataSource.SearchModuleDataSourceImp

class DataModule(private val networkModule: NetworkModule) {
    /**
     * Each source is built the first time its property is read. That read also forces creation of
     * the lazy network client the source needs.
     */
    private val searchModuleDataSourceLazy = singleton {
        SearchModuleDataSourceImp(networkModule.defaultNetworkClient)
    }
    val searchModuleDataSource: SearchModuleDataSource
        get() = searchModuleDataSourceLazy.value

    private val productRemoteDataSourceLazy = singleton {
        ProductRemoteDataSource(networkModule.eShopNetworkClient)
    }
    val productRemoteDataSource: ProductRemoteDataSource
        get() = productRemoteDataSourceLazy.value

    private val countryInfoRemoteDataSourceLazy = singleton {
        CountryInfoRemoteDataSource(networkModule.eShopNetworkClient)
    }
    val countryInfoRemoteDataSource: CountryInfoRemoteDataSource
        get() = countryInfoRemoteDataSourceLazy.value

}
