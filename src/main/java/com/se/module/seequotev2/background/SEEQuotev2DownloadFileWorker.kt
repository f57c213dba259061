/*
 * Generates a quote document as PDF or Excel in the background, writes it into the app cache
 * directory, and reports either the file or an error through the SEEQuotev2Module listeners.
 * doWork calls download, which picks one of two request builders from isBackendV2Country(). The
 * first sends the stored quote as-is to getDocument. The backend V2 one rebuilds the device lists,
 * fetches function group descriptions, computes net and gross totals, and then calls
 * getPdfDocument or getExcelDocument. Both builders read the quote JSON that the repository keeps
 * in preferences, plus the input data keys named in the companion object. They check isStopped
 * between the network and file steps, so a cancelled job returns failure without calling the
 * success listener.
 */
package com.se.module.seequotev2.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.se.module.seequotev2.R
import com.se.module.seequotev2.helper.getProductRefForDescription
import com.se.module.seequotev2.helper.getTheDevices
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.helper.toFinalDevice
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module
import com.se.module.seequotev2.model.backendV2.AdditionalBomProductDetail
import com.se.module.seequotev2.model.backendV2.BomCategory
import com.se.module.seequotev2.model.backendV2.DefaultDataRes
import com.se.module.seequotev2.model.backendV2.DocumentDownloadReq
import com.se.module.seequotev2.model.backendV2.DocumentFeatureCountrySpecs
import com.se.module.seequotev2.model.backendV2.DocumentSetting
import com.se.module.seequotev2.model.backendV2.FdSaveResponse
import com.se.module.seequotev2.model.backendV2.FinalDevice
import com.se.module.seequotev2.model.backendV2.MasterDataRes
import com.se.module.seequotev2.model.backendV2.ProductGrouping
import com.se.module.seequotev2.model.backendV2.ProductsPriceInformation
import com.se.module.seequotev2.model.backendV2.VDIDeviceItem
import com.se.module.seequotev2.model.backendV2.VDIRes
import com.se.module.seequotev2.model.document.DocumentRequest
import com.se.module.seequotev2.model.document.EdesignOptions
import com.se.module.seequotev2.model.document.PdfOptions
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.product.ProductCatalog
import com.se.module.seequotev2.model.quote.DiscountApplied
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.SEEQuotev2DataManager
import com.se.module.seequotev2.repository.mappers.MasterDataMapper
import com.se.module.seequotev2.repository.mappers.OtherMapper
import com.se.module.seequotev2.repository.mappers.QuoteMapper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.RoundingMode
import okhttp3.ResponseBody

