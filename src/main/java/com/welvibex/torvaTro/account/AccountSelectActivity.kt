/*
 * Hosts an account selection screen. On first creation it reads the launch options from the
 * intent, fills in defaults, and places an AccountSelectFragment into the holder layout's
 * container. Back presses go to an optional listener before the default handling. The base context
 * and view inflation are also passed through `$InternalALPlugin`.
 */
package com.welvibex.torvaTro.account

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.utils.OnBackPressedListener
import com.welvibex.qrcode.tocase.R

class AccountSelectActivity : BaseActivity() {

  companion object {
    const val EXTRA_CART_ACCOUNT = "EXTRA_CART_ACCOUNT"
    const val EXTRA_CART_ACCOUNT_ID = "EXTRA_CART_ACCOUNT_ID"
    const val EXTRA_MODE = "mode"
    const val EXTRA_HIDE_WITHOUT_ACCOUNT = "EXTRA_HIDE_WITHOUT_ACCOUNT"
    const val EXTRA_INSTALLED_AT_TYPE = "EXTRA_INSTALLED_AT_TYPE"
    const val EXTRA_ACCOUNT_STARTUP_MODE = "EXTRA_ACCOUNT_STARTUP_MODE"
    const val EXTRA_IS_ACCOUNT_DELETED = "EXTRA_IS_ACCOUNT_DELETED"
    const val EMPTY_ACCOUNT_ID = "0"
  }

  /**
   * Assigned from outside; while it is null, back presses get the platform's default handling.
   */
  var backPressedListener: OnBackPressedListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_fragment_holder)
    // Only on a fresh start, because after recreation the fragment manager restores the existing
    // fragment and replacing it would lose that fragment's state.
    if (savedInstanceState == null) {
      val preselectedAccountId = intent.getStringExtra(EXTRA_CART_ACCOUNT_ID)
      // Missing boolean extras read as false.
      val mode = intent.getBooleanExtra(EXTRA_MODE, false)
      val hideWithoutAccount = intent.getBooleanExtra(EXTRA_HIDE_WITHOUT_ACCOUNT, false)
      // A missing installed-at type becomes ACCOUNT, and a missing startup mode becomes
      // FROM_MY_ASSETS.
      val installedAtType = intent.serialize<InstalledAtType>(EXTRA_INSTALLED_AT_TYPE)
        ?: InstalledAtType.ACCOUNT
      val accountStartupMode: AccountStartupMode =
        intent.serialize<AccountStartupMode>(EXTRA_ACCOUNT_STARTUP_MODE)
          ?: AccountStartupMode.FROM_MY_ASSETS
      supportFragmentManager.beginTransaction().replace(
        R.id.containerHolder,
        AccountSelectFragment.newInstance(
          preselectedAccountId,
          installedAtType,
          accountStartupMode,
          mode,
          hideWithoutAccount,
        ),
      ).commit()
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // A null listener, or a null result from doBack, falls through to super; otherwise default
    // handling is skipped.
    backPressedListener?.doBack() ?: super.onBackPressed()
  }

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
  }

  override fun keyBucket(): String? = null

  override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
    `$InternalALPlugin`.onCreateView(name, context, attrs)
    // The plugin call's return value is ignored, and the superclass result is what gets returned.
    return super.onCreateView(name, context, attrs)
  }
}
