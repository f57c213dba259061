/*
 * Displays a quote's products in four scope sections plus labour and other entries, and works out
 * section prices, subtotal, VAT and total locally from the activity-scoped view model. A vm.quote
 * change rebuilds every section through refreshUI, while uiUpdateProductListScreen events rebuild
 * only the named section, and both paths end in computePrice. Dialogs answer through fragment
 * results, and adds or deletes go to vm.setQuote with the screen flag that later routes to the
 * matching update. The product, labour and other lists and the discount and VAT fields are shared
 * by the section totals and computePrice, so they must be refilled before totals are recomputed.
 */
package com.se.module.seequotev2.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2FragmentProductListBinding
import com.se.module.seequotev2.helper.ChangeTypes
import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.helper.ProductListDeleteCategory
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.helper.locale
import com.se.module.seequotev2.helper.showDocumentBottomSheet
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import com.se.module.seequotev2.model.product.Product
import com.se.module.seequotev2.model.quote.AdditionalBomEntriesModified
import com.se.module.seequotev2.model.quote.QuoteRequest
import com.se.module.seequotev2.view.adapter.SEEQuoteV2OtherAdapter
import com.se.module.seequotev2.view.adapter.SEEQuoteV2ProductListAdapter
import com.se.module.seequotev2.view.adapter.SEEQuotev2LabourAdapter
import com.se.module.seequotev2.view.dialog.SEEQuoteV2OdaceMigrationDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2DeleteDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2DiscountDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2LabourDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2OtherDialog
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import java.math.BigDecimal
import java.math.RoundingMode

class SEEQuoteV2ProductListFragment : Fragment() {

    /**
     * Scoped to the activity, so the quote, locale strings, discounts and VAT are the same
     * instance that other fragments of that activity use, and every value shown here is read from
     * it.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    /**
     * These mirror vm.labourData and vm.othersData. Each list object is handed to its adapter
     * once, then cleared and refilled in place before notifyDataSetChanged, and computePrice reads
     * the lists directly.
     */
    private val listLabour: MutableList<AdditionalBomCategory> = mutableListOf()
    private val listOther: MutableList<AdditionalBomCategory> = mutableListOf()
    /**
     * Null until setLabourView or setOtherView runs from refreshUI; labourOnUpdate and
     * otherOnUpdate do nothing while their adapter is still null.
     */
    private var labourAdapter: SEEQuotev2LabourAdapter? = null
    private var otherAdapter: SEEQuoteV2OtherAdapter? = null

    /**
     * Lists of products according to their scope types
     */
    private val wdList: MutableList<Product> = mutableListOf()
    /**
     * Scope ids passed to vm.getScopeDevices are 2 for wd, 3 for ws, 1 for fd and 4 for vdi. A
     * list is refilled only when its scope is selected and the call returns non-null; otherwise it
     * keeps its previous contents, which computePrice still sums.
     */
    private val wsList: MutableList<Product> = mutableListOf()
    private val fdList: MutableList<Product> = mutableListOf()
    private val vdiList: MutableList<Product> = mutableListOf()

    /**
     * Discount applied to products according to their scope types
     */
    private var wdDiscount: Double = 0.00
    /**
     * Percentages taken off each unit price: a product at 10.0 with a 15.0 discount counts as 10.0
     * - 1.5 = 8.5 per unit. A value of exactly 0.0 is drawn as an empty label rather than "0.0".
     */
    private var wsDiscount: Double = 0.00
    private var fdDiscount: Double = 0.00
    private var vdiDiscount: Double = 0.00
    /**
     * Taken from vm.vatPercent by discountAndVatOnLoad and by the VAT event; computePrice applies
     * it once to the discounted subtotal, and the VAT dialog opens with it.
     */
    private var vat: Double = 0.00

    /**
     * Product list adapters
     */
    private var wdAdapter: SEEQuoteV2ProductListAdapter? = null
    /**
     * Each is assigned only by its OnLoad method after its list is filled, and is replaced by a
     * new adapter on every reload; the discount events call notifyOnDiscountApplied on whichever
     * one is current.
     */
    private var wsAdapter: SEEQuoteV2ProductListAdapter? = null
    private var fdAdapter: SEEQuoteV2ProductListAdapter? = null
    private var vdiAdapter: SEEQuoteV2ProductListAdapter? = null

    /**
     * Analytics fire in onCreate, so once per fragment instance and not again when only the view
     * is recreated; the cart event receives the whole view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SEEQuoteV2AnalyticsUtil.onSetScreen(
            "product_list",
            ""
        )
        SEEQuoteV2AnalyticsUtil.onProductListViewCartEvent(
            "product_list",
            vm.currency,
            null,
            vm
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Needed for onCreateOptionsMenu below to be called; the title is set again each time the
        // view is created.
        setHasOptionsMenu(true)
        activity?.title = getString(R.string.seequotev2_product_list_screen_title)
        val binding =
            Seequotev2FragmentProductListBinding.inflate(inflater, container, false)
        // The binding is not stored in a field, so every helper below receives it as a parameter
        // and the listeners capture it.
        initViews(binding)
        return binding.root
    }

    private fun initViews(binding: Seequotev2FragmentProductListBinding) {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated.
        setObservers(binding)
        // For backend V2 countries the view requests the product descriptions once, and their
        // arrival is handled as FD_UPDATE. Their arrival is itself a quote change, so a request on
        // every quote change would never end (and its updates would replace a dialog's).
        if (isBackendV2Country()) {
            vm.getProductDescriptionBackendV2(UiUpdateOnApiProductListScreen.FD_UPDATE)
        }
        // Retry sends an empty result under the load-error key to whatever listener
        // parentFragmentManager holds for it, then swaps the retry panel for the progress bar
        // until the quote or loadError observer toggles them again.
        binding.seequotev2Textview52.setOnClickListener {
            setFragmentResult("SEEQuotev2ProjectConfigurationScreen.load.error", Bundle())
            binding.constraintRetry.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        }
        // Registered once per view creation; it receives the delete confirmation sent back by
        // SEEQuotev2DeleteDialog.
        setFragmentListeners()
        binding.rlDoc.setOnClickListener {
            showDocumentBottomSheet(parentFragmentManager)
        }
    }

    private fun setObservers(binding: Seequotev2FragmentProductListBinding) {
        // The emitted quote value is ignored; any change rebuilds the whole screen from the view
        // model's getters.
        vm.quote.observe(viewLifecycleOwner) {
            refreshUIOnQuoteObjectChange(binding)
        }
        vm.uiUpdateProductListScreen.observe(viewLifecycleOwner) {
            // A flag is acted on only when contentIfNotHandled returns it; a null result is
            // skipped.
            it.contentIfNotHandled?.let { flag ->
                onUiUpdateProductListScreenObserver(
                    flag,
                    binding
                )
            }
        }
        // On a load error the progress bar gives way to the retry panel whose button is
        // seequotev2Textview52.
        vm.loadError.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                binding.progressBar.visibility = View.GONE
                binding.constraintRetry.visibility = View.VISIBLE
            }
        }
    }

    /**
     * refreshUI rebuilds sections and totals first, setLocale then sets the labels, and the
     * loading and retry panels are hidden so only the content remains.
     */
    fun refreshUIOnQuoteObjectChange(binding: Seequotev2FragmentProductListBinding) {
        refreshUI(binding)
        setLocale(binding)
        binding.relative.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.constraintRetry.visibility = View.GONE
        // With no scope other than WS selected, the documents row is disabled and drawn at 60
        // percent opacity.
        if (!vm.isAnyProductScopeSelectedWithoutWS()) {
            binding.rlDoc.isEnabled = false
            binding.rlDoc.alpha = 0.6f
        }
        // Runs on every quote change, so the migration dialog is shown each time
        // isOldOdacePresentInQuote is true.
        checkForOldOdace()
    }

