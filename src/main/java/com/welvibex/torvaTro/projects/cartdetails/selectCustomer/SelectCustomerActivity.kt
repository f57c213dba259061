package com.welvibex.torvaTro.projects.cartdetails.selectCustomer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.getVersionParcelableArrayList
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.hasVersionParcelableArrayList
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivitySelectCustomerBinding
import javax.inject.Inject

class SelectCustomerActivity : BaseActivity(), SelectCustomerView, AnalyticsUtil {

    /**
     * Only touched from main-thread lifecycle callbacks, so no locking.
     */
    private val binding: ActivitySelectCustomerBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivitySelectCustomerBinding.inflate(layoutInflater)
    }

    /**
     * A missing or null extra gives an empty list, which shows the empty state.
     */
    private val customerList: List<SPIMClientDetails> by lazy {
        if (intent.hasVersionParcelableArrayList<SPIMClientDetails>(KEY_CUSTOMER_LIST))
            intent.getVersionParcelableArrayList<SPIMClientDetails>(KEY_CUSTOMER_LIST) ?: emptyList()
        else
            emptyList()
    }

    @Inject
    lateinit var presenter: SelectCustomerPresenter

    @Inject
    lateinit var adapter: CustomerAdapter

    override fun getScreenName(): AnalyticConstants.Page = AnalyticConstants.Page.PAGE_PROJECT_CUSTOMER_SELECTION

    override fun getScreenCategory1(): AnalyticConstants.PageCategory1 = AnalyticConstants.PageCategory1.PartnerPrograms

    override fun getScreenCategory2(): AnalyticConstants.PageCategory2 =AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before presenter or adapter is touched; using either earlier throws
        // UninitializedPropertyAccessException.
        appComponent()?.inject(this)

        binding.toolbarSelectCustomer.title = getSydalioString(R.string.project_select_customer)
        binding.toolbarSelectCustomer.setNavigationOnClickListener { onBackPressed() }

        binding.customerList.setHasFixedSize(false)
        binding.customerList.layoutManager = LinearLayoutManager(this)
        adapter.listener = { onItemClick(it) }
        binding.customerList.adapter = adapter


        (binding.toolbarSelectCustomer.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(applyStatusBar = false, applyBottomMarginToBottomBar = true)

    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop, so the list is shown or reloaded each time
        // the screen becomes visible again.
        presenter.attachView(this)

        // In the brick flow the customers are passed in with the intent
        if (userManager.isBrickFlow) showCustomerList(customerList)
        else presenter.loadCustomerList()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * On an empty list the adapter keeps its previous rows; they are only hidden.
     */
    override fun showCustomerList(customers: List<SPIMClientDetails>) {
        if (customers.isNotEmpty()) {
            binding.txtEmptyMessage.gone()
            binding.emptyLogo.gone()
            binding.customerList.visible()
            adapter.refresh(customers)
        } else {
            binding.txtEmptyMessage.visible()
            binding.emptyLogo.visible()
            binding.customerList.gone()
        }
    }

    private fun onItemClick(customer: SPIMClientDetails) {
        trackEvent(category = AnalyticConstants.Category.PROJECT_CUSTOMER, action = AnalyticConstants.Action.SELECT)
        // Callers read the chosen customer under EXTRA_RESULT; the key's value differs from its
        // name, so use the constant.
        val result = Intent().apply { putExtra(EXTRA_RESULT, customer) }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {

        const val EXTRA_RESULT = "createdCustomer"

        const val KEY_CUSTOMER_LIST = "customer_list"
    }

}
