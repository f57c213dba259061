/*
 * Hosts GreenPremiumFragment in a frame container, passing it the product id, green flag and
 * picture URL that newIntent packs into the launching Intent. onCreate reads these back from the
 * extras under the same keys. attachBaseContext and onCreateView pass the context and each
 * inflated view name through `$InternalALPlugin` before the base class handles them.
 */
package com.welvibex.torvaTro.product.greenPremium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.qrcode.tocase.R

class GreenPremiumActivity : BaseActivity() {

    companion object {

        /**
         * These keys are shared by newIntent and onCreate, so renaming one side breaks the lookup.
         */
        private const val KEY_PRODUCT_ID = "prodId"
        private const val KEY_IS_GREEN = "isGreen"
        private const val KEY_PICTURE_URL = "pictureUrl"

        fun newIntent(context: Context, product: Product): Intent {
            val intent = Intent(context, GreenPremiumActivity::class.java)
            intent.putExtra(KEY_PRODUCT_ID, product.productId)
            intent.putExtra(KEY_IS_GREEN, product.greenPremium)
            intent.putExtra(KEY_PICTURE_URL, product.pictureUrl)
            return intent
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame_container)

        // The !! requires extras, which newIntent always supplies. A missing id becomes an empty
        // string, a missing green flag reads as false, and the picture URL stays nullable.
        val productId = intent.extras!!.getString(KEY_PRODUCT_ID) ?: ""
        val isGreen = intent.extras!!.getBoolean(KEY_IS_GREEN)
        val pictureUrl = intent.extras!!.getString(KEY_PICTURE_URL)

        // Adding the fragment only on a fresh start avoids stacking a second copy after
        // recreation, when the fragment manager restores the old one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, GreenPremiumFragment.newInstance(productId, isGreen, pictureUrl))
                    .commit()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun keyBucket() : String?{
        return null
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

}
