/*
 * Lets the user rename a cart and change its linked account, starting from a cart passed in as a
 * JSON string extra. The presenter is attached and asked for cart names in onStart and detached in
 * onStop. setCartNames builds a text watcher that flags names already taken, dims or enables the
 * confirm button, and strips leading spaces. Account changes go through AccountSelectActivity
 * under request code 999. Confirming writes the trimmed name and the chosen account into the cart
 * and hands it to the presenter to save.
 */
package com.welvibex.torvaTro.cart.cartdetails.cartEdit

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.sydalio.android.Sydalio
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.welvibex.torvaTro.account.AccountSelectActivity
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartAccount
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.activity_cart_edit.*

class CartEditActivity : BaseActivity(), CartEditMVPView {

    // Keeps the typed text across stop and start, so onStart restores the user's edit instead of
    // the cart's stored name.
    private var currentCartName: String? = null
    // Kept as a field so it can be detached around code-driven text changes; otherwise restoring
    // the text would fire it and enable confirm.
    private var nameWatcher: TextWatcher? = null
    // Parsed from the JSON extra on first access, which happens in onCreate; if the extra is
    // absent, the !! throws there.
    private val cart: Cart by lazy {
        intent.run {
            if (hasExtra(KEY_EDIT_CART)) {
                AndroidJsonFactory.getDefaultInstance().fromString(getStringExtra(KEY_EDIT_CART), Cart::class.java)
            } else null
        }!!
    }
    // Null when the cart has no account or when account selection returns no account.
    private var account: CartAccount? = null
    private var accountId: String? = null
    private val editCartPresenter = CartEditPresenter(CartsDataStore(), SchedulerProvider)
    private val analyticCategory = AnalyticConstants.Category.CART
    private val analyticPage = AnalyticConstants.Page.PAGE_CART_EDIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_edit)
        Sydalio.localizeContentView(this)
        cartConfirm.setOnClickListener {
            confirmChanges()
            trackEditEvent(AnalyticConstants.Action.DONE)
        }

        // Confirm starts disabled and half-dimmed; alpha 128 marks disabled and 255 marks enabled
        // everywhere in this class.
        cartConfirm.isEnabled = false
        cartConfirm.imageAlpha = 128

        toolbarEditCart.setNavigationOnClickListener {
            onBackPressed()
            trackEditEvent(AnalyticConstants.Action.CANCEL)
        }

        account = cart.getCartAccount()
        accountId = cart.getCartAccount()?.getAssetAccountId()
        showAccount(account)

        // Done hides the keyboard and consumes the action; other actions return false so they get
        // their default handling.
        cartNameEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                cartNameEdit.hideKeyboard()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        cartNameEdit.setOnClickListener{
            trackEditEvent(AnalyticConstants.Action.INPUT)
        }

        companyClick.setOnClickListener {
            editCartPresenter.companyClick(accountId)
            trackEditEvent(AnalyticConstants.Action.VIEW)
        }
        // Input that the emoji filter rejects is dropped, and the name is capped at 50 characters.
        cartNameEdit.filters = arrayOf(EmojiExcludeFilter(), InputFilter.LengthFilter(50))
    }

    override fun onStart() {
        GoogleAnalyticsTracker.setScreenTracking(analyticPage)
        // The view is attached before the names are requested.
        editCartPresenter.attachView(this)
        editCartPresenter.loadCartNames()
        super.onStart()
        // The watcher exists only after setCartNames has run; it is removed so the restored text
        // below does not enable confirm.
        nameWatcher?.let { cartNameEdit.removeTextChangedListener(it) }
        Sydalio.setText(cartNameEdit, (currentCartName ?: cart.getName()))
        nameWatcher?.let { cartNameEdit.addTextChangedListener(it) }
        // Puts the caret at the end of the restored name.
        cartNameEdit.setSelection(cartNameEdit.text.length)
    }

    override fun onStop() {
        currentCartName = cartNameEdit.text.toString()
        editCartPresenter.detachView()
        super.onStop()
    }

    // The old watcher is removed first, so only one watcher runs and it checks against the latest
    // list.
    override fun setCartNames(names: List<String>) {


        nameWatcher?.let { cartNameEdit.removeTextChangedListener(it) }
        nameWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            // Every edit first clears the warning, resets the white tint and enables confirm;
            // onTextChanged may then disable it again.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                editWarning.visibility = View.INVISIBLE
                cartNameEdit.background.setColorFilter(ContextCompat.getColor(this@CartEditActivity, com.torvaTro.login.R.color.white), PorterDuff.Mode.SRC_ATOP)
                cartConfirm.isEnabled = true
                cartConfirm.imageAlpha = 255
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Compares the trimmed text against taken names but lets the cart keep its own
                // name: with names Home and Work and cart Home, typing "Work " warns, while "Home"
                // does not.
                if (names.contains(cartNameEdit.text.trim().toString()) && cartNameEdit.text.trim().toString() != cart.getName()) {
                    editWarning.visibility = View.VISIBLE
                    cartNameEdit.background.setColorFilter(ContextCompat.getColor(this@CartEditActivity, R.color.cart_activity_warning), PorterDuff.Mode.SRC_ATOP)
                    cartConfirm.isEnabled = false
                    cartConfirm.imageAlpha = 128
                }
                val str: String = cartNameEdit.text.toString()
                // A leading space disables confirm and replaces the text with its trimmed form.
                if (str.startsWith(" ")) {
                    cartConfirm.isEnabled = false
                    cartConfirm.imageAlpha = 128
                    Sydalio.setText(cartNameEdit, str.trim().toString())
                }
                // Empty text can never be confirmed.
                if (s.isEmpty()) {
                    cartConfirm.isEnabled = false
                    cartConfirm.imageAlpha = 128
                }
            }
        }
        nameWatcher?.let { cartNameEdit.addTextChangedListener(it) }
    }

    override fun showAccount(account: CartAccount?) {
        // Shows "company, city, country" only when company and city are non-null; otherwise it
        // shows the localized not_set string.
        if (account?.getCompanyName() != null && account.getCity() != null)
            Sydalio.setText(cityCountryEdit, "${account.getCompanyName()}, ${account.getCity()}, ${account.getCountry()}")
        else Sydalio.setText(cityCountryEdit, Sydalio.getStringNoDefaultValue(this, R.string.not_set))
    }

    override fun getAccounts(accountId: String?) {
        // The current account id goes along with a mode flag, and request code 999 is matched in
        // onActivityResult.
        val intent = Intent(this, AccountSelectActivity::class.java)
        intent.putExtra("EXTRA_CART_ACCOUNT", accountId)
        intent.putExtra("mode", true)
        startActivityForResult(intent, 999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for 999 counts; a missing selection clears the account, and confirm is
        // enabled either way.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            val accountSelected: Account? = data?.getParcelableExtra("EXTRA_CART_ACCOUNT")
            account = if (accountSelected != null) CartAccount(accountSelected) else null
            accountId = account?.getAssetAccountId()
            showAccount(account)
            cartConfirm.isEnabled = true
            cartConfirm.imageAlpha = 255
        }
    }

    override fun confirmChanges() {
        // Changes the lazily parsed cart in place, then passes that same object to the presenter.
        cart.apply {
            this.setName(cartNameEdit.text.trim().toString())
            this.setAccount(this@CartEditActivity.account)
        }.let {
            editCartPresenter.saveChanges(it)
        }
    }

    override fun hideScreen() = finish()

    override fun progressShow() {
        progressEdit.visibility = View.VISIBLE
    }

    override fun progressDismiss() {
        progressEdit.visibility = View.GONE
    }

    private fun trackEditEvent(action : AnalyticConstants.Action) {
        // Every edit event shares page, category, SUCCESS label and SELECT value; only the action
        // differs.
        GoogleAnalyticsTracker.setEventTracking(analyticPage,
                analyticCategory.category,
                action.action,
                AnalyticConstants.Label.SUCCESS.label,
                AnalyticConstants.Value.SELECT.value)
    }

    companion object {
        /**
         * Extra key under which the cart arrives as a JSON string.
         */
        const val KEY_EDIT_CART = "key_carts_edit"
    }
}
