/*
 * Shows a cart bundle by hosting one fragment in a frame container. Callers build the launch
 * intent with newIntent, which stores the cart and the bundle as extras under fixed keys. onCreate
 * reads those extras back and passes them to CartBundleFragment.newInstance. The base context and
 * each inflated view go through the plugin wrapper before normal handling.
 */
package com.welvibex.torvaTro.projects.bundle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.qrcode.tocase.R

class CartBundleActivity : BaseActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * Lets the Sydalio plugin see each inflated view before normal inflation proceeds.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        private const val KEY_CART = "cart"
        private const val KEY_BUNDLE = "cartBundle"

        /**
         * The extra keys must match the ones onCreate reads, and both values are required there,
         * because a missing extra makes its non-null assertion throw at launch.
         */
        fun newIntent(context: Context, cart: Cart, cartBundle: CartBundle): Intent {
            return Intent(context, CartBundleActivity::class.java)
                    .putExtra(KEY_CART, cart)
                    .putExtra(KEY_BUNDLE, cartBundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_container)
        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores it and adding it again would stack a second copy.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, CartBundleFragment.newInstance(intent.getParcelableExtra(KEY_CART)!!, intent.getParcelableExtra(KEY_BUNDLE)!!))
                    .commit()
    }
}
