/*
 * Defines a product record that can be passed between Android components through a Parcel, using
 * hand-written serialization. writeToParcel writes every constructor property in a fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order to rebuild the object.
 * Nullable nested objects and lists are preceded by a 1/0 presence flag, and lists also carry
 * their size. pseudoQuantity is declared in the class body rather than the constructor, so it is
 * never parcelled, and as a data class property outside the constructor it also takes no part in
 * equals, hashCode or copy.
 */
package com.se.module.seequotev2.model.product

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Product(
    val enclosureSpecs: EnclosureSpecs? = null,
    val flush: Int = 0,
    val isBox: Int = 0,
    val isEnclosure: Int = 0,
    val isFrame: Int = 0,
    val isFunction: Int = 0,
    val price: Double = 0.0,
    val productAttribute: ProductAttribute? = null,
    val productId: Int = 0,
    val productScopeId: Int = 0,
    val productSupportSpecId: Int = 0,
    val productTypeId: Int = 0,
    var reference: String? = null,
    val supportSpec: String? = null,
    val supportedColors: List<Int>? = null,
    val supportedRanges: List<Int>? = null,
    val surface: Int = 0,
    var quantity : Int = 0,
    var viewType: Int = 0,
    var isSelected : Boolean = false,
    var fdQuestionId : Int = 0,
    var questionOptionMappings : List<QuestionOptionMapping>? = null,
    var description: String? = null,
    var functionQuantity: Int = 0,
    var secondaryReference: String? = null,
    var isActive : Boolean = false,
) : Parcelable {
    // Falls back to functionQuantity until a value has been set
    var pseudoQuantity : Int = -1
        get() = if (field == -1) functionQuantity else field

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present spec is written as the flag 1 followed by its own fields; a null spec is the
        // flag 0 alone. The reader checks this flag before calling the nested creator.
        enclosureSpecs?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // Every write from here on must line up with a read at the same position in
        // createFromParcel. If one side gains, loses or reorders a field, every later read is
        // misaligned.
        parcel.writeInt(flush)
        parcel.writeInt(isBox)
        parcel.writeInt(isEnclosure)
        parcel.writeInt(isFrame)
        parcel.writeInt(isFunction)
        parcel.writeDouble(price)
        productAttribute?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeInt(productId)
        parcel.writeInt(productScopeId)
        parcel.writeInt(productSupportSpecId)
        parcel.writeInt(productTypeId)
        // writeString accepts null, and readString returns it as null, so these strings need no
        // separate presence flag.
        parcel.writeString(reference)
        parcel.writeString(supportSpec)
        // The layout is flag, size, then each element. For example, [3, 7] is written as 1, 2, 3,
        // 7 and null as 0. An empty list is written as 1, 0 and reads back as an empty list, not
        // null.
        supportedColors?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeInt(item)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        supportedRanges?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeInt(item)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeInt(surface)
        parcel.writeInt(quantity)
        parcel.writeInt(viewType)
        // Booleans travel as 1 or 0 and are turned back into booleans on read by comparing with
        // zero.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(fdQuestionId)
        // Each mapping writes its own fields. The reader rebuilds exactly size elements through
        // QuestionOptionMapping.CREATOR, so both classes must agree on that element layout.
        questionOptionMappings?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeInt(functionQuantity)
        parcel.writeString(secondaryReference)
        // This is the last field written. pseudoQuantity is not written, so after a round trip it
        // is back at -1 and reports functionQuantity again.
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // parcelableCreator looks up the CREATOR of EnclosureSpecs, which consumes that
            // object's fields from the stream.
            val enclosureSpecs = if (parcel.readInt() != 0) parcelableCreator<EnclosureSpecs>().createFromParcel(parcel) else null
            val flush = parcel.readInt()
            val isBox = parcel.readInt()
            val isEnclosure = parcel.readInt()
            val isFrame = parcel.readInt()
            val isFunction = parcel.readInt()
            val price = parcel.readDouble()
            val productAttribute = if (parcel.readInt() != 0) parcelableCreator<ProductAttribute>().createFromParcel(parcel) else null
            val productId = parcel.readInt()
            val productScopeId = parcel.readInt()
            val productSupportSpecId = parcel.readInt()
            val productTypeId = parcel.readInt()
            val reference = parcel.readString()
            val supportSpec = parcel.readString()
            var supportedColors : MutableList<Int>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The capacity comes from the size read just before, so the loop appends exactly
                // that many ints.
                supportedColors = ArrayList(size)
                var i = 0
                while (i < size) {
                    supportedColors.add(parcel.readInt())
                    i++
                }
            }
            var supportedRanges : MutableList<Int>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                supportedRanges = ArrayList(size)
                var i = 0
                while (i < size) {
                    supportedRanges.add(parcel.readInt())
                    i++
                }
            }
            val surface = parcel.readInt()
            val quantity = parcel.readInt()
            val viewType = parcel.readInt()
            // Kept as an int here and converted with != 0 when passed to the constructor below.
            val isSelected = parcel.readInt()
            val fdQuestionId = parcel.readInt()

            var questionOptionMappings : MutableList<QuestionOptionMapping>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                questionOptionMappings = ArrayList(size)
                var i = 0
                while (i < size) {
                    questionOptionMappings.add(QuestionOptionMapping.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val description = parcel.readString()
            val functionQuantity = parcel.readInt()
            val secondaryReference = parcel.readString()
            val isActive = parcel.readInt() != 0

            // The arguments are positional and must follow the constructor's declaration order. A
            // swap between two Int or String properties would still compile but would store values
            // in the wrong properties.
            return Product(
                enclosureSpecs,
                flush,
                isBox,
                isEnclosure,
                isFrame,
                isFunction,
                price,
                productAttribute,
                productId,
                productScopeId,
                productSupportSpecId,
                productTypeId,
                reference,
                supportSpec,
                supportedColors,
                supportedRanges,
                surface,
                quantity,
                viewType,
                isSelected != 0,
                fdQuestionId,
                questionOptionMappings,
                description,
                functionQuantity,
                secondaryReference,
                isActive,
            )
        }

        /**
         * Part of the Parcelable.Creator contract; it returns a null-filled array of the requested
         * size.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