    private fun setFragmentListeners() {
        setFragmentResultListener("SEEQuotev2DeleteDialog") { _, bundle ->
            bundle.apply {
                // The dialog returns the category and position it was opened with in
                // showDeleteDialog; a missing position reads as 0. The position indexes listLabour
                // or listOther as they are when the result arrives.
                val category =
                    getSerializable("SEEQuotev2DeleteDialog.category") as ProductListDeleteCategory
                val position = getInt("SEEQuotev2DeleteDialog.position", 0)
                // Categories other than LABOUR and OTHER are ignored.
                when (category) {
                    ProductListDeleteCategory.LABOUR -> callApiOnLabourDelete(listLabour[position])
                    ProductListDeleteCategory.OTHER -> callApiOnOthersDelete(listOther[position])
                    else -> Unit
                }
            }
        }
    }

    private fun onUiUpdateProductListScreenObserver(
        flag: UiUpdateOnApiProductListScreen,
        binding: Seequotev2FragmentProductListBinding
    ) {
        // Each discount branch re-reads its percentage from discountAppliedObj, redraws the
        // section totals and passes the value to the adapter; when discountAppliedObj is null the
        // old discount and labels stay.
        when (flag) {
            UiUpdateOnApiProductListScreen.WD -> {
                vm.discountAppliedObj?.also { discountApplied ->
                    wdDiscount = discountApplied.getWDDiscount()
                    val discount = wdDiscount
                    wdOnUpdate(binding)
                    // wdAdapter is set only by wdOnLoad, when the scope is selected and products
                    // exist. Before that there are no rows to notify.
                    wdAdapter?.notifyOnDiscountApplied(discount)
                }

            }
            UiUpdateOnApiProductListScreen.WS -> {
                vm.discountAppliedObj?.also { discountApplied ->
                    wsDiscount = discountApplied.getWSDiscount()
                    val discount = wsDiscount
                    wsOnUpdate(binding)
                    wsAdapter!!.notifyOnDiscountApplied(discount)
                }
            }
            UiUpdateOnApiProductListScreen.FD -> {
                vm.discountAppliedObj?.also { discountApplied ->
                    fdDiscount = discountApplied.getFdDiscount()
                    val discount = fdDiscount
                    fdOnUpdate(binding)
                    fdAdapter!!.notifyOnDiscountApplied(discount)
                }
            }
            UiUpdateOnApiProductListScreen.VDI -> {
                vm.discountAppliedObj?.also { discountApplied ->
                    vdiDiscount = discountApplied.getVdiDiscount()
                    val discount = vdiDiscount
                    vdiOnUpdate(binding)
                    vdiAdapter!!.notifyOnDiscountApplied(discount)
                }
            }
            UiUpdateOnApiProductListScreen.VAT -> {
                // Only the field and its label change here; computePrice below applies the new
                // rate to the totals.
                vat = vm.vatPercent
                binding.tvPercentVat.text = getVatPercentString()
            }
            UiUpdateOnApiProductListScreen.LABOUR -> labourOnUpdate(binding)
            UiUpdateOnApiProductListScreen.OTHER -> otherOnUpdate(binding)
            // initViews requests backend V2 product descriptions with this
            // flag. When they arrive, only the FD and VDI lists are rebuilt.
            UiUpdateOnApiProductListScreen.FD_UPDATE -> {
                fdOnLoad(binding)
                vdiOnLoad(binding)
            }
            // After an old-device migration only the WD and WS sections are rebuilt from the
            // quote; FD, VDI, labour and other are left as they are.
            UiUpdateOnApiProductListScreen.MIGRATE_ODACE -> {
                wdOnLoad(binding)
                wsOnLoad(binding)
            }
            else -> Unit
        }
        // Runs after every flag, including ignored ones, so the subtotal, VAT and total always
        // reflect the current lists and fields.
        computePrice(binding)
    }

    /**
     * Example: vat 20.0 gives "20.0" followed by the percent string, and 0.0 gives an empty
     * string, the same rule discountAndVatOnLoad uses.
     */
    private fun getVatPercentString(): String {
        return if (vat == 0.00) {
            ""
        } else {
            vat.toString() + getString(R.string.seequotev2_percent)
        }
    }

