/*
 * Models a catalog product read from JSON through the `@Key` fields of the Google HTTP client's
 * `GenericJson`, with nested types for commercial data, the public price and groups of substitute
 * products. Product serves as a `MyProductListItem` by mapping title, description, picture, price
 * and last-modified date onto those fields. Substitute groups arrive as `GenericJson` types and
 * are copied by `toPOJO` into plain `Serializable` types. `characteristicCategoriesString` stays
 * null until `stringifyCharacteristicCategories` is called.
 */
package com.welvibex.torvaTro.base.data.model

import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.kinvey.java.model.KinveyMetaData
import com.welvibex.torvaTro.mycorner.myProducts.MyProductListItem
import timber.log.Timber
import java.io.IOException
import java.io.Serializable
import java.text.MessageFormat
import java.text.NumberFormat
import java.util.Locale

class Product() : GenericJson(), Serializable, MyProductListItem {
    companion object {
        const val COLLECTION_NAME = "catalog-products"
    }

    @Key
    var _id: String = ""
    @Key
    var commercialReference: String = ""
    @Key
    var commercialized: Boolean? = null
    @Key
    var parentNodeOid: String? = null
    @Key
    var _kmd: KinveyMetaData? = null
    @Key
    var eanCode: String? = null
    /**
     * The JSON key `pictureDocumentOid` is read into `pictureId`, which the `picture` URL is built
     * from.
     */
    @Key("pictureDocumentOid")
    var pictureId: String? = null
    @Key
    var pictureUrl: String? = null
    @Key
    var shortDescription: String? = null
    @Key
    var isFavorite: Boolean = false
    @Key
    var greenPremium: Boolean = false
    @Key
    var commercializedProduct: CommercializedProduct? = null
    @Key
    var publicPrice: PublicPrice? = null
    @Key
    var characteristicCategories: ArrayList<CharacteristicCategories>? = null
    var characteristicCategoriesString: String? = null
    @Key
    var substitutes: ArrayList<GroupSubstitute>? = null

    override val title: String
        get() = commercialReference
    override val description: String?
        get() = shortDescription
    /**
     * Puts `pictureId` and the ".PNG" extension into a fixed download URL; `MessageFormat` writes
     * a null `pictureId` as the text "null".
     */
    override val picture: String
        get() = MessageFormat.format(
            "http://download.schneider-electric.com/files?p_Doc_Oid={0}&p_File_Ext={1}",
            pictureId,
            ".PNG"
        )
    override val price: String?
        get() = publicPrice?.getPrice()
    /**
     * Requires `_kmd` to be set; the `!!` throws `NullPointerException` when it is null.
     */
    override val lastModifiedDate: String
        get() = _kmd!!.getLastModifiedTime()

    @Throws(IOException::class)
    fun stringifyCharacteristicCategories() {
        // Serializes the category list back to a JSON string; when the list is null the previous
        // string value is kept.
        characteristicCategories?.let {
            characteristicCategoriesString = AndroidJsonFactory.getDefaultInstance().toString(it)
        }
    }
    fun getSubstitutesPOJO(): ArrayList<GroupSubstitutePOJO> {
        val substitutesPOJO = arrayListOf<GroupSubstitutePOJO>()
        // Returns a new list, empty when `substitutes` is null; `toPOJO` runs twice for each kept
        // group, once to test and once to add.
        substitutes?.let { groupSubstitutes ->
            // Only groups that actually contain substitutes are kept
            groupSubstitutes.filter { gsp -> gsp.toPOJO().substitutes?.isNotEmpty() ?: false }
                .forEach { gs ->
                substitutesPOJO.add(gs.toPOJO())
            }
        }
        return substitutesPOJO
    }

    fun hasSubstitutes(): Boolean {
        // Uses the same test as `getSubstitutesPOJO`, so it is true exactly when that method would
        // return a non-empty list.
        return substitutes?.filter { gsp -> gsp.substitutes?.isNotEmpty() ?: false }?.isNotEmpty() ?: false
    }

    override fun isProduct(): Boolean {
        return true
    }

    class CommercializedProduct(): GenericJson() {
        @Key
        var brand: String? = null
        @Key
        var localeDistributorCode: String? = null
        @Key
        var localeStockStatus: String? = null
    }

    class PublicPrice() : GenericJson(), Serializable {
        @Key
        var country: String? = null
        @Key
        var priceCurrencyList: PriceCurrencyList? = null
        fun getPrice(): String? {
            // Uses the device locale with at least two decimals, e.g. `priceValue` "12.5" and
            // currency "EUR" under US English give "12.50 EUR".
            val nf = NumberFormat.getInstance(Locale.getDefault())
            nf.minimumFractionDigits = 2
            return try {
                String.format(Locale.getDefault(), "%s %s", nf.format(priceCurrencyList?.priceValue?.toDouble()), priceCurrencyList?.priceCurrency)
            } catch (e: Exception) {
                Timber.e("Get price called Exception", e.message)
                null
            }
        }
    }

    class PriceCurrencyList() : GenericJson(), Serializable {
        @Key
        var priceCurrency: String? = null
        @Key
        var priceValue: String = ""
    }

    class GroupSubstitute: GenericJson() {
        @Key
        var comments: String? = null

        @Key
        var reason: String? = null

        @Key
        var substitutionDate: String? = null

        @Key
        var substitutes: ArrayList<ItemSubstitute>? = null

        fun toPOJO(): GroupSubstitutePOJO {
            val pojo = GroupSubstitutePOJO()
            pojo.comments = comments
            pojo.reason = reason
            pojo.substitutionDate = substitutionDate
            // The copy always gets a non-null substitutes list, empty when the source list is
            // null.
            pojo.substitutes = arrayListOf()
            substitutes?.forEach {
                pojo.substitutes?.add(it.toPOJO())
            }
            return pojo
        }


    }

    class ItemSubstitute: GenericJson() {
        @Key
        var commercialReference: String? = null

        @Key
        var pictureUrl: String? = null

        @Key
        var shortDescription: String? = null

        fun toPOJO(): ItemSubstitutePOJO {
            val pojo = ItemSubstitutePOJO()
            pojo.commercialReference = commercialReference
            pojo.shortDescription = shortDescription
            pojo.pictureUrl = pictureUrl
            return pojo
        }
    }

    /**
     * Plain `Serializable` copy of `GroupSubstitute`, which itself extends only `GenericJson`.
     */
    class GroupSubstitutePOJO: Serializable {
        @Key
        var comments: String? = null

        @Key
        var reason: String? = null

        @Key
        var substitutionDate: String? = null

        @Key
        var substitutes: ArrayList<ItemSubstitutePOJO>? = null
    }

    class ItemSubstitutePOJO: Serializable {
        @Key
        var commercialReference: String? = null

        @Key
        var pictureUrl: String? = null

        @Key
        var shortDescription: String? = null
    }

}
