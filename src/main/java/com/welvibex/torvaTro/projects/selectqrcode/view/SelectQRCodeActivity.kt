/*
 * Shows the QR codes a project cart can still claim, lets the user tick them, and submits the
 * ticked ones as one invoice request. The activity reads a Cart from its launch intent, derives
 * the remaining QR allowance and points, seeds them into SelectQRCodeViewModel, then asks it to
 * load the list. The view model owns the selection state, which the adapter changes through the
 * shared view model instance. The activity mostly observes LiveData from it: loading, list
 * results, limit and confirmation dialogs, submit results, and the counters shown in the header.
 * Every submit path builds its request fresh from the view model's current list.
 */
package com.welvibex.torvaTro.projects.selectqrcode.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin` as InternalALPlugin
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.QRCode
import com.welvibex.torvaTro.base.model.QRCodeLiveDataState
import com.welvibex.torvaTro.base.model.QRInvoiceSubmit
import com.welvibex.torvaTro.base.model.QRSubmitLiveDataState
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.projects.selectqrcode.adapter.SelectQRCodeAdapter
import com.welvibex.torvaTro.projects.selectqrcode.viewmodel.SelectQRCodeViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivitySelectQrcodeBinding
import com.welvibex.qrcode.tocase.databinding.ViewRetryBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class SelectQRCodeActivity : BaseActivity(), AnalyticsUtil {
    companion object {
        /**
         * Intent extra key under which the launching screen passes the Cart parcelable.
         */
        const val ITEM_CART = "item_cart"
    }

    /**
     * NONE skips locking because the binding is only touched from the main thread through
     * lifecycle and UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelectQrcodeBinding.inflate(layoutInflater)
    }

    private lateinit var viewRetryBinding: ViewRetryBinding
    private lateinit var selectQRCodeAdapter: SelectQRCodeAdapter
    private val selectQRCodeViewModel by viewModels<SelectQRCodeViewModel>()
    private lateinit var cart: Cart
    /**
     * Remaining QR codes the cart may still add, computed in getAndFillCartDetails.
     */
    private var qrCodeCount: Int = 0
    private var totalPoints: Int = 0
    /**
     * Total points minus available points, used to seed the view model's points counter.
     */
    private var userPoints: Int = 0
    /**
     * Locale.US keeps the formatted purchase date in ASCII digits whatever the device language is.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewRetryBinding = ViewRetryBinding.inflate(layoutInflater)
        // Injection runs before getAndFillCartDetails, which reads userManager.
        appComponent()?.inject(this)
        InternalALPlugin.setActionBar(this, binding.toolbarSelectQRCode)
        binding.toolbarSelectQRCode.setNavigationOnClickListener {
            finish()
        }
        // Cart data is read and the view model is seeded and asked to load before observers
        // attach; LiveData still delivers the latest values once they do.
        getAndFillCartDetails()
        observeViewModel()
        initClickEvents()

        // manage inset
        (binding.toolbarSelectQRCode.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    private fun initClickEvents() {
        binding.btnSubmit.setOnClickListener {
            selectQRCodeViewModel.submitQRList(createSubmitRequest())
        }
    }

    /**
     * Builds the submit payload from the view model's last loaded list, so every caller gets the
     * current ticked state rather than a cached request.
     */
    private fun createSubmitRequest(): QRInvoiceSubmit {
        val qrInvoiceSubmit = QRInvoiceSubmit()
        val qrCodeListData = selectQRCodeViewModel.qrListRes.data
        // Only ticked entries are sent, as their qrcode values.
        qrInvoiceSubmit.qrcodesData = qrCodeListData.qrcodes.filter { it.isChecked }.map { it.qrcode }
        qrCodeListData.retailerQr?.let {
            qrInvoiceSubmit.retailer = it
        } ?: qrCodeListData.offlineRetailer?.let {
            qrInvoiceSubmit.offlineRetailer = it
        }
        qrInvoiceSubmit.siteId = cart._id
        qrInvoiceSubmit.fedId = cart.feId
        qrInvoiceSubmit.projectType = cart.customFieldsMap?.projectType ?: ""
        // SimpleDateFormat.format accepts the Long as epoch milliseconds and renders today in the
        // default time zone.
        qrInvoiceSubmit.purchaseDate = parser.format(System.currentTimeMillis())
        qrInvoiceSubmit.city = qrCodeListData.city ?: ""
        qrInvoiceSubmit.state = qrCodeListData.state ?: ""
        // Consent is true only when the points counter has gone below zero, that is, when the
        // ticked codes use more points than remain.
        qrInvoiceSubmit.consent = selectQRCodeViewModel.userPoints.value!! < 0
        return qrInvoiceSubmit
    }

    private fun getAndFillCartDetails() {
        // Outside the brick flow nothing is read or loaded, and the list stays empty.
        if (userManager.isBrickFlow) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ITEM_CART, Cart::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(ITEM_CART) as? Cart
            })?.also { cart = it } ?: return

            // Example: allowedQRcode 10 and qrCodeCount 3 give 7 remaining; missing fields count
            // as 0.
            qrCodeCount = (cart.customFieldsMap?.allowedQRcode ?: 0).minus(cart.customFieldsMap?.qrCodeCount ?: 0)
            totalPoints = cart.customFieldsMap?.totalPoints ?: 0
            // Example: totalPoints 100 and pointsAvailable 40 give 60.
            userPoints = totalPoints.minus(cart.customFieldsMap?.pointsAvailable ?: 0)
            binding.txtProjectName.text = cart.name ?: ""
            binding.txtQrCodeCount.text = ": $qrCodeCount"
            selectQRCodeViewModel._qrCodeCount.value = qrCodeCount
            // count is the view model's working counter, which revertBackQRAndPoints also changes;
            // _qrCodeCount is the observable copy shown on screen.
            selectQRCodeViewModel.count = qrCodeCount
            selectQRCodeViewModel._userPoints.value = userPoints

            // totalPoints is passed along so the view model can check selections against it.
            selectQRCodeViewModel.loadQRCodeList(cart.feId, totalPoints)
        }
    }

    private fun observeViewModel() {
        selectQRCodeViewModel.apply {
            submitQRLiveData.observeWith(this@SelectQRCodeActivity) {
                if (it is QRSubmitLiveDataState.Error) {
                    // Retrying rebuilds the request, so any selection changes made since the
                    // failure are included.
                    showError(it.error) {
                        selectQRCodeViewModel.submitQRList(createSubmitRequest())
                    }
                } else if (it is QRSubmitLiveDataState.Success) {
                    val data = (it.data)
                    var dialogMessage: String
                    // The title shows success whenever result.success is non-empty. The message
                    // then prefers error only when message is empty and error is non-empty, and
                    // otherwise shows the success text.
                    val dialogTitle: String = if (!data.result?.success.isNullOrEmpty()) {
                        dialogMessage = if (data.result?.message.isNullOrEmpty() && !data.result?.error.isNullOrEmpty()) {
                            data.result?.error.toString()
                        } else if (!data.result?.success.isNullOrEmpty()) {
                            data.result?.success.toString()
                        } else {
                            InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.mysa_invoice_successful_submit)
                        }

                        InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.mysa_successful_text)
                    } else {
                        // On the failure side the message is the server error if present, else the
                        // default submit string.
                        dialogMessage = if (!data.result?.error.isNullOrEmpty()) {
                            data.result?.error.toString()
                        } else {
                            InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.mysa_invoice_successful_submit)
                        }
                        InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, com.amplifyframework.core.R.string.error)
                    }

                    // files_count reports how many codes were ticked at the moment of success;
                    // qr_count is always logged as 0.
                    val qrList = selectQRCodeViewModel.qrListRes.data.qrcodes.filter { it.isChecked }
                    val logBundle = bundleOf(
                            "files_count" to qrList.size,
                            "qr_count" to 0
                    )
                    Analytics55.logEvent(A55Event.SubmitInvoiceForBrick(logBundle))
                    // The dialog cannot be dismissed without OK, which opens the catalog's My
                    // Corner tab and closes this screen.
                    showDialog(
                            title = dialogTitle,
                            message = dialogMessage,
                            positive = InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.okButton),
                            positiveListener = {
                                startActivity(CatalogActivity.newIntent(this@SelectQRCodeActivity, NavigationPoint.MY_CORNER))
                                finish()
                            },
                            isCancelable = false
                    )
                }
            }

            // Confirmation shown when the selection goes past the allowance. Both buttons reset
            // _showDialog so the dialog is not shown again on re-observe.
            showDialog.observeWith {
                if (it) {
                    val map = HashMap<String, String>()
                    // The map entries fill the qr_count and qr_limit placeholders of the message
                    // string.
                    map["qr_count"] = selectQRCodeViewModel.diff.toString()
                    map["qr_limit"] = totalPoints.toString()

                    showDialog(
                            title = InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.mysa_confirmation_button),
                            message = getSydalioStringMap(R.string.mysa_more_upload_than_allowed, map),
                            positive = InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.pna_search_proceed),
                            positiveListener = {
                                selectQRCodeViewModel.submitQRList(createSubmitRequest())
                                selectQRCodeViewModel._showDialog.value = false
                            },
                            negative = InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.cancel),
                            negativeListener = {
                                revertBackQRAndPoints()
                                selectQRCodeViewModel._showDialog.value = false
                            },
                            isCancelable = false
                    )
                }
            }

            isLimitExceed.observeWith {
                // Limit events that arrive before the first list has built the adapter are
                // ignored.
                if (this@SelectQRCodeActivity::selectQRCodeAdapter.isInitialized) {
                    if (it) {
                        showDialog(
                                title = InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.mysa_limit_excceded),
                                message = InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.mysa_select_qr_codes_warning),
                                positive = InternalALPlugin.getStringNoDefaultValue(this@SelectQRCodeActivity, R.string.okButton),
                                positiveListener = {
                                    selectQRCodeViewModel._isLimitExceed.value = false
                                },
                                isCancelable = false
                        )
                    }
                }
            }

            isLoading.observeWith {
                if (it) {
                    showBlockingLoader()
                } else {
                    hideBlockingLoader()
                }
                // Any loading change hides the retry view, including the start of a retry.
                binding.qrRetryView.gone()
            }

            qrCodeListResponse.observeWith {
                when (it) {
                    is QRCodeLiveDataState.Loading -> {
                        showBlockingLoader()
                    }
                    is QRCodeLiveDataState.Success -> {
                        val data = (it.data)
                        // A Success without a qrCodeList leaves the current adapter in place.
                        data.qrCodeList?.let { qrCodeList -> setListAdapter(qrCodeList.data.qrcodes) }
                    }
                    is QRCodeLiveDataState.Error -> {
                        showError(it.error) {
                            // Retry reuses the cart and totalPoints captured in
                            // getAndFillCartDetails.
                            selectQRCodeViewModel.loadQRCodeList(cart.feId, totalPoints)
                        }
                    }
                }
            }

            isEnableSubmitButton.observeWith {
                binding.btnSubmit.isEnabled = it
            }

            qrCodeCount.observeWith {
                binding.txtQrCodeCount.text = ": $it"
            }

            userPoints.observeWith {
                // Negative points are clamped for display only; for example -5 with total 100
                // shows "0/100".
                binding.txtPoints.text =
                        "${if (it < 0) 0 else it}/$totalPoints"
            }
        }
    }

    /**
     * Undoes the last selection after the user cancels the over-limit dialog. It adds one back to
     * count, unticks the item at currPosition, returns currSelectedPoint to the points counter and
     * redraws the whole list. It needs the adapter to exist and currPosition to be inside its
     * list.
     */
    private fun revertBackQRAndPoints() {
        selectQRCodeViewModel.count.plus(1).apply {
            selectQRCodeViewModel.count = this
            selectQRCodeViewModel._qrCodeCount.value = this
            selectQRCodeAdapter.listQRCodes[selectQRCodeViewModel.currPosition].isChecked = false
            selectQRCodeViewModel._userPoints.value = selectQRCodeViewModel._userPoints.value?.plus(selectQRCodeViewModel.currSelectedPoint)
            selectQRCodeAdapter.notifyDataSetChanged()
        }
    }

    private fun setListAdapter(qrCodeList: List<QRCode>) {
        // A new adapter is created on each successful load. Passing the view model lets item
        // toggles update the shared counters directly.
        selectQRCodeAdapter = SelectQRCodeAdapter(qrCodeList, selectQRCodeViewModel)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Nested scrolling is turned off so the list scrolls together with its enclosing layout
        // instead of on its own.
        binding.rvQrCodes.isNestedScrollingEnabled = false
        binding.rvQrCodes.layoutManager = mLayoutManager
        binding.rvQrCodes.adapter = selectQRCodeAdapter
    }

    /**
     * Hides the loader, shows the retry view with the error, and on tap hides the view again and
     * runs repeatAction.
     */
    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        hideBlockingLoader()
        binding.qrRetryView.visible()
        binding.qrRetryView.setError(error) {
            binding.qrRetryView.setVisible(false)
            repeatAction()
        }
    }

    /**
     * null means no key bucket is used for this screen's analytics.
     */
    override fun keyBucket(): String? {
        return null
    }

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_SELECT_QR_CODE
    }

    /**
     * The screen view is logged on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        trackScreen()
    }


    override fun attachBaseContext(baseContext: Context) {
        // Wraps the base context with the plugin before the activity uses it.
        super.attachBaseContext(InternalALPlugin.wrap(baseContext))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin sees each view inflation first, then the default inflation result is returned
        // unchanged.
        InternalALPlugin.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Neither analytics category is set for this screen.
     */
    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.UNDEFINED
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }
}