    private fun callApiOnLabourAdd(item: AdditionalBomCategory) {
        // The dialog's item is copied into a new one-entry list with a fixed bomCategoryId and
        // category name. The LABOUR screen flag handed to setQuote is the one this fragment routes
        // to labourOnUpdate.
        val list: MutableList<AdditionalBomCategory> = ArrayList()
        list.add(
            AdditionalBomCategory(
                bomCategoryId = 2,
                description = item.description,
                quantity = item.quantity,
                price = item.price,
                categoryName = "Labour"
            )
        )
        vm.setQuote(
            QuoteRequest(
                additionalBomEntriesAdded = list
            ),
            UiUpdateOnApiReturn.LABOUR_DIALOG,
            UiUpdateOnApiProductListScreen.LABOUR,
            ChangeTypes.PRODUCT_SCREEN_LABOUR_ADD
        )

    }

    private fun callApiOnOthersAdd(item: AdditionalBomCategory) {
        val list: MutableList<AdditionalBomCategory> = ArrayList()
        // Same as the labour add, but reference and eanReference are also copied and the other
        // bomCategoryId and name are used; the OTHER flag routes to otherOnUpdate.
        list.add(
            AdditionalBomCategory(
                bomCategoryId = 1,
                reference = item.reference,
                description = item.description,
                quantity = item.quantity,
                price = item.price,
                categoryName = "Others",
                eanReference = item.eanReference
            )
        )
        vm.setQuote(
            QuoteRequest(
                additionalBomEntriesAdded = list
            ),
            UiUpdateOnApiReturn.OTHER_DIALOG,
            UiUpdateOnApiProductListScreen.OTHER,
            ChangeTypes.PRODUCT_SCREEN_OTHER_ADD
        )
    }

    private fun callApiOnLabourDelete(item: AdditionalBomCategory) {
        // A delete is sent as a modification of the existing entry, identified by
        // additionalBOMEntryId, with deviceChangeType 3 and the current quantity; no dialog update
        // is requested.
        val list: MutableList<AdditionalBomEntriesModified> = ArrayList()
        list.add(
            AdditionalBomEntriesModified(
                additionalBomId = item.additionalBOMEntryId,
                deviceChangeType = 3,
                quantity = item.quantity
            )
        )
        vm.setQuote(
            QuoteRequest(
                additionalBomEntriesModified = list
            ),
            UiUpdateOnApiReturn.NONE,
            UiUpdateOnApiProductListScreen.LABOUR,
            ChangeTypes.PRODUCT_SCREEN_LABOUR_DELETE
        )

    }

    private fun callApiOnOthersDelete(item: AdditionalBomCategory) {
        val list: MutableList<AdditionalBomEntriesModified> = ArrayList()
        // The quantity string passes through Double to Int, so "2.0" is sent as "2", whereas the
        // labour delete sends its string untouched.
        list.add(
            AdditionalBomEntriesModified(
                additionalBomId = item.additionalBOMEntryId,
                deviceChangeType = 3,
                quantity = item.quantity?.toDouble()?.toInt().toString()
            )
        )
        vm.setQuote(
            QuoteRequest(
                additionalBomEntriesModified = list
            ),
            UiUpdateOnApiReturn.NONE,
            UiUpdateOnApiProductListScreen.OTHER,
            ChangeTypes.PRODUCT_SCREEN_OTHER_DELETE
        )

    }

    /**
     * Handle UI when [vm.quote] is updated
     */
    private fun refreshUI(binding: Seequotev2FragmentProductListBinding) {
        // Labour and other lists are refilled before the scope lists, each scope OnLoad sets its
        // discount before building its adapter and section totals, and computePrice runs last so
        // the subtotal sums every refreshed list with the discounts and VAT just read.
        manageUIOnLoad(binding)
        // Listeners are set again on every quote change; setting a click listener replaces the
        // previous one, so they do not pile up.
        setScopeListeners(binding)
        setListVisibilityListeners(binding)
        setLabourView(binding)
        setOtherView(binding)
        wdOnLoad(binding)
        wsOnLoad(binding)
        fdOnLoad(binding)
        vdiOnLoad(binding)
        discountAndVatOnLoad(binding)
        computePrice(binding)
    }

    /**
     * Set localized labels of the layout
     */
    private fun setLocale(binding: Seequotev2FragmentProductListBinding) {
        // Labels are uppercased with the app locale so its case rules apply; the documents label
        // is lowercased and then title-cased, so "DOCUMENTS" becomes "Documents".
        val appLocale = locale
        binding.seequotev2Textview19.text =
            vm.switchesAndSocketsLocaleUpperCase.uppercase(appLocale)
        binding.seequotev2Textview20.text = vm.smartHomeSolutionsLocale.uppercase(appLocale)
        binding.seequotev2Textview21.text = vm.switchboardLocale.uppercase(appLocale)
        binding.seequotev2Textview22.text = vm.communicationBoxLocaleUpperCase.uppercase(appLocale)
        binding.txtLabour.text = vm.labourLocale.uppercase(appLocale)
        binding.txtOther.text = vm.othersLocale.uppercase(appLocale)
        binding.txtDocuments.text =
            vm.documentsLocale.lowercase(appLocale).replaceFirstChar { it.titlecase(appLocale) }
        // The same strings fill all four sections: the quantity label gets ": " appended, the
        // discount label " %", and the VAT amount and subtotal labels " :".
        val quantityLocale = "${vm.quantityLocale}: "
        binding.tvQuantity.text = quantityLocale
        binding.tvQuantitySmart.text = quantityLocale
        binding.tvQuantityElectricial.text = quantityLocale
        binding.tvQuantityCommunication.text = quantityLocale
        val discountLocaleAppended = vm.discountLocale + " %"
        binding.txtDiscount1.text = discountLocaleAppended
        binding.txtDiscount2.text = discountLocaleAppended
        binding.txtDiscount3.text = discountLocaleAppended
        binding.txtDiscount4.text = discountLocaleAppended
        val addLocale = vm.addLocale
        binding.laboursAdd.text = addLocale
        binding.othersAdd.text = addLocale
        val vatPercLocale = vm.vatPerLocale
        binding.txtVat.text = vatPercLocale
        binding.txtVatAmt.text = vm.vatAmtLocale + " :"
        binding.txtSubTotal.text = vm.subTotalLocale + " :"
        binding.txtTotal.text = vm.totalProductListLocale
    }

