/*
 * Screen for creating a new cart, where the user types a name and may pick an account, and the
 * activity hands these to AddCartPresenter, which answers through the AddMVPView callbacks. The
 * presenter is attached in onStart and detached in onStop, and each start reloads the existing
 * cart names into the name field's error words. The typed name is saved in onStop and restored in
 * onStart. Picking an account launches AccountSelectActivity with request code 999, and its result
 * becomes checkedAccount, which goes into the Cart built when the create button is pressed. On
 * success dismissActivity returns the new cart id as the activity result.
 */
package com.welvibex.torvaTro.cart.cartlist.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.account.AccountSelectActivity
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Value
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartAccount
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.activity_add_cart.*

class AddCartActivity : BaseActivity(),AddMVPView{

    // Account chosen in the picker; null when none was picked or the returned account had neither
    // a company name nor a city.
    private var checkedAccount: CartAccount? = null
    private var addCartPresenter = AddCartPresenter(CartsDataStore(), SchedulerProvider)
    // Passed to the presenter on a company click; it starts as EMPTY_ID, becomes the chosen
    // account's assetAccountId, and is null once a choice has been discarded.
    private var accountId: String?= EMPTY_ID
    private val analyticPage = Page.PAGE_NEW_CART
    // Holds the typed name across onStop and onStart so the field is refilled when the activity
    // comes back to the foreground.
    private var currentName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_cart)
        Sydalio.localizeContentView(this)
        setSupportActionBar(toolbarDialog)
        toolbarDialog.setNavigationIcon(R.drawable.icon_close)
        toolbarDialog.setNavigationOnClickListener {
            trackAction(Action.CANCEL)
            finish()
        }
        Sydalio.setText(companyAdd, Sydalio.getStringNoDefaultValue(this, R.string.project_for))
        Sydalio.setText(cityCountryAdd, Sydalio.getStringNoDefaultValue(this, R.string.not_set))
        createCart.setOnClickListener {
            // Builds the cart from the current text and whichever account is checked, which may be
            // null.
            addCartPresenter.createCart(Cart(nameEditText.text, checkedAccount))
            trackAction(Action.DONE)
        }
        // The create button starts disabled and dimmed to alpha 128 of 255 until the name field's
        // enabled listener reports true.
        createCart.setTextColor(createCart.textColors.withAlpha(128))
        createCart.isEnabled = false
        nameEditText.setHint(R.string.project_name)
        nameEditText.setWarning(R.string.project_name_warning)
        nameEditText.isEnabled = false
        // Logs INPUT whenever the callback fires while the button is still disabled, then syncs
        // the button's enabled state and its alpha, 255 when enabled and 128 when not.
        nameEditText.setEnabledListener {
            if (!createCart.isEnabled) {
                trackAction(Action.INPUT)
            }
            createCart.isEnabled = it
            createCart.setTextColor(createCart.textColors.withAlpha(if (it) 255 else 128))
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        company.setOnClickListener {
            addCartPresenter.companyClick(accountId)
            trackAction(Action.VIEW)
        }
    }


    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(Page.PAGE_NEW_CART)
        addCartPresenter.attachView(this)
        // Reloaded on every start so the name field gets the current list of existing cart names
        // as its error words.
        addCartPresenter.loadCartNames()
        nameEditText.setText(currentName)
        nameEditText.setSelection(currentName.length)
    }

    override fun onStop() {
        addCartPresenter.detachView()
        super.onStop()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Saved here and restored in onStart, which also puts the cursor after the last character.
        currentName = nameEditText.text
    }

    override fun setCartNames(names: List<String>) {
        nameEditText.setErrorWords(names)
    }

    // Starts the account picker and passes the current account id under EXTRA_CART_ACCOUNT; the
    // answer comes back in onActivityResult under request code 999.
    override fun getAccounts(accountId: String?) {
        startActivityForResult(Intent(this@AddCartActivity, AccountSelectActivity::class.java).apply {
            putExtra("EXTRA_CART_ACCOUNT", accountId)
        }, 999)
    }

    // Null shows the not-set placeholder; otherwise the second line joins company, city and
    // country with commas, so "X", "Y" and "Z" give "X, Y, Z".
    override fun showAccounts(account: CartAccount?) {
        if (account == null) {
            Sydalio.setText(companyAdd, Sydalio.getStringNoDefaultValue(this, R.string.project_for))
            Sydalio.setText(cityCountryAdd, Sydalio.getStringNoDefaultValue(this, R.string.not_set))
        } else {
            Sydalio.setText(companyAdd, Sydalio.getStringNoDefaultValue(this, R.string.project_for))
            Sydalio.setText(cityCountryAdd, "${account.companyName}, ${account.city}, ${account.country}")
        }
    }

    override fun onError(error: Throwable) {
        // Falls back to toString when the throwable has no localized message.
        Toast.makeText(this, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
    }

    // Returns RESULT_OK with the new cart id under EXTRA_CART_ID to the caller, then closes the
    // screen.
    override fun dismissActivity(cartId:String) {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_CART_ID, cartId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the account picker is handled, so a cancel keeps the
        // previous choice.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            checkedAccount = data?.getParcelableExtra<Account>("EXTRA_CART_ACCOUNT")?.let { CartAccount(it) }
            accountId = checkedAccount?.assetAccountId
            // An account whose company name and city are both null counts as no selection and
            // clears both the account and its id; a missing result also ends up here with both
            // null.
            if (checkedAccount?.companyName == null && checkedAccount?.city == null) {
                checkedAccount = null
                accountId = null
            }
            showAccounts(checkedAccount)
        }
    }

    // Every event is logged for the new-cart page under the cart category with label SUCCESS and
    // an undefined value, and only the action differs between calls.
    private fun trackAction(action:Action){
        GoogleAnalyticsTracker.setEventTracking(analyticPage, Category.CART.category,action.action, Label.SUCCESS.label, Value.UNDEFINED.value)
    }

    companion object {
        const val EMPTY_ID = "0"
        const val EXTRA_CART_ID = "cart_id"
        const val REQUEST_CODE = 10
    }
}
