package com.se.module.seequotev2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seequotev2.helper.SEEQuoteV2Error
import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.helper.SEEQuotev2CountingIdlingResource
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.model.group.Criteria
import com.se.module.seequotev2.model.product.Product
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch

class SEEQuoteV2ProjectConfigurationViewModel : ViewModel() {

    private val _uiUpdate = MutableLiveData<SEEQuoteV2Event<UiUpdateOnApiReturn>>()

    //Odace
    fun getOdaceDialogAttention() = getLocale().value?.bom?.get("ALERT") ?: ""
    fun getOdaceDialogMessage() =
        getLocale().value?.confirmNewOdaceMsg + "\n\n" + getLocale().value?.confirmNewOdaceMsg2
    fun getOdaceDialogNo() = getLocale().value?.noRetainOldOdace ?: ""
    fun getOdaceDialogYes() = getLocale().value?.yesMigrateToNewOdace ?: ""
    fun getMigrateToOdaceTitle() = getLocale().value?.migrateToNewOdace ?: ""

    fun getProductsQuantityAndPriceForAnalytics(): List<String> {
        var totalProducts = 0
        var totalNet = 0.0
        var netAmount = 0.0
        if (isWdSelected()) {
            val products = getScopeDevices(2)
            products?.let {
                for (product in it) {
                    totalProducts += product.quantity
                    // The scope discount is a percentage off the unit price. Price 100, discount
                    // 10 and quantity 3 give (100 - 10) * 3 = 270.
                    netAmount += ((product.price - (getDiscountAppliedObj()?.getWDDiscount()
                        ?: 0.0) * product.price / 100) * product.quantity)
                }
            }
            totalNet += netAmount
        }

        if (isWsSelected()) {
            // Reset so that each scope adds only its own sum to totalNet.
            netAmount = 0.0
            val products = getScopeDevices(3)
            products?.let {
                for (product in it) {
                    totalProducts += product.quantity
                    netAmount += ((product.price - (getDiscountAppliedObj()?.getWSDiscount()
                        ?: 0.0) * product.price / 100) * product.quantity)
                }
            }
            totalNet += netAmount
        }

        if (isFdSelected()) {
            netAmount = 0.0
            val products = getScopeDevices(1)
            products?.let {
                for (product in it) {
                    totalProducts += product.quantity
                    netAmount += ((product.price - (getDiscountAppliedObj()?.getFdDiscount_2()
                        ?: 0.0) * product.price / 100) * product.quantity)
                }
            }
            totalNet += netAmount
        }

        if (isVdiSelected()) {
            netAmount = 0.0
            val products = getScopeDevices(4)
            products?.let {
                for (product in it) {
                    totalProducts += product.quantity
                    netAmount += ((product.price - (getDiscountAppliedObj()?.getVdiDiscount_2()
                        ?: 0.0) * product.price / 100) * product.quantity)
                }
            }
            totalNet += netAmount
        }

        if (!getQuote().value?.connectedEnergyManagementProducts.isNullOrEmpty()) {
            netAmount = 0.0
            val cemProducts = getQuote().value?.connectedEnergyManagementProducts
            cemProducts?.let {
                for (product in it) {
                    totalProducts += product.quantity ?: 0
                    // Connected energy management products use the WS discount. A null price or
                    // quantity counts as zero.
                    netAmount += ((product.price?.toDouble() ?: 0.0) -
                            (getDiscountAppliedObj()?.getWSDiscount() ?: 0.0) *
                            (product.price?.toDouble() ?: 0.0)  / 100) * (product.quantity ?: 0)
                }
            }
            totalNet += netAmount
        }

        getQuote().value?.additionalBomEntries?.let { additionalBom ->
            for (bom in additionalBom) {
                // Additional BOM entries are added at full price with no discount and do not count
                // toward the product total. On the Sweden backend their price counts as zero, so
                // they add nothing.
                totalNet +=
                    ((if (!isBackendV2CountrySweden()) bom.price?.toDouble() else null) ?: 0.0) * (bom.quantity?.toDouble() ?: 0.0)
            }
        }

        var vat = 0.0
        try {
            // Gross equals net plus VAT percent, e.g. net 270 with VAT 25 gives 337.5. If
            // getVatPercent throws NumberFormatException, the gross value stays 0.0.
            vat = ((getVatPercent() * totalNet) / 100) + totalNet
        } catch (e: NumberFormatException) {
            //No action
        }
        // Returns quantity, net, VAT percent and gross. BigDecimal is built from the double's
        // decimal string and rounded half-even, so 2.345 becomes "2.34". toPlainString avoids
        // exponent notation.
        return listOf(
            totalProducts.toString(),
            BigDecimal(totalNet.toString()).setScale(2, RoundingMode.HALF_EVEN).toPlainString(),
            getVatPercent().toString(),
            BigDecimal(vat.toString()).setScale(2, RoundingMode.HALF_EVEN).toPlainString()
        )
    }

    /**
     * Uses the same scopes and order as the totals, without connected energy management or
     * additional BOM entries.
     */
    fun getTotalProductsForAnalytics(): List<Product> {
        val allProducts = mutableListOf<Product>()
        if (isWdSelected()) {
            val products = getScopeDevices(2)
            products?.let { allProducts.addAll(it) }
        }

        if (isWsSelected()) {
            val products = getScopeDevices(3)
            products?.let { allProducts.addAll(it) }
        }

        if (isFdSelected()) {
            val products = getScopeDevices(1)
            products?.let { allProducts.addAll(it) }
        }

        if (isVdiSelected()) {
            val products = getScopeDevices(4)
            products?.let { allProducts.addAll(it) }
        }
        return allProducts
    }