    /**
     * This method will handle set up of Vat view on UI.
     */
    private fun discountAndVatOnLoad(binding: Seequotev2FragmentProductListBinding) {
        // The VAT label opens the discount dialog with flag -1, which the scope sections never use
        // since they pass 1 to 4. The listener reads the vat field when tapped, so a later VAT
        // event changes the value the dialog opens with.
        vat = vm.vatPercent
        binding.tvPercentVat.text =
            if (vat == 0.00) "" else vat.toString() + getString(R.string.seequotev2_percent)

        binding.tvPercentVat.setOnClickListener {
            showDiscountVatDialog(vat, -1)
        }
    }

    /**
     * This method will handle setting up Switched and Sockets UI. [wdList] will be
     * set here and rest will be handled from [wdOnUpdate] method. Product price will also
     * be computed here and available discount will also be set here.
     */
    private fun wdOnLoad(binding: Seequotev2FragmentProductListBinding) {
        // When WD is not selected nothing runs, so wdList and wdAdapter keep whatever the previous
        // load left.
        if (vm.isWdSelected()) {
            // The discount is read before the adapter is built because the adapter receives it at
            // construction; later changes reach it only through notifyOnDiscountApplied.
            vm.discountAppliedObj?.also { discountApplied ->
                wdDiscount = discountApplied.getWDDiscount()
                binding.tvPercent.text =
                    if (wdDiscount == 0.00) "" else wdDiscount.toString()
            }
            val products = vm.getScopeDevices(2)
            products?.also {
                wdList.clear()
                wdList.addAll(it)
                // The row callback ignores all four arguments, so rows report nothing back to this
                // fragment.
                val wdwAdapter = SEEQuoteV2ProductListAdapter(
                    wdList,
                    wdDiscount,
                    vm.currency,
                    vm.unitLocale
                ) { _, _, _, _ -> }
                // Section totals are drawn before the list is attached; they depend only on wdList
                // and wdDiscount.
                wdOnUpdate(binding)
                binding.switchesList.layoutManager = LinearLayoutManager(
                    binding.root.context, RecyclerView.VERTICAL, false
                )
                binding.switchesList.adapter = wdwAdapter
                wdAdapter = wdwAdapter

            }
            // Unlike the other three scopes, this tap handler is set whenever WD is selected, even
            // when getScopeDevices returns null; it reads wdDiscount when tapped, so it opens with
            // the latest value.
            binding.tvPercent.setOnClickListener {
                showDiscountVatDialog(wdDiscount, 2)
            }
        }
    }

    /**
     * This method will handle UI updates for Socket and switches.
     */
    private fun wdOnUpdate(binding: Seequotev2FragmentProductListBinding) {
        // Example: products at 10.0 x 3 and 4.0 x 1 with wdDiscount 10.0 give quantity 4 and price
        // 9.0*3 + 3.6*1 = 30.6, shown as "30.60" plus the currency on both the expanded and
        // collapsed price labels.
        var quantity = 0
        var price = 0.0
        wdList.forEach { product ->
            quantity += product.quantity
            price += (product.price - product.price.times(wdDiscount).div(100)) * product.quantity
        }
        binding.txtQuantitySwitches.text = quantity.toString()
        // Rounding goes through Double.toString and BigDecimal with HALF_EVEN at two places, so
        // "2.345" shows 2.34 and "2.355" shows 2.36. A NaN or infinite sum gives a string
        // BigDecimal rejects with NumberFormatException, and the old price labels stay.
        try {
            val priceText = price.toString()
            val value = BigDecimal(priceText).setScale(2, RoundingMode.HALF_EVEN)
            val setFinalPrice = "$value ${vm.currency}"
            binding.txtPriceSwitches.text = setFinalPrice
            binding.txtWdPrice.text = setFinalPrice
        } catch (e: NumberFormatException) {
            // Do nothing
        }
        // Redrawn here because the discount events call this method right after changing
        // wdDiscount.
        binding.tvPercent.text =
            if (wdDiscount == 0.00) "" else wdDiscount.toString()
    }

    /**
     * This method will handle setting up [com.se.module.seequotev2.model.product.ScopeType.CEM] or
     * [com.se.module.seequotev2.model.product.ScopeType.WS] UI. [wsList] will be
     * set here and rest will be handled from [wsOnUpdate] method. Product price will also
     * be computed here and available discount will also be set here.
     */
    private fun wsOnLoad(binding: Seequotev2FragmentProductListBinding) {
        // WS and CEM share this section and scope id 3. The discount is read inside the products
        // block, so when getScopeDevices returns null, wsDiscount and its label keep their old
        // values.
        if (vm.isWsSelectedOrCEMSelected()) {
            val products = vm.getScopeDevices(3)
            products?.also {
                wsList.clear()
                wsList.addAll(it)
                vm.discountAppliedObj?.also { discountApplied ->
                    wsDiscount = discountApplied.getWSDiscount()
                    binding.tvPercentSmart.text =
                        if (wsDiscount == 0.00) "" else wsDiscount.toString()
                }
                val wswAdapter = SEEQuoteV2ProductListAdapter(
                    wsList,
                    wsDiscount,
                    vm.currency,
                    vm.unitLocale
                ) { _, _, _, _ -> }
                wsOnUpdate(binding)
                binding.smartHomeList.layoutManager = LinearLayoutManager(
                    binding.root.context, RecyclerView.VERTICAL, false
                )
                binding.smartHomeList.adapter = wswAdapter
                wsAdapter = wswAdapter

                binding.tvPercentSmart.setOnClickListener {
                    showDiscountVatDialog(wsDiscount, 3)
                }
            }
        }
    }

