/*
 * Asset and its nested types model a site asset, its product tree and its details, and carry them
 * between Android components through hand-written Parcelable code. Each writeToParcel writes
 * fields in a fixed order, and the matching CREATOR or private constructor reads them back in
 * exactly that order. An int marker of 0 or 1 comes before every nullable nested object, list or
 * Boolean. Nested types write into the parent's parcel with no markers of their own, so the reader
 * must stay in step with the writer. Computed properties pick display values: a name fallback
 * chain, and a range name taken from the last branch of the component tree.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Constructor parameters are filled by position in the private Parcel constructor, so reordering
 * them means changing both the reader and the writer.
 */
data class Asset(
    var _id: String? = null,
    var id: String? = null,
    var siteFullName: String? = null,
    var siteDetails: SiteDetails? = null,
    var status: String? = null,
    var rangeId: String? = null,
    var isCheckListCompleted: Boolean? = null,
    var products: List<Component>? = null,
    var assetDetails: AssetDetails? = null,
    var productDetails: ProductDetails? = null,
    val name: String? = null,
    val assetName: String? = null
) : Parcelable {
    /**
     * SiteDetails is a plain class, so Asset's generated equals compares it by identity, not by
     * siteId.
     */
    class SiteDetails(
        var siteId: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SiteDetails> = object : Parcelable.Creator<SiteDetails> {
                override fun createFromParcel(parcel: Parcel): SiteDetails {
                    // Reads only the siteId string, because the parent has already consumed the
                    // presence marker before calling this.
                    return SiteDetails(parcel.readString())
                }

                override fun newArray(size: Int): Array<SiteDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(siteId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Component forms a recursive tree through components. Like SiteDetails, it is a plain class,
     * so equality is by reference.
     */
    class Component(
        val id: String? = null,
        val parentId: String? = null,
        val name: String? = null,
        val imageUrl: String? = null,
        val components: List<Component>? = null,
        val productIdentifier: String? = null,
        val brand: String? = null,
        val range: String? = null,
        val deviceType: String? = null,
        val subRange: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Component> = object : Parcelable.Creator<Component> {
                override fun createFromParcel(parcel: Parcel): Component {
                    return Component(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val components = arrayListOf<Component>()
                            repeat(parcel.readInt()) {
                                // Calls this same creator recursively, so each child's fields, and
                                // its own children, are read from the current parcel position.
                                components.add(createFromParcel(parcel))
                            }
                            components
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Component?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(parentId)
            parcel.writeString(name)
            parcel.writeString(imageUrl)
            // Mirrors the reader. For a component with two leaf children this writes 1, then 2,
            // then two complete child records, each ending with its own 0 marker for no children.
            if (components == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(components.size)
                components.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(productIdentifier)
            parcel.writeString(brand)
            parcel.writeString(range)
            parcel.writeString(deviceType)
            parcel.writeString(subRange)
        }
    }

    /**
     * Written and read as three strings in the order serialNumber, installationDate, name.
     */
    data class AssetDetails(
        var serialNumber: String? = null,
        var installationDate: String? = null,
        var name: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AssetDetails> = object : Parcelable.Creator<AssetDetails> {
                override fun createFromParcel(parcel: Parcel): AssetDetails {
                    return AssetDetails(parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<AssetDetails?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(serialNumber)
            parcel.writeString(installationDate)
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Seven strings, read back positionally in the same order they are written below.
     */
    data class ProductDetails(
        var imageUrl: String? = null,
        var schneiderCommercialReference: String? = null,
        var productIdentifier: String? = null,
        var brand: String? = null,
        var range: String? = null,
        var deviceType: String? = null,
        var subRange: String? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductDetails> = object : Parcelable.Creator<ProductDetails> {
                override fun createFromParcel(parcel: Parcel): ProductDetails {
                    return ProductDetails(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ProductDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(schneiderCommercialReference)
            parcel.writeString(productIdentifier)
            parcel.writeString(brand)
            parcel.writeString(range)
            parcel.writeString(deviceType)
            parcel.writeString(subRange)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Rebuilds an Asset field by field in the exact order writeToParcel uses. Each nested value is
     * guarded by the presence int that writeToParcel emits.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The nested creator is called only after the marker is read, because SiteDetails
            // writes no marker of its own.
            SiteDetails.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            val components = arrayListOf<Component>()
            repeat(parcel.readInt()) {
                // Each product is read with the Component creator, which also consumes that
                // product's nested children.
                components.add(Component.CREATOR.createFromParcel(parcel))
            }
            components
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            AssetDetails.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ProductDetails.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Any field added here must be added at the same position in the private constructor, or every
     * later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(id)
        parcel.writeString(siteFullName)
        if (siteDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because siteDetails is a mutable var, so Kotlin cannot smart-cast
            // it after the null check. The same applies to the following blocks.
            siteDetails!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        parcel.writeString(rangeId)
        if (isCheckListCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCheckListCompleted!!) 1 else 0)
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many Component
            // records follow.
            parcel.writeInt(products!!.size)
            products!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (assetDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            assetDetails!!.writeToParcel(parcel, flags)
        }
        if (productDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productDetails!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(assetName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null whenever productDetails is null.
     */
    val commercialReference: String? get() {
        return productDetails?.schneiderCommercialReference
    }

    val imageUrl: String? get() {
        return productDetails?.imageUrl
    }

    /**
     * Fallback order: the commercial reference, then assetDetails.name, then assetName. For
     * example, with no productDetails and an assetDetails name of "Panel", it returns "Panel" even
     * if assetName is set.
     */
    val nameRefName: String? get() {
        if (commercialReference != null)
            return commercialReference
        if (assetDetails?.name != null)
            return assetDetails!!.name
        return assetName
    }

    /**
     * Returns null for a null or empty product list. Otherwise it returns the name of the deepest
     * component reached by always taking the last entry.
     */
    var rangeName: String? get() {
        if (products.isNullOrEmpty())
            return null
        return parseComponent(products)?.name
    }

    set(value) {
        // The setter only acts when products is null, replacing it with a single Component that
        // carries just the name. If products is already a list, even an empty one, the value is
        // ignored.
        if (products == null) {
            products = listOf(Component(name = value))
        }
    }

    // Follows the last entry of each level down to the deepest nested component.
    private fun parseComponent(currentList: List<Component>?, ): Component? {
        // A level whose last entry has no children ends the walk. Otherwise it recurses into that
        // entry's children, which are non-empty at that point, so last() never sees an empty list.
        // For example, with products [A, B] where B has children [C] and C has none, the result is
        // C. The elvis falls back to the current last entry if the recursion yields null.
        return if (currentList?.last()?.components.isNullOrEmpty()) {
            currentList?.last()
        } else parseComponent(currentList?.last()?.components) ?: currentList?.last()
    }

    /**
     * The public CREATOR delegates to the private Parcel constructor, so the top-level reading
     * logic lives in one place.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Asset> = object : Parcelable.Creator<Asset> {
            override fun createFromParcel(parcel: Parcel): Asset {
                return Asset(parcel)
            }
            override fun newArray(size: Int): Array<Asset?> {
                return arrayOfNulls(size)
            }
        }
    }
}