    fun getCriteriaData(): List<Criteria>? {
        getFunctionGroupSubData().value?.peekContent()?.criterias?.let { data ->
            for (c in data) {
                // This edits the criteria inside the event content in place, since peekContent
                // does not consume it. Values with a null or empty text are removed for every
                // later reader.
                c.values.removeAll { value -> value.value.isNullOrEmpty() }
            }
            //Drop criteria without values and the installation type, product subset and color criteria
            return data.filter {
                it.values.isNotEmpty() && !(it.criteriaId.equals(
                    "TYPE OF INSTALLATION",
                    ignoreCase = true
                ) || it.criteriaId.equals(
                    "PRODUCTSUBSET",
                    ignoreCase = true
                ) || it.criteriaId.equals("COLOR", ignoreCase = true)
                        || it.criteriaId.equals("FRAME COLOR", ignoreCase = true))
            }.onEach {
                if (!it.selectedValue.isNullOrEmpty()) {
                    // Shows the display text of the selected value id, falling back to the raw id
                    // when no value matches.
                    it.selectedValueLocale = it.values.firstOrNull { value ->
                        value.valueId == it.selectedValue
                    }?.value ?: it.selectedValue
                }
            }
        }
        return null
    }

    fun getTypeOfInstallationItem(): Criteria? {
        // Sub data is checked before the function group. The match here is case-sensitive, unlike
        // the filter in getCriteriaData.
        return getFunctionGroupSubData().value?.peekContent()?.criterias?.firstOrNull {
            it.criteriaId == "TYPE OF INSTALLATION"
        } ?: getFunctionGroup().value?.peekContent()?.criterias?.firstOrNull {
            it.criteriaId == "TYPE OF INSTALLATION"
        }
    }

    fun getFunctionGroupProductRefForDescription(): List<String> {
        val productRefList = mutableListOf<String>().toMutableList()
        getFunctionGroupSubData().value?.peekContent()?.docs?.let {
            for (doc in it) {
                if (doc.results.isNotEmpty()) {
                    for (res in doc.results) {
                        if (res.value.isNotEmpty()) {
                            productRefList.add(res.value)
                        }
                    }
                }
            }
        }
        return productRefList
    }

    fun getFunctionGroupData(): List<Product> {
        val productList = mutableListOf<Product>()
        // The counts only test membership. A reference listed twice still yields one product.
        val productsOccurrenceCount = getFunctionGroupProductRefForDescription().groupingBy { it }.eachCount()
        val products = getData().value?.products?.filter {
            productsOccurrenceCount[it.reference] != null
        }?.onEach {
            // onEach edits the same Product objects that getData holds, resetting their
            // quantities.
            it.functionQuantity = 0
            it.pseudoQuantity = -1
            getFunctionGroupDescription().value?.peekContent()?.let { description ->
                //Use the description in the current language and country
                for (item in description) {
                    if (item.catalogueProduct.id == it.reference) {
                        // The key is "language-country". Without a translation the description is
                        // left unchanged, and the last matching item wins.
                        item.catalogueProduct.longDesc.translation?.get("$languageCode-$countryCode")?.let { locale ->
                            it.description = locale
                        }
                    }
                }
            }
        }

        val allFunctions =
            products?.filter { it.isFunction() == 1 }?.toMutableList()
        if (!allFunctions.isNullOrEmpty()) {
            // A header row with -1 ids and the section title goes at index 0. It is added only
            // when the section has products.
            allFunctions.add(
                0, Product(
                    -1, -1, -1, -1, -1, -1, -1.0, "", -1, -1, -1, -1, "", "", "",
                    "", null, null, 1, false, 0, null, functionsLocale, -1, null, false
                )
            )
            productList.addAll(allFunctions)
        }

        val allFrames =
            products?.filter { it.isFrame() == 1 }?.toMutableList()
        if (!allFrames.isNullOrEmpty()) {
            allFrames.add(
                0, Product(
                    -1, -1, -1, -1, -1, -1, -1.0, "", -1, -1, -1, -1, "", "", "",
                    "", null, null, 1, false, 0, null, framesLocale, -1, null, false
                )
            )
            productList.addAll(allFrames)
        }

        val allBoxes =
            products?.filter { it.isBox() == 1 }?.toMutableList()
        if (!allBoxes.isNullOrEmpty()) {
            allBoxes.add(
                0, Product(
                    -1, -1, -1, -1, -1, -1, -1.0, "", -1, -1, -1, -1, "", "", "",
                    "", null, null, 1, false, 0, null, installationBoxesLocale, -1, null, false
                )
            )
            productList.addAll(allBoxes)
        }

        return productList
    }

    private fun showToastOnFail(error: SEEQuoteV2Error) {
        when (error.error.code) {
            // Only document server errors post an event. Other codes, or a request without
            // pdfOptions, produce nothing. postValue allows calling from any thread.
            SEEQuoteV2EQError.SEEQuoteV2_SERVER_ERROR_DOCUMENT.code -> {
                error.req?.pdfOptions?.let { pdfOptions ->
                    if (pdfOptions.getSLD())
                        _uiUpdate.postValue(SEEQuoteV2Event(UiUpdateOnApiReturn.DOCUMENT_ERROR_SLD))
                    else
                        _uiUpdate.postValue(SEEQuoteV2Event(UiUpdateOnApiReturn.DOCUMENT_ERROR))
                }
            }
        }
    }

    /*****************************************************************************
     * Helpers
     *****************************************************************************/

    private fun doApiCallInBackground(block: suspend () -> Unit) {
        // Raised before the coroutine starts, so the idling resource reports busy from the moment
        // of the call.
        SEEQuotev2CountingIdlingResource.increment()
        viewModelScope.launch {
            block()
        }
    }

}