    /**
     * This method will handle UI updates [com.se.module.seequotev2.model.product.ScopeType.CEM] or
     * [com.se.module.seequotev2.model.product.ScopeType.WS]
     */
    private fun wsOnUpdate(binding: Seequotev2FragmentProductListBinding) {
        // Same computation and rounding as wdOnUpdate, using wsList and wsDiscount and writing to
        // the smart home labels.
        var quantity = 0
        var price = 0.0
        wsList.forEach { product ->
            quantity += product.quantity
            price += (product.price - product.price.times(wsDiscount).div(100)) * product.quantity
        }
        binding.txtQuantitySmart.text = quantity.toString()
        try {
            val priceText = price.toString()
            val value = BigDecimal(priceText).setScale(2, RoundingMode.HALF_EVEN)
            val setFinalPrice = "$value ${vm.currency}"
            binding.txtPriceSmart.text = setFinalPrice
            binding.txtWsPrice.text = setFinalPrice
        } catch (e: NumberFormatException) {
            // Do nothing
        }
        binding.tvPercentSmart.text =
            if (wsDiscount == 0.00) "" else wsDiscount.toString()
    }

    /**
     * This method will handle setting up [com.se.module.seequotev2.model.product.ScopeType.FD] UI.
     * [fdList] will be set here and rest will be handled from [fdOnUpdate] method. Product price will also
     * be computed here and available discount will also be set here.
     */
    private fun fdOnLoad(binding: Seequotev2FragmentProductListBinding) {
        // Besides refreshUI, this also runs with vdiOnLoad on FD_UPDATE, each time replacing the
        // switchboard adapter with a new one.
        if (vm.isFdSelected()) {
            val products = vm.getScopeDevices(1)
            products?.also {
                fdList.clear()
                fdList.addAll(it)
                val discountObj = vm.discountAppliedObj
                discountObj?.also { discountApplied ->
                    fdDiscount = discountApplied.getFdDiscount()
                    binding.tvPercentSwitchboard.text =
                        if (fdDiscount == 0.00) "" else fdDiscount.toString()
                }
                val fdwAdapter = SEEQuoteV2ProductListAdapter(
                    fdList,
                    fdDiscount,
                    vm.currency,
                    vm.unitLocale
                ) { _, _, _, _ -> }
                fdOnUpdate(binding)
                binding.switchboardList.layoutManager = LinearLayoutManager(
                    binding.root.context, RecyclerView.VERTICAL, false
                )
                binding.switchboardList.adapter = fdwAdapter
                fdAdapter = fdwAdapter
                binding.tvPercentSwitchboard.setOnClickListener {
                    showDiscountVatDialog(fdDiscount, 1)
                }
            }
        }
    }

    /**
     * This method will handle UI updates for [com.se.module.seequotev2.model.product.ScopeType.FD]
     */
    private fun fdOnUpdate(binding: Seequotev2FragmentProductListBinding) {
        // Same computation and rounding as wdOnUpdate, using fdList and fdDiscount and writing to
        // the switchboard labels.
        var quantity = 0
        var price = 0.0
        fdList.forEach { product ->
            quantity += product.quantity
            price += (product.price - product.price.times(fdDiscount).div(100)) * product.quantity
        }
        binding.txtQuantitySwitchboard.text = quantity.toString()
        try {
            val priceText = price.toString()
            val value = BigDecimal(priceText).setScale(2, RoundingMode.HALF_EVEN)
            val setFinalPrice = "$value ${vm.currency}"
            binding.txtPriceSwitchboard.text = setFinalPrice
            binding.txtFdPrice.text = setFinalPrice
        } catch (e: NumberFormatException) {
            // Do nothing
        }
        binding.tvPercentSwitchboard.text =
            if (fdDiscount == 0.00) "" else fdDiscount.toString()

    }

    /**
     * This method will handle setting up [vdiList] UI.
     * [vdiList] will be set here and rest will be handled from [vdiOnUpdate] method. Product price will also
     * be computed here and available discount will also be set here.
     */
    private fun vdiOnLoad(binding: Seequotev2FragmentProductListBinding) {
        // Rebuilt on every quote change and again on FD_UPDATE; as with FD, the discount is read
        // only when products are returned.
        if (vm.isVdiSelected()) {
            val products = vm.getScopeDevices(4)
            products?.also {
                vdiList.clear()
                vdiList.addAll(it)
                val discountObj = vm.discountAppliedObj
                discountObj?.also { discountApplied ->
                    vdiDiscount = discountApplied.getVdiDiscount()
                    binding.tvPercentCommunication.text =
                        if (vdiDiscount == 0.00) "" else vdiDiscount.toString()
                }

                val vdiwAdapter = SEEQuoteV2ProductListAdapter(
                    vdiList,
                    vdiDiscount,
                    vm.currency,
                    vm.unitLocale
                ) { _, _, _, _ -> }
                vdiOnUpdate(binding)
                binding.communicationList.layoutManager = LinearLayoutManager(
                    binding.root.context, RecyclerView.VERTICAL, false
                )
                binding.communicationList.adapter = vdiwAdapter
                vdiAdapter = vdiwAdapter

                binding.tvPercentCommunication.setOnClickListener {
                    showDiscountVatDialog(vdiDiscount, 4)
                }
            }

        }
    }

    /**
     * Both callers pass null for the item, so the result listener works only from the category and
     * position.
     */
    private fun showDeleteDialog(pos: Int, item: Product?, category: ProductListDeleteCategory) {
        SEEQuotev2DeleteDialog().apply {
            arguments = Bundle().apply {
                putParcelable("SEEQuotev2DeleteDialog.item", item)
                putSerializable("SEEQuotev2DeleteDialog.category", category)
                putInt("SEEQuotev2DeleteDialog.position", pos)
            }
        }.show(parentFragmentManager, "SEEQuotev2DeleteDialog")
    }

    /**
     * flag is a scope id from 1 to 4 for a section discount or -1 for VAT; the dialog is shown in
     * parentFragmentManager.
     */
    private fun showDiscountVatDialog(discount: Double, flag: Int) {
        SEEQuotev2DiscountDialog().apply {
            arguments = Bundle().apply {
                putDouble("SEEQuotev2DiscountDialog.discount", discount)
                putInt("SEEQuotev2DiscountDialog.scope.type", flag)
            }
        }.show(parentFragmentManager, "SEEQuotev2DiscountDialog")
    }

