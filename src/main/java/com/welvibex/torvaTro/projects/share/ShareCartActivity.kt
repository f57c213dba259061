/*
 * Hosts a ShareCartFragment in the container view. The cart, user files, quotes and easy labels
 * reach the screen through the ShareCartData singleton, which newIntent fills, and not through
 * Intent extras. Both the base context and view creation first pass through `$InternalALPlugin`.
 */
package com.welvibex.torvaTro.projects.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.qrcode.tocase.R

/**
 * Activity to share a whole cart : that mean a Cart object and all the files attached
 */
class ShareCartActivity : BaseActivity() {

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_share)

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // If creating or adding the fragment throws, the activity is finished.
        try {
            val fragment = ShareCartFragment.newInstance()
            transaction.add(R.id.container, fragment)
        } catch (e: Exception) {
            finish()
        }
        // The commit runs even after a failure, and then only commits an empty transaction.
        transaction.commit()
    }

    override fun attachBaseContext(newBase: Context) {
        // The plugin's wrapped context replaces newBase as the base context.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's return value is ignored, and the view comes from the superclass.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {

        /**
         * Intent to share the whole cart
         * @param context   the current context
         * @param cart      cart object
         */
        fun newIntent(
                context: Context,
                cart: Cart,
                userFiles: List<CartUserFile>,
                quotes: List<ProjectQuote>,
                easyLabels: List<EasyLabel>
                     ): Intent {
            // The data is stored before the Intent is built. A later call overwrites whatever an
            // earlier call stored.
            ShareCartData.init(cart, userFiles, quotes, easyLabels)

            return Intent(context, ShareCartActivity::class.java)
        }
    }
}
