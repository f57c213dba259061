/*
 * Copies Range, Product and ProfileChat objects from the base.model classes into new
 * base.data.model instances field by field, and converts price and Kinvey metadata objects in both
 * directions. Nested objects and lists go through overloads of map, and the static type of the
 * argument picks which overload runs. The overloads that accept null return null for null input.
 * Range pictures and top-level chats turn a null list into an empty one.
 */
package com.welvibex.torvaTro.kinvey

import com.kinvey.java.model.KinveyMetaData
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.base.model.Pictures
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range

import java.util.HashMap

/**
 * Maps between the base.model classes and the base.data.model classes
 */
object TemporaryMapper {

    fun mapRanges(origin: List<Range>) =
            origin.map { map(it) }

    /**
     * Builds a new data-model Range; _kmd goes through the overload that rebuilds the Kinvey
     * library metadata via KinveyMetaData.fromMap.
     */
    fun map(origin: Range) = com.welvibex.torvaTro.base.data.model.Range().apply {
        _id = origin._id
        _kmd = map(origin._kmd)
        isFavorite = origin.isFavorite
        rangeOriginalName = origin.rangeOriginalName
        rangeId = origin.rangeId
        pictureDescription = origin.pictureDescription
        rangeName = origin.rangeName
        shortDescription = origin.shortDescription
        longDescription = origin.longDescription
        pictureUrl = origin.pictureUrl
        // A null pictures list becomes empty, and within each picture a null id, description or
        // url becomes an empty string.
        pictures = mapPictures(origin.pictures.orEmpty())
        presentation1 = origin.presentation1
        presentation2 = origin.presentation2
        categoryId = origin.categoryId
        rangeApplication = origin.rangeApplication
        benefits = origin.benefits
        productSelectorUrl = origin.productSelectorUrl
        productConfiguratorUrl = origin.productConfiguratorUrl
        // orEmpty applies only at this top level; nested children lists keep null, as the
        // ProfileChat map shows.
        chats = mapProfileChats(origin.chats).orEmpty()
        brandPictureUrl = origin.brandPictureUrl
    }

    private fun mapPictures(origin: List<Pictures>) = origin.map { map(it) }

    private fun map(origin: Pictures): com.welvibex.torvaTro.base.data.model.Range.Pictures =
            com.welvibex.torvaTro.base.data.model.Range.Pictures().apply {
                id = origin.id.orEmpty()
                description = origin.description.orEmpty()
                url = origin.url.orEmpty()
            }

    private fun mapProfileChats(chats: List<com.welvibex.torvaTro.base.model.ProfileChat>?): List<ProfileChat>? =
            chats?.map { map(it) }

    /**
     * Recurses through children, so a chat tree of any depth is copied; a null children list stays
     * null in the copy.
     */
    private fun map(origin: com.welvibex.torvaTro.base.model.ProfileChat): ProfileChat = ProfileChat().apply {
        title = origin.title
        pictureUrl = origin.pictureUrl
        countryId = origin.countryId
        pod = origin.pod
        orgId = origin.orgId
        deploymentId = origin.deploymentId
        buttonId = origin.buttonId
        children = mapProfileChats(origin.children)
    }

    fun mapProducts(origin: List<Product>) = origin.map {
        map(it)
    }

    /**
     * publicPrice may be null, in which case the copy's publicPrice is null too.
     */
    fun map(origin: Product) = com.welvibex.torvaTro.base.data.model.Product().apply {
        _id = origin._id
        commercialReference = origin.commercialReference
        pictureId = origin.pictureId
        pictureUrl = origin.pictureUrl
        shortDescription = origin.shortDescription
        greenPremium = origin.greenPremium
        isFavorite = origin.isFavorite
        eanCode = origin.eanCode
        publicPrice = map(origin.publicPrice)
    }

    /**
     * Model-to-data direction, and the next overload is its reverse; both copy country, map the
     * nested price list and return null when origin is null.
     */
    fun map(origin: Product.PublicPrice?): com.welvibex.torvaTro.base.data.model.Product.PublicPrice? {
        origin?.let {
            return com.welvibex.torvaTro.base.data.model.Product.PublicPrice().apply {
                country = origin.country
                priceCurrencyList = map(origin.priceCurrencyList)
            }
        }
        return null
    }

    fun map(origin: com.welvibex.torvaTro.base.data.model.Product.PublicPrice?): Product.PublicPrice? {
        origin?.let {
            return Product.PublicPrice().apply {
                country = origin.country
                priceCurrencyList = map(origin.priceCurrencyList)
            }
        }
        return null
    }


    /**
     * Copies currency and value in the model-to-data direction; null in gives null out, as with
     * the reverse overload below.
     */
    fun map(origin: Product.PriceCurrencyList?): com.welvibex.torvaTro.base.data.model
                                                 .Product.PriceCurrencyList? {
        origin?.let {
            return com.welvibex.torvaTro.base.data.model.Product.PriceCurrencyList().apply {
                priceCurrency = origin.priceCurrency
                priceValue = origin.priceValue
            }
        }
        return null
    }

    fun map(origin: com.welvibex.torvaTro.base.data.model.Product.PriceCurrencyList?): Product
    .PriceCurrencyList? {
        origin?.let {
            return Product.PriceCurrencyList().apply {
                priceCurrency = origin.priceCurrency
                priceValue = origin.priceValue
            }
        }
        return null
    }

    /**
     * Builds the Kinvey library's metadata from a map with keys lmt and ect, filled from the
     * last-modified and creation times.
     */
    fun map(origin: com.welvibex.torvaTro.base.model.KinveyMetaData?): KinveyMetaData? {
        origin?.let {
            val map = HashMap<String, Any?>()
            map["lmt"] = origin.lastModifiedTime
            map["ect"] = origin.entityCreationTime
            return KinveyMetaData.fromMap(map)
        }
        return null
    }

    /**
     * Reverse of the overload above: reads both times from the library object and wraps them in
     * the model metadata, or returns null.
     */
    fun map(origin: KinveyMetaData?): com.welvibex.torvaTro.base.model.KinveyMetaData? {
        origin?.let {
            val lastModifiedTime: String = origin.lastModifiedTime
            val entityCreationTime: String = origin.entityCreationTime
            return com.welvibex.torvaTro.base.model.KinveyMetaData(lastModifiedTime, entityCreationTime)
        }
        return null
    }
}