    /**
     * This method will handle UI updates [vdiList]
     */
    private fun vdiOnUpdate(binding: Seequotev2FragmentProductListBinding) {
        // Same computation and rounding as wdOnUpdate, using vdiList and vdiDiscount and writing
        // to the communication labels.
        var quantity = 0
        var price = 0.0
        vdiList.forEach { product ->
            quantity += product.quantity
            price += (product.price - product.price.times(vdiDiscount).div(100)) * product.quantity
        }
        binding.txtQuantityBoxes.text = quantity.toString()
        try {
            val priceText = price.toString()
            val value = BigDecimal(priceText).setScale(2, RoundingMode.HALF_EVEN)
            val setFinalPrice = "$value ${vm.currency}"
            binding.txtPriceBoxes.text = setFinalPrice
            binding.txtVdiPrice.text = setFinalPrice
        } catch (e: NumberFormatException) {
            // Do nothing
        }
        binding.tvPercentCommunication.text =
            if (vdiDiscount == 0.00) "" else vdiDiscount.toString()
    }

    /**
     * This method will be used to compute final price of quote, applying discount on each
     * product and vat on the sum. It is computed for subTotal, vat amount and total
     */
    private fun computePrice(binding: Seequotev2FragmentProductListBinding) {
        // Every scope product adds (price - price * discount / 100) * quantity with its own
        // scope's discount, the same formula the section totals use, so the subtotal matches their
        // sum before rounding.
        var price = 0.0
        if (wdList.isNotEmpty()) {
            wdList.forEach {
                price += (it.price - it.price * wdDiscount / 100) * it.quantity
            }
        }
        if (wsList.isNotEmpty()) {
            wsList.forEach {
                price += (it.price - it.price * wsDiscount / 100) * it.quantity
            }
        }
        if (fdList.isNotEmpty()) {
            fdList.forEach {
                price += (it.price - it.price * fdDiscount / 100) * it.quantity
            }
        }
        if (vdiList.isNotEmpty()) {
            vdiList.forEach {
                price += (it.price - it.price * vdiDiscount / 100) * it.quantity
            }
        }
        // Labour quantity is parsed as a Double, so "1.5" counts as 1.5, while other quantities
        // are truncated to Int, so "1.5" counts as 1. A null price or quantity counts as 0, and in
        // Sweden both categories are priced at 0.0.
        if (listLabour.isNotEmpty()) {
            listLabour.forEach {
                val labourPrice = if (isBackendV2CountrySweden()) 0.0 else it.price?.toDouble() ?: 0.0
                price += labourPrice * (it.quantity?.toDouble()
                    ?: 0.0)
            }

        }
        if (listOther.isNotEmpty()) {
            listOther.forEach {
                val otherPrice = if (isBackendV2CountrySweden()) 0.0 else it.price?.toDouble() ?: 0.0
                price += otherPrice * (it.quantity?.toDouble()?.toInt() ?: 0)
            }
        }

        // Subtotal, VAT amount and total are each rounded separately from unrounded doubles: a
        // price of 0.125 at vat 20.0 shows 0.12, 0.02 and 0.15, so the shown subtotal plus VAT can
        // differ from the shown total by a cent.
        try {
            val priceText = price.toString()
            val value = BigDecimal(priceText).setScale(2, RoundingMode.HALF_EVEN)
            val setFinalPrice = "$value ${vm.currency}"
            binding.tvSubTotal.text = setFinalPrice


            // VAT applies to the discounted sum of all sections, labour and other; for example
            // 200.0 at vat 20.0 gives 40.00 and a total of 240.00.
            val vatAmount = vat * price / 100

            val vatAmountText = vatAmount.toString()
            val vatAmountValue = BigDecimal(vatAmountText).setScale(2, RoundingMode.HALF_EVEN)
            val finalVatPrice = "$vatAmountValue ${vm.currency}"

            binding.tvVat.text = finalVatPrice

            val tot = (price + vatAmount).toString()
            val totValue = BigDecimal(tot).setScale(2, RoundingMode.HALF_EVEN)
            val finalTotPrice = "$totValue ${vm.currency}"
            binding.tvTot.text = finalTotPrice

        } catch (e: NumberFormatException) {
            // Do Nothing
        }
    }

    /**
     * Refills listLabour from vm.labourData, leaving it empty when that is null, notifies the
     * adapter and updates visibility; the caller's computePrice redraws the totals.
     */
    private fun labourOnUpdate(binding: Seequotev2FragmentProductListBinding) {
        if (labourAdapter != null) {
            listLabour.clear()
            vm.labourData?.also {
                listLabour.addAll(it)
            }
            labourAdapter?.notifyDataSetChanged()
            showListLabour(binding)
        }
    }

    /**
     * A new adapter is created on every quote change. A DELETE flag opens the confirmation dialog
     * with the row position, whose result reaches the listener from setFragmentListeners; any
     * other flag only recomputes totals and visibility from listLabour as it now stands.
     */
    private fun setLabourView(binding: Seequotev2FragmentProductListBinding) {
        listLabour.clear()
        vm.labourData?.also {
            listLabour.addAll(it)
        }
        labourAdapter =
            SEEQuotev2LabourAdapter(listLabour, vm.currency, vm.hoursLocale) { position, _, flag ->
                when (flag) {
                    PlusMinus.DELETE -> {
                        showDeleteDialog(position, null, ProductListDeleteCategory.LABOUR)
                    }
                    else -> {
                        computePrice(binding)
                        showListLabour(binding)
                    }
                }
            }
        binding.listLabour.layoutManager = LinearLayoutManager(
            binding.root.context, RecyclerView.VERTICAL, false
        )
        binding.listLabour.hasFixedSize()
        binding.listLabour.adapter = labourAdapter
        showListLabour(binding)
        binding.clAddLabours.setOnClickListener {
            SEEQuotev2LabourDialog().show(parentFragmentManager, "SEEQuotev2LabourDialog")
        }
        // Registered on every call, and a new listener for the same key replaces the old one. A
        // missing parcel is ignored; otherwise the entry is sent through callApiOnLabourAdd.
        setFragmentResultListener("SEEQuotev2LabourDialog") { _, bundle ->
            val results =
                bundle.getParcelable<AdditionalBomCategory>("SEEQuotev2LabourDialog.data")
            results?.also {
                callApiOnLabourAdd(it)
            }
        }
    }

