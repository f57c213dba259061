package com.welvibex.torvaTro.product.price.temporaryAccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event.SearchAccount
import com.welvibex.torvaTro.analytics.A55Event.SelectAccount
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page.PAGE_COMPANY_SELECTION
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentSearchTemporaryAccountBinding
import javax.inject.Inject

/**
 * Searches accounts through the presenter and returns the tapped one to the host activity as its
 * result.
 */
class TemporaryAccountSelectFragment :
    BaseFragment<FragmentSearchTemporaryAccountBinding>(FragmentSearchTemporaryAccountBinding::inflate),
    TemporaryAccountSelectMVPView {

    private val adapter = TemporaryAccountAdapter()

    @Inject
    lateinit var presenter: TemporaryAccountSelectPresenter

    override fun getViewId() = R.layout.fragment_search_temporary_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is injected here because onViewCreated uses it right away.
        appComponent()?.inject(this)
    }

    override val screenName: Page get() = PAGE_COMPANY_SELECTION

    override val screenCategory1: PageCategory1 get() = PageCategory1.UNDEFINED

    override val screenCategory2: PageCategory2 get() = PageCategory2.UNDEFINED

    internal var businessUnit: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeCompanyScreen.setOnClickListener {
            trackBackAction()
            activity?.finish()
        }
        // The view is attached before the first load, since the presenter reports results back to
        // it.
        presenter.attachView(this)
        // Kept in a field so that search and retry reload with the same business unit.
        businessUnit = arguments?.getString(KEY_BUSINESS_UNIT)
        loadData(businessUnit)
        adapter.currentAccount = arguments?.getParcelable(KEY_TEMPORARY_ACCOUNT)
        adapter.listener = ::onProfileSelected
        binding.recyclerView.adapter = adapter
        with(binding.searchCompany) {
            setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(businessUnit)

                    val searchKey = this.text.toString()
                    trackAction(Action.SEARCH, searchKey)

                    Analytics55.logEvent(SearchAccount(searchTerm = searchKey))

                    return@setOnEditorActionListener true
                } else {
                    false
                }
            }
        }
        (binding.toolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

    @VisibleForTesting
    internal fun onProfileSelected(account: TemporaryAccount) {
        //update account to mySE/ITB
        if(businessUnit == "ITB") presenter.updateITBAccount(account) else presenter.updateMySeAccount(account)

        trackAction(Action.SELECTED, account.accountName)
        Analytics55.logEvent(
            SelectAccount(accountName = account.accountName.orEmpty())
        )
        // If the fragment is no longer attached, activity is null, and neither a result is set nor
        // the screen closed.
        val i = Intent()
        i.putExtra(TemporaryAccountSelectActivity.KEY_ACCOUNT, account)
        activity?.apply {
            setResult(Activity.RESULT_OK, i)
            finish()
        }
    }

    @VisibleForTesting
    internal fun loadData(businessUnit: String? = null) {
        binding.retryView.setVisible(false)
        adapter.clear()
        presenter.loadAccounts(binding.searchCompany.text.toString(), businessUnit)
    }

    override fun onDestroyView() {
        // Detached before super tears down the view, so the presenter stops calling a view that is
        // going away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    override fun showEmptyView(show: Boolean) {
        binding.emptyView.setVisible(show)
    }

    override fun showError(throwable: Throwable) {
        // Retry repeats the load with the same business unit.
        binding.retryView.setError(throwable) { loadData(businessUnit) }
    }

    override fun showTemporaryAccounts(items: List<TemporaryAccount>) {
        adapter.setItems(items)
    }

    private fun trackBackAction() = trackEvent(Category.COMPANY, Action.BACK, Label.SUCCESS)
    @VisibleForTesting
    internal fun trackAction(action: Action, label: String?) = trackEvent(Category.COMPANY, action, label ?: "")

    companion object {

        private const val KEY_BUSINESS_UNIT = "businessUnit"
        private const val KEY_TEMPORARY_ACCOUNT = "account"

        fun newInstance(
            account: TemporaryAccount?,
            businessUnit: String? = null,
        ) = TemporaryAccountSelectFragment().apply {
            arguments = Bundle().apply {
                account?.let { putParcelable(KEY_TEMPORARY_ACCOUNT, it) }
                businessUnit?.let { putString(KEY_BUSINESS_UNIT, it) }
            }
        }
    }
}
