/*
 * Shows a searchable list of accounts and lets the user pick, create, edit or delete one, then
 * hands the result back to the hosting activity. Its settings come from the argument bundle that
 * newInstance builds and are read lazily on first use. The injected presenter is attached and
 * asked to load in onStart and detached in onStop. The presenter reports back through
 * showAccounts, showProgress, onError and the delete callbacks. A deletion is remembered, so that
 * leaving the screen returns a result with the current default account instead of simply
 * finishing.
 */
package com.welvibex.torvaTro.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.account.create.AccountFormActivity
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.utils.OnBackPressedListener
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.disableEmoji
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAccountsSelectBinding
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

class AccountSelectFragment : BaseFragment<FragmentAccountsSelectBinding>(FragmentAccountsSelectBinding::inflate),
    AccountSelectMVPView, AccountMenuActionBottomSheet.MenuActionListener, OnBackPressedListener {

    override val screenName get() = AnalyticConstants.Page.PAGE_ACCOUNT_SELECTION

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String? {
        return null
    }

    override fun getViewId() = R.layout.fragment_accounts_select

    /**
     * Created with the fragment rather than the view, so it keeps its items across view
     * recreation. It is attached to the RecyclerView only on the first showAccounts call.
     */
    private val adapter = AccountSelectAdapter()

    @Inject
    lateinit var presenter: AccountSelectPresenter

    /**
     * Set only by onDeleteAccountSuccess and never cleared. Once true, doBack returns a RESULT_OK
     * intent through dismissActivity instead of finishing without a result.
     */
    private var isAnyAssetAccountDeleted: Boolean = false
    /**
     * Starts as an empty Account and is replaced in showAccounts when the loaded list contains
     * accountId. It is reset to an empty Account if that account is deleted.
     */
    private var accountDefault = Account()

    private val accountId by lazy { arguments?.getString(KEY_ACCOUNT) }
    /**
     * The result is cast to a non-null type, so the fragment must be created through newInstance.
     * A missing or mistyped argument makes the first access throw. The same holds for startupMode.
     */
    private val installedAtType by lazy {
        // API 33 adds a typed getSerializable overload. Older versions use the untyped one
        // followed by a safe cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY_INSTALLED_AT_TYPE, InstalledAtType::class.java) as InstalledAtType
        } else {
            (arguments?.getSerializable(KEY_INSTALLED_AT_TYPE) as? InstalledAtType) as InstalledAtType
        }
    }
    private val startupMode by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY_ACCOUNT_STARTUP_MODE, AccountStartupMode::class.java) as AccountStartupMode
        } else {
            (arguments?.getSerializable(KEY_ACCOUNT_STARTUP_MODE) as? AccountStartupMode) as AccountStartupMode
        }
    }
    /**
     * Falls back to false when there are no arguments or the key is absent.
     */
    private val isEditMode by lazy { arguments?.getBoolean(KEY_EDIT_MODE, false) ?: false }
    private val isHideWithoutAccount by lazy { arguments?.getBoolean(KEY_HIDE_WITHOUT_ACCOUNT, false) ?: false }

    companion object {
        private const val KEY_ACCOUNT = "key_account"
        private const val KEY_INSTALLED_AT_TYPE = "key_installed_at_type"
        private const val KEY_ACCOUNT_STARTUP_MODE = "key_account_startup_mode"
        private const val KEY_EDIT_MODE = "key_edit"
        private const val KEY_HIDE_WITHOUT_ACCOUNT = "key_hide_without_account"
        /**
         * isOnlyExistField is stored under KEY_HIDE_WITHOUT_ACCOUNT and read back as
         * isHideWithoutAccount.
         */
        fun newInstance(
            accountId: String?,
            installedAtType: InstalledAtType,
            startupMode: AccountStartupMode,
            isEditMode: Boolean,
            isOnlyExistField: Boolean
        ) = AccountSelectFragment().apply {
            arguments = Bundle()
            arguments?.putString(KEY_ACCOUNT, accountId)
            arguments?.putSerializable(KEY_INSTALLED_AT_TYPE, installedAtType)
            arguments?.putSerializable(KEY_ACCOUNT_STARTUP_MODE, startupMode)
            arguments?.putBoolean(KEY_EDIT_MODE, isEditMode)
            arguments?.putBoolean(KEY_HIDE_WITHOUT_ACCOUNT, isOnlyExistField)
        }
    }


    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so that presenter is set before onStart uses it.
        appComponent()?.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? AccountSelectActivity)?.backPressedListener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarAccount.title = getString(installedAtType.selectTitleStrId)
        binding.toolbarAccount.setNavigationOnClickListener {
            trackEvent(AnalyticConstants.Category.ACCOUNT, AnalyticConstants.Action.CANCEL)
            activity?.onBackPressed()
        }

        binding.createNew.setText(installedAtType.createNewSite)
        binding.emptyTextAccount.setText(installedAtType.listEmpty)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.searchAccount.disableEmoji()
        // Each edit re-filters the adapter and swaps the empty state. A non-empty or null query
        // shows the nothing-found art and text, while an empty query restores the plain empty-list
        // message.
        binding.searchAccount.afterTextChanged {
            adapter.filter.filter(it)
            if (it == null || it.isNotEmpty()) {
                binding.bigCartImg.setImageResource(R.drawable.icon_search_empty_accounts)
                binding.emptyTextAccount.text = getSydalioString(R.string.nothing_found)
            } else {
                binding.bigCartImg.setImageResource(R.drawable.icon_empty_list)
                binding.emptyTextAccount.setText(installedAtType.listEmpty)
            }
        }
        // Opened from My Assets, rows show no menu icon, so the edit and delete actions are not
        // offered.
        if (startupMode == AccountStartupMode.FROM_MY_ASSETS) {
            adapter.hideMenuIcon = true
        }
        adapter.setShowOnlyExistField(isHideWithoutAccount)
        adapter.withoutAccountTextId = installedAtType.noAccountStrId
        adapter.clickListener = {
            sendAccounts(it)
        }
        // The bottom sheet goes into childFragmentManager; this fragment implements its
        // MenuActionListener, receiving actionEditSite and actionDeleteSite.
        adapter.itemClickPopupMenu = {
            AccountMenuActionBottomSheet.newInstance(it, installedAtType.editData, installedAtType.deleteData)
                .also { dialog ->
                    dialog.show(childFragmentManager, dialog.tag)
                }
        }
        // The custom RecyclerView callback toggles the floating button; it is cleared in
        // onDestroyView.
        binding.recyclerView.callback = { scrollHide ->
            binding.floatingBtnAccount.setVisible(!scrollHide)
        }
        binding.floatingBtnAccountEmpty.setOnClickListener {
            startCreateAccountActivity()
        }
        binding.floatingBtnAccount.setOnClickListener {
            startCreateAccountActivity()
        }

        // Toggles the floating button only when a single scroll step moves more than 10 pixels.
        // For example, dy = 12 hides a shown button, dy = -12 shows a hidden one, and dy = 5
        // changes nothing.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            val THRESHOLD = 10
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) { // moved down
                if (dy > 0 && dy > THRESHOLD && binding.floatingBtnAccount.isShown) {
                    binding.floatingBtnAccount.hide()
                } // moved up
                else if (dy < 0 && abs(dy) > THRESHOLD && !binding.floatingBtnAccount.isShown) {
                    binding.floatingBtnAccount.show()
                }
            }
        })

        // The second value follows isHideWithoutAccount here, and showAccounts later forces it to
        // 0 when the loaded list is empty.
        binding.recyclerView.setEmptyView(binding.emptyViewAccounts, if (isHideWithoutAccount) 0 else 1)
        (binding.toolbarAccount.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from AccountFormActivity reloads the list with any
        // created or edited account.
        presenter.attachView(this)
        presenter.loadAccounts()
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        // Drops the lambda that captures binding so it does not outlive the destroyed view.
        binding.recyclerView.callback = null
        super.onDestroyView()
    }

    //endregion

    //region MVP
    override fun showAccounts(accounts: List<Account>) {
        // With no accounts, the search field is hidden and the adapter is switched to showing only
        // existing entries.
        if (accounts.isEmpty()) {
            binding.fragmentSelectSearchField.setVisible(false)
            adapter.setShowOnlyExistField(true)
            binding.recyclerView.setEmptyView(binding.emptyViewAccounts, 0)
        } else {
            binding.fragmentSelectSearchField.setVisible(true)
            adapter.setShowOnlyExistField(false)
        }
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Sorting uses the company name upper-cased in Locale.ROOT, and null names come first. For
        // example, "beta", null, "Alpha" becomes null, "Alpha", "beta". The current search text is
        // passed along so a reload keeps the active filter.
        adapter.setItems(
            items = accounts.sortedBy {
                it.companyName?.uppercase(
                    Locale.ROOT)
            },
            accountId = accountId,
            isEditMode = isEditMode,
            filterBy = binding.searchAccount.text
        )
        if (accounts.isNotEmpty()) {
            // Brings the row for accountId into view, using the position the adapter reports for
            // that id.
            binding.recyclerView.layoutManager?.scrollToPosition(adapter.getPosition(accountId))
        }
        if (accountId != null) {
            accounts.find { it._id == accountId }?.also { account ->
                accountDefault = account
            }
        }
    }

    /**
     * Returns the chosen account and the deletion flag to the caller under the two extra keys,
     * then closes the activity.
     */
    override fun dismissActivity(account: Account) {
        val intent = Intent().apply {
            putExtra("EXTRA_CART_ACCOUNT", account)
            putExtra("EXTRA_IS_ACCOUNT_DELETED", isAnyAssetAccountDeleted)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Showing progress hides the search field, the empty view and any error. Hiding it only
     * re-enables the search input and removes the bar; showAccounts decides whether the search
     * field reappears.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            binding.fragmentSelectSearchField.setVisible(false)
            binding.progressbarAccount.setVisible(true)
            binding.emptyViewAccounts.setVisible(false)
            hideError()
        } else {
            binding.searchAccount.isEnabled = true
            binding.progressbarAccount.setVisible(false)
        }
    }

    override fun hideError() {
        binding.retryView.setVisible(false)
    }

    /**
     * Hides the list and shows the retry view. Its action clears the error and asks the presenter
     * to load again.
     */
    override fun onError(throwable: Throwable) {
        showProgress(false)
        binding.recyclerView.setVisible(false)
        binding.retryView.setError(throwable) {
            hideError()
            presenter.loadAccounts()
        }
    }

    override fun onConnectionError() {
        toast(getString(R.string.err_no_internet))
    }

    /**
     * Marks that a deletion happened, clears accountDefault if it was the deleted one, and removes
     * the row. The filter is then re-run with the current query so the visible list stays
     * consistent.
     */
    override fun onDeleteAccountSuccess(deletedAccount: Account) {
        isAnyAssetAccountDeleted = true
        if (accountDefault == deletedAccount) {
            accountDefault = Account()
        }
        adapter.remove(deletedAccount)
        adapter.filter.filter(binding.searchAccount.text)
    }

    override fun onDeleteAccountError(throwable: Throwable) {
        toast(getString(R.string.server_error_pls_try_again))
    }

    //endregion

    override fun doBack() {
        // After any deletion the caller must hear about it, so a result is returned even if
        // nothing was selected.
        if (isAnyAssetAccountDeleted) {
            dismissActivity(accountDefault)
        } else {
            activity?.finish()
        }
    }

    /**
     * Analytics are logged as soon as deletion is requested, before the presenter reports success
     * or failure. A null company name is sent to Analytics55 as an empty string.
     */
    override fun actionDeleteSite(account: Account) {
        presenter.deleteAccount(account)
        trackEvent(AnalyticConstants.Category.ACCOUNT, AnalyticConstants.Action.DELETE, account.companyName)
        Analytics55.logEvent(A55Event.AccountDelete(account.companyName ?: ""))
    }

    override fun actionEditSite(account: Account) {
        AccountFormActivity.start(requireContext(), account, installedAtType)
        trackEvent(AnalyticConstants.Category.ACCOUNT, AnalyticConstants.Action.EDIT, account.companyName)
        Analytics55.logEvent(A55Event.AccountEdit(account.companyName ?: ""))
    }

    /**
     * Reached from a row tap through adapter.clickListener; the presenter receives the chosen
     * account.
     */
    private fun sendAccounts(account: Account) {
        presenter.saveAccounts(account)
        trackEvent(AnalyticConstants.Category.ACCOUNT, AnalyticConstants.Action.SELECT, account.companyName)
        Analytics55.logEvent(A55Event.AccountSelect(account.companyName ?: ""))
    }

    /**
     * Passing a null account opens the form for a new account of the current installedAtType.
     */
    private fun startCreateAccountActivity() {
        AccountFormActivity.start(requireContext(), null, installedAtType)
        trackEvent(AnalyticConstants.Category.NEW_ACCOUNT, AnalyticConstants.Action.VIEW)
        Analytics55.logEvent(A55Event.AddAccountClick())
    }

}