class SEEQuotev2DownloadFileWorker(context: Context, workerParams: WorkerParameters): CoroutineWorker(
    context,
    workerParams
) {

    /**
     * Input data keys. TAG_KEY holds the tag that starts the cache file name and is passed back to
     * both listeners. TIME_STAMP follows the underscore in the name. TYPE_KEY selects PDF when it
     * equals "pdf" or the seequotev2_pdf string resource, and Excel for any other value.
     */
    companion object{
        const val TAG = "SEEQuotev2DownloadFileWorker"
        const val TAG_KEY = "$TAG.key"
        const val TIME_STAMP = "$TAG.time.stamp"
        const val TYPE_KEY = "$TAG.type.key"
    }

    /**
     * Any failure from download, including one caused by isStopped, and any exception thrown on
     * the way (for example a null additionalBomEntries hitting the !! in the backend V2 path) is
     * reported to errorListener with the same SEEQuoteV2_ERROR_WHILE_GENERATING_FILE error and the
     * tag. The worker then returns failure. Success is reported by onSuccess inside the builders,
     * not here.
     */
    override suspend fun doWork(): Result {
        try {
            val result = download()
            if(result == Result.failure()){
                SEEQuotev2Module.errorListener?.onError(SEEQuoteV2EQException(SEEQuoteV2EQError.SEEQuoteV2_ERROR_WHILE_GENERATING_FILE), inputData.getString(TAG_KEY))
                return Result.failure()
            }
            return Result.success()
        } catch (ex: Exception){
            SEEQuotev2Module.errorListener?.onError(SEEQuoteV2EQException(SEEQuoteV2EQError.SEEQuoteV2_ERROR_WHILE_GENERATING_FILE), inputData.getString(TAG_KEY))
            return Result.failure()
        }
    }

    /**
     * Both branches read SEEQuotev2DataManager.repository at call time and return that builder's
     * Result unchanged.
     */
    private suspend fun download(): Result {
        return when(isBackendV2Country()){
            true -> onViewOrShareFileBackendV2(SEEQuotev2DataManager.repository)
            false -> onViewOrShareFile(SEEQuotev2DataManager.repository)
        }
    }

    private suspend fun onViewOrShareFile(repository: SEEQuoteV2ProjectConfigurationRepo) : Result{
        val tag =  inputData.getString(TAG_KEY)
        val quoteFromPref = repository.getQuoteFromPref()
        val quote = Gson().fromJson(quoteFromPref, Quote::class.java)
        // Because && binds tighter than ||, this fails when the quote is missing or when WD, FD
        // and VDI are all unselected. A quote with only WS selected is rejected here.
        if (quote == null || !isWdSelected(quote) && !isFdSelected(
                quote) && !isVdiSelected(quote)) {
            return Result.failure()
        }
        val isPdf = (inputData.getString(TYPE_KEY) == "pdf" || inputData.getString(
            TYPE_KEY) == applicationContext.getString(R.string.seequotev2_pdf))
        if(isStopped) return Result.failure()
        val documentRequest = DocumentRequest()
        quote.let {
            // The quote object becomes the request project itself, so electricalHeatingFunctions
            // is cleared on it before it is serialized for the request.
            it.electricalHeatingFunctions = null
            documentRequest.project = it
        }
        // Type 1 requests a PDF and 2 an Excel file. The last three PdfOptions flags follow the
        // same choice.
        documentRequest.documentType = if (isPdf) 1 else 2
        documentRequest.pdfOptions = PdfOptions(
            true,
            isPdf,
            isPdf,
            isPdf
        )
        documentRequest.isPriceAvailable = 0
        documentRequest.edesignOptions =
            EdesignOptions(true, true, false, true, true, true)
        documentRequest.countryCode = SEEQuotev2Module.country
        val responseBody = repository.getDocument(documentRequest)
        // The stream is taken before the isStopped check, and the body is closed either on the
        // early return or by use after copying.
        val inputStream = responseBody.byteStream()
        val extension = if (isPdf) ".pdf" else ".xlsx"
        val timestamp = inputData.getString(TIME_STAMP)
        val cacheDir = applicationContext.cacheDir
        // The name joins the tag, an underscore, the timestamp and the extension. Tag "abc" with
        // timestamp "42" for Excel gives abc_42.xlsx. A missing key becomes the text "null" in the
        // name.
        val file = File(cacheDir, "${tag}_${timestamp}${extension}")
        try {
            if (isStopped) return Result.failure().also { responseBody.close() }
            responseBody.use {
                FileOutputStream(file).use { fileOutputStream ->
                    inputStream.copyTo(fileOutputStream)
                }
            }
            // A stop after writing still returns failure, and the file stays in the cache without
            // the success listener being told.
            if (isStopped) return Result.failure()
            SEEQuotev2Module.resultListenerForFile?.onSuccess(file, tag)
            return Result.success()
        } catch (fnf: FileNotFoundException){
            return Result.failure()
        } catch (io: IOException){
            return Result.failure()
        }
    }

    private suspend fun onViewOrShareFileBackendV2(repository: SEEQuoteV2ProjectConfigurationRepo) : Result{
        val quoteFromPref = repository.getQuoteFromPref()
        val quote = Gson().fromJson(quoteFromPref, Quote::class.java)
        if (quote == null || !isWdSelected(quote) && !isFdSelected(
                quote) && !isVdiSelected(quote)) {
            return Result.failure()
        }
        val productCatalogB = repository.getProductCatalog(SEEQuotev2Module.country) as MasterDataRes
        // When the flat productGrouping list is null or empty, it is rebuilt from the dictionary
        // lists in order list1 to list4 and stored back on the master data before mapping, so
        // mapToProductCatalog sees the full list. With masterData null the rebuild leaves nothing
        // behind.
        if (productCatalogB.masterData?.productGrouping.isNullOrEmpty()) {
            val productGroupingList = mutableListOf<ProductGrouping>()
            productCatalogB.masterData?.productGroupingDict?.list1?.let {
                productGroupingList.addAll(it)
            }
            productCatalogB.masterData?.productGroupingDict?.list2?.let {
                productGroupingList.addAll(it)
            }
            productCatalogB.masterData?.productGroupingDict?.list3?.let {
                productGroupingList.addAll(it)
            }
            productCatalogB.masterData?.productGroupingDict?.list4?.let {
                productGroupingList.addAll(it)
            }
            productCatalogB.masterData?.productGrouping = productGroupingList
        }
        val locale = repository.getLocale(SEEQuotev2Module.language.orEmpty(), SEEQuotev2Module.country.orEmpty())
        val productCatalog = MasterDataMapper.mapToProductCatalog(productCatalogB)

        var fdDevices: FdSaveResponse? = null
        // FD devices are the quote devices that carry fdDeviceAttributes, each turned into a
        // FinalDevice against the master product list. If FD is not selected, fdDevices stays
        // null.
        if(quote!!.fdConfigurationCheck){
            val fdDevicesList: MutableList<FinalDevice>? = quote.allDevices?.filter { it.fdDeviceAttributes != null }?.map { it.toFinalDevice(productCatalogB.masterData?.products) }?.toMutableList()
            fdDevices = FdSaveResponse(fdDevicesList)
        }

        var vdiDevices: VDIRes? = null
        if(quote!!.vdiConfigurationCheck) {
            // VDI devices are the devices without FD attributes whose optionId is 5000. Devices
            // whose productId is not in the master products are dropped by mapNotNull.
            val networkDevices = quote.allDevices?.filter { it.fdDeviceAttributes == null }
                ?.filter { it.optionId == 5000 }
            // The count per productId becomes the VDIDeviceItem quantity. Three such devices
            // sharing productId 7 give 3 for that product.
            val deviceMap = networkDevices?.groupingBy { it.productId }?.eachCount()
            val vdi = networkDevices?.mapNotNull {
                productCatalogB.masterData?.products?.firstOrNull { product ->
                    product.productId == it.productId
                }?.let { product ->
                    VDIDeviceItem(product.productId, product.reference, deviceMap?.get(product.productId), product.price?.toDouble())
                }
            }
            vdi?.let { vdiDevices = VDIRes(it.toMutableList()) }
        }

        // This replacement has to come after the FD and VDI extraction above, which read the
        // original allDevices. Everything from mapToDefault onward uses the list returned by
        // getTheDevices.
        quote.allDevices = getTheDevices(quote)

        val defaultData = QuoteMapper.mapToDefault(quote, productCatalogB)

        if (isStopped) return Result.failure()

        // Language and country come from the mapped catalog's countrySpecs and fall back to empty
        // strings when absent.
        val languageCode = getLanguageCode(productCatalog)
        val countryCode = getCountryCode(productCatalog)

        val productRef = getProductRefForDescription(fdDevices, vdiDevices)
        val functionGroupDescriptionRequest = FunctionGroupDescriptionReq(productRef)
        val description = repository.getFunctionGroupDescription(languageCode, countryCode, functionGroupDescriptionRequest)

        if (isStopped) return Result.failure()

        val isPdf = (inputData.getString(TYPE_KEY) == "pdf" || inputData.getString(
            TYPE_KEY) == applicationContext.getString(R.string.seequotev2_pdf))
        val documentSetting = DocumentSetting(false)

        val additionalBom = mutableListOf<AdditionalBomProductDetail>()
        // The !! throws when the quote has no BOM list, and doWork turns that into a failure. For
        // Sweden each entry's price is sent as "0.0", matching the zero price used for BOM entries
        // in the totals.
        quote.additionalBomEntries!!.forEach {
            additionalBom.add(AdditionalBomProductDetail(it.reference,
                it.eanReference,
                it.description,
                it.quantity,
                BomCategory(it.bomCategoryId, it.categoryName.orEmpty()),
                if(isBackendV2CountrySweden()) "0.0" else it.price))
        }
        val productsQuantityAndPrice = getProductsQuantityAndPriceForAnalytics(
            quote,
            productCatalog,
            defaultData,
            productCatalogB
        )
        // The helper returns strings by position: 0 is the total quantity, 1 the net price, 2 the
        // VAT percent and 3 the gross price. Net and gross are parsed back to Double for the
        // request, with VAT taken directly from the quote.
        val totalQuantity = productsQuantityAndPrice[0]
        val netPrice = productsQuantityAndPrice[1]
        val vatPercentage = productsQuantityAndPrice[2]
        val grossPrice = productsQuantityAndPrice[3]

        val productsPriceInformation = ProductsPriceInformation(
            getVatPercent(quote),
            grossPrice.toDouble(),
            netPrice.toDouble(),
            productCatalog.countrySpecs?.currency
        )

        // Price availability in the document features is turned off only for Sweden.
        val documentFeatures = getDocumentFeature(isPdf, !isBackendV2CountrySweden())
        val finalDevices = OtherMapper.getDevices(defaultData, fdDevices, description, locale, quote, vdiDevices)

        val documentDownloadReq = DocumentDownloadReq(getCountryCodeLowerCase(productCatalog),
            languageCode,
            documentSetting,
            null,
            finalDevices,
            documentFeatures,
            additionalBom,
            productsPriceInformation
            )
        // The PDF and Excel documents come from separate repository calls that take the same
        // request.
        val response: ResponseBody = if(isPdf){
            repository.getPdfDocument(documentDownloadReq)
        } else {
            repository.getExcelDocument(documentDownloadReq)
        }
        try {
            val tag =  inputData.getString(TAG_KEY)
            val outputFileType = if(isPdf) ".pdf" else ".xlsx"
            val cacheDir = applicationContext.cacheDir
            val timestamp = inputData.getString(TIME_STAMP)
            val outputFile = File(cacheDir, "${tag}_${timestamp}${outputFileType}")

            // The response body is closed on this early return because use below is never reached.
            if (isStopped) return Result.failure().also { response.close() }
            val responseStream = response.byteStream()
            response.use {
                FileOutputStream(outputFile).use { fileOutputStream ->
                    responseStream.copyTo(fileOutputStream)
                }
            }
            if (isStopped) return Result.failure()

            SEEQuotev2Module.resultListenerForFile?.onSuccess(outputFile, tag)
        } catch (e: Exception){
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * Builds a single ProductList entry. The third flag is set for Excel and the fourth for PDF,
     * so exactly one of the two is true. The last flag carries the price availability passed in.
     */
    private fun getDocumentFeature(isPdf: Boolean, isPriceAvailable: Boolean) = mutableListOf<DocumentFeatureCountrySpecs>().apply {
        add(
            DocumentFeatureCountrySpecs("ProductList",
                false,
                !isPdf,
                isPdf,
                true,
                isPriceAvailable
            )
        )
    }

    private fun getCountryCode(productCatalog: ProductCatalog) = productCatalog.countrySpecs?.countryCode.orEmpty()

    /**
     * Same source as getCountryCode, lowercased for the download request and empty when absent.
     */
    private fun getCountryCodeLowerCase(productCatalog: ProductCatalog) = productCatalog.countrySpecs?.countryCode?.lowercase() ?: ""

    private fun getLanguageCode(productCatalog: ProductCatalog) = productCatalog.countrySpecs?.languageCode.orEmpty()

    /**
     * Each selected scope adds the per-line net (price − price × discount / 100) × quantity, using
     * that scope's discount percent or 0 when none is applied. Price 100, discount 10 and quantity
     * 3 add 270. Scope ids used: 2 for WD, 3 for WS, 1 for FD, 4 for VDI. Quantities are counted
     * as a side effect inside each sumOf lambda.
     */
    private fun getProductsQuantityAndPriceForAnalytics(quote: Quote?, data: ProductCatalog, defaultData: DefaultDataRes?, productMasterReq: MasterDataRes): List<String> {
        var totalQuantity = 0

        var netCost = 0.0
        var productSubTotalWithTax = 0.0


        if (isWdSelected(quote)) {
            getScopeDevices(2, quote, data, defaultData, productMasterReq)?.apply {
                netCost += this.sumOf {
                    totalQuantity += it.quantity
                    (it.price - it.price * (getDiscountAppliedObj(quote)?.getWDDiscount() ?: 0.0) / 100) * it.quantity
                }
            }
        }

        if (isWsSelected(quote)) {
            getScopeDevices(3, quote, data, defaultData, productMasterReq)?.apply {
                netCost += this.sumOf {
                    totalQuantity += it.quantity
                    (it.price - it.price * (getDiscountAppliedObj(quote)?.getWSDiscount() ?: 0.0) / 100) * it.quantity
                }
            }
        }

        if (isFdSelected(quote)) {
            getScopeDevices(1, quote, data, defaultData, productMasterReq)?.apply {
                netCost += this.sumOf {
                    totalQuantity += it.quantity
                    val price = it.price
                    val discount = getDiscountAppliedObj(quote)?.getFdDiscount() ?: 0.0
                    (price - (price * discount
                            / 100)) * it.quantity
                }
            }
        }

        if (isVdiSelected(quote)) {
            getScopeDevices(4, quote, data, defaultData, productMasterReq)?.apply {
                netCost += this.sumOf {
                    totalQuantity += it.quantity
                    val price = it.price
                    val discount = getDiscountAppliedObj(quote)?.getVdiDiscount() ?: 0.0
                    (price - (price * discount
                            / 100)) * it.quantity
                }
            }
        }

        // Connected energy management products are priced with the WS discount.
        val emEquipment = quote?.connectedEnergyManagementProducts
        // Connected energy management products from the quote are added with the WS discount. A
        // null price counts as 0.
        if (!emEquipment.isNullOrEmpty()) {
            val electricalHeatingCost = emEquipment.sumOf {
                totalQuantity += it.quantity
                ((it.price?.toDouble() ?: 0.0) - ((it.price?.toDouble() ?: 0.0)
                        * (getDiscountAppliedObj(quote)?.getWSDiscount() ?: 0.0)
                        / 100)) * it.quantity
            }
            netCost += electricalHeatingCost
        }

        val bomList = quote?.additionalBomEntries
        bomList?.forEach {
            // BOM entries are added undiscounted, with a price of 0 for Sweden. A null price or
            // quantity counts as 0.
            val price = if (isBackendV2CountrySweden()) 0.0 else it.price?.toDouble() ?: 0.0
            val quantity = it.quantity?.toDouble() ?: 0.0
            netCost += price * quantity
        }

        try {
            // Gross is net plus VAT percent of net. Net 270 with VAT 25 gives 337.5, formatted
            // below as "337.50".
            productSubTotalWithTax = (netCost * getVatPercent(quote)) / 100 + netCost
        } catch (e: NumberFormatException) {}

        // Both amounts are rounded to two decimals with HALF_EVEN and written without exponent
        // notation. The VAT percent is Double.toString, so 25.0 stays "25.0".
        return listOf(totalQuantity.toString(), netCost.toBigDecimal().setScale(2,
            RoundingMode.HALF_EVEN).toPlainString(), getVatPercent(quote).toString(), productSubTotalWithTax.toBigDecimal().setScale(2,
            RoundingMode.HALF_EVEN).toPlainString())
    }

    private fun getVatPercent(quote: Quote?): Double {
        return quote?.vat ?: 0.0
    }

    private fun getDiscountAppliedObj(quote: Quote?): DiscountApplied? {
        return quote?.discountApplied
    }

    /**
     * Each flag reads false when the quote is null or the check is false.
     */
    private fun isWdSelected(quote: Quote?) = quote?.wdConfigurationCheck ?: false
    private fun isWsSelected(quote: Quote?) = quote?.wsConfigurationCheck ?: false
    private fun isVdiSelected(quote: Quote?) = quote?.vdiConfigurationCheck ?: false
    private fun isFdSelected(quote: Quote?) = quote?.fdConfigurationCheck ?: false

    /**
     * Returns the catalog products of one scope that appear in the quote, with quantities set. The
     * catalog Product objects themselves are mutated (description and quantity), so later calls
     * and the caller see those values.
     */
    private fun getScopeDevices(scopeId: Int, quote: Quote?, data: ProductCatalog?, defaultData: DefaultDataRes?, masterData: MasterDataRes): MutableList<Product>? {
        // Only quote devices whose productId exists in the catalog are counted. The map holds how
        // many such devices each productId has.
        val networkDevices = quote?.allDevices?.filter { device ->
            data?.products?.firstOrNull {
                it.productId == device.productId
            } != null
        }
        val deviceMap = networkDevices?.groupingBy { it.productId }?.eachCount()

        val devices = data?.products?.filter { it.productScopeId == scopeId }
            ?.filter { product ->
                quote?.allDevices?.firstOrNull { device ->
                    device.productId == product.productId
                } != null
            }

        devices?.forEach {
            // When a commercial ref matches the product reference, its bomDesc replaces the
            // product description.
            quote?.commercialRefs?.firstOrNull { refIt -> refIt.reference == it.reference }?.let { refData ->
                it.description = refData.bomDesc
            }
            it.quantity = deviceMap?.get(it.productId) ?: 0
            // In backend V2 countries, every scope other than FD replaces the device count with
            // the sum of the devices' own quantity fields. Two devices of one product with
            // quantities 3 and 4 give 7 instead of 2.
            if (isBackendV2Country() && scopeId != 1) {
                it.quantity = networkDevices?.filter { device ->
                    device.productId == it.productId
                }?.sumOf { filteredDevice -> filteredDevice.quantity } ?: 0
            }
        }

        // Products that end up with quantity 0 are dropped.
        val returnList = devices?.filter { it.quantity > 0 }?.toMutableList()
        // For WS only, when no catalog product matched, the energy management products from the
        // default data are mapped and added with their own quantity and description. Nothing is
        // added when returnList is null.
        if (scopeId == 3 && returnList.isNullOrEmpty() && !defaultData?.connectedEnergyManagementProducts.isNullOrEmpty()) {
            returnList?.addAll(
                defaultData?.connectedEnergyManagementProducts?.map { m ->
                    MasterDataMapper.mapProduct(m, masterData).also { pr ->
                        pr.quantity = m.quantity
                        pr.description = m.description
                    }
                } ?: mutableListOf()
            )
        }
        return returnList
    }
}
