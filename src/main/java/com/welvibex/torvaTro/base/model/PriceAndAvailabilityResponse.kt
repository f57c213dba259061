/*
 * Holds a price-and-availability response as nullable, mutable fields, with most values wrapped in
 * Field so that each carries a key and a value. Nested classes group the price, product,
 * warehouse-location and surcharge data. validate() replaces the location list in place with only
 * the entries worth showing. locationItemsAdapterCount() counts only displayable rows once
 * validate() has run. priceInformationAdapterCount() decides from the price fields and the
 * surcharge list whether a price section has anything to show.
 */
package com.welvibex.torvaTro.base.model

class PriceAndAvailabilityResponse {

    var priceInformationData: PriceInformation? = null
    var productInformationData: ProductInformation? = null
    var warehouseLocationData: WarehouseLocation? = null
    var surchargeData: SurchargeData? = null
    var boMessage: Field<String>? = null
    var applicationMessage: Field<String>? = null

    // Keeps only the locations that have something to display
    fun validate() {
        // When warehouseLocationData is null the assignment is skipped, and a null list stays
        // null; otherwise the filtered copy replaces the original list.
        warehouseLocationData?.locationList = warehouseLocationData?.locationList?.filter { it.hasContentToShow() }
    }

    fun locationItemsAdapterCount(): Int {
        // Counts whatever list is present, so before validate() it also counts locations with
        // nothing to show; missing data gives 0.
        return warehouseLocationData?.locationList?.size ?: 0
    }

    /**
     * Despite the name this yields a flag, not a count: true when the price data passes
     * hasContentToShow() or the surcharge list has at least one entry, while a null or empty list
     * counts as no surcharge.
     */
    fun priceInformationAdapterCount(): Boolean {
        return (priceInformationData?.hasContentToShow() == true
                || (surchargeData?.surchargeList?.size ?: 0) > 0)
    }

    /**
     * Label and value are each wrapped in SurchargeValue, which holds a nullable string.
     */
    class Surcharge {
        var itemLabel: SurchargeValue? = null
        var itemValue: SurchargeValue? = null
    }

    class SurchargeValue {
        var value: String? = null
    }

    class SurchargeData {
        var surchargeList: List<Surcharge>? = null
    }

    class WarehouseLocation {
        var locationList: List<LocationList>? = null
    }

    class LocationList {
        var availabilityStatus: Field<String>? = null
        var availabilityDate: Field<String>? = null
        var forecastDate: Field<String>? = null
        var quantity: Field<Int>? = null
        var forecastQuantity: Field<Int>? = null
        var inTransitQty: Field<Int>? = null
        var shippingLocation: Field<String>? = null

        /**
         * Only the presence of the Field objects is checked, so a status field whose value is null
         * still qualifies; a location with only an availabilityDate or quantities does not.
         */
        fun hasContentToShow(): Boolean {
            return availabilityStatus != null || forecastDate != null
        }
    }

    class PriceInformation {
        var priceListDate: Field<String>? = null
        var priceList: Field<String>? = null
        var pricedate: Field<String>? = null
        var saleRate: Field<Float>? = null
        var listprice: Field<Float>? = null
        var erpPrice: Field<Float>? = null
        var purchasePrice: Field<Float>? = null
        var intoStockPrice: Field<Float>? = null
        var dropShipPrice: Field<Float>? = null
        var discountPercentage: Field<Float>? = null
        var netPrice: Field<Float>? = null
        var precioLiquido: Field<Float>? = null
        var surcharge: Field<Float>? = null
        var iCMSST: Field<Float>? = null
        var totalPriceWIpiOST: Field<Float>? = null
        var totalPriceWIpiST: Field<Float>? = null
        var unitNetPrice: Field<Float>? = null
        var gst: Field<Float>? = null
        var netAmountWithTax: Field<Float>? = null
        var itemCount: Field<Int>? = null
        var currency: Field<String>? = null
        var currencyListPrice: Field<String>? = null

        /**
         * True as soon as any of these fifteen fields holds a value of zero or more, so a netPrice
         * of 0 alone gives true and -2.5 gives false; priceListDate, pricedate, saleRate,
         * itemCount and the string fields are never consulted.
         */
        fun hasContentToShow(): Boolean {
            return (listprice.isNonNegative() ||
                    erpPrice.isNonNegative() ||
                    purchasePrice.isNonNegative() ||
                    intoStockPrice.isNonNegative() ||
                    dropShipPrice.isNonNegative() ||
                    discountPercentage.isNonNegative() ||
                    netPrice.isNonNegative() ||
                    precioLiquido.isNonNegative() ||
                    surcharge.isNonNegative() ||
                    iCMSST.isNonNegative() ||
                    totalPriceWIpiOST.isNonNegative() ||
                    totalPriceWIpiST.isNonNegative() ||
                    unitNetPrice.isNonNegative() ||
                    gst.isNonNegative() ||
                    netAmountWithTax.isNonNegative())
        }

        // A missing field or value counts as negative
        private fun Field<Float>?.isNonNegative(): Boolean = (this?.`val`
            ?: -1f) >= 0
    }

    class ProductInformation {
        var catalogNumber: Field<String>? = null
        var productNumber: Field<String>? = null
        var crossRefNumber: Field<String>? = null
        var elNumber: Field<String>? = null
        var prodDescription: Field<String>? = null
        var replCatalogNumber: Field<String>? = null
        var quantity: Field<Int>? = null
        var packageQuantity: Field<Int>? = null
        var recommendedQty: Field<Int>? = null
        var indivisibleQuantity: Field<Int>? = null
        var minimumOrderQuantity: Field<Int>? = null
        var unitWeight: Field<Float>? = null
        var unitWeightUnit: Field<String>? = null
        var returnable: Field<Boolean>? = null
        var salesUnit: Field<String>? = null
        var stocked: Field<Boolean>? = null
        var dispatchCenter: Field<String>? = null
        var commercialLabel: Field<String>? = null
        var isSubstitutedReference: Field<Boolean>? = null
    }

    /**
     * Adapts the response's key/value pairs to FieldData, which reads the key as title and the
     * value as val; either may be null.
     */
    class Field<T> : FieldData<T?> {
        var key: String? = null
        var value: T? = null

        override val title: String? get() = key

        /**
         * Backticks are needed because val is a Kotlin keyword.
         */
        override val `val`: T? get() = value
    }
}
