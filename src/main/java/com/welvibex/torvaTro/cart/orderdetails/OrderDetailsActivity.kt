package com.welvibex.torvaTro.cart.orderdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.cart.orderdetails.delivery.DeliveryDetailsFragment
import com.welvibex.qrcode.tocase.R

class OrderDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders_list)
        Sydalio.localizeContentView(this)
        invalidateOptionsMenu()

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would reset it.
        if (savedInstanceState == null) {
            // The business unit and temporary account may be absent because start() omits null
            // values, so these reads can return null.
            val businessUnit = intent.getStringExtra(EXTRA_BUSINESS_UNIT)
            val temporaryAccount = intent.getParcelableExtra<TemporaryAccount>(EXTRA_TEMPORARY_ACCOUNT)
            val orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER)
            replaceFragment(OrderDetailsFragment.newInstance(businessUnit,temporaryAccount,orderNumber), false)
        }
    }

    /**
     * implement replaceFragment and use with replace before commit
     *
     * @param isBack if true add the current operation to the back stack
     */
    private fun replaceFragment(fragment: Fragment, isBack: Boolean) {
        val fragmentTransaction = supportFragmentManager
                .beginTransaction()
        if (isBack) {
            fragmentTransaction.addToBackStack(null)
        }
        // The container id comes from the login module's R, so activity_orders_list must define
        // that id.
        fragmentTransaction.replace(com.torvaTro.login.R.id.container, fragment)
                .commit()
    }

    fun openDeliveryDetailsFragment(orderNumber : String,lineNumber : String,description : String?) {
        // add() rather than replace() keeps the order details fragment underneath, and back pops
        // the delivery details to reveal it.
        supportFragmentManager
                .beginTransaction()
                .add(com.torvaTro.login.R.id.container,
                        DeliveryDetailsFragment.newInstance(orderNumber,lineNumber,description))
                .addToBackStack(null)
                .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        hideKeyboard()
        //find current fragment so we can pop its child back stack first
        val currentFragment = currentFragment
        if (currentFragment != null) {
            val currentFragmentChildFragmentManager = currentFragment.childFragmentManager
            // Nested navigation inside the fragment is unwound one entry at a time before the
            // activity's own back stack or finish is reached.
            if (currentFragmentChildFragmentManager.backStackEntryCount > 0) {
                //if our current fragment on top of the stack HAS another Fragment IN ITS BACK STACK (childFragmentManager) let him pop it and call it a day...
                currentFragment.childFragmentManager.popBackStack()
                return
            }
        }

        super.onBackPressed()
    }

    /**
     * @return the fragment currently in the container, or null if there is none
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(com.torvaTro.login.R.id.container)


    companion object {

        private const val EXTRA_BUSINESS_UNIT = "EXTRA_BUSINESS_UNIT"
        private const val EXTRA_TEMPORARY_ACCOUNT = "EXTRA_TEMPORARY_ACCOUNT"
        private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"

        // Null businessUnit or tempAccount are left out of the intent, and the receiving side then
        // reads null.
        fun start(context: Context, businessUnit: String?, tempAccount: TemporaryAccount?,orderNumber : String) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber)
            if (businessUnit != null) { intent.putExtra(EXTRA_BUSINESS_UNIT, businessUnit) }
            if (tempAccount != null) { intent.putExtra(EXTRA_TEMPORARY_ACCOUNT, tempAccount) }
            context.startActivity(intent)
        }

    }
}
