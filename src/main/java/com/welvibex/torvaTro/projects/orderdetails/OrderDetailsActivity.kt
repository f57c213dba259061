/*
 * Hosts the order-details screen, filling its container with an `OrderDetailsFragment` built
 * either from intent extras set by `start` or from a deep-link URI. A deep link is honoured only
 * for a logged-in user with a non-empty country and profile; otherwise the user is sent to the
 * welcome screen. Delivery details are added on top of the order fragment with a back-stack entry.
 * Back presses first pop the current fragment's child back stack.
 */
package com.welvibex.torvaTro.projects.orderdetails

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.Fragment

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.extensions.splitQuery
import com.welvibex.torvaTro.projects.orderdetails.delivery.DeliveryDetailsFragment
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.qrcode.tocase.R

class OrderDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        setContentView(R.layout.activity_orders_list)
        invalidateOptionsMenu()
        // Both branches run only on a fresh start; after recreation the fragment manager restores
        // the existing fragment, so none is replaced.
        if (savedInstanceState == null && intent?.data != null) {
            handleDeeplink(intent?.data)
            return
        }
        if (savedInstanceState == null) {
            val businessUnit = intent.getStringExtra(EXTRA_BUSINESS_UNIT)
            val tempAccount = intent.getParcelableExtra<TemporaryAccount?>(EXTRA_TEMPORARY_ACCOUNT)
            // Throws if the activity was opened without a deep link and without this extra;
            // `start` always puts it.
            val orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER)!!
            replaceFragment(
                OrderDetailsFragment.newInstance(businessUnit, tempAccount, orderNumber)
            )
        }
    }

    /**
     * Every call here uses the default, so the order fragment replaces the container content
     * without a back-stack entry.
     */
    private fun replaceFragment(fragment: Fragment, isBack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        if (isBack) {
            transaction.addToBackStack(null)
        }
        transaction.replace(
            R.id.container,
            fragment
        ).commit()
    }

    private fun showOrderDetailsFragment(
        orderNumber: String,
        purchaserId: String?,
        businessUnit: String?,
    ) {
        replaceFragment(
            OrderDetailsFragment.newInstance(
                businessUnit,
                TemporaryAccount(purchaserID = purchaserId),
                orderNumber,
            )
        )
    }

    private fun handleDeeplink(uri: Uri?) {
        if (!userManager.isUserLoggedIn) {
            startActivity(WelcomeActivity.newIntent(this))
            finish()
            return
        }
        // A logged-in user missing either the country or the profile string is treated like a
        // logged-out one.
        if (userManager.countryString.isNullOrEmpty() || userManager.profileString.isNullOrEmpty()) {
            startActivity(WelcomeActivity.newIntent(this))
            finish()
            return
        }

        if (uri != null) {
            // The three values come from the map that `splitQuery` builds from the whole URI
            // string; a missing order number is passed on as an empty string.
            val params = uri.toString().splitQuery()
            val businessUnit = params["businessUnit"]
            val purchaserId = params["purchaserId"]
            val orderNumber = params["orderNumber"]
            showOrderDetailsFragment(
                orderNumber ?: "",
                purchaserId,
                businessUnit
            )
        } else {
            startActivity(CatalogActivity.newIntent(this))
            finish()
        }
    }

    /**
     * Uses `add` rather than `replace`, so the order fragment stays underneath, and the back-stack
     * entry lets Back remove only the delivery fragment.
     */
    fun openDeliveryDetailsFragment(
        orderNumber: String,
        lineNumber: String,
        description: String?,
    ) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                DeliveryDetailsFragment.newInstance(orderNumber, lineNumber, description)
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Routes the toolbar Up arrow through the same back handling as the system Back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        hideKeyboard()
        // If a fragment is in the container, a non-empty child back stack is popped instead of
        // leaving the screen; with no fragment, the default back handling runs.
        getCurrentFragment()?.let {
            if (it.childFragmentManager.backStackEntryCount > 0) {
                it.childFragmentManager.popBackStack()
            } else {
                super.onBackPressed()
            }
            return
        }
        super.onBackPressed()
    }

    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    override fun keyBucket(): String? = null

    /**
     * The base context is passed through `$InternalALPlugin.wrap` before the superclass receives
     * it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // `$InternalALPlugin` sees each view creation request before the normal inflation, whose
        // result is returned unchanged.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {

        private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"

        private const val EXTRA_BUSINESS_UNIT = "EXTRA_BUSINESS_UNIT"

        private const val EXTRA_TEMPORARY_ACCOUNT = "EXTRA_TEMPORARY_ACCOUNT"

        /**
         * Optional values are put only when non-null, so `onCreate` reads an absent business unit
         * or account as null.
         */
        fun start(context: Context, businessUnit: String?, tempAccount: TemporaryAccount?, orderNumber: String) {
            context.startActivity(Intent(context, OrderDetailsActivity::class.java).apply {
                putExtra(EXTRA_ORDER_NUMBER, orderNumber)
                businessUnit?.let {
                    putExtra(EXTRA_BUSINESS_UNIT, it)
                }
                tempAccount?.let {
                    putExtra(EXTRA_TEMPORARY_ACCOUNT, it)
                }
            })
        }
    }
}
