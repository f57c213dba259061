package com.welvibex.torvaTro.base.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.sydalio.android.Sydalio
import com.google.gson.annotations.SerializedName
import com.welvibex.torvaTro.base.data.remote.FavoriteProduct
import com.welvibex.torvaTro.mycorner.myProducts.MyProductListItem
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.torvaTro.utils.readStringNullable
import com.welvibex.torvaTro.utils.writeStringNullable
import com.welvibex.qrcode.tocase.R
import java.math.BigDecimal
import java.text.MessageFormat

/**
 * Parcelable product model. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order, because a Parcel has no field names. A nullable object is written as a 0/1
 * presence int followed by its data. A nullable list is written as a presence int, then a count,
 * then the items.
 */
data class Product(
    var commercialReference: String = "",
    @SerializedName(value = "pictureDocumentOid")
    var pictureId: String? = null,
    var shortDescription: String? = null,
    var publicPrice: PublicPrice? = null,
    var _kmd: KinveyMetaData? = null,
    var productId: String = "",
    var _id: String = "",
    var pictureUrl: String? = null,
    var pictures: ArrayList<Picture>? = null,
    var videos: ArrayList<Picture>? = null,
    var greenPremium: Boolean = false,
    var isFavorite: Boolean = false,
    var isInComparison: Boolean = false,
    var eanCode: String? = null,
    var commercializedProduct: CommercializedProduct? = null,
    var characteristicCategories: ArrayList<CharacteristicCategories>? = null,
    var substitutes: ArrayList<GroupSubstitute>? = null,
    var globalStatus: String? = null,
    var nodeOid: String? = null,
    var isCharacteristicAvailableOffline: Boolean = false,
    var quantity: Int = 0,
    var antifake: Antifake? = null,
    var datasheet: DatasheetDocumentFile? = null,
    var parentRangeId: String? = null,
    var parentRangeName: String = "",
    var isFromNetwork: Boolean? = null,
    var hasEnvironmentalDocuments: Boolean = false,
    var showBuyButton : Boolean = false,
    var reserveBuySpace : Boolean = false,
    @SerializedName("availability")
    var availability: ArrayList<AvailabilityItem>? = null
) : MyProductListItem, Parcelable {

    /**
     * Every field other than _id keeps its default value.
     */
    constructor(id: String) : this(){
        _id = id
    }

    override val isProduct: Boolean get() {
        return true
    }

    enum class ProductStatus(val key: String) {
        EndOfCommercialisation("EndOfCommercialisation"),
        EndOfCommercAnnounced("EndOfCommercAnnounced"),
        EndOfCommerc("EndOfCommerc");

        companion object {
            /**
             * Matching ignores case, so "endofcommerc" returns EndOfCommerc. Any key that does not
             * match gives null.
             */
            fun from(key: String): ProductStatus? {
                for (status in ProductStatus.values()) {
                    if (status.key.equals(key, ignoreCase = true)) {
                        return status
                    }
                }
                return null
            }
        }
    }

    override val title: String get() = commercialReference

    override val description: String? get() = shortDescription

    /**
     * MessageFormat puts pictureId into {0} and ".PNG" into {1}. For example, id "A1" gives
     * p_Doc_Oid=A1&p_File_Ext=.PNG.
     */
    override val picture: String? get() = MessageFormat.format(
        "https://download.schneider-electric.com/files?p_Doc_Oid={0}&p_File_Ext={1}",
        pictureId,
        ".PNG"
    )

    override val price: String? get() {
        return publicPrice?.getPrice()
    }

    /**
     * This requires _kmd to be set. When it is null, the !! throws a NullPointerException.
     */
    override val lastModifiedDate: String? get() = _kmd!!.lastModifiedTime

    /**
     * The three strings are parcelled in declaration order, and createFromParcel reads them back
     * positionally.
     */
    data class PriceCurrencyList(
        var priceCurrency: String? = null,
        var priceValue: String = "",
        var pricePostfix: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.priceCurrency)
            parcel.writeString(this.priceValue)
            parcel.writeString(this.pricePostfix)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceCurrencyList> = object : Parcelable.Creator<PriceCurrencyList> {
                override fun createFromParcel(parcel: Parcel): PriceCurrencyList {
                    return PriceCurrencyList(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PriceCurrencyList?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class PublicPrice(
        var country: String? = null,
        var priceCurrencyList: PriceCurrencyList? = null
    ) : Parcelable {

        /**
         * Returns null when there is no currency list or when priceValue does not parse as a
         * decimal. When isPurePrice is true, an empty postfix is passed, so only the currency is
         * applied.
         */
        fun getPrice(isPurePrice: Boolean = false): String? {
           return getBigDecimalPrice()?.let {price->
               return price.toPriceString(
                   priceCurrencyList?.priceCurrency,
                   if (isPurePrice){""} else{priceCurrencyList?.pricePostfix})
           }
        }

        /**
         * With a price, " x <quantity>" is always appended. For example, quantity 3 gives "<price>
         * x 3". Without a price, the cart_detail_price label is filled with an empty argument, and
         * " x 3" is added only when showQuantityIfNoPrice is true.
         */
        fun getQuantityText(quantity: Int, showQuantityIfNoPrice:Boolean, isPure:Boolean = false): String
        {
            val price = getBigDecimalPrice()
            if (price==null)
                return  "${Sydalio.getString(R.string.cart_detail_price, "")}${if (showQuantityIfNoPrice) " x $quantity" else ""}"

            return price.toPriceString(priceCurrencyList?.priceCurrency,if (isPure){""} else{priceCurrencyList?.pricePostfix}) + " x $quantity"

        }

        /**
         * Text that is not a plain decimal number gives null rather than throwing. For example,
         * "12.50" parses, but "12,5" does not.
         */
        fun getBigDecimalPrice(): BigDecimal? {
            return priceCurrencyList?.priceValue?.toBigDecimalOrNull()
        }


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a 0/1 flag so that a missing priceCurrencyList comes back as null.
         * createFromParcel below reads the flag before the nested data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            this.apply {
                parcel.writeString(country)
                if (priceCurrencyList == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    priceCurrencyList!!.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PublicPrice> = object : Parcelable.Creator<PublicPrice> {
                override fun createFromParcel(parcel: Parcel): PublicPrice {
                    return PublicPrice(
                        parcel.readString()
                        , if (parcel.readInt() == 0)
                            null else PriceCurrencyList.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<PublicPrice?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override val globalStatusCode: String? get() = this.globalStatus

    data class Picture(
        var type: String? = null,
        var previewUrl: String? = null,
        var url: String? = null,
        val title: String? = null,
        val youtubeId: String? = null,
        val language: String = "en"
    ) : Parcelable {

        /**
         * The thumbnail URL is the prefix, then youtubeId, then the suffix. For example, id "abc"
         * gives .../vi/abc/maxresdefault.jpg.
         */
        private val youtubeStaticThumbnailPrefix = "https://img.youtube.com/vi/"
        private val youtubeStaticThumbnailEnd = "/maxresdefault.jpg"
        fun fetchYoutubeThumbnail(): String? {
            // Returns null when youtubeId is absent.
            return youtubeId?.let { "$youtubeStaticThumbnailPrefix$it$youtubeStaticThumbnailEnd" }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * There are six strings in constructor order. createFromParcel reads them back by
         * position, so reordering either side shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.type)
            parcel.writeString(this.previewUrl)
            parcel.writeString(this.url)
            parcel.writeString(this.title)
            parcel.writeString(this.youtubeId)
            parcel.writeString(this.language)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Picture> = object : Parcelable.Creator<Picture> {
                override fun createFromParcel(parcel: Parcel): Picture {
                    return Picture(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Picture?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class CommercializedProduct() : Parcelable {
        var brand: String? = null
        var localeDistributorCode: String? = null
        var localeStockStatus: String? = null

        override fun describeContents(): Int {
            return 0
        }

        // Only a presence marker is parcelled; the fields are not kept
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommercializedProduct> = object : Parcelable.Creator<CommercializedProduct> {
                override fun createFromParcel(parcel: Parcel): CommercializedProduct {
                    // This consumes the marker int that writeToParcel writes, so that later reads
                    // stay aligned. A restored instance always has brand, localeDistributorCode
                    // and localeStockStatus null.
                    parcel.readInt()
                    return CommercializedProduct()
                }

                override fun newArray(size: Int): Array<CommercializedProduct?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class ItemSubstitute() : Parcelable {
        var commercialReference: String? = null
        var shortDescription: String? = null
        var pictureUrl: String? = null

        /**
         * The fields are read with the same helpers and in the same order as writeToParcel. The
         * two helper pairs must stay matched.
         */
        constructor(parcel: Parcel) : this() {
            commercialReference = parcel.readStringNullable()
            shortDescription = parcel.readStringNullable()
            pictureUrl = parcel.readStringNullable()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringNullable(commercialReference)
            parcel.writeStringNullable(shortDescription)
            parcel.writeStringNullable(pictureUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
         * lookup requires.
         */
        companion object CREATOR : Parcelable.Creator<ItemSubstitute> {
            override fun createFromParcel(parcel: Parcel): ItemSubstitute {
                return ItemSubstitute(parcel)
            }

            override fun newArray(size: Int): Array<ItemSubstitute?> {
                return arrayOfNulls(size)
            }
        }
    }

    class GroupSubstitute() : Parcelable {
        var comments: String? = null
        var reason: String? = null
        var substitutionDate: String? = null
        /**
         * quantity is not written to the Parcel, so a restored group always has quantity 1.
         */
        var quantity: Int = 1
        var substitutes: ArrayList<ItemSubstitute>? = null

        constructor(parcel: Parcel) : this() {
            comments = parcel.readStringNullable()
            reason = parcel.readStringNullable()
            substitutionDate = parcel.readStringNullable()
            // The companion object ItemSubstitute is passed as the Creator. A list written as null
            // by writeTypedList comes back as null here.
            substitutes = parcel.createTypedArrayList(ItemSubstitute)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringNullable(comments)
            parcel.writeStringNullable(reason)
            parcel.writeStringNullable(substitutionDate)
            parcel.writeTypedList(substitutes)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GroupSubstitute> {
            override fun createFromParcel(parcel: Parcel): GroupSubstitute {
                return GroupSubstitute(parcel)
            }

            override fun newArray(size: Int): Array<GroupSubstitute?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns true only if some group holds a non-empty inner list. A null list, an empty list, or
     * groups that are all empty give false.
     */
    fun hasSubstitutes(): Boolean {
        substitutes?.forEach {
            if (!it.substitutes.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true if at least one category has a characteristic. A null list of categories gives
     * false.
     */
    fun hasCharacteristics(): Boolean {
        characteristicCategories?.forEach{
            if (it.characteristics.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Antifake(val isEligible: Boolean = false): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            // The Boolean is stored as an int. Any non-zero value reads back as true.
            parcel.writeInt(if (isEligible) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR  = object : Parcelable.Creator<Antifake> {
                override fun createFromParcel(parcel: Parcel): Antifake {
                    return Antifake( parcel.readInt()!=0 )
                }

                override fun newArray(size: Int): Array<Antifake?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }



    /**
     * Every write here has a matching read in CREATOR.createFromParcel, in the same position.
     * Adding, removing or reordering a field must change both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.apply {
            parcel.writeString(commercialReference)
            parcel.writeString(pictureId)
            parcel.writeString(shortDescription)
            if (publicPrice == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                publicPrice?.writeToParcel(parcel, flags)
            }
            if (_kmd == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                _kmd?.writeToParcel(parcel, flags)
            }
            parcel.writeString(productId)
            parcel.writeString(this._id)
            parcel.writeString(pictureUrl)

            // pictures, videos and availability write their items directly, with no class name.
            // The reader therefore calls each item's CREATOR itself.
            if (pictures == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pictures?.let {
                    parcel.writeInt(it.size)
                    for (item in it) {
                        item.writeToParcel(parcel, flags)
                    }
                }
            }

            if (videos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                videos?.let {
                    parcel.writeInt(it.size)
                    for (item in it) {
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeInt(if (greenPremium) 1 else 0)
            parcel.writeInt(if (isFavorite) 1 else 0)
            parcel.writeInt(if (isInComparison) 1 else 0)
            parcel.writeString(eanCode)
            if (commercializedProduct == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                commercializedProduct?.writeToParcel(parcel, flags)
            }
            // characteristicCategories and substitutes use writeParcelable, which records each
            // item's class name. The reader must use readParcelable with a class loader to match.
            if (characteristicCategories == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                characteristicCategories?.let {
                    parcel.writeInt(it.size)
                    for (item in it) {
                        parcel.writeParcelable(item, flags)
                    }
                }

            }
            if (substitutes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                substitutes?.let {
                    parcel.writeInt(it.size)
                    for (item in it) {
                        parcel.writeParcelable(item, flags)
                    }
                }

            }
            parcel.writeString(globalStatus)
            parcel.writeString(nodeOid)
            parcel.writeInt(if (isCharacteristicAvailableOffline) 1 else 0)
            parcel.writeInt(quantity)

            if (antifake == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                antifake?.writeToParcel(parcel, flags)
            }

            if (datasheet == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                datasheet?.writeToParcel(parcel, flags)
            }

            parcel.writeString(parentRangeId)
            parcel.writeString(parentRangeName)

            // The tri-state Boolean uses two ints: presence first, then the value. So null is (0),
            // false is (0-after-1) and true is (1, 1).
            if (isFromNetwork == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                isFromNetwork?.let {
                    parcel.writeInt(if (it) 1 else 0)
                }
            }

            parcel.writeInt(if (hasEnvironmentalDocuments) 1 else 0)
            parcel.writeInt(if (showBuyButton) 1 else 0)
            parcel.writeInt(if (reserveBuySpace) 1 else 0)

            // The availability items are read back with AvailabilityItem.CREATOR. This stays
            // correct only while that type's own write and read layouts agree.
            if (availability == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                availability?.let {
                    parcel.writeInt(it.size)
                    for (item in it) {
                        item.writeToParcel(parcel, flags)
                    }
                }

            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                commercialReference = parcel.readString(),
                pictureId = parcel.readString(),
                shortDescription = parcel.readString(),
                publicPrice = if (parcel.readInt() == 0)null else PublicPrice.CREATOR.createFromParcel(parcel),
                _kmd = if (parcel.readInt() == 0) null else parcelableCreator<KinveyMetaData>().createFromParcel(parcel),
                productId = parcel.readString(),
                _id = parcel.readString(),
                pictureUrl = parcel.readString(),
                pictures = if (parcel.readInt() != 0) {
                    // The count written before the items sizes the list and bounds the read loop.
                    // Zero gives an empty list, not null.
                    val count = parcel.readInt()
                    ArrayList<Picture>(count).apply {
                        for (i in 0 until count) {
                            add(Picture.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                videos = if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    ArrayList<Picture>(count).apply {
                        for (i in 0 until count) {
                            add(Picture.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                greenPremium = parcel.readInt() != 0,
                isFavorite = parcel.readInt() != 0,
                isInComparison = parcel.readInt() != 0,
                eanCode = parcel.readString(),
                commercializedProduct = if (parcel.readInt() == 0)
                    null else CommercializedProduct.CREATOR.createFromParcel(parcel),
                characteristicCategories = if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    ArrayList<CharacteristicCategories>(count)
                        .apply {
                            for (i in 0 until count) {
                                // The Product class loader is needed to resolve the class name
                                // that writeParcelable stored for each item.
                                add(parcel.readParcelable(Product::class.java.classLoader))
                            }
                        }
                } else{ null },
                substitutes = if (parcel.readInt() != 0){
                    val count = parcel.readInt()
                    ArrayList<GroupSubstitute>(count)
                        .apply {
                            for (i in 0 until count) {
                                add(parcel.readParcelable(Product::class.java.classLoader))
                            }
                        }
                } else { null },
                globalStatus = parcel.readString(),
                nodeOid = parcel.readString(),
                isCharacteristicAvailableOffline = parcel.readInt() != 0,
                quantity = parcel.readInt(),
                antifake = if (parcel.readInt()!=0) Antifake.CREATOR.createFromParcel(parcel) else null,
                datasheet = if (parcel.readInt() == 0)
                    null else parcelableCreator<DatasheetDocumentFile>().createFromParcel(parcel),
                parentRangeId = parcel.readString(),
                parentRangeName = parcel.readString(),
                isFromNetwork = if (parcel.readInt()!=0) parcel.readInt()!=0 else null,
                hasEnvironmentalDocuments = parcel.readInt() != 0,
                showBuyButton  = parcel.readInt() != 0,
                reserveBuySpace  = parcel.readInt() != 0,
                availability = if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    ArrayList<AvailabilityItem>(count).apply {
                        for (i in 0 until count) {
                            add(AvailabilityItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Only the listed fields come from fav. Every other field, including isFavorite, keeps its
     * constructor default.
     */
    constructor(fav: FavoriteProduct) : this(
        commercialReference = fav.reference,
        pictureId = fav.prod_img,
        shortDescription = fav.description,
        publicPrice = fav.publicPrice,
        _kmd = fav._kmd,
        productId = fav.productId,
        globalStatus  = fav.globalStatus,
    ) {

    }

}

fun CartBundle.toPriceString(showQuantity: Boolean = false): String {
    val priceTotal = getTotalProducts()
    var priceText = ""
    // A missing, zero or negative total fills the price template with an empty string.
    if (priceTotal <= BigDecimal.ZERO) {
        return Sydalio.getString(R.string.cart_detail_price, priceText)
    } else {
        val prod =
            products.firstOrNull { it.price?.priceCurrencyList?.priceCurrency != null }
        val currency = prod?.price?.priceCurrencyList?.priceCurrency
        priceText = priceTotal.toPriceString(currency)
        return if (showQuantity) "$priceText x $quantity" else priceText
    }
}
