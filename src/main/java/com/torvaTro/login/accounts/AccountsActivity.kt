/*
 * Lists the device's accounts of Constants.ACCOUNT_TYPE as one active account plus the others, and
 * returns either a chosen account or a login result to whoever launched it. The activity is the
 * view half of a presenter pair. onCreate attaches it to AccountsPresenter and passes the
 * launching intent and the AccountManager to handleIntent. The presenter then calls back through
 * the AccountsMvp methods to store options, the force flag and the authenticator response, to fill
 * both lists, or to start a new login. When the active account is logged out or removed,
 * ACTIVE_ACCOUNT is dropped from the intent and handleIntent runs again to rebuild the screen.
 */
package com.torvaTro.login.accounts

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView

import com.torvaTro.login.R
import com.torvaTro.login.accounts.adapter.AccountsAdapter
import com.torvaTro.login.accounts.updateAccount.AccountsProfileActivity
import com.torvaTro.login.utils.Constants
import com.torvaTro.login.utils.LoginExtensionsUtils

class AccountsActivity : AppCompatActivity(), AccountsMvp {
    /**
     * Handed to AccountsAdapter together with the accounts it shows, so that actions on a row can
     * come back to a listener.
     */
    interface OnUserSelected {
        fun onEdit (account: Account)
        fun onSuccess (account: Account)
        fun onRemove (account: Account)
        fun onLogout (account: Account)
    }

    private lateinit var mAccountManager: AccountManager
    /**
     * Set by the presenter through updateAccountAuthenticatorResponse; it is given to the
     * presenter's addAccount and receives the result bundle in updateAccountAuthenticatorResult.
     */
    var accountAuthenticatorResponse: AccountAuthenticatorResponse? = null

    /**
     * Options from the presenter; showNewLogin writes "login_hint" into them and addAccount passes
     * them to AccountManager.addAccount.
     */
    private var options: Bundle? = null

    private var force: Boolean? = false

    private var menu: Menu? = null

    /**
     * Becomes true once the active account is logged out or removed; onBackPressed reports it to
     * the caller as the "LOGOUT" extra.
     */
    private var activeUserSignedout = false

    private var otherAccountsAdapter: AccountsAdapter? = null
    private var activeAccountsAdapter: AccountsAdapter? = null

    private val mPresenter: AccountsPresenter = AccountsPresenter()

    override fun updateOptions(bundle: Bundle?) {
        options = bundle
    }

    override fun updateForce(force: Boolean?) {
        this.force = force
    }

    override fun updateAccountAuthenticatorResponse(response: AccountAuthenticatorResponse?) {
        accountAuthenticatorResponse = response
    }

    /**
     * If options is null the email is not kept, but the add-account flow still starts; the add
     * menu item calls this with null.
     */
    override fun showNewLogin(email: String?) {
        options?.let {
            it.putString("login_hint", email)
        }
        mPresenter.addAccount(mAccountManager, accountAuthenticatorResponse)
    }

    override fun updateAccountAuthenticatorResult(result: Bundle) {
        accountAuthenticatorResponse?.onResult(result)
        finish()
    }

    /**
     * Requests an OAuth account with no required features, using this activity to launch the login
     * UI; with a null handler the callback runs on the main thread.
     */
    override fun addAccount(accountManagerCallback: AccountManagerCallback<Bundle>) {
        mAccountManager.addAccount(Constants.ACCOUNT_TYPE, Constants.TOKEN_TYPE_OAUTH, null, options, this, accountManagerCallback, null);
    }


    /**
     * Copies the navigation extras from the launching intent, so the caller gets back the same
     * navigate_to and navigate_from values.
     */
    override fun setLoginResult(resultCode: Int, resultIntent: Intent) {
        resultIntent.putExtra(NAVIGATE_TO, intent.getSerializableExtra(NAVIGATE_TO))
        resultIntent.putExtra(NAVIGATE_FROM, intent.getSerializableExtra(NAVIGATE_FROM))
        setResult(resultCode, resultIntent)
        finish()
    }

