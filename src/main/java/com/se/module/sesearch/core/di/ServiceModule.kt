/*
 * Lazily creates one CountryInfoService, from the app context and country-info data source, and
 * one ProductService. Reading either property first builds its data source and the eShop network
 * client beneath it.
 */
package com.se.module.sesearch.core.di

import com.se.module.sesearch.data.servicesImp.CountryInfoService
import com.se.module.sesearch.data.servicesImp.ProductService

class ServiceModule(
    private val coreModule: CoreModule,
    private val dataModule: DataModule
) {
    private val countryInfoServiceLazy = singleton {
        CountryInfoService(
            coreModule.context,
            dataModule.countryInfoRemoteDataSource
        )
    }
    val countryInfoService: CountryInfoService
        get() = countryInfoServiceLazy.value

    private val productServiceLazy = singleton {
        ProductService(dataModule.productRemoteDataSource)
    }
    val productService: ProductService
        get() = productServiceLazy.value

}
