/*
 * Shows the user-data update fragment as a full screen. Back and Up both record a close event in
 * analytics, then route by `KClient.prmStatusType`. When it is "auto" the screen just finishes.
 * Otherwise the catalog is restarted as a fresh task. The companion object offers a plain launch
 * and an intent that clears the task.
 */
package com.welvibex.torvaTro.prm

import android.content.Intent
import android.os.Bundle
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.prm.userData.PrmUpdateUserDataFragment
import com.welvibex.qrcode.tocase.R
import android.content.Context

class PrmInstantUpdateActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders_list)
        Sydalio.localizeContentView(this)
        invalidateOptionsMenu()
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(com.torvaTro.login.R.id.container, PrmUpdateUserDataFragment.newInstance())
                .commit()
        }
    }

    /**
     * Up goes through the same back handler, so tracking and routing stay in one place.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        trackAction()
        if (KClient.prmStatusType == "auto") {
            finish()
        } else {
            val intent = Intent(this, CatalogActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so the catalog becomes
            // the only screen and back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrmInstantUpdateActivity::class.java))
        }

        /**
         * Unlike `start`, this intent carries the task-clearing flags, so the screen opens with an
         * empty back stack.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PrmInstantUpdateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    /**
     * Fires on every back or Up press, always with the close action and the success label.
     */
    private fun trackAction() {
        GoogleAnalyticsTracker.setEventTracking(
            AnalyticConstants.Page.PAGE_INSTANT_UPDATE,
            AnalyticConstants.Category.PRM_POPUP.category,
            AnalyticConstants.Action.CLOSE.action,
            AnalyticConstants.Label.SUCCESS.label,
            AnalyticConstants.Value.UNDEFINED.value
        )
    }
}
