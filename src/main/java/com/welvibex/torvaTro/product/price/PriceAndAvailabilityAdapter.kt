/*
 * Shows one product's price and availability screen as a RecyclerView list of typed rows. Row
 * types are kept in typeList, which drives getItemViewType and getItemCount. The list starts as
 * product and company rows. setPriceAndAvailability rebuilds it so that a price row and a header
 * with one row per warehouse location are added when the response has that data. onBindViewHolder
 * gives each holder its slice of the stored response. A location row's index into the location
 * list is its adapter position minus locationFirstPosition. Public flags and listeners let the
 * host enable quantity or company editing and react to changes.
 */
package com.welvibex.torvaTro.product.price

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.PriceAndAvailabilityResponse
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.inflate
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setTextOrHide
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.NumberEditText
import com.welvibex.torvaTro.widget.TitledTextView
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemPiceProductBinding
import com.welvibex.qrcode.tocase.databinding.ItemPriceCompanyBinding
import com.welvibex.qrcode.tocase.databinding.ItemPriceLocationBinding
import com.welvibex.qrcode.tocase.databinding.ItemPricePriceBinding
import java.text.NumberFormat

class PriceAndAvailabilityAdapter(
        private val hasTemporaryAccount: Boolean,
        private val commercialReference: String,
        private val pictureUrl: String?,
        private var temporaryAccount: TemporaryAccount?,
        private var requestedQuantity: Int,
        private var isBulgeriaUser: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Distinct view-type ids stored in typeList and switched on in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    companion object {
        private const val TYPE_PRODUCT = 1
        private const val TYPE_COMPANY = 2
        private const val TYPE_PRICE = 3
        private const val TYPE_HEADER = 4
        private const val TYPE_ITEM = 5
    }

    /**
     * One entry per adapter row, in display order. Both builders put TYPE_PRODUCT at index 0 and
     * TYPE_COMPANY at index 1, which the setters below depend on.
     */
    private val typeList = ArrayList<Int>()

    /**
     * Null until setPriceAndAvailability is called and again after clearPriceAndAvailability;
     * every bind reads it with safe calls, so rows render empty rather than failing.
     */
    private var priceAndAvailability: PriceAndAvailabilityResponse? = null

    // Index in typeList of the first location row
    private var locationFirstPosition: Int = 0

    /**
     * Starts at the constructor's requestedQuantity and is overwritten by the product row's
     * quantity editor on every change.
     */
    var selectedQuantity = requestedQuantity

    /**
     * Only row 0 is refreshed because the product row is always at that position and is the only
     * holder that reads this flag.
     */
    var changeQuantityEnabled: Boolean = false
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    /**
     * Row 1 is always the company row, so only that row is rebound to apply the new enabled state.
     */
    var changeCompanyEnabled: Boolean = false
        set(value) {
            field = value
            notifyItemChanged(1)
        }

    /**
     * Called with true when the edited quantity differs from the current requestedQuantity, false
     * when it matches again.
     */
    var onQuantityChangedListener: ((Boolean) -> Unit)? = null
    /**
     * Receives the clicked row's adapter position, which is 1 for the company row.
     */
    var companyClickListener: ((Int) -> Unit)? = null

    init {
        initTypeList()
    }

    /**
     * Stores all three values before rebuilding typeList so that rows bound after
     * notifyDataSetChanged see the new response, account and quantity together.
     */
    fun setPriceAndAvailability(priceAndAvailability: PriceAndAvailabilityResponse, temporaryAccount: TemporaryAccount?, requestedQuantity: Int) {
        this.priceAndAvailability = priceAndAvailability
        this.temporaryAccount = temporaryAccount
        this.requestedQuantity = requestedQuantity
        fillTypeList(priceAndAvailability)
        notifyDataSetChanged()
    }

    /**
     * Counts rows while appending so that locationFirstPosition ends on the first location row.
     * With a price row: product 0, company 1, price 2, header 3, so locations start at 4. Without
     * a price row they start at 3. When there are no locations it stays 0, but then no TYPE_ITEM
     * row exists to use it.
     */
    private fun fillTypeList(priceAndAvailability: PriceAndAvailabilityResponse) {
        var position = 0
        locationFirstPosition = position
        typeList.clear()
        typeList.add(TYPE_PRODUCT)
        position++
        typeList.add(TYPE_COMPANY)
        position++
        if (priceAndAvailability.priceInformationAdapterCount()) {
            typeList.add(TYPE_PRICE)
            position++
        }
        // The header and location rows are added only for a positive count, so a zero count also
        // drops the header.
        val itemAmount: Int = priceAndAvailability.locationItemsAdapterCount()
        if (itemAmount > 0) {
            typeList.add(TYPE_HEADER)
            position++
            locationFirstPosition = position
            for (i in 0 until itemAmount) {
                typeList.add(TYPE_ITEM)
                position++
            }
        }
    }

    /**
     * Rebinds every row because the company row reads temporaryAccount during bind.
     */
    fun setTemporaryAccount(temporaryAccount: TemporaryAccount?) {
        this.temporaryAccount = temporaryAccount
        notifyDataSetChanged()
    }

    /**
     * Returns to the two-row layout; the product row then binds with null data, so its details
     * stay hidden or empty.
     */
    fun clearPriceAndAvailability() {
        priceAndAvailability = null
        initTypeList()
        notifyDataSetChanged()
    }

    private fun initTypeList() {
        typeList.clear()
        typeList.add(TYPE_PRODUCT)
        typeList.add(TYPE_COMPANY)
    }

    override fun getItemViewType(position: Int): Int {
        return typeList[position]
    }

    override fun getItemCount(): Int {
        return typeList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PRODUCT -> ProductViewHolder(ItemPiceProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_COMPANY -> CompanyViewHolder(ItemPriceCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_PRICE -> PriceViewHolder(ItemPricePriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_HEADER -> HeaderViewHolder(parent)
            TYPE_ITEM -> LocationViewHolder(ItemPriceLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Dispatches on the holder's class instead of the view type. Header rows have no data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder ->
                holder.bind(priceAndAvailability?.productInformationData, priceAndAvailability?.boMessage?.`val`, priceAndAvailability?.applicationMessage?.`val`)
            is CompanyViewHolder ->
                holder.bind(hasTemporaryAccount, changeCompanyEnabled)
            is PriceViewHolder ->
                holder.bind(priceAndAvailability?.priceInformationData, priceAndAvailability?.surchargeData)
            is HeaderViewHolder -> {
            }
            is LocationViewHolder ->
                holder.bind(priceAndAvailability?.warehouseLocationData?.locationList?.get(position - locationFirstPosition))
            else -> throw IllegalArgumentException("Unknown view holder !")
        }
    }

    inner class ProductViewHolder(val viewHolderBinding: ItemPiceProductBinding) : RecyclerView.ViewHolder(viewHolderBinding.root) {
        private val substituteContainer: RelativeLayout = viewHolderBinding.substitutesViewLayout.substituteContainer
        private val image: ImageView = viewHolderBinding.image
        private val title: TextView = viewHolderBinding.title
        private val quantityDetail: NumberEditText = viewHolderBinding.quantityDetail
        private val prodDescription: TextView = viewHolderBinding.prodDescription
        private val prodMesContainer: LinearLayout = viewHolderBinding.prodMesContainer
        private val prodMessage: TextView = viewHolderBinding.prodMessage
        private val productNumber = viewHolderBinding.productNumber
        private val customerRef = viewHolderBinding.customerRef
        private val elNumber = viewHolderBinding.elNumber
        private val packageQty = viewHolderBinding.packageQty
        private val recommendedQty = viewHolderBinding.recommendedQty
        private val indivisibleQty = viewHolderBinding.indivisibleQty
        private val minOrder = viewHolderBinding.minOrder
        private val weight = viewHolderBinding.weight
        private val returnable = viewHolderBinding.returnable
        private val unitOfMeasure = viewHolderBinding.unitOfMeasure
        private val qtyInStock = viewHolderBinding.qtyInStock
        private val dispatchCenter = viewHolderBinding.dispatchCenter
        private val commercialCode = viewHolderBinding.commercialCode

        /**
         * Runs once per holder creation, so the editor's starting text comes from
         * requestedQuantity at that moment. Later binds do not reset it.
         */
        init {
            quantityDetail.setAllowOnes(false)
            quantityDetail.setText(requestedQuantity, false)
            quantityDetail.setAllowZeros(false)
            // Converts the editor's value to Int and tells the host whether it now differs from
            // the current requestedQuantity.
            quantityDetail.changeListener = {
                selectedQuantity = it.toInt()
                onQuantityChangedListener?.invoke(selectedQuantity != requestedQuantity)
            }
        }

        fun bind(productInfo: PriceAndAvailabilityResponse.ProductInformation?, boxMessage: String?, applicationMessage: String?) {
            // The substitutes link is shown and made clickable only when the response flags the
            // reference as substituted, passing the replacement catalog number to the substitutes
            // screen.
            substituteContainer.setVisible(productInfo?.isSubstitutedReference?.`val` ?: false)
            if (productInfo?.isSubstitutedReference?.`val` == true) {
                substituteContainer.setOnClickListener {
                    ContextCompat.startActivity(viewHolderBinding.root.context, ProductSubstitutesActivity.newIntent(viewHolderBinding.root.context, productInfo.replCatalogNumber?.`val`), null)
                }
            }
            title.text = commercialReference
            image.loadImage(pictureUrl)
            // Editing follows changeQuantityEnabled; setting that flag rebinds this row so the
            // change takes effect.
            quantityDetail.isEnabled = changeQuantityEnabled
            prodDescription.text = productInfo?.prodDescription?.`val`?.fromHtml()
            // A non-empty box message takes priority. The application message is shown only when
            // the box message is null or empty. The container is hidden when both are missing.
            if (boxMessage.isNullOrEmpty()) {
                if (applicationMessage.isNullOrEmpty()) {
                    prodMesContainer.setVisible(false)
                } else {
                    prodMesContainer.setVisible(true)
                    prodMessage.text = Html.fromHtml(applicationMessage, 0)
                }
            } else {
                prodMesContainer.setVisible(true)
                prodMessage.text = Html.fromHtml(boxMessage ?: applicationMessage, 0)
            }
            productNumber.setFieldStringOrHide(productInfo?.productNumber)
            customerRef.setFieldStringOrHide(productInfo?.crossRefNumber)
            elNumber.setFieldStringOrHide(productInfo?.elNumber)
            packageQty.setFieldNumberOrHide(productInfo?.packageQuantity)
            recommendedQty.setFieldNumberOrHide(productInfo?.recommendedQty)
            indivisibleQty.setFieldNumberOrHide(productInfo?.indivisibleQuantity)
            minOrder.setFieldNumberOrHide(productInfo?.minimumOrderQuantity)
            // Appends the weight unit after the number, e.g. 2.5 with unit "kg" gives "2.5 kg".
            weight.setFieldNumberOrHide(productInfo?.unitWeight) { "$it ${productInfo?.unitWeightUnit?.`val`}" }
            // Booleans go through getBooleanString so they show as localized yes or no text.
            returnable.setFieldBooleanOrHide(productInfo?.returnable, ::getBooleanString)
            unitOfMeasure.setFieldStringOrHide(productInfo?.salesUnit)
            qtyInStock.setFieldBooleanOrHide(productInfo?.stocked, ::getBooleanString)
            dispatchCenter.setFieldStringOrHide(productInfo?.dispatchCenter)
            commercialCode.setFieldStringOrHide(productInfo?.commercialLabel)
        }

        /**
         * Returns null for a null flag. Otherwise it returns the localized yes or no string from
         * Sydalio, with "" as the fallback.
         */
        fun getBooleanString(isUsed: Boolean?): String? {
            return isUsed?.let {
                if (isUsed) {
                    Sydalio.getString(R.string.pna_yes, "")
                } else {
                    Sydalio.getString(R.string.pna_no, "")
                }
            }
        }
    }

    inner class CompanyViewHolder(val viewHolderBinding: ItemPriceCompanyBinding) : RecyclerView.ViewHolder(viewHolderBinding.root) {
        private val company: TextView = viewHolderBinding.company
        /**
         * The row's visibility follows hasTemporaryAccount. The name comes from the adapter's
         * current temporaryAccount, so setTemporaryAccount changes it on the next bind.
         */
        fun bind(visible: Boolean, enabled: Boolean) {
            setVisible(visible)
            company.text = temporaryAccount?.accountName
            viewHolderBinding.root.isEnabled = enabled
            // The listener is set on every bind, and the position is read when the click happens,
            // not when it is bound.
            viewHolderBinding.root.setOnClickListener {
                companyClickListener?.invoke(adapterPosition)
            }
        }
    }

    inner class PriceViewHolder(val viewHolderBinding: ItemPricePriceBinding) : RecyclerView.ViewHolder(viewHolderBinding.root) {
        private val priceData: TextView = this.viewHolderBinding.priceData
        private val listPrice: TitledTextView = this.viewHolderBinding.listPrice
        private val erpPrice: TitledTextView = this.viewHolderBinding.erpPrice
        private val purchasePrice: TitledTextView = this.viewHolderBinding.purchasePrice
        private val intoStockPrice: TitledTextView = this.viewHolderBinding.intoStockPrice
        private val dropShipPrice: TitledTextView = this.viewHolderBinding.dropShipPrice
        private val discount: TitledTextView = this.viewHolderBinding.discount
        private val netPrice: TitledTextView = this.viewHolderBinding.netPrice
        private val precioLiquido: TitledTextView = this.viewHolderBinding.precioLiquido
        private val surcharge: TitledTextView = this.viewHolderBinding.surcharge
        private val iCmsstData: TitledTextView = this.viewHolderBinding.iCmsstData
        private val totalPriceWIpiOST: TitledTextView = this.viewHolderBinding.totalPriceWIpiOST
        private val totalPriceWIpiST: TitledTextView = this.viewHolderBinding.totalPriceWIpiST
        private val roundedQtyNet: TitledTextView = this.viewHolderBinding.roundedQtyNet
        private val gst: TitledTextView = this.viewHolderBinding.gstData
        private val surchargeList: LinearLayout = this.viewHolderBinding.surchargeList
        private val divider: View = this.viewHolderBinding.priceDivider
        private val total: TitledTextView = this.viewHolderBinding.total

        fun bind(priceInfo: PriceAndAvailabilityResponse.PriceInformation?, surchargeData: PriceAndAvailabilityResponse.SurchargeData?) {
            priceData.text = DateTimeUtils.convertStringToDateForPAPrice(priceInfo?.pricedate?.`val`)
            // Only the list price switches to its own currency field for Bulgaria users; all other
            // prices use the general currency.
            listPrice.setFieldNumberCurrencyOrHide(priceInfo?.listprice, if (isBulgeriaUser) priceInfo?.currencyListPrice?.value else priceInfo?.currency?.`value`)
            erpPrice.setFieldNumberCurrencyOrHide(priceInfo?.erpPrice, priceInfo?.currency?.value)
            purchasePrice.setFieldNumberCurrencyOrHide(priceInfo?.purchasePrice, priceInfo?.currency?.value)
            intoStockPrice.setFieldNumberCurrencyOrHide(priceInfo?.intoStockPrice, priceInfo?.currency?.value)
            dropShipPrice.setFieldNumberCurrencyOrHide(priceInfo?.dropShipPrice, priceInfo?.currency?.value)
            discount.setFieldNumberOrHide(priceInfo?.discountPercentage, ::formatDiscount)
            netPrice.setFieldNumberCurrencyOrHide(priceInfo?.netPrice, priceInfo?.currency?.value)
            precioLiquido.setFieldNumberCurrencyOrHide(priceInfo?.precioLiquido, priceInfo?.currency?.value)
            surcharge.setFieldNumberCurrencyOrHide(priceInfo?.surcharge, priceInfo?.currency?.value)
            iCmsstData.setFieldNumberCurrencyOrHide(priceInfo?.iCMSST, priceInfo?.currency?.value)
            totalPriceWIpiOST.setFieldNumberCurrencyOrHide(priceInfo?.totalPriceWIpiOST, priceInfo?.currency?.value)
            totalPriceWIpiST.setFieldNumberCurrencyOrHide(priceInfo?.totalPriceWIpiST, priceInfo?.currency?.value)
            roundedQtyNet.setFieldNumberCurrencyOrHide(priceInfo?.unitNetPrice, priceInfo?.currency?.value)
            gst.setFieldNumberCurrencyOrHide(priceInfo?.gst, priceInfo?.currency?.value)

            // Cleared first because a rebound holder would otherwise keep the surcharge views
            // added by an earlier bind.
            surchargeList.removeAllViews()
            val surchargeDataList = surchargeData?.surchargeList
            if (!surchargeDataList.isNullOrEmpty()) {
                surchargeList.setVisible(true)
                // Each surcharge becomes a TitledTextView built in code, with its label as the
                // title, its value as the text and 8 px-converted bottom padding.
                surchargeDataList.forEach { sc ->
                    val textView = TitledTextView(viewHolderBinding.root.context, null, 0)
                    textView.setPadding(0, 0, 0, 8.px)
                    textView.title = sc.itemLabel?.value
                    textView.text = sc.itemValue?.value
                    surchargeList.addView(textView)
                }
            } else {
                surchargeList.setVisible(false)
            }
            total.setFieldNumberCurrencyOrHide(priceInfo?.netAmountWithTax, priceInfo?.currency?.`val`)

            // The divider is shown or hidden together with the total row, so it appears only when
            // the total does.
            divider.setVisible(total.isVisible())
        }

        /**
         * Uses the default locale's number format with exactly two decimals, e.g. 12.5 becomes "-
         * 12.50%" (or "- 12,50%" where a comma is the decimal mark).
         */
        fun formatDiscount(discount: Number): String {
            val formatter = NumberFormat.getNumberInstance()
            formatter.maximumFractionDigits = 2
            formatter.minimumFractionDigits = 2
            return "- ${formatter.format(discount)}%"
        }
    }

    /**
     * Static header layout inflated from item_price_header; onBindViewHolder binds nothing to it.
     */
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_price_header))

    class LocationViewHolder(val viewHolderBinding: ItemPriceLocationBinding) : RecyclerView.ViewHolder(viewHolderBinding.root) {
        private val location = viewHolderBinding.location
        private val quantity = viewHolderBinding.quantityLocation
        private val inTransitQty = viewHolderBinding.inTransitQty
        private val forecastQty = viewHolderBinding.forecastQty
        private val status = viewHolderBinding.status
        private val date = viewHolderBinding.date
        private val forecastDate = viewHolderBinding.forecastDate

        /**
         * Each field takes a null entry; both dates are converted by
         * DateTimeUtils.convertStringToDateForPA before display.
         */
        fun bind(locationList: PriceAndAvailabilityResponse.LocationList?) {
            location.setTextOrHide(locationList?.shippingLocation?.value)
            quantity.setFieldNumberOrHide(locationList?.quantity)
            inTransitQty.setFieldNumberOrHide(locationList?.inTransitQty)
            forecastQty.setFieldNumberOrHide(locationList?.forecastQuantity)
            status.setFieldStringOrHide(locationList?.availabilityStatus)
            date.setFieldDateOrHide(locationList?.availabilityDate, DateTimeUtils::convertStringToDateForPA)
            forecastDate.setFieldDateOrHide(locationList?.forecastDate, DateTimeUtils::convertStringToDateForPA)
        }
    }
}