    /**
     * The list is gone when empty and visible otherwise.
     */
    private fun showListLabour(binding: Seequotev2FragmentProductListBinding) {
        val size = listLabour.size == 0
        if (size) {
            binding.listLabour.visibility = View.GONE
            return
        }
        if (!size) {
            binding.listLabour.visibility = View.VISIBLE
        }
    }

    /**
     * Same as labourOnUpdate, refilling listOther from vm.othersData.
     */
    private fun otherOnUpdate(binding: Seequotev2FragmentProductListBinding) {
        if (otherAdapter != null) {
            listOther.clear()
            vm.othersData?.also {
                listOther.addAll(it)
            }
            otherAdapter?.notifyDataSetChanged()
            showListOther(binding)
        }
    }

    /**
     * Built like setLabourView, but the adapter gets the quantity label instead of the hours
     * label, and a DELETE opens the dialog with the OTHER category.
     */
    private fun setOtherView(binding: Seequotev2FragmentProductListBinding) {
        listOther.clear()
        vm.othersData?.also {
            listOther.addAll(it)
        }
        otherAdapter = SEEQuoteV2OtherAdapter(
            listOther,
            vm.currency,
            vm.quantityLocale
        ) { position, _, flag ->
            when (flag) {
                PlusMinus.DELETE -> {
                    showDeleteDialog(position, null, ProductListDeleteCategory.OTHER)
                }
                else -> {
                    computePrice(binding)
                    showListOther(binding)
                }
            }
        }
        showListOther(binding)
        binding.listOther.layoutManager = LinearLayoutManager(
            binding.root.context, RecyclerView.VERTICAL, false
        )
        binding.listOther.hasFixedSize()
        binding.listOther.adapter = otherAdapter
        binding.clAddOthers.setOnClickListener {
            SEEQuotev2OtherDialog().show(parentFragmentManager, "SEEQuotev2OthersDialog")
        }
        // Listens under "SEEQuotev2OtherDialog" and reads "SEEQuotev2OthersDialog.data", so the
        // dialog must send its result with exactly these keys.
        setFragmentResultListener("SEEQuotev2OtherDialog") { _, bundle ->
            val result = bundle.getParcelable<AdditionalBomCategory>("SEEQuotev2OthersDialog.data")
            result?.also {
                callApiOnOthersAdd(it)
            }
        }
    }

    /**
     * Same rule as showListLabour: gone when empty, visible otherwise.
     */
    private fun showListOther(binding: Seequotev2FragmentProductListBinding) {
        val size = listOther.size == 0
        if (size) {
            binding.listOther.visibility = View.GONE
            return
        }
        if (!size) {
            binding.listOther.visibility = View.VISIBLE
        }
    }

    /**
     * Tapping a section header toggles that section's list through its arrow rotation, then
     * expands that section and collapses the others; the ids follow manageUiOnScopeClick.
     */
    private fun setListVisibilityListeners(binding: Seequotev2FragmentProductListBinding) {
        binding.txtClose.setOnClickListener {
            manageUiOnShowList(binding.txtClose, binding.switchesList)
            manageUiOnScopeClick(2, binding)
        }
        binding.tvSamrtHome.setOnClickListener {
            manageUiOnShowList(binding.tvSamrtHome, binding.smartHomeList)
            manageUiOnScopeClick(3, binding)

        }
        binding.tvSwitchboard.setOnClickListener {
            manageUiOnShowList(binding.tvSwitchboard, binding.switchboardList)
            manageUiOnScopeClick(1, binding)
        }
        binding.tvCommunication.setOnClickListener {
            manageUiOnShowList(binding.tvCommunication, binding.communicationList)
            manageUiOnScopeClick(4, binding)

        }
    }

    /**
     * Tapping a section row only expands it; its list keeps the visibility last set by its header.
     */
    private fun setScopeListeners(binding: Seequotev2FragmentProductListBinding) {
        binding.rlSwitchesAndSockets.setOnClickListener {
            manageUiOnScopeClick(2, binding)
        }
        binding.rlSmartHome.setOnClickListener {
            manageUiOnScopeClick(3, binding)
        }
        binding.rlSwitchboard.setOnClickListener {
            manageUiOnScopeClick(1, binding)
        }
        binding.rlCommunication.setOnClickListener {
            manageUiOnScopeClick(4, binding)
        }
    }

    /**
     * The dialog is shown in the activity's fragment manager rather than parentFragmentManager.
     */
    private fun checkForOldOdace() {
        if (vm.isOldOdacePresentInQuote()) {
            activity?.supportFragmentManager?.apply {
                SEEQuoteV2OdaceMigrationDialog().show(this, "SEEQuoteV2OdaceMigrationDialog")
            }
        }
    }

