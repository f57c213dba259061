/*
 * Shows the user's assets in a list that can be narrowed by account and by status, with the list
 * loaded through the presenter. onViewCreated attaches the presenter and calls getAssets, which
 * builds a new adapter and asks the presenter for data. The presenter then calls back into
 * showProgress, showAssets, showEmptyView or showServerError. Adapter clicks open the account
 * picker (request 645) or the status picker (request 2184). Their results arrive in
 * onActivityResult, which updates checkedAccount or status and re-runs the adapter filter with the
 * key "accountId&STATUS". Obsolescence reports are requested through an email dialog, and loading
 * and success are reported back per site.
 */
package com.welvibex.torvaTro.assets

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.account.AccountSelectActivity
import com.welvibex.torvaTro.account.AccountStartupMode
import com.welvibex.torvaTro.account.InstalledAtType
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.assets.status.AssetStatusesActivity
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.ObsolescenceEmailDialog
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentMyAssetsBinding
import javax.inject.Inject

class MyAssetsFragment :
    BaseFragment<FragmentMyAssetsBinding>(FragmentMyAssetsBinding::inflate),
    MyAssetsMvpView {

    companion object {
        private const val FROM_DEEP_LINK = "fromDeepLink"
        const val REQUEST_CODE_SELECT_ACCOUNT = 645

        /**
         * The flag is kept in the arguments bundle so it survives fragment recreation, and
         * onViewCreated reads it back.
         */
        fun newInstance(fromDeepLink: Boolean = false): MyAssetsFragment {
            val fragment = MyAssetsFragment()
            val bundle = Bundle()
            bundle.putBoolean(FROM_DEEP_LINK, fromDeepLink)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var presenter: MyAssetsPresenter
    /**
     * Combined with checkedAccount into every filter key; it changes only when the status picker
     * returns a result.
     */
    private var status = AssetStatus.ALL
    /**
     * Null means no account is chosen, and the string template then writes "null", giving keys
     * such as "null&ALL".
     */
    private var checkedAccount: Account? = null
    /**
     * Replaced with a new instance on every getAssets call, so it exists only after onViewCreated
     * has run; onActivityResult and the presenter callbacks rely on that.
     */
    private lateinit var adapter: MyAssetsAdapter

    /**
     * A null asset opens no details screen, but both analytics events still fire, with an empty
     * label and empty strings; a name "X" with a null serial gives the label "X".
     */
    private val assetItemClickListener: (Asset?) -> Unit = {
        it?.run {
            AssetDetailsActivity.start(
                requireActivity(),
                this,
                AssetRegisterStartupMode.ASSET_EDIT
            )
        }
        trackEvent(
            AnalyticConstants.Category.ASSET,
            AnalyticConstants.Action.VIEW,
            listOfNotNull(it?.nameRefName, it?.assetDetails?.serialNumber).joinToString("-")
        )
        Analytics55.logEvent(
            A55Event.SelectAsset(
                it?.nameRefName.orEmpty(),
                it?.assetDetails?.serialNumber.orEmpty()
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated uses the presenter.
        appComponent()?.inject(this)
    }

    override fun getViewId(): Int = R.layout.fragment_my_assets

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_ASSETS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation icon only records an analytics event here.
        binding.toolbar.setNavigationOnClickListener {
            trackEvent(AnalyticConstants.Category.ASSETS, AnalyticConstants.Action.BACK)
        }
        binding.toolbar.title = Sydalio.getString(R.string.my_assets, "")

        baseActivity.setSupportActionBar(binding.toolbar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Attach before getAssets, because the presenter reports results back through this view.
        presenter.attachView(this)
        getAssets()

        binding.recyclerAssets.layoutManager = LinearLayoutManager(context)

        binding.createAsset.setOnClickListener { createAsset() }
        binding.closeIcon.setOnClickListener {
            binding.obsolescenceReportBar.gone()
        }

        setHasOptionsMenu(true)
        // The flag is reset to false so that a recreated view does not open the register screen a
        // second time.
        val fromDeepLink = arguments?.getBoolean(FROM_DEEP_LINK) ?: false
        if (fromDeepLink) {
            arguments?.putBoolean(FROM_DEEP_LINK, false)
            createAsset()
        }

        // ViewParent is not always a View, so the insets are applied only when the cast holds.
        binding.toolbar.parent.let {
            if (it is View) it.applyEdgeToEdgeInsetsCompat()
        }
    }

    override fun onDestroyView() {
        // Detached before the views go away, so later presenter callbacks cannot reach a destroyed
        // binding.
        presenter.detachView()
        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_ACCOUNT -> {
                    // Missing data or a missing extra counts as "not deleted".
                    val isAccountDeleted =
                        data?.getBooleanExtra("EXTRA_IS_ACCOUNT_DELETED", false)
                            ?: false
                    checkedAccount = data?.let {
                        // API 33 and above use the typed overload; older versions use the
                        // deprecated untyped call with a safe cast, so a wrong type yields null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra("EXTRA_CART_ACCOUNT", Account::class.java)
                        } else {
                            it.getParcelableExtra<Parcelable>("EXTRA_CART_ACCOUNT") as? Account
                        }
                    }
                    // An account is kept only if it has a company name or a city; one with neither
                    // is treated as no selection.
                    if (checkedAccount?.companyName != null || checkedAccount?.address?.city != null) {
                    } else {
                        checkedAccount = null
                    }
                    adapter.account = checkedAccount
                    // A deleted account triggers a full reload from the presenter, while any other
                    // result only refilters the list already loaded.
                    if (isAccountDeleted) {
                        getAssets()
                    } else {
                        adapter.filter.filter("${checkedAccount?._id}&${status.name}")
                    }

                }

                // Matches the request code passed by statusClickListener in refreshAdapter.
                2184 -> {
                    // The statuses screen is expected to always return a selected status
                    status = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getSerializableExtra("EXTRA_ASSETS_STATUSES", AssetStatus::class.java)
                    } else {
                        data?.getSerializableExtra("EXTRA_ASSETS_STATUSES") as? AssetStatus
                    }) as AssetStatus
                    adapter.filter.filter("${checkedAccount?._id}&${status.name}")
                }
            }
        }

    }

    override fun showAssets(assets: List<Asset>) {
        // The add-asset item is enabled only once data has arrived; getAssets disables it while
        // loading.
        invalidateMenu(true)
        binding.recyclerAssets.isVisible = true
        // Sorted by siteFullName ascending, then by commercialReference descending, so within site
        // "A", reference "R2" comes before "R1".
        adapter.assets = (assets.sortedWith(compareBy<Asset> { it.siteFullName }
            .thenByDescending { it.commercialReference }))
        // The current account and status filter is applied again to the new list, so earlier
        // selections still hold after a reload.
        adapter.filter.filter("${checkedAccount?._id}&${status.name}")
    }


    fun getAssets() {
        refreshAdapter()
        invalidateMenu(false)
        presenter.getMyAssets()
    }

    override fun showEmptyView() {
        binding.recyclerAssets.isVisible = false
        binding.emptyListView.isVisible = true
    }

    override fun showProgress(isShow: Boolean) {
        // Showing progress also hides the empty view, so the two never appear together.
        binding.myAssetProgress.root.isVisible = isShow
        if (isShow) {
            binding.emptyListView.isVisible = false
        }
    }

    override fun showServerError(throwable: Throwable) {
        binding.recyclerAssets.isVisible = false
        // The retry action hides itself and then reloads through getAssets, which builds a new
        // adapter.
        binding.retry.setError(throwable) {
            binding.retry.isVisible = false
            getAssets()
        }
    }

    // Menu

    private var addAssetIsEnabled = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_asset_list, menu)
    }

    /**
     * findItem can return null before the menu is inflated, hence the safe calls; alpha 255 draws
     * the icon fully opaque and 130 draws it dimmed.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.addAsset).let {
            if (addAssetIsEnabled) {
                it?.isEnabled = true
                it?.icon?.alpha = 255
            } else {
                it?.isEnabled = false
                it?.icon?.alpha = 130
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.addAsset -> {
                Analytics55.logEvent(A55Event.RegisterAssetClick())
                createAsset()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showObsolescenceReportProgress(siteId: String, loading: Boolean) {
        adapter.setReportLoading(siteId, loading)
    }

    override fun showObsolescenceReportSuccess(email: String) {
        binding.obsolescenceReportSuccess.text =
            getSydalioString(R.string.obsolescence_report_notification, "userEmail", email)
        binding.obsolescenceReportBar.visible()
        // After 5000 ms the bar is hidden only if the view still exists and the bar was not
        // already closed with closeIcon.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null && binding.obsolescenceReportBar.isVisible) {
                binding.obsolescenceReportBar.gone()
            }
        }, 5000L)
    }

    private fun invalidateMenu(isEnabled: Boolean) {
        // The flag is stored before invalidation because the rebuild calls onPrepareOptionsMenu,
        // which reads it.
        addAssetIsEnabled = isEnabled
        activity?.invalidateOptionsMenu()
    }

    private fun createAsset() {
        trackEvent(
            AnalyticConstants.Category.REGISTER_ASSET_COM_REF,
            AnalyticConstants.Action.VIEW
        )
        AssetRegisterActivity.start(requireContext())
    }

    private fun getAccounts(accountId: String?) {
        trackEvent(
            AnalyticConstants.Category.ACCOUNT_SELECTION,
            AnalyticConstants.Action.VIEW
        )
        Analytics55.logEvent(A55Event.SelectAccountClick(accountId))
        // The picker receives the current account id, the installed-at type and the startup mode,
        // and its result returns under REQUEST_CODE_SELECT_ACCOUNT.
        val intent = Intent(context, AccountSelectActivity::class.java)
        intent.apply {
            putExtra("EXTRA_CART_ACCOUNT_ID", accountId)
            putExtra("EXTRA_INSTALLED_AT_TYPE", InstalledAtType.SITE)
            putExtra("EXTRA_ACCOUNT_STARTUP_MODE", AccountStartupMode.FROM_MY_ASSETS)
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_ACCOUNT)
    }

    private fun refreshAdapter() {
        // The chosen account is carried over to the new adapter; on the first call the lateinit
        // adapter is not yet initialized, so the account starts as null.
        val account = if (::adapter.isInitialized) adapter.account else null
        adapter = MyAssetsAdapter().apply {
            this.account = account
        }
        binding.recyclerAssets.adapter = adapter
        // Passes the id of the currently checked account, or null when none is chosen.
        adapter.companyClickListener = {
            getAccounts(checkedAccount?._id)
        }

        // The adapter supplies the status, and its name goes to the picker; the result comes back
        // in the 2184 branch.
        adapter.statusClickListener = { status ->
            trackEvent(AnalyticConstants.Category.STATUSES, AnalyticConstants.Action.VIEW)
            startActivityForResult(
                AssetStatusesActivity.newIntent(
                    requireActivity(),
                    status?.name,
                    AssetStatus.LaunchMode.STATUSES_FOR_ASSETS_LIST
                ), 2184
            )
        }

        // The dialog hands its entered value to the presenter together with the clicked site id,
        // and progress for that request is shown per site through showObsolescenceReportProgress.
        adapter.obsolescenceReportClickListener = { siteId ->
            ObsolescenceEmailDialog {
                Analytics55.logEvent(A55Event.ObsolescenceReportSend())
                presenter.requestObsolescenceReport(siteId, it)
            }.show(requireContext(), user)
        }

        // The same listener is attached to every adapter that is built, so item clicks behave the
        // same after each reload.
        adapter.assetItemClickListener = assetItemClickListener
    }
}
