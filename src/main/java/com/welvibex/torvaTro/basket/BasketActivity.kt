package com.welvibex.torvaTro.basket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.qrcode.tocase.R

/**
 * Hosts BasketFragment in basket_container.
 */
class BasketActivity : BaseActivity() {
    override fun keyBucket(): String? {
        return null
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, BasketActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basket)

        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(
                R.id.basket_container,
                BasketFragment.newInstance(),
            )
            fragmentTransaction.commit()
        }
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the Sydalio plugin; this has to happen in
        // attachBaseContext, before onCreate runs.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Lets the Sydalio plugin see each view being created. Its return value is ignored and
        // normal inflation continues.
        `$InternalALPlugin`.onCreateView(name, context, attrs)

        return super.onCreateView(name, context, attrs)
    }
}