    /**
     * Expands the clicked scope and collapses the others.
     * Scope ids: 1 = switchboard, 2 = switches and sockets, 3 = smart home, 4 = communication
     */
    private fun manageUiOnScopeClick(type: Int, binding: Seequotev2FragmentProductListBinding) {
        // The clicked section's details appear and its collapsed price hides; every other section
        // shows its price, hides its list and resets its arrow to 180 degrees. The clicked
        // section's own list is left as it is, and any other type changes nothing.
        when (type) {
            2 -> {
                showView(binding.llSwitchesAndSockets)
                hideView(binding.txtWdPrice)

                hideView(binding.llSmartHome)
                showView(binding.txtWsPrice)
                hideView(binding.smartHomeList)
                defaultArrowIconState(binding.tvSamrtHome)

                hideView(binding.llSwitchboard)
                showView(binding.txtFdPrice)
                hideView(binding.switchboardList)
                defaultArrowIconState(binding.tvSwitchboard)

                hideView(binding.llCommunication)
                showView(binding.txtVdiPrice)
                hideView(binding.communicationList)
                defaultArrowIconState(binding.tvCommunication)
            }
            3 -> {
                hideView(binding.llSwitchesAndSockets)
                showView(binding.txtWdPrice)
                hideView(binding.switchesList)
                defaultArrowIconState(binding.txtClose)

                showView(binding.llSmartHome)
                hideView(binding.txtWsPrice)
                hideView(binding.llSwitchboard)
                showView(binding.txtFdPrice)
                hideView(binding.switchboardList)
                defaultArrowIconState(binding.tvSwitchboard)

                hideView(binding.llCommunication)
                showView(binding.txtVdiPrice)
                hideView(binding.communicationList)
                defaultArrowIconState(binding.tvCommunication)
            }
            1 -> {
                hideView(binding.llSwitchesAndSockets)
                showView(binding.txtWdPrice)
                hideView(binding.switchesList)
                defaultArrowIconState(binding.txtClose)

                hideView(binding.llSmartHome)
                showView(binding.txtWsPrice)
                hideView(binding.smartHomeList)
                defaultArrowIconState(binding.tvSamrtHome)

                showView(binding.llSwitchboard)
                hideView(binding.txtFdPrice)

                hideView(binding.llCommunication)
                showView(binding.txtVdiPrice)
                hideView(binding.communicationList)
                defaultArrowIconState(binding.tvCommunication)

            }
            4 -> {
                hideView(binding.llSwitchesAndSockets)
                showView(binding.txtWdPrice)
                hideView(binding.switchesList)
                defaultArrowIconState(binding.txtClose)

                hideView(binding.llSmartHome)
                showView(binding.txtWsPrice)
                hideView(binding.smartHomeList)
                defaultArrowIconState(binding.tvSamrtHome)

                hideView(binding.llSwitchboard)
                showView(binding.txtFdPrice)
                hideView(binding.switchboardList)
                defaultArrowIconState(binding.tvSwitchboard)

                showView(binding.llCommunication)
                hideView(binding.txtVdiPrice)
            }
        }
    }

    /**
     * Unselected scopes lose both row and details. The first four checks open details only for the
     * first selected scope in the order WD, WS, FD, VDI, hiding its collapsed price, and leave the
     * details of later selected scopes unchanged.
     */
    private fun manageUIOnLoad(binding: Seequotev2FragmentProductListBinding) {
        if (vm.isWdSelected()) {
            showView(binding.llSwitchesAndSockets)
            hideView(binding.txtWdPrice)
        } else {
            hideView(binding.rlSwitchesAndSockets)
            hideView(binding.llSwitchesAndSockets)
        }
        if (vm.isWsSelectedOrCEMSelected() && !vm.isWdSelected()) {
            showView(binding.llSmartHome)
            hideView(binding.txtWsPrice)
        } else if (!vm.isWsSelectedOrCEMSelected()) {
            hideView(binding.rlSmartHome)
            hideView(binding.llSmartHome)
        }

        if (vm.isFdSelected() && !vm.isWsSelectedOrCEMSelected() && !vm.isWdSelected()) {
            showView(binding.llSwitchboard)
            hideView(binding.txtFdPrice)
        } else if (!vm.isFdSelected()) {
            hideView(binding.rlSwitchboard)
            hideView(binding.llSwitchboard)
        }
        if (vm.isVdiSelected() && !vm.isFdSelected() && !vm.isWsSelectedOrCEMSelected() && !vm.isWdSelected()) {
            showView(binding.llCommunication)
            hideView(binding.txtVdiPrice)
        } else if (!vm.isVdiSelected()) {
            hideView(binding.rlCommunication)
            hideView(binding.llCommunication)
        }
        // Only the earliest visible details are checked: WD collapses to its price if any later
        // details are visible, else WS collapses if FD or VDI details are visible, else FD
        // collapses when VDI details are also visible.
        if (binding.llSwitchesAndSockets.isVisible) {
            if (binding.llSmartHome.isVisible
                || binding.llSwitchboard.isVisible
                || binding.llCommunication.isVisible
            ) {
                hideView(binding.llSwitchesAndSockets)
                showView(binding.txtWdPrice)
            }
        } else if (binding.llSmartHome.isVisible) {
            if (binding.llSwitchboard.isVisible
                || binding.llCommunication.isVisible) {
                hideView(binding.llSmartHome)
                showView(binding.txtWsPrice)
            }
        } else if (binding.llSwitchboard.isVisible
            && binding.llCommunication.isVisible) {
            hideView(binding.llSwitchboard)
            showView(binding.txtFdPrice)
        }
        // Sweden hides the subtotal, VAT and total rows and every section price and discount, in
        // line with computePrice counting labour and other as 0 there.
        if (isBackendV2CountrySweden()) {
            hideView(binding.relativeSubTotal)
            hideView(binding.linearVatAmt)
            hideView(binding.rlTotal)

            hideView(binding.txtWdPrice)
            hideView(binding.txtPriceSwitches)
            hideView(binding.relativeLlDiscount)

            hideView(binding.txtWsPrice)
            hideView(binding.txtPriceSmart)
            hideView(binding.relativeWsDiscount)

            hideView(binding.txtFdPrice)
            hideView(binding.txtPriceSwitchboard)
            hideView(binding.relativeFdDiscount)

            hideView(binding.txtVdiPrice)
            hideView(binding.txtPriceBoxes)
            hideView(binding.relativeVdiDiscount)
        }
    }

    /**
     * Rotation 180 marks a collapsed list: tapping turns it to 0 and shows the list, and tapping
     * again turns it back and hides the list.
     */
    private fun manageUiOnShowList(close: TextView, list: RecyclerView) {
        if (close.rotation == 180f) {
            close.rotation = 0f
            list.visibility = View.VISIBLE
        } else {
            close.rotation = 180f
            list.visibility = View.GONE
        }
    }

    /**
     * Sets the collapsed rotation that manageUiOnShowList checks for.
     */
    private fun defaultArrowIconState(close: TextView) {
        close.rotation = 180f
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * In Sweden any TextView passed here stays gone, while views of other types are still shown.
     */
    private fun showView(view: View) {
        if (view is TextView && isBackendV2CountrySweden()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Items from other sources are cleared before inflating, so only this screen's menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.seequotev2_menu_one_icon, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save passes the quote with the screen name and finishes the whole activity; the base
        // call still runs for every item.
        if (item.itemId == R.id.menu_save) {
            vm.passQuote(
                "product_list"
            )
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
