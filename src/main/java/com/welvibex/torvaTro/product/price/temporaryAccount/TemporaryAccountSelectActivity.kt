/*
 * Hosts the account-selection fragment. It forwards the optional current account and business unit
 * from the launching intent into the fragment's arguments. createIntent builds that intent and
 * adds each extra only when it is non-null. The chosen account comes back in the result intent
 * under KEY_ACCOUNT, which the fragment sets before finishing.
 */
package com.welvibex.torvaTro.product.price.temporaryAccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.qrcode.tocase.R

class TemporaryAccountSelectActivity : BaseActivity() {

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            val account: TemporaryAccount? = intent.getParcelableExtra<TemporaryAccount>(KEY_TEMPORARY_ACCOUNT)
            val businessUnit: String? = intent.getStringExtra(KEY_BUSINESS_UNIT)
            supportFragmentManager.beginTransaction()
                .replace(R.id.containerHolder, TemporaryAccountSelectFragment.newInstance(account, businessUnit))
                .commit()
        }
    }

    /**
     * Every finish, including the one the fragment triggers, hides the keyboard first. This
     * override does not call super.finish itself.
     */
    override fun finish() {
        hideKeyboard()
        finishActivityAnimated()
    }

    companion object{
        /**
         * Public result key, separate from the private "account" key used for the input extra.
         */
        const val KEY_ACCOUNT = "temporaryAccount"
        private const val KEY_TEMPORARY_ACCOUNT = "account"
        private const val KEY_BUSINESS_UNIT = "businessUnit"

        fun createIntent(context: Context, account: TemporaryAccount?, businessUnit: String? = null) =
            Intent(context, TemporaryAccountSelectActivity::class.java).apply {
                account?.let { putExtra(KEY_TEMPORARY_ACCOUNT, it) }
                businessUnit?.let { putExtra(KEY_BUSINESS_UNIT, it) }
            }
    }

}