    override fun onAddAccountCancelled() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accounts)

        // A pending result kept by the presenter is delivered right away
        val token = AccountsPresenter.savedIntent;
        if (token != null) {
            setLoginResult(Activity.RESULT_OK, token)
            AccountsPresenter.savedIntent = null
        } else {
            // Only this branch attaches the view and sets mAccountManager; the savedIntent branch
            // finishes before either happens.
            mPresenter.attachView(this)

            setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
            // mAccountManager has to be set before handleIntent, because the presenter's callbacks
            // such as addAccount and onRemove use it.
            mAccountManager = AccountManager.get(this)

            mPresenter.handleIntent(intent, mAccountManager)
        }
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    /**
     * Returns the picked account under KEY_USERDATA with RESULT_OK, together with the navigation
     * extras.
     */
    override fun onSuccess(account: Account) {
        val intent = Intent()
        intent.putExtra(AccountManager.KEY_USERDATA, account)
        intent.putExtra(NAVIGATE_TO, getIntent().getSerializableExtra(NAVIGATE_TO))
        intent.putExtra(NAVIGATE_FROM, getIntent().getSerializableExtra(NAVIGATE_FROM))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onEdit(account: Account) {
        val intent = Intent(this@AccountsActivity, AccountsProfileActivity::class.java)
        intent.putExtra(AccountManager.KEY_USERDATA, account)
        startActivity(intent)
    }

    /**
     * Keeps the account but blanks its tokens: the stored user JSON is rewritten with null refresh
     * and auth tokens, and the cached OAuth token is cleared. For the active account, rerunning
     * handleIntent without ACTIVE_ACCOUNT rebuilds the lists with no active user.
     */
    override fun onLogout(account: Account, isActive: Boolean) {
        val currentUser = LoginExtensionsUtils.toSchneiderUser(account, AccountManager.get(this))
        currentUser.refreshToken = null
        currentUser.authToken = null
        mAccountManager.setUserData(account, AccountManager.KEY_USERDATA, currentUser.toJson())
        mAccountManager.setAuthToken(account, Constants.TOKEN_TYPE_OAUTH, null)
        if (isActive) {
            intent.removeExtra(ACTIVE_ACCOUNT)
            mPresenter.handleIntent(getIntent(), mAccountManager)
            activeUserSignedout = true
        }
    }

    /**
     * Hides the active section before reloading. If no accounts of the type remain, it leaves
     * through onBackPressed, which returns RESULT_CANCELED with the LOGOUT flag.
     */
    override fun onRemove(account: Account, isActive: Boolean) {
        if (isActive) {
            findViewById<TextView>(R.id.active_account_header).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerViewActiveAccount).visibility = View.GONE
            intent.removeExtra(ACTIVE_ACCOUNT)
            mPresenter.handleIntent(intent, mAccountManager)
            activeUserSignedout = true
        }
        if (mAccountManager.getAccountsByType(Constants.ACCOUNT_TYPE).isEmpty())
            onBackPressed()
    }


    /**
     * A null account leaves the active list as it was; otherwise the list holds a one-element
     * array and its adapter is marked as showing active users.
     */
    override fun showActiveAccount(account: Account?, cb: OnUserSelected) {
        if (account != null) {
            activeAccountsAdapter = AccountsAdapter(arrayOf(account), cb)
            activeAccountsAdapter?.setActiveUsers(true)
            findViewById<RecyclerView>(R.id.recyclerViewActiveAccount).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerViewActiveAccount).adapter = activeAccountsAdapter
        }
    }

    /**
     * A null or empty array hides the header and the list, so the "other accounts" section shows
     * only when there is something in it.
     */
    override fun showOtherAccounts(items: Array<Account>?, cb: OnUserSelected) {
        if (items != null && items.isNotEmpty()) {
            findViewById<TextView>(R.id.other_account_header).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            otherAccountsAdapter = AccountsAdapter(items, cb)
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = otherAccountsAdapter
        } else {
            findViewById<TextView>(R.id.other_account_header).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }
    }

    override fun hideActiveAccountSection(hide: Boolean) {
        findViewById<TextView>(R.id.active_account_header).visibility = if (hide) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerViewActiveAccount).visibility = if (hide) View.GONE else View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_accounts_activity, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Cookies are cleared before the login starts. On Lollipop and later the clear is
            // asynchronous, so showNewLogin waits for its callback; older versions clear
            // synchronously and then continue.
            R.id.add -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().removeAllCookies { showNewLogin(null) }
                } else {
                    CookieManager.getInstance().removeAllCookie()
                    showNewLogin(null)
                }
                return true
            }
            // Edit mode hides add and edit, shows done, and redraws both adapters with the flag
            // set; done reverses each of these steps.
            R.id.editMode -> {
                menu?.findItem(R.id.add)?.isVisible = false
                menu?.findItem(R.id.editMode)?.isVisible = false
                menu?.findItem(R.id.done)?.isVisible = true
                otherAccountsAdapter?.editMode = true
                otherAccountsAdapter?.notifyDataSetChanged()
                activeAccountsAdapter?.editMode = true
                activeAccountsAdapter?.notifyDataSetChanged()
                return true
            }
            R.id.done -> {
                menu?.findItem(R.id.add)?.isVisible = true
                menu?.findItem(R.id.editMode)?.isVisible = true
                menu?.findItem(R.id.done)?.isVisible = false
                otherAccountsAdapter?.editMode = false
                otherAccountsAdapter?.notifyDataSetChanged()
                activeAccountsAdapter?.editMode = false
                activeAccountsAdapter?.notifyDataSetChanged()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back always cancels, but still tells the caller through "LOGOUT" whether the active user
     * signed out here.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("LOGOUT", activeUserSignedout)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    companion object {
        const val NAVIGATE_FROM = "navigate_from"
        const val NAVIGATE_TO = "navigate_to"

        const val ACTIVE_ACCOUNT = "ACTIVE_ACCOUNT"
        const val FORCE_LIST = "FORCE_LIST"

        /**
         * Every overload stores options under "OPTIONS"; the others add FORCE_LIST, or the string
         * "true" under "NEW LOGIN" plus the active account id.
         */
        fun newIntent(mContext: Context, options: Bundle): Intent = Intent(mContext, AccountsActivity::class.java).putExtra("OPTIONS", options);


        fun newIntent(mContext: Context, forceList: Boolean, options: Bundle): Intent = Intent(mContext, AccountsActivity::class.java).putExtra("OPTIONS", options).putExtra(FORCE_LIST, forceList);

        fun newIntent(mContext: Context, activeAccountId: String?, options: Bundle): Intent = Intent(mContext, AccountsActivity::class.java).apply {
            putExtra("OPTIONS", options)
            putExtra("NEW LOGIN", "true")
            putExtra(ACTIVE_ACCOUNT, activeAccountId)
        }

    }
}
